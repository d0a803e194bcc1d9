/*
 * Converts colors between representations and mixes them: CIE XYZ to packed sRGB, straight
 * interpolation between two ARGB colors, source-over compositing of a foreground onto a
 * background, and swapping the alpha byte. Each method is static and works only on its arguments,
 * returning a packed ARGB int.
 */
package app.core;

import android.graphics.Color;

public final class ColorUtils {
  public static final ThreadLocal<double[]> BUFFER = new ThreadLocal<>();

  public static int xyzToColor(double x, double y, double z) {
    // Inputs are on the 0..100 XYZ scale, hence the division by 100. The matrix is the standard
    // D65 XYZ-to-linear-sRGB transform, giving r, g and b near 0..1 for in-gamut colors.
    double r = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100;
    double g = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100;
    double b = (0.0557 * x + -0.204 * y + 1.057 * z) / 100;
    // sRGB transfer curve. Values at or below 0.0031308 use the linear segment (×12.92), and
    // larger ones use the 1/2.4 power curve.
    r = r > 0.0031308 ? 1.055 * Math.pow(r, 1 / 2.4) - 0.055 : 12.92 * r;
    g = g > 0.0031308 ? 1.055 * Math.pow(g, 1 / 2.4) - 0.055 : 12.92 * g;
    b = b > 0.0031308 ? 1.055 * Math.pow(b, 1 / 2.4) - 0.055 : 12.92 * b;
    int ir = (int) Math.round(r * 255);
    // Out-of-gamut XYZ gives channels below 0 or above 1, so the rounded value is clamped to
    // 0..255 before packing.
    ir = ir < 0 ? 0 : Math.min(ir, 255);
    int ig = (int) Math.round(g * 255);
    ig = ig < 0 ? 0 : Math.min(ig, 255);
    int ib = (int) Math.round(b * 255);
    ib = ib < 0 ? 0 : Math.min(ib, 255);
    return Color.rgb(ir, ig, ib);
  }

  public static int blendColors(float ratio, int color1, int color2) {
    // Each channel is mixed independently: ratio 0 yields color1, 1 yields color2. The cast
    // truncates, so ratio 0.5 between red 255 and red 0 gives 127.
    return Color.argb((int) (((1 - ratio) * Color.alpha(color1)) + (ratio * Color.alpha(color2))),
                      (int) (((1 - ratio) * Color.red(color1)) + (ratio * Color.red(color2))),
                      (int) (((1 - ratio) * Color.green(color1)) + (ratio * Color.green(color2))),
                      (int) (((1 - ratio) * Color.blue(color1)) + (ratio * Color.blue(color2))));
  }

  /**
   * Composite foreground color with background color.
   */
  public static int compositeColors(int backgroundColor, int foregroundColor) {
    int s = foregroundColor;
    int sA = Color.alpha(s);
    int d = backgroundColor;
    int dA = Color.alpha(d);

    // Resulting alpha is the union of both coverages. For example, sA 128 over dA 255 gives 255 -
    // (127*0)/255 = 255, and two alphas of 0 give 0.
    int a = 0xFF - (((0xFF - sA) * (0xFF - dA)) / 0xFF);

    int r = blendChannel(Color.red(d), dA, Color.red(s), sA, a);
    int g = blendChannel(Color.green(d), dA, Color.green(s), sA, a);
    int b = blendChannel(Color.blue(d), dA, Color.blue(s), sA, a);

    return Color.argb(a, r, g, b);
  }

  public static int blendChannel(int d, int dA, int s, int sA, int a) {
    // A fully transparent result would divide by zero below, so the channel is reported as 0.
    if(a == 0) return 0;
    return DelimitedStrings.linearIndex(0xFF, dA, s * sA, 0xFF * d * dA) / (a * 0xFF);
  }

  public static int withAlpha(int color, int alpha) {
    // Values outside one byte would spill into the color bits after the shift, so they are
    // rejected.
    if(alpha < 0 || alpha > 255) throw new IllegalArgumentException("alpha must be between 0 and 255.");
    // Clears the old top byte, keeps the RGB bits and puts alpha into bits 24..31.
    return color & 0x00FFFFFF | alpha << 24;
  }
}
