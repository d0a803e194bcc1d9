/*
 * Mutable data holder for one conference: inviter and creator ids and names, name, id, password,
 * start time, status, live and record URLs, host account, position and dial-in numbers. The phone
 * numbers are stored only while ConferenceConstants.ALLOW_CALL_IN_COMING is set.
 */
package app.core;

import java.util.List;

public class ConferenceInfo {

    private String inviterUserId;
    private String inviterName;
    private String createrUserId;
    private String createrName;
    private String confName;
    private String confId;
    private String password;
    /**
     * Kept as a String in whatever form the caller gave; nothing here parses it.
     */
    private String confStartTime;

    /**
     * Plain int that defaults to 0; no values are checked or defined here.
     */
    private int status;
    private String confLiveUrl;
    private String recordUrl;

    private boolean isEntity;
    private String hostAccount;
    private String posotion;
    /**
     * Stays null unless setTelNums is called while call-in is allowed.
     */
    private List<String> telNums;

    public ConferenceInfo() {

    }

    /**
     * Sets only the inviter id, creator id, name, id and start time; every other field keeps its
     * default of null, 0 or false.
     */
    public ConferenceInfo(String userID, String createUserId, String Name, String Id, String startTime) {
        this.inviterUserId = userID;
        this.createrUserId = createUserId;
        this.confName = Name;
        this.confId = Id;
        this.confStartTime = startTime;
    }




    public final String getConfId() {
        return this.confId;
    }

    public final String getConfName() {
        return this.confName;
    }

    public final String getConfStartTime() {
        return this.confStartTime;
    }

    public final String getCreaterName() {
        return this.createrName;
    }

    public final String getHostAccount() {
        return this.hostAccount;
    }

    public final String getInviterName() {
        return this.inviterName;
    }

    public final String getPassword() {
        return this.password;
    }

    public final int getStatus() {
        return this.status;
    }

    public final List<String> getTelNums() {
        return this.telNums;
    }


    public final void setCreaterName(String createName) {
        this.createrName = createName;
    }

    public final void setEntity(boolean isEntity) {
        this.isEntity = isEntity;
    }

    public final void setHostAccount(String hostAccount) {
        this.hostAccount = hostAccount;
    }

    public final void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setPosition(String position) {
        this.posotion = position;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTelNums(List<String> list) {
        // When call-in is not allowed, the list is ignored and any earlier value stays. Example:
        // with the flag false, setTelNums(list) leaves getTelNums returning what it returned
        // before.
        if (!ConferenceConstants.ALLOW_CALL_IN_COMING) {
            return;
        }
        this.telNums = list;
    }


}
