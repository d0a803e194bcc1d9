/*
 * Asks the red-packet service to send the SMS code for binding a bank card (CaptchaFragment's
 * resend). sendCaptcha posts the card number, ID number, name and phone of the BankInfo; an answer
 * with statusCode "000000" gives the bill reference in data.billRef to onCaptchaSent, any other
 * answer (or none) the service's msg to onError. kind tells which screen asked (1002: binding).
 */
package app.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketsdk.bean.BankInfo;

import java.util.HashMap;
import java.util.Map;

public final class ObjectPool2 extends HttpRequest2 {
    public final Context context;
    public final int kind;
    public final CaptchaCallback callback;

    public ObjectPool2(Context context, int kind, CaptchaCallback callback) {
        this.context = context;
        this.kind = kind;
        this.callback = callback;
    }

    public void sendCaptcha(BankInfo bankInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("CardNo", bankInfo.cardNo);
        params.put("IDCard", bankInfo.idNo);
        params.put("Realname", bankInfo.realName);
        params.put("Telephone", bankInfo.phoneNo);
        params.put("Kind", String.valueOf(kind));
        requestWithParams(params, ApiEndpoints.captchaUrl);
    }

    @Override
    protected void onAnswer(String path, JSONObject answer) {
        if (callback == null) {
            return;
        }
        JSONObject data = answer == null ? null : answer.getJSONObject("data");
        if (data == null || !"000000".equals(answer.getString("statusCode"))) {
            callback.onError(answer == null ? null : answer.getString("msg"));
            return;
        }
        callback.onCaptchaSent(data.getString("billRef"));
    }
}
