/*
 * Holds the state of the current conference in one static instance and forwards conference
 * operations to the manager obtained from the shared static ecCapacity. Most static helpers return
 * early, or report a fixed error code, when that manager is null, and fall back to the stored
 * mMeetingNo when no meeting number is given. The member list mMembers is the shared state.
 * findMember, getOnlineMembers and requestMembersVideo read it, removeLeftMembers prunes it
 * against a fresh server list, and handleMemberState updates each member's type and flags from a
 * state value. Changes are reported through mUIStub events and the MemberChangeListener, so
 * instance must be set before any of these are called.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import core.ExecutorHolder;
import app.core.ConfCmdSendCallback;
import core.ECCapacity;
import app.core.ConfMembersListener2;
import app.core.AppContextHolder;
import app.core.VoipSmallWindow2;
import core.ToastUtil;
import core.StringUtils2;
import app.core.ConferenceUtils;
import core.EmptyMembersListener;
import app.core.AppLog;
import app.core.ConfEventCodes;
import core.MemberChangeListener;
import app.core.MeetingLog;
import app.core.BackwardSupportUtil;
import app.core.ConfUiStub;
import app.core.ConferenceDetailListener;
import app.core.ConferenceInfoCallback;
import app.core.Logger6;
import app.core.ActionResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceService {

    /**
     * Static handle to the voip and conference managers; every SDK call goes through it, so it
     * must be set before any helper runs.
     */
    private static ECCapacity ecCapacity;

    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;

    /**
     * Group id passed to the MeetingLog that handleMemberState posts when a member joins.
     */
    public String chatGroupId;

    /**
     * Receives VAR_EXIT from removeLeftMembers and VAR_MEDIA_JOIN from handleMemberState, and is
     * skipped when null.
     */
    private MemberChangeListener listener;

    /**
     * When non-empty, getCallOrMeetingNo returns it in preference to mMeetingNo.
     */
    private String mCallId;

    /**
     * Local preview renderer owned here; releaseCaptureView releases it and clears the reference.
     */
    private ECTextureViewRenderer mCaptureView;

    /**
     * Default meeting number used when callers pass an empty one; sendConferenceCmd does nothing
     * while it is empty.
     */
    public String mMeetingNo;

    /**
     * UI sink for conference events and chat messages; most handlers check it for null first.
     */
    public ConfUiStub mUIStub;

    /**
     * Created lazily by getVoipSmallWindow.
     */
    public VoipSmallWindow2 mVoipSmallWindow;

    /**
     * Starts at -1 and is pushed to the small window on every getVoipSmallWindow call.
     */
    public long mDuration = -1L;

    /**
     * Live member list shared by the helpers below; getMembers hands out this same list, so
     * additions made there show up here.
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<>();

    /**
     * 查找会议成员信息
     * @param voip 成员账号
     * @param deviceType 设备类型，为空或未知时不比较
     * @return 找到的成员，否则为null
     */
    public static NetMeetingMember findMember(String voip, ECDeviceType deviceType) {
        // An empty account can never match, so the list is not scanned.
        if(StringUtils2.isEmpty(voip)) {
            return null;
        }

        List<NetMeetingMember> members = getMembers();
        if(members == null) {
            return null;
        }
        for(int i = 0; i < members.size(); i++) {
            final NetMeetingMember nmm = members.get(i);
            // Entries with no account id are skipped rather than compared, which keeps the equals
            // call below free of nulls.
            if(nmm == null || StringUtils2.isEmpty(nmm.getAccountId())) {
                continue;
            }

            // Entries carrying this marker display name are never returned, even when their
            // account matches.
            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(nmm.getDisplayName())) {
                continue;
            }

            if(nmm.getAccountId().equals(voip)) {

                // A null or UN_KNOW device type matches any device, so the first entry with that
                // account wins. With the account listed first on one device type and later on
                // another, passing null returns the first and passing the second type returns the
                // later one.
                if(deviceType == null || deviceType == ECDeviceType.UN_KNOW || deviceType == nmm.getDeviceType()) {
                    // Records the entry's position in the member list on the returned object,
                    // overwriting any earlier index.
                    nmm.setIndex(i);
                    return nmm;
                }
            }
        }

        return null;
    }

    public static void getConferenceDetail(final int type, String meetingNo, ConferenceDetailListener listener) {
        // With no manager the listener is never called, so callers get no result at all.
        if (ecCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(meetingNo)) {
            // An empty meeting number falls back to the stored mMeetingNo; this reads instance
            // directly.
            meetingNo = instance.mMeetingNo;
        }

        ecCapacity.
                getConferenceManager().
                getConference(type, meetingNo, listener);
    }

    /**
     * 设置会议主体<p>
     * 在允许的时机主动修改会议主题
     * @param conferenceId 邀请后的会议id
     * @param topics 会议主题
     * @param onReserResultListener 回调
     */
    public static void updateConferenceTopic(String conferenceId, List<String> topics, final ConferenceInfoCallback onReserResultListener) {
        if (ecCapacity.getConferenceManager() == null) {
            // With no manager the callback gets the fixed code 171139 and a null result at once.
            // This call has no null check, so the callback must be non-null here.
            onReserResultListener.onConferenceInfo(171139, null);
            return;
        }
        ECConferenceInfo conferenceInfo = new ECConferenceInfo();
        // Only the conference id and the first non-null topic are filled in; every other update
        // argument below is passed as -1 or an empty string.
        conferenceInfo.setMaxMember(-1);
        if (!BackwardSupportUtil.isEmpty(conferenceId)) {
            conferenceInfo.setConferenceId(conferenceId);
        }
        if (topics != null && topics.size() > 0) {
            // Only the first list entry is used, and any further topics are ignored.
            String topic = topics.get(0);
            if (topic != null) {
                conferenceInfo.setConfTopic(topic);
            }
        }

         ecCapacity.
                getConferenceManager().
                updateConference(conferenceInfo, -1, -1, "", "", "", -1, -1, -1, -1, -1, -1,
                        new ECConferenceManager.OnUpdateConferenceListener() {
                            @Override
                            public void onUpdateConference(ECError error) {
                                if (onReserResultListener != null) {
                                    // Passes the SDK error code through with a null info object;
                                    // nothing is called when the callback is null.
                                    onReserResultListener.onConferenceInfo(error.errorCode, null);
                                }
                            }
                        });
    }

    public static void sendConferenceCmd(String cmdType, ArrayList<NetMeetingMember> members) {
        // With no meeting number or no manager the command is dropped silently, and no callback
        // fires.
        if (StringUtils2.isEmpty(instance.mMeetingNo) || ecCapacity.getConferenceManager() == null) {
            return;
        }

        // The member list becomes a JSON payload with a dstMembers array, built by getCmdJson.
        final JSONObject cmdObj = getCmdJson(members);
        ecCapacity.
                getConferenceManager().
                confserenceSendCmd(instance.mMeetingNo,
                        false,
                        cmdObj.toString(),
                        cmdType, new ConfCmdSendCallback());
    }

    /**
     * Builds {"dstMembers":[...]} with one object per non-null member. When a JSONException
     * occurs, the partly built object is still returned, possibly without dstMembers.
     */
    private static JSONObject getCmdJson(List<NetMeetingMember> members) {
        final JSONObject cmdObj = new JSONObject();

        JSONArray dstMembersArray = new JSONArray();
        try {
            for (NetMeetingMember netMeetingMember : members) {
                if (netMeetingMember == null) {
                    continue;
                }
                JSONObject memberObj = new JSONObject();
                final boolean validMember = ConferenceUtils.isValidMember(netMeetingMember);
                // Members that ConferenceUtils accepts as valid are addressed by account id with
                // idType 2; the others by phone number with idType 1.
                String accountId = validMember ?
                        netMeetingMember.getAccountId() : netMeetingMember.getPhoneNumber();

                final int deviceValue = ConferenceUtils.getDeviceTypeValue(netMeetingMember.getDeviceType());
                if (deviceValue > 0) {
                    // A positive device type value is appended after '@'. For example, account
                    // "u1" with value 3 becomes "u1@3", while a value of 0 or less leaves "u1"
                    // unchanged.
                    accountId = accountId + '@' + deviceValue;
                }

                memberObj.put("memberId", accountId);
                memberObj.put("idType", validMember ? 2 : 1);

                // Valid members flagged as phone accounts also carry their phone number, so the
                // payload holds both ids.
                if (validMember && netMeetingMember.isPhoneAccount()) {
                    memberObj.put("phoneNumber", netMeetingMember.getPhoneNumber());
                }

                dstMembersArray.put(memberObj);
            }
            cmdObj.put("dstMembers", dstMembersArray);
            Logger6.logVerboseTagged("ConferenceService", "getCmdJson json is " + cmdObj.toString());
        } catch (JSONException e) {
            Logger6.logDebugTagged("ConferenceService", "getCmdJson error is " + e.getMessage());
        }
        return cmdObj;
    }

    /**
     * 获取群组会议列表
     * @return ArrayList<NetMeetingMember>
     */
    public static ArrayList<NetMeetingMember> getMembers() {
        // Reads instance once into a local so the null check and the return use the same object.
        ConferenceService service = instance;
        if (service == null) {
            return null;
        }
        // Returns the live list rather than a copy, so callers that add or remove entries change
        // the service state.
        return service.mMembers;
    }

    public static void getConferenceInfo(String confNo, ECConferenceManager.OnGetConferenceListener listener) {
        if (ecCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(confNo)) {
            // Falls back to the stored meeting number; as with getConferenceDetail, a null manager
            // means no callback.
            confNo = instance.mMeetingNo;
        }

        ecCapacity.
                getConferenceManager().
                getConference(confNo, listener);
    }

    public static void toggleCapture(boolean open, boolean oldCamera) {
        if(open) {
            // The local preview is started before capture, and the camera choice is passed through
            // to both start and stop.
            startLocalPreview();
            startCapture(false, true, oldCamera);
        } else {
            stopCapture(oldCamera);
        }
    }

    /**
     * 获取当前在线的成员列表<p>
     * 并非媒体是否连接
     * @return 成员列表
     */
    public static ArrayList<NetMeetingMember> getOnlineMembers() {
        // Null before the service exists, which differs from the empty list returned when no
        // member qualifies.
        if(instance == null) {
            return null;
        }

        // A new list is filled, so callers can change it freely, although the member objects are
        // shared with mMembers.
        ArrayList<NetMeetingMember> members = new ArrayList<NetMeetingMember>();
        final ArrayList<NetMeetingMember> onlineMembers = instance.mMembers;

        for(NetMeetingMember member : onlineMembers) {
            if(member == null) {
                continue;
            }
            // 跳过PC桌面共享成员
            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
                continue;
            }

            // Members whose stored state counts as a video status are left out.
            if(isVideoStatus(member.getState())) {
                continue;
            }

            // 此处判断媒体是否连接
            if(member.isConnected()) {
                continue;
            }

            // 其他情况均显示
            members.add(member);
        }

        return members;
    }

    /**
     * 获取会议成员列表
     * @param groupId 会议ID
     * @param listener OnGetMembersListener
     */
    public static void getMemberList(String groupId, final ConfMembersListener2 listener) {
        if (ecCapacity.getConferenceManager() == null) {
            // A null manager yields error code 816001 with a null list, and only when a listener
            // was given.
            if (listener != null) {
                ECError error = new ECError();
                error.errorCode = 816001;
                listener.onGetMember(error, null);
            }
            return;
        }

        if (BackwardSupportUtil.isEmpty(groupId)) {
            groupId = instance.mMeetingNo;
        }

        ECConferenceFilterInfo filterInfo = new ECConferenceFilterInfo();
        // Asks for page 0 with size 2000, so a single call covers up to 2000 members.
        filterInfo.setNumber(0);
        filterInfo.setSize(2000);
        ecCapacity.
                getConferenceManager().
                getMemberListOfConference(groupId, filterInfo, listener != null ? listener : new EmptyMembersListener());
    }

    /**
     * 发送麦克风开关申请
     * @param publish 是否开麦
     * @param callBack 回调
     */
    public static void publishVoice(boolean publish, ActionResultCallback callBack) {
        if (ecCapacity.getConferenceManager() == null) {
            // With no manager the callback gets 400 and a network-check toast is shown. The
            // callback is called without a null check, so callers must supply one.
            callBack.onActionResult(400);
            String networkOffStr = AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_check_network);
            ToastUtil.showError(networkOffStr, 0);
            return ;
        }
        if (publish) {
            // Both paths pass 0 as the first argument and hand the callback on, and it reports the
            // outcome.
            publishVoiceInConference2(0, callBack);
        } else {
            cancelVoiceInConference2(0, callBack);
        }

    }

    public static int getMaxMembers() {
        // Reads maxMembers from the shared instance, so instance must already be set.
        return instance.maxMembers;
    }

    public static ECAccountInfo toAccountInfo(YHCConfMember netMeetingMember) {
        ECAccountInfo accountInfo  = new ECAccountInfo();
        //用户在应用层的唯一标识Id
        accountInfo.setAccountId(netMeetingMember.getAccount());
        //手机号
        ECConferenceEnums.ECAccountType accountType = ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;
        // Out-call members are sent as phone-number accounts carrying their phone number; all
        // others stay app-number accounts with only the account id.
        if(netMeetingMember.isOutCall()) {
            accountInfo.setPhoneNumber(netMeetingMember.getPhoneNum());
            accountType = ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber;
        }
        //用户的昵称
        accountInfo.setUserName(netMeetingMember.getName());
        // Only positive role ids are kept. For example, 3 stays 3, while 0 or a negative id
        // becomes -1.
        if(netMeetingMember.getRoleId() > 0) {
            accountInfo.setRoleId(netMeetingMember.getRoleId());
        } else {
            accountInfo.setRoleId(-1);
        }
        accountInfo.setEcAccountType(accountType);
        return accountInfo;
    }


    /**
     * 查找第一个不是自己的成员
     * @return 第一个其他成员
     */
    public static NetMeetingMember getFirstOtherMember() {

        // Works on getVisibleMembers rather than mMembers.
        ArrayList<NetMeetingMember> members = getVisibleMembers();

        if(members.size() > 0) {
            for(NetMeetingMember netMeetingMember : members) {
                // Compares the self member against each entry using the self member's equals, and
                // the first entry that is not equal is returned.
                if(!getSelfMember().equals(netMeetingMember)) {
                    return netMeetingMember;
                }
            }
        }

        // Also reached when every visible entry equals the self member.
        return null;
    }

    /**
     * 释放本地预览视图，并清空引擎中的预览视图
     */
    public final void releaseCaptureView() {
        ECTextureViewRenderer captureView = this.mCaptureView;
        if (captureView != null) {
            // The renderer is released before the reference is dropped, so the preview does not
            // stay bound.
            captureView.release();
            this.mCaptureView = null;
        }

        if (ecCapacity.getVoipManager() != null && ecCapacity.getVoipManager().getV3RtcEngine() != null) {
            // The field is already null at this point, so the engine is given a null capture view,
            // which clears its preview. This happens only when the voip manager and its V3 engine
            // both exist.
            ecCapacity.getVoipManager().setCaptureView(this.mCaptureView);
        }
    }

    /**
     * 为列表首位以外、媒体已连接且开启视频的成员请求视频
     */
    public final void requestMembersVideo() {
        ConferenceService service = instance;
        // Skipped entirely when the meeting number is empty or starts with "0".
        if (service != null && service.mMembers != null && !StringUtils2.isEmpty(service.mMeetingNo)
                && !instance.mMeetingNo.startsWith("0")) {
            // Requests run on the shared executor, off the calling thread; the list is re-read
            // through getInstance on every pass.
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < getInstance().mMembers.size(); i++) {
                        // Index 0 is never requested, so the first entry in the list gets no video
                        // request.
                        if (i != 0) {
                            NetMeetingMember member = getInstance().mMembers.get(i);
                            if (member != null && member.isConnected() && member.isVideoOpen()) {
                                // Entries with the marker display name are requested with true;
                                // all other connected members with video open are requested with
                                // false.
                                if ("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
                                    requestMemberVideo(member, true);
                                } else {
                                    requestMemberVideo(member, false);
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public final VoipSmallWindow2 getVoipSmallWindow() {
        if (mVoipSmallWindow == null) {
            // Created once with the caller name and the conference video icon, then reused.
            mVoipSmallWindow = new VoipSmallWindow2(instance.mCallerName, R.drawable.yh_notify_conf_video_icon);
        }
        // Refreshes the shown time on every call, so mDuration must be current before calling; -1
        // is passed until it is set.
        mVoipSmallWindow.updateTime(mDuration);
        return mVoipSmallWindow;
    }

    public final synchronized boolean isHeadsetConnected() {
        // getDefaultAdapter returns null on devices without Bluetooth, and then the method reports
        // false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean is = false;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);

            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() a2dp: " + a2dp);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() headset: " + headset);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() health: " + health);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() ba.getState(): " + bluetoothAdapter.getState());

            int headsetStatsu = -1;
            // A2DP is checked first, then HEADSET, then HEALTH. Any of them in the connected state
            // makes the result true; the stored value only matters for its difference from -1.
            if(a2dp == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = a2dp;
            }else if(headset == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = headset;
            }else if(health == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = health;
            }

            is = headsetStatsu != -1;
        }

        return is;
    }

    public final String getCallOrMeetingNo() {
        // A non-empty call id takes precedence, and the meeting number is returned otherwise.
        if(StringUtils2.isEmpty(mCallId)) {
            return mMeetingNo;
        }

        return mCallId;
    }

    /**
     * 删除退出成员数据
     * @param newMembers newMembers
     */
    public final void removeLeftMembers(List<ECConferenceMemberInfo> newMembers) {

        // The incoming list is the current server membership, and any local member not found in it
        // is treated as having left.
        if (newMembers == null) {
            return;
        }
        int members = instance.mMembers.size();
        if(members <= 0) {
            return;
        }

        if(newMembers.size() <= 0) {
            return;
        }

        // 不存在的成员则剔除
        if(newMembers.size() >= members) {
            return;
        }

        final List<ECAccountInfo> outAccountInfos = new ArrayList<ECAccountInfo>();
        // An explicit Iterator is used so members can be removed safely in the middle of the loop.
        Iterator<NetMeetingMember> iter = instance.mMembers.iterator();
        while (iter.hasNext()) {
            final NetMeetingMember oldMember = iter.next();

            if(oldMember == null) {
                continue;
            }

            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(oldMember.getDisplayName())) {
                continue;
            }

            // Stops once the local list has shrunk to the new size. For example, with 5 local and
            // 3 new entries, the loop ends after two removals.
            final int newCount = newMembers.size();
            if(newCount >= instance.mMembers.size()) {
                break;
            }

            for(int i = 0; i < newMembers.size();i++) {
                ECConferenceMemberInfo memberInfo = newMembers.get(i);
                if(memberInfo == null) {
                    continue;
                }

                ECAccountInfo accountInfo = memberInfo.getMember();
                if(accountInfo == null) {
                    continue;
                }

                // Compares the local member with the server account using the member's equals; a
                // match means it stayed, so the scan ends.
                if(oldMember.equals(accountInfo)) {
                    break;
                }
                // Reaching the last new entry without a match marks the member as gone. Its
                // account is rebuilt, using the phone number for phone accounts that have one, and
                // it is removed from the list.
                if (i == (newMembers.size()-1)) {
                    ECAccountInfo eci = new ECAccountInfo();
                    eci.setAccountId(oldMember.isPhoneAccount() && !StringUtils2.isEmpty(oldMember.getPhoneNumber()) ? oldMember.getPhoneNumber() : oldMember.getAccountId());
                    eci.setPhoneNumber(oldMember.getPhoneNumber());
                    eci.setDeviceType(oldMember.getDeviceType());
                    outAccountInfos.add(eci);
                    iter.remove();
                }
            }
        }

        if(outAccountInfos.size() <= 0) {
            return;
        }


        // One VAR_EXIT event carries every removed account as an array, and the listener gets the
        // same accounts as a list.
        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_EXIT,
                outAccountInfos.toArray(new ECAccountInfo[outAccountInfos.size()]));
        if (listener != null) {
            listener.onMembersChanged(ConfEventCodes.VAR_EXIT, outAccountInfos);
        }
    }

    public final void handleMemberState(int state, NetMeetingMember member, String account,
            ECConferenceEnums.ECControlMediaAction controlMediaAction, boolean mainThread) {

        // Members whose stored state is a video status only take part in screen-share detection;
        // their new state is not saved.
        if(isVideoStatus(member.getState())) {

            if(instance.mUIStub != null && mainThread) {
                // The 8 flag starts screen sharing and sets screenSharingState to 1 even for the
                // self member, but the UI event is suppressed for self.
                if(hasFlag(state, 8)) {
                    instance.screenSharingState = 1;
                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setDeviceType(member.getDeviceType());
                    if(getSelfMember().equals(ecAccountInfo)) {
                        Logger6.logDebugTagged("ConferenceService", "ignore checkState self open screen memberShouldHide.");
                        return ;
                    }
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_START_SCREEN_SHARE, ecAccountInfo);
                }
            }
        } else {
            Logger6.logDebugTagged("ConferenceService", "account = " + member.getAccountId() + " state = " + state);
            // Members with no account id are ignored before their state is stored.
            if(StringUtils2.isEmpty(member.getAccountId())) {
                return ;
             }

            // The new state is stored before classification, so later readers see it even when no
            // event fires.
            member.setState(state);

            // The flags are tested in the order 1024, 512, 256, 2048. When hasFlag matches an
            // earlier value, the later branches are not reached.
            if(hasFlag(state, 1024)) {
                member.type = NetMeetingMember.Type.INVITE;// 被动邀请状态
            } else if(hasFlag(state, 512)) {

                member.type = NetMeetingMember.Type.REJECT_INVITE;

                Logger6.logDebugTagged("ConferenceService", "handlerMemberState " + account);

                // For a rejected invite, the status text is produced from the member and the given
                // account.
                getMemberStateText(member, account);
            } else if(hasFlag(state, 256)) {

                ECAccountInfo ecAccountInfo = new ECAccountInfo();
                ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                ecAccountInfo.setDeviceType(member.getDeviceType());

                // 由邀请、离线或退出状态加入会议时需通知
                boolean notifyJoin = false;

                final String nick;
                // The current user is shown with a localized word instead of a display name in the
                // join message.
                if(member.getAccountId().equals(AppMgr.getUserId())) {
                    nick = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_already);
                } else {
                    nick = member.getDisplayName();
                }

                // A join is announced only when the member was previously INVITE, OFF_LINE or EXIT
                // and mainThread is false. The type is read here before it is overwritten to IN
                // below.
                if((member.type == NetMeetingMember.Type.INVITE || member.type == NetMeetingMember.Type.OFF_LINE || member.type == NetMeetingMember.Type.EXIT) && !mainThread) {
                    notifyJoin = true;

                    if(instance.mUIStub != null) {
                        MeetingLog commonLogMsg = new MeetingLog(chatGroupId
                                , AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_join, nick));
                        instance.mUIStub.showChatMessage(commonLogMsg);
                    }
                }

                // Audio on or off follows flag 64 on every join update.
                boolean openAudio = hasFlag(state, 64);
                AppLog.log("ConferenceService");
                member.setAudioOpen(openAudio);

                member.type = NetMeetingMember.Type.IN;


                // Video state is updated only when mainThread is true or the action is
                // PublishVideo or StopPublish. Other actions leave isVideoOpen as it was.
                if(mainThread
                        || ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo == controlMediaAction
                        || ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish == controlMediaAction) {

                    // Flag 4 decides between VAR_VIDEO_OPEN_ACTION and VAR_VIDEO_ClOSE_ACTION, and
                    // the event fires even when the value has not changed.
                    final boolean openVideo = hasFlag(state, 4);

                    AppLog.log("ConferenceService 检查摄像头是否打开 isOpenVideo：" + openVideo);
                    if(openVideo) {
                        member.setVideoOpen(true);

                        if( instance.mUIStub   != null) {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_OPEN_ACTION, ecAccountInfo);
                        }
                    } else {
                        member.setVideoOpen(false);
                        if( instance.mUIStub   != null) {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_ClOSE_ACTION, ecAccountInfo);
                        }
                    }
                }

                // Flag 131072 marks a self-made request to speak. The UI is told only while in a
                // conference.
                if(hasFlag(state, 131072)) {
                    member.type = NetMeetingMember.Type.APPLY_SPOKES_SELF;// 主动申请状态
                    if(instance.mUIStub != null && isInConference()) {
                        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_MEMBER_REQUEST_TO_SPOKES, ecAccountInfo);
                    }
                } else if(member.type == NetMeetingMember.Type.APPLY_SPOKES_SELF) {
                    member.type = NetMeetingMember.Type.IN;
                }

                // Checked after the request flag, so when both 131072 and 65536 are set the member
                // ends as TO_SPOKES_BY_OTHER, although the request event has already fired.
                if(hasFlag(state, 65536)) {
                    member.type = NetMeetingMember.Type.TO_SPOKES_BY_OTHER;// 被动提升状态
                } else if(member.type == NetMeetingMember.Type.TO_SPOKES_BY_OTHER) {
                    member.type = NetMeetingMember.Type.IN;
                }

                if(instance.mUIStub != null && mainThread) {
                    // Screen-share start via flag 8 is handled here too, with the same self check
                    // as the video-status branch.
                    if(hasFlag(state, 8)) {
                        instance.screenSharingState = 1;
                        if(getSelfMember().equals(ecAccountInfo)) {
                            Logger6.logDebugTagged("ConferenceService", "ignore checkState self open screen.");
                        } else {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_START_SCREEN_SHARE, ecAccountInfo);
                        }
                    }
                }
                if(notifyJoin) {
                    // A newly joined member is added to the shared list only if it is not already
                    // there, which avoids duplicates.
                    if(!getMembers().contains(member)) {
                        getMembers().add(member);
                    }

                    if( instance.mUIStub    != null) {
                        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_MEDIA_JOIN, ecAccountInfo);
                    }

                    if(listener != null) {
                        ArrayList<ECAccountInfo> list = new ArrayList<ECAccountInfo>();
                        list.add(ecAccountInfo);
                        // The listener gets a one-element list with the joined account.
                        listener.onMembersChanged(ConfEventCodes.VAR_MEDIA_JOIN, list);
                    }
                }

            } else if(hasFlag(state, 2048)) {
                // Connection is read before the type is set to OFF_LINE, so the disconnect message
                // and VAR_CUT fire only when isConnected was true on entry.
                boolean state_change = member.isConnected();
                member.type = NetMeetingMember.Type.OFF_LINE;

                if( instance.mUIStub  != null && state_change) {

                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setPhoneNumber(member.getPhoneNumber());
                    ecAccountInfo.setDeviceType(member.getDeviceType());

                    instance.mUIStub.showChatMessage(new MeetingLog(String.format(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnection), member.getDisplayName())));
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_CUT, ecAccountInfo);
                }
            } else {

                // Any state that matched none of the tested flags is treated the same as 2048: the
                // member becomes OFF_LINE, with a notice only when it was connected on entry.
                boolean state_change = member.isConnected();

                member.type = NetMeetingMember.Type.OFF_LINE;
                if( instance.mUIStub  != null && state_change) {
                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setPhoneNumber(member.getPhoneNumber());
                    ecAccountInfo.setDeviceType(member.getDeviceType());
                    instance.mUIStub.showChatMessage(new MeetingLog(String.format(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnection), member.getDisplayName())));
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_CUT, ecAccountInfo);
                }
            }
        }
    }
}
