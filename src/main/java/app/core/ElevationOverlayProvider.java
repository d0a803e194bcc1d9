/*
 * Tints surface-colored backgrounds by elevation. The constructor reads the overlay switch, the
 * overlay, accent and surface colors from the theme, and the display density.
 * applyElevationOverlay uses these values to blend a color whose opaque form matches the surface.
 * Other colors are returned unchanged, and so is every color when the switch is off.
 */
package app.core;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round gives 5, the alpha used for the accent layer.
     */
    public static final int DEFAULT_OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    public final int accentOverlayColor;
    public final float density;
    public final boolean elevationOverlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int elevationColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float screenDensity = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = overlayEnabled;
        this.overlayColor = elevationColor;
        this.accentOverlayColor = accentColor;
        this.surfaceColor = surface;
        this.density = screenDensity;
    }

    public final int applyElevationOverlay(float elevation, int backgroundColor) {
        float fraction;
        float percent;
        // The input alpha is dropped before comparing, so a translucent surface color still
        // matches.
        if (!this.elevationOverlayEnabled || ColorUtils.withAlpha(backgroundColor, 255) != this.surfaceColor) {
            return backgroundColor;
        }
        float displayDensity = this.density;
        if (!(displayDensity <= 0.0f) && !(elevation <= 0.0f)) {
            // Elevation is divided by density before the log. With density 2 and elevation 2,
            // log1p(1) is about 0.693, giving 5.12 and a fraction of 0.0512. The fraction is
            // capped at 1.
            percent = (((float) Math.log1p(elevation / displayDensity)) * 4.5f) + 2.0f;
            fraction = Math.min(percent / 100.0f, 1.0f);
        } else {
            fraction = 0.0f;
        }
        // The original alpha is saved because blending works on the opaque color, and it is put
        // back at the end.
        int alpha = Color.alpha(backgroundColor);
        int r = MaterialColors.layer(ColorUtils.withAlpha(backgroundColor, 255), this.overlayColor, fraction);
        // Zero or negative elevation, or zero density, gives a fraction of 0, so such colors never
        // receive the accent layer.
        if (fraction > 0.0f && this.accentOverlayColor != 0) {
            r = ColorUtils.compositeColors(ColorUtils.withAlpha(this.accentOverlayColor, DEFAULT_OVERLAY_ALPHA), r);
        }
        return ColorUtils.withAlpha(r, alpha);
    }
}
