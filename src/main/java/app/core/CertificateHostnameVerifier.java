/*
 * Checks that a TLS peer certificate covers the host being connected to. verify takes the first
 * peer certificate and hands it to matchesHostname, which reads DNS or IP subject alternative
 * names through getSubjectAltNames, depending on whether the host looks like an IP address. DNS
 * names allow one leading wildcard label, while IP addresses must match exactly, ignoring case.
 * The subject common name is never consulted.
 */
package app.core;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the verifier keeps no state, so one object serves every connection.
     */
    public static final CertificateHostnameVerifier instance = new CertificateHostnameVerifier();

    /**
     * Returns IP-address entries first, then DNS entries, each group in certificate order.
     */
    public static ArrayList getAllSubjectNames(final X509Certificate certificate) {
        final List<String> ipNames = getSubjectAltNames(certificate, 7);
        final List<String> dnsNames = getSubjectAltNames(certificate, 2);
        final ArrayList<String> result = new ArrayList<String>(ipNames.size() + dnsNames.size());
        result.addAll(ipNames);
        result.addAll(dnsNames);
        return result;
    }

    // SAN types: 7 = IP address, 2 = DNS name
    public static List<String> getSubjectAltNames(final X509Certificate certificate, final int type) {
        // A certificate with no SAN extension, or one that fails to parse, yields an empty list
        // rather than an exception.
        final ArrayList<String> names = new ArrayList<String>();
        try {
            final Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            final Iterator<List<?>> iterator = subjectAlternativeNames.iterator();
            while (iterator.hasNext()) {
                final List<?> entry = iterator.next();
                if (entry != null) {
                    if (entry.size() >= 2) {
                        // Each SAN entry is a list whose first item is the Integer type and whose
                        // second is the value; entries that are too short or hold nulls are
                        // skipped.
                        final Integer entryType = (Integer) entry.get(0);
                        if (entryType == null) {
                            continue;
                        }
                        // Compares by value, because the Integer is unboxed against the int type.
                        if (entryType != type) {
                            continue;
                        }
                        final String name = (String) entry.get(1);
                        if (name == null) {
                            continue;
                        }
                        names.add(name);
                    }
                }
            }
            return names;
        } catch (CertificateParsingException ex) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesHostname(final X509Certificate certificate, final String host) {
        // Anything that okhttp does not take for an IP address is treated as a DNS name, and the
        // search stops at the first SAN that matches.
        if (!okhttp3.internal.Util.verifyAsIpAddress(host)) {
            final String lowerCase = host.toLowerCase(Locale.US);
            for (final String altName : getSubjectAltNames(certificate, 2)) {
                boolean matches;
                // Empty names, names starting with a dot and names ending in ".." never match, on
                // either side.
                if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && altName != null && altName.length() != 0 && !altName.startsWith(".") && !altName.endsWith("..")) {
                    String absoluteHost = lowerCase;
                    // Adding a trailing dot to both sides makes "example.com" and "example.com."
                    // compare equal.
                    if (!lowerCase.endsWith(".")) {
                        absoluteHost = String.valueOf(lowerCase) + ".";
                    }
                    String absoluteName = altName;
                    if (!altName.endsWith(".")) {
                        absoluteName = String.valueOf(altName) + '.';
                    }
                    final String pattern = absoluteName.toLowerCase(Locale.US);
                    if (!pattern.contains("*")) {
                        matches = absoluteHost.equals(pattern);
                    } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && absoluteHost.length() >= pattern.length() && !"*.".equals(pattern)) {
                        final String suffix = pattern.substring(1);
                        if (absoluteHost.endsWith(suffix)) {
                            final int prefixLength = absoluteHost.length() - suffix.length();
                            // the wildcard may only cover a single label
                            if (prefixLength <= 0 || absoluteHost.lastIndexOf(46, prefixLength - 1) == -1) {
                                matches = true;
                            } else {
                                matches = false;
                            }
                        } else {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    return true;
                }
            }
            return false;
        }
        // IP hosts are compared with type 7 entries as whole strings, with no address
        // normalisation.
        final Iterator<String> ipIterator = getSubjectAltNames(certificate, 7).iterator();
        while (ipIterator.hasNext()) {
            if (host.equalsIgnoreCase(ipIterator.next())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean verify(final String s, final SSLSession sslSession) {
        try {
            // getPeerCertificates throws SSLPeerUnverifiedException, an SSLException, for an
            // unverified peer, which yields false.
            return matchesHostname((X509Certificate) sslSession.getPeerCertificates()[0], s);
        } catch (SSLException ex) {
            return false;
        }
    }
}
