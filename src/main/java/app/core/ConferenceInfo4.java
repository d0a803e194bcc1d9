/*
 * Holds the identifiers of one conference: ids, user, name, room, device URL and QR code type.
 * Only the conference id, room id and user id are readable here.
 */
package app.core;

public class ConferenceInfo4 {
    private String confId;
    private String localConfId;
    private String userId;
    private Integer qrCodeType;
    private String confName;
    private String confRoomId;
    private String deviceUrl;

    public ConferenceInfo4() {
        // qrCodeType is a boxed Integer, so the constructor gives it -1 rather than leaving it
        // null.
        this.qrCodeType = -1;
    }

    /**
     * 返回与会议相关的会议ID。
     * <p>
     * 该方法返回一个String类型的变量confId,它是与会议相关的会议ID。
     * 
     * @return String 会议ID
     */
    public final String getConfId() {
        // 返回confId变量的值
        return this.confId;
    }

    /**
     * 获取会议室ID的方法
     * <p>
     * 此方法用于获取会议室的ID，返回值是一个字符串类型的变量，代表会议室的唯一标识符。
     *
     * @return 返回会议室ID的字符串类型变量
     */
    public final String getConfRoomId() {
        return this.confRoomId;
    }

    /**
     * 获取用户ID的方法
     *
     * @return 返回一个String类型的用户ID
     */
    public final String getUserId() {
        // 返回userId变量的值
        return this.userId;
    }

}
