/*
 * Interceptor that adds a fixed Cookie header to each request passing through the chain, then
 * passes the rebuilt request on.
 */
package app.core;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class CookieInterceptor implements Interceptor {

    public final String cookie;

    public CookieInterceptor(String cookieValue) {
        this.cookie = cookieValue;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String cookie = this.cookie;
        // A null or empty cookie leaves the request unchanged.
        if (!TextUtils.isEmpty(cookie)) {
            builder.addHeader("Cookie", cookie);
            Logger5.log("er5", "add header Cookie");
        }
        return chain.proceed(builder.build());
    }
}
