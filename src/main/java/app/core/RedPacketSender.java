/*
 * Talks to the red-packet service of the business server (AppConfig.BASE_URL + "redpacket/..."),
 * with the headers of HeaderProvider, on a background thread; results come back on the main
 * thread. requestDetail asks for a packet's details and answers a RedPacketDetailCallback host.
 * send asks the payment service to pay for a new packet: only an answer that says the payment
 * went through ("paid": true) counts as sent; any other answer, "unpaid" included, reports a
 * failure to a SendCallback host with the server's message and leaves the packet unsent.
 * requestRecords asks for a page of the user's received or sent records.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketsdk.bean.PageInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class RedPacketSender {

    /**
     * Told whether a new packet was paid for and sent.
     */
    public interface SendCallback {
        void onSendSuccess(RedPacketInfo info, String packetId);

        void onSendFailure(RedPacketInfo info, String code, String message);
    }

    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public final Context context;
    public final Object host;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RedPacketSender(Context context, Object host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Asks for the details of the packet, the receivers from offset, at most length of them.
     */
    public void requestDetail(final RedPacketInfo info, int offset, int length) {
        JSONObject body = new JSONObject(true);
        body.put("redPacketId", info.redPacketId);
        body.put("chatType", info.fromChatType);
        body.put("offset", offset);
        body.put("length", length);
        post("redpacket/detail", body, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                if (!(host instanceof RedPacketDetailCallback)) {
                    return;
                }
                RedPacketDetailCallback callback = (RedPacketDetailCallback) host;
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                if (data == null || !"000000".equals(answer.getString("statusCode"))) {
                    callback.onSignDataNull();
                    return;
                }
                RedPacketInfo head = toInfo(data);
                JSONArray receivers = data.getJSONArray("list");
                if (receivers == null) {
                    callback.showMoneyDetail(head);
                    return;
                }
                ArrayList<RedPacketInfo> list = new ArrayList<>();
                for (int i = 0; i < receivers.size(); i++) {
                    list.add(toInfo(receivers.getJSONObject(i)));
                }
                PageInfo page = new PageInfo();
                page.offset = data.getIntValue("offset");
                page.length = list.size();
                page.total = data.getIntValue("total");
                HashMap<String, Object> map = new HashMap<>();
                map.put("head", head);
                map.put("page", page);
                map.put("list", list);
                callback.showDetailPage(info.msgDirect, data.getString("nickName"), data.getString("avatar"), map);
            }
        });
    }

    /**
     * Has the new packet paid for; see the class comment for what counts as sent.
     */
    public void send(final RedPacketInfo info) {
        JSONObject body = new JSONObject(true);
        body.put("amount", info.m != null ? info.m : info.moneyAmount);
        body.put("greeting", info.n != null ? info.n : info.moneyGreeting);
        body.put("count", info.t);
        body.put("type", info.B);
        body.put("receiverId", info.e);
        body.put("groupId", info.z);
        body.put("payPassword", info.o_3);
        post("redpacket/send", body, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                if (!(host instanceof SendCallback)) {
                    return;
                }
                SendCallback callback = (SendCallback) host;
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                boolean paid = data != null && data.getBooleanValue("paid")
                        && "000000".equals(answer.getString("statusCode"));
                if (paid) {
                    callback.onSendSuccess(info, data.getString("redPacketId"));
                } else {
                    callback.onSendFailure(info, answer == null ? null : answer.getString("statusCode"),
                            answer == null ? "网络错误" : answer.getString("statusMsg"));
                }
            }
        });
    }

    /**
     * Asks for a page of the user's red-packet records ("redpacket/records"): the ones received
     * (received true) or sent, from offset, at most length of them. The answer goes to callback as
     * a map with "head" (the totals, an info whose count is the number of records), "list" and
     * "page"; any failure as onError with the server's message.
     */
    public void requestRecords(boolean received, int offset, int length, final ResultCallback2<Object> callback) {
        JSONObject body = new JSONObject(true);
        body.put("type", received ? "received" : "sent");
        body.put("offset", offset);
        body.put("length", length);
        post("redpacket/records", body, new Answer() {
            @Override
            public void onAnswer(JSONObject answer) {
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                if (data == null || !"000000".equals(answer.getString("statusCode"))) {
                    callback.onError(answer == null ? "网络错误" : answer.getString("statusMsg"));
                    return;
                }
                ArrayList<RedPacketInfo> list = new ArrayList<>();
                JSONArray records = data.getJSONArray("list");
                for (int i = 0; records != null && i < records.size(); i++) {
                    RedPacketInfo record = toInfo(records.getJSONObject(i));
                    // Row kind of the record lists: 1 a record, 0 (the head) the summary.
                    record.y = 1;
                    list.add(record);
                }
                RedPacketInfo head = toInfo(data);
                head.t = data.getIntValue("total");
                PageInfo page = new PageInfo();
                page.offset = data.getIntValue("offset");
                page.length = list.size();
                page.total = data.getIntValue("total");
                HashMap<String, Object> map = new HashMap<>();
                map.put("head", head);
                map.put("list", list);
                map.put("page", page);
                callback.onSuccess(map);
            }
        });
    }

    private static RedPacketInfo toInfo(JSONObject o) {
        RedPacketInfo info = new RedPacketInfo();
        info.redPacketId = o.getString("redPacketId");
        info.f = o.getString("senderName");
        info.h = o.getString("senderAvatar");
        info.g = o.getString("receiverName");
        info.i = o.getString("receiverAvatar");
        info.m = o.getString("amount");
        info.E = o.getString("totalAmount");
        info.n = o.getString("greeting");
        info.q = o.getString("time");
        info.t = o.getIntValue("count");
        info.u = o.getIntValue("taken");
        info.v = o.getIntValue("status");
        info.x = o.getString("direction");
        info.B = o.getString("type");
        return info;
    }

    private interface Answer {
        void onAnswer(JSONObject answer);
    }

    private void post(final String path, final JSONObject body, final Answer answer) {
        final String url = AppConfig.BASE_URL + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject result = null;
                try {
                    Request.Builder builder = new Request.Builder().url(url)
                            .post(RequestBody.create(JSON_TYPE, body.toJSONString()));
                    for (Object entry : HeaderProvider.buildHeaders().entrySet()) {
                        Map.Entry e = (Map.Entry) entry;
                        if (e.getValue() != null) {
                            builder.header(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                        }
                    }
                    try (Response response = CLIENT.newCall(builder.build()).execute()) {
                        if (response.body() != null) {
                            result = JSON.parseObject(response.body().string());
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    result = null;
                }
                final JSONObject finalResult = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        answer.onAnswer(finalResult);
                    }
                });
            }
        }, "red-packet").start();
    }
}
