package app.core;

/**
 * Keeps a CallHelper2 as a call-type listener without adding methods.
 */
public final class ScrollWrapper implements CallTypeDialog.CallTypeListener {
    final CallHelper2 callHelper;

    public ScrollWrapper(CallHelper2 callHelper) {
        this.callHelper = callHelper;
    }
}
