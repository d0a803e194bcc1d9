/*
 * Process-wide entry point for conference features. It holds the callbacks taken from a
 * ConferenceConfig and passes conference work on to ConferenceService. setupListeners must run
 * first: it sets ctx, which reserveConference and its room query read, and it sets the calling
 * checker used by isCalling. Both creating and reserving conferences check the input and the
 * network, fill in a joinState from the voice and video flags, and then resolve a room ID. They
 * use an explicit room ID if given, or create with an empty room ID when USE_CONF_ROOM is off.
 * Otherwise they use a room ID cached per user in shared preferences, or else the first room
 * returned by a room query.
 * It also sends control commands to a hardware device as chat messages through the ECDevice chat
 * manager. Each command method builds a SendMsgModel with a numeric command type and a MsgData
 * payload, then hands it to sendTransportMsg, which serializes it to JSON, attaches it as user
 * data of a text message with a fixed body, and sends that to the device's user id. Outcomes
 * reach the caller only through ActionResultCallback.onActionResult, carrying the SDK's error code
 * or 7001 when nothing was sent.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.conference.bean.HardwareDisplayMember;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.SendMsgModel;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConferenceManager {
  private static final String TAG =
      "Conf." + ConferenceManager.class.getSimpleName();

  /**
   * Passes the ID to the detail screen under the "newConfDetailActivity_conference_id" extra.
   */
  public static void openConfDetail(Context context, String conferenceId) {
    Intent intent = new Intent(context, YHCConfDetailActivity.class);
    intent.putExtra("newConfDetailActivity_conference_id", conferenceId);
    context.startActivity(intent);
  }

  /**
   * This delegates to the checker set in setupListeners, so calling it before setup throws a
   * NullPointerException.
   */
  public final boolean isCalling() {
    return onCallingListner.isCall();
  }

  @SuppressLint({"StaticFieldLeak"})
  private static volatile ConferenceManager conferenceMgr = null;

  /**
   * Set to the application context by setupListeners and read by reserveConference, including
   * inside its async room query callback.
   */
  public Context ctx;

  public TouchListener2 touchListener;

  public ReadConfListener readConfListener;

  public FragmentListener fragmentListener;

  public ConferenceNotifyListener receiveConfNotifylistener;

  public ConfMemberCallback onGetMemberListener;

  public ConfMemberDisplayCallback onConferBindViewListener;

  public DeviceListener deviceListener;

  public StartChatListener startChatListener;

  public RecordFileListener recordFileListener;

  public OnRecordDownloadListener onRecordDownloadListener;

  public OnUnReadCountListener onUnReadCountListener;

  public LoginModuleListener loginModuleListener;

  public SelfContactCallBack selfContactCallBack;

  public ContactListener contactListener;

  public ConfInviteCallback confInviteListener;

  public ConfWbssShowListener confWbssShowListener;

  public ConfShareListener confShareListener;

  public ConfExpandListener confExpandListener;

  public LiveConfigProvider onNetWorkRequestInfoListener;

  public IssueSummaryDocChangeListener issueSummaryDocChangeListener;

  public MsgListener msgListener;
  public OnLandscapeOrPortraitListener onLandscapeOrPortraitListener;
  public OnConfToInsertIMListener onConfToInsterIMListener;
  public CallStateChecker onCallingListner;

  public SyncGroupListener syncGroupLister;

  public ConfSetting setting;

  public OnGetMembersInfoListener onGetMembersInfoListener;

  public ConfIMClickListener confIMClickListener;

  public List<Object> onlineListeners = new ArrayList();

  /**
   * Fixed body text of every hardware command message; the JSON payload never goes in the body,
   * only in the user data.
   */
  private static final String HARDWARE_CMD_TAG = "ytx-control-hardware";
  public IdleCallback hardwareMsgListener;

  public static int toConfTypeCode(CONF_TYPE confType) {
    // Voice and video share code 16, group is 17, safe is 19 and live is 20. Every other value,
    // null included, maps to 18.
    if (confType == CONF_TYPE.CONF_VOICE || confType == CONF_TYPE.CONF_VIDEO)
      return 16;
    if (confType == CONF_TYPE.CONF_GROUP) return 17;
    if (confType == CONF_TYPE.CONF_SAFE) {
      return 19;
    }
    if (confType == CONF_TYPE.CONF_LIVE) {
      return 20;
    }
    return 18;
  }

  public static ConferenceManager getInstance() {
    if (conferenceMgr == null) {
      synchronized (ConferenceManager.class) {
        if (conferenceMgr == null) {
          conferenceMgr = new ConferenceManager();
        }
      }
    }
    return conferenceMgr;
  }

  public static void releasePluginConf(Context context) {
    Logger6.logVerboseTagged(
        TAG,
        "[releasePluginConf] ctx is " + context);
    ConferenceService conferenceService = ConferenceService.getInstance();
    // The small window is cleared after release, so the "conference running" check in
    // createConfWithListener no longer sees it.
    if (conferenceService.mVoipSmallWindow != null) {
      (conferenceService.mVoipSmallWindow).release();
      conferenceService.mVoipSmallWindow = null;
    }
    (ConferenceService.getInstance()).destroyConference();
  }

  private ConferenceManager() {
  }

  public static void startConference(
      Context context,
      List members,
      String confName,
      int joinState,
      int confType,
      String confRoomId,
      int duration,
      List topics,
      List fileIds,
      String lastConfId,
      boolean putHandsSpeaking,
      boolean enterDirectly,
      boolean extraFlag,
      int maxMember,
      String extraInfo,
      YHCConfInfo confInfo,
      int requestId) {
    ConferenceService conferenceService = ConferenceService.getInstance();
    // fileIds and lastConfId are not parameters of the service's startConference, so they are
    // placed on the service first for it to pick up.
    conferenceService.fileIds = fileIds;
    conferenceService.lastConfId = lastConfId;
    ConferenceService.getInstance().startConference(
        context,
        members,
        confName,
        joinState,
        confType,
        confRoomId,
        duration,
        topics,
        putHandsSpeaking,
        enterDirectly,
        extraFlag,
        maxMember,
        extraInfo,
        confInfo,
        requestId);
  }

  public final void setupListeners(ConferenceConfig config) {
    this.ctx = AppContextHolder.getContext();
    this.onConferBindViewListener = config.getOnConferBindViewListener();
    this.onGetMemberListener = config.getOnGetMemberListener();
    this.setting = config.getNumSetting();

    this.receiveConfNotifylistener = config.getOnReceiveConfNotifyListener();
    this.confShareListener = config.getOnConfShareListener();
    this.confInviteListener = config.getOnConfInviteListener();
    this.onNetWorkRequestInfoListener = config.getOnNetWorkRequestInfoListener();
    this.onLandscapeOrPortraitListener = config.getOnLandscapeOrPortraitListener();
    this.onCallingListner = config.getOnCallingListener();

    // Registers the SDK conference callback only after all listeners are copied, so events that
    // arrive later find them set.
    SDKCoreHelper.setConferenceListener(MeetingCallback2.getMeetingCallback());
    // The app's screens are tracked from here on: an invitation opens over the top one.
    EventRegistry.getInstance();
  }
  public final void reserveConference(
          final YHCConfInfo info,
          final String meetingPassword,
          final ConferenceInfoCallback onReserResultListener) {
    // Each rejection shows a toast and reports a code to the listener without starting any work.
    // The codes are 170002 for missing info, 171139 for no network and 814015 for a start time not
    // in the future.
    if (info == null) {
      ToastUtil.showError(
              this.ctx.getString(R.string.yhc_str_conference_information_empty), 0);
      onReserResultListener.onConferenceInfo(170002, null);
      return;
    }
    if (!VoipMiniManagerHolder.isNetworkConnected(this.ctx)) {
      ToastUtil.showError(
              this.ctx.getString(com.yuntongxun.plugin.common.R.string.yhc_str_network_not_connected), 0);
      onReserResultListener.onConferenceInfo(171139, null);
      return;
    }
    long now = System.currentTimeMillis();
    // A start time equal to the current millisecond is also rejected.
    if (info.getReserStartTime() <= now) {
      ToastUtil.showError(
              this.ctx.getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
      onReserResultListener.onConferenceInfo(814015, null);
      return;
    }
    final List<YHCConfMember> finalList;
    List<YHCConfMember> list = info.getMemberList();
    // A null member list is replaced by an empty one, so the service never gets null members.
    if (list == null)
      finalList = new ArrayList();
    else
      finalList = list;
    final int joinState =
            ConferenceUtils.getVideoFlags(info.isOpenVoice(), info.isOpenVideo());
    // The room ID is resolved in order: an explicit ID, an empty ID when USE_CONF_ROOM is off, the
    // per-user cached ID under the key userId+"confRoomId", and finally the first room from a
    // query.
    if (!ConferenceConstants.USE_CONF_ROOM && StringUtils2.isEmpty(info.getConfRoomId())) {
      ConferenceService.createReservedConference(
              finalList,
              info.getConfName(),
              "",
              info.getReserStartTime(),
              info.getDuration(),
              joinState,
              info,
              meetingPassword,
              onReserResultListener);
    } else if (StringUtils2.isEmpty(info.getConfRoomId())) {
      String roomId = AppMgr.getSharedPreferences().getString(AppMgr.getUserId() + "confRoomId", "");
      if (StringUtils2.isEmpty(roomId)) {
        ConferenceService.queryConfRooms(
                new ResultListener3() {
                  @Override
                  public final void onResult(List rooms, boolean success) {
                    // Only the first returned room is used. An empty or failed query reports
                    // 816002 and shows a toast.
                    if (success && rooms != null && rooms.size() > 0) {
                      ConferenceService.createReservedConference(
                              finalList,
                              info.getConfName(),
                              ((ConferenceInfo3) rooms.get(0)).getConfRoomId(),
                              info.getReserStartTime(),
                              info.getDuration(),
                              joinState,
                              info,
                              meetingPassword,
                              onReserResultListener);
                    } else {
                      if (onReserResultListener != null) {
                        onReserResultListener.onConferenceInfo(816002, null);
                      }
                      ToastUtil.showError(ConferenceManager.this.ctx.getString(R.string.yhc_str_create_fail), 0);
                    }
                  }
                });
      } else {
        ConferenceService.createReservedConference(
                finalList,
                info.getConfName(),
                roomId,
                info.getReserStartTime(),
                info.getDuration(),
                joinState,
                info,
                meetingPassword,
                onReserResultListener);
      }
    } else {
      ConferenceService.createReservedConference(
              finalList,
              info.getConfName(),
              info.getConfRoomId(),
              info.getReserStartTime(),
              info.getDuration(),
              joinState,
              info,
              meetingPassword,
              onReserResultListener);
    }
  }

  public final void createConf(Context context, YHCConfInfo info) {
    // Same as createConfWithListener with no extra info, request ID 0 and no result listener.
    createConfWithListener(context, info, "", 0, null);
  }

  public final void createConfWithListener(
          final Context context,
          final YHCConfInfo info,
          final String extraInfo,
          final int requestId,
          final ConferenceInfoListener2 createConfResultListener) {
    // Unlike reserveConference, these early exits only show a toast. No listener is told, since
    // the listener has not yet been stored on the service.
    if (info == null) {
      ToastUtil.showError(
              context.getString(R.string.yhc_str_conference_information_empty), 0);
      return;
    }
    if (!VoipMiniManagerHolder.isNetworkConnected(context)) {
      ToastUtil.showError(
              context.getString(com.yuntongxun.plugin.common.R.string.yhc_str_network_not_connected), 0);
      return;
    }
    // A conference that already has a meeting number, or a live small window, blocks creating
    // another one.
    if (!StringUtils2.isEmpty(ConferenceService.getInstance().mMeetingNo) ||
        ConferenceService.getInstance().mVoipSmallWindow != null) {
      ToastUtil.showError(
              AppContextHolder.getLocalizedContext().getString(R.string.yhc_conf_running_tips), 0);
      return;
    }
    List<YHCConfMember> list1 = info.getMemberList();
    if (list1 == null) {
      list1 = new ArrayList<YHCConfMember>();
    }

    // Only the first entry matching the current user is removed, because of the break. The creator
    // is then not counted against the limit below.
    if (list1.size() > 0) {
      Iterator<YHCConfMember> iterator = ((List) list1).iterator();
      while (iterator.hasNext()) {
        YHCConfMember yhcConfMember = iterator.next();
        if (yhcConfMember != null &&
            !StringUtils2.isEmpty(yhcConfMember.getAccount()) &&
            yhcConfMember.getAccount().equals(AppMgr.getUserId())) {
          iterator.remove();
          break;
        }
      }
    }
    // The limit is the larger of the two maximums minus one seat for the creator. For example,
    // maximums of 50 and 30 allow 49 other members, and 50 is rejected. The check is skipped when
    // a group ID is set.
    if (((List) list1).size() > Math.max(ConferenceService.getMaxMemberCount(), ConferenceService.getInstance().getGroupMaxNum()) - 1 &&
        StringUtils2.isEmpty(info.getGroupId())) {
      ToastUtil.showError(
              context.getString(R.string.yhc_str_meeting_number_max) +
                      context.getString(
                              com.yuntongxun.plugin.common.R.string.str_person_number,
                              ConferenceService.getMaxMemberCount()), 0);
      return;
    }
    final List<YHCConfMember> finalList = (List) list1;
    final int joinState =
            ConferenceUtils.getVideoFlags(info.isOpenVoice(), info.isOpenVideo());
    String confRoomId = info.getConfRoomId();
    // The listener is stored on the service before starting, and it replaces any earlier one, so
    // the result of this creation reaches it.
    ConferenceService.getInstance().createConfResultListener = createConfResultListener;
    if (!ConferenceConstants.USE_CONF_ROOM &&
        StringUtils2.isEmpty(info.getConfRoomId())) {
      startConference(
              context,
              finalList,
              info.getConfName(),
              joinState,
              ConferenceManager.toConfTypeCode(info.getConfType()),
              "",
              info.getDuration(),
              info.getConfTopics(),
              info.getConfFileIds(),
              info.getOldConfId(),
              info.isPutHandsSpeaking(),
              info.isEnterDirectly(),
              false,
              info.getMaxMember(),
              extraInfo,
              info,
              requestId);
    } else if (StringUtils2.isEmpty(info.getConfRoomId())) {
      String roomId = AppMgr.getSharedPreferences().getString(AppMgr.getUserId() + "confRoomId", "");
      if (StringUtils2.isEmpty(roomId)) {
        // The callback object gets the same arguments, so it can start the conference once a room
        // is returned.
        ConferenceService.queryConfRooms(
                new ConfCreateCallbackImpl(
                        this, context, finalList, info, joinState, extraInfo, requestId));
      } else {
        startConference(
                context,
                finalList,
                info.getConfName(),
                joinState,
                ConferenceManager.toConfTypeCode(info.getConfType()),
                roomId,
                info.getDuration(),
                info.getConfTopics(),
                info.getConfFileIds(),
                info.getOldConfId(),
                info.isPutHandsSpeaking(),
                info.isEnterDirectly(),
                false,
                info.getMaxMember(),
                extraInfo,
                info,
                requestId);
      }
    } else {
      startConference(
              context,
              finalList,
              info.getConfName(),
              joinState,
              ConferenceManager.toConfTypeCode(info.getConfType()),
              confRoomId,
              info.getDuration(),
              info.getConfTopics(),
              info.getConfFileIds(),
              info.getOldConfId(),
              info.isPutHandsSpeaking(),
              info.isEnterDirectly(),
              false,
              info.getMaxMember(),
              extraInfo,
              info,
              requestId);
    }
  }

    /**
     * Command type 50331654 with one boolean from isPowerOn, carried as the message's dissolution
     * flag (true: the terminal's exit also ends the meeting); the activity is passed on as the
     * result callback, so it receives the send outcome.
     */
    public final void sendPowerCommand(String hardwareUserId, boolean isPowerOn, YHCControlDeviceActivity viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.setCmd(50331654);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.setDissolution(isPowerOn);
        sendMsgModel.setData(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    /**
     * Payload carries the meeting number, the AppMgr.getUserId() value, a call to g() and the password;
     * viewCallback gets the send outcome.
     */
    public final void sendTextCommand(String hardwareUserId, String meetingNo, String pwd, final ActionResultCallback viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.setCmd(50331650);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.setMMeetingNo(meetingNo);
        msgData.setCtlId(AppMgr.getUserId());
        msgData.setMastDeviceTypeDefault();
        msgData.setPwd(pwd);
        sendMsgModel.setData(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    /**
     * Payload combines f() and g() calls, the AppMgr.getUserId() value set through both d and i, and the
     * isMaster flag.
     */
    public final void sendSwitchCommand(String hardwareUserId, boolean isMaster, ViewCallbackDispatcher viewCallback) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.setCmd(50331655);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.resetEnter();
        msgData.setMastUserId(AppMgr.getUserId());
        msgData.setCtlId(AppMgr.getUserId());
        msgData.setMastDeviceTypeDefault();
        msgData.setBecomeMaster(isMaster);
        sendMsgModel.setData(msgData);
        this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
    }

    public final void sendTransportMsg(String hardwareUserId, SendMsgModel sendMsg, final ActionResultCallback resultCallBack) {
        RouterHelper.getInstance();
        // The whole model, command type and payload together, becomes one JSON string per send.
        String json = new JsonSerializer().toJson(sendMsg);
        StringBuilder stringBuilder = (new StringBuilder()).append("sendTransportMsg hardwareUserId is ").append(hardwareUserId);
        Logger6.logVerboseTagged(TAG, stringBuilder.toString());
        ECChatManager chatManager = ECDevice.getECChatManager();
        // Both a non-empty target id and an available chat manager are required; otherwise no
        // message is built at all.
        if(!StringUtils2.isEmpty(hardwareUserId) && chatManager!= null) {
            // The command travels as the user data of a tagged text message.
            final ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
            msg.setMsgTime(System.currentTimeMillis());
            msg.setTo(hardwareUserId);
            ECTextMessageBody messageBody = new ECTextMessageBody(HARDWARE_CMD_TAG);
            msg.setBody(messageBody);
            msg.setUserData(json);
            chatManager.sendMessage(msg, new ECChatManager.OnSendMessageListener() {
                @Override
                public void onSendMessageComplete(ECError error, ECMessage message) {
                    if (resultCallBack != null) {
                        // Every completion reports error.errorCode here, so success and failure
                        // both arrive through the same callback.
                        resultCallBack.onActionResult(error.errorCode);
                    }
                    Logger6.logVerboseTagged(ConferenceManager.TAG, "onSendMessageComplete  " + message.getMsgId());
                }

                @Override
                public void onProgress(String msgId, long totalByte, long progressByte) {
                }
            });
        } else {
            // With no target or no chat manager the callback, if given, gets 7001 before this
            // method returns.
            if (resultCallBack != null) {
                resultCallBack.onActionResult(7001);
                Logger6.logVerboseTagged(TAG, "onSendMessageComplete  33333333");
            }

        }
    }

    /**
     * Builds a command of type 67108870 carrying action and a list of HardwareDisplayMember
     * entries converted from members.
     */
    public final void sendMembersCommand(String hardwareUserId, int action, final ActionResultCallback viewCallback, NetMeetingMember... members) {
        SendMsgModel sendMsgModel = new SendMsgModel();
        sendMsgModel.setCmd(67108870);
        SendMsgModel.MsgData msgData = new SendMsgModel.MsgData();
        msgData.setAction(action);
        ArrayList memberList = new ArrayList();
        NetMeetingMember[] memberArray = members;
        int count = members.length;
        int index = 0;

        while(true) {
            HardwareDisplayMember displayMember;
            if(index >= count) {
                // The member list is attached only when at least one member survived, but the
                // command is sent either way with just the action.
                if(memberList.size() > 0) {
                    msgData.setMembers(memberList);
                }

                sendMsgModel.setData(msgData);
                this.sendTransportMsg(hardwareUserId, sendMsgModel, viewCallback);
                return;
            }

            NetMeetingMember member = memberArray[index];
            // Null members and members whose e() is empty are dropped: for (null, A with e() "x",
            // B with empty e()) only one entry, built from A, is kept.
            if(member != null && !StringUtils2.isEmpty(member.getAccount())) {
                displayMember = new HardwareDisplayMember();
                displayMember.setMemberId(member.getAccount());
                // Device type is set only when i() is non-null, converted by
                // ConferenceUtils.getDeviceTypeValue.
                if(member.getDeviceType() != null) {
                    displayMember.setDeviceType(ConferenceUtils.getDeviceTypeValue(member.getDeviceType()));
                }

                memberList.add(displayMember);
            }

            ++index;
        }
    }
}
