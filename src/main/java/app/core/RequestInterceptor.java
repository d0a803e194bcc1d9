/*
 * Single-method hook that turns a Chain into a ChainResponse and may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface RequestInterceptor {
    ChainResponse intercept(Chain chain) throws IOException;
}
