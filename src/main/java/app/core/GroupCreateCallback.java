/*
 * Retrofit callback for a group-creation request that reports the outcome only as a toast. A
 * network failure, a missing body or a missing statusCode shows the generic failure text. A
 * statusCode of "000000" shows the success message, and any other code is shown together with the
 * server's statusMsg when one is present.
 */
package app.core;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GroupCreateCallback implements Callback<JSONObject> {
    final EnterpriseChartActivity activity;

    public GroupCreateCallback(EnterpriseChartActivity enterpriseChartActivity) {
        this.activity = enterpriseChartActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        ToastUtil2.showToastMessage(this.activity.getString(R.string.comm_group_creation_failed), 0);
    }

    @Override
    public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (response == null || response.body() == null) {
            ToastUtil2.showToastMessage(this.activity.getString(R.string.comm_group_creation_failed), 0);
            return;
        }
        JSONObject body = response.body();
        try {
            if (body.containsKey("statusCode")) {
                String string = body.getString("statusCode");
                // A missing statusMsg is treated as empty, which selects the fallback wording
                // below.
                String string2 = body.containsKey("statusMsg") ? body.getString("statusMsg") : "";
                if ("000000".equals(string)) {
                    ToastUtil2.showToastRes(R.string.ytx_create_group_success, 0);
                } else {
                    // For example, code "112" with statusMsg "busy" shows "busy[112]". With no
                    // statusMsg it shows the generic failure text immediately followed by "112",
                    // with no separator.
                    ToastUtil2.showToastMessage(TextUtils.isEmpty(string2) ? this.activity.getString(R.string.comm_group_creation_failed) + string : string2 + "[" + string + "]", 0);
                }
            } else {
                ToastUtil2.showToastMessage(this.activity.getString(R.string.comm_group_creation_failed), 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
