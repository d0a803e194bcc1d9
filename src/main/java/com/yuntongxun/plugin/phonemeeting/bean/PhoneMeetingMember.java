/*
 * One participant of a phone meeting (the meeting dials every member's phone): the number it is
 * called on (account) and the name shown, where it stands (type: listed but not yet called,
 * invited, in the meeting, gone, not answering, removed, or its speaking changed by the
 * moderator) and whether it may speak. The meeting service keeps these in its member list.
 */
package com.yuntongxun.plugin.phonemeeting.bean;

import android.text.TextUtils;

public class PhoneMeetingMember {

    /** Where the member stands towards the meeting. */
    public enum Type {
        /** Listed for the meeting, not called yet. */
        USUAL,
        /** Being called. */
        INVITE,
        /** In the meeting. */
        IN,
        /** Hung up. */
        EXIT,
        /** Did not answer or declined. */
        UN_ACCEPT,
        /** Removed by the moderator. */
        SHOT_OFF,
        /** In the meeting, speaking allowed or forbidden by the moderator. */
        FORBID_OPT
    }

    public Type type = Type.USUAL;

    private String account;
    private String name;
    private boolean canSpeak = true;
    /** true: the meeting server dials this member out (every member of a phone meeting is). */
    private boolean outCall = true;

    public PhoneMeetingMember() {
    }

    /** Back to a fresh member: listed, not called, allowed to speak. */
    public void initState() {
        type = Type.USUAL;
        canSpeak = true;
    }

    /** The member is out of the meeting; its speaking right is reset for a later call. */
    public void markLeft() {
        canSpeak = true;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name shown for the member: its name, else its number. */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? account : name;
    }

    public String getNickName() {
        return getDisplayName();
    }

    /** A phone meeting reaches every member on its number, which the account holds. */
    public String getPhoneNumber() {
        return account;
    }

    /** Reached on a mobile/phone number (digits only) rather than on an app account. */
    public boolean isMobile() {
        return account != null && account.matches("\\+?\\d{5,}");
    }

    public boolean isJoined() {
        return type == Type.IN || type == Type.FORBID_OPT;
    }

    /** Hung up or removed by the moderator. */
    public boolean isLeft() {
        return type == Type.EXIT || type == Type.SHOT_OFF;
    }

    public boolean canSpeak() {
        return canSpeak;
    }

    public void setCanSpeak(boolean canSpeak) {
        this.canSpeak = canSpeak;
    }

    public boolean getOutCall() {
        return outCall;
    }

    public void setOutCall(boolean outCall) {
        this.outCall = outCall;
    }

    public boolean isMuted() {
        return !canSpeak;
    }

    @Override
    public String toString() {
        return "PhoneMeetingMember{account=" + account + ", name=" + name + ", type=" + type + ", canSpeak=" + canSpeak + "}";
    }
}
