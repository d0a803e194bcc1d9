/*
 * Result of the meeting-room search made when YHCUpdateConfActivity reserves a new conference in an
 * enterprise room, handled as RoomSearchCallback does for the reserve screen. Once the activity is
 * finishing the result is ignored. Otherwise confirm is enabled again and the matching overlay
 * hidden; a found room reserves the conference there (the answer goes to UpdateConfCallback), and
 * no room or a failed search shows the matching-failure dialog.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class OrderActionCallback implements RoomMatchListener {
    final YHCUpdateConfActivity activity;

    public OrderActionCallback(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String roomId, boolean success) {
        if (activity.isFinishing()) {
            return;
        }
        YHCUpdateConfActivity.getConfirmButton(activity).setEnabled(true);
        activity.setMatchingRoomVisible(false);
        if (!success || StringUtils2.isEmpty(roomId)) {
            YHCUpdateConfActivity.showMatchingFailureDialog(activity);
            return;
        }
        ConferenceManager.getInstance().reserveConference(
                activity.buildConfInfo(activity.getDurationMinutes(), roomId), "", new UpdateConfCallback(activity));
    }
}
