/*
 * Retrofit callback for a group status request that clears the group's flag through
 * GroupHelper.updateGroupFlag, only when the HTTP call succeeded and the body's statusCode equals
 * "000000". Other codes leave the flag untouched.
 */
package app.core;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.im.ECGroup;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 群组状态更新回调处理器
 */
public final class GroupStatusCallback implements Callback<JSONObject> {
    final ECGroup group;

    public GroupStatusCallback(ECGroup group) {
        this.group = group;
    }

    @Override
    public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (response.isSuccessful() && "000000".equals(response.body().get("statusCode"))) {
            GroupHelper.updateGroupFlag(group.getGroupId(), false);
        }
    }

    /**
     * Network failures are ignored, so the flag stays as it was.
     */
    @Override
    public final void onFailure(Call<JSONObject> call, Throwable t) {
    }
}
