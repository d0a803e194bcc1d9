/*
 * Reply of the attendance password check (AttendanceService2.checkUser): the server's errorCode
 * (1 when the password is right) goes to the listener; a reply without it counts as right only
 * with status "000000", and a failed request reports -1.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CheckUserCallback implements Callback<JSONObject> {
    final CheckUserListener listener;

    public CheckUserCallback(CheckUserListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        JSONObject body = response.body();
        int code = -1;
        if (response.isSuccessful() && body != null) {
            if (body.containsKey("errorCode")) {
                code = body.getIntValue("errorCode");
            } else {
                code = "000000".equals(body.getString("statusCode")) ? 1 : 0;
            }
        }
        if (listener != null) {
            listener.onCheckUserResult(code);
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        if (listener != null) {
            listener.onCheckUserResult(-1);
        }
    }
}
