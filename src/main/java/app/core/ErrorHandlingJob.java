/*
 * A coroutine job over a given context whose override t passes each throwable to ci0.a together
 * with f and always returns true.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

import app.core.ci0;
import app.core.x1;

public class ErrorHandlingJob extends x1<KotlinUnit> {
    @Override
    public final boolean t(Throwable th) {
        ci0.a(f, th);
        return true;
    }

    public ErrorHandlingJob(CoroutineContext coroutineContext, boolean z) {
        super(coroutineContext, z);
    }
}
