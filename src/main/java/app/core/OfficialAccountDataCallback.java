/*
 * Request callback for official-account messages. It logs the full response and forwards the data
 * object to the helper, with the activity as context, only when statusCode equals "000000" and a
 * data field is present. OnFail ignores failures, and a JSON error is only printed.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountMainMsgListActivity;
import com.yuntongxun.plugin.okhttp.network.DataRequester;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfficialAccountDataCallback implements DataRequester.Callback {
  final OfficialAccountHelper helper;
  final Context context;

  public OfficialAccountDataCallback(OfficialAccountHelper officialAccountHelper,
                                     OfficialAccountMainMsgListActivity officialAccountMainMsgListActivity) {
    this.helper = officialAccountHelper;
    this.context = officialAccountMainMsgListActivity;
  }

  @Override
  public final void OnFail(String code, String message) {
    return;
  }

  @Override
  public final void onSuccess(JSONObject response) {
    Logger3.logVerboseTagged(OfficialAccountHelper.getTag(), response.toString());
    try {
      if (response.has("statusCode")
              && "000000".equals(response.getString("statusCode"))
              && response.has("data")) {
        // If data is not an object, getJSONObject throws; the catch then drops the message.
        JSONObject jsonObject = response.getJSONObject("data");
        helper.handleReceivedMessage(context, jsonObject);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }
}
