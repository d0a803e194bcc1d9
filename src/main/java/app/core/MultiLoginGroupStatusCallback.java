/*
 * Answer to the multi-login screen's query of the message mute state (ShareLocationApi
 * .queryGroupStatus). With statusCode "000000" the state "1" means muted (the value
 * MuteToggleListener sends to switch mute on); the screen's flag, mute button and PC login icon
 * are set from it. Any other answer leaves the screen as it is.
 */
package app.core;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import skin.support.content.res.SkinCompatResources;

public final class MultiLoginGroupStatusCallback implements Callback<JSONObject> {
    final MultiLoginActivity activity;

    public MultiLoginGroupStatusCallback(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        JSONObject body = response.body();
        if (!response.isSuccessful() || body == null || !"000000".equals(body.getString("statusCode"))) {
            return;
        }
        boolean muteOn = "1".equals(body.getString("state"));
        MultiLoginActivity.setMuteOn(activity, muteOn);
        Drawable muteDrawable = SkinCompatResources.getDrawable(activity,
                muteOn ? R.drawable.set_mute_off_btn : R.drawable.mute_on_btn);
        MultiLoginActivity.getSetMuteIv(activity).setBackground(muteDrawable);
        MultiLoginActivity.getPcLoginIv(activity).setImageDrawable(SkinCompatResources.getDrawable(activity,
                muteOn ? R.drawable.ytx_pc_login_mute_large_icon : R.drawable.ytx_pc_login_large_icon));
    }

    @Override
    public void onFailure(Call<JSONObject> call, Throwable t) {
        Logger6.logVerboseTagged("MultiLoginActivity", "query mute state failed " + t);
    }
}
