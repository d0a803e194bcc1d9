/*
 * One row of the global search: a contact, a group or a conversation with matching messages, or
 * one of the adapter's section rows (a title, or a "more" link of a kind). SearchQuery and the
 * search screens fill it, SearchResultAdapter draws it by its type, and the click listeners open
 * what its id names. Two entries are equal when they have the same id, which is how a group found
 * by its name is kept from being added again through a member.
 */
package com.yuntongxun.plugin.search.ui.search;

import java.io.Serializable;

/**
 * Each value has two readers' names: the id is also the account, the person level also reads
 * as user id and org path, the detail line is
 * also the content and description, up is also the post, the match count is also the message
 * count, and the message id also reads as getMessageId.
 */
public class SearchResultEntry implements Serializable {

    /**
     * The adapter uses the ordinals as view types; FurtherSearchUI gets a Type through an Intent
     * extra, so the enum is serializable as every enum is.
     */
    public enum Type {
        TITLE,
        CONTACT,
        GROUP,
        CHAT_HISTORY,
        MORE_CONTACT,
        MORE_GROUP,
        MORE_CHAT_HISTORY
    }

    private String id;
    private String name;
    private String tel;
    private String detail;
    private String avatarUrl;
    private String avatarMd5;
    private String departmentName;
    private String up;
    private String personLevel;
    private Type type;
    private int matchCount;
    private String msgId;

    public SearchResultEntry() {
    }

    /** An entry that only carries an id, for comparing with entries in a list. */
    public SearchResultEntry(String id) {
        this.id = id;
    }

    /** A "more" row of the given kind. */
    public SearchResultEntry(Type type) {
        this.type = type;
    }

    /** A section title row showing the given text. */
    public SearchResultEntry(Type type, String title) {
        this.type = type;
        this.name = title;
    }

    /**
     * A fixed row with a name and a type, such as the file transfer assistant that the contact
     * list shows first; the number is its match count.
     */
    public SearchResultEntry(String name, Type type, int matchCount) {
        this.name = name;
        this.type = type;
        this.matchCount = matchCount;
        if (type == Type.CONTACT) {
            this.id = "~ytxfa";
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return id;
    }

    public void setAccount(String account) {
        this.id = account;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSessionName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    /** Sets the phone, which is also the detail line while no other detail is set. */
    public void setTel(String tel) {
        this.tel = tel;
        if (detail == null) {
            this.detail = tel;
        }
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContent() {
        return detail;
    }

    public String getDescription() {
        return detail;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUrl(String url) {
        this.avatarUrl = url;
    }

    public String getAvatarMd5() {
        return avatarMd5;
    }

    public void setAvatarMd5(String avatarMd5) {
        this.avatarMd5 = avatarMd5;
    }

    public void setMd5(String md5) {
        this.avatarMd5 = md5;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public String getPost() {
        return up;
    }

    public String getPersonLevel() {
        return personLevel;
    }

    /** The contact's person level, which the chat permission checks read under these names. */
    public String getUserId() {
        return personLevel;
    }

    public String getOrgPath() {
        return personLevel;
    }

    public void setPersonLevel(String personLevel) {
        this.personLevel = personLevel;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public int getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(int matchCount) {
        this.matchCount = matchCount;
    }

    public int getMessageCount() {
        return matchCount;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMessageId() {
        return msgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchResultEntry)) {
            return false;
        }
        SearchResultEntry other = (SearchResultEntry) o;
        return id != null && id.equals(other.id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
