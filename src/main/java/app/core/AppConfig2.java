/*
 * A function of one argument (invoke) as Kotlin code passes it around; it is Kotlin's Function1.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public interface AppConfig2<P, R> extends Function1<P, R> {
}
