/*
 * Answers the web page's JS bridge request for the current user's profile by building a JSON reply
 * from RXClientInfo. A success reply carries status 0 and a data object of user fields. Any
 * exception during lookup or JSON building sends status 4 instead, so the page gets a reply on
 * both paths.
 */
package app.core;

import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.pcenter.SettingJsBridgeActivity;

import org.json.JSONObject;

/**
 * 获取用户信息
 */
public final class UserInfoBridgeHandler implements BridgeHandler {
    private final SettingJsBridgeActivity activity;

    public UserInfoBridgeHandler(SettingJsBridgeActivity bridgeActivity) {
        activity = bridgeActivity;
    }

    @Override
    public final void handler(String data, CallBackFunction function) {
        com.brivatia.sunlogin.entity.EntityUtils.logDebug("handler: ", data, "SettingJsBridgeActivity");
        try {
            // If getClientInfo returns null, the first getter throws inside the try, which
            // produces the status 4 reply.
            RXClientInfo info = InviteUserManager.getClientInfo(false);
            // 获取原生页面数据
            JSONObject json = new JSONObject();
            // The status is put as the string "0", not a number, so the page must compare it as
            // text.
            json.put("status", "0");// 0-成功  非0-失败
            // 用户信息
            JSONObject user = new JSONObject();
            user.put("userName", info.getUsername());//用户名
            user.put("account", info.getAccount());//帐号
            user.put("companyName", info.getCompanyname());//公司名
            user.put("userEmail", info.getUserEmail());//用户邮箱
            user.put("telephone", info.getTel());//电话
            user.put("departName", info.getDepart_name());//部门名
            user.put("photoUrl", info.getPhotourl());//用户头像

            // Nested as an object, not a string, so the page receives
            // {"status":"0","data":{"userName":...}} as real JSON.
            json.put("data", user);
            String returnValue = json.toString();
            function.onCallBack(returnValue);
            Log.d("SettingJsBridgeActivity", "handler ok: " + returnValue);
        } catch (Exception e) {
            Log.e("SettingJsBridgeActivity", "handler error: " + e);
            // A fixed literal, so the failure reply has no data field and never depends on the
            // failed lookup.
            function.onCallBack("{\"status\":\"4\"}"); // 失败
        }
    }
}
