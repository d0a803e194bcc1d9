/*
 * Implements PresenterLifecycle with empty start, stop and destroy callbacks, so any call on it
 * has no effect.
 */
package app.core;

public final class NoOpLifecycleObserver implements PresenterLifecycle {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
