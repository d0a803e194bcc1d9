/*
 * Closes the conference detail screen on click. If an issue edit layout exists and reports edits,
 * it shows the unsaved-issue dialog instead of finishing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailClickListener implements View.OnClickListener {
    final YHCConfDetailActivity activity;

    public ConfDetailClickListener(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (YHCConfDetailActivity.getIssueEditLayout(this.activity) != null
                && YHCConfDetailActivity.getIssueEditLayout(this.activity).hasNetChanges()) {
            this.activity.showUnsavedIssueDialog();
            return;
        }
        this.activity.finish();
    }
}
