/*
 * Finishes the face attendance activity when a menu item is clicked, but does not consume the
 * click.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.workattendance.location.FaceAttendanceActivity;

public final class FinishMenuListener implements MenuItem.OnMenuItemClickListener {
    final FaceAttendanceActivity activity;

    public FinishMenuListener(FaceAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        activity.finish();
        // Returning false lets the menu framework keep handling the click.
        return false;
    }
}
