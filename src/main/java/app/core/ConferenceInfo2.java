/*
 * Plain holder for a conference's name, room id and outside-call flag; only the room id can change
 * after construction.
 */
package app.core;

public class ConferenceInfo2 {
    private boolean allowOutCall;
    private String confName;
    private int maxMembers;
    private String roomId;

    public ConferenceInfo2(String confName, String roomId, boolean allowOutCall) {
        this.confName = confName;
        this.allowOutCall = allowOutCall;
        this.roomId = roomId;
    }

    /**
     * Leaves the fields null, false and 0; setRoomId can fill in the room id later.
     */
    public ConferenceInfo2() {
    }

    public String getConfName() {
        return this.confName;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public boolean isAllowOutCall() {
        return this.allowOutCall;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

}
