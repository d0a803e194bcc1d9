/*
 * Wraps a HomeLiveFragment so that execute can ask it to load its next page.
 */
package app.core;

public final class ActionRunner {

    final HomeLiveFragment fragment;

    public ActionRunner(HomeLiveFragment homeLiveFragment) {
        fragment = homeLiveFragment;
    }

    public final void execute() {
        HomeLiveFragment.loadNextPage(fragment);
    }

}
