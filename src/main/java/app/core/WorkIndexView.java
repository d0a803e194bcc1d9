/*
 * The work tab as its presenter sees it: the banners arrived, the user's apps were loaded into the
 * app table (the grid reloads from it), or loading them failed.
 */
package app.core;

import java.util.List;

public interface WorkIndexView {
    void onAppWorkBanners(List<WorkBanner> banners);

    void onInstallApp();

    void onInstallAppError();
}
