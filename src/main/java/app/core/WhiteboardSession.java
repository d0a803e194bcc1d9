/*
 * Keeps process-wide whiteboard state behind the lazily created getInstance singleton: room info,
 * password, a static share state, the invite list and tracked activities. The send methods build a
 * JSON payload that carries room id, password and server under two sets of keys. They wrap it with
 * createCmdMessage into a CMD message and hand it to mIWbss when that is non-null. Rooms are
 * opened through WbssManagerUtil.openWbssRoom, with flag pairs that differ per entry point. The
 * static room-id and wbInfo accessors read instance unchecked, so getInstance must run first or
 * they throw NullPointerException.
 */
package app.core;

import android.app.Activity;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.wbss.R;
import com.yuntongxun.wbss.beans.WbssRoom;
import com.yuntongxun.wbss.custom.CustomWbssMember;
import com.yuntongxun.wbss.utils.WbssManagerUtil;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteboardSession {

    private final String TAG = WhiteboardSession.class.getSimpleName();

    /**
     * 接口回调监听程序
     *
     */
    public ConfWbssShowListener confWbssShowListener;
    private static WhiteboardSession instance;
    private WbssMessageSender mIWbss;
    public FragmentChangeListener onChangeFragmentListener;

    /**
     * Static, so it is shared by every WhiteboardSession object; reset returns it to 0.
     */
    private static int currentShareState = 0;
    /**
     * This list becomes null after reset when AppConfig.isVoip is false. addInviteAccount
     * recreates it, and every reader checks for null first.
     */
    private List<CustomWbssMember> inviteAccountList = new ArrayList<>();

    private ConfWhiteboardInfo wbInfo;

    private boolean isMeetingWbss = false;
    public boolean convertError = false;
    public boolean readShare = false;
    private boolean isCanStartWbss = false;
    private List<Activity> list_activity_wbss = new ArrayList<>();
    private int wbssPageBackType;

    public WhiteboardSession() {
        wbInfo = new ConfWhiteboardInfo();
    }

    /** 1 while the meeting shows the whiteboard (ConferenceRunningFragment), 0 before. */
    private int state;
    /** The member picked last in a whiteboard screen, and the state of that pick. */
    private int selectedMember;
    private int selectionState;
    /** Whiteboard screens that follow the member picks. */
    private final List<SelectionListener2> selectionListeners = new ArrayList<>();

    /** The sender of the invite and hide messages (the app's WbssImpl, set at start). */
    public final void setWbssMessageSender(WbssMessageSender sender) {
        mIWbss = sender;
    }

    public final int getState() {
        return state;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setSelectedMember(int member) {
        this.selectedMember = member;
    }

    public final void setSelectionState(int selectionState) {
        this.selectionState = selectionState;
    }

    public final void addSelectionListener(SelectionListener2 listener) {
        if (!selectionListeners.contains(listener)) {
            selectionListeners.add(listener);
        }
    }

    public final void removeSelectionListener(SelectionListener2 listener) {
        selectionListeners.remove(listener);
    }

    /** The drawing board of the whiteboard engine is the room: its id is the room id. */
    public final int getBoard() {
        return getRoomId();
    }

    /** The shared session is the room too; ending the share leaves it. */
    public final int getCurrentSession() {
        return getRoomId();
    }

    public static ConfWhiteboardInfo getWhiteboardInfo() {
        return getWbInfo();
    }

    public final void setWhiteboardInfo(ConfWhiteboardInfo info) {
        copyWbInfo(info);
    }

    public static String getTag(WhiteboardSession session) {
        return session.TAG;
    }

    /** 向所有邀请成员发送隐藏白板消息 */
    public final void sendHideMessages() {
        // Each invited account gets its own hide message. While wbInfo is null or no room is set
        // (id -1, the value reset writes), the loop sends nothing.
        if (this.inviteAccountList != null && this.inviteAccountList.size() > 0) {
            for (CustomWbssMember mem : this.inviteAccountList) {
                String account = mem.getAccount();
                if (wbInfo != null && wbInfo.getRoomId() != -1) {
                    UserData userData = UserData.getInstance();
                    userData.reset();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("com.yuntongxun.rongxin.message_type", UserData.messagType.WBSS_HIDE.toString());
                        jsonObject.put("CO_ROOM_ID", wbInfo.getRoomId() + "");
                        jsonObject.put("CO_ROOM_PASSWORD", password);
                        jsonObject.put("CO_ROOM_SERVER", AppConfig.WBSS_IP);
                        jsonObject.put("pwd", password);
                        jsonObject.put("roomId", wbInfo.getRoomId() + "");
                        jsonObject.put("server", AppConfig.WBSS_IP);
                        // wbssType is the number 2 here, whereas the invite payloads store it as a
                        // string such as "1".
                        jsonObject.put("wbssType", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // org.json escapes a slash as a backslash followed by a slash in toString, so
                    // stripping backslashes turns those escapes back into plain slashes.
                    ECMessage message = createCmdMessage(account, AppContextHolder.getLocalizedContext().getString(R.string.wbss_hide_join_whiteboard_collaboration_room), jsonObject.toString().replace("\\", ""));
                    if (mIWbss != null) {
                        mIWbss.sendWbssHideMsg(message);
                    }
                }
            }
        }
    }

    /**
     * The target id is both recipient and session id, so one helper can address an account or a
     * group. The JSON travels in user data, and the body carries the visible text with push, sync
     * and hint on and save off.
     */
    public static ECMessage createCmdMessage(String to, String content, String wbssInfo) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.CMD);
        msg.setTo(to);
        msg.setSessionId(to);
        msg.setUserData(wbssInfo);
        ECCmdMessageBody body = new ECCmdMessageBody(content.toString());
        body.setIsOfflinePush(true);
        body.setIsSyncMsg(true);
        body.setIsSave(false);
        body.setIsHint(true);
        msg.setBody(body);
        return msg;
    }

    /**
     * Reopens the stored room with the stored password and both open flags true. enterRoom passes
     * false, false, and joinRoom passes false, true.
     */
    public static void joinCurrentRoom() {
        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomId(WhiteboardSession.getInstance().getRoomId());
        room.setPassword(getInstance().password);
        WbssManagerUtil.getInstance().openWbssRoom(room, true, true);
    }

    public static int getRoomId() {
        return instance.wbInfo.getRoomId();
    }

    public static void setRoomId(int id) {
        instance.wbInfo.setRoomId(id);
    }

    public static WhiteboardSession getInstance() {
        if (instance == null) {
            instance = new WhiteboardSession();
        }
        return instance;
    }

    /**
     * Copies field by field into the existing wbInfo instead of keeping conn, so later changes to
     * conn are not seen; conn must be non-null.
     */
    public static void copyWbInfo(ConfWhiteboardInfo conn) {
        instance.wbInfo.setRoomId(conn.getRoomId());
        instance.wbInfo.setUserName(conn.getUserName());
        instance.wbInfo.setBoardType(conn.getBoardType());
        instance.wbInfo.setPassword(conn.getPassword());
        instance.wbInfo.setRoomType(conn.getRoomType());
        instance.wbInfo.setUserId(conn.getUserId());
        instance.wbInfo.setDeviceType(conn.getDeviceType());
    }

    public static ConfWhiteboardInfo getWbInfo() {
        if (instance.wbInfo == null) {
            instance.wbInfo = new ConfWhiteboardInfo();
        }
        return instance.wbInfo;
    }

    public static void setCurrentShareState(int currentShareState) {
        WhiteboardSession.currentShareState = currentShareState;
    }

    public static int getCurrentShareState() {
        return WhiteboardSession.currentShareState;
    }

    public void reset() {
        WbssManagerUtil.getInstance().detachPresenter();
        setRoomId(-1);
        if (wbInfo != null) {
            wbInfo = null;
            wbInfo = new ConfWhiteboardInfo();
        }
        // These two flags are written through instance, so calling reset on any other object
        // clears them on the singleton instead.
        instance.convertError = false;
        instance.readShare = false;

        // Drawing settings on WbssManagerUtil return to their starting values: red line colour,
        // width 3, pen type 1, line type 0 and share id 0.
        WbssManagerUtil.getInstance().halfTrans = false;
        WbssManagerUtil.getInstance().selfAlreadyCreate = false;
        WbssManagerUtil.getInstance().currentShareId = 0;
        WbssManagerUtil.getInstance().lineColor = "#FF0000";
        WbssManagerUtil.getInstance().lineWidth = 3;
        WbssManagerUtil.getInstance().penType = 1;
        WbssManagerUtil.getInstance().lineType = 0;

        // Only when documents exist is cleanup scheduled, on a background scheduler with results
        // on the main thread. The list is cleared and the room replaced right after subscribing,
        // without waiting for that work.
        if (WbssManagerUtil.room.getDocumentList().size() > 0) {
            Observable.create(new DataPathChecker(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteAllFileConsumer(this), new ErrorLogConsumer(this));
        }
        WbssManagerUtil.room.getDocumentList().clear();
        WbssManagerUtil.room = null;
        WbssManagerUtil.room = new WbssRoom();
        currentShareState = 0;
        isMeetingWbss = false;

        isCanStartWbss = false;
        // When AppConfig.isVoip is true the invite list survives reset; otherwise it is emptied
        // and set to null, which addInviteAccount later undoes.
        if (inviteAccountList != null && !AppConfig.isVoip) {
            inviteAccountList.clear();
            inviteAccountList = null;
        }

        for (Activity activity : list_activity_wbss) {
            if (activity != null) {
                activity.finish();
            }
        }
        list_activity_wbss.clear();
    }

    public static final String ACTION_HIDE_WBSS = "com.yuntongxun.rongxin.intent.ACTION_INIT_CLIENT_USER_INFO";

    /**
     * isSendOrShow 0 selects the show message type and any other value the send type; the number
     * is also written into wbssType as text. For example, 1 gives the send type with wbssType "1".
     * With no room set, nothing is sent and the member is not marked.
     */
    public final void sendMessageToMember(CustomWbssMember mem, int isSendOrShow, boolean isCloseFlag) {
        if (wbInfo != null && wbInfo.getRoomId() != -1) {
            UserData userData = UserData.getInstance();
            userData.reset();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("com.yuntongxun.rongxin.message_type", isSendOrShow == 0 ? UserData.messagType.WBSS_SHOWMSG.toString() : UserData.messagType.WBSS_SENDMSG.toString());
                jsonObject.put("CO_ROOM_ID", wbInfo.getRoomId() + "");
                jsonObject.put("CO_ROOM_PASSWORD", password);
                jsonObject.put("CO_ROOM_SERVER", AppConfig.WBSS_IP);
                jsonObject.put("pwd", password);
                jsonObject.put("roomId", wbInfo.getRoomId() + "");
                jsonObject.put("server", AppConfig.WBSS_IP);
                jsonObject.put("wbssType", isSendOrShow + "");
                jsonObject.put("sMsgType", "15");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ECMessage message = createCmdMessage(mem.getAccount(), AppContextHolder.getLocalizedContext().getString(R.string.ytx_click_join_wbss_room), jsonObject.toString().replace("\\", ""));
            if (mIWbss != null) {
                mIWbss.sendWbssInviteMsg(message, isCloseFlag);
            }

            mem.markInvited();
        }
    }

    /**
     * Written into every payload as both CO_ROOM_PASSWORD and pwd. joinRoom replaces it, and
     * resetPassword restores this initial value.
     */
    private String password = "123456";

    public interface FragmentChangeListener {
    }

    /** 通过会议号打开白板房间 */
    public static void startConferenceRoom(String meetingNo) {
        // Opens by conference number instead of room id, using the same password literal the field
        // starts with, and both flags true.
        ECWBSSRoom room = new ECWBSSRoom();
        room.setPassword("123456");
        room.setConferenceId(meetingNo);
        WbssManagerUtil.getInstance().openWbssRoom(room, true, true);
    }

    public void enterRoom() {
        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomId(WhiteboardSession.getInstance().getRoomId());
        room.setPassword(password);

        WbssManagerUtil.getInstance().openWbssRoom(room, false, false);
    }

    /** 添加可邀请的成员 */
    public final void addInviteAccount(String inviteAcc) {
        // The list may be null after reset, so it is recreated on demand.
        if (this.inviteAccountList == null) {
            this.inviteAccountList = new ArrayList<>();
        }
        String rongId = AppMgr.getUserId();
        // The signed-in user is never added, and contains, hence CustomWbssMember.equals, decides
        // what counts as a duplicate.
        if (!rongId.equals(inviteAcc)) {
            CustomWbssMember wbssMember = new CustomWbssMember(inviteAcc);
            if (!this.inviteAccountList.contains(wbssMember)) {
                this.inviteAccountList.add(wbssMember);
            }
        }
    }

    /**
     * 加入白板房间
     */
    public final void joinRoom(int roomId, String password) {
        // Refuses with a toast while starting is not enabled and the share state is 0. Right after
        // reset both conditions hold, so a join needs setCanStartWbss(true) or a non-zero share
        // state first.
        if (!isCanStartWbss && WhiteboardSession.getCurrentShareState() == 0) {
            ToastUtil2.showToastRes(R.string.toast_room_no_open, 0);
            return;
        }
        // For a meeting whiteboard, only the room id and password are recorded and the share state
        // is set to 1; nothing is opened here.
        if (isMeetingWbss) {
            ToastUtil.showStringRes(R.string.wbss_the_host_has_opened_the_whiteboard_room);
            setRoomId(roomId);
            this.password = password;
            WhiteboardSession.setCurrentShareState(1);
            return;
        }
        setRoomId(roomId);
        this.password = password;

        ECWBSSRoom room = new ECWBSSRoom();
        room.setRoomId(WhiteboardSession.getInstance().getRoomId());
        room.setPassword(password);
        WbssManagerUtil.getInstance().openWbssRoom(room, false, true);//打开白板
    }

    /** 重置密码 */
    public final void resetPassword() {
        this.password = "123456";
    }

    /** 设置可以启动白板 */
    public final void setCanStartWbss(boolean canStartWbss) {
        isCanStartWbss = canStartWbss;
    }

    /**
     * With a chat group id, one message goes to the whole group; otherwise each invited member
     * gets its own through sendMessageToMember. isSendHide becomes the close flag of
     * sendWbssInviteMsg.
     */
    public final void sendWbssMessage(int isSendMsgOrShowMsg, boolean isSendHide) {
        // 如果有群聊ID，即是群邀请，如果没有则是当前会议内人员邀请
        if (!StringUtils2.isEmpty(WbssManagerUtil.getInstance().getChatGroupId())) {
            String groupId = WbssManagerUtil.getInstance().getChatGroupId();
            if (wbInfo != null && wbInfo.getRoomId() != -1) {
                UserData userData = UserData.getInstance();
                userData.reset();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("com.yuntongxun.rongxin.message_type", isSendMsgOrShowMsg == 0 ? UserData.messagType.WBSS_SHOWMSG.toString() : UserData.messagType.WBSS_SENDMSG.toString());
                    jsonObject.put("CO_ROOM_ID", wbInfo.getRoomId() + "");
                    jsonObject.put("CO_ROOM_PASSWORD", password);
                    jsonObject.put("CO_ROOM_SERVER", AppConfig.WBSS_IP);
                    jsonObject.put("pwd", password);
                    jsonObject.put("roomId", wbInfo.getRoomId() + "");
                    jsonObject.put("server", AppConfig.WBSS_IP);
                    jsonObject.put("wbssType", isSendMsgOrShowMsg + "");
                    jsonObject.put("sMsgType", "15");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ECMessage message = createCmdMessage(groupId, AppContextHolder.getLocalizedContext().getString(R.string.ytx_click_join_wbss_room), jsonObject.toString().replace("\\", ""));
                if (mIWbss != null) {
                    mIWbss.sendWbssInviteMsg(message, isSendHide);
                }
            }
        } else {
            if (inviteAccountList != null && inviteAccountList.size() > 0) {
                for (CustomWbssMember mem : inviteAccountList) {
                    sendMessageToMember(mem, isSendMsgOrShowMsg, isSendHide);
                }
            }
        }
    }

    /** 重新邀请尚未邀请的成员 */
    public final void reinviteUnjoinedMembers() {
        // Sends with type 1, the send message type, and close flag false, only to unmarked
        // members. sendMessageToMember marks them, so a second call resends only to those skipped
        // because no room was set.
        if (this.inviteAccountList != null && this.inviteAccountList.size() > 0) {
            for (CustomWbssMember i : this.inviteAccountList) {
                if (!i.isInvited()) {
                    sendMessageToMember(i, 1, false);
                }
            }
        }
    }

    public final void addActivity(ECSuperActivity activity) {
        list_activity_wbss.add(activity);
    }

    public final String getPassword() {
        return password;
    }

}
