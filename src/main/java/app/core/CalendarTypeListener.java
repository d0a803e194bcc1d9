/*
 * Applies a chosen calendar type. It stores the type in the static
 * ScheduleNavigator.calendarSelectType, updates the activity's selected tab, then registers the
 * activity's drawer listener on its drawer layout.
 */
package app.core;

import androidx.drawerlayout.widget.DrawerLayout;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class CalendarTypeListener implements ResultCallback5 {

   final YtxCalendarHomeActivity activity;

   public CalendarTypeListener(YtxCalendarHomeActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResult(Object val) {
      // val must be an Integer or null; any other type throws ClassCastException.
      final Integer calendarSelectType = (Integer) val;
      ScheduleNavigator.calendarSelectType = calendarSelectType;

      YtxCalendarHomeActivity.updateSelectedTab(activity, calendarSelectType);

      DrawerLayout drawerRootLayout = YtxCalendarHomeActivity.getDrawerRootLayout(activity);
      DrawerLayout.DrawerListener drawerLayoutListener = YtxCalendarHomeActivity.getDrawerLayoutListener(activity);
      drawerRootLayout.addDrawerListener(drawerLayoutListener);
   }
}
