/*
 * Reports shared references that were finalized without being closed. It logs a Fresco-tagged
 * warning with the identity hashes of the logger and the reference, the type of the held value,
 * and the stack trace if one is given.
 */
package app.core;

import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.SharedReference;

public final class FinalizeLogger implements CloseableReference.LeakHandler {
    public final AppUtils2 appUtils;

    public FinalizeLogger(AppUtils2 appUtils) {
        this.appUtils = appUtils;
    }

    @Override
    public final void reportLeak(SharedReference<Object> sharedReference, Throwable throwable) {
        String typeName;
        Object value = sharedReference.get();
        // A null held value is logged as placeholder text, so it is never dereferenced.
        if (value == null) {
            typeName = "<value is null>";
        } else {
            typeName = value.getClass().getName();
        }
        LogUtil.w("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(sharedReference)), typeName, throwable == null ? "" : Log.getStackTraceString(throwable));
    }

    @Override
    public final boolean requiresStacktrace() {
        this.appUtils.getClass();
        // Always returns false, so callers that check this see leak reporting as disabled.
        return false;
    }
}
