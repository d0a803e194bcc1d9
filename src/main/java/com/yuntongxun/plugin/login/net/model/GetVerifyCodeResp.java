/*
 * Response to a code check, holding a type string, an sms_notice_num string and a list of
 * ClientAuthMult company entries.
 */
package com.yuntongxun.plugin.login.net.model;

import java.util.List;

/**
 * description 验证码验证响应
 */
public class GetVerifyCodeResp {
    /**
     * type : 2
     * sms_notice_num :
     * compInfoList : [{"compId":"101010","compName":""}]
     */

    private String type;
    private String sms_notice_num;
    /**
     * Each element pairs a compId with a compName. The getter returns this same list, which is
     * null when the field was never set.
     */
    private List<ClientAuthMult> compInfoList;

    public List<ClientAuthMult> getCompInfoList() {
        return compInfoList;
    }

    public String getSms_notice_num() {
        return sms_notice_num;
    }

    public String getType() {
        return type;
    }

    public void setCompInfoList(List<ClientAuthMult> compInfoList) {
        this.compInfoList = compInfoList;
    }

    public void setSms_notice_num(String sms_notice_num) {
        this.sms_notice_num = sms_notice_num;
    }

    public void setType(String type) {
        this.type = type;
    }


}
