/*
 * Static helpers that set status-bar appearance flags on a WindowInsetsController.
 */
package app.core;

import android.view.WindowInsetsController;

public final class SystemBarAppearanceHelper {

    public static void noop(){}
    public static void setLightStatusBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask sets only the light-status-bar bit and leaves
        // the other appearance bits unchanged.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
    public static void clearLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
