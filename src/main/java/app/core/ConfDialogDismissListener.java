/*
 * Click listener that closes the dialog it was built with whenever the attached view is tapped.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class ConfDialogDismissListener implements View.OnClickListener {
    final Dialog popView;
    final ConfRunningActivity activity;

    public ConfDialogDismissListener(ConfRunningActivity activity, Dialog dialog) {
        this.activity = activity;
        this.popView = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses on every click, whatever view was tapped.
        popView.dismiss();
    }
}
