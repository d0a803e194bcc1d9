/*
 * Click listener that finishes the InviteGroupDialogActivity it was built with, so any view using
 * it closes that screen when tapped.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public final class InviteDialogCloseListener2 implements View.OnClickListener {
    final InviteGroupDialogActivity activity;
    public InviteDialogCloseListener2(InviteGroupDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
