/*
 * Closes the red packet group member screen when the attached view is clicked, by calling finish
 * on the activity passed at construction.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;

public final class FinishOnClickListener2 implements View.OnClickListener {

    public final RPGroupMemberActivity activity;

    public FinishOnClickListener2(RPGroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
