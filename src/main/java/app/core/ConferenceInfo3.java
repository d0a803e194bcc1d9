/*
 * Holds one conference room's description as a mutable bean: names, ids, numeric limits and flags,
 * phone numbers, free-form app data, and a list of occupancy slots. Setters store values and
 * getters return them unchanged. Nothing here validates, converts or cross-checks a value. Several
 * fields have no accessor in this class, and every int field reads 0 until it is set. The nested
 * OccupyInfo gives each slot a conference id plus start and end times held as text.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ConferenceInfo3 {

    private String confRoomName;
    private String confRoomDesc;
    private String confRoomId;
    private String deviceUserId;
    private int joinState;
    private int maxMember;
    private int allowCallOut;
    private int maxDuration;
    private int capacity;
    private int confRoomType;
    private int multiTerminal;
    private String hardwareCmd;
    private String confName;
    /**
     * setTelNum stores this reference, and getTelNum hands back the same object, so a change made
     * on either side is seen on both.
     */
    private List<String> telNum;
    private String city;
    private String position;
    private String memberId;
    private String hardwareUserId;

    private String appData;
    private List<OccupyInfo> occupies;

    /**
     * Both timestamps are kept as strings; nothing in this class parses them or checks their
     * format.
     */
    private String createTimeRFC3339;
    private String updateTimeRFC3339;
    private int idType;
    private int publicType;

    private int sendInvitation;

    public final int getConfRoomType() {
        return confRoomType;
    }

    public final void setConfRoomType(int confRoomType) {
        this.confRoomType = confRoomType;
    }

    public final int getAllowCallOut() {
        return allowCallOut;
    }

    public final void setAllowCallOut(int allowCallOut) {
        this.allowCallOut = allowCallOut;
    }

    public final int getMultiTerminal() {
        return multiTerminal;
    }

    public final int getJoinState() {
        return joinState;
    }

    public final void setJoinState(int joinState) {
        this.joinState = joinState;
    }

    public final String getConfRoomName() {
        return confRoomName;
    }

    public final void setConfRoomName(String confRoomName) {
        this.confRoomName = confRoomName;
    }

    public final String getConfRoomDesc() {
        return confRoomDesc;
    }

    public final void setConfRoomDesc(String confRoomDesc) {
        this.confRoomDesc = confRoomDesc;
    }

    public final String getConfRoomId() {
        return confRoomId;
    }

    public final void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public final int getMaxMember() {
        return maxMember;
    }

    public final void setMaxMember(int maxMember) {
        this.maxMember = maxMember;
    }

    public final int getMaxDuration() {
        return maxDuration;
    }

    public final void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public final int getCapacity() {
        return capacity;
    }

    public final String getAppData() {
        return appData;
    }

    public final void setAppData(String appData) {
        this.appData = appData;
    }

    /**
     * Returns the stored list itself, or null if setOccupies was never called.
     */
    public final List<OccupyInfo> getOccupies() {
        return occupies;
    }

    /**
     * Accepts only an ArrayList but stores it behind the List type, keeping the caller's reference
     * rather than a copy.
     */
    public final void setOccupies(ArrayList<OccupyInfo> occupies) {
        this.occupies = occupies;
    }

    public final String getHardwareUserId() {
        return hardwareUserId;
    }

    public final String getDeviceUserId() {
        return deviceUserId;
    }

    public final List<String> getTelNum() {
        return telNum;
    }

    public final void setTelNum(List<String> phoneNum) {
        this.telNum = phoneNum;
    }

    /**
     * One occupied time slot of the room. Its times are plain strings that are neither parsed nor
     * compared here, so a start later than the end is stored as given.
     */
    public static class OccupyInfo {
        private String confId;
        private String vEndTimeRFC3339;
        private String vStartTimeRFC3339;

        public final String getConfId() {
            return confId;
        }

        public final void setConfId(String confId) {
            this.confId = confId;
        }

        public final String getVEndTimeRFC3339() {
            return vEndTimeRFC3339;
        }

        public final void setVEndTimeRFC3339(String vEndTimeRFC3339) {
            this.vEndTimeRFC3339 = vEndTimeRFC3339;
        }

        public final String getVStartTimeRFC3339() {
            return vStartTimeRFC3339;
        }

        public final void setVStartTimeRFC3339(String vStartTimeRFC3339) {
            this.vStartTimeRFC3339 = vStartTimeRFC3339;
        }

    }
}
