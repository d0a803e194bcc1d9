/*
 * Loads the user's bank cards for RedPacketCallback's card list (kind 4): handle sends the call to
 * the red-packet service, and the answer comes back to the callback as a list of BankInfo
 * (onSuccess) or as the service's message (onError). As the error listener of a queued Volley
 * request it reports the failure the same way.
 */
package app.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralnebex.redpacketsdk.bean.BankInfo;

import java.util.ArrayList;

public final class CardListListener extends HttpRequest2 implements Response.ErrorListener {
    public final ResultCallback2 callback;

    public CardListListener(ResultCallback2 callback) {
        this.callback = callback;
    }

    public void handle(String path) {
        request(path);
    }

    /**
     * Only statusCode "000000" counts as an answer; its data array gives one BankInfo per card.
     */
    @Override
    protected void onAnswer(String path, JSONObject answer) {
        if (answer == null || !"000000".equals(answer.getString("statusCode"))) {
            callback.onError(answer == null ? null : answer.getString("msg"));
            return;
        }
        ArrayList<BankInfo> cards = new ArrayList<>();
        JSONArray data = answer.getJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                JSONObject o = data.getJSONObject(i);
                BankInfo card = new BankInfo();
                card.bankCardId = o.getString("bankCardId");
                card.bankName = o.getString("bankName");
                card.bankCode = o.getString("bankCode");
                card.cardNo = o.getString("cardNo");
                card.cardSuffix = o.getString("cardSuffix");
                card.cardType = o.getString("cardType");
                card.phoneNo = o.getString("phoneNo");
                cards.add(card);
            }
        }
        callback.onSuccess(cards);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(String.valueOf(error));
    }
}
