/*
 * Listener for a vivo push action's state change: state 0 logs a verbose success message under
 * PushInitializer's tag, and every other state is ignored.
 */
package app.core;

import com.vivo.push.IPushActionListener;

public final class VivoPushActionListener implements IPushActionListener {
    final PushInitializer initializer;

    public VivoPushActionListener(PushInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onStateChanged(int state) {
        if (state == 0) {
            Logger6.logVerboseTagged(PushInitializer.getTag(), "vivo推送打开成功");
        }

    }
}
