/*
 * One callback object serves many listener interfaces and points each of them at the owner passed
 * in. Methods used in several ways switch on kind to decide how owner is cast and handled; the
 * rest always cast owner to a single type and forward to it. The creator must pair kind with the
 * right owner type, because a mismatch fails with ClassCastException only when the callback fires.
 */
package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.search.SearchBar;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCJoinConfActivity;
import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.plugin.im.ui.contact.dialog.AtSomeoneDialog;
import com.yuntongxun.plugin.im.ui.contact.dialog.vm.AtSomeoneViewModel;

public final class ListenerAdapter implements VerticalScrollBar.LetterListener, OnItemChildClickListener, TeleSurfaceFrameLayout.OnFrameClickListener, SwitchButton.OnSwitchChangedListener, OnApplyWindowInsetsListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, TUIPipelineBridgeDefine.APICallRespondCallback, ActionResultCallback, ItemEventListener {
    /**
     * Read only by onActionResult and onApplyWindowInsets: 12 and 14 in onActionResult, and 7 in
     * onApplyWindowInsets; any other value takes the default branch. (The CameraX future-completer
     * kinds and the Material SearchView insets kind, library copies nothing here builds, are left
     * out; the README lists them.)
     */
    public final int kind;
    public final Object owner;

    public ListenerAdapter(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onItemEvent(int i, ConfMember confMember) {
        // The event code i is not forwarded; only the member reaches the activity's handler.
        YHCConfEntityDeatailActivity.removeTaggedMember((YHCConfEntityDeatailActivity) this.owner, confMember);
    }

    @Override
    public final void onSwitchChanged(SwitchButton switchButton, boolean z) {
        CreateConferenceFragment.setAutoRecordState((CreateConferenceFragment) this.owner, z);
    }

    @Override
    public final void onFrameClick(View view, NetMeetingMember netMeetingMember) {
        ConfMemberFragment confMemberFragment = (ConfMemberFragment) this.owner;
        int i = ConfMemberFragment.DEFAULT_ROW;
        // Closes the enlarged window for the clicked member; the clicked view itself is not used.
        confMemberFragment.closeMaxWin(netMeetingMember);
    }

    @Override
    public final void onActionResult(int i) {
        int i2 = this.kind;
        boolean z = false;
        Object obj = this.owner;
        switch (i2) {
            case 12:
                YHCConfDetailActivity yHCConfDetailActivity = (YHCConfDetailActivity) obj;
                String str = YHCConfDetailActivity.CONFERENCE_INSTANCE;
                // Only code 200 closes the detail screen; any other code leaves it open and shows
                // nothing.
                if (i == 200) {
                    yHCConfDetailActivity.finish();
                    return;
                } else {
                    yHCConfDetailActivity.getClass();
                    return;
                }
            case 14:
                ConfSettingItem confSettingItem = (ConfSettingItem) obj;
                String confId = YHCControlDeviceActivity.CONF_ID;
                if (200 == i) {
                    // After a 200 the switch is checked exactly when the service's recordingState
                    // is 1; other codes leave it unchanged.
                    if (ConferenceService.getInstance().recordingState == 1) {
                        z = true;
                    }
                    confSettingItem.setCheck(z);
                    return;
                }
                return;
            default:
                YHCJoinConfActivity yHCJoinConfActivity = (YHCJoinConfActivity) obj;
                String str2 = YHCJoinConfActivity.IS_VISTOR;
                // The dialog is dismissed before any code is examined, so it closes on success and
                // failure alike.
                yHCJoinConfActivity.dismissDialog();
                if (200 == i) {
                    // On success a ResetTask is posted to run on the UI thread after 500 ms.
                    ECHandlerHelper.postDelayedRunnOnUI(new ResetTask(yHCJoinConfActivity, 26), 500);
                } else if (171139 == i) {
                    SDKCoreHelper.initAuto(yHCJoinConfActivity);
                }
                // Every code except 200, 814006 and 816004 shows the retry toast. For example,
                // 171139 runs initAuto above and still shows the toast, while 814006 shows
                // nothing.
                if (200 != i && 814006 != i && 816004 != i) {
                    ToastUtil.showError(yHCJoinConfActivity.getString(R.string.yhc_str_join_fail_try_again_later), 0);
                    return;
                }
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 7:
                View view2 = (View) obj;
                // Kind 7 pads the owner view at the top by insets.d() and at the bottom by
                // insets.a(), with no side padding; both branches return the same insets object.
                view2.setPadding(0, insets.getSystemWindowInsetTop(), 0, insets.getSystemWindowInsetBottom());
                return insets;
            default:
                // Other kinds leave the view and the insets as they are.
                return insets;
        }
    }

    @Override
    public final void onCallback(TUICommonDefine.Error error, String str, String str2) {
        // Forwards the result to TUICallEngineImpl.d, with owner as the value callback.
        TUICallEngineImpl.d((TUICommonDefine.ValueCallback) this.owner, error, str, str2);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        // The adapter argument is ignored; only the tapped child view and its position are passed
        // on.
        WaitJoinConfFragment.handleMemberClick((WaitJoinConfFragment) this.owner, view, i);
    }

    @Override
    public final void onLetter(String str) {
        AtSomeoneDialog atSomeoneDialog = (AtSomeoneDialog) this.owner;
        AtSomeoneViewModel viewModel = atSomeoneDialog.getViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNull(str);
        // The view model maps the letter to a list position, and scrolling there with offset 0
        // puts that row at the top edge.
        int position = viewModel.getLetterPosition(str);
        atSomeoneDialog.getMLayoutManager().scrollToPositionWithOffset(position, 0);
    }

    /**
     * Focusable-in-touch-mode follows the touch-exploration state: it turns on when exploration
     * starts and off when it ends.
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        ((SearchBar) this.owner).setFocusableInTouchMode(z);
    }
}
