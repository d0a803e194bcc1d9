/*
 * Searches a continuation's caller frames for the nearest GuardedTask. The search starts from the
 * continuation itself and stops at a BoundaryFrame or at the end of the chain. It returns null
 * when the continuation is not a CoroutineStackFrame, when the context has no FrameMarker.KEY element, or
 * when no marked frame is reached.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class CoroutineFrameUtilsKt {
    public static final GuardedTask findResumedFrame(CoroutineContinuation continuation, CoroutineContext context) {
        // Both checks come before any walking, so a context without the marker never starts a
        // search.
        if (!(continuation instanceof CoroutineStackFrame) || context.get(FrameMarker.KEY) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        GuardedTask found;
        // walks up the caller frames until a marked frame is found or a boundary frame ends the search
        while (true) {
            if (!(frame instanceof BoundaryFrame)) {
                frame = frame.getCallerFrame();
                if (frame != null) {
                    if (frame instanceof GuardedTask) {
                        found = (GuardedTask) frame;
                        break;
                    }
                    continue;
                }
            }
            found = null;
            break;
        }
        if (found != null) {
            found.markSet();
            return found;
        }
        return found;
    }
}
