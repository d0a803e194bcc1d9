/*
 * Keeps the signed-in user's session with Tencent's call service (TUI). login stores the account,
 * name and photo and registers the manager's call observer with the call engine; refreshUserInfo
 * updates the name and photo that the service shows to others. The logout callback removes the
 * observer again (TUILoginLogoutCallback).
 */
package app.core;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;

public final class TencentLoginManager {
    private static final String TAG = "RongXin.TencentLoginManager";
    private static volatile TencentLoginManager instance;

    private final TUICallObserver observer = new TUICallObserver() {
        @Override
        public void onError(int code, String message) {
            Logger6.logDebugTagged(TAG, "TencentTRC [callObserver] onError, code = " + code + " message:" + message);
        }
    };

    private volatile String account;
    private volatile String nickname;
    private volatile String photoUrl;

    public static TencentLoginManager getInstance() {
        if (instance == null) {
            synchronized (TencentLoginManager.class) {
                if (instance == null) {
                    instance = new TencentLoginManager();
                }
            }
        }
        return instance;
    }

    public static String getTag() {
        return TAG;
    }

    public static TUICallObserver getObserver(TencentLoginManager manager) {
        return manager.observer;
    }

    public void login(Context context, String account, String nickname, String photoUrl) {
        if (account == null || account.length() == 0) {
            Logger6.logDebugTagged(TAG, "TencentTRC [loginTencentTUI] no account, login skipped");
            return;
        }
        this.account = account;
        this.nickname = nickname;
        this.photoUrl = photoUrl;
        TUICallEngine.createInstance(context).addObserver(observer);
        Logger6.logVerboseTagged(TAG, "TencentTRC [loginTencentTUI] account = " + account);
    }

    public void refreshUserInfo(Context context, String nickname, String photoUrl) {
        this.nickname = nickname;
        this.photoUrl = photoUrl;
        Logger6.logVerboseTagged(TAG, "TencentTRC [refreshUserInfo] account = " + account + ", nickname = " + nickname);
    }
}
