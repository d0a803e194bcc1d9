/*
 * Screen of the work store as its presenter and request observers see it: a page of apps
 * arrived (null when the server sent none), loading failed, an app was installed or removed, or
 * that failed.
 */
package app.core;

public interface AppStoreView {
    void onAppListLoaded(PageResult result);

    void onLoadFailed();

    void onInstallSuccess();

    void onInstallFailed();
}
