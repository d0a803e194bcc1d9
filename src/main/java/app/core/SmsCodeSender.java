/*
 * Asks the red-packet service to send the SMS code for paying with a bound card
 * (ApiEndpoints.paySmsUrl). When the code went out, the bill reference of the answer is put on the
 * pay info and the dialog hears onBankSelected (its countdown starts again); otherwise onCancel.
 */
package app.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketsdk.bean.PayInfo;

import java.util.HashMap;
import java.util.Map;

public final class SmsCodeSender {
    public final Context context;
    public final BankCallback callback;

    public SmsCodeSender(Context context, BankCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void sendSmsCode(final PayInfo payInfo, String amount) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("amount", amount);
        params.put("cardId", payInfo.bankCardId);
        params.put("telephone", payInfo.phoneNo);
        new HttpRequest2() {
            @Override
            protected void onAnswer(String path, JSONObject answer) {
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                if (data == null || !"000000".equals(answer.getString("statusCode"))) {
                    callback.onCancel();
                    return;
                }
                payInfo.billRef = data.getString("billRef");
                callback.onBankSelected(payInfo);
            }
        }.requestWithParams(params, ApiEndpoints.paySmsUrl);
    }
}
