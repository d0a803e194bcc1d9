/*
 * Result of the enterprise-room match that ReStartConfActivity requests when its company-room
 * switch is on, handled as RoomSearchCallback does for the reserve screen. Once the activity is
 * finishing the result is ignored. Otherwise confirm is enabled again and the matching overlay
 * hidden; a found room starts the conference there with the chosen members, and no room or a
 * failed search shows the matching-failure dialog.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class OrderRequestListener implements RoomMatchListener {
    final ReStartConfActivity activity;

    public OrderRequestListener(ReStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String roomId, boolean success) {
        if (activity.isFinishing()) {
            return;
        }
        ReStartConfActivity.getConfirm(activity).setEnabled(true);
        activity.setMatchRoomingVisible(false);
        if (!success || StringUtils2.isEmpty(roomId)) {
            ReStartConfActivity.showMatchingFailureDialog(activity);
            return;
        }
        activity.createConference(roomId, ReStartConfActivity.getConfMemberList(activity));
    }
}
