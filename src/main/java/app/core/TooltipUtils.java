/*
 * Static helper that sets a View's tooltip text through View.setTooltipText.
 */
package app.core;

import android.view.View;

public final class TooltipUtils {

    public static void setTooltip(View view, CharSequence tooltip) {
        view.setTooltipText(tooltip);
    }

}
