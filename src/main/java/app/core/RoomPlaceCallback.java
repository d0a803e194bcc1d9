/*
 * Answer to AppointConferenceRoomFragment's place search: the places (each with its buildings)
 * go to the fragment's place picker, and the room list is loaded.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.view.activity.workconforder.AppointConferenceRoomFragment;

public final class RoomPlaceCallback implements ECConferenceManager.OnSearchConferenceRoomPlaceListener {
    final AppointConferenceRoomFragment fragment;

    public RoomPlaceCallback(AppointConferenceRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearchConferenceRoomPlace(ECError error, String result) {
        // JsonParser returns null (after a toast) for a failed request or an empty body.
        PlacesResponse response = JsonParser.parseResponse(error, result, PlacesResponse.class);
        if (response == null || !fragment.isAdded()) {
            return;
        }
        fragment.applyPlaces(response.getPlaces());
    }
}
