/*
 * A Runnable that only calls EmojiManager.refresh() when run, and keeps the given MomentFragment.
 */
package app.core;

public final class DispatchRunnable2 implements Runnable {
    final MomentFragment this$0;
    public DispatchRunnable2(MomentFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        EmojiManager.refresh();
    }
}
