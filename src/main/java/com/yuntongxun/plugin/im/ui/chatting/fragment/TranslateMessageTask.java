/*
 * Toggles a text message between its original text and a translated form, saving each change
 * through RXMessageManager. A translation builds signed request parameters from the fragment and
 * issues an HTTP GET. It parses the JSON into a TranslateResult and appends the first result's dst
 * after a marker line. The adapter is refreshed 500 ms later through NotifyChangeTask on the
 * fragment's handler.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.Map;

import app.core.HttpTranslateClient;
import app.core.RXMessageManager;
import app.core.StringUtils2;
import app.core.TranslateResult;

public final class TranslateMessageTask implements Runnable {
    final ChattingFragment chattingFragment;
    final RXMessage message;

    public TranslateMessageTask(ChattingFragment chattingFragment, RXMessage message) {
        this.chattingFragment = chattingFragment;
        this.message = message;
    }

    @Override
    public final void run() {
        // The message body must be an ECTextMessageBody, or this cast throws.
        ECTextMessageBody body = (ECTextMessageBody)this.message.getBody();
        String msg = body.getMessage();
        if (StringUtils2.isEmpty(msg)) {
            return;
        }
        // A translated message is toggled back to its original text.
        if (msg.contains("\n翻译:")) {
            int idx = msg.indexOf("\n翻译:");
            // Everything from the marker onward is dropped, e.g. "hi\n翻译:x" becomes "hi", and no
            // network request is made.
            body.setMessage(msg.substring(0, idx));
            RXMessageManager.getInstance().updateMessageDetail(this.message, true);
            return;
        }
        char firstChar = msg.charAt(0);
        // Only the first character is tested. A leading ASCII letter requests en to zh, and
        // anything else requests auto-detect to en, so "Hello 世界" goes en to zh.
        boolean isLettersOnly = (firstChar >= 'a' && firstChar <= 'z') || (firstChar >= 'A' && firstChar <= 'Z');
        Map<String, String> params = isLettersOnly
            ? ChattingFragment.buildSignedParams(this.chattingFragment, msg, "en", "zh")
            : ChattingFragment.buildSignedParams(this.chattingFragment, msg, "auto", "en");
        // Concatenating with an empty string turns a null response into the text "null" before
        // parsing.
        String response = "" + HttpTranslateClient.httpGet(new java.util.HashMap<>(params));
        JSONObject json;
        try {
            json = JSON.parseObject(response);
        } catch (RuntimeException e) {
            return;
        }
        if (json == null) {
            return;
        }
        TranslateResult result = json.toJavaObject(TranslateResult.class);
        // A missing result or an empty result list leaves the message unchanged and schedules no
        // refresh.
        if (result == null || result.getTransResult() == null || result.getTransResult().size() <= 0) {
            return;
        }
        TranslateResult.TransResultItem entry = result.getTransResult().get(0);
        StringBuilder builder = com.brivatia.sunlogin.entity.EntityUtils.newBuilderWith(msg, "\n翻译:");
        builder.append(entry.getDst());
        body.setMessage(builder.toString());
        RXMessageManager.getInstance().updateMessageDetail(this.message, true);
        ChattingFragment.getHandler(this.chattingFragment).postDelayed(new NotifyChangeTask(this), 500L);
    }
}
