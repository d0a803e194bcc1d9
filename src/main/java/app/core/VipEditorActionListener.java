/*
 * Lets the keyboard's send action submit the text typed into the VIP screen's input field.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class VipEditorActionListener implements TextView.OnEditorActionListener {
    private final LiveVIPUI ui;

    public final boolean onEditorAction(TextView text, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            LiveVIPUI.sendInputMessage(this.ui);
            // Only the send action is consumed. Any other action returns false, so the editor
            // keeps its default handling.
            return true;
        } else {
            return false;
        }
    }

    public VipEditorActionListener(LiveVIPUI ui) {
        super();
        this.ui = ui;
    }
}
