/*
 * Answer of a registration. The registration screen sends registerC (a wrapped reply) and hears
 * the outcome through its presenter's view: onFinish on "000000", onError with the server's
 * message otherwise or when the request fails. The code screen finishes a registration with
 * clientAuth (a plain JSON reply): on success it says so and closes, otherwise it shows the reason.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingVerifyCodeActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("rawtypes")
public final class RegisterCallback implements Callback {
    private final RegisterPresenter presenter;
    private final SettingVerifyCodeActivity activity;

    public RegisterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
        this.activity = null;
    }

    public RegisterCallback(SettingVerifyCodeActivity activity) {
        this.presenter = null;
        this.activity = activity;
    }

    /** The reply's head, from a wrapped reply or from a plain JSON one; null when there is none. */
    static ApiResponse3 headOf(Object body) {
        if (body instanceof CallResponse) {
            ResponseContent content = ((CallResponse) body).getResponse();
            return content == null ? null : content.getHead();
        }
        if (body != null) {
            JSONObject json = body instanceof JSONObject ? (JSONObject) body : JSON.parseObject(body.toString());
            JSONObject response = json == null ? null : json.getJSONObject("Response");
            JSONObject head = response == null ? null : response.getJSONObject("head");
            if (head != null) {
                return new ApiResponse3(head.getString("statusCode"), head.getString("statusMsg"));
            }
        }
        return null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiResponse3 head = headOf(response == null ? null : response.body());
        if (head != null && head.isSuccess()) {
            succeeded();
        } else {
            failed(head == null ? null : head.getMessage());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        failed(null);
    }

    private void succeeded() {
        if (presenter != null && presenter.mView != null) {
            presenter.mView.onFinish();
        } else if (activity != null) {
            activity.dismissDialog();
            ToastUtil2.showToastRes(R.string.str_register_success, 0);
            activity.finish();
        }
    }

    private void failed(String message) {
        if (presenter != null && presenter.mView != null) {
            presenter.mView.onError(message);
        } else if (activity != null) {
            activity.dismissDialog();
            if (StringUtils2.isEmpty(message)) {
                ToastUtil2.showToastRes(R.string.login_internal_application_error, 0);
            } else {
                ToastUtil2.showToastMessage(message, 0);
            }
        }
    }
}
