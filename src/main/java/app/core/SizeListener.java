package app.core;

/**
 * Declares a callback that receives a new width and height pair.
 */
public interface SizeListener {
    void onSizeChanged(int width, int height);
}
