/*
 * Connects the chat app to a red-packet and money-transfer UI library. It builds RedPacketInfo and
 * TokenData extras and launches the library's send, transfer, change and detail screens. It
 * fetches a signed token from the app server whenever the library asks for one, and supplies the
 * group member list that the library's member picker requests through SessionManager's
 * groupMemberLoader. It also builds and recognises red-packet, transfer and "opened"
 * acknowledgement messages by JSON flags kept in a message's user data. The singleton's fields
 * carry state between calls: memberList is filled before a loader reads it, and mTokenData and
 * mRPValueCallback hold the latest sign exchange. init must run before the library can ask for a
 * sign.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.okhttp.network.DataRequester;
import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketsdk.bean.TokenData;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;
import com.ralnebex.redpacketui.ui.activity.RPRedPacketActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferActivity;
import com.ralnebex.redpacketui.ui.activity.RPTransferDetailActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ConfigManager;
import app.core.ContextHolder2;
import app.core.GroupAvatarUtils;
import app.core.GroupMember2;
import app.core.GroupMemberLoader;
import app.core.GroupMemberTools;
import app.core.GroupMemberCallback;
import app.core.IdScanCallback;
import app.core.IdScanResultHandler;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.PhoneInputView;
import app.core.RXGroupManager;
import app.core.RedPacketBridge;
import app.core.RedPacketSettings;
import app.core.RedPacketTokenListener;
import app.core.RedPacketUtil;
import app.core.ResultCallback2;
import app.core.ScanCallback;
import app.core.SessionManager;
import app.core.StringUtils2;
import app.core.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single shared instance carries all state, so members cached by one call are seen by the next.
 */
public class RedPacketImpl implements RedPacketBridge {

    private static final String TAG = "ChattingImpl";
    private static volatile RedPacketImpl instance;

    private RedPacketImpl() {
    }

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each building their own instance.
     */
    public static RedPacketImpl getInstance() {
        if (instance == null) {
            synchronized (RedPacketImpl.class) {
                if (instance == null)
                    instance = new RedPacketImpl();
            }
        }
        return instance;
    }

    @Override
    public void startOpenRedPacket(final Activity activity, String username, boolean isGroupChat) {
        RedPacketInfo redPacketInfo = new RedPacketInfo();
        ImChatManager im = ImChatManager.getInstance();
        RXEmployee rxMember = im.getEmployee(AppMgr.getUserId());
        // Without the current user's employee record there is no phone for the token, so the
        // method shows the "data not loaded" toast and stops before any screen opens.
        if (rxMember == null) {
            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                    .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_data_is_not_loaded), 0);
            return;
        }
        String avatar = rxMember.getUrl();
        String nickName = rxMember.getUnm();
        if (TextUtils.isEmpty(nickName)) {
            nickName = AppMgr.getMobile();
        }
        redPacketInfo.h = avatar;
        redPacketInfo.f = nickName;
        // For a single chat username is the peer account and A becomes 1; in the group branch
        // username is a group id and A becomes 2.
        if (!isGroupChat) {
            redPacketInfo.e = username;
            redPacketInfo.A = 1;
        } else {
            RXGroupManager groupManager = RXGroupManager.getInstance();
            ECGroup ecGroup = groupManager.queryGroup(username);
            // A group missing from the local store only produces a debug log; the user gets no
            // toast and no screen.
            if (ecGroup == null) {
                Logger6.logDebugTagged(TAG, "startOpenRedPacket()  ecGroup is null");
                return;
            }
            redPacketInfo.z = ecGroup.getGroupId();
            redPacketInfo.A = 2;
            redPacketInfo.C = ecGroup.getCount();
            // Runs before the launch, so memberList and the groupMemberLoader are already in place
            // when the library's member picker asks for members of this group.
            initSettings(username, isGroupChat);
        }
        Intent intent = new Intent(activity, RPRedPacketActivity.class);
        intent.putExtra("red_packet_info", redPacketInfo);
        // Only the current user's phone goes into the token here; the partner, timestamp and sign
        // come later from requestSign when the library refreshes its sign.
        TokenData tookenData = new TokenData();
        tookenData.appUserId = rxMember.getMtel();
        // callCount is only read here; startChangeActivity is the one that advances it.
        Logger6.logDebugTagged(TAG, "startOpenRedPacket  " + "第" + callCount + "次" + " tookenData " + tookenData);
        intent.putExtra("token_data", tookenData);
        activity.startActivityForResult(intent, 51);
    }

    @Override
    public void startTransfer(final Activity activity, String sessionId) {
        ImChatManager im = ImChatManager.getInstance();
        RXEmployee rxMember = im.getEmployee(sessionId);
        if (rxMember == null) {
            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                    .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_data_is_not_loaded), 0);
            return;
        }
        RedPacketInfo redPacketInfo = new RedPacketInfo();
        String unm = rxMember.getUnm();
        if (TextUtils.isEmpty(unm)) {
            unm = rxMember.getMtel();
        }
        // The literal "none" also marks a missing avatar in the group member lists built below.
        redPacketInfo.h = "none";
        redPacketInfo.f = unm;

        redPacketInfo.e = sessionId;
        redPacketInfo.g = rxMember.getUnm();
        redPacketInfo.i = rxMember.getUrl();

        TokenData tookenData = new TokenData();
        RXEmployee self = im.getEmployee(AppMgr.getUserId());
        tookenData.appUserId = self != null ? self.getMtel() : AppMgr.getClientInfo().getUserPhone();

        Intent intent = new Intent(activity, RPTransferActivity.class);
        intent.putExtra("red_packet_info", redPacketInfo);
        intent.putExtra("token_data", tookenData);
        activity.startActivityForResult(intent, 52);
    }

    @Override
    public void startChangeActivity(Activity activity) {
        ImChatManager im = ImChatManager.getInstance();
        RXEmployee rxMember = im.getEmployee(AppMgr.getUserId());
        if (rxMember == null) {
            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                    .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_data_is_not_loaded), 0);
            return;
        }
        String unm = rxMember.getUnm();
        String url = rxMember.getUrl();

        Intent intent = new Intent(activity, RPChangeActivity.class);
        RedPacketInfo redPacketInfo = new RedPacketInfo();
        redPacketInfo.f = unm;
        redPacketInfo.h = url;
        intent.putExtra("red_packet_info", redPacketInfo);

        TokenData tookenData = new TokenData();
        tookenData.appUserId = rxMember.getMtel();
        intent.putExtra("token_data", tookenData);
        Logger6.logDebugTagged(TAG, "startChangeActivity " + "第" + callCount + "次"
                + " tookenData " + tookenData);
        callCount++;
        if (!hasSign) {
            hasSign = true;
        }
        activity.startActivity(intent);
    }

    /**
     * Created on the first successful sign response and then overwritten in place, so every later
     * response hands the same TokenData object to the callback.
     */
    private TokenData mTokenData;
    /**
     * Replaced on every requestSign call; each response goes to the callback of the request it
     * answers.
     */
    private ResultCallback2<TokenData> mRPValueCallback;
    private boolean hasSign;

    /**
     * When either scan callback is null, the matching setScanResult method does nothing.
     */
    private ResultCallback2<String> rpBankScanCallback;
    private IdScanCallback rpScanIDCallback;

    /**
     * You can set name and ID Number to the PhoneInput View
     */
    public void setScanResultIDNumber(String name, final String IDNumber) {
        if (rpScanIDCallback != null) {
            PhoneInputView inputView = ((IdScanResultHandler) rpScanIDCallback).inputView;
            if (!TextUtils.isEmpty(name)) {
                inputView.nameInput.setText(name);
            } else {
                inputView.showTip("\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            }
            if (!TextUtils.isEmpty(IDNumber)) {
                inputView.idNumberInput.setText(IDNumber);
                inputView.nextInput.setFocusable(true);
                inputView.nextInput.setFocusableInTouchMode(true);
                inputView.nextInput.requestFocus();
            } else {
                inputView.showTip("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            }
        }
    }

    /**
     * You can set card number to the PhoneInput View
     */
    public void setScanResultCardNumber(final String cardNumber) {
        // Hands the scanned card number straight to the stored bank-scan callback's onSuccess.
        if (rpBankScanCallback != null) {
            rpBankScanCallback.onSuccess(cardNumber);
        }
    }

    /**
     * when you open red packet activity,you can call this to send a red packet message
     */
    @Override
    public void onIMSendRedPacketMessage(Context context, Intent intent, String address, String[] memberIDs) {
        // All sending logic sits in ChattingUtils.sendRedPacketMessage; this only forwards the
        // arguments.
        ChattingUtils.sendRedPacketMessage(context, intent, address, memberIDs);
    }

    public void onIMStartChangeActivity(Context context, String callName, String callAvatarUrl, String redPacketID) {
    }

    @Override
    public com.alibaba.fastjson.JSONObject onIMIsRedPacketMessage(RXMessage msg) {
        return null;
    }

    public com.alibaba.fastjson.JSONObject onIMIsRedPacketAckMessage(RXMessage msg) {
        return null;
    }

    @SuppressWarnings("deprecation")
    public void onIMOpenRedPacket(final FragmentActivity context, final RXMessage msg, boolean opend) {
        RXClientInfo rxClientInfo = InviteUserManager.getClientInfo(true);
        com.alibaba.fastjson.JSONObject json = onIMIsRedPacketAckMessage(msg);
        if (json == null) {
            return;
        }
        String callAvatar = rxClientInfo.getPhotourl();
        String callName = rxClientInfo.getUsername();
        String call = json.getString("ID");
    }


    public void onIMStartRedPacketActivityForResult(ChattingFragment fragment, com.alibaba.fastjson.JSONObject message, int requestCode) {
    }

    /**
     * Static, so the count is shared by the whole process and survives across calls; it starts at
     * 1 so the first log line shows 1.
     */
    private static int callCount = 1;


    /**
     * Member cache for the group last passed to setGroupMember. It is filled from the local
     * database and read lazily by the installed loader.
     */
    private List<GroupMember2> memberList = new ArrayList<>();


    // getGroupMember
    public void getGruopMember(final String groupId) {
        ECGroupManager mGroupManager = ECDevice.getECGroupManager();
        // Without a group manager from the SDK, the query is skipped and the loader set by
        // setGroupMember stays in use.
        if (null == mGroupManager) {
            return;
        }

        mGroupManager.queryGroupMembers(groupId, new ECGroupManager.OnQueryGroupMembersListener() {
            @Override
            public void onQueryGroupMembersComplete(ECError error, final List<ECGroupMember> members) {
                if (error.errorCode == 200
                        && members != null) {
                    // The server member list is captured by this loader, and the RPUserBean list
                    // is only built when the library actually asks for members.
                    SessionManager.getInstance().groupMemberLoader = new GroupMemberLoader() {
                        @Override
                        public void getGroupMember(String sessionId, GroupMemberCallback activity) {
                            List<RPUserBean> mlist = new ArrayList<>();
                            for (int i = 0; i < members.size(); i++) {
                                RPUserBean user = new RPUserBean();
                                ECGroupMember member = members.get(i);
                                user.userId = member.getVoipAccount();
                                if (user.userId.equals(AppMgr.getUserId())) {
                                    continue;
                                }
                                for (GroupMember2 cached : memberList) {
                                    if (cached != null && user.userId.equals(cached.getVoipAccount())) {
                                        user.userAvatar = cached.getPhotoUrl();
                                        break;
                                    }
                                }
                                // An empty display name falls back to the account, so every entry
                                // still has a visible label.
                                user.userName = TextUtils.isEmpty(member.getDisplayName()) ? member.getVoipAccount() : member.getDisplayName();
                                mlist.add(user);
                            }
                            initGroupMember(activity, sessionId, mlist);
                        }

                        @Override
                        public void showGroupAvatar(ImageView imageView) {
                            // Server-based loaders always show the fixed "everyone" drawable
                            // rather than a composed group avatar.
                            imageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.rp_group_everyone);
                        }
                    };
                } else {
                    Log.e("ECSDK_Demo", "sync group detail fail , errorCode=" + error.errorCode);
                }
            }
        });
    }

    /**
     * The cast means only an RPGroupMemberActivity can receive the list; any other GroupMemberCallback
     * type throws ClassCastException.
     */
    private void initGroupMember(GroupMemberCallback activity, String sessionId, List<RPUserBean> mList) {
        RPGroupMemberActivity rpGroupMActivity = (RPGroupMemberActivity) activity;
        rpGroupMActivity.showMembers(mList);
    }

    /**
     * Only group chats need a member list, so single chats leave the existing loader untouched.
     */
    private void initSettings(String strMsg, boolean isGruopable) {
        if (isGruopable) {
            setGroupMember(strMsg);
        }
    }

    /**
     * Reads the group's members from the local database through GroupMemberTools, mapping cursor
     * columns by position: 0 account, 1 display name, 2 state and member type, 3 head URL, 6
     * remark and role. It falls back to the server when the cache ends up empty, then installs a
     * loader that turns the cache into RPUserBean entries on demand.
     */
    public void setGroupMember(final String strGroupId) {
        GroupMemberTools instance = GroupMemberTools.getInstance();
        List<GroupMember2> memberList = this.memberList;
        memberList.clear();
        Cursor row = instance.queryGroupMembers(-1, strGroupId, "");
        if (row != null && row.getCount() > 0) {
            String voip;
            int state;
            if (memberList != null) {
                memberList.clear();
            }
            while (row.moveToNext()) {
                voip = row.getString(0);// voip
                state = row.getInt(2);// state

                GroupMember2 groupMember = new GroupMember2();
                groupMember.setGroupId(strGroupId);
                groupMember.setVoipAccount(voip);
                groupMember.setDisplayName(row.getString(1));
                groupMember.setState(state);
                groupMember.setRemark(row.getString(6));
                groupMember.setMemberType(row.getString(2));
                groupMember.setHeadUrl(row.getString(3));
                groupMember.setRole(row.getInt(6));
                voip.equals(AppMgr.getUserId());
                memberList.add(groupMember);
            }
        }
        if (row != null) {
            row.close();
        }

        // An empty cache starts the asynchronous server query. If that query completes after the
        // loader below is installed, its own loader replaces this one.
        if (this.memberList.size() <= 0) {
            getGruopMember(strGroupId);
        }

        // The loader reads memberList when the picker asks, not when it is installed, so later
        // refills of the cache are picked up.
        SessionManager.getInstance().groupMemberLoader = new GroupMemberLoader() {

            @Override
            public void getGroupMember(String sessionId, GroupMemberCallback activity) {
                List<RPUserBean> mList = new ArrayList<>();
                for (int i = 0; i < memberList.size(); i++) {
                    GroupMember2 m = memberList.get(i);
                    if (m == null) {
                        continue;
                    }
                    // Skips null entries, entries with no account, and the current user, so the
                    // sender can never pick themselves.
                    if (StringUtils2.isEmpty(m.getVoipAccount())) {
                        continue;
                    } else {
                        if (AppMgr.getUserId().equals(m.getVoipAccount())) {
                            continue;
                        }
                    }
                    RPUserBean user = new RPUserBean();
                    // A missing avatar is passed as "none", matching the value used for the
                    // sender's avatar in startTransfer.
                    user.userAvatar = StringUtils2.isEmpty(m.getAvatarUrl()) ? "none" : m.getAvatarUrl();
                    user.userName = StringUtils2.isEmpty(m.getDisplayName()) ? m.getVoipAccount() : m.getDisplayName();
                    user.userId = m.getVoipAccount();
                    mList.add(user);
                }
                RPGroupMemberActivity rpGroupMActivity = (RPGroupMemberActivity) activity;
                rpGroupMActivity.showMembers(mList);
            }

            @Override
            public void showGroupAvatar(ImageView imageView) {
                // Unlike the server-based loader, this one draws the actual group avatar for
                // strGroupId.
                GroupAvatarUtils.showGroupAvatar(imageView.getContext(), imageView, strGroupId);
            }
        };
    }

    @Override
    public void init() {
        Logger6.logDebugTagged(TAG, "init");
        ContextHolder2 holder = ContextHolder2.getInstance();
        Context context = AppContextHolder.getContext();
        synchronized (holder) {
            holder.init(context);
            ConfigManager.getInstance();
            // commit() writes synchronously, so the auth method is stored before the lock is
            // released and before anything else can read it.
            ConfigManager.editor.putString("SHARED_KEY_AUTH_METHOD", "AUTH_METHOD_SIGN");
            ConfigManager.editor.commit();
        }
        ContextHolder2.getInstance();
        RedPacketSettings.enabled = true;
        // Whenever the library needs a new sign, a request goes out for the current user id, and
        // its answer reaches the library through the callback the library supplied.
        ContextHolder2.getInstance().tokenListener = new RedPacketTokenListener() {
            @Override
            public void onRefreshSign(ResultCallback2<TokenData> callback) {
                Logger6.logDebugTagged(TAG, "onRefreshSign");

                requestSign(AppContextHolder.getContext(), AppMgr.getUserId(), callback);
            }
        };
        ContextHolder2.getInstance().baseUrl = "https://" + AppConfig.RED_PACKET_IP;
        Logger6.logDebugTagged(TAG, "initbaseUrl() == https://" + AppConfig.RED_PACKET_IP);
        // Both scan hooks have empty bodies, so a scan opened from the library never calls its
        // callback from here.
        ContextHolder2.getInstance().scanCallback = new ScanCallback() {

            @Override
            public void onOpenBankScan(ResultCallback2<String> callback1) {
            }

            @Override
            public void onOpenIDScan(IdScanCallback rpScanIDCallback) {
            }
        };
    }


    /**
     * Stores the callback, then posts {"Request":{"head":...,"body":{"account":account}}} to
     * BASE_URL + "redPacket/getRedPacketSign". A non-empty JSON response is copied into mTokenData
     * and passed to onSuccess, and an empty one goes to onError. OnFail shows a toast with
     * the error code and text and passes them to onError.
     */
    public void requestSign(Context context, String account, ResultCallback2<TokenData> callback) {
        mRPValueCallback = callback;
        final ResultCallback2<TokenData> signCallback = callback;
        InputStream open = null;
        try {
            // An IOException here skips the whole request, so the callback gets no answer. The
            // finally block closes the stream on every path.
            open = context.getAssets().open("rpserver.cer");
            HashMap<String, Object> hash = new HashMap<String, Object>();
            hash.put("account", account);

            Logger6.logDebugTagged(TAG, "requestSign userId ==" + account);


            JSONObject j = buildRequestJSONBody(hash);
            Logger6.logDebugTagged(TAG, j.toString() + "request setMonthCalendar");
            DataRequester mRequester = DataRequester.create(context);
            mRequester.setUrl(AppConfig.BASE_URL + "redPacket/getRedPacketSign");
            mRequester.setParams(j);
            mRequester.setCallback(new DataRequester.Callback() {

                @Override
                public void OnFail(String errorCode,
                                   String error) {
                    ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                            .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_error_message)
                            + "： " + errorCode + error, 0);
                    signCallback.onError(errorCode + error);
                }

                @Override
                public void onSuccess(JSONObject jsonData) {
                    String callback;
                    // the response carries the sign, so only its keys are logged
                    Logger6.logDebugTagged(TAG, "requestSign response keys == " + jsonData.names());
                    // The local names differ from the keys they hold: callback holds "partner",
                    // success holds "user_id", email holds "timestamp" and securid holds "sign".
                    // optString turns any missing key into an empty string rather than failing.
                    if (jsonData.length() > 0) {
                        callback = jsonData.optString("partner");
                        String success = jsonData.optString("user_id");
                        String email = jsonData.optString("timestamp");
                        String securid = jsonData.optString("sign");
                        Logger6.logDebugTagged(TAG, "requestSign partner == " + success);
                        Logger6.logDebugTagged(TAG, "requestSign success == " + success);
                        Logger6.logDebugTagged(TAG, "requestSign timestamp == " + success);
                        Logger6.logDebugTagged(TAG, "requestSign sign == " + success);
                        if (mTokenData == null) {
                            mTokenData = new TokenData();

                        }
                        mTokenData.authPartner = callback;
                        mTokenData.appUserId = success;
                        mTokenData.timestamp = email;
                        mTokenData.authSign = securid;

                        signCallback.onSuccess(mTokenData);

                    } else {
                        // An empty JSON object is reported through onError.
                        signCallback.onError("sign data is  null");
                    }
                }
            });
            mRequester.execute();
        } catch (IOException e) {
            Logger6.logDebugTagged(TAG,
                    "IOException" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Wraps the map in the request envelope the server expects. Example: {account: "u1"} becomes
     * {"Request":{"head":{"useragent":"Android;<release>;<model>","reqtime":<formatted
     * now>},"body":{"account":"u1"}}}. A null map gives an empty body. A JSONException is printed
     * and the method returns null.
     */
    public static JSONObject buildRequestJSONBody(Map<String, Object> map) {
        JSONObject head = new JSONObject();
        try {
            head.put("useragent", "Android;" + android.os.Build.VERSION.RELEASE
                    + ";" + android.os.Build.MODEL);
            head.put("reqtime", DateUtils2.formatDate(System.currentTimeMillis(),
                    DateUtils2.sequenceFormat));
            JSONObject body = new JSONObject();
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    body.put(entry.getKey(), entry.getValue());
                }
            }
            JSONObject request = new JSONObject();
            request.put("head", head);
            request.put("body", body);
            JSONObject context = new JSONObject();
            context.put("Request", request);
            return context;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void openRedPacket(final AbsRongXinActivity activity, final RXMessage msg) {
        if (msg == null) {
            ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                    .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_data_is_not_loaded), 0);
            return;

        }
        // The session type comes from its first letter, compared case-insensitively: "G123"
        // lowercases to "g123" and counts as a group, while "u456" counts as a single chat.
        boolean isGroupChat = msg.getSession().toLowerCase().startsWith("g");
        RedPacketInfo redPacketInfo = new RedPacketInfo();
        RedPacketUtil redRecPacketUtil = RedPacketUtil.getInstance();
        JSONObject msgData = redRecPacketUtil.isRedPacketMessage(msg);
        String callId = msgData.optString("ID");
        String redPacketType = msgData.optString("money_type_special");
        String receiverId = msgData.optString("special_money_receiver_id");
        ImChatManager im = ImChatManager.getInstance();
        RXEmployee rxMember = im.getEmployee(AppMgr.getUserId());
        RXEmployee rxEmployee = im.getEmployee(receiverId);

        if (rxMember != null) {
            redPacketInfo.i = rxMember.getUrl();
        }
        redPacketInfo.g = TextUtils.isEmpty(AppMgr.getUserName()) ?
                AppMgr.getUserId() : AppMgr.getUserName();
        if (msg.getDirection() == ECMessage.Direction.RECEIVE) {
            redPacketInfo.x = "RECEIVE";
        } else {
            redPacketInfo.x = "SEND";
        }
        redPacketInfo.A = isGroupChat ? 2 : 1;
        redPacketInfo.p = callId;

        // "money_type_special" and "special_money_receiver_id" are the keys written by
        // handleSendRedPacketMessage. An unknown receiver falls back to the raw id as name and an
        // empty avatar.
        if (!TextUtils.isEmpty(redPacketType) && redPacketType.equals("member")) {
            String specialNickName;
            String specialnickNameAvatar;
            rxEmployee = im.getEmployee(receiverId);
            if (rxEmployee != null) {
                specialNickName = rxEmployee.getUnm();
            } else {
                specialNickName = receiverId;
            }
            if (rxEmployee != null) {
                specialnickNameAvatar = rxEmployee.getUrl();
            } else {
                specialnickNameAvatar = "";
            }
            redPacketInfo.J = specialNickName;
            redPacketInfo.K = specialnickNameAvatar;
            redPacketInfo.e = AppMgr.getUserId();
        }
        TokenData tookenData = new TokenData();
        // Without the current user's employee record, the phone comes from the login client info
        // instead.
        tookenData.appUserId = rxMember != null ? rxMember.getMtel() : AppMgr.getClientInfo().getUserPhone();
    }

    @Override
    public void openTransfer(Context context, RXMessage msg) {
        try {
            if (msg == null) {
                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext()
                        .getResources().getString(com.yuntongxun.plugin.common.R.string.comm_data_is_not_loaded), 0);
                return;
            }
            RedPacketUtil redRecPacketUtil = RedPacketUtil.getInstance();
            JSONObject msgData = redRecPacketUtil.isTransferMessage(msg);
            // getString, unlike optString, throws JSONException when the key is missing. The catch
            // below then swallows it and no detail screen opens.
            String amount = msgData.getString("money_transfer_amount");
            String transferTime = msgData.getString("money_transfer_time");
            String nickName = AppMgr.getUserName();
            if (TextUtils.isEmpty(nickName)) {
                nickName = AppMgr.getUserId();
            }
            String direction = msg.getDirection() == ECMessage.Direction.RECEIVE ? "RECEIVE" : "SEND";
            RedPacketInfo redPacketInfo = new RedPacketInfo();
            redPacketInfo.x = direction;
            redPacketInfo.m = amount;
            redPacketInfo.f = nickName;
            redPacketInfo.h = "none";
            redPacketInfo.L = transferTime;
            TokenData tookenData = new TokenData();
            tookenData.appUserId = AppMgr.getMobile();
            Intent intent = new Intent(context, RPTransferDetailActivity.class);
            intent.putExtra("red_packet_info", redPacketInfo);
            intent.putExtra("token_data", tookenData);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject getRedPacketAckMessageUserData(final RXMessage msg) {
        if (msg.getType() != ECMessage.Type.CMD && msg.getType() != ECMessage.Type.TXT) {
            return null;
        }

        String userData = msg.getUserData();
        if (isRedPacketAckMessage(userData)) {
            JSONObject json;
            try {
                json = new JSONObject(userData);
                if (json.has("is_open_money_msg") && json.optBoolean("is_open_money_msg")) {
                    return json;
                }
            } catch (JSONException e) {
                Log.e("JSONException", e.toString());
            }
        }
        return null;
    }

    @Override
    public JSONObject isRedPacketMessage(RXMessage msg) {
        String userData = msg.getUserData();
        if (TextUtils.isEmpty(userData)) {
            return null;
        }

        if (userData.indexOf("is_money_msg") == -1) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(userData);
            if (json.has("is_money_msg") && json.getBoolean("is_money_msg")) {
                return json;
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }
        return null;
    }

    @Override
    public JSONObject isTransferMsg(RXMessage msg) {
        if (msg == null) {
            Logger6.logDebugTagged(TAG, " isTransferMsg msg is null");
            return null;
        }
        String userData = msg.getUserData();
        if (TextUtils.isEmpty(userData)) {
            return null;
        }

        if (userData.indexOf("money_is_transfer_message") == -1) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(userData);
            if (json.has("money_is_transfer_message") && json.getBoolean("money_is_transfer_message")) {
                return json;
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.toString());
        }
        return null;
    }

    /**
     * Substring presence only, with no parsing; the JSON check in getRedPacketAckMessageUserData
     * filters out text that merely contains the key.
     */
    public boolean isRedPacketAckMessage(String userData) {
        if (TextUtils.isEmpty(userData)) {
            return false;
        }

        return userData.indexOf("is_open_money_msg", 0) != -1;
    }

    @Override
    public boolean isMyAckMessage(RXMessage msg, String from) {
        JSONObject msgData = getRedPacketAckMessageUserData(msg);
        if (msgData != null) {
            String receiverId = msgData.optString("money_receiver_id");
            String senderId = msgData.optString("money_sender_id");
            return from.equals(receiverId) || from.equals(senderId);
        }
        return true;
    }

    /**
     * id is the session the ack goes to. The user data records both sides, with the current user
     * as receiver. The shown text is the own-packet string when rpSender is the current user,
     * otherwise the someone's-packet string formatted with senderName. The ack is sent and stored,
     * then broadcast locally.
     */
    public void sendRedPacketAckMessage(Context context, String rpSender, String id, String senderName) {
        String content;
        JSONObject userData = new JSONObject();
        try {
            userData.put("is_open_money_msg", true);
            userData.put("money_sender", senderName);
            userData.put("money_sender_id", rpSender);
            userData.put("money_receiver", AppMgr.getUserName());
            userData.put("money_receiver_id", AppMgr.getUserId());
            if (rpSender.equals(AppMgr.getUserId())) {
                content = context.getResources().getString(R.string.money_msg_take_money);
            } else {
                content = String.format(context.getResources().getString(
                        R.string.money_msg_take_someone_money), senderName);
            }
            // Only isSync is true: no offline push, no save flag and no hint.
            ECMessage ackMsg = prepareCmdMessage(id, content,
                    userData.toString(), false, true, false,
                    false);
            IMChattingHelper.getInstance().sendMessageAndInsert(ackMsg);

            // 增加收到红包时发给自己使其刷新显示领取状态
            Intent intent = new Intent("android.net.conn.MSG_CHANGEE");
            // The ack message itself travels in the broadcast so listeners can update the matching
            // red packet without reloading.
            intent.putExtra("msg", ackMsg);
            AppContextHolder.sendLocalBroadcast(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an outgoing CMD message from the current user, stamped with the current time, with
     * sessionId used as both recipient and session. The four flags map in order onto offline push,
     * sync, save and hint on the body. data.toString() throws NullPointerException for a null
     * data.
     */
    public ECMessage prepareCmdMessage(String sessionId, CharSequence data, String userData,
                                       boolean broadcast, boolean isSync, boolean save, boolean hint) {
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.CMD);
        message.setFrom(AppMgr.getUserId());
        message.setMsgTime(System.currentTimeMillis());
        message.setTo(sessionId);
        message.setSessionId(sessionId);
        message.setDirection(ECMessage.Direction.SEND);
        message.setUserData(userData);

        ECCmdMessageBody body = new ECCmdMessageBody(data.toString());
        body.setIsOfflinePush(broadcast);
        body.setIsSyncMsg(isSync);
        body.setIsSave(save);
        body.setIsHint(hint);
        message.setBody(body);
        return message;
    }

    @Override
    public void handleSendTransferMessage(Context context, Intent data, String id) {
        if (data == null) {
            return;
        }
        try {
            String amount = data.getStringExtra("money_transfer_amount");
            String transferTime = data.getStringExtra("money_transfer_time");
            CharSequence tips = "[" + context.getResources().getString(com.yuntongxun.plugin.common.R.string.attach_transfer) + "]";
            JSONObject userData = new JSONObject();
            userData.put("money_is_transfer_message", true);
            userData.put("money_transfer_amount", amount);
            userData.put("money_transfer_time", transferTime);
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setTo(id);
            message.setUserData(userData.toString());
            message.setBody(new ECTextMessageBody(tips.toString()));
            IMChattingHelper instance = IMChattingHelper.getInstance();
            RXMessage chattingMessage = RXMessage.fromECMessage(message,
                    -1L, message.getSessionId());
            // sendRXMessage returns the stored row id, which is copied back onto the ECMessage.
            long rowId = instance.sendRXMessage(chattingMessage, true, true);
            message.setId(rowId);

            // Local action that tells listeners to refresh their red-packet display after the
            // send.
            AppContextHolder.sendLocalActionByName("com.egfbank.imhengxin_update_redpacket");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void handleSendRedPacketMessage(Context context, Intent data, String id) {
        if (data == null) {
            return;
        }
        try {
            String remark = data.getStringExtra("money_greeting");
            String callId = data.getStringExtra("ID");
            String specialReceiverID = data.getStringExtra("money_receiver_id");
            String redPacketType = data.getStringExtra("red_packet_type");
            CharSequence tips = "[" + context.getResources().getString(R.string.ytx_hengxinluckymoney) + "]" + remark;

            JSONObject userData = new JSONObject();
            // "is_money_msg" set to true is the flag isRedPacketMessage looks for when recognising
            // this message later.
            userData.put("is_money_msg", true);
            userData.put("money_sponsor_name", context.getResources().getString(R.string.ytx_hengxinluckymoney));
            userData.put("money_greeting", remark);
            userData.put("ID", callId);
            userData.put("money_type_special", redPacketType);
            userData.put("special_money_receiver_id", specialReceiverID);
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setTo(id);
            message.setUserData(userData.toString());
            message.setBody(new ECTextMessageBody(tips.toString()));
            IMChattingHelper instance = IMChattingHelper.getInstance();
            RXMessage chattingMessage = RXMessage.fromECMessage(message, -1L, message.getSessionId());
            long rowId = instance.sendRXMessage(chattingMessage, true, true);
            message.setId(rowId);
            AppContextHolder.sendLocalActionByName("com.egfbank.imhengxin_update_redpacket");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
