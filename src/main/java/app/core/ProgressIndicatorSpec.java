/*
 * Reads the progress indicator attributes from XML and the theme once, in the constructor, into
 * public fields, applying defaults and clamps. Indicator colors come from colorPrimary, a single
 * color value, or a referenced int array. The track color falls back to the first indicator color
 * at the theme's disabled alpha. Gap size is checked only when validate is called.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.google.android.material.R;

/** Specs shared by all progress indicators. */
public abstract class ProgressIndicatorSpec {

  /**
   * If an array of colors is provided in the styles for BaseProgressIndicator_indicatorColor,
   * then this array stores those values.
   */
  public int[] indicatorColors = new int[0];

  /**
   * Pixel sizes. The corner radius never exceeds half the thickness, so a 4px track allows at most
   * a 2px radius.
   */
  public int trackThickness;
  public int trackCornerRadius;

  /**
   * Raw enum ints from the attributes, 0 when unset.
   */
  public int showAnimationBehavior;
  public int hideAnimationBehavior;

  /**
   * The width/height of the gap between the track and the indicator.
   */
  public int indicatorTrackGapSize;

  public int trackColor;

  public ProgressIndicatorSpec(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    int defaultTrackThickness =
        context.getResources().getDimensionPixelSize(R.dimen.mtrl_progress_track_thickness);
    int[] styleableAttrs = R.styleable.BaseProgressIndicator;
    int[] textAppearanceAttrs = new int[0];
    ThemeChecker.checkTheme(context, attrs, defStyleAttr, defStyleRes);
    ThemeChecker.checkStyledAttributes(
        context, attrs, styleableAttrs, defStyleAttr, defStyleRes, textAppearanceAttrs);
    TypedArray baseAttributes =
        context.obtainStyledAttributes(attrs, styleableAttrs, defStyleAttr, defStyleRes);

    trackThickness =
        AttributeUtils.getDimensionPixelSize(
            context,
            baseAttributes,
            R.styleable.BaseProgressIndicator_trackThickness,
            defaultTrackThickness);
    // Integer division sets the clamp: thickness 10 with radius 8 gives min(8, 5) = 5, and
    // thickness 5 allows only radius 2.
    trackCornerRadius =
        Math.min(
            AttributeUtils.getDimensionPixelSize(
                context,
                baseAttributes,
                R.styleable.BaseProgressIndicator_trackCornerRadius,
                0),
            trackThickness / 2);
    showAnimationBehavior =
        baseAttributes.getInt(
            R.styleable.BaseProgressIndicator_showAnimationBehavior, 0);
    hideAnimationBehavior =
        baseAttributes.getInt(
            R.styleable.BaseProgressIndicator_hideAnimationBehavior, 0);
    indicatorTrackGapSize =
        baseAttributes.getDimensionPixelSize(
            R.styleable.BaseProgressIndicator_indicatorTrackGapSize, 0);

    // Three cases: no attribute uses colorPrimary, a literal value gives one color, and a resource
    // reference gives an int array.
    if (!baseAttributes.hasValue(R.styleable.BaseProgressIndicator_indicatorColor)) {
      // If an indicator color is not set, then the default colorPrimary color is used.
      indicatorColors = new int[] {ColorHelper.resolveColor(context, R.attr.colorPrimary, -1)};
    } else if (baseAttributes.peekValue(R.styleable.BaseProgressIndicator_indicatorColor).type
        != TypedValue.TYPE_REFERENCE) {
      // If an indicator color is defined via an integer value, then use this color for the indicator.
      indicatorColors =
          new int[] {
            baseAttributes.getColor(
                R.styleable.BaseProgressIndicator_indicatorColor, -1)
          };
    } else {
      // If an indicator color is defined via a reference, then treat it as an array of colors.
      indicatorColors =
          context
              .getResources()
              .getIntArray(
                  baseAttributes.getResourceId(
                      R.styleable.BaseProgressIndicator_indicatorColor, -1));
      // An empty array would leave no first color for the track color fallback below, so it is
      // rejected here.
      if (indicatorColors.length == 0) {
        throw new IllegalArgumentException(
            "indicatorColors cannot be empty when indicatorColor is not used.");
      }
    }

    if (baseAttributes.hasValue(R.styleable.BaseProgressIndicator_trackColor)) {
      trackColor = baseAttributes.getColor(R.styleable.BaseProgressIndicator_trackColor, -1);
    } else {
      // If track color is not set, then the disabled alpha is used for track color.
      trackColor = indicatorColors[0];
      // Use android:disabledAlpha from the context's theme, or 0.2 if it is not set.
      TypedArray a =
          context.getTheme().obtainStyledAttributes(new int[] {android.R.attr.disabledAlpha});
      // Alpha becomes (int)(disabledAlpha * 255); with the 0.2 default that is 51.
      float disabledAlpha = a.getFloat(0, 0.2f);
      a.recycle();
      trackColor = ColorHelper.withAlpha(trackColor, (int) (disabledAlpha * 255));
    }

    // Recycled only after every read above; baseAttributes must not be touched after this line.
    baseAttributes.recycle();
  }

  /**
   * The constructor never calls this, so a negative gap size survives until a caller does; 0 is
   * accepted.
   */
  public void validate() {
    if (indicatorTrackGapSize < 0) {
      throw new IllegalArgumentException("indicatorTrackGapSize must be >= 0.");
    }
  }
}
