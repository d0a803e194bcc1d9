/*
 * Maps a point in place in point[0] and point[1]. Normalized x and y in 0..1 become -1..1 offsets,
 * which are scaled per axis, rotated by rotation degrees over a width by height extent, and added
 * to the point shifted by offsetX and offsetY.
 */
package app.core;

public final class PointTransform {
    public float offsetX;
    public float offsetY;
    public float rotation;
    public float scale;
    public float scaleX;
    public float scaleY;

    public final void mapPoint(float x, float y, int width, int height, float[] point) {
        float pointX = point[0];
        float pointY = point[1];
        // Example: x = 0.5 and y = 0.5 give dx = dy = 0, so every scale and rotation term vanishes
        // and the point moves only by offsetX and offsetY.
        float dx = (x - 0.5f) * 2.0f;
        float dy = (y - 0.5f) * 2.0f;
        float shiftedX = pointX + this.offsetX;
        float shiftedY = pointY + this.offsetY;
        float scaledX = (this.scaleX * dx) + shiftedX;
        float scaledY = (this.scaleY * dy) + shiftedY;
        float radians = (float) Math.toRadians(this.rotation);
        float scaleRadians = (float) Math.toRadians(this.scale);
        point[0] = (((float) ((Math.sin(radians) * (-width * dx)) - (Math.cos(radians) * (height * dy)))) * scaleRadians) + scaledX;
        point[1] = (scaleRadians * ((float) ((Math.cos(radians) * (width * dx)) - (Math.sin(radians) * (height * dy))))) + scaledY;
    }
}
