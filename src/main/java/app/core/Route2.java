/*
 * An immutable route: a connect address, a proxy and a resolved socket address. Equality needs all
 * three parts to match. The hash combines all three, but toString shows only the socket address.
 */
package app.core;

import okhttp3.Address;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route2 {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress inetSocketAddress;

    public Route2(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        // The address and socket address are required, but the proxy is not checked here.
        if (address == null) {
            throw new NullPointerException("address == null");
        } else if (inetSocketAddress == null) {
            throw new NullPointerException("inetSocketAddress == null");
        } else {
            this.address = address;
            this.proxy = proxy;
            this.inetSocketAddress = inetSocketAddress;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean r;
        boolean result;
        if (other instanceof Route2) {
            Route2 route = (Route2) other;
            // A route equals only another Route2 whose address, proxy and socket address are all
            // equal.
            if (route.address.equals(this.address) && route.proxy.equals(this.proxy) && route.inetSocketAddress.equals(this.inetSocketAddress)) {
                r = true;
            } else {
                r = false;
            }

            result = r;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int socketHash;
        int addressHash = this.address.hashCode();
        int proxyHash = this.proxy.hashCode();
        socketHash = this.inetSocketAddress.hashCode();
        // Folds the three hashes with multiplier 31 from seed 17 (17*31 = 527); hashes 1, 2 and 3
        // give (528*31+2)*31+3 = 507473.
        return ((addressHash + 527) * 31 + proxyHash) * 31 + socketHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Route{");
        // Only the socket address appears, so routes that differ in address or proxy print the
        // same.
        builder.append(this.inetSocketAddress );
        builder.append("}");
        return builder.toString();
    }
}
