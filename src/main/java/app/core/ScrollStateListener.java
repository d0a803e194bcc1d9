/*
 * Lets the top layout respond only while the horizontal panel list is not scrolling.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.panelList.MyHorizontalScrollView;
import com.yuntongxun.plugin.conference.view.panelList.PanelListAdapter;

public final class ScrollStateListener implements PanelListAdapter.OnScrollTypeChangedListener {
    final ConfEnterpriseActivity activity;

    public ScrollStateListener(ConfEnterpriseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollTypeChanged(MyHorizontalScrollView.ScrollType scrollType) {
        // IDLE enables the top layout; any other scroll type, such as scrolling or flinging,
        // disables it.
        if (scrollType == MyHorizontalScrollView.ScrollType.IDLE) {
            ConfEnterpriseActivity.getTopLl(activity).setEnabled(true);
        } else {
            ConfEnterpriseActivity.getTopLl(activity).setEnabled(false);
        }
    }
}
