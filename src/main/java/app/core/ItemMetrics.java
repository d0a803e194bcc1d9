/*
 * Holds a span count and weight copied from a Builder; both are zero if the builder is left
 * untouched.
 */
package app.core;

public final class ItemMetrics {

    public final int spanCount;
    public final float weight;
    public ItemMetrics(Builder builder) {
        this.spanCount = builder.spanCount;
        this.weight = builder.weight;
    }

    public static final class Builder {

        public int spanCount = 0;
        public float weight = 0.0f;

        public Builder () {
        }
    }
}
