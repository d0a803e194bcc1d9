/*
 * Holds one configuration entry as an id, a key, a display name, a value and a remark, all strings
 * with plain getters and setters. Nothing here converts paramVal, so a number or flag stored in it
 * reaches the caller as text.
 */
package com.yuntongxun.plugin.login.net.model;

public class FaceConfigBean {

    /**
     * 主键
     */

    private String id;
    /**
     * 参数key
     */
    private String paramKey;
    /**
     * 参数名
     */
    private String paramName;
    /**
     * 参数值
     */
    private String paramVal;
    /**
     * 备注
     */
    private String remark;

    public String getId() {
        return id;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * Returned as stored, so it is null when the value was never set.
     */
    public String getParamVal() {
        return paramVal;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
