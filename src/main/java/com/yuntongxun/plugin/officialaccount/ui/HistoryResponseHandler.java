/*
 * Receives the reply to requestHistory, logs it under the helper's tag, and passes it with the
 * listener to OfficialAccountHelper2.parseHistoryMessages. Transport failures and JSON errors
 * never reach the listener.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import com.yuntongxun.plugin.okhttp.network.DataRequester;

import app.core.Logger6;

import org.json.JSONException;
import org.json.JSONObject;

public final class HistoryResponseHandler implements DataRequester.Callback {
    final OfficialAccountHelper helper;
    final OfficialAccountHelper.HistoryListener listener;

    public HistoryResponseHandler(OfficialAccountHelper helper, OfficialAccountHelper.HistoryListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void OnFail(String statusCode, String statusMsg) {
    }

    @Override
    public void onSuccess(JSONObject jsonResponse) {
        try {
            Logger6.logVerboseTagged(OfficialAccountHelper.getTag(), jsonResponse.toString());
            OfficialAccountHelper2.getInstance().parseHistoryMessages(jsonResponse, listener);
        } catch (JSONException e) {
            // A parse error is only printed, and no page is delivered.
            e.printStackTrace();
        }
    }
}
