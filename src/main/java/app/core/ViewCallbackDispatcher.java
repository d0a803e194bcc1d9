/*
 * Implements many unrelated callback interfaces and chooses its behaviour from the mode number and
 * the untyped target given at construction. Each callback casts target to the type its mode
 * expects, so a dispatcher must only be registered where mode and target match; a mismatch fails
 * with a ClassCastException. Several callbacks ignore mode and always cast target to one fixed
 * type. (The CameraX completer/image callbacks and the Material insets and touch-exploration
 * callbacks, library copies nothing here builds, are left out; the README lists them.)
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.view.SearchView2;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinConfConfirmActivity;
import com.yuntongxun.plugin.conference.threeTee.view.MovableVideoView;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxJoinConferenceActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.plugin.im.ui.contact.dialog.AtSomeoneDialog;
import com.yuntongxun.rongxin.lite.impl.LinkImpl;

public final class ViewCallbackDispatcher
        implements MovableVideoView.OnDoubleClickListener,
        SwitchButton.OnSwitchChangedListener,
        SearchView2.OnSearchTextChangeListener,
        ConferenceInfoCallback,
        ListSubscriber,
        ValueConsumer,
        TUIPipelineBridgeDefine.APICallRespondCallback,
        ConferenceInfoListener2,
        ActionResultCallback {

    /**
     * General constructor: mode picks the branch inside whichever callback is invoked, and target
     * is the object that branch casts to.
     */
    public ViewCallbackDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * For the floating video window's double-click listener, which reads only target (the
     * conference fragment); mode is then 0.
     */
    public ViewCallbackDispatcher(Object target) {
        this(target, 0);
    }

    @Override
    public final void onConferenceInfo(int error, ECConferenceInfo conferenceInfo) {
        // Mode 6 refreshes the issue list, modes 16 and 18 pass create results to their
        // activities, mode 17 passes reopen results, and every other mode goes to
        // YHCCreateHardWareActivity.
        switch (mode) {
            case 6: {
                IssueListAdapter adapter = (IssueListAdapter) target;
                // Only a 200 result touches the views. The count listener must be a
                // ClientCallbackAdapter so its fragment can be reached. An item count of exactly 3
                // hides the add control, 0 shows the empty layout, and any other count shows the
                // add control.
                if (error == 200) {
                    IssueListAdapter.IssueCountListener listener = adapter.issueCountChangerListener;
                    int count = adapter.getDatas().size();
                    ClientCallbackAdapter c = (ClientCallbackAdapter) listener;
                    if (count == 3) {
                        ConfIssueFragment.getAddView(c.fragment).setVisibility(View.GONE);
                    } else if (count == 0) {
                        ConfIssueFragment.getEmptyLayout(c.fragment).setVisibility(View.VISIBLE);
                    } else {
                        ConfIssueFragment.getAddView(c.fragment).setVisibility(View.VISIBLE);
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 16: {
                YHCConfCreateActivity.handleCreateResult((YHCConfCreateActivity) target, error, conferenceInfo);
                break;
            }
            case 17: {
                YHCConfDetailActivity.onReopenResult((YHCConfDetailActivity) target, error);
                break;
            }
            case 18: {
                YHCConfStartAndReserveActivity.handleCreateResult((YHCConfStartAndReserveActivity) target, error, conferenceInfo);
                break;
            }
            default: {
                YHCCreateHardWareActivity.onCreateConferenceResult((YHCCreateHardWareActivity) target, error, conferenceInfo);
                break;
            }
        }
    }

    @Override
    public final void accept(Object o) {
        // Mode 8 treats the value as a Throwable, logs it and shows a save-failed toast built from
        // the Context target. Every other mode treats the value as a Bitmap and hands it, with the
        // ShareParams target, to LinkImpl.saveShareBitmap.
        switch (mode) {
            case 8: {
                final Context context = (Context) target;
                final Throwable e2 = (Throwable) o;
                SharedHelpers.logExceptionMessage("ECDemo.DemoUtils", new StringBuilder("RxJava error: "), e2);
                ToastUtil2.showToastMessage(context.getString(R.string.ytx_save_file_failed, "媒体"), 0);
                break;
            }
            default: {
                LinkImpl.saveShareBitmap((ShareParams) target, (Bitmap) o);
                break;
            }
        }
    }

    @Override
    public final void subscribe(io.reactivex.Emitter emitter) {
        // Ignores mode: target must be a String, which is passed with the emitter to
        // ConferenceService.quitConference3 (the emitter of Observable.create, which
        // ListSubscriber hands on).
        ConferenceService.quitConference3((String) this.target, (io.reactivex.ObservableEmitter<Integer>) emitter);
    }

    @Override
    public final void onSwitchChanged(SwitchButton button, boolean isChecked) {
        // Ignores mode and the button itself; only the new checked state reaches the fragment.
        AppointConferenceFragment.onVoiceSwitchChanged((AppointConferenceFragment) this.target, isChecked);
    }

    @Override
    public final void onSearchTextChange(CharSequence s, int start, int before, int count) {
        AtSomeoneDialog.applySearch((AtSomeoneDialog) target);
    }

    @Override
    public final void onCallback(TUICommonDefine.Error error, String callbackTag, String responseData) {
        TUICallEngineImpl.n((TUICommonDefine.PlayCallback) target, error, callbackTag, responseData);
    }

    @Override
    public final void onActionResult(int reason) {
        final int mode = this.mode;
        Object target = this.target;
        // Mode 20 forwards to YHCJoinConfConfirmActivity. Mode 21 and every other mode run the
        // same join-result logic, on YtxConferenceDetailActivity and YtxJoinConferenceActivity
        // respectively, and differ only in the UiActionRunnable code, 5 or 6.
        switch (mode) {
            case 20:
                YHCJoinConfConfirmActivity.onRegisterConfResult$lambda1((YHCJoinConfConfirmActivity) target, reason);
                break;
            case 21: {
                YtxConferenceDetailActivity activity = (YtxConferenceDetailActivity) target;
                int i = YtxConferenceDetailActivity.defaultState;
                // Result 200 schedules a UiActionRunnable on the UI thread after 500 ms, and
                // 171139 reruns SDKCoreHelper.initAuto. The toast is skipped only for 200, 814006
                // and 816004, so 171139 gets both the re-init and the failure toast.
                if (reason == 200) {
                    ECHandlerHelper.postDelayedRunnOnUI(
                            new UiActionRunnable(activity, 5), 500);
                } else if (reason == 171139) {
                    SDKCoreHelper.initAuto(activity);
                }
                if (!(reason == 200 || reason == 814006 || reason == 816004)) {
                    ToastUtil.showError(activity.getString(com.yuntongxun.plugin.R.string.yhc_str_join_fail_try_again_later), 0);
                }
                break;
            }
            default: {
                YtxJoinConferenceActivity activity = (YtxJoinConferenceActivity) target;
                String visitorFlag = YtxJoinConferenceActivity.IS_VISTOR;
                if (reason == 200) {
                    ECHandlerHelper.postDelayedRunnOnUI(
                            new UiActionRunnable(activity, 6), 500);
                } else if (reason == 171139) {
                    SDKCoreHelper.initAuto(activity);
                }
                if (!(reason == 200 || reason == 814006 || reason == 816004)) {
                    ToastUtil.showError(activity.getString(com.yuntongxun.plugin.R.string.yhc_str_join_fail_try_again_later), 0);
                }
                break;
            }
        }
    }

    public final int mode;

    /**
     * Untyped owner or payload; its runtime type must match what the active callback casts it to.
     */
    public final Object target;
}
