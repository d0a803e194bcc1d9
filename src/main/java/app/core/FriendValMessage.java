/*
 * One friend request as the "new friends" screen lists it (table of RXFriendValMessageDao): who
 * asked (account), the request's status (0 rejected, 1 added, 2 waiting for the user's answer,
 * 3 waiting for the other side), its note, its time and whether the user has seen it. The profile
 * fields (name, sex, avatar) are filled from the employee table when the list is read.
 */
package app.core;

/**
 * The note also reads as getMsg/getValMessage/getUserId, the time as the timestamp, the name as
 * the nick name, and setState is setStatus: one value each, under the names the screens use.
 */
public class FriendValMessage {

    /** Requests younger than this count as "latest three days". */
    static final long THREE_DAYS_MS = 3L * 24 * 60 * 60 * 1000;

    private String account;
    private int status;
    private String message;
    private String time;
    private int isRead;
    private String unm;
    private String sex;
    private String url;
    private String md5;

    public FriendValMessage() {
    }

    public FriendValMessage(int status, int isRead, String account, String message, String time) {
        this.status = status;
        this.isRead = isRead;
        this.account = account;
        this.message = message;
        this.time = time;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /** What the list shows under the name: the request's note, else the account. */
    public String getAccountDisplay() {
        return message != null && !message.isEmpty() ? message : account == null ? "" : account;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setState(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String message) {
        this.message = message;
    }

    public String getValMessage() {
        return message;
    }

    public String getUserId() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(String time) {
        this.time = time;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setRead() {
        this.isRead = 1;
    }

    /** Makes the request new again (unread), e.g. when the other side answers it. */
    public void reset() {
        this.isRead = 0;
    }

    public String getName() {
        return unm;
    }

    public String getNickName() {
        return unm;
    }

    public void setUnm(String unm) {
        this.unm = unm;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Whether the request came within the last three days: the time is the request's time in
     * milliseconds; a time that isn't a number counts as older.
     */
    public boolean isLatestThreeDays() {
        if (time == null) {
            return false;
        }
        try {
            long at = Long.parseLong(time.trim());
            return System.currentTimeMillis() - at < THREE_DAYS_MS;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        return "FriendValMessage{account=" + account + ", status=" + status + ", message=" + message
                + ", time=" + time + ", isRead=" + isRead + "}";
    }
}
