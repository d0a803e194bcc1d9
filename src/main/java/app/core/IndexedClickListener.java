/*
 * Click listener of the conversation page's function buttons, told apart by index: 2 is the
 * calendar button and opens the calendar home screen from the clicked view's context.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class IndexedClickListener implements View.OnClickListener {
    public static final int INDEX_CALENDAR = 2;

    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == INDEX_CALENDAR) {
            view.getContext().startActivity(new Intent(view.getContext(), YtxCalendarHomeActivity.class));
        }
    }
}
