/*
 * Immutable width and height pair: both values are set once in the constructor and only read
 * afterwards.
 */
package app.core;

public final class Size2 {
    private final int mWidth;
    private final int mHeight;

    public Size2(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public final int getHeight() {
        return mHeight;
    }

    public final int getWidth() {
        return mWidth;
    }

}
