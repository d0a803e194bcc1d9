/*
 * Pairs a company id with its company name, the element type of GetVerifyCodeResp's compInfoList.
 * toString prints both values quoted and shows an unset field as the text null.
 */
package com.yuntongxun.plugin.login.net.model;

import java.io.Serializable;

public class ClientAuthMult implements Serializable {

    private String compId;

    private String compName;

    public String getCompId() {
        return compId;
    }

    public String getCompName() {
        return compName;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    @Override
    public String toString() {
        return "ClientAuthMult{" +
                "compId='" + compId + '\'' +
                ", compName='" + compName + '\'' +
                '}';
    }
}
