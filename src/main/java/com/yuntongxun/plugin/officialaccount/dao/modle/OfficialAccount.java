/*
 * Holds one official-account record as eighteen plain fields with matching getters and setters,
 * and it checks no value. OfficialAccountDao writes these fields to numbered columns and rebuilds
 * instances either through the eighteen-argument constructor or through the setters, so the field
 * order here is the column order there. Only top and receiveMsg start with non-default values, and
 * only the two short constructors keep them. The getters, setters and toString are final, so a
 * subclass cannot change how the DAO reads or writes a field.
 */
package com.yuntongxun.plugin.officialaccount.dao.modle;

import java.io.Serializable;

public class OfficialAccount implements Serializable {

    /**
     * OfficialAccountDao returns this value from B and k as the entity key, and its Properties
     * flags only this column with true.
     */
    private String pnId;
    private String pnName;
    private String pnPhotoUrl;
    private String summary;
    private int auth;
    private int concerned;
    private int orgId;
    private String appId;
    private String qrCodePicUrl;
    private int type;
    private String account;
    private int status;
    private String cTime;
    private String uTime;
    private String menus;
    /**
     * Starts as the string "0" in the two short constructors; the full constructor and setTop
     * replace it with whatever is passed, including null, which the DAO then stores as NULL.
     */
    private String top = "0";
    /**
     * Starts at 1 unless the full constructor or setReceiveMsg replaces it; as an int it can never
     * be null, so the DAO always binds a number for it.
     */
    private int receiveMsg = 1;
    private String spell;

    /**
     * Leaves every string except top null and every int except receiveMsg at 0, ready to be filled
     * by the setters.
     */
    public OfficialAccount() {
    }

    public OfficialAccount(String pnId) {
        this.pnId = pnId;
    }

    /**
     * Parameters follow the table's column order 0 to 17, and OfficialAccountDao.t relies on that
     * when it passes cursor values by position; swapping two parameters of the same type would
     * silently swap the two fields.
     */
    public OfficialAccount(String pnId, String pnName, String pnPhotoUrl, String summary, int auth, int concerned, int orgId, String appId, String qrCodePicUrl, int type, String account, int status, String cTime, String uTime, String menus, String top, int receiveMsg, String spell) {
        this.pnId = pnId;
        this.pnName = pnName;
        this.pnPhotoUrl = pnPhotoUrl;
        this.summary = summary;
        this.auth = auth;
        this.concerned = concerned;
        this.orgId = orgId;
        this.appId = appId;
        this.qrCodePicUrl = qrCodePicUrl;
        this.type = type;
        this.account = account;
        this.status = status;
        this.cTime = cTime;
        this.uTime = uTime;
        this.menus = menus;
        this.top = top;
        this.receiveMsg = receiveMsg;
        this.spell = spell;
    }

    public final String getAccount() {
        return this.account;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final int getAuth() {
        return this.auth;
    }

    public final int getConcerned() {
        return this.concerned;
    }

    public final String getMenus() {
        return this.menus;
    }

    public final int getOrgId() {
        return this.orgId;
    }

    public final String getPnId() {
        return this.pnId;
    }

    public final String getPnName() {
        return this.pnName;
    }

    public final String getPnPhotoUrl() {
        return this.pnPhotoUrl;
    }

    public final String getQrCodePicUrl() {
        return this.qrCodePicUrl;
    }

    public final int getReceiveMsg() {
        return this.receiveMsg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getSpell() {
        return this.spell;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final String getTop() {
        return this.top;
    }

    public final int getType() {
        return this.type;
    }

    public final String getCTime() {
        return this.cTime;
    }

    public final String getUTime() {
        return this.uTime;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAuth(int auth) {
        this.auth = auth;
    }

    public final void setConcerned(int concerned) {
        this.concerned = concerned;
    }

    public final void setMenus(String menus) {
        this.menus = menus;
    }

    public final void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public final void setPnId(String pnId) {
        this.pnId = pnId;
    }

    public final void setPnName(String pnName) {
        this.pnName = pnName;
    }

    public final void setPnPhotoUrl(String pnPhotoUrl) {
        this.pnPhotoUrl = pnPhotoUrl;
    }

    public final void setQrCodePicUrl(String qrCodePicUrl) {
        this.qrCodePicUrl = qrCodePicUrl;
    }

    public final void setReceiveMsg(int receiveMsg) {
        this.receiveMsg = receiveMsg;
    }

    public final void setSpell(String spell) {
        this.spell = spell;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setTop(String top) {
        this.top = top;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setCTime(String cTime) {
        this.cTime = cTime;
    }

    public final void setUTime(String uTime) {
        this.uTime = uTime;
    }

    /**
     * Lists all eighteen fields in declaration order and quotes the strings; a null string prints
     * as the word null inside the quotes, e.g. pnId='null'.
     */
    @Override
    public final String toString() {
        return "OfficialAccount{pnId='" + pnId + '\'' + ", pnName='" + pnName + '\'' + ", pnPhotoUrl='" + pnPhotoUrl + '\'' + ", summary='" + summary + '\'' + ", auth=" + auth + ", concerned=" + concerned + ", orgId=" + orgId + ", appId='" + appId + '\'' + ", qrCodePicUrl='" + qrCodePicUrl + '\'' + ", type=" + type + ", account='" + account + '\'' + ", status=" + status + ", cTime='" + cTime + '\'' + ", uTime='" + uTime + '\'' + ", menus='" + menus + '\'' + ", top='" + top + '\'' + ", receiveMsg=" + receiveMsg + ", spell='" + spell + '\'' + '}';
    }
}
