/*
 * Editor-action listener shared by three activities, where the mode picks which activity's static
 * editor-done handler receives the action id. It always returns false, so the action is never
 * reported as consumed and the framework still applies its default handling.
 */
package app.core;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;
import com.yuntongxun.plugin.conference.view.activity.YHCConfStartAndReserveActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AbsRongXinActivity activity;
    public final int mode;

    public EditorActionListener(AbsRongXinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Mode 0 expects YHCConfCreateActivity, mode 1 YHCConfStartAndReserveActivity and any
        // other value YHCCreateHardWareActivity; an activity of the wrong type throws
        // ClassCastException.
        switch (mode) {
            case 0: {
                YHCConfCreateActivity.onEditorActionDone((YHCConfCreateActivity) activity, actionId);
                break;
            }
            case 1: {
                YHCConfStartAndReserveActivity.hideKeyboardOnEditorDone((YHCConfStartAndReserveActivity) activity, actionId);
                break;
            }
            default:
                YHCCreateHardWareActivity.onThemeEditorActionDone((YHCCreateHardWareActivity) activity, actionId);
                break;
        }
        return false;
    }
}
