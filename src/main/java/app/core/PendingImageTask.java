/*
 * Finishes a pending image load for one location: any stored result for it is delivered and
 * dropped, then the receivers waiting on that location move into the key-indexed entry map. A
 * fresh PendingEntry copies the waiting entry's key, URL, flags, filter and animated file, points
 * at finalFile, and gets a new CacheTask. That task goes to the thumb queue or the image queue,
 * chosen by the thumb flag.
 */
package app.core;

import java.io.File;

public final class PendingImageTask implements Runnable {
    final CallbackRegistry registry;
    final String location;
    final int type;
    final File finalFile;

    public PendingImageTask(int anInt, File file, String string, CallbackRegistry imageLoader) {
        this.registry = imageLoader;
        this.location = string;
        this.type = anInt;
        this.finalFile = file;
    }

    @Override
    public final void run() {
        CallbackRegistry.PendingInfo pendingInfo = (CallbackRegistry.PendingInfo) CallbackRegistry.getPendingInfos(this.registry).get(this.location);
        if (pendingInfo != null) {
            CallbackRegistry.deliverResult(this.registry, this.type, this.finalFile, CallbackRegistry.PendingInfo.getBitmap(pendingInfo), CallbackRegistry.PendingInfo.getExtra(pendingInfo));
            CallbackRegistry.getPendingInfos(this.registry).remove(this.location);
        }
        CallbackRegistry.PendingEntry pendingEntry = (CallbackRegistry.PendingEntry) CallbackRegistry.getPendingEntries(this.registry).get(this.location);
        if (pendingEntry != null) {
            CallbackRegistry.getPendingEntries(this.registry).remove(this.location);
            // Stays null unless this run creates the entry, so receivers joining an entry that
            // already exists under the key start no second task.
            CallbackRegistry.CacheTask cacheTask = null;
            for (int i = 0; i < pendingEntry.imageReceiverArray.size(); i++) {
                ImageReceiver receiver = pendingEntry.imageReceiverArray.get(i);
                CallbackRegistry.PendingEntry entry = (CallbackRegistry.PendingEntry) CallbackRegistry.getEntriesByKey(this.registry).get(pendingEntry.key);
                // Only the first receiver can find no entry, because the one created here is put
                // in the map and later receivers in the loop reuse it.
                if (entry == null) {
                    entry = this.registry.new PendingEntry();
                    entry.finalFilePath = this.finalFile;
                    entry.key = pendingEntry.key;
                    entry.httpUrl = pendingEntry.httpUrl;
                    entry.thumb = pendingEntry.thumb;
                    entry.ext = pendingEntry.ext;
                    cacheTask = this.registry.new CacheTask(entry);
                    entry.cacheTask = cacheTask;
                    entry.filter = pendingEntry.filter;
                    entry.animatedFile = pendingEntry.animatedFile;
                    CallbackRegistry.getEntriesByKey(this.registry).put(entry.key, entry);
                }
                entry.addReceiver(receiver);
            }
            // Also null when imageReceiverArray is empty, and then nothing is queued.
            if (cacheTask != null) {
                if (pendingEntry.thumb) {
                    CallbackRegistry.getThumbQueue(this.registry).submit(cacheTask);
                } else {
                    CallbackRegistry.getImageQueue(this.registry).submit(cacheTask);
                }
            }
        }
    }
}
