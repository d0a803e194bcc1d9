/*
 * Collects logs between two dates into a file under the app's external files directory, then
 * queues an upload of that file on the owning reporter. execute builds the file and onComplete
 * reads the result, so execute must run first. onComplete always asks the reporter to schedule its
 * next step, whether or not an upload was queued.
 */
package app.core;

import java.io.File;
import java.util.Date;

public final class CacheFileTask extends LogReporter.Task {
    /**
     * Stays null when storage is not ready, the directory cannot be made, or collection throws a
     * NullPointerException, and onComplete then queues nothing.
     */
    public File cacheFile;
    public final boolean enabled;
    public final Date endDate;
    public final String errorMessage;
    public final int level;
    public final LogReporter owner;
    public final Date startDate;
    public final String tag;

    public CacheFileTask(LogReporter owner, int level, Date startDate, Date endDate, String error, String errorMessage, boolean doNotShowAgain) {
        this.owner = owner;
        this.level = level;
        this.startDate = startDate;
        this.endDate = endDate;
        this.tag = error;
        this.errorMessage = errorMessage;
        this.enabled = doNotShowAgain;
    }

    @Override // app.core.LogReporter.Task
    public final void execute() {
        LogReporter reporter = this.owner;
        if (Exceptions.isExternalStorageReady()) {
            try {
                File cacheDir = new File(reporter.context.getExternalFilesDir(null) + "/.logcache");
                cacheDir.mkdirs();
                if (cacheDir.isDirectory()) {
                    LogCollector collector = new LogCollector();
                    int i = this.level;
                    // A level of 0 leaves the collector's own default level in place.
                    if (i != 0) {
                        collector.level = i;
                    }
                    this.cacheFile = collector.collect(reporter.context, this.startDate, this.endDate, cacheDir);
                }
            } catch (NullPointerException ignored) {
            }
        }
    }

    @Override // app.core.LogReporter.Task
    public final void onComplete() {
        File file = this.cacheFile;
        // The exists check also skips a file deleted between collection and completion.
        if (file != null && file.exists()) {
            this.owner.tasks.add(this.owner.new UploadTask(this.tag, this.errorMessage, this.cacheFile, this.enabled));
        }
        // A zero delay lets the reporter move on straight after this task, uploaded or not.
        this.owner.scheduleNext(0L);
    }
}
