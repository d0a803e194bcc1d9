/*
 * The bank-card binding call of the red-packet account (card, identity, phone, bill reference and
 * SMS code), sent by CaptchaFragment's confirm: an answer with statusCode "000000" goes to the
 * fragment's onCardBound, any other answer (or none) the service's msg to its onError.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

public final class BindCardSubmitRequest extends HttpRequest2 {
    public final CaptchaFragment fragment;

    public BindCardSubmitRequest(CaptchaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onAnswer(String path, JSONObject answer) {
        if (answer == null || !"000000".equals(answer.getString("statusCode"))) {
            fragment.onError(answer == null ? null : answer.getString("msg"));
            return;
        }
        fragment.onCardBound();
    }
}
