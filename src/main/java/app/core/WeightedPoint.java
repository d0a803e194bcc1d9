/*
 * Holds a point's x and y, which are passed to zxing's ResultPoint, together with a weight and an index.
 */
package app.core;

public final class WeightedPoint extends com.google.zxing.ResultPoint {

    public final float weight;

    public final int index;

    public WeightedPoint(float x, float y, float weight, int index) {
        super(x, y);
        this.weight = weight;
        this.index = index;
    }
}
