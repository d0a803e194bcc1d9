/*
 * One listener class that stands in for several small callbacks of the conference screens; the
 * kind given at construction says which target it holds and what each callback does:
 * 1 AppointConferenceFragment's video switch, 12 the result of switching the user's own video in
 * MemberInMeetingFragment, 14 the number picked in a NumberSelectorDialog, 18 and 19 the time
 * picked on the create (YHCConfCreateActivity) and book (YHCConfStartAndReserveActivity) screens,
 * 20 the result of leaving a meeting to accept an invitation (an ECConferenceInviteNotification),
 * 21 a YtxConfSelectedBookRoomActivity whose booked-room rows call back through BookRoomClickListener,
 * and 22 the result of restarting a meeting from YtxConferenceDetailActivity.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointConferenceFragment;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;
import com.yuntongxun.plugin.conference.view.widget.pickerView.PickerView;

public final class MultiTargetListener implements ActionResultCallback, SwitchButton.OnSwitchChangedListener,
        PickerView.OnSelectListener, TimeSelector.OnTimeSelectedListener, ConferenceInfoListener2,
        ConfRoomBookAdapter.DeleteBookRoomListener {

    public final Object target;
    public final int kind;

    public MultiTargetListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActionResult(int code) {
        switch (kind) {
            case 12: {
                MemberInMeetingFragment fragment = (MemberInMeetingFragment) target;
                // Silent on success; any other code means the host does not let members turn
                // their own media back on.
                if (code != 200 && fragment.isAdded()) {
                    ToastUtil.showError(fragment.getString(R.string.yhc_the_host_does_not_allow_participants_to_unmute_themselves), 0);
                }
                break;
            }
            case 20: {
                ECConferenceInviteNotification notification = (ECConferenceInviteNotification) target;
                if (code == 200) {
                    // The old meeting is left; the invitation is taken up a second later.
                    ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteRunnable(notification), 1000L);
                } else {
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_ending_failure), 0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean isChecked) {
        if (kind == 1) {
            AppointConferenceFragment.onVideoSwitchChanged((AppointConferenceFragment) target, isChecked);
        }
    }

    @Override
    public void onValueSelected(String text) {
        if (kind == 14) {
            NumberSelectorDialog.setSelectNum((NumberSelectorDialog) target, text);
        }
    }

    @Override
    public void onTimeSelected(String time) {
        if (kind == 18) {
            YHCConfCreateActivity.applyAppointmentTime((YHCConfCreateActivity) target, time);
        } else if (kind == 19) {
            YHCConfStartAndReserveActivity.applyAppointmentTime((YHCConfStartAndReserveActivity) target, time);
        }
    }

    @Override
    public void onConferenceInfo(int code, ECConferenceInfo info) {
        if (kind == 22 && code != 200) {
            YtxConferenceDetailActivity activity = (YtxConferenceDetailActivity) target;
            ToastUtil.showError(activity.getString(R.string.yhc_str_create_fail) + code, 0);
        }
    }
}
