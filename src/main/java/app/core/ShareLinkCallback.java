/*
 * Answer to the document library's share-link request. With status "000000" the chosen file's
 * share address (joined to the response's partial url when relative) goes back to the meeting
 * screen under plugin_select_network_file_result and the library closes; otherwise the server's
 * message is shown and the library stays open.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.plugin.conference.bean.ConfFileInfosBean;
import com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShareLinkCallback implements Callback<ConfFileUploadResult> {
    private final DocumentLibraryActivity activity;

    public ShareLinkCallback(DocumentLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ConfFileUploadResult> call, Response<ConfFileUploadResult> response) {
        activity.dismissDialog();
        ConfFileUploadResult body = response == null ? null : response.body();
        if (body == null || !"000000".equals(body.getStatusCode())) {
            ToastUtil.showError(body == null ? "" : body.getStatusMsg(), 0);
            return;
        }
        List<ConfFileInfosBean> files = body.getConfFileInfos();
        String url = files == null || files.isEmpty() ? null : files.get(0).getShareUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showError(body.getStatusMsg(), 0);
            return;
        }
        String base = body.getPartialUrl();
        if (!url.startsWith("http") && !TextUtils.isEmpty(base)) {
            url = base.endsWith("/") || url.startsWith("/") ? base + url : base + "/" + url;
        }
        Intent data = new Intent();
        data.putExtra("plugin_select_network_file_result", url);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onFailure(Call<ConfFileUploadResult> call, Throwable t) {
        activity.dismissDialog();
        ToastUtil.showError(t == null ? "" : String.valueOf(t.getMessage()), 0);
    }
}
