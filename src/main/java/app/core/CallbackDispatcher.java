/*
 * Routes callbacks from many UI, future and conference listeners to one target object per
 * instance. Each instance keeps the target and an int kind. Methods of interfaces that serve a
 * single target just cast target and forward the call. The methods onActionResult and onItemClick
 * switch on kind to choose both the target's type and the behavior. (The CameraX capture/focus
 * completers, image listener and stream-state step and Fresco's animated-GIF decoder, library
 * copies nothing here builds, are left out; the README lists them.) Every method casts
 * target without a check, so an instance must be registered only for the interface that matches
 * the target it was built with, or the call fails with ClassCastException.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.cloud.tuikit.engine.base.AppStateMonitor;
import com.tencent.cloud.tuikit.engine.base.SystemInfoAndroid;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;
import com.tencent.cloud.tuikit.engine.impl.pipelinebridge.TUIPipelineBridgeDefine;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinConfConfirmActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;
import com.yuntongxun.plugin.conference.view.activity.MeetingControlActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.plugin.im.ui.calendar.schedule.MonthEventProvider;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

import java.util.ArrayList;

/**
 * Holds no state beyond its two final fields, so one instance can take repeated callbacks. Only
 * the two switching methods read kind; every other method ignores it.
 */
public final class CallbackDispatcher implements
        SwitchButton.OnSwitchChangedListener,
        MonthEventProvider.MonthChangeListener,
        CallbackToFutureAdapter.Resolver,
        OnGetMembersInfoListener,
        com.chad.library.adapter.base.listener.OnItemChildClickListener,
        TeleSurfaceFrameLayout.OnFrameClickListener,
        ActionResultCallback,
        AppStateMonitor.BackgroundStateListener,
        TUIPipelineBridgeDefine.APICallRespondCallback,
        MemberActionListener,
        NumberSelectorDialog.OnNumberSelectListener,
        com.chad.library.adapter.base.listener.OnItemClickListener,
        DurationSelectorDialog.OnDurationConfirmListener,
        ConferenceInfoCallback {
    /**
     * The object every callback acts on. Its runtime type depends on which interface the instance
     * serves and, in the switching methods, on kind.
     */
    public final Object target;

    /**
     * Selector read by onActionResult and onItemClick. A value that no case in a switch lists
     * falls to that switch's default branch.
     */
    public final int kind;

    /**
     * General constructor. The value passed as method is stored as kind and has to match a case in
     * the switch of whichever method this instance serves.
     */
    public CallbackDispatcher(Object target, int method) {
        this.kind = method;
        this.target = target;
    }

    @Override
    public final void onConferenceInfo(int i, ECConferenceInfo conferenceInfo) {
        YHCReserEntityConfActivity activity = (YHCReserEntityConfActivity) this.target;
        // Only result 200 shows the success toast, broadcasts the list refresh action, sets
        // RESULT_OK and finishes. Any other code goes straight to onConferenceResult.
        if (i == 200) {
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_update_meeting_success));
            AppContextHolder.sendBroadcastAction("com.yuntongxun.action.intent.refresh_conf_now_list");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // Runs for every result, including after finish() in the 200 case, and always passes 2 as
        // the second argument.
        activity.showReserveError(i, 2);
    }

    @Override
    public final ArrayList getEvents() {
        Fragment fragment = (CalendarThreeDayFragment) this.target;
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must only be called while it is attached.
        FragmentActivity activity = fragment.requireActivity();
        YtxCalendarHomeActivity.getOrCreateTimestamp();
        return CalendarScheduleHelper.buildScheduleGroups(activity, 4);
    }

    @Override
    public final void onNumberSelected(String str) {
        YHCCreateHardWareActivity.applyParticipantsInput((YHCCreateHardWareActivity) this.target, str);
    }

    @Override
    public final void onDurationConfirm(int hour, int minute) {
        YHCReserConfActivity activity = (YHCReserConfActivity) this.target;
        activity.setDuration(hour, minute);
    }

    @Override
    public final void onSwitchChanged(SwitchButton switchButton, boolean z) {
        AppointConferenceFragment.setAutoRecordState((AppointConferenceFragment) this.target, z);
    }

    @Override
    public final void onFrameClick(View view, NetMeetingMember netMeetingMember) {
        ConferenceRunningFragment fragment = (ConferenceRunningFragment) this.target;
        // Member clicks are dropped while ConferenceService reports isShareWbss. Otherwise the
        // fragment handles the click, and the clicked view and member are not passed on.
        if (!ConferenceService.getInstance().isShareWbss) {
            fragment.handleMemberClick();
        }
    }

    @Override
    public final void onGetMembersInfo(ArrayList arrayList) {
        ((ConfCallDialog) this.target).onGetMembersInfo(arrayList);
    }

    /**
     * Completes the adapter's future with the result of the target future (kind 8, a
     * non-cancellation-propagating view of it): success, failure and cancellation pass through, but
     * cancelling the adapter's future leaves the target running. Returns the future's label.
     */
    @Override
    public final String attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ListenableFuture result = (ListenableFuture) this.target;
        androidx.camera.core.impl.utils.futures.Futures.propagate(result, completer);
        return "nonCancellationPropagating[" + result + "]";
    }

    @Override
    public final void onMemberClick(ConfMember member) {
        // The target activity serves as the Context for both the launch and the toast.
        Context context = (YHCConfEntityDeatailActivity) this.target;
        // Empty accounts and outgoing-call members fall through to the error toast. A member
        // whose account equals the current user's id is ignored without any feedback. Every other
        // member is opened as MEMBER_APP_NUM.
        if (!StringUtils2.isEmpty(member.account) && !member.isOutCall) {
            if (AppMgr.getUserId().equals(member.account)) {
                return;
            }
            ConferenceUtils.onAvatarClick(context, member.account, MEMBER_TYPE.MEMBER_APP_NUM);
            return;
        }
        ToastUtil.showError(context.getString(R.string.yh_mobile_contact), 0);
    }

    /**
     * Handles a result code according to kind. Kinds 10, 11, 17, 20 and 21 have their own cases,
     * and any other kind is treated as the invite-timeout case.
     */
    @Override
    public final void onActionResult(int i) {
        switch (this.kind) {
            case 10:
                Context context = (MeetingControlActivity) this.target;
                LogUtil.logErrorFormatTag("MeetingControlActivity", "joinConference: " + i);
                // Only 200 goes on to ConferenceJoinHelper.onJoined. Any other code turns off
                // openScreenShare on the shared ConferenceService before the failure toast.
                if (i == 200) {
                    ConferenceJoinHelper.onJoined(i);
                } else {
                    ConferenceService.getInstance().openScreenShare = false;
                    ToastUtil.showError(context.getString(R.string.yhc_str_join_fail_try_again_later), 0);
                }
                return;
            case 11:
                ((MemberInMeetingActivity) this.target).handleActionResult();
                return;
            case 17:
                ECConferenceInviteNotification eCConferenceInviteNotification = (ECConferenceInviteNotification) this.target;
                // On 200, the ConferenceInviteRunnable for the notification is posted to the UI
                // thread after a 1000 ms delay. The target is not a Context, so the failure toast
                // takes its string from the application context.
                if (i == 200) {
                    ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteRunnable(eCConferenceInviteNotification), 1000L);
                } else {
                    ToastUtil.showError(AppContextHolder.getContext().getString(R.string.yhc_str_ending_failure), 0);
                }
                return;
            case 20:
                YHCJoinConfConfirmActivity.onRegisterConfResult$lambda1((YHCJoinConfConfirmActivity) this.target, i);
                return;
            case 21:
                ((YHCJoinHardWareActivity) this.target).onJoinConfError(i);
                return;
            default:
                // The default branch ignores i. It always shows the timeout toast, exits the
                // conference and finishes the activity.
                YtxMeetingInviteActivity activity = (YtxMeetingInviteActivity) this.target;
                ToastUtil.showMessage(activity.getString(R.string.yhc_str_timeout));
                ConferenceService.getInstance().destroyConference();
                activity.finish();
                return;
        }
    }

    @Override
    public final void onCallback(TUICommonDefine.Error error, String str, String str2) {
        TUICallEngineImpl.o((TUICommonDefine.ValueCallback) this.target, error, str, str2);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        WaitJoinConfFragment2.handleInviteClick((WaitJoinConfFragment2) this.target, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kind 19 (the conference history list builds it) and every other kind treat target as a
        // ConfHistoryListFragment. Only the position is passed on.
        switch (this.kind) {
            case 19:
                ConfHistoryListFragment.handleConfItemClick((ConfHistoryListFragment) this.target, i);
                return;
            default:
                ConfHistoryListFragment.handleConfItemClick((ConfHistoryListFragment) this.target, i);
                return;
        }
    }

    @Override
    public final void onStateChanged(boolean z) {
        SystemInfoAndroid.b((SystemInfoAndroid) this.target, z);
    }
}
