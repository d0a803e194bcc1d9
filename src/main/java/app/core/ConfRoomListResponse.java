/*
 * Response holding conference rooms, a recommended room id, and a status code and message;
 * StatusMsg has no getter.
 */
package app.core;

import java.util.List;

public class ConfRoomListResponse {
    private List<ConferenceInfo3> ConfRooms;

    public final List<ConferenceInfo3> getConfRooms() {
        return ConfRooms;
    }

    private String RecommendConfRoomId;

    public final String getRecommendConfRoomId() {
        return RecommendConfRoomId;
    }

    private String StatusCode;

    public final String getStatusCode() {
        return StatusCode;
    }

    private String StatusMsg;


}
