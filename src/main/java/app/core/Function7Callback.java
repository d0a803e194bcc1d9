/*
 * Seven-parameter function callback type that adds nothing to Kotlin's Function.
 */
package app.core;

import kotlin.Function;

public interface Function7Callback<P1, P2, P3, P4, P5, P6, P7, R> extends Function<R> {
}
