/*
 * Scrolling of the conference detail screen: a scroll while the soft keyboard is up (the topic
 * editor is being typed into) closes the keyboard, so the page can be read.
 */
package app.core;

import androidx.core.widget.NestedScrollView;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class DetailEventListener implements NestedScrollView.OnScrollChangeListener {
    private final YHCConfDetailActivity activity;

    public DetailEventListener(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY != oldScrollY && YHCConfDetailActivity.isKeyboardShown(activity)) {
            activity.hideSoftKeyboard();
        }
    }
}
