/*
 * Callback of the live service's requests: reads the reply body as JSON and calls onSuccess with
 * it, or onFailure with a code and a message: the reply's "code" when it is present and not 0 or
 * 200, else the HTTP status when that is not 2xx, or -1 when the request failed or the body was
 * not JSON.
 */
package app.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JsonResponseHandler implements Callback<ResponseBody> {

    public abstract void onSuccess(JSONObject response);

    public abstract void onFailure(int code, String message);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            onFailure(response.code(), response.message());
            return;
        }
        JSONObject json;
        try {
            ResponseBody body = response.body();
            json = body == null ? new JSONObject() : JSON.parseObject(body.string());
        } catch (IOException | RuntimeException e) {
            onFailure(-1, e.getMessage());
            return;
        }
        if (json == null) {
            json = new JSONObject();
        }
        if (json.containsKey("code")) {
            int code = json.getIntValue("code");
            if (code != 0 && code != 200) {
                onFailure(code, json.getString("message"));
                return;
            }
        }
        onSuccess(json);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        onFailure(-1, t == null ? "" : t.getMessage());
    }
}
