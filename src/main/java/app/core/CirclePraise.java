/*
 * Holds one praise record tied to a message through msgId, filled either all at once by the
 * ten-argument constructor or field by field through the setters. Only getUserName reads beyond
 * its own field: when no name is stored it looks the account up in the cached employee data, so
 * account must be set for that fallback to find anyone. toString prints the first seven fields and
 * the raw userName, leaving out photoUrl, sex and photoMD5 as well as any looked-up name.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public class CirclePraise {

    private Long id;
    private Long msgId;
    private String version;
    private String phoneNum;
    private String account;
    private String time;
    private String userName;

    private String photoUrl;
    private String sex;

    private String photoMD5;

    public CirclePraise() {
    }

    /**
     * Arguments map one to one onto the fields in declaration order, and none is checked, so any
     * of them may be null.
     */
    public CirclePraise(Long id, Long msgId, String version, String phoneNum, String account, String time,  String userName, String photoUrl, String sex, String photoMD5) {
        this.id = id;
        this.msgId = msgId;
        this.version = version;
        this.phoneNum = phoneNum;
        this.account = account;
        this.time = time;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.sex = sex;
        this.photoMD5 = photoMD5;
    }

    public final Long getId() {
        return id;
    }

    public final void setId(final Long id) {
        this.id = id;
    }

    public final Long getMsgId() {
        return msgId;
    }

    public final void setMsgId(final Long msgId) {
        this.msgId = msgId;
    }

    public final String getVersion() {
        return version;
    }

    public final void setVersion(final String version) {
        this.version = version;
    }

    public final String getPhoneNum() {
        return phoneNum;
    }

    public final void setPhoneNum(final String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final String getAccount() {
        return account;
    }

    public final void setAccount(final String account) {
        this.account = account;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(final String time) {
        this.time = time;
    }

    public final String getUserName() {
        // Without a stored name, fall back to the cached employee record of the account
        if (userName == null) {
            // The looked-up name is not written back into userName, so every call with a null name
            // repeats the lookup. An empty but non-null name is returned as is and never falls
            // back.
            EmployeeDbManager employeeDbManager = EmployeeDbManager.getInstance();
            RXEmployee employee = employeeDbManager.getEmployeeCached(account);
            if (null != employee) {
                // A found employee's getUnm value is returned directly, so the result can still be
                // null after a hit.
                return employee.getUnm();
            }
        }
        // Reached when a name is stored or when no employee is cached for the account, in which
        // case null comes back.
        return userName;
    }

    public final void setUserName(final String userName) {
        this.userName = userName;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final void setPhotoUrl(final String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final String getSex() {
        return sex;
    }

    public final void setSex(final String sex) {
        this.sex = sex;
    }

    public final String getPhotoMD5() {
        return photoMD5;
    }

    public final void setPhotoMD5(final String photoMD5) {
        this.photoMD5 = photoMD5;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Uses the raw userName field, so a record that relies on the employee fallback prints
        // userName=null.
        builder.append("CirclePraise [id=").append(this.id).append(", msgId=").append(this.msgId).append(", version=").append(this.version).append(", phoneNum=").append(this.phoneNum).append(", account=").append(this.account).append(", time=").append(this.time).append(", userName=").append(this.userName).append("]");
        return builder.toString();
    }
}
