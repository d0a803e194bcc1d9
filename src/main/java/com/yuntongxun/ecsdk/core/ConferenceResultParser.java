/*
 * The core's parser of the conference engine's JSON answers, installed into ConferenceResults so
 * that the app's conference listeners get beans: each call goes to ConferenceParser.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConfRecordFile;
import com.yuntongxun.ecsdk.ECConfSummary;
import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.conference.ConferenceResults;

import java.util.List;

public class ConferenceResultParser implements ConferenceResults.Parser {

    @Override
    public ECConferenceInfo conference(String json) {
        return ConferenceParser.getConference(json);
    }

    @Override
    public ECConferenceInfo joinInfo(String json) {
        return ConferenceParser.getJoinInfo(json);
    }

    @Override
    public List<ECConferenceInfo> conferences(String json) {
        return ConferenceParser.getConferList(json);
    }

    @Override
    public List<ECConferenceMemberInfo> members(String json) {
        return ConferenceParser.getMembers(json);
    }

    @Override
    public List<ECConfAbstract> abstracts(String json) {
        return ConferenceParser.getConfAbstractsList(json);
    }

    @Override
    public List<ECConfRecordFile> records(String json) {
        return ConferenceParser.getFiles(json);
    }

    @Override
    public List<ECConfSummary> summaries(String json) {
        return ConferenceParser.getSummary(json);
    }

    @Override
    public ECConferenceAppSettingInfo appSetting(String json) {
        return ConferenceParser.getConfAppSetting(json);
    }
}
