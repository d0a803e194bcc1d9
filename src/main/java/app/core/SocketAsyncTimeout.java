/*
 * Timeout watcher tied to one socket. When the deadline passes it closes the socket, and it wraps
 * failures in a SocketTimeoutException so callers see a timeout.
 */
package app.core;

import java.util.logging.Logger;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends AsyncTimeout {
    public final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override // app.core.AsyncTimeout
    public final IOException newTimeoutException(IOException iOException) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // The original exception is attached as the cause only when one is given.
        if (iOException != null) {
            socketTimeoutException.initCause(iOException);
        }
        return socketTimeoutException;
    }

    @Override // app.core.AsyncTimeout
    public final void timedOut() {
        Socket socket = this.socket;
        try {
            socket.close();
        } catch (AssertionError e) {
            // Only an AssertionError with a cause and a message containing "getsockname failed" is
            // logged. Every other assertion error is rethrown.
            if (e.getCause() == null || e.getMessage() == null || !e.getMessage().contains("getsockname failed")) {
                throw e;
            }
            Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        } catch (Exception e) {
            // Any other failure while closing is logged as a warning and not propagated.
            Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + socket, (Throwable) e);
        }
    }
}
