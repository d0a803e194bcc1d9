/*
 * Data holder for one circle push message. It carries sender and recipient identity, text content,
 * a string timestamp, read and delete flags stored as ints, and profile photo data. Attached file
 * URLs are kept as one JSON-encoded string. Fields are filled through constructors or setters with
 * no validation. getFileUrlList is the only method that interprets a field, and it parses fileUrls
 * again on every call. toString builds a debug line through LogUtil.appendTwoStrings.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CirclePushMessage {

    private String msgId;//消息id
    /**
     * Nullable database-style key, kept separate from the string msgId.
     */
    private Long id;
    private int type;//消息类型
    private String version;//消息版本
    private String content;//信息内容
    private String account;//消息账号
    private String phoneNum;//消息电话号码
    private String time;//消息时间
    /**
     * The no-argument and ten-argument constructors both start this flag and isDelete at 0.
     */
    private int isRead;//消息是否是已读的
    private int isDelete;//消息是否被删除
    private String accepterAccount;//接收者账号
    private String accepterPhoneNum;//接受者电话号码
    private String accepterUserName;//接受者用户名
    private String userName;//名字
    private String photoUrl;//头像的url
    private String sex;//性别
    private String photoMD5;//当前头像的MD5
    private String circleNewsContent;//圈子消息内容 文字
    /**
     * Expected to hold a JSON array of strings; getFileUrlList parses it.
     */
    private String fileUrls;//文件的urls


    /**
     * All reference fields stay null; only the two int flags are set explicitly to 0.
     */
    public CirclePushMessage() {
        super();
        this.isRead = 0;
        this.isDelete = 0;
    }

    /**
     * Fills the core message and recipient fields only. userName, photo, sex, circle content and
     * file URLs stay null, and both flags start at 0. Note that msgId comes before id here.
     */
    public CirclePushMessage(String msgId, Long id, int type, String version, String content, String account, String phoneNum, String time, String accepterAccount, String accepterPhoneNum) {
        super();
        this.msgId = msgId;
        this.id = id;
        this.type = type;
        this.version = version;
        this.content = content;
        this.account = account;
        this.phoneNum = phoneNum;
        this.time = time;
        this.isRead = 0;
        this.isDelete = 0;
        this.accepterAccount = accepterAccount;
        this.accepterPhoneNum = accepterPhoneNum;
    }

    /**
     * This full constructor takes id before msgId, the reverse of the shorter constructor. Because
     * one is a Long and the other a String, swapping them will not compile. The other positional
     * String arguments, though, can be swapped silently.
     */
    public CirclePushMessage(Long id, String msgId, int type, String version, String content, String account, String phoneNum, String time, int isRead, int isDelete, String accepterAccount, String accepterPhoneNum, String accepterUserName, String userName, String photoUrl, String sex, String photoMD5, String circleNewsContent, String fileUrls) {
        super();
        this.id = id;
        this.msgId = msgId;
        this.type = type;
        this.version = version;
        this.content = content;
        this.account = account;
        this.phoneNum = phoneNum;
        this.time = time;
        this.isRead = isRead;
        this.isDelete = isDelete;
        this.accepterAccount = accepterAccount;
        this.accepterPhoneNum = accepterPhoneNum;
        this.accepterUserName = accepterUserName;
        this.userName = userName;
        this.photoUrl = photoUrl;
        this.sex = sex;
        this.photoMD5 = photoMD5;
        this.circleNewsContent = circleNewsContent;
        this.fileUrls = fileUrls;
    }

    public final void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public final void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public final void setMsgId(String msgId) {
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

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getAccepterAccount() {
        return accepterAccount;
    }

    public final String getAccepterPhoneNum() {
        return accepterPhoneNum;
    }

    public final String getAccepterUserName() {
        return accepterUserName;
    }

    public final String getAccount() {
        return account;
    }

    public final String getCircleNewsContent() {
        return circleNewsContent;
    }

    public final String getContent() {
        return content;
    }

    public final String getFileUrls() {
        return fileUrls;
    }

    public final Long getId() {
        return id;
    }

    public final int getIsDelete() {
        return isDelete;
    }

    public final int getIsRead() {
        return isRead;
    }

    public final String getMsgId() {
        return msgId;
    }

    public final String getPhoneNum() {
        return phoneNum;
    }

    public final String getPhotoMD5() {
        return photoMD5;
    }

    public final String getPhotoUrl() {
        return photoUrl;
    }

    public final String getSex() {
        return sex;
    }

    public final String getTime() {
        return time;
    }

    public final int getType() {
        return type;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getVersion() {
        return version;
    }

    /**
     * Builds a new raw list on every call, so callers may change it freely. For example, fileUrls
     * of ["a","b"] gives a list of a and b. A null or empty fileUrls gives an empty list. On a
     * JSONException the stack trace is printed and the list is returned. Any entries added before
     * the exception stay in it.
     */
    public final ArrayList getFileUrlList() {
        ArrayList list = new ArrayList();
        if (!TextUtils.isEmpty(this.fileUrls)) {
            JSONArray array;
            try {
                array = new JSONArray(this.fileUrls);
                int len = array.length();
                for (int i = 0; i < len; i++) {
                    // getString is used for each element, so every entry is added as a String.
                    list.add(array.getString(i));

                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public final String toString() {
        // The builder, fileUrls and the closing bracket are passed to LogUtil.appendTwoStrings,
        // whose result is returned. The recipient fields and photoMD5 are not included in this
        // text.
        return LogUtil.appendTwoStrings(new StringBuilder().append("CirclePushMessage [msgId=").append(this.msgId).append(", id=").append(this.id).append(", type=").append(this.type).append(", version=").append(this.version).append(", content=").append(this.content).append(", account=").append(this.account).append(", phoneNum=").append(this.phoneNum).append(", time=").append(this.time).append(", isRead=").append(this.isRead).append(", isDelete=").append(this.isDelete).append(", userName=").append(this.userName).append(", photoUrl=").append(this.photoUrl).append(", sex=").append(this.sex).append(", circleNewsContent=").append(this.circleNewsContent).append(", fileUrls="), this.fileUrls, "]");
    }

    public final void setAccepterAccount(String value) {
        this.accepterAccount = value;
    }

    public final void setAccepterPhoneNum(String value) {
        this.accepterPhoneNum = value;
    }

    public final void setAccepterUserName(String value) {
        this.accepterUserName = value;
    }

    public final void setAccount(String value) {
        this.account = value;
    }

    public final void setCircleNewsContent(String value) {
        this.circleNewsContent = value;
    }

    public final void setContent(String value) {
        this.content = value;
    }

}
