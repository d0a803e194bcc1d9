/*
 * Result of the enterprise-room match that YHCStartConfActivity requests when its company-room
 * switch is on, handled as RoomSearchCallback does for the reserve screen. Once the activity is
 * finishing the result is ignored. Otherwise the create button is enabled again and the matching
 * overlay hidden; a found room starts the conference there with the chosen duration (the screen
 * then waits for the creation broadcast), and no room or a failed search shows the
 * matching-failure dialog.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCStartConfActivity;

public final class ConfCreateListener implements RoomMatchListener {
    final YHCStartConfActivity activity;

    public ConfCreateListener(YHCStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String roomId, boolean success) {
        if (activity.isFinishing()) {
            return;
        }
        YHCStartConfActivity.getCreateMeeting(activity).setEnabled(true);
        activity.showMatchingOverlay(false);
        if (!success || StringUtils2.isEmpty(roomId)) {
            YHCStartConfActivity.showMatchingFailureDialog(activity);
            return;
        }
        ConferenceManager.getInstance().createConf(activity, activity.buildConfInfo(activity.getDurationMinutes(), roomId));
    }
}
