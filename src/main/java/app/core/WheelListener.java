/*
 * Told by a conference WheelView each time its current item changes, while it turns or when set.
 */
package app.core;

import com.yuntongxun.plugin.conference.util.dialog.WheelView;

public interface WheelListener {
    void onChanged(WheelView wheel);
}
