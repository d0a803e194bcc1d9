/*
 * Context element whose presence (under KEY) tells CoroutineFrameUtilsKt.findResumedFrame that a
 * marked frame may be waiting up the caller chain.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class FrameMarker extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<FrameMarker> KEY = new CoroutineContext.Key<FrameMarker>() {
    };

    public FrameMarker() {
        super(KEY);
    }
}
