/*
 * Answer of the attendance area check: tells the listener whether the position is inside the
 * area ("data":{"inRange":true}). A failed request or an error answer tells nothing, so the
 * screen keeps its last state.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OutOfRangeCallback implements Callback<JSONObject> {
    public final OutOfRangeListener listener;

    public OutOfRangeCallback(OutOfRangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        JSONObject body = response.body();
        if (listener == null || body == null || !"000000".equals(body.getString("statusCode"))) {
            return;
        }
        JSONObject data = body.getJSONObject("data");
        if (data != null && data.containsKey("inRange")) {
            listener.onOutOfRangeChanged(data.getBooleanValue("inRange"));
        }
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
    }
}
