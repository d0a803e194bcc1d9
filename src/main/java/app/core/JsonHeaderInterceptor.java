/*
 * Adds a fixed JSON content type, the current Date and Connection: close headers to every request
 * that passes through one shared instance, then hands the rebuilt request on to the rest of the
 * chain.
 */
package app.core;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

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

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // The clock is read once here, and the Date header formats it in GMT through
        // Date.toGMTString.
        long currentTimeMillis = System.currentTimeMillis();
        Request.Builder newBuilder = chain.request().newBuilder();
        newBuilder.addHeader("Content-Type", "application/json;charset=UTF-8");
        newBuilder.addHeader("Date", new Date(currentTimeMillis).toGMTString());
        newBuilder.addHeader("Connection", "close");
        return chain.proceed(newBuilder.build());
    }
}
