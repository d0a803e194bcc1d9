/*
 * Handles the reply to a friend-list request: a successful response is logged, passed to
 * FriendHelper.processFriendList with the stored context, and then ACTION_FRIEND_INIT is
 * broadcast.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.content.Context;

import com.yuntongxun.plugin.okhttp.network.DataRequester;

import app.core.AppContextHolder;
import app.core.Logger6;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendListCallback implements DataRequester.Callback {

    FriendHelper.FriendOperateListener listener;
    final FriendHelper friendHelper;
    final Context activity;


    public FriendListCallback(FriendHelper friendHelper, Context activity) {
        this.friendHelper = friendHelper;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObj) {
        Logger6.logVerboseTagged(FriendHelper.getTag(), jsonObj.toString());
        try {
            // If processing throws JSONException the broadcast is skipped, so receivers are only
            // told after the whole list has been parsed.
            this.friendHelper.processFriendList(this.activity, jsonObj);
            AppContextHolder.sendLocalActionByName("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFail(String responseTxt, String jsonString) {
    }
}
