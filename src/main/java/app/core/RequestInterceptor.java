/*
 * Single-method hook that turns a Chain into a ChainResponse and may throw IOException.
 */
package app.core;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public interface RequestInterceptor {
    Response intercept(Interceptor.Chain chain) throws IOException;
}
