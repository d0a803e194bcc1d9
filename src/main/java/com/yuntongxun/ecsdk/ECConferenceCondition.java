/*
 * Conditions of a conference list query.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.ECConferenceEnums.ECConferenceType;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECSearchType;

public class ECConferenceCondition implements java.io.Serializable {

    private ECSearchType searchType;
    private String memberId;
    private int idType;
    private String createTimeBegin;
    private String createTimeEnd;
    private String appData;
    private ECConferenceType confType;
    private String keyWords;

    public ECSearchType getSearchType() {
        return searchType;
    }

    public void setSearchType(ECSearchType searchType) {
        this.searchType = searchType;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getIdType() {
        return idType;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public String getCreateTimeBegin() {
        return createTimeBegin;
    }

    public void setCreateTimeBegin(String createTimeBegin) {
        this.createTimeBegin = createTimeBegin;
    }

    public String getCreateTimeEnd() {
        return createTimeEnd;
    }

    public void setCreateTimeEnd(String createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public String getAppData() {
        return appData;
    }

    public ECConferenceType getConfType() {
        return confType;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setConfType(ECConferenceType confType) {
        this.confType = confType;
    }

}
