/*
 * Handles the Retrofit reply to a screen mirroring request from MeetingControlActivity. A body
 * whose Response.head.statusCode is 000000 shows the success toast and stores userId on the
 * ConferenceService instance; any other status shows the server's statusMsg. A network failure, or
 * any exception while parsing, including missing keys, shows the generic failure toast.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.MeetingControlActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScreenMirrorCallback implements Callback {
    final MeetingControlActivity activity;
    final String userId;

    public ScreenMirrorCallback(MeetingControlActivity activity, String userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Logger.e("MeetingControlActivity", "startScreenMirroring onFailure: " + t);
        ToastUtil.showError(this.activity.getString(R.string.conf_meeting_control_screen_failed), 0);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // A null body shows no toast and leaves the stored user unchanged.
        if (response.body() != null) {
            try {
                // The body's toString output is what gets parsed, so it must be JSON text.
                JSONObject head = JSON.parseObject(response.body().toString()).getJSONObject("Response").getJSONObject("head");
                if ("000000".equals(head.getString("statusCode"))) {
                    ToastUtil2.showToastMessage(this.activity.getString(R.string.conf_meeting_control_screen_ok), 0);
                    ConferenceService.getInstance().userId = this.userId;
                } else {
                    ToastUtil.showError(head.getString("statusMsg"), 0);
                }
            } catch (Exception e) {
                Logger.e("MeetingControlActivity", "startScreenMirroring error: " + e);
                ToastUtil.showError(this.activity.getString(R.string.conf_meeting_control_screen_failed), 0);
            }
        }
    }
}
