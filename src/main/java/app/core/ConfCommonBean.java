/*
 * Holds the parameters of a conference recording or live-push request. Plain setters cover the
 * path, file name, conference id and members, and dedicated setters assign fixed literals for
 * record type, model and session id.
 */
package app.core;

public class ConfCommonBean {
    /**
     * 会议号
     */
    private String confId;
    /**
     * 录制类型:mp4
     */
    private String recordType;
    /**
     * 文件存储路径
     */
    private String outputPath;
    /**
     * 文件存储名字
     */
    private String outputFilename;
    /**
     ** model：auto（自动模式）
     */
    private String model;
    /**
     * Participants to include; toString prints this through its own toString, or null when unset.
     */
    private com.google.gson.JsonArray members;
    /**
     ** 指定某个布局录制
     */
    private String layoutIdx;
    /**
     ** 直播推流的RTMP地址
     */
    private String rtmpPushUrl;

    /**
     * Apart from setSessionIdAll, no method in this class assigns these fields, so here they are
     * only read by toString.
     */
    private String sessionId;
    private Integer historyConf;
    private String filename;
    private String prefix;
    private String statusStr;
    private Integer status;

    public ConfCommonBean() {
    }

    public final void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public final void setOutputFilename(String outputFilename) {
        this.outputFilename = outputFilename;
    }

    public final void setConfId(String confId) {
        this.confId = confId;
    }

    public final void setMembers(com.google.gson.JsonArray members) {
        this.members = members;
    }

    /**
     * The record type is always the literal mp4; there is no setter for another format.
     */
    public final void setRecordTypeMp4() {
        this.recordType = "mp4";
    }

    public final void setModelAuto() {
        this.model = "auto";
    }

    public final void setSessionIdAll() {
        this.sessionId = "all";
    }

    @Override
    public final String toString() {
        // statusStr and status are left out of the text. Unset string fields print as null inside
        // the quotes.
        return "ConfCommonBean{confId='" + confId + "', recordType='" + recordType
                + "', outputPath='" + outputPath + "', outputFilename='" + outputFilename
                + "', model='" + model + "', members='" + members
                + "', layoutIdx='" + layoutIdx + "', rtmpPushUrl='" + rtmpPushUrl
                + "', sessionId='" + sessionId + "', historyConf=" + historyConf
                + ", filename='" + filename + "', prefix='" + prefix + "'}";
    }
}
