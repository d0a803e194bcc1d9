/*
 * Applies the server's answer to a mute toggle sent by MuteToggleListener. Only a successful HTTP
 * response whose statusCode is "000000" changes anything. Then the activity's mute flag is
 * flipped, and the mute button and the PC login icon are redrawn from the new flag. The opposite
 * of that flag is stored as the show-notification setting, and a multi-device state broadcast is
 * sent. A failure changes nothing, so the screen keeps its previous state.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.R;

import java.io.InvalidClassException;

import app.core.LogHelper;
import app.core.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import skin.support.content.res.SkinCompatResources;

public final class MuteToggleCallback implements Callback<JSONObject> {
    final MuteToggleListener listener;

    public MuteToggleCallback(MuteToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call<JSONObject> call, Throwable t) {
    }

    @Override
    public final void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
        if (!response.isSuccessful()) return;

        JSONObject resp = response.body();
        if ("000000".equals(resp.get("statusCode"))) {
            // The flag is flipped first, so every later isMuteOn read in this method sees the new
            // value and the icons and setting match what the server accepted.
            MultiLoginActivity.setMuteOn(this.listener.activity, !MultiLoginActivity.isMuteOn(this.listener.activity));
            View iconView = MultiLoginActivity.getSetMuteIv(this.listener.activity);
            // The button background is set_mute_off_btn when mute is now on and mute_on_btn when
            // it is off.
            Drawable toastDrawable
                    = SkinCompatResources.getDrawable(listener.activity, MultiLoginActivity.isMuteOn(listener.activity)
                    ? R.drawable.set_mute_off_btn
                    : R.drawable.mute_on_btn
            );
            iconView.setBackground(toastDrawable);

            ImageView pcLoginImg = MultiLoginActivity.getPcLoginIv(this.listener.activity);
            Drawable pcDrawable = MultiLoginActivity.isMuteOn(listener.activity)
                    ? SkinCompatResources.getDrawable(listener.activity, R.drawable.ytx_pc_login_mute_large_icon)
                    : SkinCompatResources.getDrawable(listener.activity, R.drawable.ytx_pc_login_large_icon);
            pcLoginImg.setImageDrawable(pcDrawable);

            try {
                // Notifications are stored as shown exactly when mute is off; after switching to
                // muted, the stored value is false.
                PreferenceStore.putSetting(ECPreferenceSettings.SETTINGS_MUTE_SHOW_NOTIFY, !MultiLoginActivity.isMuteOn(this.listener.activity));
            } catch(InvalidClassException e) {
                e.printStackTrace();
            }

            // Sent last, after the preference write, so a receiver that reads the setting sees the
            // new value.
            LogHelper.broadcastIntent("com.yuntongxun.action.intent.ACTION_MULTI_DEVICE_STATE");
        }
    }
}
