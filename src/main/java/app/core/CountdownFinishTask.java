/*
 * Runs from the countdown view's queue and finishes the fragment's activity, skipping it when the
 * fragment is no longer attached.
 */
package app.core;

public final class CountdownFinishTask implements Runnable {
    final CountdownTextWatcher watcher;

    public CountdownFinishTask(CountdownTextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        Logger6.logVerboseTagged("ImageGalleryFragment", "count_down.post finish Activity");
        if (this.watcher.fragment.getActivity() != null) {
            this.watcher.fragment.getActivity().finish();
        }
    }
}
