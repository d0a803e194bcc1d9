/*
 * Retrofit callback for a conference file dump request. A response whose body status code is
 * "000000" reports 200 to the ActionResultCallback. Any other response shows an error toast with
 * the server's status message and reports 400. A transport failure only logs the conference id and
 * the error message, so the ActionResultCallback is not called on that path.
 */
package app.core;

import com.yuntongxun.plugin.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DumpFileCallback implements Callback<ConfFileUploadResult> {
    final ActionResultCallback callBack;
    final String fromConfId;

    public DumpFileCallback(String str, ActionResultCallback actionResultCallback) {
        this.callBack = actionResultCallback;
        this.fromConfId = str;
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ConfFileUploadResult> call, Response<ConfFileUploadResult> response) {
        if (response != null && response.body() != null && response.body().getStatusCode().equals("000000")) {
            this.callBack.onActionResult(200);
        } else {
            // Stays empty when there is no response or no body, so the toast then shows only the
            // localized prefix.
            String str = "";
            if (response != null && response.body() != null) {
                str = response.body().getStatusMsg();
            }
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_file_save_fail) + str, 0);
            this.callBack.onActionResult(400);
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ConfFileUploadResult> call, Throwable th) {
        String str;
        StringBuilder sb = new StringBuilder("dumpConfFile error confid is ");
        sb.append(this.fromConfId);
        sb.append(" msg is ");
        // A null throwable adds an empty message to the log line.
        if (th == null) {
            str = "";
        } else {
            str = th.getMessage();
        }
        ConfDebugLog.appendAndLog(sb, str, "ConferenceService");
    }
}
