/*
 * Refreshes the login token for the current account using the stored refresh token, then reruns
 * the retry task on success. If the new token is empty, it broadcasts the local token-failure
 * logout action instead and does not run retry.
 */
package app.core;

import android.content.SharedPreferences;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.okhttp.network.DataRequester;

public final class TokenCheckRunnable implements Runnable {
    final DataRequester requester;
    final Runnable retry;
    public TokenCheckRunnable(DataRequester requester, Runnable retry) {
        this.requester = requester;
        this.retry = retry;
    }

    @Override
    public final void run() {
        String acc = AppMgr.getAccount();
        SharedPreferences preferences = AppMgr.getPreferences();

        // Without preferences, the refresh is attempted with an empty old token.
        String oldToken = "";
        if (preferences != null) {
            oldToken = preferences.getString(ECPreferenceSettings.REFRESHTOKEN_SAVE.getId(), "");
        }

        String newToken = TokenManager.refreshToken(acc, oldToken);

        if (StringUtils.isEmpty(newToken)) {
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.INTENT_LOGINGOUT_TOKEN_IS_FAILURE");
            return;
        }
        // retry runs on the same thread that called run.
        this.retry.run();
    }
}
