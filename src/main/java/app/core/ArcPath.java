/*
 * Draws a path scaled by height times width.
 */
package app.core;

public final class ArcPath extends BitTables {

    @Override
    public final void drawShape(PathBuilder path, float width, float height) {
        path.reset(0.0F, height * width, 180F, 90F);

        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (height*width, 0); height 2 and
        // width 3 give (6, 0).
        double radians = Math.toRadians(90);
        double cos = Math.sin(radians);
        double v = cos * height * width;
        double radians2 = Math.toRadians(0);
        double sin = Math.sin(radians2);
        double v1 = sin * height * width;
        path.lineTo((float) v, (float) v1);
    }
}
