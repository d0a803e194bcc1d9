/*
 * Shared helpers that the shrinker merged into one class: the executors that camera and future
 * callbacks run on (getExecutor, getInstance, executor and directExecutor run a callback at once
 * on the calling thread; get posts it to the main thread), the red-packet log line, the check
 * whether a uri is a MediaStore uri, and a set of int arrays kept by identity.
 */
package app.core;

import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MainExecutor {
    private MainExecutor() {
    }

    public static TaskExecutor getExecutor() {
        return TaskExecutor.getInstance();
    }

    public static TaskExecutor getInstance() {
        return TaskExecutor.getInstance();
    }

    public static TaskExecutor executor() {
        return TaskExecutor.getInstance();
    }

    public static TaskExecutor directExecutor() {
        return TaskExecutor.getInstance();
    }

    /** Runs each task on the main thread. */
    public static Executor get() {
        return CollectionUtils2.getMainExecutor();
    }

    public static void log(String tag, String msg) {
        CollectionUtils2.log(tag, msg);
    }

    /** A content uri of the MediaStore provider (authority "media"). */
    public static boolean isMediaUri(Uri uri) {
        return MediaStoreUtil.isMediaStoreUri(uri);
    }

    public static Set<int[]> newIntArraySet() {
        return Collections.newSetFromMap(new IdentityHashMap<int[], Boolean>());
    }
}
