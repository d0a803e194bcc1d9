/*
 * Posted by the grid conference screen when it is reopened from the small window: the tiles lost
 * their video while the small window showed the meeting, so every tile is bound again (which
 * restarts its rendering) and the grid's centring offsets are recomputed.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class ConferenceStartRunnable implements Runnable {
    final GridConferenceActivity activity;

    public ConferenceStartRunnable(GridConferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        RecyclerView grid = GridConferenceActivity.getGridRecyclerView(activity);
        if (grid == null || grid.getAdapter() == null) {
            return;
        }
        grid.invalidateItemDecorations();
        grid.getAdapter().notifyDataSetChanged();
    }
}
