/*
 * Holds one comment on a circle post: who wrote it, who is notified, its text and time. Some
 * getters fill in missing names or photos from the employee cache at read time. Because the cache
 * is read on every call, the same object can return different values once the cache changes.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

/**
 * 评论
 *
 */

public class CircleComment {
    /**
     * Kept boxed so it can be null; getMsgId returns it boxed as well.
     */
    private Long msgId; // 所属圈子id
    private String version; // 圈子版本
    private Long id; // id主键
    private String phoneNum; // 评论人手机号
    private String account; // 评论人组织号
    private String content; // 评论内容
    private String time; // 评论时间
    private String accepterPhoneNum; // 接收评论通知人手机号
    private String accepterAccount; // 接收评论通知人组织号
    private String userName; // 评论人姓名
    private String sex; // 评论人性别
    private String photoUrl; // 头像地址
    private String photoMD5; // 头像md5
    private String accepterUserName;// 接收通知人姓名
    private String employeeName; // 评论人在通讯录中的姓名（查询联表得到）
    private String accepterEmployeeName; // 接收通知人在通讯录中的姓名（查询联表得到）

    public CircleComment() {
    }

    public CircleComment(Long id, Long msgId, String version, String phoneNum, String account, String content,
                         String time, String userName, String photoUrl, String sex, String photoMD5, String accepterAccount,
                         String accepterPhoneNum, String accepterUserName) {
        this.id = id;
        this.msgId = msgId;
        this.version = version;
        this.phoneNum = phoneNum;
        this.account = account;
        this.content = content;
        this.time = time;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.sex = sex;
        this.photoMD5 = photoMD5;
        this.accepterAccount = accepterAccount;
        this.accepterPhoneNum = accepterPhoneNum;
        this.accepterUserName = accepterUserName;

    }

    public final void setSex(String sex) {
        this.sex = sex;
    }


    public final void setTime(String time) {
        this.time = time;
    }


    public final void setUserName(String userName) {
        this.userName = userName;
    }


    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getAccepterAccount() {
        return this.accepterAccount;
    }

    public final String getAccepterPhoneNum() {
        return this.accepterPhoneNum;
    }

    /**
     * A stored name that is null or the literal text "null" counts as missing. In that case the
     * name is looked up by accepterAccount in the employee cache.
     */
    public final String getAccepterUserName() {
        if (this.accepterUserName != null && !this.accepterUserName.equals("null"))
            return this.accepterUserName;
        RXEmployee rxEmployee = EmployeeDbManager.getInstance().getEmployeeCached(this.accepterAccount);
        // If the cache has no employee, the missing value is returned as it is, which may be null
        // or "null".
        return rxEmployee != null ? rxEmployee.getUnm() : this.accepterUserName;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getContent() {
        return this.content;
    }

    public final Long getId() {
        return this.id;
    }

    /**
     * Null for a comment whose msgId was never set.
     */
    public final Long getMsgId() {
        return this.msgId;
    }

    public final String getPhoneNum() {
        return this.phoneNum;
    }

    public final String getPhotoMD5() {
        return this.photoMD5;
    }

    public final String getPhotoUrl() {
        // Unlike the name getters, this always prefers the cached employee's URL when one exists.
        // The stored photoUrl is returned only when the account has no cached employee.
        RXEmployee rxEmployee = EmployeeDbManager.getInstance().getEmployeeCached(this.account);
        return rxEmployee != null ? rxEmployee.getUrl() : this.photoUrl;
    }

    public final String getSex() {
        return this.sex;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getUserName() {
        // Only a null name triggers the lookup; the text "null" is returned as stored here, unlike
        // in getAccepterUserName.
        if (this.userName == null) {
            RXEmployee rxEmployee = EmployeeDbManager.getInstance().getEmployeeCached(this.account);
            // Falls back to the commenter's own account in the cache and returns null when no
            // employee is found.
            return rxEmployee != null ? rxEmployee.getUnm() : this.userName;
        }
        return this.userName;
    }

    public final String getVersion() {
        return this.version;
    }


    public final void setAccepterAccount(String accepterAccount) {
        this.accepterAccount = accepterAccount;
    }

    public final void setAccepterPhoneNum(String accepterPhoneNum) {
        this.accepterPhoneNum = accepterPhoneNum;
    }

    public final void setAccepterUserName(String accepterUserName) {
        this.accepterUserName = accepterUserName;
    }

    public final void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public final void setAccepterEmployeeName(String accepterEmployeeName) {
        this.accepterEmployeeName = accepterEmployeeName;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    /**
     * Overloaded with setId(Long); a primitive argument is boxed, so this form cannot clear the
     * id.
     */
    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Leaves out sex, photoUrl and photoMD5. It prints raw field values, not the cache-backed ones
     * from the getters.
     */
    public final String toString() {
        return "CircleComment [id=" + this.id + ", " +
                "msgId=" + this.msgId + ", " +
                "version=" + this.version + ", " +
                "phoneNum=" + this.phoneNum + ", " +
                "account=" + this.account + ", " +
                "content=" + this.content + ", " +
                "time=" + this.time + ", " +
                "userName=" + this.userName + ", " +
                "accepterAccount=" + this.accepterAccount + ", " +
                "accepterPhoneNum=" + this.accepterPhoneNum + ", " +
                "accepterUserName=" + this.accepterUserName +
                "]";
    }

    public final void setId(Long id) {
        this.id = id;
    }

    /**
     * Boxes the value into msgId; the Long overload below is the only way to set it back to null.
     */
    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }


    public final void setMsgId(Long msgId) {
        this.msgId = msgId;
    }


    public final void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public final void setPhotoMD5(String photoMD5) {
        this.photoMD5 = photoMD5;
    }


    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

}
