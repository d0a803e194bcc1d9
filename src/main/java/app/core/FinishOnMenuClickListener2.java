/*
 * Closes the VideoMeetingWbssActivity it was built with whenever the menu item is tapped, and
 * returns true so the click counts as handled.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.wbss.custom.VideoMeetingWbssActivity;

public final class FinishOnMenuClickListener2 implements MenuItem.OnMenuItemClickListener {
    final VideoMeetingWbssActivity activity;

    public FinishOnMenuClickListener2(VideoMeetingWbssActivity videoMeetingWbssActivity) {
        this.activity = videoMeetingWbssActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        this.activity.finish();
        return true;
    }
}
