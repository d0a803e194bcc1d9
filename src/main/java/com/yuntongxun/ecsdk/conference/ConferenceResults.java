/*
 * Turns the conference engine's answers (a code and a JSON text) into what the app's listeners
 * take: an ECError and the conference beans. The parsing belongs to the SDK core, which installs
 * its parser with setParser when it starts; without it the beans come as null. The listener
 * interfaces of ECConferenceManager use it in their *CallBack methods.
 */
package com.yuntongxun.ecsdk.conference;

import com.yuntongxun.ecsdk.ECConfAbstract;
import com.yuntongxun.ecsdk.ECConfRecordFile;
import com.yuntongxun.ecsdk.ECConfSummary;
import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

public final class ConferenceResults {

    /** The core's parser of the engine's conference JSON. */
    public interface Parser {
        ECConferenceInfo conference(String json);

        ECConferenceInfo joinInfo(String json);

        List<ECConferenceInfo> conferences(String json);

        List<ECConferenceMemberInfo> members(String json);

        List<ECConfAbstract> abstracts(String json);

        List<ECConfRecordFile> records(String json);

        List<ECConfSummary> summaries(String json);

        ECConferenceAppSettingInfo appSetting(String json);
    }

    private static volatile Parser sParser;

    private ConferenceResults() {
    }

    public static void setParser(Parser parser) {
        sParser = parser;
    }

    public static ECError error(int code) {
        return ECSDKUtils.buildError(code);
    }

    public static ECError error(int code, String message) {
        return ECSDKUtils.buildError(code, message);
    }

    public static ECConferenceInfo conference(String json) {
        Parser p = sParser;
        return p == null ? null : p.conference(json);
    }

    public static ECConferenceInfo joinInfo(String json) {
        Parser p = sParser;
        return p == null ? null : p.joinInfo(json);
    }

    public static List<ECConferenceInfo> conferences(String json) {
        Parser p = sParser;
        return p == null ? null : p.conferences(json);
    }

    public static List<ECConferenceMemberInfo> members(String json) {
        Parser p = sParser;
        return p == null ? null : p.members(json);
    }

    public static List<ECConfAbstract> abstracts(String json) {
        Parser p = sParser;
        return p == null ? null : p.abstracts(json);
    }

    public static List<ECConfRecordFile> records(String json) {
        Parser p = sParser;
        return p == null ? null : p.records(json);
    }

    public static List<ECConfSummary> summaries(String json) {
        Parser p = sParser;
        return p == null ? null : p.summaries(json);
    }

    public static ECConferenceAppSettingInfo appSetting(String json) {
        Parser p = sParser;
        return p == null ? null : p.appSetting(json);
    }
}
