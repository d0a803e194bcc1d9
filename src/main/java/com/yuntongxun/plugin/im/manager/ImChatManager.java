/*
 * Entry point for the IM plugin. Static helpers open chat screens, build default group names, keep
 * a shared panel list and route QR group-join results. A lazily created singleton holds callbacks
 * supplied by the host app, mostly one ChattingImpl, and forwards feature requests to them. Each
 * forwarding method first checks its callback. When none is registered it does nothing, returns
 * false or returns null, so calls made before the setters run are dropped without error. init
 * should run first with the launcher, because it also prepares IMChattingHelper, which getInstance
 * does not.
 */
package com.yuntongxun.plugin.im.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import java.util.ArrayList;
import java.util.List;

import app.core.ConversationDbTools;
import app.core.RXGroupManager;
import app.core.GroupMemberTools;
import app.core.ConferenceJoinListener2;
import app.core.SearchContactListener;
import app.core.AppContextHolder;
import app.core.QRCodeListener;
import app.core.UploadFileListener;
import app.core.CallLogClickListener;
import app.core.MeetingCallback;
import app.core.SpecialFocusListener;
import app.core.StringUtils2;
import app.core.QueryEmployeeListener;
import app.core.AppConfig;
import app.core.GroupCallClickListener;
import app.core.CanChatListener;
import app.core.QueryStatusListener;
import app.core.OfficialAccountParamInitializer;
import app.core.ExitChattingListener;
import app.core.HandleSendFileListener;
import app.core.WebViewLauncher;
import app.core.GroupMember2;
import app.core.CollectCallback;
import app.core.CallMakingListener;
import app.core.ViewNavigator;
import app.core.Result;
import app.core.ScanListener;
import app.core.FriendValueListener;
import app.core.ToastUtil2;
import app.core.OnGroupShareCodeListener;
import app.core.ConfMeetingNavigator;
import app.core.AvatarNickNameProvider;
import app.core.MessageClickListener2;
import app.core.GroupInfoListener;
import app.core.AccountListener;
import app.core.CallStatusChecker;
import app.core.ForwardResultCallback;
import app.core.Logger6;
import app.core.ImBindHelper;
import app.core.MessageForwardCallback;
import app.core.GroupCreateListener;

public class ImChatManager {

  /**
   * Tag for the verbose logging done in addPanel.
   */
  private final static String TAG = ImChatManager.class.getSimpleName();
  /**
   * Shared instance, created on first call to getInstance or init and returned unchanged
   * afterwards.
   */
  private static volatile ImChatManager ImManager;
  /**
   * Holds the launcher passed to init; each later init call replaces it.
   */
  private static Context mContext;

  /**
   * The callbacks below are filled by the setters, or by direct assignment for the public ones,
   * and read by the forwarding methods. A null callback turns its method into a no-op.
   */
  private UploadFileListener onUplodeFileListener;
  private OfficialAccountParamInitializer officialAccountListener;
  private AccountListener onAccountStatusListener;
  private ConfMeetingNavigator onGroupmeetListerner;
  private WebViewLauncher onWebViewShowListener;
  private ViewNavigator onShowHouseKeeperListener;
  private CanChatListener onCanChatListener;
  private CallStatusChecker mOnIsMettingListener;
  private QueryStatusListener onQueryStatusByAccountListener;
  private GroupInfoListener onSyncGroupMemberListener;
  private QueryEmployeeListener onQueryEmployeeByAccountOrMtelListener;
  public MessageForwardCallback onReturnIdsClickListener;
  private MessageClickListener2 mOnMessageClickListener;
  public SpecialFocusListener onQueryByDBRXSpecialListener;
  public FriendValueListener onReceiverFriendValMsgListener;
  private ExitChattingListener onExitChattingActivity;
  public GroupCallClickListener mGroupCallClickListener;
  private ConferenceJoinListener2 onAudioAndVideoControlListener;
  private CallLogClickListener onCallLogClickListener;
  private CallMakingListener onMakeVideoOrAudioCallListener;
  private CollectCallback onCollectClickListener;
  private HandleSendFileListener handleSendFileMessageListener;
  public SearchContactListener onSearchContactListen;
  public MeetingCallback onCreategroupStateListener;
  public AvatarNickNameProvider onImBindViewListener;
  private OnGroupShareCodeListener onGroupShareCodeListerner;
  private QRCodeListener onQRCodeListener;
  /**
   * Host handler for recalled messages, registered at start-up with the other ChattingImpl roles.
   */
  private ChattingImpl onRecallListener;


  /**
   * Static and shared by every caller; addPanel only appends, so entries stay in the order they
   * were added.
   */
  public static List<IMPanel> panelList = new ArrayList<>();
  public static String msgIdToDoList = "";

  private ImChatManager() {
  }

  /**
   * @param recipients      会话账号或群组id
   * @param contactUser     聊天窗口显示的名称
   * @param isFileTransfer  是否为文件传输会话
   */
  public static void startChatting(Context context,
                                   String recipients,
                                   String contactUser,
                                   boolean isFileTransfer) {
    // Sent before the try block, so the open-chat action goes out even when starting the activity
    // then fails.
    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_OPEN_NEW_CHATTING");
    try {
      Intent intent = new Intent(context, ChattingActivity.class);
      intent.putExtra("recipients", recipients);
      intent.putExtra("contact_user", contactUser);
      intent.putExtra("is_file_transfer", isFileTransfer);
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 通过账号或者群组id跳转到聊天界面，群组显示群名称，其他显示昵称
   */
  public static void openChattingByAccount(final Context context, final String recipient, final boolean isFileTransfer) {
    String name;
    // Ids starting with "g" in either case are treated as groups. For example, "G1001" lowercases
    // to "g1001" and goes to the group lookup.
    if (recipient != null && recipient.toLowerCase().startsWith("g")) {
      ECGroup ecGroup = RXGroupManager.getInstance().queryGroup(recipient);
      if (ecGroup == null) {
        // A group not found locally shows its raw id as the chat title.
        name = recipient;
      } else {
        name = ecGroup.getName();
      }
    } else {
      // Every other id, including a null recipient, uses the nickname lookup.
      name = ImBindHelper.getNickName(context, recipient);
    }
    startChatting(context, recipient, name, isFileTransfer);
  }

  /**
   * Appends a panel. A null panel is ignored, a null list is recreated first, and the same panel
   * added twice appears twice. The whole list is then logged, followed by SINGLECHAT-or-BOTH
   * panels and then GROUPCHAT-or-BOTH panels, so a BOTH panel shows up in both passes.
   */
  public static void addPanel(IMPanel imPanel) {
    if (panelList == null) {
      panelList = new ArrayList<>();
    }
    if (imPanel == null) {
      return;
    } else {
      panelList.add(imPanel);
      Logger6.logVerboseTagged(TAG, "------------------------------------------------------------------------------------------------------------------------------------------------------");
      Logger6.logVerboseTagged(TAG, "[addPanel] Arrays.tostring:" + java.util.Arrays.toString(panelList.toArray()));
      for (IMPanel imPanel1 : panelList) {
        if (imPanel1.getPanelType() == IMPanel.PANELTYPE.SINGLECHAT || imPanel1.getPanelType() == IMPanel.PANELTYPE.BOTH) {
          Logger6.logVerboseTagged(TAG, "[addPanel] singlechat:" + imPanel1.toString());
        }
      }

      for (IMPanel imPanel2 : panelList) {
        if (imPanel2.getPanelType() == IMPanel.PANELTYPE.GROUPCHAT || imPanel2.getPanelType() == IMPanel.PANELTYPE.BOTH) {
          Logger6.logVerboseTagged(TAG, "[addPanel] groupchat:" + imPanel2.toString());
        }
      }

      Logger6.logVerboseTagged(TAG, "------------------------------------------------------------------------------------------------------------------------------------------------------");
      return;
    }
  }

  /**
   * Creates the instance without the IMChattingHelper setup that init performs.
   */
  public static ImChatManager getInstance() {
    if (ImManager == null) {
      synchronized (ImChatManager.class) {
        if (ImManager == null) {
          ImManager = new ImChatManager();
        }
      }
    }
    return ImManager;
  }

  /**
   * Every call re-runs initChatManager and replaces mContext, even when the instance already
   * exists.
   */
  public static void init(LauncherUI context) {
    mContext = context;
    if (ImManager == null) {
      synchronized (ImChatManager.class) {
        if (ImManager == null) {
          ImManager = new ImChatManager();
        }
      }
    }
    IMChattingHelper.getInstance().initChatManager();
  }

  /**
   * 由当前用户及前两位成员的昵称（以“、”分隔）生成群名称，最长16个字符
   */
  public static String buildGroupName(Context context, List<String> recipients) {
    StringBuilder name = new StringBuilder();
    name.append(ImBindHelper.getNickName(context, AppMgr.getUserId()))
      .append("、");
    // Never more than two recipient nicknames are used, whatever the list size. An empty list
    // yields just the current user's name.
    int tmp = recipients.size() > 2 ? 2 : recipients.size();
    for (int i = 0; i < tmp; i++) {
      name.append(ImBindHelper.getNickName(context, recipients.get(i)));
      name.append("、");
    }
    String recipient = name.toString();
    // Drops the trailing separator. For example, "Amy、Bob、Cat、" becomes "Amy、Bob、Cat".
    recipient = recipient.substring(0, name.length() - 1);
    if (recipient.length() > 16) {
      // The cut counts chars, so a 20-char name keeps its first 16.
      recipient = recipient.substring(0, 16);
    }
    return recipient;
  }

  public static int getPendingCount() {
    int total = ConversationDbTools.Companion.getInstance().getTotalCount();
    // A negative total from the conversation store is reported as 0. For example, -1 becomes 0.
    return total < 0 ? 0 : total;
  }

  public static void joinGroupOrConfirm(Context context, int confirmType, final String groupNo, String text) {
    // Null or empty scan text, or an empty group id, ends the call with no screen opened.
    if (text == null || text.equals("") || StringUtils2.isEmpty(groupNo)) {
      return;
    }

    // The member record is only consulted when the group is already joined.
    GroupMember2 groupMember = GroupMemberTools.getInstance().getMember(groupNo, AppMgr.getUserInfo(4));
    // There are three outcomes. If the group is not joined, the confirm screen opens. If it is
    // joined and a member record exists, the chat opens. If it is joined but the member record is
    // missing, the confirm screen opens again with the same extras.
    if (!RXGroupManager.getInstance().isJoinedGroup(groupNo)) {
      Intent intent = new Intent();
      intent.setClassName(context, "com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity");
      intent.putExtra("result", text);
      intent.putExtra("type", confirmType);
      context.startActivity(intent);
    } else {
      if (groupMember != null) {
        // Requires an Activity; any other Context type fails this cast.
        Activity activity = (Activity) context;
        if (activity != null) {
          openChattingByAccount(activity, groupNo, false);
        }
      } else {
        Intent intent = new Intent();
        intent.setClassName(context, "com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity");
        intent.putExtra("result", text);
        intent.putExtra("type", confirmType);
        context.startActivity(intent);
      }
    }

  }


  /**
   * Most setters take ChattingImpl, so that one class supplies several roles. The few typed with
   * the interface accept any implementation. Each call replaces the earlier callback, and passing
   * null disables the matching feature.
   */
  public void setOfficialAccountListener(ChattingImpl officialAccountListener) {
    this.officialAccountListener = officialAccountListener;
  }

  public void setOnAccountStatusListener(ChattingImpl onAccountStatusListener) {
    this.onAccountStatusListener = onAccountStatusListener;
  }

  public void setOnAudioAndVideoControlListener(ChattingImpl onAudioAndVideoControlListener) {
    this.onAudioAndVideoControlListener = onAudioAndVideoControlListener;
  }

  public void setOnCallLogClickListener(CallLogClickListener onCallLogClickListener) {
    this.onCallLogClickListener = onCallLogClickListener;
  }

  public void setOnCanChatListener(ChattingImpl onCanChatListener) {
    this.onCanChatListener = onCanChatListener;
  }

  public void setOnCollectClickListener(ChattingImpl onCollectClickListener) {
    this.onCollectClickListener = onCollectClickListener;
  }

  public void setOnExitChattingActivity(ChattingImpl onExitChattingActivity) {
    this.onExitChattingActivity = onExitChattingActivity;
  }

  public void setOnGroupmeetListerner(ChattingImpl onGroupmeetListerner) {
    this.onGroupmeetListerner = onGroupmeetListerner;
  }

  public void setMOnIsMettingListener(ChattingImpl mOnIsMettingListener) {
    this.mOnIsMettingListener = mOnIsMettingListener;
  }

  public void setOnMakeVideoOrAudioCallListener(CallMakingListener onMakeVideoOrAudioCallListener) {
    this.onMakeVideoOrAudioCallListener = onMakeVideoOrAudioCallListener;
  }

  public void setMOnMessageClickListener(ChattingImpl mOnMessageClickListener) {
    this.mOnMessageClickListener = mOnMessageClickListener;
  }

  public void setOnQRCodeListener(ChattingImpl onQRCodeListener) {
    this.onQRCodeListener = onQRCodeListener;
  }

  public void setOnQueryStatusByAccountListener(ChattingImpl onQueryStatusByAccountListener) {
    this.onQueryStatusByAccountListener = onQueryStatusByAccountListener;
  }

  public void setOnQueryEmployeeByAccountOrMtelListener(QueryEmployeeListener onQueryEmployeeByAccountOrMtelListener) {
    this.onQueryEmployeeByAccountOrMtelListener = onQueryEmployeeByAccountOrMtelListener;
  }

  public void setOnShowHouseKeeperListener(ChattingImpl onShowHouseKeeperListener) {
    this.onShowHouseKeeperListener = onShowHouseKeeperListener;
  }

  public void setOnSyncGroupMemberListener(ChattingImpl onSyncGroupMemberListener) {
    this.onSyncGroupMemberListener = onSyncGroupMemberListener;
  }

  public void setOnUplodeFileListener(ChattingImpl onUplodeFileListener) {
    this.onUplodeFileListener = onUplodeFileListener;
  }

  public void setOnWebViewShowListener(ChattingImpl onWebViewShowListener) {
    this.onWebViewShowListener = onWebViewShowListener;
  }

  public void setOnRecallListener(ChattingImpl onRecallListener) {
    this.onRecallListener = onRecallListener;
  }

  //功能方法=======================================================================================start
  /**
   * 打开小管家界面(provider)
   */
  public final void showHouseKeeperUI(FragmentActivity activity, final String contactUser) {
    // Does nothing when no provider is set or contactUser is empty.
    if (onShowHouseKeeperListener == null || StringUtils2.isEmpty(contactUser)) {
      return;
    }
    onShowHouseKeeperListener.onShowouseKeeperUI(activity, contactUser);
  }

  /**
   * 创建群聊
   */
  public final void createGroup(Context context, List<String> recipients, MeetingCallback onCreategroupStateListener) {
    // GROUP_TYPE 1 creates a discussion group; any other value creates a normal group.
    boolean mIsDiscuss = AppConfig.GROUP_TYPE == 1;

    // Kept in the public field so code outside this method can reach the current creation
    // callback.
    this.onCreategroupStateListener = onCreategroupStateListener;
    //开始创建群组
    onCreategroupStateListener.onStart();
    if (recipients != null && recipients.size() > 0) {
      //创建群组对象
      ECGroup group = new ECGroup();
      group.setName(ImChatManager.buildGroupName(context, recipients));
      group.setScope(ECGroup.Scope.VIP);
      // Picks the permission by ordinal, so this depends on the declaration order of
      // ECGroup.Permission.
      group.setPermission(ECGroup.Permission.values()[1]);
      group.setOwner(AppMgr.getUserId());
      group.setIsDiscuss(mIsDiscuss);
      ECGroupManager groupManager = ECDevice.getECGroupManager();
      if (groupManager == null) {
        // With no SDK group manager, the call reports 170000 and stops before sending any request.
        onCreategroupStateListener.onFailed(170000);
        return;
      }
      // Creation is asynchronous. GroupCreateListener receives this manager, the recipient list
      // and the callback, so it can finish the flow later.
      groupManager.createGroup(group, new GroupCreateListener(this, recipients, onCreategroupStateListener));
    } else {
      // A null or empty recipient list reports 170002 without building a group.
      onCreategroupStateListener.onFailed(170002);
    }
  }

  /**
   * 通过二维码信息启动二维码解析页面(provider)
   *
   * @param barcodeResult 二维码信息
   */
  public final void startQRResult(Context context, Result barcodeResult) {
    // Without a QR provider the scan result is silently dropped; startQRScan below follows the
    // same rule.
    if (onQRCodeListener != null) {
      onQRCodeListener.onStartQRResultCode(context, barcodeResult);
    }
  }

  /**
   * 启动二维码扫描识别页面
   */
  public final void startQRScan(ECImageGalleryPagerActivity2 chattingActivity, String filePath, ScanListener resultCallback) {
    if (onQRCodeListener != null) {
      onQRCodeListener.onStartScanQRCode(chattingActivity, filePath, resultCallback);
    }
  }

  /**
   * 打开网页
   */
  public final void showWebView(FragmentActivity activity, final String uri) {
    if (onWebViewShowListener == null || StringUtils2.isEmpty(uri)) {
      return;
    }
    // Only the uri varies; every other argument is fixed for all callers.
    onWebViewShowListener.startShowWebView(activity, "", uri, false, true, true, "");
  }

  /**
   * 打开im界面或者查看联系人界面
   */
  public final void showView(Context context, final String contactUser, final String fromTag) {
    // Shares its provider with showHouseKeeperUI, so one setter enables both.
    if (onShowHouseKeeperListener == null || StringUtils2.isEmpty(contactUser)) {
      return;
    }
    onShowHouseKeeperListener.onShowView(context, contactUser, fromTag);
  }

  public final void showVideoCallLog(Activity activity, String contactUser) {
    if (onCallLogClickListener != null) {
      onCallLogClickListener.onVideoCallLogClick(activity, contactUser);
    }
  }

  public final void makeCall(int isTelephone, String account, Context context) {
    if (onMakeVideoOrAudioCallListener != null) {
      // Arguments are reordered: the callback receives (context, isTelephone, account).
      onMakeVideoOrAudioCallListener.onMakeCall(context, isTelephone, account);
    }
  }

  public final void showVoiceCallLog(Activity activity, String contactUser) {
    if (onCallLogClickListener != null) {
      onCallLogClickListener.onVoiceCallLogClick(activity, contactUser);
    }
  }

  public final void collectMessage(Activity activity, ECMessage mmsg) {
    if (onCollectClickListener != null) {
      // The single-message and list versions call two overloads of the same callback method.
      onCollectClickListener.OnCollectClick(activity, mmsg);
    }
  }

  public final void collectMessages(Activity activity, List<ECMessage> ECMessages) {
    if (onCollectClickListener != null) {
      onCollectClickListener.OnCollectClick(activity, ECMessages);
    }
  }

  public final void forwardMessages(Context context, ArrayList messages, ForwardResultCallback callback) {
    if (onReturnIdsClickListener != null) {
      // Reads the public field, which is set by direct assignment because there is no setter for
      // it.
      onReturnIdsClickListener.onForwardAction(context, messages, callback);
    }
  }

  public final void syncGroupMemberInfo(final String groupId) {
    if (onSyncGroupMemberListener == null || StringUtils2.isEmpty(groupId)) {
      return;
    }
    onSyncGroupMemberListener.onSyncGroupMemberInfo(groupId);
  }

  public final void syncGroupMembersInfo(ArrayList groupIds) {
    // An empty id list returns early. The single-id version above instead checks for an empty
    // string.
    if (onSyncGroupMemberListener == null || groupIds.size() <= 0) {
      return;
    }
    onSyncGroupMemberListener.onSyncGroupMembersInfo(groupIds);
  }

//功能方法==========================================================================================end

  public final OfficialAccountParamInitializer getOfficialAccountListener() {
    return officialAccountListener;
  }

  public final AccountListener getOnAccountStatusListener() {
    return onAccountStatusListener;
  }

  public final ConferenceJoinListener2 getOnAudioAndVideoControlListener() {
    return onAudioAndVideoControlListener;
  }

  /** Same callbacks under the names MessageFilter reads them by. */
  public final AccountListener getAccountListener() {
    return onAccountStatusListener;
  }

  public final ConferenceJoinListener2 getConferenceListener() {
    return onAudioAndVideoControlListener;
  }

  public final ConfMeetingNavigator getOnGroupmeetListerner() {
    return onGroupmeetListerner;
  }

  public final MessageClickListener2 getMOnMessageClickListener() {
    return mOnMessageClickListener;
  }

  public final UploadFileListener getOnUplodeFileListener() {
    return onUplodeFileListener;
  }

  public final boolean canChat(String contactUser) {
    if (onCanChatListener != null) {
      return onCanChatListener.canChat(contactUser);
    }
    // With no checker registered, chatting is reported as not allowed.
    return false;
  }

  /**
   * Each busy check shows a toast when the state is busy, then asks the checker again for the
   * value it returns. With no checker registered it returns false and shows no toast. The three
   * methods below work the same way.
   */
  public final boolean isVideoMeetingBusy() {
    if (mOnIsMettingListener != null) {
      boolean isBusy = mOnIsMettingListener.isVideoMeeting();
      if (isBusy) {
        ToastUtil2.showToastRes(R.string.remind_video_meeting_busy, 0);
      }
      return mOnIsMettingListener.isVideoMeeting();
    } else {
      return false;
    }
  }

  public final boolean isVideoCallingBusy() {
    if (mOnIsMettingListener != null) {
      boolean isBusy = mOnIsMettingListener.isVideoCalling();
      if (isBusy) {
        ToastUtil2.showToastRes(R.string.remind_voip_video_busy, 0);
      }
      return mOnIsMettingListener.isVideoCalling();
    } else {
      return false;
    }
  }

  public final boolean isVoiceMeetingBusy() {
    if (mOnIsMettingListener != null) {
      boolean isBusy = mOnIsMettingListener.IsVoiceMetting();
      if (isBusy) {
        ToastUtil2.showToastRes(R.string.remind_voice_meeting_busy, 0);
      }
      return mOnIsMettingListener.IsVoiceMetting();
    } else {
      return false;
    }
  }

  public final boolean isVoiceCallingBusy() {
    if (mOnIsMettingListener != null) {
      boolean isBusy = mOnIsMettingListener.isVoiceCalling();
      if (isBusy) {
        ToastUtil2.showToastRes(R.string.remind_voip_voice_busy, 0);
      }
      return mOnIsMettingListener.isVoiceCalling();
    } else {
      return false;
    }
  }

  public final RXEmployee getEmployee(String contactUser) {
    if (onQueryEmployeeByAccountOrMtelListener == null) {
      // Returns null when no employee query callback is registered.
      return null;
    }
    return onQueryEmployeeByAccountOrMtelListener.onGetEmployee(contactUser);
  }

  public final boolean isFriend(String contactUser) {
    // isFriend, hasGroup and isJoinGroup share one callback and all return false when it is
    // missing.
    if (onQueryStatusByAccountListener == null) {
      return false;
    }
    return onQueryStatusByAccountListener.onQueryIsFriends(contactUser);
  }

  public final boolean hasGroup(String contactUser) {
    if (onQueryStatusByAccountListener == null) {
      return false;
    }
    return onQueryStatusByAccountListener.onQueryIsHasGroup(contactUser);
  }

  public final boolean isJoinGroup(String contactUser) {
    if (onQueryStatusByAccountListener == null) {
      return false;
    }
    return onQueryStatusByAccountListener.onQueryIsJoinGroup(contactUser);
  }

  public final void setHandleSendFileMessageListener(ChattingImpl handleSendFileMessageListener) {
    this.handleSendFileMessageListener = handleSendFileMessageListener;
  }

}
