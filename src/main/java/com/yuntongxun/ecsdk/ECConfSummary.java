/*
 * Summary of a held conference.
 */
package com.yuntongxun.ecsdk;

public class ECConfSummary implements java.io.Serializable {

    private String confId;
    private String confSummaryId;
    private String memberId;
    private String summaryText;
    private String startTimestamp;
    private String endTimestamp;
    private int idType;

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public void setConfSummaryId(String confSummaryId) {
        this.confSummaryId = confSummaryId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSummaryText(String summaryText) {
        this.summaryText = summaryText;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setEndTimestamp(String endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }
}
