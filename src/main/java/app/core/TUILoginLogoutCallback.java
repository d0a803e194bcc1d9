/*
 * Handles the result of a logout. Failure only logs the error code and message. Success logs the
 * result and then removes the manager's observer from the call engine instance created for the
 * application context, so the observer stops getting call events after logout.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class TUILoginLogoutCallback extends TUICallback {
    final TencentLoginManager manager;

    public TUILoginLogoutCallback(TencentLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(int i, String s) {
        Logger6.logDebugTagged(TencentLoginManager.getTag(), "TencentTRC [loginTencentTUI] TUILogin.logout onError, errorCode = " + i + "errorMessage:" + s);
    }

    @Override
    public final void onSuccess() {
        Logger6.logVerboseTagged(TencentLoginManager.getTag(), "TencentTRC [loginTencentTUI] TUILogin.logout onSuccess");
        TUICallEngine.createInstance(AppContextHolder.getContext()).removeObserver(TencentLoginManager.getObserver(this.manager));
    }
}
