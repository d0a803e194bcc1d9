/*
 * Receives a calendar title string. When the title is not empty it is written into the activity's
 * top navigation bar params, and the title view is redrawn with the stored size and color.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class TitleChangeListener implements ResultCallback5 {

    final YtxCalendarHomeActivity homeActivity;

    public TitleChangeListener(YtxCalendarHomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public final void onResult(Object obj) {
        String title = (String) obj;
        Log.i("calendar日历-title", title);
        if (!StringUtils2.isEmpty(title)) {
            AbsNavigationBar navigationBar = YtxCalendarHomeActivity.getTopNavigationBar(this.homeActivity);
            ((TitleBar.Builder.Params) navigationBar.getParams()).title = title;
            navigationBar.setText(R.id.title, ((TitleBar.Builder.Params) navigationBar.getParams()).titleSize, ((TitleBar.Builder.Params) navigationBar.getParams()).titleColor, title);
        }
    }
}
