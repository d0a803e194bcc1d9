/*
 * Acts as the app's single ContactNavigator, turning contact, group, call and chat actions into
 * activity launches or calls into the IM, VoIP, group and official-account managers. Most methods
 * are one-shot bridges that build an Intent with string extras and start it from the given
 * context. The two recent-conversation queries build raw SQL that joins the conversation table
 * with employees, departments and groups, and run it on the SQLiteDatabase taken from the
 * conversation DaoSession. onRequestMsgNoDisturb signs a REST request with the app id, token and a
 * timestamp, then rewrites every stored ConversationSettings row from the server's list.
 * Permission checks decide whether a call opens a voice call directly or shows a voice/video menu.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.dial.ui.CallRecordActivity;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountListActivity;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendValMessageListActivity;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendsValidationActivity;
import com.yuntongxun.plugin.rxcontacts.myfriend.MyFriendsActivity;
import com.yuntongxun.plugin.rxcontacts.specialfocus.SFContactListActivity;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.group.GroupActivity;
import com.yuntongxun.rongxin.lite.ui.contact.FixedSelectContactUI;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionMenu;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AuthTagChecker;
import app.core.AvatarLoader;
import app.core.CallHelper2;
import app.core.ContactNavigator;
import app.core.ConversationDbManager;
import app.core.ConversationSettings;
import app.core.DaoHelper;
import app.core.DatabaseHolder;
import app.core.GroupAvatarUtils;
import app.core.GroupHelper;
import app.core.ImApi;
import app.core.LogUtil;
import app.core.MeetingCallback;
import app.core.MenuHelper;
import app.core.MiscHelpers;
import app.core.MsgNoDisturb;
import app.core.Md5Utils;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountManager2;
import app.core.RXGroupManager;
import app.core.SelectTypeFlags;
import app.core.ShareLocationApi;
import app.core.SpecialFocusCache;
import app.core.TencentLoginManager;
import app.core.ToastUtil2;
import app.core.UserSettingManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class EnterpriseImpl implements ContactNavigator {

    private static final String TAG = "EnterpriseImpl";

    /**
     * Lazily created by getInstance; the lock only guards the assignment, not the null check.
     */
    private static EnterpriseImpl outInstance;

    /**
     * Private, so instances come only from getInstance.
     */
    private EnterpriseImpl() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static EnterpriseImpl getInstance() {
        if (outInstance == null) {
            synchronized (EnterpriseImpl.class) {
                if (outInstance == null) {
                    outInstance = new EnterpriseImpl();
                }
            }
        }
        return outInstance;
    }

    @Override
    public void callRecord(Context context, boolean b, RXEmployee rxEmployee, MobileUser mobileUser) {
        // CallRecordActivity gets the employee, the flag and the mobile contact as three separate
        // extras. Either object may be null, depending on which kind of contact the caller has.
        Intent intent = new Intent(context, CallRecordActivity.class);
        intent.putExtra("voip", rxEmployee);
        intent.putExtra("isEmployee", b);
        intent.putExtra("mobilecontact", mobileUser);
        context.startActivity(intent);
    }

    @Override
    public int getGroupCount() {
        // A null cursor counts as zero. Otherwise the count is read and the cursor closed here, so
        // the caller never holds it.
        Cursor cursor = RXGroupManager.getInstance().queryJoinedGroups();
        int count = 0;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }
        return count;
    }

    @Override
    public long getOfficialAccountCount() {
        return OfficialAccountManager.getInstance().countConcerned();
    }

    @Override
    public List<String> getRecentConversation() {
        return ConversationDbManager.getInstance().getRecentSessionIds();
    }

    @Override
    public Cursor getRecentCursor(boolean includeFileTransfer, boolean excludeGroups) {
        DaoHelper dao = ConversationDbManager.getInstance();
        String sessionId = RXConversationDao.Properties.SessionId.columnName;
        String sql = "SELECT RXCONVERSATION." + sessionId
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Name.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Count.columnName
                + " , RXDEPARTMENT." + RXDepartmentDao.Properties.Dnm.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Level.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Mtel.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Up.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.UserStatus.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.PersonLevel.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Url.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Joined.columnName;
        sql += " FROM RXCONVERSATION"
                + " LEFT JOIN RXEMPLOYEE"
                + " ON RXCONVERSATION." + sessionId
                + " = RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName
                + " LEFT JOIN RXDEPARTMENT"
                + " ON RXEMPLOYEE." + RXEmployeeDao.Properties.Udid.columnName
                + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName
                + " LEFT JOIN ECGROUP"
                + " ON RXCONVERSATION." + sessionId
                + " = ECGROUP." + ECGroupDao.Properties.GroupId.columnName;
        // These fixed session ids are always left out. '~ytxfa' is the same id onTransferFile
        // opens, and it is dropped unless includeFileTransfer is true.
        sql += " WHERE " + sessionId + " NOT IN ( 'ServiceNum', 'rx2', 'rx4'";
        if (!includeFileTransfer) {
            sql += ", '~ytxfa' ";
        }
        sql += ")";

        if (excludeGroups) {
            // Session ids starting with 'g' are treated as groups here. SQLite's default LIKE
            // ignores ASCII case, so 'G…' ids match as well.
            sql += " AND RXCONVERSATION." + sessionId + " NOT LIKE 'g%'";
        }
        // SQL AND binds tighter than OR, so the WHERE reads as (fixed exclusions AND optional
        // group filter AND joined = 1) OR (non-'g' id AND employee name not null AND id != current
        // user). For example, a joined "g12" passes the first branch. "alice" with an employee row
        // passes the second. The current user's own id fails both, because ECGROUP has no row for
        // it and joined is null.
        sql = sql + " AND ECGROUP." + ECGroupDao.Properties.Joined.columnName + " =1";
        sql = sql + " OR RXCONVERSATION." + sessionId + " NOT LIKE 'g%'" +
                " AND RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName +
                "  IS NOT NULL  AND RXCONVERSATION." + sessionId + " != '"
                + String.valueOf(AppMgr.getUserId()).replace("'", "''") + "'";
        // Newest conversations come first; DateTime is left unqualified and resolves to the
        // conversation table's column.
        sql = sql + " ORDER BY " + RXConversationDao.Properties.DateTime.columnName + " DESC;";
        LogUtil.logDebugTagged("RongXin.DBRXConversationTools.", "getRecentCursor \n" + sql);
        // The greenDAO session's database wrapper is unwrapped to the underlying WCDB
        // SQLiteDatabase so rawQuery can run the hand-built SQL.
        return ((DatabaseHolder) dao.getDaoSession().getDatabase()).database.rawQuery(sql, null);
    }

    /**
     * Builds the same query as getRecentCursor, minus the employee Url column, plus an extra NOT
     * IN over special-focus accounts. It returns the SQL text rather than a cursor.
     */
    public String getRecentCursorExceptSpecialFocusSql(boolean includeFileTransfer, boolean excludeGroups) {
        ArrayList<RXEmployee> list = new ArrayList<RXEmployee>();
        // The cache fills the passed list and returns it; the returned list is the one iterated.
        list = SpecialFocusCache.getInstance().queryEmployeeInfos(list);
        StringBuffer sb = new StringBuffer();
        // Produces a quoted, comma-separated account list. Two accounts a and b give 'a','b',
        // because the comma is skipped after the last element. With no accounts the string is
        // empty.
        for (int i = 0; i < list.size(); i++) {
            sb.append("'").append(String.valueOf(list.get(i).getAccount()).replace("'", "''")).append("'");
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        Log.e("specialfoucus","sb--->"+sb.toString());
        String sql = "SELECT RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Name.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Count.columnName
                + " , RXDEPARTMENT." + RXDepartmentDao.Properties.Dnm.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Level.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Mtel.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.Up.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.UserStatus.columnName
                + " , RXEMPLOYEE." + RXEmployeeDao.Properties.PersonLevel.columnName
                + " , ECGROUP." + ECGroupDao.Properties.Joined.columnName;
        sql += " FROM RXCONVERSATION"
                + " LEFT JOIN RXEMPLOYEE"
                + " ON RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName
                + " = RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName
                + " LEFT JOIN RXDEPARTMENT"
                + " ON RXEMPLOYEE." + RXEmployeeDao.Properties.Udid.columnName
                + " = RXDEPARTMENT." + RXDepartmentDao.Properties.Did.columnName
                + " LEFT JOIN ECGROUP"
                + " ON RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName
                + " = ECGROUP." + ECGroupDao.Properties.GroupId.columnName;
        // Unlike getRecentCursor, the session id is qualified with RXCONVERSATION here.
        sql += " WHERE RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName + " NOT IN ( 'ServiceNum', 'rx2', 'rx4'";
        if (!includeFileTransfer) {
            sql += ", '~ytxfa' ";
        }
        sql += ")";

        if (excludeGroups) {
            sql += " AND RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName + " NOT LIKE 'g%'";
        }
        sql = sql + " AND ECGROUP." + ECGroupDao.Properties.Joined.columnName + " =1";
        sql = sql + " OR RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName + " NOT LIKE 'g%'" +
                " AND RXEMPLOYEE." + RXEmployeeDao.Properties.Unm.columnName +
                "  IS NOT NULL  AND RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName + " != '"
                + String.valueOf(AppMgr.getUserId()).replace("'", "''") + "'";
        // Added after the OR, so under AND precedence the special-focus exclusion applies only to
        // the second, non-group branch. Joined groups from the first branch are never filtered by
        // it.
        sql = sql + " AND RXCONVERSATION." + RXConversationDao.Properties.SessionId.columnName + " NOT IN " + "( " + sb.toString() + " ) ";
        sql = sql + " ORDER BY " + RXConversationDao.Properties.DateTime.columnName + " DESC;";
        LogUtil.logDebugTagged("RongXin.EnterpriseImpl.", "getRecentCursorExceptSpecialFocusSql \n" + sql);
        return sql;
    }

    @Override
    public Cursor getRecentCursorExceptSpecialFoucus(boolean includeFileTransfer, boolean excludeGroups) {
        // The SQL is built fresh on each call, so changes to the special-focus cache show up on
        // the next query. The caller must close the returned cursor.
        String sql= this.getRecentCursorExceptSpecialFocusSql(includeFileTransfer, excludeGroups);
        SQLiteDatabase database = ((DatabaseHolder) ConversationDbManager.getInstance().getDaoSession().getDatabase()).database;
        return database.rawQuery(sql, null);
    }

    @Override
    public void initChatroomPhoto(Context context, String groupId, ImageView imageView) {
        GroupAvatarUtils.showGroupAvatar(context, imageView, groupId);
    }

    @Override
    public void onClickAddFriend(Context context, String account) {
        Intent intent = new Intent(context, FriendsValidationActivity.class);
        // The account goes under "extra_account", the key the friend-validation screen receives.
        intent.putExtra("extra_account", account);
        context.startActivity(intent);
    }

    @Override
    public void onClickMyFriend(Context context) {
        Intent intent = new Intent(context, MyFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClickNewFriend(Context context) {
        Intent intent = new Intent(context, FriendValMessageListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The circle URL is put under "extra_account" and the account under "extra_user_name".
     */
    public void onClickWorkMateCircle(Context context, String workMateCircleUrl, String account) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_account", workMateCircleUrl);
        intent.putExtra("extra_user_name", account);
        context.startActivity(intent);
    }

    @Override
    public void onEnterFixedContactActivity(Context context) {
        Intent intent = new Intent(context, FixedSelectContactUI.class);
        // Clears bit 0x100 from TYPE_START_CHAT and keeps every other bit. If TYPE_START_CHAT were
        // 0x101, the screen would get 0x001.
        int tmp = SelectTypeFlags.TYPE_START_CHAT & ~0x100;
        intent.putExtra("list_attr", tmp);
        context.startActivity(intent);
    }

    public void onEnterOfficalSearchActivity(Context context) {
        Intent intent = new Intent(context, OfficialAccountSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onEnterSpecialFocusActivity(Context context) {
        Intent intent = new Intent(context, SFContactListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onIMClick(Activity activity, String recipients, String nick) {
        ImChatManager.getInstance().startChatting(activity, recipients, nick, false);
    }

    public void onMyGroupClick(Activity activity) {
        // The boolean extra plus startActivityForResult with request code 2 let the calling
        // activity receive the group choice in onActivityResult. onMyGroupClicked opens the same
        // screen with no result.
        Intent intent = new Intent(activity, GroupActivity.class);
        intent.putExtra("com.yuntongxun.rongxin_needResult", true);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public void onMyGroupClicked(Context context) {
        Intent intent = new Intent(context, GroupActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onOfficialClicked(Context context) {
        // The returned instance is not used.
        OfficialAccountManager2.getInstance();
        // The passed context is ignored and the application context is used instead. Starting an
        // activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, which is why that
        // flag is added.
        Intent intent = new Intent(AppContextHolder.getContext(), OfficialAccountListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    @Override
    public void onPhoneClick(Activity activity, boolean isEmployee, String no, String username, String name) {
        // Always a direct VoIP call. The number is passed twice, and isEmployee and name are not
        // used.
        VoipManager.startCall(activity, ECVoIPCallManager.CallType.DIRECT, username, no, no, null, false, AvatarLoader.getInstance());
    }

    @Override
    public void onRequestGroup(Context context) {
        GroupHelper.requestGroups();
    }

    @Override
    public void onRequestMsgNoDisturb(Context context) {
        String restHost = AppConfig.REST_HOST;
        String appId = AppConfig.APP_ID;
        String appToken = AppConfig.APP_TOKEN;
        // Failures are ignored, so local notification settings keep whatever values they had.
        Callback<JSONObject> callback = new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> arg0, Throwable t) {
            }

            @Override
            public void onResponse(Call<JSONObject> arg0, Response<JSONObject> response) {
                // Acts only on an HTTP success whose body has statusCode "000000"; any other
                // outcome leaves settings untouched.
                if (response != null && response.body() != null && response.isSuccessful()
                        && "000000".equals(response.body().get("statusCode"))) {
                    JSONArray notDisturbArray = response.body().getJSONArray("result");
                    if (notDisturbArray != null) {
                        // Notifications are first turned back on for every stored setting, then
                        // turned off only for usernames in the result. A conversation dropped from
                        // the server list therefore gets notifications again. Reversing the order
                        // would lose that reset.
                        List<ConversationSettings> list = UserSettingManager.getInstance().loadAll();
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setNewMsgNotification(true);
                                UserSettingManager.getInstance().update(list.get(i));
                            }
                        }
                        for (int i = 0; i < notDisturbArray.size(); i++) {
                            // Each array entry is cast to String, so the result is expected to be
                            // a plain array of usernames.
                            String username = (String) notDisturbArray.get(i);
                            ConversationSettings settings = UserSettingManager.getInstance().findByUsername(username);
                            settings.setNewMsgNotification(false);
                            settings.setUsername(username);
                            UserSettingManager.getInstance().update(settings);
                        }
                        // The local broadcast is sent only after all settings are written, so
                        // receivers see the updated state.
                        Intent localIntent = new Intent();
                        localIntent.setAction("com.yuntongxun.rongxin.ACTION_SYNC_GROUP");
                        AppContextHolder.sendLocalBroadcast(localIntent);
                    }
                }
            }
        };
        int zeroFlag = ShareLocationApi.ZERO_FLAG;
        long timeStorm = System.currentTimeMillis();
        String timestamp = DateUtils2.formatTime(timeStorm, DateUtils2.sequenceFormat);
        // The request signature is the uppercase MD5 hex of appId + appToken + timestamp. The same
        // timestamp goes to getRetrofit, so both sides sign with one value.
        String sign = appId + appToken + timestamp;
        String token = Md5Utils.md5(sign).toUpperCase();
        Retrofit retrofit = BaseRequestService.getRetrofit(restHost, appId, timestamp);
        // When no Retrofit instance is returned, no request is sent and no callback runs.
        if (retrofit != null) {
            retrofit.create(ImApi.class).getDisturb(appId, token,
                    new MsgNoDisturb(AppMgr.getUserId())).enqueue(callback);
        }
    }

    public void onRequestStickTop() {
    }

    @Override
    public void onRequetOfficialAccount(Context context, final OfficialAccountCallback callback) {
        // A successful load broadcasts the official-account init action; a failed load does
        // nothing.
        OfficialAccountHelper.getInstance().requestAccountList(context, new OfficialAccountHelper.LoadListener() {
            @Override
            public void OnCompleteLoad() {
                MiscHelpers.broadcastIntent("com.yuntongxun.laidian.intent.ACTION_OFFICIAL_ACCOUNT_INIT");
            }

            @Override
            public void onLoadOfficialAccountFailed() {
            }
        });
    }

    @Override
    public void onSendEcmessage(ECMessage message) {
        // The ECMessage is converted to an RXMessage whose session is derived from the message,
        // then sent with both boolean options false.
        RXMessage msg = RXMessage.fromECMessageAutoSession(message);
        IMChattingHelper.getInstance().sendRXMessage(msg, false, false);
    }

    @Override
    public void onSmsClick(Activity context, String mobile) {
        int defaultCode = CallHelper2.DEFAULT_CODE;
        try {
            // The "smsto:" URI opens the SMS composer addressed to the given mobile number.
            Uri smsToUri = Uri.parse("smsto:" + mobile);
            Intent intent = new Intent("android.intent.action.SENDTO", smsToUri);
            String content = null;
            // content is always null, so no sms_body extra is added.
            if (!TextUtils.isEmpty(content)) {
                intent.putExtra("sms_body", content);
            }
            if (context == null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getContext().startActivity(intent);
                return;
            }
            // ActivityNotFoundException, thrown when no app handles SENDTO, and SecurityException
            // are both caught and dropped, so the user sees nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e) {
        }
    }

    @Override
    public void onStartNewChatroomAction(Context context, List<String> memberNames, final ChatroomCallback callback) {
        // The MeetingCallback is adapted to ChatroomCallback. Success passes the new group id,
        // failure passes null and drops the error code, and a null callback is tolerated in every
        // branch.
        ImChatManager.getInstance().createGroup(context, memberNames, new MeetingCallback() {
            @Override
            public void onCompleted(String groupId) {
                if (callback != null) {
                    callback.onResult(groupId);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                if (callback != null) {
                    callback.onResult(null);
                }
            }

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }
        });
    }

    @Override
    public void onTransferFile(Context context) {
        // Opens the file-transfer chat, whose '~ytxfa' id getRecentCursor filters out unless asked
        // to include it.
        ImChatManager.getInstance().openChattingByAccount(context, "~ytxfa", true);
    }

    @Override
    public void onVideoClick(final Activity activity, final String recipients, final String name) {
        // A missing or finishing activity cannot host a menu or start a call, so nothing happens.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Without tag 6 there is no menu. Tag 3 allows a direct voice call through CallHelper2,
        // and without it only a no-permission toast is shown.
        if (!AuthTagChecker.getInstance().hasTag6()) {
            if (!AuthTagChecker.getInstance().hasTag3()) {
                ToastUtil2.showToastRes(R.string.app_no_permission_for_voice_call, 0);
                return;
            }
            CallHelper2.callVoice(activity, recipients, recipients, name, "@chat");
            return;
        }
        // With tag 6 a two-item menu is shown. Id 1 is the voice call and id 2 is the video call,
        // and these ids are what the selection switch matches.
        final MenuHelper mh = new MenuHelper(activity);
        mh.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                menu.add(1, activity
                        .getString(com.yuntongxun.plugin.common.R.string.app_panel_call));
                menu.add(2,
                        activity.getString(com.yuntongxun.plugin.common.R.string.app_panel_video));
            }
        });
        mh.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {

            @Override
            public void OnActionMenuSelected(MenuItem u, int r) {
                int id = u.getItemId();
                switch (id) {
                    case 1:
                        // Voice still needs tag 3 even when the menu is shown; the video item has
                        // no extra check.
                        if (!AuthTagChecker.getInstance().hasTag3()) {
                            ToastUtil2.showToastRes(R.string.app_no_permission_for_voice_call, 0);
                            return;
                        }
                        // The third argument picks the call kind, matching the menu id: 1 for
                        // voice, 2 for video.
                        TencentLoginManager.getInstance().startCall(activity, recipients, 1);
                        break;
                    case 2:
                        TencentLoginManager.getInstance().startCall(activity, recipients, 2);
                        break;
                }
            }

        });
        mh.show();
    }

    @Override
    public Cursor queryGroup(String groupId) {
        // Delegates to RXGroupManager with -1 as the first argument; the caller must close the
        // returned cursor.
        return RXGroupManager.getInstance().queryGroup(-1, groupId);
    }

}
