/*
 * Runs before a call screen comes back to the front: the proximity sensor's last reading is
 * forgotten, so a screen that was dark because the phone was held to the ear starts lit.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.SensorController;

public final class ResumeHelper {

    private ResumeHelper() {
    }

    public static void beforeResume() {
        SensorController.resetLastState();
    }
}
