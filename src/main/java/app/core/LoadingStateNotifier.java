/*
 * A list source that tells one listener whether its empty-state view should show, after each load
 * (HousekeeperFragment3 passes a LoadingVisibilityListener to its adapter's setLoadingListener).
 */
package app.core;

public interface LoadingStateNotifier {

    void setLoadingListener(Listener listener);

    interface Listener {
        /** true when the list has nothing to show, so the empty-state view should be visible. */
        void setVisible(boolean visible);
    }
}
