/*
 * Lazily created singleton that passes the new-message notification switch on to a listener
 * registered through setINotifyListener.
 */
package app.core;

import com.yuntongxun.rongxin.lite.impl.LoginImpl;

public class LoginManager {
    private static volatile LoginManager loginManager;
    private NewMessageNotifier iNotifyListener;

    private LoginManager() {
    }

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static LoginManager getInstance() {
        if (loginManager == null) {
            synchronized (LoginManager.class) {
                if (loginManager == null) {
                    loginManager = new LoginManager();
                }
            }
        }
        return loginManager;
    }

    public final void setINotifyListener(LoginImpl loginImpl) {
        this.iNotifyListener = loginImpl;
    }

    public final void setNewMessageNotify(boolean enabled) {
        // Requires setINotifyListener first; otherwise the field is null and this throws
        // NullPointerException.
        this.iNotifyListener.setNewMessageNotify(enabled);
    }
}
