/*
 * Serializable holder for one employee's account, name, department name, photo URL, link, a count,
 * a hide flag and two lists of account strings, read and written through final accessors.
 */
package com.yuntongxun.plugin.common.entity;

import java.io.Serializable;
import java.util.List;

public class WebEmployee implements Serializable {
    private String account;
    private int count;
    private String depart_name;
    private List<String> exisAccounts;
    private boolean hide;
    private String name;
    private String photourl;
    private List<String> selectedMembers;
    private String url;

    public final String getAccount() {
        return this.account;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * employee.
     */
    public final List<String> getSelectedMembers() {
        return this.selectedMembers;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isHide() {
        return this.hide;
    }

    public final void setAccount(String str) {
        this.account = str;
    }

    /**
     * Despite the name, this sets count to 9, not 0, so getCount returns 9 afterwards.
     */
    public final void resetCount() {
        this.count = 9;
    }

    public final void setDepartName(String str) {
        this.depart_name = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setPhotourl(String str) {
        this.photourl = str;
    }
}
