/*
 * Routes connections for one loopback port around any proxy, and leaves every other proxy decision
 * and each failure report to a wrapped selector. The host string and port are fixed at
 * construction.
 */
package app.core;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public final class LocalProxySelector extends ProxySelector {
    /**
     * Shared single-element list returned for every URI that matches the local endpoint.
     */
    public static final List<Proxy> NO_PROXY_LIST = Arrays.asList(Proxy.NO_PROXY);
    public final ProxySelector delegate;
    public final String localHost;
    public final int localPort;

    /**
     * Rejects a null delegate up front, because both overridden methods call it unconditionally.
     */
    public LocalProxySelector(ProxySelector delegate, int localPort) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
        this.localHost = "127.0.0.1";
        this.localPort = localPort;
    }

    @Override // java.net.ProxySelector
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
        this.delegate.connectFailed(uri, sa, ioe);
    }

    // The local endpoint is always reached directly; everything else goes to the delegate.
    @Override // java.net.ProxySelector
    public final List<Proxy> select(URI uri) {
        // The host match is an exact string compare, so "localhost" or a URI without an explicit
        // port (getPort returns -1) falls through to the delegate.
        return (this.localHost.equals(uri.getHost()) && this.localPort == uri.getPort()) ? NO_PROXY_LIST : this.delegate.select(uri);
    }
}
