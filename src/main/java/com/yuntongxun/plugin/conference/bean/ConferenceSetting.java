/*
 * Keeps app-level conference limits in its own fields by overriding the ECConferenceAppSettingInfo
 * accessors, so each getter returns what the matching setter in this class stored. It also carries
 * maxDuration with its own getter and setter.
 */
package com.yuntongxun.plugin.conference.bean;

import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;

import java.util.List;

public class ConferenceSetting extends ECConferenceAppSettingInfo {
    private String appId;
    /**
     * maxMember and maxDuration start at -1, so a getter called before any setter returns -1
     * rather than 0; minMember and multiTerminal start at 0.
     */
    private int maxMember = -1;
    private int minMember;
    private int multiTerminal;
    private int maxDuration = -1;
    /**
     * setTelNums stores the caller's list without copying and getTelNums returns that same list,
     * so changes on either side are shared.
     */
    private List<String> telNums;

    public final int getMaxDuration() {
        return this.maxDuration;
    }

    public final void setMaxDuration(final int maxDuration) {
        this.maxDuration = maxDuration;
    }

    @Override
    public final String getAppId() {
        return this.appId;
    }

    @Override
    public final int getMaxMember() {
        return this.maxMember;
    }

    @Override
    public final int getMinMember() {
        return this.minMember;
    }

    @Override
    public final int getMultiTerminal() {
        return this.multiTerminal;
    }

    @Override
    public final List<String> getTelNums() {
        return this.telNums;
    }

    @Override
    public final void setAppId(final String appId) {
        this.appId = appId;
    }

    @Override
    public final void setMaxMember(final int maxMember) {
        this.maxMember = maxMember;
    }

    @Override
    public final void setMinMember(final int minMember) {
        this.minMember = minMember;
    }

    @Override
    public final void setMultiTerminal(final int multiTerminal) {
        this.multiTerminal = multiTerminal;
    }

    @Override
    public final void setTelNums(final List<String> telNums) {
        this.telNums = telNums;
    }
    
}
