/*
 * Pays with a bound card and its SMS code (the parameters PayPasswordListener collects). Only an
 * answer that says the payment went through ("paid": true) reaches the result as onSuccess with
 * the packet id; any other answer, "unpaid" included, as onError with the service's message.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

public final class BankCardPayRequest extends BaseRequestSender {
    public final ResultCallback2 result;

    public BankCardPayRequest(ResultCallback2 result) {
        this.result = result;
    }

    @Override
    protected void onAnswer(String path, JSONObject answer) {
        JSONObject data = answer == null ? null : answer.getJSONObject("data");
        if (data != null && data.getBooleanValue("paid") && "000000".equals(answer.getString("statusCode"))) {
            result.onSuccess(data.getString("redPacketId"));
        } else {
            result.onError(answer == null ? "网络错误" : answer.getString("statusMsg"));
        }
    }
}
