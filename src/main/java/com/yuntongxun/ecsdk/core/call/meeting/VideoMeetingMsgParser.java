/*
 * Turns pushed video-meeting notifications, given as a numeric kind plus a JSON text, into typed
 * ECVideoMeetingMsg objects. parseMeetingMsg picks a private parser by the kind, and each parser
 * builds an empty message, lets parseBaseMsg or parseBaseScreenMsg from the base class fill the
 * common fields, then copies the optional keys it knows. Member ids go through
 * CallHelper.filterMobileNumber, which gives the stored number and the mobile flag. For join,
 * exit, dismiss and remove, the result is also passed to isWhetherMeeting, with the
 * MEETING_MULTI_VIDEO type. Any JSONException ends the parse with a logged error and a null
 * result.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingDeleteMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingExitMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingJoinMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMemberForbidOpt;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingRejectMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingRemoveMemberMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingScreenPubMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingScreenStopPubMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingSwitchMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingTransformMemberMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingVideoFrameActionMsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own beyond what the base class keeps from the processor given to the
 * constructor, so release has nothing to free.
 */
public class VideoMeetingMsgParser extends BaseMeetingParser implements IMeetingMsgParser<ECVideoMeetingMsg> {

    private static final String TAG = ECLogger.getLogger(VideoMeetingMsgParser.class);

    public VideoMeetingMsgParser(MeetingMessageProcessor meetingMessageProcessor) {
        super(meetingMessageProcessor);
    }

    @Override
    public ECVideoMeetingMsg parseMeetingMsg(int var, String content) {
        if(isMsgNullOrNil(content)) {
            return null;
        }

        try {
            if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_CONFERENCE_JOIN) {
                ECVideoMeetingJoinMsg joinMsg = parserJoinMsg(content);
                if(null != joinMsg) {
                    // The base-class notice is skipped when the joining member is the local user,
                    // so only other members' joins reach isWhetherMeeting. The check reads element
                    // 0, which parserJoinMsg fills only when the JSON has a "who" key.
                    if(!UserAgent.getUserid().equals(joinMsg.getWhos()[0])) {
                        isWhetherMeeting("meeting_join", joinMsg.getWhos()[0], joinMsg.getMeetingNo(),
                                ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO);
                    }
                }
                return joinMsg;
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_CONFERENCE_EXIT) {
                ECVideoMeetingExitMsg exitMsg = parserExitMsg(content);
                if(null != exitMsg) {
                    // As with join, an exit by the local user id is not forwarded; only other
                    // members' exits reach isWhetherMeeting.
                    if(!UserAgent.getUserid().equals(exitMsg.getWhos()[0])) {
                        isWhetherMeeting("meeting_exit", exitMsg.getWhos()[0], exitMsg.getMeetingNo(),
                                ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO);
                    }
                }

                return exitMsg;
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_CONFERENCE_DISMISS) {
                ECVideoMeetingDeleteMsg deleteMsg = parserMeetingOverMsg(content);
                if(null != deleteMsg) {
                    // A dismissal concerns the whole meeting, so null is passed where the other
                    // branches pass a member id.
                    isWhetherMeeting("meeting_over", null, deleteMsg.getMeetingNo(),
                            ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO);
                }

                return deleteMsg;
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_CONFERENCE_REMOVE_MEMBER) {
                ECVideoMeetingRemoveMemberMsg removeMemberMsg = parserRemoveMemberMsg(content);
                // Removals of members flagged as mobile by filterMobileNumber are returned to the
                // caller but not forwarded to isWhetherMeeting.
                if(null != removeMemberMsg && !removeMemberMsg.isMobile()) {
                    isWhetherMeeting("meeting_remove", removeMemberMsg.getWho(), removeMemberMsg.getMeetingNo(),
                            ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO);
                }

                return removeMemberMsg;
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_FRAME_PUBLISH ||
                    (var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_FRAME_UN_PUBLISH)) {

                return parserVideoFrameActionMsg(content);
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_REJECT_INVITE) {
                return parserRejectInviteMsg(content);
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_TRANSFORM_MEMBER_STATE) {
                return parserTransformMemberMsg(content);
            } else if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_SPEAK_OPT) {
                return parseMeetingMemberOptMsg(content);
            }

            // These two screen-sharing kinds sit after the else-if chain. They are reached only
            // when none of the branches above matched, since every earlier branch returns.
            if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_TRANSFORM_MEMBER_SCREEN_PUBLISH) {
                return parsePublishMsg(content);
            }

            if(var == MeetingMessageProcessor.VideoMeetingPushVar.VAR_VIDEO_TRANSFORM_MEMBER_SCREEN_UNPUBLISH) {
                return parseUnPublishMsg(content);
            }

        } catch(JSONException tr) {
            ECLogger.printErrStackTrace(TAG, tr, "get JSONException");
        }

        return null;
    }

    /**
     * Reads a member's speaking or forbid change: the filtered member id, the forbid options built
     * by getForbidOptions from the whole root, and the raw data state and source strings. A
     * missing key leaves the field unset rather than failing.
     */
    private ECVideoMeetingMemberForbidOpt parseMeetingMemberOptMsg(String content) throws JSONException {
        if(isMsgNullOrNil(content)) {
            return null;
        }

        ECVideoMeetingMemberForbidOpt memberOptMsg = new ECVideoMeetingMemberForbidOpt();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(memberOptMsg, root);

        // The filtered number, not the raw "who" text, is stored as the member; the mobile flag
        // from the same filter travels with it.
        if(root.has("who")) {
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            memberOptMsg.setMember(filter.number);
            memberOptMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("forbid")) {
            memberOptMsg.setForbid(getForbidOptions(root));
        }


        if(root.has("datastate")) {
            String str = root.getString("datastate");
            memberOptMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            memberOptMsg.setDataSource(str);
        }
        return memberOptMsg;
    }

    /**
     * 同意共享屏幕
     *
     * @param content
     * @return
     * @throws JSONException
     */
    private ECVideoMeetingScreenPubMsg parsePublishMsg(String content) throws JSONException {
        ECVideoMeetingScreenPubMsg publishMsg = new ECVideoMeetingScreenPubMsg();
        JSONObject root = new JSONObject(content);
        // Screen messages use parseBaseScreenMsg rather than parseBaseMsg for their common fields.
        parseBaseScreenMsg(publishMsg, root);

        if(root.has("who")) {
            String[] whos = new String[1];
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            whos[0] = filter.number;
            publishMsg.setWho(whos);
            publishMsg.setIsMobile(filter.isMobile);
        }

        // Lower-casing an already lower-case literal leaves the key "datasource", the same key
        // read again below.
        String key = "datasource".toLowerCase();
        if(root.has(key)) {
            String str = root.getString(key);
            if(!ECSDKUtils.isNullOrNil(str)) {
                // Splits the source on ":" into host and port. For "host:5000", the ip becomes
                // "host" and the port is read from "5000"; for "host" alone only the ip is set,
                // and the port keeps whatever the message already held.
                String[] tmp = ECSDKUtils.split(str, ":");
                if(tmp != null) {
                    if(tmp.length > 0) {
                        publishMsg.setIp(tmp[0]);
                    }

                    if(tmp.length > 1) {
                        // ECSDKUtils.getInt is given 0 alongside the port text, so a non-numeric
                        // port is not read through Integer.parseInt directly.
                        publishMsg.setPort(ECSDKUtils.getInt(tmp[1], 0));
                    }
                }
            }
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            publishMsg.setDataState(str);
        }

        // The same "datasource" string is also kept whole, so callers get both the split host and
        // port and the raw value.
        if(root.has("datasource")) {
            String str = root.getString("datasource");
            publishMsg.setDataSource(str);
        }
        return publishMsg;
    }

    /**
     * 取消共享
     *
     * @param content
     * @return
     * @throws JSONException
     */
    private ECVideoMeetingScreenStopPubMsg parseUnPublishMsg(String content) throws JSONException {
        // Mirrors parsePublishMsg for stopping a share, but reads no source address and no data
        // source, only the member and data state.
        ECVideoMeetingScreenStopPubMsg stopPubMsg = new ECVideoMeetingScreenStopPubMsg();
        JSONObject root = new JSONObject(content);
        parseBaseScreenMsg(stopPubMsg, root);

        if(root.has("who")) {
            // The single member is wrapped in a one-element array because the message stores its
            // members as an array.
            String[] whos = new String[1];
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            whos[0] = filter.number;
            stopPubMsg.setWho(whos);
            stopPubMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            stopPubMsg.setDataState(str);
        }
        return stopPubMsg;
    }

    /**
     * Builds an exit notice whose member list has at most one entry, taken from "who" after mobile
     * filtering; data state and source are copied as given.
     */
    private ECVideoMeetingExitMsg parserExitMsg(String content) throws JSONException {
        ECVideoMeetingExitMsg exitMsg = new ECVideoMeetingExitMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(exitMsg, root);

        if(root.has("who")) {
            String[] whos = new String[1];
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            whos[0] = filter.number;
            exitMsg.setWhos(whos);
            exitMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            exitMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            exitMsg.setDataSource(str);
        }
        return exitMsg;
    }

    /**
     * Builds a join notice: the joining member, whether that member is publishing video, the video
     * crypto type and key, the video host and port, the inviter and the data fields. Every key is
     * optional.
     */
    private ECVideoMeetingJoinMsg parserJoinMsg(String content) throws JSONException {
        ECVideoMeetingJoinMsg joinMsg = new ECVideoMeetingJoinMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(joinMsg, root);

        if(root.has("who")) {
            String[] whos = new String[1];
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            whos[0] = filter.number;
            joinMsg.setWhos(whos);
            joinMsg.setIsMobile(filter.isMobile);
        }

        // "videoState".toLowerCase() gives "videostate", so only the lower-case key is looked up;
        // a JSON key spelled "videoState" would not match.
        String key = "videoState".toLowerCase();
        if(root.has(key)) {
            String str = root.getString(key);
            // Only the exact string "1" counts as publishing; "0", "true" or an empty value all
            // give false.
            joinMsg.setIsPublish("1".equals(str));
        }

        if(root.has("crypto")) {
            String str = root.getString("crypto");
            joinMsg.setVideoCryptoType(str);
        }

        if(root.has("cryptokey")) {
            String str = root.getString("cryptokey");
            joinMsg.setVideoCryptoKey(str);
        }

        // As above, the looked-up key is "videosource". Its "host:port" value is split the same
        // way as a screen source, and an empty value is skipped before splitting.
        key = "videoSource".toLowerCase();
        if(root.has(key)) {
            String str = root.getString(key);
            if(!ECSDKUtils.isNullOrNil(str)) {
                String[] tmp = ECSDKUtils.split(str, ":");
                if(tmp != null) {
                    if(tmp.length > 0) {
                        joinMsg.setIp(tmp[0]);
                    }

                    if(tmp.length > 1) {
                        joinMsg.setPort(ECSDKUtils.getInt(tmp[1], 0));
                    }
                }
            }
        }

        if(root.has("inviter")) {
            String str = root.getString("inviter");
            joinMsg.setInviter(str);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            joinMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            joinMsg.setDataSource(str);
        }

        return joinMsg;
    }

    /**
     * A dismissal carries no member, so only the base fields and the data state and source are
     * read.
     */
    private ECVideoMeetingDeleteMsg parserMeetingOverMsg(String content) throws JSONException {
        ECVideoMeetingDeleteMsg deleteMsg = new ECVideoMeetingDeleteMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(deleteMsg, root);

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            deleteMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            deleteMsg.setDataSource(str);
        }
        return deleteMsg;
    }

    /**
     * Builds an invite-rejection notice: the rejecting member, a numeric code and the data fields.
     * The code comes from a second JSON object held as a string under "custom".
     */
    private ECVideoMeetingMsg parserRejectInviteMsg(String content) throws JSONException {
        ECVideoMeetingRejectMsg rejectMsg = new ECVideoMeetingRejectMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(rejectMsg, root);

        if(root.has("who")) {
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            rejectMsg.setWho(filter.number);
            rejectMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("custom")) {
            String str = root.getString("custom");
            // An empty "custom" string is skipped, so the code keeps its default; any other text
            // must itself be valid JSON, or the whole parse returns null.
            if(!TextUtils.isEmpty(str)) {
                JSONObject tmp = new JSONObject(str);
                // "cause" wins over "errorCode" when both are present; for
                // {"cause":1,"errorCode":2} the code is 1. A non-numeric value makes getInt throw
                // JSONException, which again nulls the whole result.
                if(tmp.has("cause")) {
                    rejectMsg.code = tmp.getInt("cause");
                } else if(tmp.has("errorCode")) {
                    rejectMsg.code = tmp.getInt("errorCode");
                }
            }

        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            rejectMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            rejectMsg.setDataSource(str);
        }

        return rejectMsg;
    }

    /**
     * Builds a member-removal notice with a single member id (not an array), its mobile flag and
     * the data fields.
     */
    private ECVideoMeetingRemoveMemberMsg parserRemoveMemberMsg(String content) throws JSONException {
        ECVideoMeetingRemoveMemberMsg removeMemberMsg = new ECVideoMeetingRemoveMemberMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(removeMemberMsg, root);

        if(root.has("who")) {
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            removeMemberMsg.setWho(filter.number);
            removeMemberMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            removeMemberMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            removeMemberMsg.setDataSource(str);
        }
        return removeMemberMsg;
    }

    /**
     * Reads a switch notice with the same fields as a removal; no branch of parseMeetingMsg calls
     * it.
     */
    private ECVideoMeetingMsg parserSwitchMsg(String content) throws JSONException {
        ECVideoMeetingSwitchMsg switchMsg = new ECVideoMeetingSwitchMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(switchMsg, root);

        if(root.has("who")) {
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            switchMsg.setWho(filter.number);
            switchMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            switchMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            switchMsg.setDataSource(str);
        }
        return switchMsg;
    }

    /**
     * Builds a member role or type change notice. The raw "confRole", "userdate" and "mem_type"
     * strings are stored unparsed.
     */
    private ECVideoMeetingMsg parserTransformMemberMsg(String content) throws JSONException {
        if(isMsgNullOrNil(content)) {
            return null;
        }

        ECVideoMeetingTransformMemberMsg meetingMsg = new ECVideoMeetingTransformMemberMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(meetingMsg, root);

        if(root.has("who")) {
            // Here "who" is filtered only to learn whether the member is mobile; the filtered
            // number itself is not stored on this message.
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            meetingMsg.setIsMobile(filter.isMobile);
        }

        if(root.has("confRole")) {
            String str = root.getString("confRole");
            meetingMsg.setConfRole(str);
        }

        if(root.has("userdate")) {
            String str = root.getString("userdate");
            meetingMsg.setUserDate(str);
        }

        if(root.has("mem_type")) {
            String str = root.getString("mem_type");
            meetingMsg.setMemType(str);
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            meetingMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            meetingMsg.setDataSource(str);
        }
        return meetingMsg;
    }

    /**
     * Builds a video publish or unpublish notice for one member, with the publish flag, video host
     * and port, and the data fields.
     */
    private ECVideoMeetingVideoFrameActionMsg parserVideoFrameActionMsg(String content) throws JSONException {
        ECVideoMeetingVideoFrameActionMsg meetingMsg = new ECVideoMeetingVideoFrameActionMsg();
        JSONObject root = new JSONObject(content);
        parseBaseMsg(meetingMsg, root);

        if(root.has("who")) {
            CallHelper.MobileFilter filter = CallHelper.filterMobileNumber(root.getString("who"));
            meetingMsg.setMember(filter.number);
            meetingMsg.setIsMobile(filter.isMobile);
        }

        String key = "videoState".toLowerCase();
        if(root.has(key)) {
            String str = root.getString(key);
            // As in joins, only the string "1" marks the member as publishing; the same parser
            // serves both kinds, so the flag, not the kind, says which way the change went.
            meetingMsg.setIsPublish("1".equals(str));
        }

        key = "videoSource".toLowerCase();
        if(root.has(key)) {
            String str = root.getString(key);
            // Unlike the join parser, the source string is split without first checking for empty
            // text; a null array from split is still guarded.
            String[] tmp = ECSDKUtils.split(str, ":");
            if(tmp != null) {
                if(tmp.length > 0) {
                    meetingMsg.setIp(tmp[0]);
                }

                if(tmp.length > 1) {
                    meetingMsg.setPort(ECSDKUtils.getInt(tmp[1], 0));
                }
            }
        }

        if(root.has("datastate")) {
            String str = root.getString("datastate");
            meetingMsg.setDataState(str);
        }

        if(root.has("datasource")) {
            String str = root.getString("datasource");
            meetingMsg.setDataSource(str);
        }
        return meetingMsg;
    }

    @Override
    public void release() {

    }
}
