/*
 * Takes the server's face-authentication switch (the "faceAuthFlag" parameter that LauncherUI asks
 * for after log-in) and keeps its value in the app preferences under the parameter's key, so the
 * log-in and attendance screens can read whether face authentication is on. A failed request or an
 * unsuccessful reply leaves the stored value as it was.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.net.model.FaceConfigBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FaceAuthFlagCallback implements Callback<ApiResponse<FaceConfigBean>> {
    private static final String TAG = "RongXin.FaceAuthFlagCallback";

    @Override
    public final void onFailure(Call<ApiResponse<FaceConfigBean>> call, Throwable e) {
        Logger6.logDebugTagged(TAG, "face auth flag request failed: " + e);
    }

    @Override
    public final void onResponse(Call<ApiResponse<FaceConfigBean>> call, Response<ApiResponse<FaceConfigBean>> response) {
        ApiResponse<FaceConfigBean> body = response.body();
        if (body == null || !body.isSuccess() || body.getData() == null) {
            return;
        }
        FaceConfigBean config = body.getData();
        String key = config.getParamKey() != null ? config.getParamKey() : "faceAuthFlag";
        AppMgr.getSharedPreferencesEditor().putString(key, config.getParamVal()).apply();
    }
}
