/*
 * Single callback that is handed a WheelView to configure.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public interface WheelConfigurator {
    void configureWheel(WheelView wheelView);
}
