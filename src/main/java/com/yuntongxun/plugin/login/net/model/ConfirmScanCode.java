/*
 * Holds a scan confirmation: a uuid, the account, a numeric company id and a status string, all
 * read and written through plain getters and setters.
 */
package com.yuntongxun.plugin.login.net.model;

public class ConfirmScanCode {
    private String uuid;
    private String account;
    /**
     * A boxed Integer, so compId can be null and getCompId may return null; unboxing that null
     * into an int would throw NullPointerException.
     */
    private Integer compId;
    private String status;

    public String getAccount() {
        return account;
    }

    public Integer getCompId() {
        return compId;
    }

    public String getStatus() {
        return status;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompId(Integer compId) {
        this.compId = compId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // Quotes compId like the string fields, so id 7 prints as compId='7' and an unset id
        // prints as compId='null'.
        return "ConfirmScanCode{" +
                "uuid='" + uuid + '\'' +
                ", account='" + account + '\'' +
                ", compId='" + compId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
