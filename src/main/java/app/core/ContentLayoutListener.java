/*
 * Follows the horizontal scrolling of ConfEnterpriseActivity's panel and highlights the day tab
 * whose part of the window is in view: before oneDay pixels today, before twoDay tomorrow, after
 * that the day after tomorrow.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;
import com.yuntongxun.plugin.conference.view.panelList.PanelListAdapter;

public final class ContentLayoutListener implements PanelListAdapter.OnContentScrollListener {
    final ConfEnterpriseActivity activity;

    public ContentLayoutListener(ConfEnterpriseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContentScrolled(int scrollX) {
        boolean today = scrollX < ConfEnterpriseActivity.getOneDay(activity);
        boolean tomorrow = !today && scrollX < ConfEnterpriseActivity.getTwoDay(activity);
        ConfEnterpriseActivity.setTabSelected(ConfEnterpriseActivity.getTodayBottom(activity), ConfEnterpriseActivity.getToday(activity), today);
        ConfEnterpriseActivity.setTabSelected(ConfEnterpriseActivity.getTomorrowBottom(activity), ConfEnterpriseActivity.getTomorrow(activity), tomorrow);
        ConfEnterpriseActivity.setTabSelected(ConfEnterpriseActivity.getAcquiredBottom(activity), ConfEnterpriseActivity.getAcquired(activity), !today && !tomorrow);
    }
}
