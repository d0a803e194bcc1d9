/*
 * Handles the server reply to adding the friend named in a FriendValMessage. On success it stores
 * a FriendBean for that account, saves any returned synctime for the logged-in user, broadcasts
 * ACTION_FRIEND_INIT, tells the listener and sends a friend-status command for the message's user.
 * On failure one response code takes a shorter form of the success path, and any other code only
 * shows a failure toast. The listener field is typed FriendSyncListener but is cast to
 * AddFriendListener to reach onFriendAdded and its activity; the constructor only accepts
 * AddFriendListener, so the cast holds.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.okhttp.network.DataRequester;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.AppContextHolder;
import app.core.FriendBean;
import app.core.FriendContactManager;
import app.core.FriendValMessage;
import app.core.PreferenceHelper;
import app.core.ToastUtil2;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendSyncCallback implements DataRequester.Callback {
    final FriendHelper friendHelper;
    final FriendValMessage valMessage;
    final FriendHelper.FriendSyncListener listener;

    public FriendSyncCallback(FriendHelper friendHelper, FriendValMessage bean, FriendValMessageListActivity.AddFriendListener listener) {
        this.friendHelper = friendHelper;
        this.valMessage = bean;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject jsonObj) {
        try {
            FriendBean newFriend = new FriendBean(this.valMessage.getAccount());
            FriendContactManager.getInstance().save(newFriend, true);
            // synctime is optional; when present it is stored under FRIEND_SYNCTIME_ plus the
            // current username, so each account on the device keeps its own value.
            if (jsonObj.has("synctime")) {
                String synctime = jsonObj.getString("synctime");
                String myUsername = AppMgr.getUserName();
                PreferenceHelper.createEditor().putString("FRIEND_SYNCTIME_" + myUsername, synctime).commit();
            }
            if (AppContextHolder.getContext() != null) {
                AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT"));
            }
            if (this.listener != null) {
                ((FriendValMessageListActivity.AddFriendListener) this.listener).onFriendAdded();
            }
            FriendHelper.sendFriendStatusCmd(this.valMessage.getUserId(), this.valMessage.getAccount());
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                ToastUtil2.showToastMessage(((FriendValMessageListActivity.AddFriendListener) this.listener).activity.getString(R.string.tip_add_friend_failed), 0);
            }
        }
    }

    @Override
    public void OnFail(String responseTxt, String result) {
        // 901651 is handled like a successful add
        if ("901651".equals(responseTxt)) {
            
           // Unlike onSuccess, this path writes no synctime, sends no status command and
           // broadcasts through BroadcastUtil instead of a local broadcast.
           FriendBean newFriend = new FriendBean(this.valMessage.getAccount());
            FriendContactManager.getInstance().save(newFriend, true);
            if (AppContextHolder.getContext() != null) {
                AppContextHolder.sendLocalAction("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT");
            }
            if (this.listener != null) {
                ((FriendValMessageListActivity.AddFriendListener) this.listener).onFriendAdded();
                return;
            }
            return;
        }
        if (this.listener != null) {
            ToastUtil2.showToastMessage(((FriendValMessageListActivity.AddFriendListener) this.listener).activity.getString(R.string.tip_add_friend_failed), 0);
        }
    }
}
