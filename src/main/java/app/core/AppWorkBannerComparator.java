/*
 * Orders the work tab's banners for AppWorkBannerObserver by their sort value, smallest first;
 * banners with equal sort values keep the server's order.
 */
package app.core;

import java.util.Comparator;

public final class AppWorkBannerComparator implements Comparator<WorkBanner> {
    final AppWorkBannerObserver observer;

    public AppWorkBannerComparator(AppWorkBannerObserver observer) {
        this.observer = observer;
    }

    @Override
    public final int compare(WorkBanner first, WorkBanner second) {
        return Integer.compare(first.getSort(), second.getSort());
    }
}
