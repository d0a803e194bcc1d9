/*
 * Closes file output streams, logging any close failure rather than throwing it.
 */
package app.core;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 流关闭
 */
public class StreamUtils {

    public static final String TAG;

    static {
        // makes sure AppLog is initialised before the tag is set
        AppLog logger = AppLog.INSTANCE;
        TAG = StreamUtils.class.getSimpleName();
    }

    /**
     * A null stream is ignored, and the IOException is swallowed after logging, so this can run in
     * a finally block.
     */
    public static void closeQuietly(FileOutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                AppLog.logError(TAG, e, "close stream error.");
            }
        }
    }

    /** The same for any stream. */
    public static void closeQuietly(java.io.Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                AppLog.logError(TAG, e, "close stream error.");
            }
        }
    }
}
