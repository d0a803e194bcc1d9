/*
 * Push-service task that checks whether a reply arrived for the ping sent at pingTimestamp. If the
 * connection is still in state 1 and its last ping-received time is earlier than the send time,
 * the task calls i(22, null) and then p(true) on the push service.
 */
package app.core;

import com.xiaomi.push.service.XMPushService;

public final class PingPongCheckTask extends XMPushService.h {
    public PingPongCheckTask(XmConnection xmConnection, long sendTime) {
        super(13);
        this.connection = xmConnection;
        this.pingTimestamp = sendTime;
    }

    @Override
    public final void a() {
        Thread.yield();
        XmConnection connection = this.connection;
        if (connection.connectionState == 1) {
            long sentAt = this.pingTimestamp;
            boolean received;
            synchronized (connection) {
                // The comparison is made under the connection's lock, and a reply recorded at
                // exactly the send time still counts as received.
                received = connection.lastPingReceivedTime >= sentAt;
            }
            if (!received) {
                connection.pushService.i(22, null);
                connection.pushService.p(true);
            }
        }
    }

    @Override
    public final String b() {
        return "check the ping-pong." + this.pingTimestamp;
    }

    public final XmConnection connection;
    public final long pingTimestamp;
}
