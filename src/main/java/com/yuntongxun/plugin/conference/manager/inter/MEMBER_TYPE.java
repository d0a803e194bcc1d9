/*
 * Kind of a conference member's number: an app account (a VoIP account of this app) or a plain
 * phone number that the meeting dials out to. Display-name lookups and invitations branch on it.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum MEMBER_TYPE {
    MEMBER_APP_NUM,
    MEMBER_PHONE_NUM
}
