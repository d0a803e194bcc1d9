/*
 * Pays a red packet, a recharge (mode 0, ApiEndpoints.payUrl) or a transfer (mode 1,
 * ApiEndpoints.transferUrl) with the pay password the pay dialog put on the packet info. Only an
 * answer that says the payment went through ("paid": true) reaches the dialog as onMessage, with
 * the packet id (mode 0) or the transfer time (mode 1); any other answer, "unpaid" included, is
 * reported as onStatus 7 with the service's message.
 */
package app.core;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.util.HashMap;
import java.util.Map;

public final class BankInfoLoader {
    public final Context context;
    public final ResultCallback14 callback;
    public final int mode;

    public BankInfoLoader(Context context, ResultCallback14 callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    public void pay(RedPacketInfo info) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("amount", info.moneyAmount != null ? info.moneyAmount : info.m);
        params.put("greeting", info.moneyGreeting != null ? info.moneyGreeting : info.n);
        params.put("type", info.redPacketType != null ? info.redPacketType : info.B);
        params.put("receiverId", info.receiverId != null ? info.receiverId : info.e);
        params.put("count", info.t);
        params.put("payPassword", info.o_3);
        new HttpRequest2() {
            @Override
            protected void onAnswer(String path, JSONObject answer) {
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                if (data != null && data.getBooleanValue("paid") && "000000".equals(answer.getString("statusCode"))) {
                    callback.onMessage(mode == 1 ? data.getString("transferTime") : data.getString("redPacketId"));
                } else {
                    callback.onStatus(7, answer == null ? "网络错误" : answer.getString("statusMsg"));
                }
            }
        }.requestWithParams(params, mode == 1 ? ApiEndpoints.transferUrl : ApiEndpoints.payUrl);
    }
}
