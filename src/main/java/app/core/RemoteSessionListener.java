/*
 * Told about a remote-control connection: the remote display size, the first frame being
 * available, and the end of the connection.
 */
package app.core;

public interface RemoteSessionListener {
    void onFrameSize(int width, int height, int bitsPerPixel);

    void onNewFrame();

    void onDisconnect();
}
