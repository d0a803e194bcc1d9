/*
 * Timber tree that appends warning-and-above entries to client.log in a given directory and rolls
 * the file over once a write would take it past 2 MB. Each log call formats one line, measures its
 * bytes, rotates older files first if needed and then appends. All of this runs under one static
 * lock, so instances in one process never interleave writes or rotate in the middle of a write.
 * Factory.create picks the directory and returns null when that directory cannot be made.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 继承 {@link LogTrees.Tree}
 * <p>
 * 以文件 形式写入 客户端 日志
 */
public final class FileLogTree extends LogTrees.Tree {

    private static final String LOG_TAG  = "ClientFileLoggingTree";
    /**
     * 日志 文件名
     */
    private static final String LOG_FILE_NAME = "client.log";

    /**
     * 最大 文件 字节大小 2Mb
     * <p>
     * 超出 存储到 "client.log.1"，然后移动到 "client.log.2"， 然后 "client.log.3"
     */
    private static final long MAX_FILE_SIZE_BYTES = 2L * 1024L * 1024L;
    /**
     * 最大 移动 量
     */
    private static final int  MAX_ARCHIVE_COUNT   = 3;


    /**
     * 工厂 伴生对象
     */
    public static final Factory Companion    = new Factory();
    /**
     * 静态 锁 对象
     */
    private static final Object FILE_LOCK = new Object();
    /**
     * 日期 格式化 工具 {@link SimpleDateFormat}
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * 日志 存储 文件夹
     */
    private final File logDirectory;

    /**
     * 创建 {@link FileLogTree} 对象
     *
     * @param directory 日志 存储 文件夹
     */
    public FileLogTree(File directory) {
        this.logDirectory = directory;
    }

    @Override
    public final boolean isLoggable(int level) {
        // Android priorities run from 2 (verbose) to 7 (assert), so a threshold of 5 lets through
        // only warn, error and assert.
        return level >= 5;
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable error) {
        // The static lock also serializes DATE_FORMAT, since SimpleDateFormat keeps internal state
        // while it formats.
        synchronized (FILE_LOCK) {
            try {
                StringBuilder sb = new StringBuilder();
                // Each line is timestamp, space, level letter, slash, tag, colon-space, message,
                // for example "... W/Net: timeout". When an error is given, its stack trace
                // follows on its own lines.
                sb.append(DATE_FORMAT.format(new Date()));
                sb.append(' ');
                sb.append(Factory.levelName(Companion, priority));
                sb.append('/');
                if (tag == null) {
                    tag = "=Fruit=";
                }
                sb.append(tag);
                sb.append(": ");
                sb.append(message);
                if (error != null) {
                    sb.append('\n');
                    sb.append(Log.getStackTraceString(error));
                }
                sb.append('\n');
                String entry = sb.toString();
                Charset charset = kotlin.text.Charsets.UTF_8;
                byte[] bytes = entry.getBytes(charset);
                // Rotation runs before the file is opened, so when the limit would be crossed the
                // entry lands in a fresh client.log.
                this.rotateIfNeeded(bytes.length);
                File file = new File(this.logDirectory, "client.log");
                FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                try {
                    fileOutputStream.write(bytes);
                } catch (Throwable t) {
                    try {
                        throw t;
                    } catch (Throwable th) {
                        // On a write failure the stream is closed with the failure attached and
                        // the original error is rethrown; an IOException then reaches the outer
                        // catch.
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, t);
                        throw th;
                    }
                }
                fileOutputStream.close();
            } catch (IOException e) {
                // Write failures are only reported to logcat, so the entry is lost and the caller
                // never sees an exception.
                Log.e(LOG_TAG, "Unable to write client log", e);
            }
        }
    }


    /**
     * 符合条件 移动 文件
     *
     * @param ix 即将写入的字节数
     */
    public final void rotateIfNeeded(int ix) {
        File file = new File(this.logDirectory, LOG_FILE_NAME);
        // Example: a 2,097,100-byte file plus a 100-byte entry exceeds 2,097,152, so rotation
        // runs; landing exactly on the limit does not rotate, and a missing file counts as length
        // 0.
        if (file.length() + ((long) ix) > MAX_FILE_SIZE_BYTES) {
            // The loop walks from oldest to newest: client.log.2 to .3, then .1 to .2, then
            // client.log to .1. Each rename target is therefore free, and the previous .3 is
            // discarded.
            for (int i = MAX_ARCHIVE_COUNT; i > 0; i--) {
                File target;

                if (i == 1) {
                    //noinspection UnnecessaryLocalVariable
                    File from = file;
                    target = from;
                } else {
                    //noinspection RedundantParentheses
                    File olderArchive = new File(this.logDirectory, CompositeHelper.appendInt("client.log.", (i - 1)));
                    target = olderArchive;
                }
                //noinspection UnnecessaryLocalVariable
                File from = target;
                if (from.exists()) {
                    File destination = new File(this.logDirectory, CompositeHelper.appendInt("client.log.", i));
                    if (destination.exists()) {
                        // The existing target is deleted first because renameTo may fail when the
                        // destination exists.
                        destination.delete();
                    }
                    from.renameTo(destination);
                }
            }
        }
    }

    /**
     * 工厂
     */
    public static final class Factory {
        private Factory() {
        }

        /**
         * 格式化 日志级别
         *
         * @param factory  伴生对象
         * @param priority 日志级别
         * @return 具体信息
         */
        public static final String levelName(Factory factory, int priority) {
            switch (priority) {
                case 7:
                    return "A";
                case 6:
                    return "E";
                case 5:
                    return "W";
                case 4:
                    return "I";
                case 3:
                    return "D";
                case 2:
                    return "V";
                default:
                    return String.valueOf(priority);
            }
        }

        /**
         * * 创建 {@link FileLogTree} 对象
         *
         * @param context 上下文
         */
        public static FileLogTree create(Context context) {
            // Prefers app-specific external storage and falls back to the internal cache when
            // getExternalFilesDir returns null.
            File externalFilesDir = context.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                externalFilesDir = context.getCacheDir();
            }
            File file = new File(externalFilesDir, "Yuntongxun/log/client");
            // Callers must handle a null result when the directory neither exists nor can be
            // created.
            if (file.exists() || file.mkdirs()) {
                return new FileLogTree(file);
            }
            Log.e(LOG_TAG, "Unable to create client log directory: " + file.getAbsolutePath());
            return null;
        }
    }
}
