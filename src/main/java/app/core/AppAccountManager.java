/*
 * Holds the work-app (mini-app) side of the account: the bridge that the application hands in at
 * start (MiniAppImpl), through which the mini-app screens reach URL assembly, account lookups and
 * the password lock.
 */
package app.core;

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

    /** Adds the account parameters of the work-app side to url (the bridge's URL assembly). */
    public String appendAccountParams(String url) {
        return miniAppListener == null ? url : miniAppListener.assembleUrl(url);
    }
}
