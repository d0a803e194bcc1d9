/*
 * Holds one member's id, user name and id type as strings; only the id and the name have getters.
 */
package com.yuntongxun.plugin.conference.bean;

import java.io.Serializable;

public class MembersBean implements Serializable{
    private String memberId;
    private String userName;
    private String idType;


    public final String getMemberId() {
        return memberId;
    }

    public final String getUserName() {
        return userName;
    }
}
