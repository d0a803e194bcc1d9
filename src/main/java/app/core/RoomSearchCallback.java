/*
 * Handles the result of a meeting-room search for the reserve-conference screen. Once the activity
 * is finishing, the result is ignored. Otherwise it re-enables confirm and hides the matching
 * overlay. It then either reserves the conference in the found room, reporting to
 * CreateConfCallback, or shows the matching-failure dialog.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class RoomSearchCallback {
    final YHCReserConfActivity activity;

    public RoomSearchCallback(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    /** Called by the room-match request's callback with the found room (or none). */
    public final void onResult(String roomId, boolean success) {
        if (activity.isFinishing()) return;

        YHCReserConfActivity.getConfirmButton(activity).setEnabled(true);
        activity.setMatchingOverlay(false);

        if (success) {
            Logger6.logDebugTagged("YHCReserConfActivity", "onSearchRoom roomId is " + roomId);
            // A successful search that returns an empty room id is handled the same way as a
            // failed search.
            if (StringUtils2.isEmpty(roomId)) {
                YHCReserConfActivity.showMatchingFailureDialog(activity);
                return;
            }
            ConferenceManager.getInstance().reserveConference(
                    activity.buildConfInfo(activity.getDurationMinutes(), roomId),
                    "",
                    new CreateConfCallback(activity));
        } else {
            YHCReserConfActivity.showMatchingFailureDialog(activity);
        }
    }
}
