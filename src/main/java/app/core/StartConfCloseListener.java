/*
 * Closes the start-conference screen when the attached view is clicked, by finishing the activity
 * passed in at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;

public final class StartConfCloseListener implements View.OnClickListener {
    private final YHCStartConfActivity activity;

    public void onClick(View view) {
        this.activity.finish();
    }

    public StartConfCloseListener(YHCStartConfActivity activity) {
        super();
        this.activity = activity;
    }
}
