/*
 * Opens the current user's own summary editor (ConfMineSumaryActivity) from the conference
 * summary list: the edit button of the "my minutes" header and the empty prompt shown when the
 * user has written none yet. The screen gets the adapter's creator id, conference id and history
 * flag, read when the click happens.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;

public final class SummaryEditClickListener implements View.OnClickListener {
    final ConfSummaryAdapter adapter;

    public SummaryEditClickListener(ConfSummaryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(ConfSummaryAdapter.getContext(this.adapter), ConfMineSumaryActivity.class);
        intent.putExtra("creatorId", ConfSummaryAdapter.getCreatorId(this.adapter));
        intent.putExtra("confId", ConfSummaryAdapter.getConfId(this.adapter));
        intent.putExtra("historyConf", ConfSummaryAdapter.getHistoryConf(this.adapter));
        ConfSummaryAdapter.getContext(this.adapter).startActivity(intent);
    }
}
