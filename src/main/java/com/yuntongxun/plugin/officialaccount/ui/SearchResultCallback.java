/*
 * Receives the network result of an account search and hands it to the search screen. The stored
 * callback must be an OfficialAccountSearchActivity, because every path casts it to that type. A
 * failure, or JSON that cannot be parsed, only closes the progress dialog. A successful response
 * is parsed into OfficialAccount objects and passed to appendSearchResults, which handles empty
 * pages itself.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.okhttp.network.DataRequester;

import java.util.ArrayList;

import app.core.Logger6;

import org.json.JSONException;
import org.json.JSONObject;

public final class SearchResultCallback implements DataRequester.Callback {
    final OfficialAccountHelper officialAccountHelper;
    final OfficialAccountHelper.OfficialAccountCallback listener;

    public SearchResultCallback(OfficialAccountHelper OfficialAccountHelper, OfficialAccountHelper.OfficialAccountCallback callback) {
        this.officialAccountHelper = OfficialAccountHelper;
        this.listener = callback;
    }

    @Override
    public final void OnFail(final String str, final String str2) {
        if (this.listener != null) {
            ((OfficialAccountSearchActivity) this.listener).dismissDialog();
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        Logger6.logVerboseTagged(OfficialAccountHelper.getTag(), jSONObject.toString());
        try {
            // The response is turned back into a string and parsed by OfficialAccountHelper2. A
            // JSONException lands in the catch block below.
            ArrayList<OfficialAccount> parseAccountList = OfficialAccountHelper2.getInstance().parseAccountList(jSONObject.toString());
            if (this.listener != null) {
                ((OfficialAccountSearchActivity) this.listener).appendSearchResults(parseAccountList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.listener != null) {
                ((OfficialAccountSearchActivity) this.listener).dismissDialog();
            }
        }
    }
}
