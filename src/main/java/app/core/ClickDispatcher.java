/*
 * One click listener class shared by many screens. The kind fixed at construction picks the case,
 * and the case casts target to the type it expects, so a mismatched pair fails with
 * ClassCastException at click time. Most cases hand the target, and sometimes the clicked view, to
 * a static helper on that type; the rest dismiss, finish, launch a picker or post a task directly.
 */
package app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioCallerWaitingAndAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerAndCalleeAcceptedView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingFloatBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.SelectGroupMemberActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.SingleCallVideoLayout;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.YHCTeleInActionTopBar;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooterBar;
import com.yuntongxun.plugin.im.ui.contact.dialog.AtSomeoneDialog;
import com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity;
import com.yuntongxun.rongxin.lite.ui.startup.StartupPageActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case. Values 0 to 26 each have their own case, and any other value falls to
     * default (kind 5, a Material copy, is left out: see notes/removed-branches.md).
     */
    public final int kind;
    /**
     * Its runtime type must match what the case for kind casts it to.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int t = kind;
        Object o = target;
        switch (t) {
            case 0:
                ((AtSomeoneDialog) o).dismiss();
                return;
            case 1:
                // The clicked view is passed along so the helper can tell which control fired.
                AudioCallerWaitingAndAcceptedView.e((AudioCallerWaitingAndAcceptedView) o, view);
                return;
            case 2:
                CCPChattingFooterBar.onFooterClick((CCPChattingFooterBar) o);
                return;
            case 4:
                ((CreateConferenceFragment) o).getActivity().finish();
                return;
            case 6:
                FileExplorerFragment2 explorerFragment2 = (FileExplorerFragment2) o;
                // Asks for any openable file of any type. The choice returns to the fragment's
                // onActivityResult with request code 0x51.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                try {
                    explorerFragment2.startActivityForResult(intent, 0x51);
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastUtil2.showToastRes(R.string.im_file_explorer_pick_unavailable, 0);
                    return;
                }
            case 7:
                ForwardDialog.onOneByOneClick((ForwardDialog) o);
                return;
            case 8:
                IncomingFloatBanner.c((IncomingFloatBanner) o, view);
                return;
            case 9:
                LocationPickerDialog.onSendLocationClicked((LocationPickerDialog) o);
                return;
            case 10:
                PersonQrcodeActivity.Companion.recycleBitmap((PersonQrcodeActivity) o);
                return;
            case 11:
                SelectGroupMemberActivity.q2((SelectGroupMemberActivity) o, view);
                return;
            case 12:
                SelectVideoOrAudioDialog.selectVideoCall((SelectVideoOrAudioDialog) o);
                return;
            case 13:
                ((BuildDialog) o).dismiss();
                return;
            case 14:
                SingleCallVideoLayout.g((SingleCallVideoLayout) o, view);
                return;
            case 15:
                StartupPageActivity.onSkipClick((StartupPageActivity) o, view);
                return;
            case 17:
                VideoCallerAndCalleeAcceptedView.h((VideoCallerAndCalleeAcceptedView) o, view);
                return;
            case 18:
                VideoCallerWaitingView.c((VideoCallerWaitingView) o, view);
                return;
            case 19:
                ((PopupWindow) o).dismiss();
                return;
            case 20:
                YHCConfDetailActivity.openConfAllSummary((YHCConfDetailActivity) o);
                return;
            case 21:
                YHCConfProcessDetailActivity.showIssuePage((YHCConfProcessDetailActivity) o);
                return;
            case 22:
                ((Dialog) o).dismiss();
                return;
            case 23:
                // Ends the recording; the kind 14 ListenerAdapter sets the setting item's switch
                // from the service's recording state once the stop succeeds.
                ConferenceService.stopConferenceRecord(new ListenerAdapter((ConfSettingItem) o, 14));
                return;
            case 24:
                YHCCreateHardWareActivity.showTimePicker((YHCCreateHardWareActivity) o);
                return;
            case 25:
                ((YHCTeleInActionTopBar) o).onClick(view);
                return;
            case 26:
                YHCUpdateConfActivity.showParticipantsSelector((YHCUpdateConfActivity) o);
                return;
            default:
                ((YtxCalendarAddressActivity) o).finish();
                return;
        }
    }
}
