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

public final class HeaderInterceptor implements RequestInterceptor
{
    public final HeaderInterceptor.Builder builder;
    public final ArrayList headers;

    @Override
    public final HttpResponse intercept(Chain chain) throws IOException {
        final HttpHeaders.Builder headersBuilder = this.builder.headersBuilder;
        HttpRequest request = chain.request;
        final ArrayList skipList = this.headers;
        if (skipList.size() > 0) {
            // requests whose URL contains one of the entries pass through unchanged
            final int size = skipList.size();
            boolean matched = false;
            for (int i = 0; i < size; i++) {
                final String entry = (String)skipList.get(i);
                if (kotlin.text.StringsKt.contains(request.url.asString(), entry, false)) {
                    matched = true;
                }
            }
            if (matched) {
                return chain.proceed(request);
            }
        }
        final ArrayList namesAndValues = headersBuilder.namesAndValues;
        // namesAndValues stores names and values alternately, so half its length is the pair
        // count. A list holding one lone string counts as zero pairs and leaves the request
        // unchanged.
        if (((String[])namesAndValues.toArray(new String[namesAndValues.size()])).length / 2 > 0) {
            // the configured headers come first, the request's own headers are appended after them
            final HttpHeaders requestHeaders = request.headers;
            // Case-insensitive ordering merges names that differ only in case, such as Accept and
            // accept, into one entry and sorts them.
            final TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            final int count = requestHeaders.size();
            for (int i = 0; i < count; i++) {
                names.add(requestHeaders.name(i));
            }
            final Iterator<String> iterator = Collections.unmodifiableSet(names).iterator();
            final HttpRequest.Builder requestBuilder = request.newBuilder();
            final ArrayList builderValues = headersBuilder.namesAndValues;
            final String[] values = (String[])builderValues.toArray(new String[builderValues.size()]);
            final HttpHeaders.Builder newHeaders = new HttpHeaders.Builder();
            Collections.addAll(newHeaders.namesAndValues, values);
            // Replacing the builder's headers with a fresh copy of the configured pairs is what
            // puts those pairs ahead of the request's own headers.
            requestBuilder.headers = newHeaders;
            while (iterator.hasNext()) {
                final String name = iterator.next();
                // get yields a single value for each name, so exactly one value per name is
                // carried over.
                final String value = requestHeaders.get(name);
                if (value != null) {
                    requestBuilder.headers.add(name, value);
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
        public final HttpHeaders.Builder headersBuilder;

        public Builder() {
            this.headers = new ArrayList();
            this.headersBuilder = new HttpHeaders.Builder();
        }
    }
}
