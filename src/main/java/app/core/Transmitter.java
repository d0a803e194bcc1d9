/*
 * Tracks the state of one call on a pooled connection: the current exchange, the connection it
 * holds, cancellation, and whether new exchanges are still allowed. Every mutable field is changed
 * while holding the connectionPool monitor. Closing sockets and cancelling codecs always happen
 * after that lock is released. An exchange reports its request and response halves through
 * exchangeMessageDone. Once both halves are done, the exchange is cleared and
 * maybeReleaseConnection may detach this transmitter from its connection. noMoreExchangesFrom
 * marks the call finished and runs the same release path. cancel may arrive from another thread,
 * including the async timeout.
 */
package app.core;

import java.io.IOException;
import okhttp3.EventListener;
import okhttp3.ConnectionPool;
import android.util.Patterns;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

public final class Transmitter {
    // Cancels the call when the timeout fires.
    public final AsyncTimeout asyncTimeout = new AsyncTimeout() {
        @Override
        public final void timedOut() {
            Transmitter.this.cancel();
        }
    };
    public final Call call;
    public final HttpClient client;
    public final ConnectionPool connectionPool;
    public Object callStackTrace;
    public final EventListener eventListener;
    /**
     * Written only by cancel under the pool lock, and read through isCanceled under the same lock.
     */
    public boolean canceled;
    public RealConnection connection;
    public ExchangeFinder exchangeFinder;
    public Exchange exchange;
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;
    /**
     * Once set, clearExchange throws, and maybeReleaseConnection detaches the connection even
     * without force.
     */
    public boolean noNewExchanges;
    public boolean timedOut;
    public HttpRequest request;

    /**
     * The pool comes from the client's activityHolder. That same object is the monitor guarding
     * all state in this class, so every instance sharing the pool serialises on it.
     */
    public Transmitter(HttpClient client, Call call) {
        super();
        this.client = client;
        CallbackHolder callback = CallbackHolder.callback;
        ActivityHolder activityHolder = client.activityHolder;
        callback.getClass();
        this.connectionPool = (ConnectionPool) activityHolder.pool;
        this.call = call;
        client.dispatcher.getClass();
        this.eventListener = EventListener.NONE;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.asyncTimeout.timeout(0);
    }

    /**
     * Takes snapshots of the exchange and connection under the lock, then acts outside it so the
     * pool monitor is never held during I/O cancellation.
     */
    public void cancel() {
        Exchange exchange;
        RealConnection connection;
        synchronized(connectionPool) {
            this.canceled = true;
            exchange = this.exchange;
            ExchangeFinder exchangeFinder = this.exchangeFinder;
            // A connection still being set up by exchangeFinder takes precedence over
            // this.connection.
            if(exchangeFinder == null || (connection = exchangeFinder.connection) == null) {
                connection = this.connection;
            }
        }

        if(exchange != null) {
            exchange.codec.cancel();
            // With an exchange in progress, only its codec is cancelled, and the socket is not
            // closed here.
            return;
        }

        if(connection != null) {
            Patterns.closeQuietly(connection.socket);
        }
    }

    /**
     * Drops the current exchange without counting a success. This is not allowed once
     * noNewExchanges is set.
     */
    public void clearExchange() {
        synchronized(this.connectionPool) {
            if(this.noNewExchanges) {
                throw new IllegalStateException();
            }

            this.exchange = null;
        }
    }

    public IOException exchangeMessageDone(Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        int result;
        synchronized(this.connectionPool) {
            // A report from an exchange that is no longer current is ignored, and e is returned
            // unchanged.
            if(exchange != this.exchange) {
                return e;
            }

            result = 1;
            boolean changed;
            if(requestDone) {
                // changed is true only when this call newly completes a half. This keeps a
                // repeated report from counting a success twice.
                changed = !this.exchangeRequestDone;
                this.exchangeRequestDone = true;
            }
            else {
                changed = false;
            }

            if(responseDone) {
                if(!this.exchangeResponseDone) {
                    changed = true;
                }

                this.exchangeResponseDone = true;
            }

            // Example: a first call with requestDone sets changed but sees no response yet, so it
            // returns e. A later call with responseDone sees both halves done with changed true.
            // It increments the connection's successCount, clears the exchange, and goes on to
            // release.
            if(this.exchangeRequestDone && this.exchangeResponseDone && changed) {
                this.exchange.codec.connection().successCount++;
                this.exchange = null;
            }
            else {
                result = 0;
            }
        }

        if(result != 0) {
            return this.maybeReleaseConnection(e, false);
        }

        return e;
    }

    public boolean isCanceled() {
        synchronized(this.connectionPool) {
            return this.canceled;
        }
    }

    /**
     * Without force, the connection is detached only after noNewExchanges is set. With force, it
     * is detached whenever no exchange is active, and forcing while an exchange is in use throws.
     * The socket detachConnectionSocket hands back, if any, is closed after the lock is released.
     */
    public IOException maybeReleaseConnection(IOException interIOException, boolean force) {
        boolean timedOutNoTimeout;
        Socket socket;
        int closeExchange;
        RealConnection returnedConnection;
        synchronized(this.connectionPool) {
            if(force && this.exchange != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }

            returnedConnection = this.connection;
            if(returnedConnection != null && this.exchange == null && (force || this.noNewExchanges)) {
                socket = this.detachConnectionSocket();
            }
            else {
                socket = null;
            }

            // returnedConnection is kept only when the detach actually cleared this.connection.
            if(this.connection != null) {
                returnedConnection = null;
            }

            timedOutNoTimeout = false;
            // Both conditions mean the call is over, so the timeout handling below applies.
            if((this.noNewExchanges) && (this.exchange == null)) {
                closeExchange = 1;
            }
            else {
                closeExchange = 0;
            }
        }

        Patterns.closeQuietly(socket);
        if(returnedConnection != null) {
            this.eventListener.getClass();
        }

        if(closeExchange != 0) {
            if(interIOException != null) {
                timedOutNoTimeout = true;
            }

            // If timedOut is unset and asyncTimeout.cancelScheduled returns true, the result
            // becomes an InterruptedIOException("timeout"). The caller's exception, if there is
            // one, is attached as its cause. Even a null input then yields this timeout exception.
            if(!(this.timedOut) && this.asyncTimeout.cancelScheduled()) {
                InterruptedIOException timeoutException = new InterruptedIOException("timeout");
                if(interIOException != null) {
                    timeoutException.initCause(interIOException);
                }
                interIOException = timeoutException;
            }

            if(timedOutNoTimeout) {
                this.eventListener.getClass();
                return interIOException;
            }

            this.eventListener.getClass();
        }

        return interIOException;
    }

    /**
     * Marks the call finished, then releases the connection if no exchange is active. The returned
     * exception may be e itself or a timeout exception that wraps it.
     */
    public IOException noMoreExchangesFrom(IOException e) {
        synchronized(this.connectionPool) {
            this.noNewExchanges = true;
        }

        return this.maybeReleaseConnection(e, false);
    }

    /**
     * Requires the pool lock and a non-null connection. The lock is needed because notifyAll below
     * throws IllegalMonitorStateException without the monitor. This transmitter's entry in
     * allocations is found by identity through get(), and a missing entry throws. When the last
     * allocation is removed, the connection is stamped idle. It then stays pooled, returning null,
     * if it still accepts exchanges and inFlightCount is nonzero. Otherwise it is removed from the
     * pool and its socket is returned for the caller to close.
     */
    public Socket detachConnectionSocket() {
        int size = this.connection.allocations.size();
        int index = 0;
        while(true) {
            if(index >= size) {
                index = -1;
                break;
            }

            if(((Reference) this.connection.allocations.get(index)).get() == this) {
                break;
            }

            index++;
        }

        if(index == -1) {
            throw new IllegalStateException();
        }

        RealConnection returnedConnection = this.connection;
        returnedConnection.allocations.remove(index);
        this.connection = null;
        if(returnedConnection.allocations.isEmpty()) {
            returnedConnection.idleAtNanos = System.nanoTime();
            ConnectionPool realPool = this.connectionPool;
            realPool.getClass();
            if(!returnedConnection.noNewExchanges && realPool.inFlightCount != 0) {
                realPool.notifyAll();
                return null;
            }

            realPool.connections.remove(returnedConnection);
            return returnedConnection.connectionSocket;
        }

        return null;
    }

    /**
     * A weak reference, so the Transmitter can be garbage-collected while this object and its
     * callStackTrace remain reachable.
     */
    public static final class CallReference extends WeakReference<Transmitter> {
        public final Object callStackTrace;

        public CallReference(Transmitter referent, Object callStackTrace) {
            super(referent);
            this.callStackTrace = callStackTrace;
        }
    }

}
