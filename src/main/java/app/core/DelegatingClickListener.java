/*
 * One click listener class serves many screens. The constructor stores a target object and a case
 * index, and onClick casts the target to the type tied to that index before calling its handler.
 * The caller must pair each index with the matching target type, or the cast throws
 * ClassCastException on click. Any index outside 0 to 23 goes to the default branch, which treats
 * the target as YtxCalendarAddressActivity.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.AudioAndVideoCalleeWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.function.VideoCallerWaitingView;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner.IncomingFloatBanner;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser.SelectGroupMemberActivity;
import com.tencent.qcloud.tuikit.tuicallkit.view.component.recents.RecentCallsFragment;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCHardWareActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinConfConfirmActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCJoinHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialogOfMeeting;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCInviteThirdDeviceActivity;
import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddDescriptionActivity;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.im.ui.contact.dialog.AtSomeoneDialog;
import com.yuntongxun.plugin.im.ui.qrcode.PersonQrcodeActivity;

public final class DelegatingClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; values 0 to 23 have their own branch and every other
     * value, including negatives, falls to default.
     */
    public final int caseIndex;
    /**
     * Receives the delegated click, and its runtime type must match the cast made by the caseIndex
     * branch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = caseIndex;
        final Object obj = target;
        switch (i) {
            case 0:
                AvdConfFragment.updateVideoFloatWin((AvdConfFragment)obj);
                return;
            case 1:
                ((AtSomeoneDialog)obj).dismiss();
                return;
            case 2:
                // Several branches, such as this one and 10, 13, 14 and 16, also pass the clicked
                // view to the target's static handler.
                AudioAndVideoCalleeWaitingView.c((LinearLayout)obj, view);
                return;
            case 4:
                ((ConfCallDialogOfMeeting)obj).onClick(view);
                return;
            case 5:
                ConfRunningActivity.onViewClicked((ConfRunningActivity)obj);
                return;
            case 6:
                ((ConferenceRunningFragment)obj).finishMeeting(true);
                return;
            case 7:
                CreateConferenceFragment.startConference((CreateConferenceFragment)obj);
                return;
            case 8:
                ForwardDialog.onCombineClick((ForwardDialog)obj);
                return;
            case 9:
                ((GridConferenceActivity)obj).onClick(view);
                return;
            case 10:
                IncomingFloatBanner.b((IncomingFloatBanner)obj, view);
                return;
            case 11:
                LocationPickerDialog.onShareLocationClicked((LocationPickerDialog)obj);
                return;
            case 12:
                ((PersonQrcodeActivity)obj).saveQrImage();
                return;
            case 13:
                RecentCallsFragment.i1((RecentCallsFragment)obj, view);
                return;
            case 14:
                SelectGroupMemberActivity.o2((SelectGroupMemberActivity)obj, view);
                return;
            case 15:
                ((SelectVideoOrAudioDialog)obj).dismiss();
                return;
            case 16:
                VideoCallerWaitingView.b((VideoCallerWaitingView)obj, view);
                return;
            case 17: {
                YHCConfDetailActivity activity = (YHCConfDetailActivity)obj;
                // Uses the activity itself as the Intent context to start
                // YHCInviteThirdDeviceActivity.
                activity.startActivity(new Intent(activity, YHCInviteThirdDeviceActivity.class));
                return;
            }
            case 18:
                YHCConfProcessDetailActivity.showSummaryPage((YHCConfProcessDetailActivity)obj);
                return;
            case 19:
                ((Dialog)obj).dismiss();
                return;
            case 20:
                ((YHCHardWareActivity)obj).finish();
                return;
            case 21:
                YHCJoinConfConfirmActivity.joinConference$lambda2((YHCJoinConfConfirmActivity)obj);
                return;
            case 22:
                ((YHCJoinHardWareActivity)obj).finish();
                return;
            case 23:
                ((YtxCalendarAddDescriptionActivity)obj).finish();
                return;
            default:
                YtxCalendarAddressActivity.saveAddress((YtxCalendarAddressActivity)obj);
                return;
        }
    }

    /**
     * Index 0: the conference fragment's floating video window (AvdConfFragment builds it so).
     */
    public DelegatingClickListener(Object target) {
        this(target, 0);
    }

    /**
     * Takes the target first and the index second, the reverse of the field order.
     */
    public DelegatingClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }
}
