/*
 * Subclass of XMPushService.h, built with the value 2, that carries a connection, a reason code
 * and an exception. Its a() calls shutdown on the connection's connectionManager with that reason
 * and exception, and b() returns text naming the shutdown, reason and exception.
 */
package app.core;

import com.xiaomi.push.service.XMPushService;

public final class ConnectionShutdownTask extends XMPushService.h {
    public final XmConnection connection;
    public final int reason;
    public final Exception exception;

    public ConnectionShutdownTask(XmConnection connection, int reason, Exception exception) {
        super(2);
        this.connection = connection;
        this.reason = reason;
        this.exception = exception;
    }

    @Override // com.xiaomi.push.service.XMPushService.h
    public final void a() {
        this.connection.connectionManager.shutdown(this.reason, this.exception);
    }

    @Override // com.xiaomi.push.service.XMPushService.h
    public final String b() {
        return "shutdown the connection. " + this.reason + ", " + this.exception;
    }
}
