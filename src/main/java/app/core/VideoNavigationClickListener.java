/*
 * The navigation (back) button of the video-meeting whiteboard screen: the whiteboard handles it
 * like the back key once it is shown; before that the screen just closes.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.wbss.custom.VideoMeetingWbssActivity;

public final class VideoNavigationClickListener implements MenuItem.OnMenuItemClickListener {
    final VideoMeetingWbssActivity activity;

    public VideoNavigationClickListener(VideoMeetingWbssActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        VideoWbssFragment fragment = VideoMeetingWbssActivity.getFragment(activity);
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            activity.finish();
        }
        return true;
    }
}
