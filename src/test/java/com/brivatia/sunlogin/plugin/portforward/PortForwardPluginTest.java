package com.brivatia.sunlogin.plugin.portforward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.core.RemoteSessionListener;

/**
 * J38 (remote control): a remote-control plugin connects through the plugin engine and forwards
 * ports of the remote host; the engine is the native stand-in of stubs/native.
 */
@RunWith(RobolectricTestRunner.class)
public class PortForwardPluginTest {

    @Test
    public void connectsForwardsPortsAndDisconnects() {
        PortForwardJni plugin = new PortForwardJni();
        final List<String> events = new ArrayList<>();
        plugin.addConnectionListener(new RemoteSessionListener() {
            @Override
            public void onFrameSize(int width, int height, int bitsPerPixel) {
                events.add("size " + width + "x" + height);
            }

            @Override
            public void onNewFrame() {
                events.add("connected");
            }

            @Override
            public void onDisconnect() {
                events.add("disconnected");
            }
        });

        // Nothing is forwarded before a session exists, and a session needs address and session.
        assertNull(plugin.newChannel("3389"));
        assertEquals(-1, plugin.nativeConnectPlugin("", "forward-1", null, null, null));
        assertEquals(-1, plugin.nativeConnectPlugin("127.0.0.1", null, null, null, null));
        assertFalse(plugin.connected);

        assertEquals(0, plugin.nativeConnectPlugin("127.0.0.1", "forward-1", null, null, null));
        ShadowLooper.idleMainLooper();
        assertTrue(plugin.connected);
        assertEquals("forward-1", plugin.connectedSession);
        assertEquals(List.of("size 0x0", "connected"), events);

        String rdp = plugin.newChannel("3389");
        String ssh = plugin.newChannel("22");
        assertEquals("127.0.0.1:43389", rdp);
        assertEquals("127.0.0.1:40022", ssh);
        // the same remote port keeps its local address; ports out of range get none
        assertEquals(rdp, plugin.newChannel("3389"));
        assertNull(plugin.newChannel("70000"));
        assertNull(plugin.newChannel("ssh"));
        plugin.deleteChannel("3389");
        plugin.deleteAllChannels();

        assertEquals(0, plugin.nativeDisconnectPlugin());
        ShadowLooper.idleMainLooper();
        assertFalse(plugin.connected);
        assertEquals("disconnected", events.get(events.size() - 1));
        // a second disconnect finds no session
        assertEquals(-1, plugin.nativeDisconnectPlugin());
        assertNull(plugin.newChannel("22"));
    }
}
