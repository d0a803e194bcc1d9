/*
 * Marks a stack frame past which CoroutineFrameUtilsKt.findResumedFrame does not search.
 */
package app.core;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface BoundaryFrame extends CoroutineStackFrame {
}
