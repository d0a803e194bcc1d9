/*
 * Keeps the signed-in user's session with Tencent's call service (TUI). login stores the account,
 * name and photo and registers the manager's call observer with the call engine; refreshUserInfo
 * updates the name and photo that the service shows to others. The logout callback removes the
 * observer again (TUILoginLogoutCallback).
 */
package app.core;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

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

    /**
     * Calls the user recipients through the call service: type 1 is a voice call, 2 a video call.
     * Without a signed-in account nothing is called; a failure is logged with the service's
     * error.
     */
    public void startCall(Context context, final String recipients, int type) {
        if (account == null || recipients == null || recipients.length() == 0) {
            Logger6.logDebugTagged(TAG, "TencentTRC [startCall] not logged in or no recipient, call skipped");
            return;
        }
        TUICallDefine.MediaType mediaType = type == 2 ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio;
        TUICallEngine.createInstance(context).call(recipients, mediaType, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                Logger6.logVerboseTagged(TAG, "TencentTRC [startCall] calling " + recipients);
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
                Logger6.logDebugTagged(TAG, "TencentTRC [startCall] error = " + error + " message:" + message);
            }
        });
    }
}
