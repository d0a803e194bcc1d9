/*
 * Keeps the state of the one active conference and wraps the conference SDK calls that read or
 * change it. That state lives on a single shared instance and is read by almost every static
 * method: the meeting number, the member list, the lock, share, live and raise-hands flags, and
 * the UI stub. Entering a meeting goes through a query whose listener does the join. Creating a
 * meeting builds the SDK info and a members JSON. Server state bitmasks are turned into per-field
 * 0/1 values with UI notices. Media and invite calls turn local members into SDK member infos
 * first.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceVideoInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import support.EcCapacity;
import app.core.StringCallback2;
import app.core.AppContextHolder;
import support.ToastUtil;
import app.core.DensityUtils;
import support.StringUtils2;
import app.core.ConfCommonBean;
import app.core.ConferenceUtils;
import support.WbssShareStateListener;
import app.core.ConferenceManager;
import app.core.DeleteConferenceListener;
import app.core.AppConfig3;
import app.core.ConferenceJoinListener3;
import app.core.AppLog;
import app.core.HardwareActionSheetListener;
import support.ConferenceEvent;
import app.core.DateUtil;
import app.core.ConfApiPaths;
import app.core.MeetingLog;
import app.core.BackwardSupportUtil;
import app.core.ConfUiStub;
import app.core.ConferenceCommonCallback;
import app.core.ConferenceInfoCallback;
import app.core.AppDataParser;
import app.core.Logger6;
import app.core.ActionResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局会议业务逻辑类，负责与服务器交互
 */
public class ConferenceService {

    private static EcCapacity ecCapacity;

    /**
     * The shared instance that the static methods dereference. Only goToConfMeetingPage and
     * addMembers check it for null, so it must be set before any other method is called. Lint's
     * static-field-leak warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;
    /**
     * 当前会议模式
     */
    private static int confMode;
    /**
     * 自动结束
     */
    private static int autoClose = 0;
    /**
     * 主持人
     */
    private static String moderator = null;

    /**
     * 聊天组Id
     */
    public String chatGroupId;
    /**
     * The conference id sent with every SDK call here. A value starting with "0" makes
     * getSelfMember start in voice mode with video closed, and makes refreshMediaState skip its
     * update.
     */
    public String mMeetingNo;
    public StringCallback2 membersActionListener;

    /**当前会议画面详细展示模式
     */
    public int mediaType = 1;

    /**
     * 互动直播状态
     */
    public int confLiveState;
    /**
     * 会议锁定状态
     */
    public int lockState;
    /**
     * 共享权限状态，允许/禁止
     */
    public int wbShareState;//是否加锁
    /**
     * 共享状态
     */
    public int wbSharingState;
    /**
     * 共享资源操作锁定状态
     */
    public int wbOperateState;
    /**
     * 画面共享状态
     */
    public int screenSharingState;
    /**
     * 当前会议成员列表，包括本人
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<>();
    /**
     * 会议界面回调
     */
    public ConfUiStub mUIStub;

    /**
     * pc客户端共享者
     */
    public static String pcShareId;
    /**
     * pc客户端共享者设备类型
     */
    public static ECDeviceType pcShareType;
    /**
     * 是否允许举手
     */
    public boolean canRaiseHands = false;
    /**
     * Created lazily by getSelfMember and kept at index 0 of mMembers. It is never rebuilt
     * afterwards, so settings taken from the first call stay in place.
     */
    private NetMeetingMember self = null;
    public WbssShareStateListener wbssShareStateListener;
    /**
     * Overwritten from the auto-live URL info each time a create-conference callback arrives,
     * whether the create succeeded or failed.
     */
    public String playerUrls;

    /**
     * 进入会议页面，已在其他会议中时提示稍后加入
     */
    public static synchronized void goToConfMeetingPage(int joinState, int joinType, String queryConfTag, String liveUrl,
                                                        ActionResultCallback callback, boolean enterDirectly, boolean requestSelf,
                                                        String... extras) {
        // Nothing happens unless an instance exists and a tag is given. No callback is fired in
        // that case.
        if (instance != null && !BackwardSupportUtil.isEmpty(queryConfTag)) {
            // Entering the same meeting number again is allowed. Entering a different one while a
            // conference is active only shows a toast.
            if (isInConference() && !queryConfTag.equals(peekInstance().mMeetingNo)) {
                ToastUtil.showToast(AppContextHolder.getLocalizedContext().getString(R.string.yhc_there_are_ongoing_meetings_please_join_later), 0);
                return;
            }
            Logger6.logDebugTagged("ConferenceService", "goToConfMeetingPagemeetingno is " + queryConfTag);
            Logger6.logDebugTagged("ConferenceService", "goToConfMeetingPagejoinState " + joinState);
            // The tag is stored on the shared instance before the asynchronous query starts, and
            // the join listener carries every argument so the join can continue in the query
            // callback.
            instance.queryConfTag = queryConfTag;
            queryConference(queryConfTag, new ConferenceJoinListener3(joinState, joinType, queryConfTag, liveUrl, callback,
                    requestSelf, enterDirectly, extras));
        }
    }

    /**
     * 创建会议模版,创建会议
     *
     * @param phoneNumArray 创建会议的成员
     * @param confName      会议名
     * @param confroomid    房间id
     * @param duration      时长
     * @param conftype      会议类型
     * @param confbuilder   会议配置
     * @param listener      创建的会议简要信息
     */
    public static void createReservedConference(List<YHCConfMember> phoneNumArray, String confName,
                                                String confroomid, long reservedTime, int conftype, int duration,
                                                YHCConfInfo confbuilder, String confpw, ConferenceInfoCallback listener) {
        // With no SDK conference manager, the listener gets code 816002 with null info and nothing
        // is sent.
        if (EcCapacity.getConferenceManager() == null) {
            if (listener != null) listener.onConferenceInfo(816002, null);
            return;
        }
        // A null member list becomes an empty list, so addSelfMember always gets a list and the
        // members JSON is never null below.
        if (phoneNumArray == null) {
            phoneNumArray = new ArrayList<>();
        }
        addSelfMember(phoneNumArray);

        JSONObject jsonObject = buildMembersJson(phoneNumArray);
        // The type code decides two things: 20 enables auto-live, and 18 leaves out the app-data
        // JSON.
        int type = ConferenceManager.getInstance().toConfTypeCode(confbuilder.getConfType());

        ECConferenceEnums.ECConferenceAutoLive isAutoLive;

        if (type == 20) {
            isAutoLive = ECConferenceEnums.ECConferenceAutoLive.KAutoLiveEnable;
        } else {
            isAutoLive = ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable;
        }
        ECConferenceInfo ecConferenceInfo = createConferenceInfo(confName, null, duration,
                confbuilder.getConfTopics(), isAutoLive);
        // Reserved conferences are always sent as temporary type with reservation enabled. A null
        // or empty password or room id becomes "".
        ecConferenceInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        ecConferenceInfo.setReserveEnable(1);
        ecConferenceInfo.setPassword(StringUtils2.isEmpty(confpw) ? "" : confpw);

        // reservedTime is epoch milliseconds and is formatted in the device's default time zone as
        // "yyyy-MM-dd HH:mm:ss".
        String startTime = DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(reservedTime));
        ecConferenceInfo.setConfRoomId(StringUtils2.isEmpty(confroomid) ? "" : confroomid);
        if (!StringUtils2.isEmpty(confroomid)) {
            String wbssIp = AppConfig3.WBSS_IP;
        }

        // The maximum member count is set only when it is positive. Zero or a negative value
        // leaves the info's own value.
        if (confbuilder.getMaxMember() > 0) {
            ecConferenceInfo.setMaxMember(confbuilder.getMaxMember());
        }


        ecConferenceInfo.setConfRoomType(confbuilder.getConfRoomType());// 房间类型
        // Room type 3 selects the entity content type and, below, an isGencodeAllow of 2. Every
        // other room type gets the common content type and 1.
        ecConferenceInfo.setContentType(confbuilder.getConfRoomType() == 3 ? ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity :
                ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon);
        int isGencodeAllow = 1;
        isGencodeAllow = confbuilder.getConfRoomType() == 3 ? 2 : 1;
        if (type != 18) {
            String json = buildConfJson(duration, type, confbuilder);
            ecConferenceInfo.setAppData(json);
        }

        // The mode, auto-close and moderator values come from the static fields. The media type is
        // 105 when hand-raising to speak is configured, and otherwise it is the instance's
        // mediaType, which starts at 1.
        EcCapacity.getConferenceManager().createConference(ecConferenceInfo, confMode, autoClose, moderator, startTime,
                jsonObject != null ? jsonObject.toString() : "", conftype, isGencodeAllow,
                0, 3, 10, confbuilder.isPutHandsSpeaking() ? 105 : instance.mediaType, 1,
                new ECConferenceManager.OnCreateConferenceListener() {
                    @Override
                    public void onCreateConference(ECError ecError, ECConferenceInfo ecConferenceInfo) {
                        // The caller's listener runs before playerUrls is parsed. A 200 code only
                        // adds a detail log line.
                        if (listener != null) {
                            listener.onConferenceInfo(ecError.errorCode, ecConferenceInfo);
                        }
                        getInstance().playerUrls = AppDataParser.parseLiveUrl(ecConferenceInfo.getAutoLiveUrlInfo());
                        if (ecError.errorCode == 200) {
                            Logger6.logDebugTagged("ConferenceService", ecError.toString() + "   " + ecConferenceInfo.getConfName() + "  " + ecConferenceInfo.getConferenceId()
                                    + "  starttime " + ecConferenceInfo.getReserveStartTime() + " duration " + ecConferenceInfo.getDuration());
                        }
                    }
                });
    }

    /**
     * 判断状态位中是否包含指定标志
     */
    public static boolean hasFlag(int state, int flag) {
        // Tests whether any bit of flag is set in state. For example, state 6 (binary 110) gives 6
        // & 4 = 4, so it is true, while 6 & 8 = 0, so it is false.
        boolean contains = (state & flag) > 0;
        AppLog.log("ConferenceService与运算 大于0:" + contains);
        return contains;
    }

    /**
     * 根据会议加入状态刷新本地媒体状态
     */
    public static void refreshMediaState(boolean isOpen) {
        String wbssIp = AppConfig3.WBSS_IP;
        // Bits 4 and 64 of the instance's joinState are read here and passed to updateMediaState
        // with the 64 result first.
        boolean flag4 = hasFlag(instance.joinState, 4);
        boolean flag64 = hasFlag(instance.joinState, 64);
        // No update is made while the meeting number is empty or starts with "0".
        if (!StringUtils2.isEmpty(instance.mMeetingNo) && !instance.mMeetingNo.startsWith("0")) {
            updateMediaState(flag64, flag4, isOpen);
        }
    }

    public static void resetMemberVideo(View view, NetMeetingMember member) {
        AppLog.log("ConferenceService哒哒哒哒   resetMemberVideoSSRC 执行");
        if (view == null) {
            Logger6.logDebugTagged("ConferenceService", " resetMemberVideoSSRC view is null ");
            return;
        }
        // The self member is never re-subscribed. The comparison calls getSelfMember, which
        // creates the self member if it does not exist yet.
        if (EcCapacity.getConferenceManager() != null && !member.equals(getSelfMember())) {
            // The size is chosen against half the default screen width plus 50dp. For example, a
            // 1080px screen at density 3 gives 540 + 150 = 690, so a 600px-wide view gets SMALL
            // and a 700px-wide view gets BIG.
            if (view.getWidth() < (instance.defaultScreenWidth / 2) + DensityUtils.dp2px(50.0F)) {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.SMALL);
            } else {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.BIG);
            }

            ECConferenceVideoInfo videoInfo = new ECConferenceVideoInfo();
            videoInfo.setConferenceId(instance.mMeetingNo);
            videoInfo.setView(view);
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);
            // BIG sets only multiple to 50. SMALL sets divisor 20 and multiple 1.
            if (member.getVideoSize() == NetMeetingMember.VIDEO_SIZE.BIG) {
                videoInfo.multiple = 50;
            } else {
                videoInfo.divisor = 20;
                videoInfo.multiple = 1;
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(member.getAccountId());
            accountInfo.setDeviceType(member.getDeviceType());
            videoInfo.setMember(accountInfo);
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);

            // A view that has not been laid out yet reports zero size, so the SDK gets a 390x660
            // default instead.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                videoInfo.defaultWidth = 390;
                videoInfo.defaultHeight = 660;
            }

            int resetMemberVideoSSRC = EcCapacity.getConferenceManager().resetMemberVideoSSRC(videoInfo);
            // A 0 result counts as a frame change right away. Result 171558 falls back to
            // requestMemberVideoFrame, and that call's result replaces the value that is logged.
            if (resetMemberVideoSSRC == 0) {
                onMemberVideoFrameChanged(member, true);
            } else if (resetMemberVideoSSRC == 171558) {
                resetMemberVideoSSRC = requestMemberVideoFrame(member, view, false, false);
            }
            Logger6.logDebugTagged("ConferenceService", resetMemberVideoSSRC + "  resetMemberVideoSSRC" + member.getName() + " account width is " + DensityUtils.px2dp(AppContextHolder.getContext(), view.getWidth()) + " height is " + DensityUtils.px2dp(AppContextHolder.getContext(), view.getHeight()));
        }
    }

    /**
     * 根据会议状态位更新锁定、共享、直播及举手状态
     *
     * @param state  会议状态位
     * @param notify 是否提示
     */
    public static void updateConfState(int state, boolean notify) {
        // Negative states are ignored entirely. Each bit is compared with the stored field, and
        // most notices fire only when the value changes. For example, 258 (256 + 2) locks the
        // conference if it was unlocked, clears the share lock, screen sharing and operate lock,
        // sets wbSharingState and confLiveState to 0, and turns raise-hands off.
        if (state >= 0) {
            // Bit 2 drives lockState. A toast and a meeting-log entry are added only when it goes
            // 0 to 1 or 1 to 0.
            if (hasFlag(state, 2)) {
                if (instance.lockState == 0) {
                    instance.lockState = 1;
                    ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_open_lock));
                    instance.mUIStub.addMeetingLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_locked)));
                }
            } else if (instance.lockState == 1) {
                ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_close_lock));
                instance.mUIStub.addMeetingLog(new MeetingLog(instance.chatGroupId,
                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_unlocked)));
                instance.lockState = 0;
            }
            // Bit 4 drives wbShareState. Notices appear only when notify is true: non-moderators
            // get the listener's onShareLocked, and moderators get a toast. The log entry is added
            // on every change, even when notify is false.
            if (hasFlag(state, 4)) {
                if (instance.wbShareState == 0) {
                    instance.wbShareState = 1;
                    if (notify && !isSelfModerator()) {
                        WbssShareStateListener shareStateListener = instance.wbssShareStateListener;
                        if (shareStateListener != null) {
                            shareStateListener.onShareLocked();
                        }
                    } else if (notify && isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_share_lock));
                    }
                    instance.mUIStub.addMeetingLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_share_locked)));
                }
            } else {
                if (instance.wbShareState == 1) {
                    instance.wbShareState = 0;
                    if (notify && !isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_close_share_lock));
                    } else if (notify && isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_share_lock));
                    }
                    instance.mUIStub.addMeetingLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_share_unlocked)));
                }
            }
            // Bit 32 drives screenSharingState. Only the change from 1 to 0 sends the
            // stop-screen-share event to the UI stub.
            if (hasFlag(state, 32)) {
                if (instance.screenSharingState == 0) {
                    instance.screenSharingState = 1;
                }
            } else {
                if (instance.screenSharingState == 1) {
                    instance.screenSharingState = 0;
                    instance.mUIStub.onConferenceEvent(ConferenceEvent.VAR_STOP_SCREEN_SHARE);
                }
            }
            // Bit 8 drives wbOperateState, and each change sends a lock or unlock broadcast.
            if (hasFlag(state, 8)) {
                if (instance.wbOperateState == 0) {
                    instance.wbOperateState = 1;
                    AppContextHolder.sendBroadcast("com.yuntongxun.action.intent.wbss_operate_lock");
                }
            } else {
                if (instance.wbOperateState == 1) {
                    instance.wbOperateState = 0;
                    AppContextHolder.sendBroadcast("com.yuntongxun.action.intent.wbss_operate_unlock");
                }
            }
            // Bits 16 and 128 are copied on every call without any notice.
            if (hasFlag(state, 16)) {
                instance.wbSharingState = 1;
            } else {
                instance.wbSharingState = 0;
            }
            if (hasFlag(state, 128)) {
                instance.confLiveState = 1;
            } else {
                instance.confLiveState = 0;
            }
            // A set bit 256 turns raise-hands off and reports 7 to the UI. A clear bit turns it
            // back on and reports 6. Each report happens only on a change.
            if (hasFlag(state, 256)) {
                if (instance.canRaiseHands) {
                    instance.canRaiseHands = false;
                    ConfUiStub uiStub = instance.mUIStub;
                    if (uiStub != null) {
                        uiStub.onRaiseHandsChanged(7);
                    }
                    StringCallback2 actionListener = instance.membersActionListener;
                    return;
                }
            } else {
                if (!instance.canRaiseHands) {
                    instance.canRaiseHands = true;
                    ConfUiStub uiStub = instance.mUIStub;
                    if (uiStub != null) {
                        uiStub.onRaiseHandsChanged(6);
                    }
                    StringCallback2 actionListener = instance.membersActionListener;
                }
            }
        }
    }

    /**
     * 恢复会议录制
     */
    public static void resumeRecord(HardwareActionSheetListener callback) {
        // With no SDK conference manager the callback gets 400 at once and no request is sent.
        if (EcCapacity.getConferenceManager() == null) {
            callback.onActionResult(400);
            return;
        }
        ConfCommonBean bean = new ConfCommonBean();
        bean.setConfId(instance.mMeetingNo);
        // The body carries the current meeting number plus the bean's default values. It is posted
        // to the record-resume path, and the common callback with tag 0 passes the result on to
        // the caller's callback.
        bean.setDefaults();
        String body = ConferenceUtils.toJson(bean);
        String path = ConfApiPaths.RECORD_RESUME;
        ConferenceCommonCallback requestCallback = new ConferenceCommonCallback(0, callback);
        EcCapacity.postRequest(path, body, requestCallback);
    }

    /**
     * 延长会议时长
     */
    public static void extendDuration(int minutes, ECConferenceManager.OnExtendDurationInConferenceListener listener) {
        // With no SDK conference manager, a made-up ECError with code 400 and null info goes to
        // the listener.
        if (EcCapacity.getConferenceManager() == null) {
            ECError error = new ECError();
            error.errorCode = 400;
            listener.onExtendDurationInConference(error, null);
            return;
        }
        EcCapacity.getConferenceManager().extendDurationInConference(instance.mMeetingNo, minutes, minutes, listener);
    }

    /**
     * 组装会议成员的json
     */
    public static JSONObject buildMembersJson(List<YHCConfMember> list) {
        // A null list gives null. An empty list gives {"members":[]}.
        if (list == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        int i = 0;
        try {
            for (; i < list.size(); i++) {
                JSONObject item = new JSONObject();
                YHCConfMember member = list.get(i);
                // App accounts are sent by account with idType 2. Other members are sent by phone
                // number with idType 1.
                boolean isApp = ConferenceUtils.isAppAccount(member);
                item.put("memberId", isApp ? member.getAccount() : member.getPhoneNumber());
                item.put("idType", isApp ? 2 : 1);
                // A blank name falls back to a display name looked up from that same id. An app
                // account that also has a phone number sends it as well.
                item.put("userName",
                        !StringUtils2.isEmpty(member.getName()) ? member.getName()
                                : ConferenceUtils.getDisplayName(ConferenceManager.getInstance().ctx,
                                isApp ? member.getAccount() : member.getPhoneNumber(),
                                isApp ? member.getAccount() : member.getPhoneNumber(),
                                isApp ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM));
                if (isApp && member.hasPhoneNumber()) {
                    item.put("phoneNumber", member.getPhoneNumber());
                }
                array.put(item);
            }
            object.put("members", array);
            Logger6.logDebugTagged("ConferenceService", "json is " + object.toString());
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return object;
        }
    }

    /**初始构造自己的信息NetMeetingMember
     * @return
     */
    public synchronized static NetMeetingMember getSelfMember() {
        // Synchronized, so concurrent first calls cannot build two self members. The meeting
        // number current at that first call decides voice mode and whether video starts closed.
        if (instance.self == null) {
            instance.self = new NetMeetingMember();
            instance.self.setAccountId(AppMgr.getUserId());
            instance.self.type = NetMeetingMember.Type.IN;
            if (!StringUtils2.isEmpty(instance.mMeetingNo) && instance.mMeetingNo.startsWith("0")) {
                instance.self.setVoiceMode(true);
                instance.self.setVideoClosed(true);

            } else {
                instance.self.setVoiceMode(false);
                instance.self.setVideoClosed(false);

            }
            instance.self.setUserName(AppMgr.getUserName());
            Logger6.logDebugTagged("ConferenceService", "instance.mMembers add self meetingno is " + instance.mMeetingNo);

            // The self member is put at the head only if mMembers does not already hold an equal
            // member, which keeps the list free of a duplicate self.
            if (!instance.mMembers.contains(instance.self)) {
                instance.mMembers.add(0, instance.self);
            }

            // Screens of LARGE size class or bigger use device type code 11. All others, and a
            // missing context, use ANDROID_PHONE.
            Context context = AppContextHolder.getContext();
            boolean ista = false;
            if (context != null) {
                ista = (context.getResources()
                        .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            }
            if (ista) {//平板
                instance.self.setDeviceType(ConferenceUtils.toDeviceType(11));
            } else {
                instance.self.setDeviceType(ECDeviceType.ANDROID_PHONE);
            }
        }

        return instance.self;
    }



    /**
     * 对单个成员进行媒体控制
     */
    public static void controlMemberMedia(NetMeetingMember member, String confId, ECConferenceEnums.ECControlMediaAction action) {
        // Wraps one member for controlMedia with both muteState and the extra argument set to 0.
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(member);
        controlMedia(arrayList, confId, action, 0, 0);
    }


    /**
     * 设置成员是否可以说话
     *
     * @param canSpeak 是否可以说话
     */
    public static void setMemberSpeak(int muteState, boolean canSpeak) {

        // canSpeak false closes speaking and true opens it. Only the first selected member is
        // targeted.
        ECConferenceEnums.ECControlMediaAction action;
        if (!canSpeak) {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak;
        } else {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak;
        }

        if (getSelectedMembers().get(0) == null) {
            return;
        }
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add((NetMeetingMember) getSelectedMembers().get(0));

        // controlMedia's muteState gets 2, and the caller's muteState goes in the "other" slot.
        controlMedia(arrayList, instance.mMeetingNo, action, 2, muteState);
    }

    public static void controlMedia(List<NetMeetingMember> arrayList, String confId, ECConferenceEnums.ECControlMediaAction action, int muteState, int other) {
        // A missing SDK manager or an empty conference id returns without any callback.
        if (EcCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(confId)) {
            return;
        }
        final List<ECConferenceMemberInfo> members = new ArrayList<>();
        // Each member becomes an SDK member info through buildMemberInfo with a null second
        // argument. List order is kept.
        for (NetMeetingMember acc : arrayList) {
            ECConferenceMemberInfo middleMember = ConferenceService.buildMemberInfo(acc, null);
            members.add(middleMember);

        }
        // The result goes to onMediaControlResult together with the original muteState, the action
        // and the unconverted member list.
        EcCapacity.getConferenceManager().conferenceMediaControl(action, confId, muteState, other, members,
                given0 -> ConferenceService.onMediaControlResult(muteState, action, arrayList, given0));
    }

    /**
     * 音视频发布
     *
     * @param isVideo 是否只是发布视频
     */
    public static void setVideoPublish(boolean isVideo) {
        // false stops publishing, and true publishes video. It always targets the first selected
        // member, with muteState 2.
        ECConferenceEnums.ECControlMediaAction action;
        if (!isVideo) {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish;
        } else {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo;
        }
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add((NetMeetingMember) getSelectedMembers().get(0));
        controlMedia(arrayList, instance.mMeetingNo, action, 2, 0);
    }


    /**
     * 清空屏幕共享标志
     *
     * @param account
     */
    public static void clearScreenSharing(ECAccountInfo account) {
        // The screen-share state and the PC sharer id and type are cleared only when the given
        // account matches the current PC share member.
        NetMeetingMember selectedShareMember = getPcShareMember();

        if (selectedShareMember != null && selectedShareMember.equals(account)) {
            instance.screenSharingState = 0;
            pcShareId = null;
            pcShareType = null;

        }
    }



    /**
     * 邀请成员
     */
    public static void inviteMembers3(List<YHCConfMember> memberToList, String confId, ECConferenceManager.OnInviteMemberListener invitedListener) {
        // Empty or missing input returns without calling invitedListener.
        if (EcCapacity.getConferenceManager() == null || memberToList == null || memberToList.size() == 0 || BackwardSupportUtil.isEmpty(confId)) {
            return;
        }
        List<ECConferenceMemberInfo> memberlist = new ArrayList<>();
        for (YHCConfMember member : memberToList) {
            // Entries that are null, have no account, or are the logged-in account are skipped, so
            // the user never invites themself.
            if (member == null || StringUtils2.isEmpty(member.getAccount()) || member.getAccount().equals(AppMgr.getLoginAccount())) {
                continue;
            }
            ECConferenceMemberInfo conferenceMemberInfo = new ECConferenceMemberInfo();
            ECAccountInfo eAccountInfo = ConferenceService.getConfHostInfo(member);
            conferenceMemberInfo.setMember(eAccountInfo);
            conferenceMemberInfo.setAppData(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_invite_notice));
            conferenceMemberInfo.setUserName(member.getName());
            memberlist.add(conferenceMemberInfo);
        }
        // If every entry was filtered out, no SDK call is made and the listener is never called.
        if (!memberlist.isEmpty()) {
            EcCapacity.getConferenceManager().inviteMembers(memberlist, confId, 0, "", invitedListener);
        }
    }

    /**
     * 设置是否开启本地预览
     *
     * @param bool
     */
    public static void setLocalPreview(boolean bool) {
        // true starts preview on the RTC engine when one exists. false turns preview off through
        // setPreviewEnabled.
        if (bool) {
            if (EcCapacity.getMediaManager() != null && EcCapacity.getMediaManager().getV3RtcEngine() != null) {
                EcCapacity.getMediaManager().getV3RtcEngine().startPreview();
            }
        } else {
            EcCapacity.setPreviewEnabled(false);
        }
    }

    public static void addInvitedMember(NetMeetingMember bean) {

        // Video is marked open before the lookup. An existing member with the same account and
        // device is only re-marked INVITE, which avoids adding a duplicate.
        bean.setVideoClosed(false);
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(bean);
        NetMeetingMember member = findMember(bean.getAccountId(), bean.getDeviceType());
        if (member == null) {
            bean.type = NetMeetingMember.Type.INVITE;
            instance.mMembers.add(bean);
        } else {
            member.type = NetMeetingMember.Type.INVITE;
        }

        // The invitation is sent with the passed bean, not the existing member, using flag true.
        ConferenceService.inviteMembers2(ConferenceService.instance.mMeetingNo, arrayList, true);
    }

    /**
     * 解散会议
     */
    public static void disMeeting(String meetingNo, boolean closePage, ActionResultCallback callback) {
        Logger6.logDebugFormatted("ConferenceService", "disMeeting meetingNo:%s", meetingNo);
        // When the SDK and a meeting number are both present, the meeting is marked as exiting and
        // the server deletion runs. DeleteConferenceListener handles what happens after. Otherwise
        // local state is cleared at once.
        if (EcCapacity.getConferenceManager() != null && !BackwardSupportUtil.isEmpty(meetingNo)) {
            instance.isExitIng = true;
            // The info is built with duration -1 and auto-live disabled, and then only the
            // conference id is set.
            ECConferenceInfo info = createConferenceInfo(null, null, -1, null, ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
            info.setConferenceId(meetingNo);
            EcCapacity.getConferenceManager().deleteConference(info, new DeleteConferenceListener(meetingNo, closePage, callback));
            return;
        }
        instance.clearConference();
    }

    /**
     * 添加会议成员
     */
    public static void addMembers(ArrayList list) {
        // The local variable shadows the field. A missing instance or an empty list does nothing.
        ConferenceService instance = ConferenceService.instance;
        if (instance != null && list != null && list.size() != 0) {
            // The member list is recreated if it is null, then updated locally before the
            // invitation is sent with flag false.
            if (instance.mMembers == null) {
                instance.mMembers = new ArrayList<>();
            }
            updateMemberList(list);
            inviteMembers2(ConferenceService.instance.mMeetingNo, list, false);
        }
    }

    /**
     * 锁定或解锁会议
     */
    public static void lockConference(int lockState, ECConferenceManager.OnLockConferenceListener listener) {
        // An empty meeting number returns without calling the listener. A missing SDK manager
        // reports 400.
        if (StringUtils2.isEmpty(instance.mMeetingNo)) {
            return;
        }
        if (EcCapacity.getConferenceManager() == null) {
            ECError error = new ECError();
            error.errorCode = 400;
            listener.onLockConference(error);
            return;
        }
        EcCapacity.getConferenceManager().lockConference(instance.mMeetingNo, lockState, listener);
    }
}
