/*
 * Click listener that, on every click, asks the PickerActivity's action target (read through a
 * static accessor) to perform its action.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.gallery.PickerActivity;

public final class PickerClickListener implements View.OnClickListener {
    private final PickerActivity activity;

    public PickerClickListener(PickerActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        PickerActivity.getActionTarget(activity).toggleExpanded();
    }

}
