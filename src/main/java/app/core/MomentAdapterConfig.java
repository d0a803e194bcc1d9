/*
 * The moments feed above its load-more footer: the cover header (the feed owner's picture, name
 * and signature, and the strip of new notifications) followed by the rows of the item registry.
 * Row positions are one below the moments' indexes in the list.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.view.CircleCoverView;

public final class MomentAdapterConfig extends BasePresenter2<Moment> {
    private final CircleCoverView coverView;

    public MomentAdapterConfig(FragmentActivity activity, MomentItemRegistry registry, MomentFragment fragment) {
        super(registry);
        coverView = new CircleCoverView(activity, fragment);
        addHeaderView(coverView);
    }

    public CircleCoverView getCoverView() {
        return coverView;
    }

    public void refreshHeader() {
        coverView.refreshHeader();
    }

    public void setUnreadMessage(int count, CirclePushMessage message) {
        coverView.showPushMessage(count, message);
    }
}
