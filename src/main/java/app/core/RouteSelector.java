/*
 * Works out the proxy list that connections to one address will try. An explicit proxy on the
 * address is used alone. Otherwise the address's proxy selector is asked for the target URI, and a
 * null or empty answer becomes a single NO_PROXY entry, so proxies is never empty after
 * construction. socketAddresses starts empty and nextProxyIndex at 0, as the cursor into proxies.
 * failedRoutes starts as an empty list, and RouteList pairs a route list with its own read cursor.
 */
package app.core;

import java.net.InetSocketAddress;
import android.util.Patterns;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RouteSelector {
    public final ArrayList failedRoutes = new ArrayList();
    public final ConnectionAddress address;
    public List<InetSocketAddress> socketAddresses;
    public final RouteDatabase routeDatabase;
    public final RouteEventListener eventListener;
    public List<Proxy> proxies;
    public int nextProxyIndex;
    public RouteSelector(ConnectionAddress address, RouteDatabase routeDatabase, CallContext ctx,
                         RouteEventListener listener) {
        this.proxies = Collections.EMPTY_LIST;
        this.socketAddresses = Collections.EMPTY_LIST;
        this.address = address;
        this.routeDatabase = routeDatabase;
        this.eventListener = listener;
        ServerUrl url = address.url;
        Proxy explicitProxy = address.proxy;
        if (explicitProxy != null) {
            this.proxies = Collections.singletonList(explicitProxy);
        } else {
            List<Proxy> selected = this.address.proxySelector.select(url.toUri());
            this.proxies = (selected != null && !selected.isEmpty()) ? Patterns.immutableCopy(selected)
                    : Patterns.immutableArrayOf(new Proxy[]{Proxy.NO_PROXY});
        }
        this.nextProxyIndex = 0;
    }

    /**
     * Wraps a route list with nextIndex, a read position that starts at 0.
     */
    public static final class RouteList {
        public final ArrayList routes;
        public int nextIndex = 0;

        public RouteList(ArrayList routes) {
            this.routes = routes;
        }
    }
}
