/*
 * Answer of a meeting member query as it crosses from the engine side to the SDK: the kind of
 * meeting queried and the members found (voice, video or intercom members, as the type says).
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;

import java.util.List;

public class QueryResult {

    private final ECMeetingType meetingType;
    private List value;

    private QueryResult(ECMeetingType meetingType) {
        this.meetingType = meetingType;
    }

    /** An empty result for a query of this kind of meeting; null when the kind is unknown. */
    public static QueryResult getQueryResult(ECMeetingType meetingType) {
        return meetingType == null ? null : new QueryResult(meetingType);
    }

    public ECMeetingType getMeetingType() {
        return meetingType;
    }

    public List getValue() {
        return value;
    }

    public void setValue(List value) {
        this.value = value;
    }
}
