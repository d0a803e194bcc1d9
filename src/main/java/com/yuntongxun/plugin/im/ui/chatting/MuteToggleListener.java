/*
 * Flips the multi-login mute state once the user confirms the dialog. onClick reads the current
 * state from MultiLoginActivity, signs the request with an upper-case MD5 of app id, app token and
 * a timestamp, and sends it through ImApi. The answer goes to MuteToggleCallback, which holds this
 * listener to reach the same activity and changes the local state only after the server accepts.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.AppConfig;
import app.core.ImApi;
import app.core.Md5Utils;
import app.core.ShareLocationApi;
import app.core.UserStatusInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * 确认后切换多端登录的免打扰状态
 */
public final class MuteToggleListener implements DialogInterface.OnClickListener {
    /**
     * MuteToggleCallback reads this through the listener, so it must be the activity whose state
     * onClick reads.
     */
    final MultiLoginActivity activity;

    public MuteToggleListener(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String baseUrl = AppConfig.REST_HOST;
        String appId = AppConfig.APP_ID;
        String appToken = AppConfig.APP_TOKEN;
        boolean isMuteOn = MultiLoginActivity.isMuteOn(this.activity);
        Callback<JSONObject> callback = new MuteToggleCallback(this);
        int zeroFlag = ShareLocationApi.ZERO_FLAG;
        // The one formatted timestamp goes into both the signature and the Retrofit setup, so both
        // see the same value.
        String formatDate = DateUtils2.formatDate(System.currentTimeMillis(), DateUtils2.sequenceFormat);
        String sigParam = Md5Utils.md5(appId + appToken + formatDate).toUpperCase();
        Retrofit retrofit = BaseRequestService.createRetrofit(baseUrl, appId, formatDate);
        UserStatusInfo info = new UserStatusInfo();
        info.setUserName(AppMgr.getUserId());
        String status = "2";
        // State and type both get "1" when mute is currently off and "2" when it is on.
        info.setState(!isMuteOn ? "1" : status);
        info.setType(!isMuteOn ? "1" : status);
        // If no Retrofit instance could be built, the click does nothing and no callback runs, so
        // the screen keeps its state.
        if (retrofit != null) {
            ImApi imApi = retrofit.create(ImApi.class);
            Call<JSONObject> call = imApi.setMsgMute(appId, sigParam, info);
            call.enqueue(callback);
        }
    }
}
