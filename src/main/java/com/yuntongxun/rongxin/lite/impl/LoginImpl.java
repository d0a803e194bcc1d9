/*
 * Pushes the user's new-message reminder preference to the REST server. A signature is computed
 * from the app id, the token and a timestamp, and a Retrofit client is built for the configured
 * host with the same timestamp. The state for the current account is then posted asynchronously.
 */
package com.yuntongxun.rongxin.lite.impl;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.AppConfig;
import app.core.ImApi;
import app.core.Md5Utils;
import app.core.NewMessageNotifier;
import app.core.UserStatusInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginImpl implements NewMessageNotifier {

    /**
     * volatile lets the double-checked getInstance publish a fully constructed instance.
     */
    private static volatile LoginImpl loginImpl;
    private LoginImpl(){

    }

    public static LoginImpl getInstance(){
        if (loginImpl == null) {
            synchronized (LoginImpl.class) {
                if (loginImpl == null) {
                    loginImpl = new LoginImpl();
                }
            }
        }

        return loginImpl;
    }

    @Override
    public void setNewMessageNotify(boolean isRemindForNew) {
        final String appId = AppConfig.APP_ID;
        String server = AppConfig.REST_HOST;
        String token = AppConfig.APP_TOKEN;
        Callback<JSONObject> callback = new  Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {

            }
        };
        // One timestamp string feeds both the signature and buildRetrofit, so both use the same
        // value.
        String date = DateUtils2.format(System.currentTimeMillis(), DateUtils2.sequenceFormat);
        // Despite the variable name, this holds the upper-cased MD5 result of appId + token +
        // date.
        String toLowerCase = Md5Utils.md5(appId + token + date).toUpperCase();
        Retrofit build = BaseRequestService.createRetrofit(server, appId, date);
        UserStatusInfo userStatusInfo = new UserStatusInfo();
        userStatusInfo.setUserName(AppMgr.getAccount());
        // State "2" is sent when reminders are on and "3" when they are off.
        userStatusInfo.setState(isRemindForNew ? "2" : "3");
        // If buildRetrofit returns null, no request is made and the preference is not sent.
        if (build != null) {
            ImApi imApi = build.create(ImApi.class);
            imApi.setMsgRule(appId, toLowerCase, userStatusInfo).enqueue(callback);
        }
    }


}
