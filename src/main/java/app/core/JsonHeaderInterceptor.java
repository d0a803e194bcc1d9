/*
 * Adds a fixed JSON content type, the current Date and Connection: close headers to every request
 * that passes through one shared instance, then hands the rebuilt request on to the rest of the
 * chain.
 */
package app.core;

import java.io.IOException;
import java.util.Date;

public class JsonHeaderInterceptor implements Interceptor {
    private static JsonHeaderInterceptor instance;

    private JsonHeaderInterceptor() {
    }

    public static JsonHeaderInterceptor getInstance() {
        if (instance == null) {
            synchronized (JsonHeaderInterceptor.class) {
                instance = new JsonHeaderInterceptor();
            }
        }
        return instance;
    }

    @Override // app.core.Interceptor
    public final HttpResponse intercept(Chain chain) throws IOException {
        // The clock is read once here, and the Date header formats it in GMT through
        // Date.toGMTString.
        long currentTimeMillis = System.currentTimeMillis();
        HttpRequest.HttpRequestBuilder newBuilder = chain.request.newBuilder();
        newBuilder.headers.add("Content-Type", "application/json;charset=UTF-8");
        newBuilder.headers.add("Date", new Date(currentTimeMillis).toGMTString());
        newBuilder.headers.add("Connection", "close");
        return chain.proceed(newBuilder.build());
    }
}
