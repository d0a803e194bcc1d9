/*
 * Adapts one stored target object to four unrelated callback interfaces, and each method casts
 * target to the type it needs. Copying a stream to a file needs a MemoryCache target; apply needs
 * an ItemConsumer; onError needs a ProcessingCaptureSession; setVisibility needs a View. A target
 * of the wrong type gives a ClassCastException when that method is called. Separately,
 * loadGhostView fills the static GhostView fields through reflection once per process.
 */
package app.core;

import android.util.Log;
import com.bumptech.glide.load.Options;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.ProcessingCaptureSession;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

public final class GhostViewWrapper implements GhostViewHandle, ThrowingBiFunction, ResultCallback, DataEncoder {
    public static volatile GhostViewWrapper instance;
    public static Class ghostViewClass;
    public static boolean ghostViewLoaded;
    public static Method ghostViewMethod;
    public static boolean ghostViewMethodLoaded;
    public static Method removeMethod;
    public static boolean removeMethodLoaded;
    public Object target;

    public GhostViewWrapper(Object target) {
        this.target = target;
    }

    public GhostViewWrapper() {
    }

    @Override
    public void onViewGroupChanged(View view, ViewGroup group) {

    }

    /**
     * Looks up android.view.GhostView by name at most once; ghostViewClass stays null if the class
     * is absent.
     */
    public static void loadGhostView() {
        if (!ghostViewLoaded) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }

            // The flag is set even after a failed lookup, so a missing class is logged once and
            // not retried.
            ghostViewLoaded = true;
        }

    }

    @Override
    public boolean writeStreamToFile(Object data, File file, Options options) {
        InputStream input = (InputStream) data;
        MemoryCache arrayPool = (MemoryCache) this.target;
        // Borrows a 65536-byte scratch buffer from the pool instead of allocating a new one for
        // each copy.
        byte[] buffer = arrayPool.get(65536, byte[].class);
        OutputStream output = null;
        boolean success = false;

        try {
            output = new FileOutputStream(file);

            // Copies in chunks until read returns -1; a 150000-byte stream takes chunks of 65536,
            // 65536 and 18928.
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    output.close();
                    break;
                }

                output.write(buffer, 0, read);
            }

            // Reached only if every read and write finished, so any IOException leaves success
            // false.
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            // The borrowed buffer goes back to the pool on both success and failure.
            arrayPool.put(buffer);
        }

        return success;
    }

    @Override
    public Object apply(Object first, Object second) throws Exception {
        ((ItemConsumer) this.target).accept((StreamObserver) second);
        // The second argument goes to the target consumer, and the first is passed through
        // unchanged as the result.
        return first;
    }

    @Override
    public void onError(Throwable error) {
        // Opening failed, so the error is logged and the target session is closed.
        Logger3.errorWithThrowable("ProcessingCaptureSession", "open session failed ", error);
        ((ProcessingCaptureSession) this.target).close();
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }
}
