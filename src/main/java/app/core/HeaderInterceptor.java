/*
 * Adds a configured set of headers to outgoing requests unless the request URL matches an entry in
 * a skip list. intercept checks the skip list first, then rebuilds the request's headers from the
 * configured name-value pairs followed by the request's own headers. Both lists come from the
 * Builder, and the interceptor holds the Builder's own headers list rather than a copy.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.TreeSet;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements RequestInterceptor
{
    public final HeaderInterceptor.Builder builder;
    public final ArrayList headers;

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        final Headers.Builder headersBuilder = this.builder.headersBuilder;
        Request request = chain.request();
        final ArrayList skipList = this.headers;
        if (skipList.size() > 0) {
            // requests whose URL contains one of the entries pass through unchanged
            final int size = skipList.size();
            boolean matched = false;
            for (int i = 0; i < size; i++) {
                final String entry = (String)skipList.get(i);
                if (kotlin.text.StringsKt.contains(request.url().toString(), entry, false)) {
                    matched = true;
                }
            }
            if (matched) {
                return chain.proceed(request);
            }
        }
        // The configured pairs; with none, the request goes on unchanged.
        final Headers configured = headersBuilder.build();
        if (configured.size() > 0) {
            // the configured headers come first, the request's own headers are appended after them
            final Headers requestHeaders = request.headers();
            // Case-insensitive ordering merges names that differ only in case, such as Accept and
            // accept, into one entry and sorts them.
            final TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            final int count = requestHeaders.size();
            for (int i = 0; i < count; i++) {
                names.add(requestHeaders.name(i));
            }
            final Iterator<String> iterator = Collections.unmodifiableSet(names).iterator();
            final Request.Builder requestBuilder = request.newBuilder();
            // Replacing the builder's headers with a fresh copy of the configured pairs is what
            // puts those pairs ahead of the request's own headers.
            requestBuilder.headers(configured);
            while (iterator.hasNext()) {
                final String name = iterator.next();
                // values yields every value for each name, so all values per name are carried
                // over.
                for (final String value : requestHeaders.values(name)) {
                    requestBuilder.addHeader(name, value);
                }
            }
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }

    public HeaderInterceptor(HeaderInterceptor.Builder builder) {
        super();
        this.builder = builder;
        Charset.forName("UTF-8");
        this.headers = this.builder.headers;
    }

    public static final class Builder
    {
        /**
         * URL fragments whose requests pass through untouched.
         */
        public final ArrayList headers;
        /**
         * The headers to add, stored as alternating names and values.
         */
        public final Headers.Builder headersBuilder;

        public Builder() {
            this.headers = new ArrayList();
            this.headersBuilder = new Headers.Builder();
        }
    }
}
