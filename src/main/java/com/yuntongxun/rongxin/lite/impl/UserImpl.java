/*
 * Handles user-center menu actions: moments, favorites, the wallet behind a phone-state permission
 * check, profile changes, clearing chat history and clearing the launcher badge.
 * onUpdateClientInfo is the longest path. It refreshes the login profile and copies photo and
 * signature into the stored employee and its cache. It then broadcasts the change and, when
 * AppConfig.UPDATE_PROFILE is set, sends a command message announcing the profile change to the
 * "~ytxfa" session.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.circle.MomentActivity;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.favorite.ui.FavoriteListActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.pcenter.ClearChatRecordCallback;

import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.BadgeUpdater;
import app.core.ChatMenuListener;
import app.core.ConversationDbTools;
import app.core.ConversationDbManager;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.InviteUserManager;
import com.google.gson.JsonObject;
import app.core.Logger6;
import app.core.PermissionUtils;
import app.core.RXMessageManager;
import app.core.RedPacketUtil;
import app.core.TencentLoginManager;
import app.core.ToastUtil2;

public class UserImpl implements ChatMenuListener {

    private static UserImpl outInstance;

    private UserImpl() {
    }

    /**
     * Creates the instance when the field is null and returns the stored one afterwards.
     */
    public static UserImpl getInstance() {
        if (outInstance == null) {
            synchronized (UserImpl.class) {
                if (outInstance == null) {
                    outInstance = new UserImpl();
                }
            }
        }
        return outInstance;
    }
    @Override
    public void onPhotoClicked(Context context) {
        // MomentActivity opens only when InviteUserManager grants "40"; otherwise a short
        // no-permission toast is shown.
        if (InviteUserManager.hasAuthtag("40")) {
            Intent intent = new Intent(context, MomentActivity.class);
            context.startActivity(intent);
        } else {
            ToastUtil2.showToastRes(R.string.comm_no_primisson_text, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onFavoriteClicked(Context context) {
        Intent intent = new Intent(context, FavoriteListActivity.class);
        // extra_type 0 is passed to the favorite list.
        intent.putExtra("extra_type", 0);
        context.startActivity(intent);
    }

    public void onMoneyClicked(Activity activity) {
        // The wallet opens only when the phone-state permissions are held and client info is
        // non-null. With permissions but no client info, nothing happens.
        RXClientInfo clientUser = InviteUserManager.getClientInfo(true);
        String[] needPermissions = PermissionActivity.needPermissionsReadPhoneState;
        if (PermissionUtils.hasPermissions(activity,
                needPermissions)) {
            if (clientUser != null) {
                RedPacketUtil.getInstance().startChangeActivity(activity);
            }
        } else {
            // Without permissions, the request goes out under code 24 with a rationale, and the
            // wallet is not opened in this call.
            PermissionUtils.requestPermissions(activity,
                    activity.getString(R.string.rationalePhoneState), 24, needPermissions);
        }
    }

    @Override
    public void onUpdateClientInfo(RXClientInfo detailUser) {
        /**
         * 资料被更改，需要重新绑定，指向新资料
         */
        TencentLoginManager.getInstance().refreshUserInfo(AppContextHolder.getContext(), detailUser.getUsername(), detailUser.getPhotourl());
        // detailUser must be non-null, since it is dereferenced above. With no stored employee for
        // the account, the broadcast and command message are both skipped.
        RXEmployee rxEmployee = EmployeeDbManager.findByMtelOrAccount(detailUser.getAccount());
        if (rxEmployee != null) {
            rxEmployee.setUrl(detailUser.getPhotourl());
            rxEmployee.setMd5(detailUser.getPhotomd5());
            rxEmployee.setSign(detailUser.getSignature());
            EmployeeDbManager.getInstance().update(rxEmployee);
            //employee缓存更新
            EmployeeManager.getInstance().updateCache(rxEmployee);
            AppContextHolder.sendBroadcast("com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO");
            //发送消息更新资料
            InviteUserManager.getInstance();
            String account = detailUser.getAccount();
            UserData userData = UserData.getInstance();
            new JsonObject();
            // The shared UserData is cleared first so keys from earlier use do not end up in this
            // message.
            userData.clear();
            userData.put("com.yuntongxun.rongxin.message_type", UserData.messagType.ProfileChanged.toString());
            String userDataString = userData.build();
            // The command body holds the account. The flags ask for offline push, sync and hint
            // while not saving the message.
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.CMD);
            message.setTo("~ytxfa");
            message.setSessionId("~ytxfa");
            message.setUserData(userDataString);
            ECCmdMessageBody body = new ECCmdMessageBody(account.toString());
            body.setIsOfflinePush(true);
            body.setIsSyncMsg(true);
            body.setIsSave(false);
            body.setIsHint(true);
            message.setBody(body);
            // Sent only when UPDATE_PROFILE is true, with -1L passed to RXMessage.create.
            if (AppConfig.UPDATE_PROFILE) {
                IMChattingHelper.getInstance().sendRXMessage(RXMessage.fromECMessage(message, -1L, message.getSessionId()), false, false);
            }
        }
    }

    @Override
    public void onClearChatRecord(final ChatMenuListener.ClearRecordCallback callback) {
        Logger6.logVerbose("[showClearChatRecordDialog][onClick][run] " + Thread
                .currentThread().getName());

        // Messages, in-memory conversations and stored conversations are all deleted before the
        // callback. The cast means any callback that is not a ClearChatRecordCallback throws
        // ClassCastException.
        RXMessageManager.getInstance().deleteAll();
        ConversationDbManager.getInstance().deleteAll();
        ConversationDbTools.Companion.getInstance().deleteAll();
        ((ClearChatRecordCallback) callback).onOver();

    }

    @Override
    public void onClearSubscript(Context context) {
        // Sets the launcher badge to zero.
        BadgeUpdater.setAppBadgeCount(context, null, 0, 0);
    }

}
