/*
 * Builds a zip of diagnostic logs for feedback. Client logs come from a folder under the app's
 * external files directory, or the cache directory when that is absent. SDK logs come from the
 * SDK's log folder, limited to recent files. Both go through collectLogFiles, which drops empty
 * files and repeated canonical paths. The archive goes to a feedback_logs cache subfolder, where
 * archives older than a day are deleted first.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.core.algorithm.CCPFileOperation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.collections.EmptyList;

public final class FeedbackLogHelper {
    private static final String ARCHIVE_DIR = "feedback_logs";
    /**
     * SDK log files are kept only when RecentFileFilter accepts them against the current time
     * minus this span.
     */
    private static final long SDK_LOG_UPLOAD_RETENTION_MS = TimeUnit.DAYS.toMillis(3);
    private static final String TAG = "FeedbackLogHelper";

    /**
     * Pairs a source file with its entry name inside the zip.
     */
    public static final class LogEntry {
        final File file;
        final String entryName;

        public LogEntry(File file, String entryName) {
            this.file = file;
            this.entryName = entryName;
        }
    }

    private FeedbackLogHelper() {
    }

    /**
     * Returns null when no log files are found. Throws IOException when the archive folder cannot
     * be created or writing fails, and a partly written archive is then deleted. Client logs use
     * the context from AppContextHolder; the SDK fallback and archive location use the context
     * passed in.
     */
    public static File createFeedbackArchive(Context context) throws IOException {
        ArrayList<LogEntry> mutableLogEntryList = new ArrayList<>();
        HashSet<String> seenPaths = new HashSet<>();

        Context appContext = AppContextHolder.getContext();
        List logs;
        if (appContext == null) {
            logs = EmptyList.INSTANCE;
        } else {
            File externalFilesDir = appContext.getExternalFilesDir(null);
            File logRoot = externalFilesDir == null ? appContext.getCacheDir() : externalFilesDir;
            File[] clientFiles = new File(logRoot, "Yuntongxun/log/client").listFiles(new NonEmptyFileFilter());
            if (clientFiles != null) {
                FileModifiedComparator comparator = new FileModifiedComparator<>();
                if (clientFiles.length != 0) {
                    // The listed array is copied and sorted with FileModifiedComparator before being
                    // wrapped as a list.
                    clientFiles = Arrays.copyOf(clientFiles, clientFiles.length);
                    if (clientFiles.length > 1) {
                        Arrays.sort(clientFiles, comparator);
                    }
                }
                logs = Arrays.asList(clientFiles);
            } else {
                logs = EmptyList.INSTANCE;
            }
        }
        // Client files are collected first, so a file reachable from both folders keeps its
        // client/ entry.
        collectLogFiles(mutableLogEntryList, seenPaths, logs, "client/");

        File sdkLogFolder;
        // If the SDK throws while reporting its folder, the path is rebuilt from the given context
        // using the same external-or-cache rule.
        try {
            sdkLogFolder = CCPFileOperation.getSDKLogFolder();
        } catch (RuntimeException e) {
            File filesDir = context.getExternalFilesDir(null);
            if (filesDir == null) {
                filesDir = context.getCacheDir();
            }
            sdkLogFolder = new File(filesDir, "Yuntongxun/log");
        }
        ArrayList<File> sdkLogs = new ArrayList<>();
        if (sdkLogFolder != null) {
            // For example, a current time of 1,000,000,000 ms minus 259,200,000 ms for three days
            // gives a cutoff of 740,800,000 ms.
            long retentionCutoff = System.currentTimeMillis() - SDK_LOG_UPLOAD_RETENTION_MS;
            File[] sdkFiles = sdkLogFolder.listFiles(new RecentFileFilter(retentionCutoff));
            if (sdkFiles != null) {
                for (File sdkFile : sdkFiles) {
                    sdkLogs.add(sdkFile);
                }
            }
        }
        collectLogFiles(mutableLogEntryList, seenPaths, sdkLogs, "sdk/");

        if (mutableLogEntryList.isEmpty()) {
            Logger6.logErrorTagged(TAG, "No client or SDK logs available for feedback");
            return null;
        }

        File cacheDir = new File(context.getCacheDir(), ARCHIVE_DIR);
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("Unable to create feedback archive directory");
        }

        File[] oldFiles = cacheDir.listFiles(new ArchiveFileFilter());
        if (oldFiles != null) {
            // Archives whose last modification is more than one day old are removed, and delete
            // failures are ignored.
            long cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1L);
            for (File old : oldFiles) {
                if (old.lastModified() < cutoff) {
                    old.delete();
                }
            }
        }

        // The millisecond timestamp keeps archives made within the same second apart, and
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
        String timestamp = formatter.format(new Date());
        File archive = new File(cacheDir, "feedback_logs_" + timestamp + ".zip");

        try {
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(archive));
            try {
                // Every entry is streamed through one 8 KB buffer; read returns -1 at end of file.
                byte[] buffer = new byte[8192];
                for (Iterator iterator = mutableLogEntryList.iterator(); iterator.hasNext(); ) {
                    LogEntry logEntry = (LogEntry) iterator.next();
                    zipOutputStream.putNextEntry(new ZipEntry(logEntry.entryName));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(logEntry.file));
                    try {
                        while (true) {
                            int read = bufferedInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            zipOutputStream.write(buffer, 0, read);
                        }
                        bufferedInputStream.close();
                        zipOutputStream.closeEntry();
                    } catch (Throwable throwable) {
                        // On failure the input stream is closed and any close error is attached as
                        // suppressed before rethrowing; the zip stream below is handled the same
                        // way.
                        try {
                            bufferedInputStream.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                        throw throwable;
                    }
                }
                zipOutputStream.close();
                return archive;
            } catch (Throwable throwable) {
                try {
                    zipOutputStream.close();
                } catch (Throwable throwable1) {
                    throwable.addSuppressed(throwable1);
                }
                throw throwable;
            }
        } catch (IOException e) {
            // Any IOException removes the incomplete archive before propagating.
            archive.delete();
            throw e;
        }
    }

    /**
     * Skips nulls, non-files and empty files, and set.add returning false drops a canonical path
     * already seen. getCanonicalPath may throw IOException. For example, folder client/ and file
     * a.log give the entry client/a.log.
     */
    public static void collectLogFiles(ArrayList<LogEntry> list, HashSet<String> set, List<File> files, String folder) throws IOException {
        for (File file : files) {
            if (file != null && file.isFile() && file.length() > 0L) {
                String canonicalPath = file.getCanonicalPath();
                if (set.add(canonicalPath)) {
                    list.add(new LogEntry(file, CompositeHelper.newBuilderWith(folder).append(file.getName()).toString()));
                }
            }
        }
    }
}
