/*
 * Turns up to four corner points on a BitGrid into integer bounds; the constructor checks and
 * stores the corners, then computeBounds() fills a missing side from the image edge and takes the
 * extremes.
 */
package app.core;

import com.google.zxing.NotFoundException;

public final class PointBounds {
    public BitGrid image;
    public ScanPoint topLeft;
    public ScanPoint topRight;
    public ScanPoint bottomLeft;
    public ScanPoint bottomRight;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    public PointBounds(BitGrid image, ScanPoint topLeft, ScanPoint bottomLeft, ScanPoint topRight, ScanPoint bottomRight) throws NotFoundException {
        // Accepted only with at least one top and one bottom corner, and with each given top
        // corner matched by the bottom corner on its side; for example, a topLeft without a
        // bottomLeft throws.
        if((topLeft != null || topRight != null) && (bottomLeft != null || bottomRight != null) && (topLeft == null || bottomLeft != null) && (topRight == null || bottomRight != null)) {
            this.image = image;
            this.topLeft = topLeft;
            this.bottomLeft = bottomLeft;
            this.topRight = topRight;
            this.bottomRight = bottomRight;
            this.computeBounds();
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    // A missing side is replaced by the matching image edge before the bounds are taken.
    public final void computeBounds() {
        if(this.topLeft == null) {
            this.topLeft = new ScanPoint(0.0F, this.topRight.y);
            this.bottomLeft = new ScanPoint(0.0F, this.bottomRight.y);
        } else if(this.topRight == null) {
            this.topRight = new ScanPoint(this.image.width - 1, this.topLeft.y);
            this.bottomRight = new ScanPoint(this.image.width - 1, this.bottomLeft.y);
        }

        // With width 100, topLeft (10,5), bottomLeft (12,80) and no right side, the right corners
        // become (99,5) and (99,80), giving minX 10, maxX 99, minY 5 and maxY 80; the int casts
        // drop fractions.
        this.minX = (int)Math.min(this.topLeft.x, this.bottomLeft.x);
        this.maxX = (int)Math.max(this.topRight.x, this.bottomRight.x);
        this.minY = (int)Math.min(this.topLeft.y, this.topRight.y);
        this.maxY = (int)Math.max(this.bottomLeft.y, this.bottomRight.y);
    }

    public PointBounds() {}
}
