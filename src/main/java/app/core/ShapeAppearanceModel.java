/*
 * Describes a shape as four corner treatments (BitTables), four corner sizes (SizeCalculator) and
 * four edges (EdgeShape), all held in public mutable fields. The static factories wrap a Context
 * in a shape style, plus an optional overlay, and read the ShapeAppearance attributes into a
 * Builder. Each per-corner value falls back to the shared value, and that value falls back to a
 * caller default. builderFromAttributes first resolves the style ids from a view's attributes and
 * then takes the same path. toBuilder, transform and Builder.build pass values by reference, so
 * models and builders made from each other share the same corner and edge objects.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * Corner treatments, corner sizes and edge treatments of a shape.
 */
public final class ShapeAppearanceModel {

  /**
   * One shared ProportionalSize built with fraction 0.5f; every user of this constant gets the
   * same instance.
   */
  public static final SizeCalculator HALF_CORNER_SIZE = new ProportionalSize(0.5f);

  /**
   * transform calls this once per corner with that corner's current size, and whatever it returns
   * becomes the new size.
   */
  public interface CornerSizeTransform {
    SizeCalculator apply(SizeCalculator size);
  }

  /**
   * The no-arg constructor defaults these to FlatCornerTreatment; isRoundRect passes only when all
   * four are FlatCornerTreatment instances.
   */
  public BitTables topLeftCorner;
  public BitTables topRightCorner;
  public BitTables bottomRightCorner;
  public BitTables bottomLeftCorner;

  /**
   * These default to a zero FixedCornerSize; isRoundRect compares them by the value they resolve
   * to for given bounds, not by type.
   */
  public SizeCalculator topLeftCornerSize;
  public SizeCalculator topRightCornerSize;
  public SizeCalculator bottomRightCornerSize;
  public SizeCalculator bottomLeftCornerSize;

  /**
   * These default to plain EdgeShape; isRoundRect checks their exact class, so any EdgeShape
   * subclass fails that check.
   */
  public EdgeShape topEdge;
  public EdgeShape rightEdge;
  public EdgeShape bottomEdge;
  public EdgeShape leftEdge;

  /**
   * Creates a Builder from a style resource for ShapeAppearance.
   *
   * @param context The app context.
   * @param shapeAppearanceResId The style resource id for ShapeAppearance.
   * @param shapeAppearanceOverlayResId The optional overlay style resource
   *     id for ShapeAppearance.
   * @return A Builder to build ShapeAppearanceModel
   */
  public static Builder builderFromStyle(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
    // A zero FixedCornerSize is the last fallback, so a corner with no size in the style or
    // overlay gets size 0.
    return builderFromStyleWithDefault(context, shapeAppearanceResId, shapeAppearanceOverlayResId, new FixedCornerSize(0));
  }

  public static Builder builderFromStyleWithDefault(
          Context context,
          int shapeAppearanceResId,
          int shapeAppearanceOverlayResId,
          SizeCalculator defaultCornerSize) {
    // obtainStyledAttributes below gets no AttributeSet, so it reads from the theme, and wrapping
    // with the style id makes that style the theme. The overlay wraps on top, so any attribute it
    // defines wins over the base style.
    context = new ContextThemeWrapper(context, shapeAppearanceResId);
    // An id of 0 means no overlay, and the second wrap is skipped.
    if (shapeAppearanceOverlayResId != 0) {
      context = new ContextThemeWrapper(context, shapeAppearanceOverlayResId);
    }

    // The finally block recycles the TypedArray on every exit, including when creating a corner
    // treatment throws.
    TypedArray a = context.obtainStyledAttributes(R.styleable.ShapeAppearance);
    try {
      // The shared family defaults to 0, and each corner falls back to it. For example,
      // cornerFamily=1 with only cornerFamilyTopLeft=0 gives top-left family 0 and the other three
      // family 1.
      int cornerFamily =
              a.getInt(R.styleable.ShapeAppearance_cornerFamily, 0);
      int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft,
              cornerFamily);
      int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight,
              cornerFamily);
      int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight,
              cornerFamily);
      int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft,
              cornerFamily);

      // Sizes use the same two-level fallback: a per-corner size wins, else the shared cornerSize,
      // else defaultCornerSize.
      SizeCalculator cornerSize =
              cornerSizeFromArray(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
      SizeCalculator cornerSizeTopLeft =
              cornerSizeFromArray(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
      SizeCalculator cornerSizeTopRight =
              cornerSizeFromArray(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
      SizeCalculator cornerSizeBottomRight =
              cornerSizeFromArray(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
      SizeCalculator cornerSizeBottomLeft =
              cornerSizeFromArray(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);

      // The style does not set edges, so they keep the plain EdgeShape values from the Builder
      // constructor.
      Builder builder = new Builder();
      builder.topLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopLeft);
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyTopRight);
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomRight);
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = ShapeUtils.createCornerTreatment(cornerFamilyBottomLeft);
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;

    } finally {
      a.recycle();
    }
  }

  /**
   * Creates a builder from the shapeAppearance and shapeAppearanceOverlay styles resolved from
   * {@code attributeSet}.
   */
  public static Builder builderFromAttributesWithDefault(
          Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    return builderFromAttributes(context, attributeSet, defStyleAttr, defStyleRes, new FixedCornerSize(0));
  }

  public static Builder builderFromAttributes(
          Context context,
          AttributeSet attrs,
          int defStyleAttr,
          int defStyleRes,
          SizeCalculator defaultCornerSize) {

    // Only the two style resource ids are read here, each 0 when absent, so the TypedArray can be
    // recycled before delegating.
    TypedArray a =
            context.obtainStyledAttributes(
                    attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);
    int shapeAppearanceResId =
            a.getResourceId(
                    R.styleable.MaterialShape_shapeAppearance, 0);
    int shapeAppearanceOverlayResId =
            a.getResourceId(
                    R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
    a.recycle();

    return builderFromStyleWithDefault(context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
  }

  /**
   * peekValue gives null for an unset attribute. A dimension becomes a FixedCornerSize in whole
   * pixels for the current display metrics. A fraction becomes a ProportionalSize of the raw
   * fraction, because getFraction(1, 1) scales by one, so "50%" yields 0.5. Any other value type
   * falls back to defaultValue.
   */
  public static SizeCalculator cornerSizeFromArray(
          TypedArray a, int index, SizeCalculator defaultValue) {
    TypedValue value = a.peekValue(index);

    if (value != null) {
      if (value.type == TypedValue.TYPE_DIMENSION) {
        return new FixedCornerSize(TypedValue.complexToDimensionPixelSize(value.data,
                a.getResources().getDisplayMetrics()));
      } else if (value.type == TypedValue.TYPE_FRACTION) {
        return new ProportionalSize(value.getFraction(1.0f, 1.0f));
      }
    }
    return defaultValue;
  }

  /**
   * Defaults are flat corners, zero fixed sizes and plain edges, so no field starts null.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = new FlatCornerTreatment();
    topRightCorner = new FlatCornerTreatment();
    bottomRightCorner = new FlatCornerTreatment();
    bottomLeftCorner = new FlatCornerTreatment();

    topLeftCornerSize = new FixedCornerSize(0.0f);
    topRightCornerSize = new FixedCornerSize(0.0f);
    bottomRightCornerSize = new FixedCornerSize(0.0f);
    bottomLeftCornerSize = new FixedCornerSize(0.0f);

    topEdge = new EdgeShape();
    rightEdge = new EdgeShape();
    bottomEdge = new EdgeShape();
    leftEdge = new EdgeShape();
  }

  /**
   * True only when three checks all hold. Every edge must be exactly EdgeShape, every corner a
   * FlatCornerTreatment, and the four sizes, resolved against bounds, equal as floats. Because
   * sizes are compared by value for these bounds, a fixed size and a proportional size that
   * resolve to the same number count as equal, and the result can change with the bounds.
   */
  public final boolean isRoundRect(RectF bounds) {
    boolean roundRect = leftEdge.getClass().equals(EdgeShape.class)
              && rightEdge.getClass().equals(EdgeShape.class)
              && topEdge.getClass().equals(EdgeShape.class)
              && bottomEdge.getClass().equals(EdgeShape.class);

    float topLeftCornerResizeValue = topLeftCornerSize.getCornerSize(bounds);
    boolean cornerSizeSame = topRightCornerSize.getCornerSize(bounds) == topLeftCornerResizeValue
              && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerResizeValue
              && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerResizeValue;

    boolean cornerIsCut = topRightCorner instanceof FlatCornerTreatment
              && topLeftCorner instanceof FlatCornerTreatment
              && bottomRightCorner instanceof FlatCornerTreatment
              && bottomLeftCorner instanceof FlatCornerTreatment;

    return roundRect && cornerSizeSame && cornerIsCut;
  }

  public final Builder toBuilder() {
    // Builder(0) starts with null fields, and every field is then set to this model's own
    // reference. The builder therefore shares this model's treatment, size and edge objects.
    Builder builder = new Builder(0);
    builder.topLeftCorner = new FlatCornerTreatment();
    builder.topRightCorner = new FlatCornerTreatment();
    builder.bottomRightCorner = new FlatCornerTreatment();
    builder.bottomLeftCorner = new FlatCornerTreatment();
    builder.topLeftCornerSize = new FixedCornerSize(0.0f);
    builder.topRightCornerSize = new FixedCornerSize(0.0f);
    builder.bottomRightCornerSize = new FixedCornerSize(0.0f);
    builder.bottomLeftCornerSize = new FixedCornerSize(0.0f);
    builder.topEdge = new EdgeShape();
    builder.rightEdge = new EdgeShape();
    builder.bottomEdge = new EdgeShape();
    new EdgeShape();
    builder.topLeftCorner = topLeftCorner;
    builder.topRightCorner = topRightCorner;
    builder.bottomRightCorner = bottomRightCorner;
    builder.bottomLeftCorner = bottomLeftCorner;
    builder.topLeftCornerSize = topLeftCornerSize;
    builder.topRightCornerSize = topRightCornerSize;
    builder.bottomRightCornerSize = bottomRightCornerSize;
    builder.bottomLeftCornerSize = bottomLeftCornerSize;
    builder.topEdge = topEdge;
    builder.rightEdge = rightEdge;
    builder.bottomEdge = bottomEdge;
    builder.leftEdge = leftEdge;
    return builder;
  }

  /**
   * Only the builder's fields are reassigned, so this model is left as it was. Treatments and
   * edges carry over by reference, and only the four sizes pass through transform.
   */
  public final ShapeAppearanceModel transform(CornerSizeTransform transform) {
    Builder builder = toBuilder();
    builder.topLeftCornerSize = transform.apply(topLeftCornerSize);
    builder.topRightCornerSize = transform.apply(topRightCornerSize);
    builder.bottomLeftCornerSize = transform.apply(bottomLeftCornerSize);
    builder.bottomRightCornerSize = transform.apply(bottomRightCornerSize);
    return builder.build();
  }

  /** Creates a model with all fields left unset. */
  public ShapeAppearanceModel(int unused) {}

  /** Builder class for creating ShapeAppearanceModel instances. */
  public static final class Builder {

    /**
     * Same fields as the model. The no-arg constructor gives them the model's defaults, while
     * Builder(int) leaves them null until assigned.
     */
    public BitTables topLeftCorner;
    public BitTables topRightCorner;
    public BitTables bottomRightCorner;
    public BitTables bottomLeftCorner;

    public SizeCalculator topLeftCornerSize;
    public SizeCalculator topRightCornerSize;
    public SizeCalculator bottomRightCornerSize;
    public SizeCalculator bottomLeftCornerSize;

    public EdgeShape topEdge;
    public EdgeShape rightEdge;
    public EdgeShape bottomEdge;
    public EdgeShape leftEdge;

    public Builder() {
      topLeftCorner = new FlatCornerTreatment();
      topRightCorner = new FlatCornerTreatment();
      bottomRightCorner = new FlatCornerTreatment();
      bottomLeftCorner = new FlatCornerTreatment();

      topLeftCornerSize = new FixedCornerSize(0.0f);
      topRightCornerSize = new FixedCornerSize(0.0f);
      bottomRightCornerSize = new FixedCornerSize(0.0f);
      bottomLeftCornerSize = new FixedCornerSize(0.0f);

      topEdge = new EdgeShape();
      rightEdge = new EdgeShape();
      bottomEdge = new EdgeShape();
      leftEdge = new EdgeShape();
    }

    /**
     * Sets corner size for bottom-left corner with an absolute size (a dimension value).
     */
    public final void setBottomLeftCornerSize(float cornerSize) {
      // Each setter installs a new FixedCornerSize, which replaces any proportional size that
      // corner had.
      bottomLeftCornerSize = new FixedCornerSize(cornerSize);
    }

    /**
     * Sets corner size for bottom-right corner with an absolute size (a dimension value).
     */
    public final void setBottomRightCornerSize(float cornerSize) {
      bottomRightCornerSize = new FixedCornerSize(cornerSize);
    }

    /**
     * Sets corner size for top-left corner with an absolute size (a dimension value).
     */
    public final void setTopLeftCornerSize(float cornerSize) {
      topLeftCornerSize = new FixedCornerSize(cornerSize);
    }

    /**
     * Sets corner size for top-right corner with an absolute size (a dimension value).
     */
    public final void setTopRightCornerSize(float cornerSize) {
      topRightCornerSize = new FixedCornerSize(cornerSize);
    }

    /**
     * Sets all corner sizes to the same size (a dimension value).
     */
    public final void setAllCornerSizes(float cornerSize) {
      // Each corner gets its own FixedCornerSize instance holding the same value.
      setTopLeftCornerSize(cornerSize);
      setTopRightCornerSize(cornerSize);
      setBottomRightCornerSize(cornerSize);
      setBottomLeftCornerSize(cornerSize);
    }

    /** Builds a ShapeAppearanceModel from the current values. */
    public final ShapeAppearanceModel build() {
      // ShapeAppearanceModel(0) skips the default allocations because every field is overwritten.
      // Only references are copied, so reassigning a builder field later leaves an already built
      // model unchanged.
      ShapeAppearanceModel m = new ShapeAppearanceModel(0);
      m.topLeftCorner = topLeftCorner;
      m.topRightCorner = topRightCorner;
      m.bottomRightCorner = bottomRightCorner;
      m.bottomLeftCorner = bottomLeftCorner;
      m.topLeftCornerSize = topLeftCornerSize;
      m.topRightCornerSize = topRightCornerSize;
      m.bottomRightCornerSize = bottomRightCornerSize;
      m.bottomLeftCornerSize = bottomLeftCornerSize;
      m.topEdge = topEdge;
      m.rightEdge = rightEdge;
      m.bottomEdge = bottomEdge;
      m.leftEdge = leftEdge;
      return m;
    }

    /** Creates a builder with all fields left unset. */
    public Builder(int unused) {}
  }
}
