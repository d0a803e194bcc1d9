/*
 * Callback interface told which WheelView scrolled each time a scroll happens.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public interface OnWheelScrollListener {

    void onWheelScrolled(WheelView wheel);

}
