/*
 * Holds one conference list entry's text, ids, creator, timestamps and a selection flag as plain
 * mutable fields. Through ConferenceItem2 it reports a fixed item type of 2.
 */
package app.core;

public class ConfAbstractBean implements ConferenceItem2 {

    private String abstractData;
    private String abstractId;
    private int abstractType;
    private String confId;
    private String createName;
    private String createTime;
    private int idType;
    /**
     * A mutable selection flag, independent of the other fields, read by isCheck and changed by
     * setCheck.
     */
    private boolean isCheck;
    private String memberId;
    private String updateTime;

    /**
     * Always returns 2, whatever the field values are, so every instance reports the same item
     * type.
     */
    @Override
    public final int getItemType() {
        return 2;
    }

    public final String getAbstractData() {
        return abstractData;
    }

    public final String getAbstractId() {
        return abstractId;
    }

    public final int getAbstractType() {
        return abstractType;
    }

    public final String getCreateName() {
        return createName;
    }

    public final String getMemberId() {
        return memberId;
    }

    public final boolean isCheck() {
        return isCheck;
    }

    public final void setAbstractData(String abstractData) {
        this.abstractData = abstractData;
    }

    public final void setAbstractId(String abstractId) {
        this.abstractId = abstractId;
    }

    public final void setAbstractType(int abstractType) {
        this.abstractType = abstractType;
    }

    public final void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public final void setConfId(String confId) {
        this.confId = confId;
    }

    public final void setCreateName(String createName) {
        this.createName = createName;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public final void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
