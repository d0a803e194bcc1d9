/*
 * Told by a calendar WheelView each time its current item changes.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.calendar.view.WheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel);
}
