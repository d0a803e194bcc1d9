/*
 * Resolves content, document and file Uris to a filesystem path and rewraps that path as a
 * FileProvider Uri under the "<package>.fileprovider" authority. queryDataPath supplies the
 * "_data" column lookup for the content and document cases. The class also appends timestamped
 * lines to a date-named log file under a storage root, and writes raw bytes to a file.
 * ensureCacheDir fills the shared static cacheDir once and saveWarningLog reuses it; once set,
 * cacheDir is never cleared, so later calls keep the first directory found.
 */
package app.core;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils3 {
    /**
     * Absolute path of the storage root chosen by ensureCacheDir. It stays null until a directory
     * is found, and it is then reused by every later log write in the process.
     */
    public static String cacheDir;

    /**
     * Returns null whenever the Uri's kind is unsupported or no path can be found. Every
     * successful branch ends with a File and the same authority, which FileProvider.getUriForFile
     * turns into a content Uri. The authority must match a provider declared for this package, and
     * the file must lie under that provider's configured paths, or getUriForFile throws
     * IllegalArgumentException.
     */
    public static Uri getFileProviderUri(Context context, Uri uri) {
        File file;
        String authority;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // External storage document ids have the form "<volume>:<relative path>". For
                // example, "primary:Download/a.jpg" gives split[0] "primary" and split[1]
                // "Download/a.jpg". Only the primary volume is mapped to a File; any other volume
                // returns null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    file = new File(Environment.getExternalStorageDirectory() + "/" + split[1]);
                    StringBuilder sb = new StringBuilder();
                    sb.append(context.getPackageName());
                    sb.append(".fileprovider");
                    authority = sb.toString();
                } else {
                    return null;
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String dataPath = queryDataPath(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(DocumentsContract.getDocumentId(uri))), null, null);
                if (dataPath == null) {
                    return null;
                }
                file = new File(dataPath);
                StringBuilder sb = new StringBuilder();
                sb.append(context.getPackageName());
                sb.append(".fileprovider");
                authority = sb.toString();
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                // The prefix before the colon picks the MediaStore table for image, video or
                // audio. The part after the colon becomes the argument of the "_id=?" selection,
                // so "image:17" queries the images table for _id 17.
                Uri tableUri = "image".equals(type) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(type) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                Uri contentUri = tableUri;
                String id = split[1];
                String dataPath = queryDataPath(context, contentUri, "_id=?", new String[]{id});
                if (dataPath == null) {
                    return null;
                }
                file = new File(dataPath);
                StringBuilder sb = new StringBuilder();
                sb.append(context.getPackageName());
                sb.append(".fileprovider");
                authority = sb.toString();
            } else {
                return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // A content Uri that is not a document Uri is queried directly for its "_data" column.
            String dataPath = queryDataPath(context, uri, null, null);
            if (dataPath == null) {
                return null;
            }
            file = new File(dataPath);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(".fileprovider");
            authority = sb.toString();
        } else if (!"file".equalsIgnoreCase(uri.getScheme())) {
            return null;
        } else {
            String path = uri.getPath();
            if (path == null) {
                return null;
            }
            file = new File(path);
            StringBuilder sb = new StringBuilder();
            sb.append(context.getPackageName());
            sb.append(".fileprovider");
            authority = sb.toString();
        }
        return FileProvider.getUriForFile(context, authority, file);
    }

    /**
     * Queries only the "_data" column with the given selection and arguments, and returns its
     * value from the first row. It returns null when the resolver gives no cursor or the cursor
     * has no rows. The finally block closes the cursor on every path, including when
     * getColumnIndexOrThrow throws because the provider has no such column.
     */
    public static String queryDataPath(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String stripPercent(String text) {
        // Each call replaces every '%' at once, so the recursive call finds none and returns; for
        // example, "50%%" becomes "50". A null argument throws NullPointerException.
        return !text.contains("%") ? text : stripPercent(text.replace("%", ""));
    }

    /**
     * Does nothing when application is null. It uses cacheDir when ensureCacheDir succeeds and the
     * data directory otherwise. It then appends one line of the form "<yyyy-MM-dd
     * HH:mm:ss.SSS>-<message>" to logs/hx_<date>.txt, where the date part comes from
     * DateFormats.DATE_FORMAT.
     */
    public static void saveWarningLog(Application application, String message) {
        File file;
        if (application != null) {
            if (ensureCacheDir(application)) {
                File cacheFolder = new File(cacheDir);
                if (!cacheFolder.exists()) {
                    cacheFolder.mkdir();
                }
                file = cacheFolder;
            } else {
                file = Environment.getDataDirectory();
            }
            if (file == null) {
                Logger5.i("FileUtil", "saveWarningLog, sdcard unavailable.");
                return;
            }
            File logDir = new File(file, "logs");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            String format = DateFormats.DATE_FORMAT.format(new Date(System.currentTimeMillis()));
            // The file name depends only on the DATE_FORMAT pattern, so all calls whose dates
            // format to the same text share one file.
            File logFile = new File(logDir, "hx_" + format + ".txt");
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Stop appending once the log file exceeds 5 MB
            if (logFile.length() > 5242880) {
                return;
            }
            // This line timestamp is formatted at write time with millisecond precision,
            // separately from the date used in the file name.
            String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(System.currentTimeMillis())) + "-" + message;
            if (file != null) {
                FileOutputStream fileOutputStream = null;
                PrintWriter printWriter = null;
                try {
                    // Passing true opens the file in append mode, so earlier lines in the same
                    // file are kept. In the finally block the writer is closed before the stream,
                    // and failures while closing are only printed.
                    fileOutputStream = new FileOutputStream(logFile, true);
                    printWriter = new PrintWriter(fileOutputStream);
                    printWriter.println(line);
                    printWriter.flush();
                    fileOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (printWriter != null) {
                            printWriter.close();
                        }
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Chooses the root only while cacheDir is null, and only when the external storage state is
     * "mounted". It tries getExternalFilesDir, then getExternalCacheDir, then the internal
     * getCacheDir, and stores the absolute path of the first non-null one. It returns true when
     * cacheDir was already set or has just been set, and false otherwise. Because a failed lookup
     * leaves cacheDir null, the lookup runs again on the next call.
     */
    public static boolean ensureCacheDir(Context context) {
        if (cacheDir == null) {
            if ("mounted".equals(Environment.getExternalStorageState())) {
                File externalFilesDir = context.getExternalFilesDir(null);
                if (externalFilesDir == null && (externalFilesDir = context.getExternalCacheDir()) == null) {
                    externalFilesDir = context.getCacheDir();
                }
                if (externalFilesDir != null) {
                    cacheDir = externalFilesDir.getAbsolutePath();
                    Logger5.f("FileUtil", "root dir is " + cacheDir);
                }
            }
            if (TextUtils.isEmpty(cacheDir) || cacheDir == null) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Overwrites the file with the whole array rather than appending. Exceptions from opening or
     * writing are printed and swallowed. Only an IOException from close reaches the outer catch,
     * where sneakyThrow passes it to the caller unchecked.
     */
    public static void writeBytes(File file, byte[] data) {
        try {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(data);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e2) {
            throw sneakyThrow(e2);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged. The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }

    /** A file name made safe for local storage: '%' signs dropped. */
    public static String normalizeFileName(String name) {
        return stripPercent(name);
    }
}
