/*
 * A recorded file of a conference.
 */
package com.yuntongxun.ecsdk;

public class ECConfRecordFile implements java.io.Serializable {

    private String fileUrl;
    private String confId;
    private String startTime;
    private String endTime;
    private String fileSize;
    private String fileStatus;
    private int recordType;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileStatus(String fileStatus) {
        this.fileStatus = fileStatus;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
