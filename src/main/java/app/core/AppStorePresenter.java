/*
 * Presenter of the work store screen: holds the screen (AppStoreView) for the observers of the
 * app list and install requests, which report back to it while it is attached.
 */
package app.core;

public class AppStorePresenter extends BasePresenter<AppStoreView> {

    public AppStoreView getView() {
        return mView;
    }
}
