/*
 * Reports shared references that were finalized without being closed. It logs a Fresco-tagged
 * warning with the identity hashes of the logger and the reference, the type of the held value,
 * and the stack trace if one is given.
 */
package app.core;

import android.util.Log;

import com.facebook.common.references.SharedReference;

public final class FinalizeLogger implements ResourceReference.LeakReporter {
    public final AppUtils2 appUtils;

    public FinalizeLogger(AppUtils2 appUtils) {
        this.appUtils = appUtils;
    }

    @Override
    public final void onFinalized(SharedReference<Object> sharedReference, Throwable throwable) {
        String typeName;
        Object value = sharedReference.a();
        // A null held value is logged as placeholder text, so it is never dereferenced.
        if (value == null) {
            typeName = "<value is null>";
        } else {
            typeName = value.getClass().getName();
        }
        LogUtil.logWarnFormatTag("Fresco", "Finalized without closing: %x %x (type = %s).\nStack:\n%s", Integer.valueOf(System.identityHashCode(this)), Integer.valueOf(System.identityHashCode(sharedReference)), typeName, throwable == null ? "" : Log.getStackTraceString(throwable));
    }

    @Override
    public final boolean isEnabled() {
        this.appUtils.getClass();
        // Always returns false, so callers that check this see leak reporting as disabled.
        return false;
    }
}
