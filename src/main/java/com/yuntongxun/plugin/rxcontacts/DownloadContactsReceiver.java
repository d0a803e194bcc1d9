/*
 * Handles the enterprise-contacts download broadcast. onReceive checks the intent, its action, the
 * global context, its package name and the intent data Uri; on any failure it broadcasts a local
 * DOWNLOAD_ENTERPRISE_FAILURE with code "-1". A static isDownloading flag turns repeat broadcasts
 * into no-ops while a download runs. The flag is set when the download action is accepted and
 * cleared by resetDownloading, by sendDownloadFailure or by the big-address-book branch. The Uri
 * query chooses between two paths: an internal refresh that syncs friends, groups and follows and
 * downloads since the stored sync time, and an external download that uses an account and password
 * from the query or the extras.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendHelper;

import app.core.ApiConfig;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ContactFollowManager;
import app.core.DownloadContactsCallback;
import app.core.DownloadContactsCallback2;
import app.core.EnterpriseManager;
import app.core.IntentActions;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.MobileFriendManager;
import app.core.OrgFilter;
import app.core.StringUtils2;

/**
 * 下载企业联系人的广播
 *
 */
public class DownloadContactsReceiver extends BroadcastReceiver {

    private static final String TAG = "DownloadContactsReceiver";
    public static final int INITIAL_STATE = 0;

    /**
     * Static, so one flag is shared by every receiver instance in the process; it blocks a second
     * download until resetDownloading or sendDownloadFailure runs.
     */
    private static boolean isDownloading = false;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || StringUtils2.isEmpty(intent.getAction())) {
            Logger6.logDebug("[onReceiver] intent or action is null...");
            sendDownloadFailure(String.valueOf(-1), context.getString(com.yuntongxun.plugin.common.R.string.comm_parameter_error_1));
            return;
        }
        Logger6.logDebugTagged(TAG, "[onReceive]" + intent.getAction() + ",currentThread " + Thread.currentThread() + ",package:" + intent.getPackage());
        if (AppContextHolder.getContext() == null) {
            Logger6.logDebugTagged(TAG, "[onReceive] Context is null, fuck off...");
            sendDownloadFailure(String.valueOf(-1), context.getString(com.yuntongxun.plugin.common.R.string.comm_parameter_error_2));
            return;
        }
        if (StringUtils2.isEmpty(AppContextHolder.getPackageName())) {
            Logger6.logDebugTagged(TAG, "[onReceive] Context packageName is null error, fuck off...");
            sendDownloadFailure(String.valueOf(-1), context.getString(com.yuntongxun.plugin.common.R.string.comm_parameter_error_3));
            return;
        }
        // The broadcast must be addressed to this app's own package; an intent with no package set
        // gives null here and fails the check.
        if (!AppContextHolder.getPackageName().equals(intent.getPackage())) {
            Logger6.logDebugTagged(TAG, "[onReceive] Global package and intent package unlike, fuck off...");
            sendDownloadFailure(String.valueOf(-1), context.getString(com.yuntongxun.plugin.common.R.string.comm_parameter_error_4));
            return;
        }
        Uri path = intent.getData();
        if (path == null) {
            Logger6.logDebugTagged(TAG, "[onReceive] Intent data is null, fuck off...");
            sendDownloadFailure(String.valueOf(-1), context.getString(com.yuntongxun.plugin.common.R.string.comm_parameter_error_5));
            return;
        }
        Logger6.logVerboseTagged(TAG,"[onReceiver] data String is " + path.toString());
        Logger6.logVerboseTagged(TAG, "[onReceiver] data toUri is " + intent.toUri(Intent.URI_INTENT_SCHEME));
        //isDownloading 表示当前是否正在下载联系人，下载中重复收到的广播直接忽略
        if(isDownloading){
            Logger6.logDebugTagged(TAG,"[onReceiver] current dowload contacts,please do not do download it continuously...");
            return;
        }
        if (intent.getAction().equals("com.yuntongxun.action.intent.downloadenterprise")) {
            Logger6.logVerboseTagged(TAG, "[onReceiver] action:" + "com.yuntongxun.action.intent.downloadenterprise" + ",isDownloading:"+isDownloading + ",this is :"+this);
            // Set before any request starts; any other action leaves the flag untouched.
            isDownloading = true;
            // getBooleanQueryParameter treats "false" and "0" (any case) as false and any other
            // present value as true, so "?internal=1" takes this branch, and a missing key falls
            // back to false.
            boolean internal = path.getBooleanQueryParameter("internal", false);
            if (internal) {
                // Defaults to true, so an internal request without a flag also refreshes friends,
                // official accounts, groups, no-disturb settings and follows; "flag=false" goes
                // straight to the downloads.
                boolean flag = path.getBooleanQueryParameter("flag", true);
                Logger6.logDebugTagged(TAG, "[onReceive] flag = " + flag);
                if (flag) {
                    FriendHelper.getInstance().requestFriendList(context);
                    if (EnterpriseManager.getCallback() != null) {
                        EnterpriseManager.getCallback().onRequetOfficialAccount(context, null);
                        EnterpriseManager.getCallback().onRequestGroup(context);
                        EnterpriseManager.getCallback().onRequestMsgNoDisturb(context);
                    }
                    ContactFollowManager followManager = new ContactFollowManager(context);
                    followManager.sync();
                }
                //判断该帐号是否有邀请权限
                RXClientInfo clientInfo =  InviteUserManager.getClientInfo(false);
                // Invite users only log here; every other user downloads the directory since the
                // time stored under "synctime" plus the user id, or "" when nothing is stored yet.
                boolean hasInviteAuth = clientInfo != null && InviteUserManager.isInviteUser();
                Logger6.logDebugTagged(TAG, "[onReceive] hasInviteAuth = " + hasInviteAuth);
                if(hasInviteAuth){
                    //这里的clientInfo 一定是非null 上面已做判断
                    Logger6.logDebugTagged(TAG, "[downLoadEnterpriseUserType] start download new enterprise  account is "+clientInfo.getAccount());
                } else {
                    String lastTime = AppMgr.getSharedPreferences().getString("synctime" + AppMgr.getUserId(), "");
                    Logger6.logDebugTagged(TAG, "start download enterprise time is " + lastTime);
                    ApiConfig.downloadEnterprise(lastTime, new DownloadContactsCallback2(this));
                }
                // In big-address-book mode the full download is skipped and the flag is cleared at
                // once, because this branch starts no DownloadContactsCallback.
                if (AppConfig.BIG_ADDRESS_BOOK) {
                    Logger6.logInfoTagged(TAG, "Do not download address book in big address book mode");
                    isDownloading = false;
                } else {
                    Logger6.logDebugTagged(TAG, "start download enterprise time is " + AppMgr.getSharedPreferences().getString("synctime" + AppMgr.getUserId(), ""));
                    // Otherwise the current user id is sent with a null password and the same
                    // stored sync time.
                    ApiConfig.downloadNewEnterprise(AppMgr.getUserId(), null, AppMgr.getSharedPreferences().getString("synctime" + AppMgr.getUserId(), ""), new DownloadContactsCallback(this));
                }
                MobileFriendManager.getInstance().refresh();
                return;
            }//internal end

            // External requests: a query parameter wins, and an empty one falls back to the intent
            // extra of the same name.
            String account = path.getQueryParameter("account");
            String clientPwd = path.getQueryParameter("clientPwd");
            if (StringUtils2.isEmpty(account)) {
                account = intent.getStringExtra("account");
            }
            if (StringUtils2.isEmpty(clientPwd)) {
                clientPwd = intent.getStringExtra("clientPwd");
            }
            String lastTime =  AppMgr.getSharedPreferences().getString("synctime" + AppMgr.getUserId(), "");
            Logger6.logDebugTagged(TAG, "start download new enterprise  time is " + lastTime);
            ApiConfig.downloadNewEnterprise(account, clientPwd, lastTime, new DownloadContactsCallback(this));
        } else {
            Logger6.logVerboseTagged(TAG,"[onReceiver] Context action is fail over...");
        }
    }


    public static void resetDownloading(){
        isDownloading = false;
    }

    public static void sendDownloadFailure(String errorCode, String errorMsg) {
        // Reports failure to in-process listeners through a local broadcast and clears
        // isDownloading, so a later broadcast can start a new download.
        Intent intent = new Intent(IntentActions.DOWNLOAD_ENTERPRISE_FAILURE);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("errorMsg", errorMsg);
        AppContextHolder.sendLocalBroadcast(intent);
        isDownloading = false;
    }
    /**
     * Per-instance filter reached only through the static getMode and setMode below; it is null
     * until setMode is called.
     */
    private OrgFilter mode;

    /**
     * Static accessors for the download callbacks: the store that the receiver keeps for
     * downloaded directories, created by the first successful download.
     */
    public static String getTag() {
        return TAG;
    }

    public static OrgFilter getMode(DownloadContactsReceiver receiver) {
        return receiver.mode;
    }

    public static void setMode(DownloadContactsReceiver receiver, OrgFilter mode) {
        receiver.mode = mode;
    }

}
