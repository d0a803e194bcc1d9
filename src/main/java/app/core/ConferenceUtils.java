/*
 * Static helpers for the conference screens: they turn SDK conference and member data into display
 * objects and strings, parse command, member-id, layout and issue payloads, and show or close the
 * invite dialogs. They also route local audio by the connected headset type and read or write
 * per-account flags and settings. Device types pass between three forms: the enum, a plain number,
 * and an "@"+number suffix on member ids; toDeviceType, getDeviceTypeValue and getDeviceTypeCode
 * convert between them. The only shared mutable state is the static dialog field. showInviteDialog
 * sets it and dismissInviteDialog closes it, so a dialog can be dismissed only after it has been
 * shown.
 */
package app.core;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.ConferenceSetting;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConferenceUtils {

    /**
     * Log tag used by every log call in this class and handed to other classes through getTag().
     */
    private static String TAG = "jc5";

    public static final int ZERO_VALUE = 0;

    /**
     * Holds the last dialog built by showInviteDialog so that dismissInviteDialog can close it
     * later. Each new invite dialog replaces the reference, so only the newest one can be
     * dismissed here. showStartSoonDialog never touches this field.
     */
    private static com.yuntongxun.plugin.common.common.dialog.RXAlertDialog dialog;

    /****************************** 工具类 *******************************/


    


    public static int getDisplayRotationDegree(ConfRunningActivity activity) {
        // Maps the screen rotation onto two values: ROTATION_0 and ROTATION_90 give 270,
        // ROTATION_180 and ROTATION_270 give 90. For example, a device turned to ROTATION_90
        // returns 270. Any other value from getRotation would be returned unchanged.
        WindowManager mWindowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWindowManager.getDefaultDisplay();
        int rotationValue = mDisplay.getRotation();
        switch (rotationValue) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_90:
                rotationValue = 270;
                break;
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                rotationValue = 90;
                break;
        }
        return rotationValue;
    }

    /**
     * 视频会议打开视频
     * @return true or false
     */
    public static boolean isSelfVideoOpen() {
        // Looks up the stored boolean under the setting's id, using the setting's own getDefaultValue() as
        // the fallback argument.
        return AppMgr.getSharedPreferences().getBoolean
                (ECPreferenceSettings.SETTINGS_CONF_SELF_OPEN_VIDEO.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_CONF_SELF_OPEN_VIDEO.getDefaultValue());
    }

    /**
     * 自己是否打开语音
     * @return true or false
     */
    public static boolean isSelfVoiceOn() {
        // Same lookup pattern as isSelfVideoOpen, but keyed on the self-voice setting.
        return AppMgr.getSharedPreferences().getBoolean
                (ECPreferenceSettings.SETTINGS_CONF_SELF_VOICE.getId(),
                        (Boolean) ECPreferenceSettings.SETTINGS_CONF_SELF_VOICE.getDefaultValue());
    }

    public static String getMemberDeviceTip(NetMeetingMember member) {
        // A null or UN_KNOW device type gives an empty tip, before any other check.
        if (member.getDeviceType() == null || member.getDeviceType() == ECDeviceType.UN_KNOW) {
            return "";
        }

        // When v() returns 4, 5 or 6, the tip is built from q() instead of from the device type. A
        // null q() gives yhc_device_no_controler_tips. A member found through u0 gives
        // yhc_str_controlling_hardware with that member's t(). Otherwise the same string is used
        // with at most the first two characters of q()'s account id, so "abcdef" yields "ab".
        if (member.getState() == 4 || member.getState() == 5 || member.getState() == 6) {
            if (member.getMasterInfo() == null) {
                return AppContextHolder.getResources().getString(R.string.yhc_device_no_controler_tips);
            }
            NetMeetingMember mMember = com.yuntongxun.plugin.conference.conf.ConferenceService.findMemberByAccount(member.getMasterInfo());
            if (mMember != null) {
                return AppContextHolder.getResources().getString(R.string.yhc_str_controlling_hardware, mMember.getDisplayName());
            } else {
                String displayName = member.getMasterInfo().getAccountId();
                if (StringUtils2.isEmpty(displayName)) {
                    return AppContextHolder.getResources().getString(R.string.yhc_device_no_controler_tips);
                }
                return AppContextHolder.getResources().getString(R.string.yhc_str_controlling_hardware, (displayName.length() > 2) ? displayName.substring(0, 2) : displayName);
            }
        } else {
            // Every other v() value falls through to the readable device name, which is "" for
            // types without a name.
            return getDeviceTypeName(member.getDeviceType());
        }
    }

    /**
     * Joins the items with commas and no spaces; ["a","b","c"] gives "a,b,c", a single item gives
     * just that item, and a null or empty list gives "".
     */
    public static String joinWithComma(List<String> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < list.size(); index++) {
            if (index != list.size() - 1) {
                builder.append(list.get(index));
                builder.append(",");
            } else {
                builder.append(list.get(index));
            }
        }
        return builder.toString();
    }

    /**
     * Checks c() for YHCConfMember or e() for NetMeetingMember and reports whether it is
     * non-empty. Any other type, including null, gives false.
     */
    public static boolean hasMemberAttribute(Object object) {
        if (object instanceof YHCConfMember) {
            return !StringUtils2.isEmpty(((YHCConfMember) object).getAccount());
        } else if (object instanceof NetMeetingMember) {
            return !StringUtils2.isEmpty(((NetMeetingMember) object).getAccount());
        } else {
            return false;
        }
    }

    /**
     * 是否为实体会议室类型的会议
     * @param conference NetConference
     * @return boolean
     */
    public static boolean isEntityRoomConference(NetConference conference){
        // True only if every condition holds: the conference and its room info are non-null, the
        // content type is ECConference_ContentTypeEntity, and the room type is 3. The null checks
        // come first, so a null conference gives false without throwing.
        if (conference!=null&&conference.getRoomInfo()!=null&&conference.getContentType()== ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity&&conference.getRoomInfo().getConfRoomType()==3){
            return true;
        }
        return false;
    }

    /**
     * Picks the audio route from the attached hardware. A wired headset wins and returns early.
     * Next comes a Bluetooth device that is both bonded and connected. If neither is found, the
     * other branch is taken.
     */
    public static void updateAudioRouteByDevice() {
        AudioManager audioManager = ((AudioManager) AppContextHolder.getContext().
                getSystemService(Context.AUDIO_SERVICE));
        if (audioManager.isWiredHeadsetOn()) {
            updateLocalAudio(true);
            return;
        }
        // On hardware without Bluetooth this adapter can be null; invoking the reflected method on
        // it then throws, and the catch below treats that as "no connected device".
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        boolean hasConnectedDevice = false;
        int state = BluetoothProfile.STATE_DISCONNECTED;
        try {
            // getConnectionState and isConnected are hidden framework methods, so they are reached
            // by reflection. Any failure is logged and leaves hasConnectedDevice false.
            Method getConnectionState = BluetoothAdapter.class.getDeclaredMethod("getConnectionState");
            getConnectionState.setAccessible(true);
            state = (Integer) getConnectionState.invoke(adapter);
            // Bonded devices are scanned only when the adapter reports connected or connecting;
            // the scan stops at the first device whose isConnected returns true.
            if (state == BluetoothProfile.STATE_CONNECTED || state == BluetoothProfile.STATE_CONNECTING) {
                for (BluetoothDevice device : adapter.getBondedDevices()) {
                    Method isConnected = BluetoothDevice.class.getDeclaredMethod("isConnected");
                    getConnectionState.setAccessible(true);
                    boolean isConnect = (Boolean) isConnected.invoke(device);
                    if (isConnect) {
                        hasConnectedDevice = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Logger6.logErrorTagged(TAG, "Exception:" + e.getMessage());
            e.printStackTrace();
        }
        if (hasConnectedDevice) {
            updateLocalAudio(true);
            // With a Bluetooth device connected, the audio is updated at once and again on the UI
            // thread 3000 ms later, once the headset's audio link has come up.
            ECHandlerHelper.postDelayedRunnOnUI(() -> updateLocalAudio(true), 3 * 1000);
            return;
        }
        updateLocalAudio(false);
    }

    /**
     * 是否为游客
     * @param accountId 账号
     * @return boolean
     */
    public static boolean isVisitor(String accountId) {
        // A null or empty id counts as not a visitor; otherwise it is a plain substring test for
        // "vistor", spelled exactly as written.
        if (StringUtils2.isEmpty(accountId)) {
            return false;
        }
        return accountId.contains("vistor");
    }

    /**
     * 解析文本指令
     * @param data String
     * @return ConfCommandInfo
     */
    public static ConfCommandInfo parseCmdData(String data) {
        // The returned object is never null: empty input gives a default ConfCommandInfo, and on a
        // parse error whatever was already filled in is returned.
        ConfCommandInfo cmdInfo = new ConfCommandInfo();
        if (StringUtils2.isEmpty(data)) {
            return cmdInfo;
        }
        try {
            // Text holding both braces is read as plain JSON. Anything else is taken as Base64,
            // decoded, and handed to JsonSerializer. If that deserialization fails, the default
            // object created above is returned.
            if (data.contains("{") && data.contains("}")) {
                JSONObject object = new JSONObject(data);
                if (object.has("action")) {
                    // Fields are set as they are read, so if a later member entry is malformed,
                    // the action set here is still kept in the returned object.
                    cmdInfo.setAction(object.getInt("action"));
                }
                if (object.has("members")) {
                    ArrayList<ECAccountInfo> accountInfos = new ArrayList<ECAccountInfo>();
                    JSONArray array = object.getJSONArray("members");
                    if (array != null) {
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject obj = array.getJSONObject(index);
                            ECAccountInfo accountInfo = new ECAccountInfo();
                            // getString throws if an entry lacks memberId, which ends the whole
                            // parse in the catch below and leaves the account list unset.
                            String member = obj.getString("memberId");
                            parseMemberId(member, accountInfo);
                            if (obj.has("idType")) {
                                // An idType of 1 means phone-number account, any other idType
                                // means app-number account, and a missing idType leaves the
                                // account type at ECAccountInfo's default.
                                accountInfo.setEcAccountType(
                                        (obj.getInt("idType") == 1) ?
                                                ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber :
                                                ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
                            }
                            accountInfos.add(accountInfo);
                        }
                    }
                    cmdInfo.setAccountInfos(accountInfos);
                }
            } else {
                data = new String(Base64Util.decode(data));
                JsonSerializer serializer = new JsonSerializer();
                cmdInfo = serializer.fromJson(ConfCommandInfo.class, data);
            }
        } catch (Exception e) {
            LogUtil.logException(e, new StringBuilder("parseCmdData is "), TAG);
        }
        return cmdInfo;
    }

    /**
     * 把成员ID中的账号和设备类型存入ECAccountInfo
     * @param data String
     * @param info ECAccountInfo
     */
    public static void parseMemberId(String data, ECAccountInfo info) {
        // Splits "account@number" into the account id and a device type. For example, "alice@2"
        // gives account "alice" with IPHONE, and "alice" with no "@" gives just the account.
        try {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            if (data.contains("@")) {
                String[] datas = data.split("@");
                // String.split drops trailing empty parts, so "alice@" yields one part and nothing
                // is set at all.
                if (datas.length > 1) {
                    info.setAccountId(datas[0]);
                    // The account id is stored before parsing, so "bob@x" keeps "bob" as the
                    // account, and the NumberFormatException is logged by the catch below. A
                    // number that toDeviceType does not know sets a null device type.
                    info.setDeviceType(toDeviceType(Integer.parseInt(datas[1])));
                }
            } else {
                info.setAccountId(data);
            }
        } catch (Exception e) {
            Logger6.logException(TAG, e, "parseMemberIdByString error ");
        }
    }

    /**
     * 移除创建者id拼接信息
     * @param conferenceCreatedId String
     * @return String
     */
    public static String stripCreatorIdPrefix(String conferenceCreatedId) {
        // Returns the part after the first "$" when something follows it: "p$123" gives "123", and
        // "p$" stays "p$" because split drops the trailing empty part. Input without "$" is
        // returned as is, and null or empty input gives "".
        if (!StringUtils2.isEmpty(conferenceCreatedId)) {
            if (conferenceCreatedId.contains("$")) {
                String[] dataArray = conferenceCreatedId.split("\\$");
                if (dataArray.length > 1) {
                    conferenceCreatedId = dataArray[1];
                }
            }
            return conferenceCreatedId;
        }
        return "";
    }

    /**
     * A member picked from the app's contacts (it has an account and is not dialled on its phone);
     * others join through their phone number.
     */
    public static boolean isAppAccount(YHCConfMember member) {
        return member != null && !StringUtils2.isEmpty(member.getAccount()) && !member.isOutCall();
    }

    public static void saveAllVideoClose(String accountId, boolean isOpen) {
        // The key is "all_video_close_" plus the account id, so each account keeps its own flag.
        AppMgr.getEditor().putBoolean("all_video_close_" + accountId, isOpen).commit();
    }

    public static void saveAllMute(String accountId, boolean isMute) {
        // Keyed the same way as saveAllVideoClose, with "all_mute_" plus the account id.
        AppMgr.getEditor().putBoolean("all_mute_" + accountId, isMute).commit();
    }

    public static void updateLocalAudio(boolean isMute) {
        // Acts only while m0() has a non-empty mMeetingNo; otherwise the call does nothing. Note
        // that the inverse of isMute is what is passed on to p2.
        if (!StringUtils2.isEmpty(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo)) {
            com.yuntongxun.plugin.conference.conf.ConferenceService.setSpeakerOn(!isMute);
        }
    }



    public static CallbackCountDownTimer startCountDown(final long countDown, final ActionResultCallback callback) {
        // countDown is in seconds and is turned into milliseconds, so 30 becomes 30000. The timer
        // is already started when it is returned.
        CallbackCountDownTimer timer = new CallbackCountDownTimer(countDown * 1000, callback);
        timer.start();
        return timer;
    }

    /**
     * 转json
     * @param obj Object
     * @return String
     */
    public static String toJson(Object obj) {
        JsonSerializer serializer = new JsonSerializer();
        try {
            // Returns "" instead of throwing when serialization fails, so callers cannot tell a
            // failure apart from an empty result.
            return serializer.toJson(obj);
        } catch (Exception e) {
            LogUtil.logException(e, new StringBuilder("toJson error "), TAG);
        }
        return "";
    }

    /**
     * 根据协议解析json返回问题列表
     * @param questionJson String
     * @return List <IssueBean.Topic>
     */
    public static List<IssueBean.Topic> parseIssues(String questionJson) {
        // Empty input or a deserialization failure gives a new empty list rather than null;
        // otherwise the list comes from the parsed IssueBean's getTopics().
        if (StringUtils2.isEmpty(questionJson)) {
            return new ArrayList<IssueBean.Topic>();
        }
        IssueBean issueBean = null;
        try {
            JsonSerializer serializer = new JsonSerializer();
            issueBean = serializer.fromJson(IssueBean.class, questionJson);
        } catch (Exception e) {
            Logger6.logDebug(e.getMessage());
        }
        if (issueBean == null) {
            return new ArrayList<IssueBean.Topic>();
        }
        return issueBean.getTopics();
    }

    public static String getTag() {
        return TAG;
    }

    public static void showJoinError(ECError error) {
        // Known join error codes each get their own message, and 814006 and 814054 share the
        // meeting-ended text. 814007 shows nothing. Any other code is logged and shown after the
        // generic join-failed text, for example the generic text followed by ": 999".
        if (error.errorCode == 814006) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_meeting_ended), 0);
        } else if (error.errorCode == 814011) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_meeting_overpopulation), 0);
        } else if (error.errorCode == 814012) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_meeting_locking), 0);
        } else if (error.errorCode == 814052) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_meeting_maximum_concurrency_exceeded), 0);
        } else if (error.errorCode == 814007) {
            // 此错误码不提示
        } else if (error.errorCode == 814054) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_meeting_ended), 0);
        } else if (error.errorCode == 814053) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_join_error_deactivate), 0);
        } else if (error.errorCode == 814055) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_join_error_window), 0);
        } else if (error.errorCode == 814056) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_str_join_error_Cross_Enterprise), 0);
        } else if (error.errorCode == 814026) {
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_join_conf_not_start), 0);
        } else {
            Logger6.logErrorTagged(getTag(), "join failed " + error.errorCode);
            ToastUtil.showError(AppContextHolder.getResources().getString(R.string.yhc_join_conf_error_finish) + ": " + error.errorCode, 0);
        }
        // Sent after every branch, including the silent 814007 case, so the conference list
        // refreshes whatever the error was.
        AppContextHolder.sendBroadcast("com.yuntongxun.action.intent.refresh_conf_now_list");
    }

    public static void dismissInviteDialog(final ECAccountInfo fromMemberInfo, final boolean isShowRejectDeviceType, final int conferenceMemberOpType) {
        // When isShowRejectDeviceType is true, nothing happens unless fromMemberInfo's account
        // equals AppMgr.getUserId(); only then is a rejection toast shown and the dialog closed. When it
        // is false, the dialog is closed with no toast and no account check.
        if (isShowRejectDeviceType) {
            if (fromMemberInfo != null && AppMgr.getUserId().equals(fromMemberInfo.getAccountId())) {
                try {
                    // The "rejected elsewhere" toast needs four things: a reject operation, and a
                    // known, non-null device type that differs from K1().i(). Any other reject
                    // shows the plain rejected toast, and operations other than reject show no
                    // toast.
                    if (fromMemberInfo.getDeviceType() != null
                            && fromMemberInfo.getDeviceType() != com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().getDeviceType() &&
                            conferenceMemberOpType == ConfEventCodes.VAR_REJECT_INVITE &&
                            fromMemberInfo.getDeviceType() != ECDeviceType.UN_KNOW) {
                        ToastUtil.showStringRes(R.string.yhc_str_rejected_other);
                    } else if (conferenceMemberOpType == ConfEventCodes.VAR_REJECT_INVITE) {
                        ToastUtil.showStringRes(R.string.yhc_str_rejected);
                    }
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    LogUtil.logException(e, new StringBuilder("cancelDialog:"), getTag());
                }
            }
        } else {
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                LogUtil.logException(e, new StringBuilder("cancelDialog:"), getTag());
            }
        }
    }

    public static void notifyConfShare(Activity activity, ConferenceInfo info, SHARE_CONF_TYPE shareConfType) {
        // The registered share listener (the app's ConferenceShareHelper) shares; with no listener
        // the call is skipped.
        if (ConferenceManager.getInstance().confShareListener != null) {
            ConferenceManager.getInstance().confShareListener.shareConference(activity, info, shareConfType);
        }
    }

    /**
     * 转换成netconference 公共方法
     * @return netconference
     */
    public static NetConference convertToNetConference(ECConferenceInfo info, boolean isClassify) {
        // A null info gives a blank NetConference, not null.
        NetConference netConference = new NetConference();
        if (info == null) {
            return netConference;
        }
        netConference.setConferenceId(info.getConferenceId());
        netConference.setConfName(info.getConfName());
        netConference.setReserveEnable(info.getReserveEnable());
        netConference.setCreator(info.getCreator());
        // The creator id has its "$" prefix removed before it is stored. The same cleaned id is
        // used again below to look up the creator's display name.
        String createId = stripCreatorIdPrefix(info.getConfCreatorId());
        netConference.setCreatorId(createId);
        netConference.setMemberCount(info.getMemberCount());
        netConference.setJoinState(info.getJoinState());
        netConference.setStartTime(info.getStartTime());
        netConference.setTelNums(info.getTelNums());
        netConference.setCreateTime(info.getCreateTime());
        netConference.setConfTopic(info.getConfTopic());
        netConference.setAppData(info.getAppData());
        netConference.setConfRoomId(info.getConfRoomId());
        netConference.setRoomInfo(info.getRoomInfo());
        netConference.setEndTime(stripTimeSuffix(info.getEndTime()));
        netConference.setContentType(info.getContentType());
        netConference.setConfFileCount(info.getConfFileCount());
        netConference.setConfAbstractCount(info.getConfAbstractCount());
        // The start and end times are overwritten here with their last ":" segment removed; an
        // empty start time keeps the raw value copied above.
        if (!StringUtils2.isEmpty(info.getStartTime())) {
            netConference.setStartTime(stripTimeSuffix(info.getStartTime()));
        }
        if (!StringUtils2.isEmpty(info.getEndTime())) {
            netConference.setEndTime(stripTimeSuffix(info.getEndTime()));
        }
        if (info.reserveEnable == 1) {
            netConference.setReserveStartTime(stripTimeSuffix(info.getReserveStartTime()));
        }
        // When isClassify is false, the mode depends on reserveEnable and I(state, 1). A reserved
        // conference for which I(state, 1) is false takes mode 2 and gets n() set to its reserve
        // start time plus 60000 ms, that is one minute later. All other conferences take mode 1,
        // with the create time replaced by the reserve start when reserveEnable is not 0. When
        // isClassify is true, the update, create and end times are trimmed and mode 5 is used.
        if (!isClassify) {
            if (info.reserveEnable == 1
                    && !com.yuntongxun.plugin.conference.conf.ConferenceService.hasFlag(info.getState(), 1)) {
                // A reserve start that does not match "yyyy-MM-dd HH:mm:ss" leaves date null and
                // skips n(), but the duration and mode 2 are still set.
                Date date = DateUtil.parseDate(info.getReserveStartTime(), "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    netConference.setEndDate(date.getTime() + 60000L);
                }
                netConference.setDuration(info.getDuration());
                netConference.setDetailType(2);
            } else {
                netConference.setCreateTime(info.getReserveEnable() == 0 ?
                        stripTimeSuffix(info.getCreateTime()) :stripTimeSuffix(info.getReserveStartTime()));
                netConference.setDetailType(1);
            }
        } else {
            netConference.setUpdateTime(stripTimeSuffix(info.getUpdateTime()));
            netConference.setCreateTime(stripTimeSuffix(info.getCreateTime()));
            netConference.setEndTime(stripTimeSuffix(info.getEndTime()));
            netConference.setDetailType(5);
        }
        // The name lookup treats the creator as an app-number member, and uses "CONFLIST" joined
        // with the cleaned creator id as its source.
        netConference.setCreatorName(getMemberDisplayName(AppContextHolder.getContext(),
                EntityUtils.concat("CONFLIST", createId),
                createId, MEMBER_TYPE.MEMBER_APP_NUM));
        return netConference;
    }

    public static void showInviteDialog(final AbsRongXinActivity context, boolean isInvite,
                                        String title, ECConferenceInviteNotification onc) {
        // Button labels depend on isInvite: cancel and app_cancel for an invite, enter-conference
        // and hang-up otherwise. Both click listeners get the same flag and notification.
        com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder builder = new com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder(context);
        builder.setMessage(title);
        builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
        builder.setPositiveButtonRes(isInvite ? R.string.now_cancel : R.string.now_enter_conf,
                new InviteDialogClickListener(isInvite, onc));
        builder.setNegativeButtonRes(isInvite ? R.string.app_cancel : R.string.app_handup, new ConfInviteDismissListener(isInvite, onc));
        // Stored in the shared static field before showing, so dismissInviteDialog can later close
        // this exact dialog.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * 正在开始的会议提示信息弹窗
     * @param activity ConfBaseActivity
     */
    public static void showStartSoonDialog(final ConfBaseActivity activity) {
        // A one-button notice with a dismiss listener and a click listener that does nothing. It
        // is not stored in the static field, so dismissInviteDialog cannot close it.
        com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder builder = new com.yuntongxun.plugin.common.common.dialog.RXAlertDialog.Builder(activity);
        builder.setMessageRes(R.string.yhc_str_meeting_about_to_start);
        builder.setTitleRes(com.yuntongxun.plugin.common.R.string.app_tip);
        builder.setPositiveTextRes(com.yuntongxun.plugin.common.R.string.app_ok);

        // 设置监听
        builder.setOnDismissListener2(new DismissListener());
        builder.setOnPositiveListener(new NoOpDialogClickListener());
        builder.create().show();
    }

    public static void dispatchInviteNotify(ECConferenceInviteNotification onc) {
        // Forwards the invite notification only when a notify listener is registered; otherwise it
        // is dropped silently.
        if (ConferenceManager.getInstance().receiveConfNotifylistener != null) {
            ConferenceManager.getInstance().receiveConfNotifylistener.onInternalDealNotify(onc);
        }
    }

    /**
     * 去掉时间字符串最后一个冒号及其后的部分
     * @param time String
     * @return String
     */
    public static String stripTimeSuffix(String time) {
        // Removes the last ":" and everything after it, so "10:30:45" becomes "10:30". Null, empty
        // or colon-free input is returned unchanged, and so is input whose only colon is its first
        // character, such as ":30".
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            int last = time.lastIndexOf(":");
            if (last > 0) {
                time = time.substring(0, last);
            }
        }
        return time;
    }

    public static String getDeviceTypeCode(ECDeviceType deviceType) {
        // Builds the "@"+number suffix used in member ids, using the same numbers as
        // getDeviceTypeValue. UN_KNOW and any unlisted type give a bare "@", and null gives ""
        // after logging.
        if (deviceType == null) {
            Logger6.logErrorTagged(TAG, " deviceType is null.");
            return "";
        }
        switch(deviceType) {
            case ANDROID_PHONE:
                return "@1";
            case IPHONE:
                return "@2";
            case IPAD:
                return "@10";
            case ANDROID_PAD:
                return "@11";
            case PC:
                return "@20";
            case WEB:
                return "@21";
            case MAC:
                return "@22";
            case ANDROID_LANDLINE:
                return "@30";
            case ANDROID_TV:
                return "@31";
            case ANDROID_BOX:
                return "@32";
            case WE_CHAT:
                return "@51";
            case UN_KNOW:
                return "@";
            default:
                return "@";
        }
    }

    /**
     * 获取举手提示信息
     * @param cmd int
     * @return String
     */
    public static String getRaiseHandTip(int cmd, String name, Context context) {
        // A null context or an unlisted cmd gives "". For cmd 4 and 18636 the name is inserted
        // into the message; every other listed cmd ignores name.
        if (context != null) {

            if (cmd == 77) {
                return context.getString(R.string.yhc_moderator_command_you_to_spokes);
            } else if (cmd == 6) {
                return context.getString(R.string.yhc_moderator_raise_hands);
            } else if (cmd == 7) {
                return context.getString(R.string.yhc_moderator_unraise_hands);
            } else if (cmd == 80) {
                return context.getString(R.string.yhc_moderator_cancel_raise_hands);
            } else if (cmd == 3) {
                return context.getString(R.string.yhc_moderator_reject_raise_hands);
            } else if (cmd == 4) {
                return context.getString(R.string.yhc_someone_reject_raise_hands, name);
            } else if (cmd == 30) {
                return context.getString(R.string.yhc_raise_hands_tip);
            } else if (cmd == 31) {
                return context.getString(R.string.yhc_close_raise_hands);
            } else if (cmd == 32) {
                return context.getString(R.string.yhc_the_host_opens_and_speaks);
            } else if (cmd == 33) {
                return context.getString(R.string.yhc_determine_your_hand_to_speak);
            } else if (cmd == 34) {
                return context.getString(R.string.yhc_cancle_raise_hands_tips);
            } else if (cmd == 35) {
                return context.getString(R.string.yhc_raise_hands_again);
            } else if (cmd == 18636) {
                return context.getString(R.string.yhc_member_reject_open_video, name);
            }
        }
        return "";
    }

    public static void bindAvatar(Context context, ImageView avatarView, AVATAR_TYPE avatar_type, String accountId, String displayName, MEMBER_TYPE memberType) {
        // Avatar binding is delegated to the registered view listener; when none is set, the
        // ImageView is left untouched.
        if (ConferenceManager.getInstance().onConferBindViewListener != null) {
            ConferenceManager.getInstance().onConferBindViewListener.onBindAvatar(context, avatarView, avatar_type, accountId, displayName, memberType);
        }
    }

    /**
     * Does nothing when no view listener is registered.
     */
    public static void onAvatarClick(Context context, String accountId, MEMBER_TYPE type) {
        if (ConferenceManager.getInstance().onConferBindViewListener != null) {
            ConferenceManager.getInstance().onConferBindViewListener.OnAvatarClickListener(context, accountId, type);
        }
    }

    /**
     * 获取会议布局
     *
     * @param conference_id                会议号
     * @param layoutPos                 布局位置
     * @param layoutType                布局模式
     * @return 会议布局信息
     */
    public static ConfLayout parseConfLayout(String conference_id, String layoutPos, String layoutType,String mainVenue) {
        // Builds a ConfLayout from the conference id, a layout type, a main venue id and a Base64
        // JSON array of layout entries. Any exception stops the parse but still returns what was
        // already filled in.
        Logger6.logVerboseTagged(TAG, "[getConfLayout] confId is " + conference_id + " layoutPos is " + layoutPos + " layoutType is " + layoutType + " mainVenue is " + mainVenue);
        ConfLayout confLayout1 = new ConfLayout();
        try {
            if (!TextUtils.isEmpty(conference_id)) {
                confLayout1.setConfId(conference_id);
            }
            if (!TextUtils.isEmpty(layoutType)) {
                // Only a layoutType equal to Layout_1_1 gives 1; every other non-empty value gives
                // 0, and an empty value leaves the field unset.
                confLayout1.setConfLayoutType(
                        layoutType.equals(ConfLayoutType.Layout_1_1) ?
                                1 : layoutType.equals(ConfLayoutType.Layout_1_3) ?
                                0 : 0);
            }
            // A main-venue string with a non-numeric "@" suffix throws here, so the whole layout
            // parse stops with only the conference id and type set.
            confLayout1.setMainVenue(findMemberByString(mainVenue));

            if (!TextUtils.isEmpty(layoutPos)) {
                //解析参会终端会议布局信息
                String  decodeData = new String(Base64Util.decode(layoutPos));

                List<MeetingLayoutItem> listLayout = new ArrayList<MeetingLayoutItem>();
                JSONArray layoutArray = new JSONArray(decodeData);
                for (int index = 0; index < layoutArray.length(); index++) {
                    MeetingLayoutItem item = new MeetingLayoutItem();
                    JSONObject obj = layoutArray.getJSONObject(index);
                    if (obj.has("interval")) {
                        int interval = obj.getInt("interval");
                        // Normalises the interval to milliseconds: 0 or less gives 5000, values
                        // from 1 to 100 are read as seconds (3 gives 3000), and anything above 100
                        // is kept as given (2500 stays 2500).
                        interval = interval <= 0 ? 5000 : (interval <= 100 ? interval * 1000 : interval);
                        item.setInterval(interval);
                    }
                    if (obj.has("Pos")) {
                        ArrayList<Integer> posList = new ArrayList<Integer>();
                        JSONArray posArr = obj.getJSONArray("Pos");
                        for (int i = 0; i < posArr.length(); i++) {
                            posList.add(posArr.getInt(i));
                        }
                        item.setPositions(posList);
                    }
                    // Both "Pos" and "pos" are accepted; if an entry has both, the lowercase list
                    // is set last and wins.
                    if (obj.has("pos")) {
                        ArrayList<Integer> posList = new ArrayList<Integer>();
                        JSONArray posArr = obj.getJSONArray("pos");
                        for (int i = 0; i < posArr.length(); i++) {
                            posList.add(posArr.getInt(i));
                        }
                        item.setPositions(posList);
                    }
                    if (obj.has("screen")) {
                        JSONArray userArr = obj.getJSONArray("screen");
                        ArrayList<NetMeetingMember> netMeetingMemberList = new ArrayList<NetMeetingMember>();
                        for (int i = 0; i < userArr.length(); i++) {
                            JSONObject userObj = userArr.getJSONObject(i);
                            NetMeetingMember member = new NetMeetingMember();
                            if (userObj.has("memberID")) {
                                member.setAccount(userObj.getString("memberID"));
                            }
                            if (userObj.has("userName")) {
                                member.setUserName(userObj.getString("userName"));
                            }
                            netMeetingMemberList.add(member);
                        }
                        item.setUserList(netMeetingMemberList);
                    }
                    listLayout.add(item);
                    // The list is set again after every entry; since it is the same list object
                    // each time, the layout ends up with every entry parsed before any error.
                    confLayout1.setLayoutList(listLayout);
                }
            }
        } catch (Exception ex) {
            Logger6.logVerboseTagged(TAG, "[getConfLayout] error is " + ex.getMessage());
        }
        Logger6.logVerboseTagged(TAG, "[getConfLayout] confLayout1 is " + confLayout1);
        return confLayout1;
    }

    public static TextAvatarDrawable buildAvatar(AVATAR_TYPE element, String accountId, String displayName) {
        // The type passed on is 0 only for CONF_CONTROL_HARDWARE_MEMBER and -1 for everything
        // else.
        int type = -1;
        if (AVATAR_TYPE.CONF_CONTROL_HARDWARE_MEMBER == element) {
            type = 0;
        }
        // Three size sets are chosen by element type. CONF_RUNNING_MEMBER uses the largest values,
        // CONF_CONTROL_MEMBER the middle ones, and CONF_NOW_LIST the smallest. Any other element,
        // hardware members included, falls back to the CONF_NOW_LIST sizes.
        if (element == AVATAR_TYPE.CONF_NOW_LIST) {
            return GlideImageHelper.createPlaceholder(DensityUtils.dp2px(20.0F), -1, accountId, -1, displayName);
        } else if (element == AVATAR_TYPE.CONF_RUNNING_MEMBER) {
            return GlideImageHelper.createPlaceholder(DensityUtils.dp2px(80.0F), -1, accountId, -1, displayName);
        } else if (element == AVATAR_TYPE.CONF_CONTROL_MEMBER) {
            return GlideImageHelper.createPlaceholder(DensityUtils.dp2px(40.0F), -1, accountId, -1, displayName);
        }
        return GlideImageHelper.createPlaceholder(DensityUtils.dp2px(20.0F), -1, accountId, -1, displayName);
    }

    public static ECDeviceType toDeviceType(int deviceType) {
        // Inverse of getDeviceTypeValue for the numbers listed. Any other number, such as 0 or 99,
        // gives null rather than UN_KNOW, so callers storing the result must accept null.
        ECDeviceType ecDeviceType = null;
        switch (deviceType) {
            case 1:
                ecDeviceType = ECDeviceType.ANDROID_PHONE;
                break;
            case 2:
                ecDeviceType = ECDeviceType.IPHONE;
                break;
            case 10:
                ecDeviceType = ECDeviceType.IPAD;
                break;
            case 11:
                ecDeviceType = ECDeviceType.ANDROID_PAD;
                break;
            case 20:
                ecDeviceType = ECDeviceType.PC;
                break;
            case 21:
                ecDeviceType = ECDeviceType.WEB;
                break;
            case 22:
                ecDeviceType = ECDeviceType.MAC;
                break;
            case 30:
                ecDeviceType = ECDeviceType.ANDROID_LANDLINE;
                break;
            case 31:
                ecDeviceType = ECDeviceType.ANDROID_TV;
                break;
            case 32:
                ecDeviceType = ECDeviceType.ANDROID_BOX;
                break;
            case 51:
                ecDeviceType = ECDeviceType.WE_CHAT;
                break;
        }
        return ecDeviceType;
    }

    public static String getDeviceTypeName(ECDeviceType deviceType) {
        // Returns a readable platform name; null, UN_KNOW and any unlisted type give "".
        if(null != deviceType) {
            switch(deviceType) {
                case ANDROID_PHONE:
                    return "Android";
                case IPHONE:
                    return "iPhone";
                case IPAD:
                    return "iPad";
                case ANDROID_PAD:
                    return "Android_Pad";
                case PC:
                    return "PC";
                case WEB:
                    return "Web";
                case MAC:
                    return "Mac";
                case ANDROID_LANDLINE:
                    return "Android_Landline";
                case ANDROID_TV:
                    return "Android_TV";
                case ANDROID_BOX:
                    return "Android_Box";
                case WE_CHAT:
                    return "WeChat";
            }
        }
        return "";
    }

    /**
     * 获取设备type code
     */
    public static int getDeviceTypeValue(ECDeviceType deviceType) {
        // Gives the number used in member-id suffixes: UN_KNOW is 0, a null type is -1, and so is
        // any type not listed.
        if(null != deviceType) {
            switch(deviceType) {
                case UN_KNOW:
                    return 0;
                case ANDROID_PHONE:
                    return 1;
                case IPHONE:
                    return 2;
                case IPAD:
                    return 10;
                case ANDROID_PAD:
                    return 11;
                case PC:
                    return 20;
                case WEB:
                    return 21;
                case MAC:
                    return 22;
                case ANDROID_LANDLINE:
                    return 30;
                case ANDROID_TV:
                    return 31;
                case ANDROID_BOX:
                    return 32;
                case WE_CHAT:
                    return 51;
            }
        }

        return -1;
    }

    public static int getVideoFlags(boolean isVideoOpen, boolean isAudioOpen) {
        // Chooses one of four fixed values from the two switches: both on gives 196, video only
        // 192, audio only 132, and neither 128.
        int videoFlags = 128;
        if (isVideoOpen && isAudioOpen) {
            videoFlags = 196;
        } else if (isVideoOpen) {
            videoFlags = 192;
        } else if (isAudioOpen) {
            videoFlags = 132;
        } else {
            videoFlags = 128;
        }
        return videoFlags;
    }

    /**
     * 获取保存的会议设置状态
     * @return ConferenceSetting
     */
    public static ConferenceSetting getSavedConferenceSetting() {
        // The saved setting is stored as a Base64 string of a Java-serialized object, keyed by
        // AppMgr.getUserId(). A missing value or a failed read gives null, which initConfSettings takes as
        // "nothing saved".
        String enStr = AppMgr.getSharedPreferences().getString(AppMgr.getUserId(), "");
        if (StringUtils2.isEmpty(enStr)) {
            return null;
        }
        byte[] bufData = Base64.decode((enStr).getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bufData);
        Object object = null;
        try {
            object = new ObjectInputStream(byteArrayInputStream).readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (ConferenceSetting) object;
    }

    public static NetMeetingMember findMemberByString(String data) {
        // Splits "account@number" the same way as parseMemberId, then looks the member up through
        // v0. Without a suffix the type stays UN_KNOW. Null or empty input gives null, and a
        // non-numeric suffix throws NumberFormatException to the caller.
        if (!TextUtils.isEmpty(data)) {
            ECDeviceType deviceType = ECDeviceType.UN_KNOW;
            if (data.contains("@")) {
                String[] datas = data.split("@");
                if (datas.length > 1) {
                    deviceType = toDeviceType(Integer.parseInt(datas[1]));
                    data = datas[0];
                }
            }
            return com.yuntongxun.plugin.conference.conf.ConferenceService.findMember(data, deviceType);
        }
        return null;
    }

    /**
     * 获取网络时间
     */
    public static Long getNetTime() {
        // Returns the Date header of the server's response as epoch milliseconds. Any failure,
        // including a timeout, falls back to the local clock.
        String webUrl = "http://www.ntsc.ac.cn";//中国科学院国家授时中心
        Long time = null;
        if (TextUtils.isEmpty(webUrl)) {
            Logger6.logErrorTagged("DateUtil","getNetTime error, webUrl is empty");
            return System.currentTimeMillis();
        }
        HttpURLConnection conn = null;
        try {
            final URL url = new URL(webUrl);
            conn = (HttpURLConnection) url.openConnection();
            // Both timeouts are 5000 ms, so a dead server blocks the calling thread for a few
            // seconds. On Android's main thread the network call throws, and the catch then
            // returns local time.
            conn.setReadTimeout(5 * 1000);
            conn.setConnectTimeout(5 * 1000);
            conn.connect();
            time = conn.getDate();
        } catch (Exception e) {
            Logger6.logException("DateUtil",e,"getNetTime catch exception");
            time = System.currentTimeMillis();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return time;
    }

    public static String getMemberDisplayName(Context ctx, String source, String account, MEMBER_TYPE type) {
        // A null type or a phone-number member returns the account unchanged. For other types, an
        // empty account is replaced by AppMgr.getUserId() before the lookup.
        if (type != null && type != MEMBER_TYPE.MEMBER_PHONE_NUM) {
            if (StringUtils2.isEmpty(account)) {
                account = AppMgr.getUserId();
            }
            if (null != ConferenceManager.getInstance().onConferBindViewListener) {
                // When USE_REMARK is off, a remark-only request returns "" without asking the
                // listener.
                if (!ConferenceConstants.USE_REMARK) {
                    if ("just_remark".equals(source)) {
                        return "";
                    }
                }
                String nickName = ConferenceManager.getInstance().onConferBindViewListener.onBindNickName(ctx, source, account, type);
                // The str_name + account fallback applies only when the listener returns no
                // nickname and source is a real source rather than empty, "just_remark" or
                // "just_name". For example, source "CONFLIST123" with no nickname gives str_name
                // followed by the account.
                boolean name = StringUtils2.isEmpty(source) || source.equals("just_remark") || source.equals("just_name");
                if (StringUtils2.isEmpty(nickName) && !name) {
                    nickName = ctx.getString(com.yuntongxun.plugin.common.R.string.str_name) + account;
                }
                return nickName;
            }
            // Without a registered listener, every non-phone member is shown as str_name followed
            // by the account.
            return ctx.getString(com.yuntongxun.plugin.common.R.string.str_name) + account;
        } else {
            return account;
        }
    }

    public static boolean isOtherVideoOpen() {
        // Same lookup pattern as isSelfVideoOpen, keyed on the setting for other members' video.
        return AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_CONF_OTHER_OPEN_VIDEO.getId(), (Boolean) ECPreferenceSettings.SETTINGS_CONF_OTHER_OPEN_VIDEO.getDefaultValue());
    }

    public static boolean isOtherVoiceOn() {
        // Same lookup pattern, keyed on the setting for other members' voice.
        return AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_CONF_OTHER_VOICE.getId(), (Boolean) ECPreferenceSettings.SETTINGS_CONF_OTHER_VOICE.getDefaultValue());
    }

    /**
     * 没有保存的会议设置或强制时重新初始化
     */
    public static void initConfSettings(Context context, boolean isForce) {
        // Returns early when a saved setting exists and isForce is false; a forced call or a
        // missing setting goes on to re-initialise.
        ConferenceSetting setting = getSavedConferenceSetting();
        if (setting != null && !isForce) {
            return;
        }
        if (context == null) {
            Logger6.logErrorTagged(getTag(), "setAppInfo ctx is null");
            return;
        }
        String deleteConfNo = com.yuntongxun.plugin.conference.conf.ConferenceService.DELETE_CONF_NO;
        // a0 is called while holding the lock of that class, so it does not run at the same time
        // as other code locking the same class.
        synchronized (com.yuntongxun.plugin.conference.conf.ConferenceService.class) {
            com.yuntongxun.plugin.conference.conf.ConferenceService.queryConfRooms(new NoOpListListener());
        }
    }

}
