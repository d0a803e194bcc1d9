/*
 * Base of the remote-control plugins (desktop, port forward, sound chat): a native-backed object
 * that the plugin engine connects to a remote host. The engine writes the connected address and
 * session into the fields below and reports through onPluginEvent, which hands each event on the
 * main thread to the connection listeners (RemoteSessionListener) and to the plugin's own
 * listeners that are RemoteDesktopListener. Event codes: 0 connected (display width, height, bits
 * per pixel), 1 frame updated (same values), 2 disconnected.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.brivatia.sunlogin.jni.JavaCxxObject;
import com.brivatia.sunlogin.plugin.JavaPlugin;

import java.util.ArrayList;
import java.util.List;

public abstract class PluginBase extends JavaCxxObject {
    public static final int EVENT_CONNECTED = 0;
    public static final int EVENT_FRAME_UPDATED = 1;
    public static final int EVENT_DISCONNECTED = 2;

    /** Written by the engine on connect. */
    public volatile boolean connected;
    public volatile String connectedAddress;
    public volatile String connectedSession;

    private final List<RemoteSessionListener> connectionListeners = new ArrayList<>();

    /**
     * Null and repeated listeners are ignored.
     */
    public final void addConnectionListener(RemoteSessionListener listener) {
        synchronized (connectionListeners) {
            if (listener != null && !connectionListeners.contains(listener)) {
                connectionListeners.add(listener);
            }
        }
    }

    public final void removeConnectionListener(RemoteSessionListener listener) {
        synchronized (connectionListeners) {
            connectionListeners.remove(listener);
        }
    }

    /**
     * Called by the engine. Runs the dispatch at once on the main thread, else posts it there.
     */
    public void onPluginEvent(final int code, final int a, final int b, final int c) {
        Runnable dispatch = new Runnable() {
            @Override
            public void run() {
                dispatchEvent(code, a, b, c);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dispatch);
        }
    }

    private void dispatchEvent(int code, int a, int b, int c) {
        List<RemoteSessionListener> sessions;
        synchronized (connectionListeners) {
            sessions = new ArrayList<>(connectionListeners);
        }
        List<RemoteDesktopListener> desktops = new ArrayList<>();
        if (this instanceof JavaPlugin) {
            for (JavaPlugin.PluginListener l : new ArrayList<>(((JavaPlugin) this).getListeners())) {
                if (l instanceof RemoteDesktopListener) {
                    desktops.add((RemoteDesktopListener) l);
                }
            }
        }
        switch (code) {
            case EVENT_CONNECTED:
                for (RemoteSessionListener l : sessions) {
                    l.onFrameSize(a, b, c);
                    l.onNewFrame();
                }
                for (RemoteDesktopListener l : desktops) {
                    l.onDisplayChanged(a, b, c);
                }
                break;
            case EVENT_FRAME_UPDATED:
                for (RemoteDesktopListener l : desktops) {
                    l.onLayoutRequested();
                }
                break;
            case EVENT_DISCONNECTED:
                for (RemoteSessionListener l : sessions) {
                    l.onDisconnect();
                }
                for (RemoteDesktopListener l : desktops) {
                    l.onPluginIdle();
                }
                break;
            default:
                break;
        }
    }
}
