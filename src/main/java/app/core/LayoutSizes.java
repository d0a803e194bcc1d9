/*
 * Converts float layout sizes to whole pixel sizes.
 */
package app.core;

public class LayoutSizes {
    public static final int MATCH_PARENT = -1;
    public static final int WRAP_CONTENT = -2;

    public static int toPixelSize(float layoutSize) {
        // Negative sentinels pass unchanged, others round: -1 stays -1, 2.5 becomes 3.
        return (int) (layoutSize < 0 ? layoutSize: Math.round(layoutSize));
    }
}
