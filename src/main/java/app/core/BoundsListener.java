package app.core;

/**
 * Callback that receives the four edges whenever bounds change.
 */
public interface BoundsListener {
    void onBoundsChanged(float left, float top, float right, float bottom);
}
