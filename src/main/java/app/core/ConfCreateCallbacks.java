/*
 * Passes the results of the participant-number dialog and the duration dialog to the
 * conference-creation activity's static helpers, so one object can act as the listener for both
 * dialogs.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

public final class ConfCreateCallbacks implements DurationSelectorDialog.OnDurationConfirmListener,
        NumberSelectorDialog.OnNumberSelectListener {
  
    public final YHCConfCreateActivity activity;
    
    public ConfCreateCallbacks(YHCConfCreateActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onNumberSelected(String number) {
        // The selected value is passed on as the string the dialog gave.
        YHCConfCreateActivity.applyParticipantsInput(activity, number);
    }

    @Override
    public void onDurationConfirm(int hour, int minute) 
    {
        // Hour and minute are passed on as chosen, to update the meeting duration.
        YHCConfCreateActivity.updateDuration(activity, hour, minute);
    }
}
