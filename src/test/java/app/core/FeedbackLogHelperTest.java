package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The feedback archive (FeedbackLogHelper): recent non-empty SDK logs go into sdk/, logs older than
 * three days and empty ones stay out, and archives older than a day are cleared first.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLogHelperTest {

    @Test
    public void recentSdkLogsAreZippedAndOldArchivesRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File root = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getCacheDir();
        File sdkLogs = new File(root, "Yuntongxun/log");
        sdkLogs.mkdirs();
        write(new File(sdkLogs, "today.log"), "connected");
        File old = new File(sdkLogs, "old.log");
        write(old, "last week");
        old.setLastModified(System.currentTimeMillis() - 5L * 24 * 60 * 60 * 1000);
        write(new File(sdkLogs, "empty.log"), "");
        File archives = new File(context.getCacheDir(), "feedback_logs");
        archives.mkdirs();
        File stale = new File(archives, "feedback_logs_20200101_000000_000.zip");
        write(stale, "x");
        stale.setLastModified(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000);

        File archive = FeedbackLogHelper.createFeedbackArchive(context);

        List<String> names = new ArrayList<>();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                names.add(e.getName());
            }
        }
        assertEquals(1, names.size());
        assertEquals("sdk/today.log", names.get(0));
        assertFalse(stale.exists());
        assertTrue(archive.getName().startsWith("feedback_logs_"));
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
