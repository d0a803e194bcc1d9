/*
 * Serves as the single app-side handler that the chat plugin calls back into. It resolves
 * nicknames and avatars from the employee caches and launches contact pickers, forward screens,
 * web views and meeting dialogs. It also sends group-join and QR-login requests, and it logs out
 * and redirects when the account is deleted, frozen or has its password changed. Picker flows keep
 * shared state on the singleton. A method stores a ForwardResultCallback or CalendarMemberCallback
 * and then starts an activity. Later the static setResult or returnMembers hands back the chosen
 * ids or members once and clears the stored callback. Most network work finishes in callbacks, so
 * toasts, cache writes, broadcasts and navigation happen after the calling method has returned.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.group.ConfirmJoinGroupActivity;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.im.ui.calendar.bean.CalendarSelectMember;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.live.model.Channel;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.voip.VoipManager;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.group.GroupSelectContacts;
import com.yuntongxun.rongxin.lite.ui.PreStartActivity;
import com.yuntongxun.rongxin.lite.ui.meeting.MeetingSelectContacts;
import com.yuntongxun.rongxin.lite.ui.transfer.GroupMsgRetransmitUI;
import com.yuntongxun.rongxin.lite.ui.transfer.MsgRetransmitUI;
import com.yuntongxun.rongxin.lite.ui.transfer.RXConfirmDialog;
import com.yuntongxun.rongxin.lite.ui.transfer.TransferMsgSelectContacts;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkIndexFragment;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkShowWebView;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkWebviewUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AccountListener;
import app.core.AccountRequests;
import app.core.ApiCallback;
import app.core.ApiClient;
import app.core.ApiResponse3;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.AvatarNickNameProvider;
import app.core.BackwardSupportUtil;
import app.core.Result;
import app.core.CalendarMemberCallback;
import app.core.CanChatListener;
import app.core.CallHelper2;
import app.core.CallStatusChecker;
import app.core.CallbackConsumer;
import app.core.ChannelInfo;
import app.core.ChannelLoadHandler;
import app.core.ExitChattingListener;
import app.core.ChattingMessageCallback;
import app.core.ClientInfoManager;
import app.core.CollectCallback;
import app.core.CommonUtils2;
import app.core.ConfMeetingNavigator;
import app.core.GroupInfoListener;
import app.core.GroupQRListener;
import app.core.ConferenceJoinListener2;
import app.core.DemoUtils;
import app.core.DepartmentDbTools;
import app.core.DoubleTapFilter;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.ErrorConsumer;
import app.core.FavoriteActions;
import app.core.FavoriteConverter;
import app.core.ForwardResultCallback;
import app.core.FriendContactManager;
import app.core.GetMeetInfoRequest;
import com.bumptech.glide.RequestBuilder;
import app.core.GroupMemberTools;
import app.core.ImApi;
import app.core.ImBindHelper;
import app.core.ImageUploader;
import com.google.gson.JsonObject;
import app.core.LiveRoomController;
import app.core.LiveUrlFetcher;
import app.core.Logger6;
import app.core.HandleSendFileListener;
import app.core.Md5Utils;
import app.core.MessageShareCallback;
import app.core.NicknameCallback;
import app.core.MessageClickListener2;
import app.core.MessageForwardCallback;
import app.core.MiscHelpers;
import app.core.MiscUtils;
import app.core.NotificationHelper4;
import app.core.OfficialAccountManager;
import app.core.OfficialAccountParamInitializer;
import app.core.PhotoGlideHelper;
import app.core.PreviewCallback;
import app.core.QRCodeScanner;
import app.core.QrcodeRequest;
import app.core.RXGroupManager;
import app.core.SchedulerHolder;
import app.core.ShareLocationApi;
import app.core.SpecialFocusCache;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.UploadFileListener;
import app.core.ViewNavigator;
import app.core.OnGroupShareCodeListener;
import app.core.QRCodeListener;
import app.core.QueryStatusListener;
import app.core.ScanListener;
import app.core.VoipUserInfoBatchLoader;
import app.core.WebViewLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ChattingImpl implements MessageForwardCallback, AvatarNickNameProvider,
        MessageClickListener2,
        CollectCallback, UploadFileListener,
        AccountListener, CanChatListener,
        OfficialAccountParamInitializer, CallStatusChecker,
        GroupQRListener, QueryStatusListener,
        ExitChattingListener, GroupInfoListener,
        HandleSendFileListener, OnGroupShareCodeListener, ViewNavigator,
        ConfMeetingNavigator, WebViewLauncher, QRCodeListener, ConferenceJoinListener2 {

    /**
     * Tag for general verbose and error logs. It is also exposed through getLogTag so that
     * anonymous listeners can log under the same tag.
     */
    private static final String TAG = "ChattingImpl";
    /**
     * Separate tag used only by setResult, so the final step of a forward, where recipient ids are
     * handed back, can be filtered in the log on its own.
     */
    private static final String TAG_FWD = "RXFWDLOG"; // 转发消息日志标记
    public static final String EXTRA_PUBLISH_TYPE = "extra_publish_type";
    /**
     * Lazily created by getInstance and kept for the life of the process. The pending picker
     * callbacks below live on it, so every static entry point must go through getInstance to reach
     * the same object.
     */
    private static ChattingImpl instance;
    /**
     * Pending calendar picker result. onGetCalendarMember sets it and returnMembers delivers it
     * once and then nulls it. A second request before delivery overwrites the first, so the
     * earlier caller is never answered.
     */
    private CalendarMemberCallback onReturnCalendarMemberCallback;
    /**
     * Query suffix template with five %s slots, filled in the order email, account, phone,
     * empCode, apptoken by getUrlFormat. For example, email "a@b", account "u1", phone "138",
     * empCode "7" and token "t" give "&email=a@b&account=u1&phone=138&empCode=7&apptoken=t".
     */
    private String url = "&email=%s&account=%s&phone=%s&empCode=%s&apptoken=%s";
    /**
     * Pending forward or picker result, set by forwardGroupLink, onForwardAction,
     * onOneByOneForwardAction and onReturnIdsClick. It is consumed once by setResult. Only one
     * request can wait at a time; a newer request replaces an older one.
     */
    private ForwardResultCallback monReturnIdsCallback;
    /**
     * Intent extra keys read by PublishMomentActivity when onGroupShareCode opens it to share a
     * group QR image. QR_TYPE is sent as the publish type.
     */
    public static final String SHARE_QR_PATH = "share_qr_path";
    public static final int QR_TYPE = 7;


    /**
     * Convenience overload that forwards to the two-argument returnMembers with type 1.
     */
    public static void returnMembers(List<YHCConfMember> returnMember) {
        returnMembers(returnMember, 1);
    }
    @Override
    public void OnCollectClick(Activity activity, ECMessage moods) {
        // A null message adds nothing. Otherwise the single message is wrapped in a one-element
        // list because FavoriteConverter only takes lists.
        if (moods != null) {
            List<ECMessage> ecMessages = new ArrayList<>();
            ecMessages.add(moods);
            List<Favorite> favorites = FavoriteConverter.convertMessages(ecMessages);
            // Takes the first converted entry. If the converter returns null or an empty list,
            // nothing is added to favorites.
            Favorite favorite = (favorites != null && favorites.size() > 0) ? favorites.get(0) : null;
            if (favorite != null) {
                FavoriteActions.addFavorite(favorite);

            }
        }
    }

    /**
     * Joins a group from a scanned code with join type 1. The REST host, app id and token come
     * from shared preferences rather than AppConfig, as the overload below uses. A null or empty
     * code returns before any request is sent.
     */
    public void onQRCodeListener(String qrCode) {
        if (qrCode == null || qrCode.equals("")) {
            return;
        }
        // Missing preference keys are passed as empty strings, so the request is still sent and
        // its outcome shows up in the callback.
        ShareLocationApi.joinGroup(qrCode,
                AppMgr.getSharedPreferences().getString("config_rest_host", ""),
                AppMgr.getSharedPreferences().getString("config_appid", ""),
                AppMgr.getSharedPreferences().getString("config_apptoken", ""),
                1,
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // Three toasts map server status codes for an HTTP-successful reply.
                        // 590038 shows the repeat text, 590019 shows the dissolve text, and any
                        // other status except 000000 shows the failure text. Status 000000 and
                        // non-2xx HTTP replies show nothing. Only onFailure, which Retrofit calls
                        // for transport errors, toasts on those paths.
                        if (response.isSuccessful() && "590038".equals(response.body().get("statusCode"))) {
                            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_repeat_title, Toast.LENGTH_SHORT);
                        } else if (response.isSuccessful() && "590019".equals(response.body().get("statusCode"))) {
                            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_dissolve_title, Toast.LENGTH_SHORT);
                        } else if (response.isSuccessful() && !"000000".equals(response.body().get("statusCode"))) {
                            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_fall_title, Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_fall_title, Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Queues the account on the batch loader instead of fetching it directly. The caller gets no
     * result here; any refreshed data arrives through the loader's own path.
     */
    @Override
    public void onUpdateaAcountInfo(Context context, String accountId) {
        VoipUserInfoBatchLoader.getInstance().enqueue(accountId);
    }

    /**
     * Delivers members picked in a meeting or calendar picker to the stored calendar callback.
     * When no callback is pending, the list is dropped. Each YHCConfMember is copied field by
     * field (account, member id, name, head URL) into a CalendarSelectMember. A null or empty
     * input still delivers an empty list and clears the pending callback.
     */
    public static void returnMembers(List<YHCConfMember> returnMember, int type) {
        if (getInstance() == null || getInstance().onReturnCalendarMemberCallback == null) {
            return;
        }
        ArrayList<CalendarSelectMember> lists = new ArrayList<>();
        if (returnMember != null && returnMember.size() > 0) {
            for (int i = 0; i < returnMember.size(); i++) {
                CalendarSelectMember member = new CalendarSelectMember();
                member.setAccount(returnMember.get(i).getAccount());
                member.setMemberId(returnMember.get(i).getMemberId());
                member.setName(returnMember.get(i).getName());
                member.setHeadUrl(returnMember.get(i).getHeadUrl());
                lists.add(member);
            }
        }

        getInstance().onReturnCalendarMemberCallback.onMembersSelected(lists);
        // Clearing after delivery makes the callback one-shot. A later returnMembers without a new
        // onGetCalendarMember request does nothing.
        getInstance().onReturnCalendarMemberCallback = null;
    }

    /**
     * Fetches one account from the server, stores it, and reports a display name. The name reaches
     * the callback in two ways. On a matched success it is the employee name. On a non-000000
     * status or an empty list, the account is removed from the in-memory cache and the raw account
     * string is passed instead.
     */
    @Override
    public void onUpdateaAcountInfo(Context context, String account, NicknameCallback onReturnVoipCallback) {
        AccountRequests.loadUserInfoByAccount(account, new ApiCallback<VoipUserInfoList>() {
            @Override
            public void onGetResult(ApiResponse3 sdkResult, VoipUserInfoList listDate) {
                // Only the first entry of the returned list is examined, even if the server sends
                // several.
                if ("000000".equals(sdkResult.getCode()) && listDate != null && listDate.getVoipinfo() != null
                        && listDate.getVoipinfo().size() > 0) {
                    RXVoipUserInfo voipUserInfo = listDate.getVoipinfo().get(0);
                    // If the first entry belongs to a different account, the method returns
                    // without updating caches and without calling onReturnVoipCallback.
                    if (account.equals(voipUserInfo.getAccount())) {
                        RXEmployee employee = voipUserInfo.toEmployee(new RXEmployee());
                        EmployeeDbManager.getInstance().saveEmployee(employee);
                        // The department row is written after the employee, from the same
                        // RXEmployee. An empty or non-numeric udid only logs and skips the
                        // department.
                        updateEmployeeDepartment(employee);
                        // The in-memory cache is updated last, so a later getNickNameOf from
                        // onBindNickName finds the freshly saved name without a database read.
                        EmployeeManager.getInstance().putEmployee(account, employee);
                        if (onReturnVoipCallback != null) {
                            onReturnVoipCallback.onResult(employee.getName());
                        }
                    }
                    return;
                }
                // Fallback path. Dropping the cached entry keeps a stale name from being shown,
                // and the caller still gets an answer (the account itself).
                EmployeeManager.getInstance().removeEmployee(account);
                onReturnVoipCallback.onResult(account);
            }
        });
    }

    /**
     * Converts the whole selection in one call and passes the result straight to addFavorites.
     */
    @Override
    public void OnCollectClick(Activity activity, List<ECMessage> messages) {
        FavoriteActions.addFavorites(FavoriteConverter.convertMessages(messages));
    }

    /**
     * Group-join variant used from the confirm screen. It runs only when the code is non-empty and
     * groupId is non-blank; otherwise it returns silently with no toast. The caller chooses the
     * join type, and the host, app id and token come from AppConfig.
     */
    @Override
    public void onQRCodeListener(Context context, String qrCode, String groupId, int type) {
        if (qrCode != null && !qrCode.equals("") && !StringUtils2.isBlank(groupId)) {
            ShareLocationApi.joinGroup(qrCode, AppConfig.REST_HOST, AppConfig.APP_ID, AppConfig.APP_TOKEN, type,
                    new Callback<JSONObject>() {
                        @Override
                        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                            // The loading indicator is dismissed first on every HTTP response. The
                            // error branches below therefore leave no spinner behind. onFailure
                            // dismisses it as well.
                            if (context instanceof ConfirmJoinGroupActivity) {
                                ((ConfirmJoinGroupActivity) context).enableJoinGroup();
                            }
                            // On status 000000, navigation happens only when the context is a
                            // ConfirmJoinGroupActivity. startSingChat then opens the group chat
                            // and finishes that activity. Any other context sees no visible effect
                            // on success.
                            if (response.isSuccessful() && "000000".equals(response.body().get("statusCode"))) {
                                if (context instanceof ConfirmJoinGroupActivity) {
                                    ConfirmJoinGroupActivity activity = (ConfirmJoinGroupActivity) context;
                                    ChattingImpl.this.startSingChat(activity, groupId, false);
                                    activity.enableJoinGroup();
                                }
                            } else if (response.isSuccessful() && "590038".equals(response.body().get("statusCode"))) {
                                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_repeat_title, Toast.LENGTH_SHORT);
                            } else if (response.isSuccessful() && "590019".equals(response.body().get("statusCode"))) {
                                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_dissolve_title, Toast.LENGTH_SHORT);
                            } else if (response.isSuccessful() && !"000000".equals(response.body().get("statusCode"))) {
                                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_fall_title, Toast.LENGTH_SHORT);
                            }
                        }

                        @Override
                        public void onFailure(Call<JSONObject> call, Throwable t) {
                            if (context instanceof ConfirmJoinGroupActivity) {
                                ((ConfirmJoinGroupActivity) context).enableJoinGroup();
                            }
                            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.group_qr_fall_title, Toast.LENGTH_SHORT);
                        }
                    });
        }
    }

    /**
     * Private so that every caller shares the one instance and the pending callbacks stored on it.
     */
    private ChattingImpl() {
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Picks the email for getUrlFormat. The client user's email is used first. Only when it is
     * blank is the cached employee record's mail used. If both are missing, the result can be
     * blank or null, and String.format then prints it as "null" in the query.
     */
    private String getEmail() {
        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(AppMgr.getUserId());
        String email = AppMgr.getClientUser().getUserEmail();
        if (employee != null) {
            if (StringUtils2.isBlank(email)) {
                email = employee.getMail();
            }
        }
        return email;
    }

    /**
     * Creates the instance on first call and returns it from then on. The returned value is always
     * non-null.
     */
    public static ChattingImpl getInstance() {
        if (instance == null) {
            synchronized (ChattingImpl.class) {
                if (instance == null) {
                    instance = new ChattingImpl();
                }
            }
        }
        return instance;
    }

    /**
     * The parameter url is the page address, while this.url is the query template; they differ
     * only by the this prefix. The five values are formatted into the template, and
     * MiscUtils.buildUrl then joins that query onto the page address.
     */
    private String getUrlFormat(String email, String account, String phone, String empCode, String appToken, String url) {
        return MiscUtils.buildUrl(url, String.format(this.url, email, account, phone, empCode, appToken));
    }

    /**
     * Static return path that picker screens call with the chosen recipient ids. The ids are
     * logged first. With no pending monReturnIdsCallback they are dropped after a debug log and
     * the caller is not told. Otherwise they are delivered once.
     */
    public static void setResult(String... ids) {
        Logger6.logVerboseTagged(TAG_FWD,
            "[4-回传收件人] ids=" + Arrays.toString(ids));
        if (getInstance() == null) {
            Logger6.logDebugTagged(TAG_FWD, "[4a] ChattingImpl 实例为空，转发中止且无任何提示");
            return;
        }
        if (getInstance().monReturnIdsCallback == null) {
            Logger6.logDebugTagged(TAG_FWD, "[4b] monReturnIdsCallback 为空，转发中止且无任何提示");
            return;
        }
        getInstance().monReturnIdsCallback.returnIds(ids);
        // Cleared right after delivery so that a repeated setResult from the same screen cannot
        // deliver ids twice.
        getInstance().monReturnIdsCallback = null;
    }

    /**
     * Mirrors the employee's department into the department table. The udid string is parsed as
     * the numeric department id and paired with the department name. For example, "1024" becomes
     * did 1024. An empty udid is skipped, and a value such as "abc" throws NumberFormatException,
     * which is caught and logged so the caller continues.
     */
    private void updateEmployeeDepartment(RXEmployee entity) {
        String udid = entity.getUdid();
        if (TextUtils.isEmpty(udid)) {
            Logger6.logErrorTagged(TAG, "skip department sync: udid is empty");
            return;
        }

        try {
            RXDepartment department = new RXDepartment();
            department.setDid(Long.parseLong(udid));
            department.setDnm(entity.getDepartmentName());
            DepartmentDbTools.getInstance().saveDepartment(department);
        } catch (NumberFormatException e) {
            Logger6.logErrorTagged(TAG, "skip department sync: udid is invalid");
        }
    }

    /**
     * Always reports false, so callers never treat this app as being in a voice meeting.
     */
    @Override
    public boolean IsVoiceMetting() {
        return false;
    }

    /**
     * Opens a profile for a tapped avatar. The account "zcgroup_helper" is ignored. "~ytxfa" is
     * swapped for the signed-in user id before the cache lookup. When no cached employee is found,
     * the fallback opens by the original account string, not the swapped one, and does nothing for
     * a blank account.
     */
    @Override
    public void OnAvatarClickListener(Context context, String account) {
        if (!"zcgroup_helper".equals(account)) {
            String nullSafeAccount = "~ytxfa".equals(account)
                    ? AppMgr.getUserId() : account;
            RXEmployee employee =
                    EmployeeManager.getInstance().findEmployee(nullSafeAccount, false);
            if (employee != null) {
                EnterpriseManager.openEmployeeProfile(context, employee);
            } else {
                if (!StringUtils2.isBlank(account)) {
                    EnterpriseManager.openEmployeeProfileByAccount(context, account);
                }
            }
        }
    }

    /**
     * Returns false for a blank account or one not in the employee cache. Otherwise the employee's
     * person level is rewritten through DemoUtils.replaceSubstring with the app's person-level
     * config and "chat". EmployeeManager.canChatWith then decides using that result, the person
     * level joined by "&&" with account info 4, and the account itself.
     */
    @Override
    public boolean canChat(String mAccount) {
        if (!StringUtils2.isBlank(mAccount)) {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(mAccount);
            if (employee != null) {
                String sPersonLevels = employee.getPersonLevel();
                sPersonLevels = DemoUtils.replaceSubstring(AppMgr.getPersonLevelConfig(), sPersonLevels, "chat");
                return EmployeeManager.getInstance().canChatWith(sPersonLevels,
                        EntityUtils.newBuilderWith(employee.getPersonLevel(), "&&").append(AppMgr.getAccountInfo(4)).toString(), mAccount);
            }
        }


        return false;
    }

    /**
     * Starts LauncherUI by class name from the application context. FLAG_ACTIVITY_NEW_TASK is
     * required because a non-activity context is used. FLAG_ACTIVITY_CLEAR_TOP pops activities
     * above an existing LauncherUI instead of stacking a new one.
     */
    public void exitChattingActivity() {
        Intent intent = new Intent();
        intent.setClassName(AppContextHolder.getContext(),
                "com.yuntongxun.rongxin.lite.ui.LauncherUI");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
    }

    @Override
    public void forwardGroupLink(Context context, String msg, ForwardResultCallback imPluginApi) {
        // The callback is stored before the picker starts, because the picker answers through the
        // static setResult, not through this call.
        this.monReturnIdsCallback = imPluginApi;
        Intent intent = new Intent(context, GroupMsgRetransmitUI.class);
        intent.putExtra("msg_ret", msg);
        context.startActivity(intent);
    }

    /**
     * Looks up a meeting by group id and opens the conference call dialog for it. The request is
     * signed with the app id, token and a timestamp, and runs on the IO scheduler with results
     * observed on the main thread. On status 000000, fewer than 9 members opens ConfCallDialog
     * with the returned confId; for example, 8 members opens it and 9 shows the member-limit
     * toast. Any other status shows the data-error toast.
     */
    @Override
    public void goToConfMeeting(Context context, String meetId) {
        String url = AppConfig.REST_HOST;
        String appId = AppConfig.APP_ID;
        String appToken = AppConfig.APP_TOKEN;
        Callback<JsonObject> operationCallback = new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("TAG", "onFailure: ");
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx reply, a missing body or a body without statusCode leaves
                // errorCode null, so it reaches the error toast.
                String errorCode = response.isSuccessful() && response.body() != null && response.body().has("statusCode")
                        ? response.body().get("statusCode").getAsString() : null;
                if (response.isSuccessful() && "000000".equals(errorCode)) {
                    if (response.body().get("members").getAsJsonArray().size() < 9) {
                        Intent intent = new Intent();
                        intent.setClass(AppContextHolder.getContext(), ConfCallDialog.class);
                        intent.putExtra("confrunning_is_up_invite", false);
                        intent.putExtra("confrunningactivity_conf_meetNo",
                                response.body().get("confId").getAsString());
                        ConfCallDialog.startConfCallDialog(context, intent);
                    } else {
                        ToastUtil2.showToastRes(R.string.rx_group_call_member_limit, Toast.LENGTH_SHORT);
                    }
                } else {
                    ToastUtil2.showToastRes(R.string.rx_join_conf_data_error, Toast.LENGTH_SHORT);
                }
            }
        };
        int flag = ShareLocationApi.ZERO_FLAG;
        // The signature is the MD5 of appId + appToken + timestamp, upper-cased. The same
        // timestamp string goes to createRetrofit, so the signed value and the one sent with the
        // request match.
        final String timeStamp = DateUtils2.formatTime(System.currentTimeMillis(),
                DateUtils2.sequenceFormat);
        String sig = Md5Utils.md5(appId + appToken + timeStamp);
        sig = sig.toUpperCase();
        Retrofit retrofit = BaseRequestService.createRetrofit(url, appId, timeStamp);

        GetMeetInfoRequest getMeetInfoRequest = new GetMeetInfoRequest();
        getMeetInfoRequest.setGroupId(meetId);
        // If no Retrofit instance can be built, the lookup is skipped and the user gets no
        // feedback.
        if (retrofit != null) {
            // CallbackConsumer adapts the stream result to the Retrofit-style operationCallback,
            // so onResponse runs on the main thread where it can show toasts and dialogs.
            retrofit.create(ImApi.class).getMeetingInfo(appId, sig, getMeetInfoRequest)
                    .subscribeOn(SchedulerHolder.ioScheduler)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new CallbackConsumer(operationCallback), new ErrorConsumer());
        }
    }



    @Override
    public String initOfficialAccountParam(String pnId, int paramName) {
        // Plain lookup of one official-account field by id, with no caching here.
        return OfficialAccountManager.getInstance().getFieldByPnId(paramName, pnId);
    }

    @Override
    public boolean isLocalEmployeExit(String accountId) {
        // Uses findEmployee with the flag set to true, unlike the avatar and profile paths, which
        // pass false.
        RXEmployee rxEmployee = EmployeeManager.getInstance().findEmployee(accountId, true);
        if (rxEmployee != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isVideoCalling() {
        // Delegates to VoipManager. As used here, true asks about a video call and false about a
        // voice call (see isVoiceCalling).
        return VoipManager.isInCallOfType(true);
    }

    @Override
    public boolean isVideoMeeting() {
        // Always false, so callers never treat this app as being in a video meeting.
        return false;
    }

    @Override
    public boolean isVoiceCalling() {
        return VoipManager.isInCallOfType(false);
    }

    /**
     * Logs out of the SDK without notifying the server side, then resets local state. It clears
     * notifications and the DoubleTapFilter state, and marks registration inactive so the next
     * start goes through login again. LauncherUI is then brought to the front with the same flags
     * as exitChattingActivity.
     */
    @Override
    public void onAccountDel(String account) {
        //通知自毁
        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
            @Override
            public void onLogout() {
                NotificationHelper4.cancelAllNotifications();
                DoubleTapFilter.clearAll();
                AppMgr.saveSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                Intent intent = new Intent();
                intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getContext().startActivity(intent);
            }
        });

    }

    /**
     * Checks the signed-in user's status on the server, using AppMgr.getUserId. Processing
     * continues only for status 000000 or 900005. The user is logged out and sent to LauncherUI
     * when the server status is 900005, when the user status is blank (including an empty list),
     * or when it is "4" or "3". Any other user status under 000000 leaves the session as it is.
     */
    @Override
    public void onAccountFreeze(String account) {
        AccountRequests.loadUserInfoByAccount(AppMgr.getUserId(), new ApiCallback<VoipUserInfoList>(){
            @Override
            public void onGetResult(ApiResponse3 sdkResult, VoipUserInfoList voipUserInfoList) {
                if ("000000".equals(sdkResult.getCode()) || "900005".equals(sdkResult.getCode())) {
                    String string = AppContextHolder.getLocalizedContext().getString(R.string.app_account_status);
                    String userStatus = "";
                    // userStatus starts as an empty string, not null, so the equals calls below
                    // are safe when the server returns no entries.
                    if (voipUserInfoList != null && voipUserInfoList.getVoipinfo() != null && voipUserInfoList.getVoipinfo().size() > 0) {
                        RXVoipUserInfo info = voipUserInfoList.getVoipinfo().get(0);
                        userStatus = info.getUserStatus() == null ? "" : info.getUserStatus();
                    }
                    if (StringUtils2.isBlank(userStatus) || userStatus.equals("4") || userStatus.equals("3") || "900005".equals(sdkResult.getCode())) {
                        // "3" is the value onUserDeparture writes for a departed colleague. For
                        // that status the toast uses the left-company text instead of the generic
                        // account-status text.
                        string = userStatus.equals("3") ? AppContextHolder.getLocalizedContext().getString(R.string.app_you_have_left)
                                : string;
                        Toast.makeText(AppContextHolder.getContext(), string, Toast.LENGTH_LONG).show();
                        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
                            @Override
                            public void onLogout() {
                                NotificationHelper4.cancelAllNotifications();
                                DoubleTapFilter.clearAll();
                                AppMgr.saveSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                                Intent intent = new Intent();
                                intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppContextHolder.getContext().startActivity(intent);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Returns the cached employee's avatar URL, or "" when the account is not cached. Callers get
     * an empty string rather than null for unknown accounts.
     */
    @Override
    public String onBindAvatarByUrl(Context context, String accountId) {
        Logger6.logVerboseTagged(TAG, "onBindAvatarByUrl " + accountId);
        RXEmployee employee = EmployeeManager.getInstance().findEmployee(accountId,
                false);
        if (employee == null) {
            return "";
        }
        return employee.getUrl();
    }

    /**
     * Two reserved accounts get fixed drawables for both placeholder and image. Every other
     * account is loaded through PhotoGlideHelper. onBindNickName is then called only for its side
     * effect of triggering a profile refresh when the name is missing; its return value is
     * discarded.
     */
    @Override
    public void onBindAvatarView(Context context, ImageView imageView, String accountId) {
        Logger6.logVerboseTagged(TAG, "onBindAvatarView " + accountId);
        if ("zcgroup_helper".equals(accountId)) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(com.yuntongxun.plugin.im.R.drawable.grouphelper)
                    .error(com.yuntongxun.plugin.im.R.drawable.grouphelper)).into(imageView);
        } else if ("~ytxro_rx".equals(accountId)) {
            ((RequestBuilder) com.bumptech.glide.Glide.with(context).load(com.yuntongxun.plugin.common.R.drawable.icon_item_bot)
                    .error(com.yuntongxun.plugin.common.R.drawable.icon_item_bot)).into(imageView);
        } else {
            PhotoGlideHelper.displayAccountPhoto(context, accountId, imageView, false);
        }
        onBindNickName(context, accountId);
    }

    @Override
    public String onBindGroupDisplayName(Context context, String groupId, String account) {
        // The group nickname takes priority. When it is blank, the normal nickname lookup runs,
        // including its refresh trigger and its fall back to the account id.
        String sGroupNickName = GroupMemberTools.getInstance().getMemberDisplayName(groupId, account);
        if (StringUtils2.isBlank(sGroupNickName)) {
            return onBindNickName(context, account);
        }
        return sGroupNickName;
    }

    /**
     * Returns the cached nickname or, failing that, the account id itself. A null or empty id is
     * returned unchanged. When the name is missing and EmployeeManager says the entry needs a
     * refresh, the single-argument onUpdateaAcountInfo is invoked on ImChatManager's listener.
     * That refresh finishes later, so this call still returns the id and the real name appears on
     * a later bind.
     */
    @Override
    public String onBindNickName(Context context, String accountId) {
        Logger6.logVerboseTagged(TAG, "onBindNickName " + accountId);
        if (TextUtils.isEmpty(accountId)) {
            return accountId;
        }
        String nickName = EmployeeManager.getInstance().getNickNameOf(accountId);
        Logger6.logVerboseTagged(TAG, "onBindNickName " + nickName + " ,userId " + accountId);
        if (BackwardSupportUtil.isEmpty(nickName)) {
            if (EmployeeManager.getInstance().needsRefresh(accountId)) {
                if (ImChatManager.getInstance().onImBindViewListener != null) {
                    ImChatManager.getInstance().onImBindViewListener.onUpdateaAcountInfo(AppContextHolder.getContext(), accountId);
                }
            }
        }
        return BackwardSupportUtil.isEmpty(nickName) ? accountId : nickName;
    }

    /**
     * Same flow as onBindNickName but reads getRealNickName, the name without any remark or alias
     * substitution that getNickNameOf may apply. It falls back to the account id the same way.
     */
    @Override
    public String onBindRealNickName(Context context, String accountId) {
        if (TextUtils.isEmpty(accountId)) {
            return accountId;
        }
        String nickName = EmployeeManager.getInstance().getRealNickName(accountId);
        if (BackwardSupportUtil.isEmpty(nickName)) {
            if (EmployeeManager.getInstance().needsRefresh(accountId)) {
                if (ImChatManager.getInstance().onImBindViewListener != null) {
                    ImChatManager.getInstance().onImBindViewListener.onUpdateaAcountInfo(AppContextHolder.getContext(), accountId);
                }
            }
        }
        return BackwardSupportUtil.isEmpty(nickName) ? accountId : nickName;
    }

    /**
     * Confirms a desktop login from a scanned code. Blank codes and a missing CIRCLE_IP, app id or
     * token end the call without a request. The request carries the code, account info 4 as the
     * secret key, and the device token. Status 000000 is silent; any other status shows the
     * server's message.
     */
    public void onConfirmLogin(String qrcode) {
        if (!StringUtils2.isBlank(qrcode)) {
            String url =AppConfig.CIRCLE_IP;
            String appId =AppConfig.APP_ID;
            String appToken =AppConfig.APP_TOKEN;
            ApiCallback<JSONObject> callback = new ApiCallback<JSONObject>() {
                @Override
                public void onGetResult(ApiResponse3 sdkResult, JSONObject jsonObject) {
                    if ("000000".equals(sdkResult.getCode())) {
                    } else {
                        ToastUtil2.showToastMessage(sdkResult.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            };
            int flag = ShareLocationApi.ZERO_FLAG;
            if (StringUtils2.isBlank(url) || StringUtils2.isBlank(appId) || StringUtils2.isBlank(appToken)) {
                return;

            }
            final String timeStamp = DateUtils2.formatTime(System.currentTimeMillis(),
                    DateUtils2.sequenceFormat);
            String sig = Md5Utils.md5(appId + appToken + timeStamp);
            sig = sig.toUpperCase();
            QrcodeRequest request = new QrcodeRequest();
            request.setQrcodeContent(qrcode);
            request.setSecretKey(AppMgr.getAccountInfo(4));
            request.setDeviceToken(AppMgr.getDeviceToken());
            Retrofit retrofit = BaseRequestService.getRetrofit();
            if (retrofit != null) {
                retrofit.create(ImApi.class).confirmQrcodeLogin(request).enqueue(callback);
            }
        }
    }

    /**
     * Opens the contact picker for forwarding. The context must be an Activity and msg must be an
     * ArrayList, because both are cast; other types throw ClassCastException. A PreStartActivity
     * host is finished right after the launch, so it does not stay under the picker.
     */
    @Override
    public void onForwardAction(Context context, List<RXMessage> msg, ForwardResultCallback imPluginApi) {
        this.monReturnIdsCallback = imPluginApi;
        AppLog.log("跳转选择联系人页面");
        Intent intent = new Intent(context, MsgRetransmitUI.class);
        intent.putParcelableArrayListExtra("msg_ret", (ArrayList<? extends Parcelable>) msg);
        context.startActivity(intent);
        Activity activity = (Activity) context;
        if (activity instanceof PreStartActivity) {
            activity.finish();
        }
    }

    /**
     * Stores the calendar callback and opens the meeting contact picker, pre-filled and capped at
     * max. Each member is mapped to the cached employee's account when one exists, otherwise to
     * its own account. The signed-in user is removed from the pre-selected list because that user
     * is passed separately as always selected. For example, [me, a, b] gives already "a,b" and
     * always "me".
     */
    @Override
    public void onGetCalendarMember(Context context, CalendarMemberCallback imPluginApi, List<CalendarSelectMember> calendarSelectMembers, int max) {
        this.onReturnCalendarMemberCallback = imPluginApi;
        List<String> memberId = new ArrayList<>();
        for (CalendarSelectMember member : calendarSelectMembers) {
            RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(member.getAccount());
            if (employee != null) {
                memberId.add(employee.getAccount());
            } else {
                memberId.add(member.getAccount());
            }
        }
        Intent intent = new Intent(context, MeetingSelectContacts.class);
        intent.putExtra("flag_meeting_type", 1);
        intent.putExtra("flag_meeting_invite", true);
        intent.putExtra("max_limit_num", max);
        if (memberId.contains(AppMgr.getUserId())) {
            // List.remove(Object) drops only the first occurrence, so a duplicated current user
            // would still appear once in the pre-selected string.
            memberId.remove(AppMgr.getUserId());
        }
        intent.putExtra("already_select_contact", BackwardSupportUtil.joinWithComma(memberId));
        intent.putExtra("always_select_contact", AppMgr.getUserId());
        intent.putExtra("flag_meeting_conf", true);
        context.startActivity(intent);
    }

    /**
     * Reports a display name through the callback and never returns one directly. Empty ids or a
     * null callback return at once. A cached name is delivered immediately. A missing name that
     * needs a refresh is handed to the listener's callback variant, which completes after the
     * server replies; if that listener is null, the callback is never called. A missing name that
     * does not need a refresh is delivered as the empty value.
     */
    @Override
    public void onGetNickName(Context context, String userId, NicknameCallback callBack) {
        if (TextUtils.isEmpty(userId) || callBack == null) {
            return;
        }
        String nickName = EmployeeManager.getInstance().getNickNameOf(userId);
        Logger6.logVerboseTagged(TAG, "onBindNickName " + nickName + " ,userId " + userId);
        if (BackwardSupportUtil.isEmpty(nickName)) {
            if (EmployeeManager.getInstance().needsRefresh(userId)) {
                if (ImChatManager.getInstance().onImBindViewListener != null) {
                    ImChatManager.getInstance().onImBindViewListener.onUpdateaAcountInfo(AppContextHolder.getContext(), userId, callBack);
                }
            } else {
                callBack.onResult(nickName);
            }
        } else {
            callBack.onResult(nickName);
        }
    }

    /**
     * Opens the moment composer with the QR image path and the QR publish type, so the composer
     * starts with that image attached.
     */
    public void onGroupShareCode(Context context, String path) {
        Intent intent = new Intent(context, PublishMomentActivity.class);
        intent.putExtra(SHARE_QR_PATH, path);
        intent.putExtra(EXTRA_PUBLISH_TYPE, QR_TYPE);
        context.startActivity(intent);
    }

    @Override
    public void onJoinConference(String confId) {
        // Sent as a local broadcast, so only receivers registered in this app process see the
        // conference id.
        Intent intent = new Intent("com.yuntongxun.rongxin.ACTION_JOIN_CONFERENCE_AND_SHARE_SCREEN");
        intent.putExtra("confId", confId);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    /**
     * Opens a live channel from a chat message, and only for users in the assistant live category.
     * The message user data must contain channelId; uid and channelId are read from it and sent in
     * a channel request. ChannelLoadHandler passes the reply to the listener, which opens the live
     * chat on success. On failure it toasts the error code unless the activity is gone or
     * finishing.
     */
    @Override
    public void onLiveClick(final AbsRongXinActivity activity, RXMessage rxMessage) {
        if (rxMessage != null && !StringUtils2.isBlank(rxMessage.getUserData())) {
            if (LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.ASSISTANT)) {
                UserData structureData = UserData.fromJson(rxMessage.getUserData());
                if (structureData.containsKey("channelId")) {
                    LiveUrlFetcher fetcher = LiveUrlFetcher.getInstance();
                    String uid = structureData.getString("uid");
                    String channelId = structureData.getString("channelId");
                    LiveUrlFetcher.ChannelLoadListener listener = new LiveUrlFetcher.ChannelLoadListener() {
                        @Override
                        public void onLoadComplete(final Channel channel) {
                            LiveRoomController.getInstance().openLiveChat(activity,channel);
                        }

                        @Override
                        public void onLoadFail(final int errorCode) {
                            // Guards against the fetch ending after the screen has closed, when
                            // getString on a finishing activity is not wanted.
                            if (activity == null || activity.isFinishing()) {
                                Logger6.logVerboseTagged(getLogTag(), "activity is null or activity finished.");
                                return;
                            }
                            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.live.R.string
                                            .ytx_live_str_get_channel_error,
                                    errorCode), Toast.LENGTH_SHORT);
                        }
                    };
                    ChannelInfo channelInfo = new ChannelInfo();
                    channelInfo.setUid(uid);
                    channelInfo.setChannelId(channelId);
                    ChannelLoadHandler handler = new ChannelLoadHandler(fetcher, listener);
                    ApiClient.getService().getChannel("v1", "LIVE_APP_KEY_PLACEHOLDER", channelInfo).enqueue(handler);
                }
            }
        }
    }

    /**
     * Same picker as onForwardAction but flagged oneByOne, so each message is forwarded
     * separately. Here the host activity is not finished and the context is not cast.
     */
    @Override
    public void onOneByOneForwardAction(Context context, List<RXMessage> msg, ForwardResultCallback imPluginApi) {
        this.monReturnIdsCallback = imPluginApi;
        Intent intent = new Intent(context, MsgRetransmitUI.class);
        intent.putParcelableArrayListExtra("msg_ret", (ArrayList<? extends Parcelable>) msg);
        intent.putExtra("oneByOne", true);
        context.startActivity(intent);
    }

    @Override
    public void onQRCodeCheckListener(Context context, String groupId, String verifyCode) {
        // Delegates with type 1 to ImChatManager, which decides whether to join directly or ask
        // for confirmation.
        ImChatManager.getInstance().joinGroupOrConfirm(context, 1, groupId, verifyCode);
    }

    /**
     * Handles a scanned web-login code. All three inputs must be non-blank; only result is sent in
     * the request. On status 000000 a local broadcast carries result as "uuid" so the login screen
     * can continue; on any other status the server message is toasted.
     */
    @Override
    public void onQRCodeLoginListener(Context context, String cloudToken, String result, String deviceToken) {
        if (StringUtils2.isBlank(result) || StringUtils2.isBlank(deviceToken) || StringUtils2.isBlank(cloudToken)) {
            return;
        }
        String url =AppConfig.CIRCLE_IP;
        String appId =AppConfig.APP_ID;
        String appToken =AppConfig.APP_TOKEN;

        ApiCallback<JSONObject> callback = new ApiCallback<JSONObject>() {
            @Override
            public void onGetResult(ApiResponse3 sdkResult, JSONObject jsonObject) {
                if ("000000".equals(sdkResult.getCode())) {
                    Intent intent = new Intent();
                    intent.setAction("com.yuntongxun.action.intent.ACTION_SCAN_QRCODE_LOGIN");
                    intent.putExtra("uuid", result);
                    AppContextHolder.sendLocalBroadcast(intent);
                } else {
                    ToastUtil2.showToastMessage(sdkResult.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        };
        int flag = ShareLocationApi.ZERO_FLAG;
        if (StringUtils2.isBlank(url) || StringUtils2.isBlank(appId) || StringUtils2.isBlank(appToken)) {
            return;

        }
        final String timeStamp = DateUtils2.formatTime(System.currentTimeMillis(),
                DateUtils2.sequenceFormat);
        String sig = Md5Utils.md5(appId + appToken + timeStamp);
        sig = sig.toUpperCase();
        QrcodeRequest request = new QrcodeRequest();
        request.setQrcodeContent(result);
        Retrofit retrofit = BaseRequestService.getRetrofit();
        if (retrofit != null) {
            retrofit.create(ImApi.class).scanQrcodeLogin(request).enqueue(callback);
        }
    }

    @Override
    public boolean onQueryIsFriends(String account) {
        // Answers from FriendContactManager's local data, with no server call.
        return FriendContactManager.getInstance().hasFriend(account);
    }

    @Override
    public boolean onQueryIsHasGroup(String groupId) {
        // Returns RXGroupManager.hasDismissedGroup for the id, so true means the manager has the
        // group marked as dismissed.
        return RXGroupManager.getInstance().hasDismissedGroup(groupId);
    }

    @Override
    public boolean onQueryIsJoinGroup(String groupId) {
        return RXGroupManager.getInstance().isJoinedGroup(groupId);
    }

    /**
     * Stores the callback, then opens a picker chosen by type. For ADDMEMBER_USERID, the group
     * type is 0 when contacts were given and 1 otherwise, and the limit is 50 when isOverLimit is
     * true and 49 otherwise. The current members are trimmed and comma-joined as always-selected;
     * for example, [" a", "b "] gives "a,b". TRANSMIT_CONTACTID only opens the transfer picker,
     * and other types start nothing while the callback stays stored.
     */
    @Override
    public void onReturnIdsClick(Context context, String[] selfIds, RETURN_TYPE type,
                                 boolean isOverLimit, ForwardResultCallback imPluginApi, String... contacts) {
        this.monReturnIdsCallback = imPluginApi;
        if (type == RETURN_TYPE.ADDMEMBER_USERID) {
            Intent intent = new Intent(context, GroupSelectContacts.class);
            intent.putExtra("flag_group_type", contacts.length > 0 ? 0 : 1);
            intent.putExtra("max_limit_num", isOverLimit ? 50 : 49);
            intent.putExtra("flag_type", 1);
            String already_select_contact;
            // A null selfIds becomes an empty string. An empty array also yields "" through the
            // loop, so both cases mean no fixed members.
            if (selfIds == null) {
                already_select_contact = "";
            } else {
                StringBuilder mBuild = new StringBuilder();
                for (int i = 0; i < selfIds.length; i++) {
                    if (i == selfIds.length - 1) {
                        mBuild.append(selfIds[i].trim());
                    } else {
                        mBuild.append(selfIds[i].trim() + ",");
                    }
                }
                already_select_contact = mBuild.toString();
            }
            intent.putExtra("always_select_contact", already_select_contact);
            context.startActivity(intent);
        } else if (type == RETURN_TYPE.TRANSMIT_CONTACTID) {
            Intent intent = new Intent(context, TransferMsgSelectContacts.class);
            context.startActivity(intent);

        }
    }

    @Override
    public void onShowView(Context context, String url, String workName) {
        // Opens the work web view with the given URL and title, an empty work app id, and
        // favorites enabled.
        Intent i = new Intent(context, WorkShowWebView.class);
        i.putExtra("com.yuntongxun.rongxin_rawUrl", url);
        i.putExtra("com.yuntongxun.rongxin_title", workName);
        i.putExtra("com.yuntongxun.rongxin_work_appid",  "");
        i.putExtra("extra_support_favorite", true);
        context.startActivity(i);
    }

    @Override
    public void onShowouseKeeperUI(Context context, String url) {
        // Delegates to WorkIndexFragment with an empty first argument, false and true.
        WorkIndexFragment.startOpenWorkUrl(context,"",url,false,true);
    }

    @Override
    public void onStartQRResultCode(Context context, Result result) {
        // Passes the decoded barcode to QRCodeScanner, which decides what the code leads to.
        QRCodeScanner.getInstance().handleQRResult(context,result);
    }

    @Override
    public void onStartScanQRCode(Context context, String filePath, ScanListener callback) {
        // Scans a QR code from an image file; the result is delivered asynchronously through
        // callback.
        QRCodeScanner.getInstance().scanImage(context,filePath,callback);

    }

    @Override
    public void onStartSystemCall(Context context, String s, String s1) {
        // Dials through the system phone app using only the first string argument.
        CallHelper2.startSystemCall(context, s);
    }

    /**
     * Syncs one group member's profile into the employee table. Any non-000000 status, null
     * payload or empty list returns without a broadcast. Otherwise every returned entry is
     * inserted with its department. ACTION_INIT_EMEPLOYEE_INFO is broadcast once after the loop so
     * screens reload.
     */
    @Override
    public void onSyncGroupMemberInfo(String mAccount) {
        AccountRequests.loadUserInfoByAccount(mAccount, new ApiCallback<VoipUserInfoList>() {
            @Override
            public void onGetResult(ApiResponse3 sdkResult, VoipUserInfoList listDate) {
                List<RXVoipUserInfo> voipinfo = null;
                if ("000000".equals(sdkResult.getCode()) && listDate != null) {
                    voipinfo = listDate.getVoipinfo();
                } else {
                    return;
                }
                if (voipinfo == null || voipinfo.isEmpty()) {
                    return;
                }
                for (RXVoipUserInfo info : voipinfo) {
                    RXEmployee employee = new RXEmployee();
                    EmployeeDbManager.getInstance().insertEmployee(info.toEmployee(employee));
                    updateEmployeeDepartment(employee);
                }
                MiscHelpers.broadcastIntent("com.yuntongxun.laidian.intent.ACTION_INIT_EMEPLOYEE_INFO");
            }
        });
    }

    /**
     * Batch version of onSyncGroupMemberInfo. Unlike the single form, the batch broadcast is sent
     * on every reply, including failures and empty lists, so listeners always get a chance to
     * refresh.
     */
    @Override
    public void onSyncGroupMembersInfo(List<String> mAccounts) {
        AccountRequests.loadUserInfo(mAccounts, new ApiCallback<VoipUserInfoList>() {
            @Override
            public void onGetResult(ApiResponse3 sdkResult, VoipUserInfoList listDate) {
                List<RXVoipUserInfo> voipinfo = null;
                if ("000000".equals(sdkResult.getCode()) && listDate != null) {
                    voipinfo = listDate.getVoipinfo();
                }
                if (voipinfo != null && !voipinfo.isEmpty()) {
                    for (RXVoipUserInfo info : voipinfo) {
                        RXEmployee employee = new RXEmployee();
                        EmployeeDbManager.getInstance().insertEmployee(info.toEmployee(employee));
                        updateEmployeeDepartment(employee);
                    }
                }
                MiscHelpers.broadcastIntent("com.yuntongxun.laidian.intent.ACTION_INIT_BATCH_EMEPLOYEE_INFO");
            }
        });
    }

    /**
     * After the password changes, logs out and resets local state like onAccountDel. It then opens
     * LoginActivity by class name with update_password=true, so the login screen can show the
     * password-changed case.
     */
    @Override
    public void onUpdatePassword(String sdToken) {
        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
            @Override
            public void onLogout() {
                NotificationHelper4.cancelAllNotifications();
                DoubleTapFilter.clearAll();
                AppMgr.saveSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);
                Intent intent = new Intent();
                intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.plugin.login.account.LoginActivity");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("update_password", true);
                AppContextHolder.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Refreshes the avatar URL, avatar MD5 and signature for one account. It updates only when the
     * status is 000000, the first returned entry matches the account, and a client-info row
     * exists. The cached employee is then updated in the database, in memory and in its
     * department. ACTION_INIT_CLIENT_USER_INFO is broadcast only when that employee was cached.
     */
    @Override
    public void onUpdateUserInfo(Context context, String accountId) {
        AccountRequests.loadUserInfoByAccount(accountId, new ApiCallback<VoipUserInfoList>() {
            @Override
            public void onGetResult(ApiResponse3 sdkResult, VoipUserInfoList listDate) {
                if ("000000".equals(sdkResult.getCode())) {
                    if (listDate != null && listDate.getVoipinfo() != null && listDate.getVoipinfo().size() > 0) {
                        RXVoipUserInfo voipUserInfo = listDate.getVoipinfo().get(0);
                        if (accountId.equals(voipUserInfo.getAccount())) {
                            RXClientInfo rxClientInfo = ClientInfoManager.getInstance().findByAccount(voipUserInfo.getAccount());
                            if (rxClientInfo != null) {
                                rxClientInfo.setPhotourl(voipUserInfo.getPhotourl());
                                rxClientInfo.setPhotomd5(voipUserInfo.getUrlmd5());
                                rxClientInfo.setSignature(voipUserInfo.getSignature());
                                ClientInfoManager.getInstance().updateClientInfo(rxClientInfo);
                                RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(voipUserInfo.getAccount());
                                if (employee != null) {
                                    employee.setUrl(voipUserInfo.getPhotourl());
                                    employee.setMd5(voipUserInfo.getUrlmd5());
                                    employee.setSign(voipUserInfo.getSignature());
                                    EmployeeDbManager.getInstance().updateEmployee(employee);
                                    EmployeeManager.getInstance().updateEmployee(employee);
                                    updateEmployeeDepartment(employee);
                                    AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO"));
                                }
                            }
                        }
                    }

                }
            }
        });
    }

    /**
     * Uploads the file behind a chat message and then shares the message. The body must be an
     * ECFileMessageBody and operationListener must be a ChattingMessageCallback; any exception,
     * such as a failed cast, is printed and the listener is never told. The file is uploaded with
     * a ".txt" suffix and thumbnail mode off.
     */
    @Override
    public void onUplodeFile(Context context, final RXMessage rxMessage, final MessageShareCallback operationListener) {
        try {
            final ECFileMessageBody fileBody = (ECFileMessageBody) rxMessage.getBody();
            ImageUploader.UploadCallback uploadCallback = new ImageUploader.UploadCallback() {
                @Override
                public void OnUpLoadComplete(String localUrl, String thumbUrl, boolean isThum) {
                    // Sharing happens only when the upload reports isThum true. The remote URL is
                    // the returned one with "_thum" removed, so "dir/x_thum.png" becomes
                    // "dir/x.png". When isThum is false, the message is not shared.
                    if (isThum) {
                        String remoteUrl = localUrl;
                        remoteUrl = remoteUrl.replace("_thum", "");
                        fileBody.setRemoteUrl(remoteUrl);
                        ((ChattingMessageCallback) operationListener).shareMessage(rxMessage);
                    }

                }
            };
            ImageUploader.uploadImage(fileBody.getLocalUrl(), ".txt",false, uploadCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a departed account. If it is the signed-in user, the call runs the onAccountFreeze
     * server check. Otherwise the local employee found by phone or account is marked with user
     * status "3" in the database and memory cache. The account is also removed from friends and
     * from special-focus contacts when present.
     */
    @Override
    public void onUserDeparture(String accountId) {
        if (AppMgr.getUserId().equals(accountId)) {
            onAccountFreeze(accountId);
        } else {
            RXEmployee employee = EmployeeDbManager.getInstance().findByMtelOrAccount(accountId);
            if (employee != null) {
                employee.setUserStatus("3");
                EmployeeDbManager.getInstance().updateEmployee(employee);
                EmployeeManager.getInstance().updateEmployee(employee);
            }
            if (FriendContactManager.getInstance().hasFriend(accountId)) {
                FriendContactManager.getInstance().deleteFriend(accountId);
            }
            if (SpecialFocusCache.getInstance().isSpecialFocusAccount(accountId)) {
                SpecialFocusCache.getInstance().removeSpecialContact(accountId);
            }
        }
    }

    @Override
    public void onWbssClick(String url) {
        // Only logs; this handler does nothing else.
        Logger6.logDebug("Wbss is not support");
    }

    @Override
    public void onWorkOnlineFileClick(String s) {
        // Opens the online file in the work web view from the application context, not the
        // caller's activity.
        WorkWebviewUtils.openWorkOnlineFile(AppContextHolder.getContext(),s);
    }

    /**
     * Builds and shows a send-confirmation dialog for a file. The retransmit target is "~ytxfa"
     * for one's own file and the sender otherwise. The suffix is lower-cased before matching, so
     * "MP4" counts as video.
     */
    public void previewFileMessage(Context context, File file, String sender, boolean isSelf,
                                   PreviewCallback listener) {
        RXConfirmDialog.Builder builder = new RXConfirmDialog.Builder(context);
        if (isSelf) {
            builder.setRetransmit("~ytxfa");
        } else {
            builder.setRetransmit(sender);
        }

        String fileSuffix = DemoUtils.getFileExtension(file.getPath()).toLowerCase();
        if (fileSuffix.equals("3gp") || fileSuffix.equals("mp4")
                || fileSuffix.equals("avi")
                || fileSuffix.equals("wmv")
                || fileSuffix.equals("mkv")) {
            // Videos are probed with MediaPlayer for their length. Durations of 1000 ms or less
            // show "00:01", and longer ones are formatted by CommonUtils2. If setDataSource or
            // prepare throws IOException, the dialog is still shown, but without the image and
            // time.
            MediaPlayer player = new MediaPlayer();
            String time = "00:01";
            try {
                player.setDataSource(file.getPath());
                player.prepare();
                long duration = player.getDuration();
                time = duration <= 1000 ? "00:01" : CommonUtils2.formatDuration(
                        duration);
                builder.setImageAndTime(file, time);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                player.release();
            }
        } else if (fileSuffix.equals("jpg")
                || fileSuffix.equals("gif")
                || fileSuffix.equals("png")
                || fileSuffix.equals("jpeg")
                || fileSuffix.equals("bmp")
                || fileSuffix.equals("webp")) {
            builder.setImage(file);
        } else {
            // For other file types, a file name ending in "-" shows the sensitive-file toast and
            // returns before any dialog is built. Otherwise the dialog previews the localized file
            // label followed by the name.
            if (DemoUtils.getFileName(file.getAbsolutePath()).endsWith("-")) {
                ToastUtil2.showToastRes(R.string.rx_file_sensitive_send_failed, Toast.LENGTH_SHORT);
                return;
            }
            builder.setPreview(context.getString(com.yuntongxun.plugin.common.R.string.app_file) + DemoUtils.getFileName(
                    file.getAbsolutePath()));
        }
        // The confirm listener is empty, so pressing send only closes the dialog.
        builder.setPositiveText(com.yuntongxun.plugin.common.R.string.app_send).setInputEnable(false)
                .setOnConfirmListener(new RXConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(boolean isOk, String requiredText, int bgColor) {
                    }
                }).mAlertDialog.show();
    }

    @Override
    public void startShowWebView(Context context, String url, String rawUrl, boolean isEmail, boolean isWork, boolean supportFavorite, String workType) {
        // Decorates rawUrl with the signed-in user's email, id, phone, staff number and app token
        // through getUrlFormat. The url argument is passed through unchanged.
        WorkIndexFragment.startShowWebView(context, url, getUrlFormat(getEmail(), AppMgr.getUserId(), AppMgr.getClientUser().getUserPhone(), AppMgr.getClientUser().getStaffno(),AppMgr.getAppToken(), rawUrl), isEmail, isWork, supportFavorite, workType);
    }

    /**
     * Opens a chat with a user or group and finishes the calling activity. For a group id, the
     * title is the stored group name, or the id when the group is unknown. For a user, the title
     * comes from ImBindHelper. Any exception is printed and swallowed, so the caller stays open
     * when the launch fails.
     */
    public void startSingChat(Activity activity,String recipient,boolean isFileTransfer){
        try {
            Intent intent = new Intent(activity, ChattingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String nickName = null;
            if (BackwardSupportUtil.isGroupId(recipient)) {
                ECGroup group = RXGroupManager.queryGroup(recipient);
                nickName = (group != null ? group.getName() : recipient);
            } else {
                nickName = ImBindHelper.getNickName(activity, recipient);
            }
            intent.putExtra("recipients", recipient);
            intent.putExtra("contact_user", nickName);
            intent.putExtra("is_file_transfer", isFileTransfer);
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
