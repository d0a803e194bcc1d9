/*
 * Holds the work-app (mini-app) side of the account: the bridge that the application hands in at
 * start (MiniAppImpl), through which the mini-app screens reach URL assembly, account lookups and
 * the password lock.
 */
package app.core;

import androidx.fragment.app.Fragment;

public class AppAccountManager {
    private static AppAccountManager instance;

    private WorkAppBridge miniAppListener;

    public static AppAccountManager getInstance() {
        if (instance == null) {
            synchronized (AppAccountManager.class) {
                if (instance == null) {
                    instance = new AppAccountManager();
                }
            }
        }
        return instance;
    }

    public void setMiniAppListener(WorkAppBridge listener) {
        this.miniAppListener = listener;
    }

    /**
     * The name of the work app behind a push session ("rx_as_" and the app code), as the bridge
     * finds it; the session itself when there is no bridge or no such app.
     */
    public String getAppName(String session) {
        String name = miniAppListener == null ? null : miniAppListener.queryAccountByMiniAppName(session == null ? null : appCode(session));
        return name == null || name.length() == 0 ? session : name;
    }

    /** Opens the work app with the code from the fragment (the bridge's work-app screen). */
    public void openApp(Fragment fragment, String appCode, int requestCode) {
        if (miniAppListener != null) {
            miniAppListener.startOpenWorkUI(fragment, appCode, requestCode);
        }
    }

    /** Opens the work app after the bridge's password-lock check passes. */
    public void checkLockAndOpen(Fragment fragment, String appCode, int requestCode) {
        if (miniAppListener != null) {
            miniAppListener.miniAppPwdLockAuth(fragment, appCode, requestCode);
        }
    }

    /**
     * The name of the work app behind a push session ("rx_as_" and the app code), or null when
     * there is no bridge or no such app.
     */
    public String getAccountNameBySession(String session) {
        return miniAppListener == null || session == null ? null : miniAppListener.queryAccountByMiniAppName(appCode(session));
    }

    /**
     * The name of the work app that a push conversation's user data (the push's extension field)
     * names, or null when there is no bridge or no such app.
     */
    public String getAccountNameByUserData(String userData) {
        return miniAppListener == null || userData == null ? null : miniAppListener.queryAccountByMiniAppName(userData);
    }

    /** The logo URL of the work app behind a push session, or null when unknown. */
    public String getAppAvatarUrl(String session) {
        return miniAppListener == null || session == null ? null : miniAppListener.queryAccountByAvatarUrl(appCode(session));
    }

    private static String appCode(String session) {
        return session.startsWith("rx_as_") ? session.substring("rx_as_".length()) : session;
    }

    /**
     * Forgets the work app that URL assembly remembered for the screen that is closing, so the
     * next screen assembles its URLs for its own app.
     */
    public void release() {
        if (miniAppListener != null) {
            miniAppListener.cleanAppInfo();
        }
    }

    /** Adds the account parameters of the work-app side to url (the bridge's URL assembly). */
    public String appendAccountParams(String url) {
        return miniAppListener == null ? url : miniAppListener.assembleUrl(url);
    }

    /**
     * Matches url to the account's work address through the bridge (mateAddress), before
     * appendAccountParams adds the account parameters; without a bridge url stays as it is.
     */
    public String replaceAccountPlaceholder(String url) {
        return miniAppListener == null ? url : miniAppListener.mateAddress(url);
    }
}
