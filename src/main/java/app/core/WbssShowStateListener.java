/*
 * Told when the whiteboard shows (state 1) or hides (state 0); the call screens switch their
 * whiteboard share controls with it. WbssConfig carries it to WbssManagerUtil.
 */
package app.core;

public interface WbssShowStateListener {
    void onShowStateChanged(int shareState);
}
