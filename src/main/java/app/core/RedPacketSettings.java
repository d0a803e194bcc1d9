/*
 * Switch of the red-packet feature in the chat: the app turns it on when it sets up the
 * red-packet library; while it is off the chat offers no red packets or transfers.
 */
package app.core;

public final class RedPacketSettings {
    /** Whether red packets and transfers are offered. */
    public static volatile boolean enabled = false;

    private RedPacketSettings() {
    }
}
