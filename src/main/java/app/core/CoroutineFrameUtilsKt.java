/*
 * Searches a continuation's caller frames for the nearest MarkedFrame. The search starts from the
 * continuation itself and stops at a BoundaryFrame or at the end of the chain. It returns null
 * when the continuation is not a StackFrame, when the context has no FrameMarker.KEY element, or
 * when no marked frame is reached.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineFrameUtilsKt {
    public static final MarkedFrame findResumedFrame(TaskContinuation continuation, CoroutineContext context) {
        // Both checks come before any walking, so a context without the marker never starts a
        // search.
        if (!(continuation instanceof StackFrame) || context.E(FrameMarker.KEY) == null) {
            return null;
        }
        StackFrame frame = (StackFrame) continuation;
        MarkedFrame found;
        // walks up the caller frames until a marked frame is found or a boundary frame ends the search
        while (true) {
            if (!(frame instanceof BoundaryFrame)) {
                frame = frame.getCallerFrame();
                if (frame != null) {
                    if (frame instanceof MarkedFrame) {
                        found = (MarkedFrame) frame;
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
            throw null;
        }
        return found;
    }
}
