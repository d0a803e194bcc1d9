/*
 * Reports a failed file load. run tells the owner's registry first, then posts a FileDidFailedLoad
 * event carrying the location and the boxed canceled code, so registry listeners always hear
 * before event subscribers do.
 */
package app.core;

public final class FileLoadFailedNotifier implements Runnable {
    final CallbackRegistry.LoadCallback owner;
    final String location;
    final int canceled;

    public FileLoadFailedNotifier(CallbackRegistry.LoadCallback owner, String location, int canceled) {
        this.owner = owner;
        this.location = location;
        this.canceled = canceled;
    }

    @Override
    public final void run() {
        CallbackRegistry.notifyLoadFailed(owner.registry, location, canceled);
        FileEventCenter.getInstance().postNotification(FileEventCenter.FileDidFailedLoad, location, Integer.valueOf(canceled));
    }
}
