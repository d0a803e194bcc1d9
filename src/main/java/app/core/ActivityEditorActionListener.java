/*
 * One editor-action listener shared by three conference screens. An int chosen at construction
 * picks which activity's static handler gets the action id.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class ActivityEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final AbsRongXinActivity activity;
    public ActivityEditorActionListener(AbsRongXinActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // kind 0 and 1 cast the activity to the create and start-and-reserve screens; any other
        // value casts it to the hardware-creation screen, so the kind must match the activity
        // passed in.
        switch (this.kind) {
            case 0:
                YHCConfCreateActivity.onThemeEditorDone((YHCConfCreateActivity)this.activity, actionId);
                break;
            case 1:
                YHCConfStartAndReserveActivity.hideKeyboardOnEditorDone((YHCConfStartAndReserveActivity)this.activity, actionId);
                break;
            default:
                YHCCreateHardWareActivity.onThemeEditorActionSubmit((YHCCreateHardWareActivity)this.activity, actionId);
        }

        // Always false, so the action is never marked as consumed and the editor's default
        // handling still runs after the screen's handler.
        return false;
    }
}
