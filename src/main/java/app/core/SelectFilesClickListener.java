/*
 * The select/cancel button of ConfAllSummaryActivity: while browsing it enters selection mode
 * (summaries can be checked for deletion), and in selection mode it leaves it again, as back does.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;

public final class SelectFilesClickListener implements View.OnClickListener {
    final ConfAllSummaryActivity activity;

    public SelectFilesClickListener(ConfAllSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setSelectMode(ConfAllSummaryActivity.isBrowsing(activity));
    }
}
