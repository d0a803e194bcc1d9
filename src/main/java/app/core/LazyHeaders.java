/*
 * Builds HTTP-style header values lazily from a map of header names to lists of NamedItem sources.
 * The first getParams call joins each list's non-empty names with commas, and the result is cached
 * as a read-only map for later calls. DefaultHeaders supplies a User-Agent entry built from the
 * http.agent system property, and StringHeader wraps a fixed string so it can act as a NamedItem.
 * Equality and hashing use only the source map, never the cache.
 */
package app.core;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements ParamsProvider {

    public final Map<String, List<NamedItem>> headers;
    /**
     * Volatile is needed for the double-checked locking in getParams, so another thread never sees
     * a reference to a map that is not fully built.
     */
    public volatile Map<String, String> cachedHeaders;

    public LazyHeaders(Map<String, List<NamedItem>> headers) {
        // The read-only wrapper stops this class and its callers from changing the source map, but
        // the map given by the caller is still the one behind it.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public final Map<String, String> getParams() {
        if (cachedHeaders == null) {
            synchronized (this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building the headers twice.
                if (cachedHeaders == null) {
                    cachedHeaders = Collections.unmodifiableMap(generateHeaders());
                }
            }
        }
        return cachedHeaders;
    }

    public final HashMap<String, String> generateHeaders() {
        HashMap<String, String> generatedHeaders = new HashMap<>();
        for (Map.Entry<String, List<NamedItem>> headerEntry : headers.entrySet()) {
            StringBuilder sb = new StringBuilder();
            List<NamedItem> factories = headerEntry.getValue();
            // The items are joined in list order, so names "gzip" and "br" produce "gzip,br".
            // Items whose names are null or empty are skipped.
            for (int i = 0, size = factories.size(); i < size; i++) {
                String value = factories.get(i).getName();
                if (TextUtils.isEmpty(value)) {
                    continue;
                }

                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(value);
            }
            String value = sb.toString();
            // A header whose items all have empty names produces an empty string, and that header
            // is left out of the result.
            if (!TextUtils.isEmpty(value)) {
                generatedHeaders.put(headerEntry.getKey(), value);
            }
        }
        return generatedHeaders;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof LazyHeaders) {
            LazyHeaders other = (LazyHeaders) o;
            return headers.equals(other.headers);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return headers.hashCode();
    }

    @Override
    public final String toString() {
        return "LazyHeaders{" + "headers=" + headers + '}';
    }

    public static final class DefaultHeaders {

        public static final Map<String, List<NamedItem>> defaultHeaders;

        static {
            // This is the platform's default agent string, and it may be null or empty.
            String defaultUserAgent = System.getProperty("http.agent");

            if (!TextUtils.isEmpty(defaultUserAgent)) {
                // Replace control and non-ASCII characters with '?'
                int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());
                for (int i = 0; i < length; i++) {
                    char c = defaultUserAgent.charAt(i);
                    // Tab and characters from space up to '~' are kept. Other control characters
                    // and anything from DEL upward become '?', so "é" turns into "?" and the
                    // length does not change.
                    if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                        sb.append('?');
                    } else {
                        sb.append(c);
                    }
                }
                defaultUserAgent = sb.toString();
            }
            Map<String, List<NamedItem>> headers = new HashMap<>(2);
            // Sanitizing keeps the length the same, so this check only rejects a property that was
            // missing or empty from the start.
            if (!TextUtils.isEmpty(defaultUserAgent)) {
                headers.put("User-Agent", Collections.<NamedItem>singletonList(new StringHeader(defaultUserAgent)));
            }
            // When there is no usable agent string, defaultHeaders is an empty map rather than
            // null.
            defaultHeaders = Collections.unmodifiableMap(headers);
        }
    }

    public static final class StringHeader implements NamedItem {

        public final String value;

        public StringHeader(String value) {
            this.value = value;
        }

        @Override
        public final String getName() {
            return value;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof StringHeader) {
                StringHeader other = (StringHeader) o;
                // Two headers are equal when they hold the same string value.
                return value.equals(other.value);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return value.hashCode();
        }

        @Override
        public final String toString() {
            return "StringHeaderFactory{" + "value='" + value + '\'' + '}';
        }
    }
}
