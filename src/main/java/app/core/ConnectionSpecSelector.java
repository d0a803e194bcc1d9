/*
 * Chooses a TLS connection spec and applies it to an SSLSocket, walking an ordered spec list
 * across repeated attempts. configureSecureSocket picks the next compatible spec starting at
 * nextSpecIndex and records in needsFallback whether a later compatible spec remains. It then
 * narrows the socket's enabled protocols and cipher suites to the chosen spec. The index persists
 * between calls, so each retry resumes after the spec last used, and the caller-set isFallback
 * decides whether the fallback suite is added.
 */
package app.core;

import java.io.IOException;
import okhttp3.ConnectionSpec;
import android.util.Patterns;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
    public boolean isFallback;
    public boolean needsFallback;
    public int nextSpecIndex = 0;
    public final List<ConnectionSpec> connectionSpecs;

    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec configureSecureSocket(SSLSocket socket) throws IOException {
        ConnectionSpec spec;
        boolean hasMoreSpecs;
        int index = this.nextSpecIndex;
        List<ConnectionSpec> specs = this.connectionSpecs;
        int size = specs.size();
        // Linear scan from nextSpecIndex: with specs A, B and C at index 0, where A is
        // incompatible and B is compatible, B is chosen and nextSpecIndex becomes 2.
        while (true) {
            if (index >= size) {
                spec = null;
                break;
            }
            spec = specs.get(index);
            if (spec.isCompatible(socket)) {
                this.nextSpecIndex = index + 1;
                break;
            }
            index++;
        }
        // Reached when no spec from the index onward matches; the message lists isFallback, all
        // the specs and the socket's enabled protocols.
        if (spec == null) {
            StringBuilder message = new StringBuilder("Unable to find acceptable protocols. isFallback=");
            message.append(this.isFallback);
            message.append(", modes=");
            message.append(specs);
            message.append(", supported protocols=");
            message.append(Arrays.toString(socket.getEnabledProtocols()));
            throw new UnknownServiceException(message.toString());
        }
        int nextIndex = this.nextSpecIndex;
        // Looks ahead without moving nextSpecIndex; in the example above, needsFallback is true
        // only if C is also compatible.
        while (true) {
            if (nextIndex >= specs.size()) {
                hasMoreSpecs = false;
                break;
            }
            if (specs.get(nextIndex).isCompatible(socket)) {
                hasMoreSpecs = true;
                break;
            }
            nextIndex++;
        }
        this.needsFallback = hasMoreSpecs;
        CallbackHolder holder = CallbackHolder.instance;
        boolean fallback = this.isFallback;
        holder.getClass();
        String[] tlsVersions = spec.tlsVersions;
        String[] cipherSuites = spec.cipherSuites;
        // A null list in the spec means no restriction, so the socket's enabled values are kept;
        // otherwise they pass through Patterns.intersect with the spec's list.
        if (cipherSuites != null) {
            cipherSuites = Patterns.intersect(CipherSuite.nameComparator, socket.getEnabledCipherSuites(), cipherSuites);
        } else {
            cipherSuites = socket.getEnabledCipherSuites();
        }
        String[] protocols = tlsVersions != null
                ? Patterns.intersect(Patterns.stringComparator, socket.getEnabledProtocols(), tlsVersions)
                : socket.getEnabledProtocols();
        String[] supportedCipherSuites = socket.getSupportedCipherSuites();
        KeyComparator comparator = CipherSuite.nameComparator;
        byte[] bytes = Patterns.byteArray;
        int length = supportedCipherSuites.length;
        int fallbackIndex = 0;
        // Finds TLS_FALLBACK_SCSV among the socket's supported suites by name; -1 means the socket
        // does not offer it.
        while (true) {
            if (fallbackIndex >= length) {
                fallbackIndex = -1;
                break;
            }
            if (comparator.compare(supportedCipherSuites[fallbackIndex], "TLS_FALLBACK_SCSV") == 0) {
                break;
            }
            fallbackIndex++;
        }
        // Only on a fallback attempt, and only if the socket supports it, is the suite appended
        // last, so 3 suites become an array of 4.
        if (fallback && fallbackIndex != -1) {
            String fallbackSuite = supportedCipherSuites[fallbackIndex];
            int count = cipherSuites.length;
            String[] extended = new String[count + 1];
            System.arraycopy(cipherSuites, 0, extended, 0, cipherSuites.length);
            extended[count] = fallbackSuite;
            cipherSuites = extended;
        }
        ConnectionSpec.Builder builder = new ConnectionSpec.Builder(spec);
        builder.cipherSuites(cipherSuites);
        builder.tlsVersions(protocols);
        ConnectionSpec configured = new ConnectionSpec(builder);
        String[] enabledProtocols = configured.tlsVersions;
        // A list left null on the configured spec is not applied, so the socket keeps its current
        // setting for it.
        if (enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        }
        String[] enabledCipherSuites = configured.cipherSuites;
        if (enabledCipherSuites != null) {
            socket.setEnabledCipherSuites(enabledCipherSuites);
        }
        // Returns the spec as listed, not the narrowed copy that was applied to the socket.
        return spec;
    }
}
