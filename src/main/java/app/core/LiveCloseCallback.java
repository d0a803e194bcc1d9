/*
 * Turns a JSON reply into an update on the closing-live screen: on success two values from the
 * reply's data object go to the screen passed at construction, and a failed request changes
 * nothing visible.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.live.ui.activity.CloseLiveUI;

public final class LiveCloseCallback extends JsonResponseHandler {

    final LiveUrlFetcher.LiveStatusListener listener;

    public LiveCloseCallback(LiveUrlFetcher fetcher, CloseLiveUI ui) {
        this.listener = ui;
    }

    @Override
    public final void onFailure(int statusCode, String message) {
        LiveUrlFetcher.LiveStatusListener listener = this.listener;
        if (listener != null) {
            listener.getClass();
        }
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        LiveUrlFetcher.LiveStatusListener listener = this.listener;
        if (listener != null) {
            // The reply must contain a data object; alive becomes the time and maxClients the
            // number, e.g. alive 12.5 and maxClients 30 give updateTimeAndNumber(12.5, 30).
            JSONObject data = jSONObject.getJSONObject("data");
            int maxClients = data.getIntValue("maxClients");
            float alive = data.getFloatValue("alive");
            int number = maxClients;
            float time = alive;
            ((CloseLiveUI) listener).updateTimeAndNumber(time, number);
        }
    }
}
