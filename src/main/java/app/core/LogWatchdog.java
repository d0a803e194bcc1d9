/*
 * Appends log text to a file on a dedicated background HandlerThread, first staging the bytes in a
 * 16384-byte memory-mapped cache file and later copying them onto the end of the log. Callers post
 * messages to handler. Message 0x3E9 carries text in obj to append, and 1002 flushes the cache and
 * forces a rotation. Posted work runs one message at a time on the worker thread, in post order.
 * Rotation gzips the log into a timestamped archive. It then deletes the oldest file in the folder
 * if the folder totals at least maxLogSize.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public final class LogWatchdog {
    public final Context context;
    public final File logDir;
    /**
     * True only when logDir is non-null and either exists or mkdirs() succeeds; when false, no
     * worker thread or handler is created and both fields stay null.
     */
    public final boolean logDirReady;
    public LogHandler handler;
    public HandlerThread workerThread;
    public static int maxLogSize;

    static {
        LogWatchdog.maxLogSize = 0x12C00000; // 300 MB cap on the whole log folder
    }

    public LogWatchdog(Context context_, File logDir_) {
        super();
        this.context = context_;
        this.logDir = logDir_;
        this.logDirReady = logDir_ == null || !logDir_.exists() && !logDir_.mkdirs() ? false : true;
        if(this.logDirReady) {
            // Priority 10 is a Linux nice value, so this thread runs below the default priority 0.
            this.workerThread = new HandlerThread("log_worker", 10);
            this.workerThread.start();
            // getLooper() waits until the started thread has prepared its looper, so handleMessage
            // always runs on the worker thread.
            this.handler = new LogHandler(this.workerThread.getLooper());
        }
    }

    /**
     * Owns the current log file and the mapped cache. The log lives under logDir, while the cache
     * is txwatchdog.tmp in the app cache directory.
     */
    public final class LogHandler extends Handler {
        public File logFile;
        public final MappedLogBuffer cache;

        public LogHandler(Looper looper) {
            super(looper);
            this.logFile = this.createLogFile();
            File cacheDir = CommonUtils.getCacheDir(LogWatchdog.this.context, null);
            String tmpPath = LogUtil.appendTwoStrings(new StringBuilder().append(cacheDir.getAbsolutePath()), File.separator, "txwatchdog.tmp");
            String logFilePath = this.logFile.getAbsolutePath();
            MappedLogBuffer buf = new MappedLogBuffer();
            buf.logFilePath = logFilePath;
            buf.tmpPath = tmpPath;
            // logFileRef names the cache file, not the log; logFilePath names the log that merges
            // append to.
            buf.logFileRef = new File(tmpPath);
            this.cache = buf;
        }

        /**
         * Always returns logDir/txwatchdog. createNewFile leaves an existing file untouched, and a
         * creation failure is only printed, so the returned File may not exist.
         */
        public File createLogFile() {
            File dir = LogWatchdog.this.logDir;
            File some;
            if(!dir.exists()) {
                dir.mkdirs();
            }

            some = new File(dir, "txwatchdog");
            try {
                some.createNewFile();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
            return some;
        }

        /**
         * Does nothing when logDir or logFile is null. Past the size check it gzips the log, then
         * always runs the folder-size check, even after a failed compression.
         */
        public void rotateLogFile(boolean force) {
            long maxSize;
            File dir = LogWatchdog.this.logDir;
            File file = this.logFile;
            if(dir != null && file != null) {
                // rotate once the log exceeds 50 MB, or when forced
                if(file.length() <= 52428800L) {
                    if(!force) {
                        return;
                    }
                }

                File source = this.logFile;
                SimpleDateFormat format = TimeFormatUtil.getFormatter("yyyyMMdd_HHmmss");
                // Archive names end in a timestamp to the second and carry no .gz suffix.
                File zipFileRef = new File(dir, "txwatchdog_" + format.format(new Date(System.currentTimeMillis())));
                // Compresses into a sibling .tmp file and renames it only after the gzip
                // stream is closed, so the archive name appears only for a finished stream.
                String compressedPath = source.getAbsolutePath() + ".tmp";
                File compressedFileRef = new File(compressedPath);
                byte[] buf = ByteArrayPool.SHARED.obtain(2048);
                try {
                    long sourceLength = source.length();
                    // The streams are closed on every path, also when the log is missing or a
                    // read or write fails.
                    try(FileOutputStream fos = new FileOutputStream(compressedFileRef);
                        GZIPOutputStream gos = new GZIPOutputStream(fos);
                        FileInputStream fis = new FileInputStream(source)) {
                        while(true) {
                            int bytesRead = fis.read(buf);
                            if(bytesRead == -1) {
                                break;
                            }
                            gos.write(buf, 0, bytesRead);
                        }
                    }

                    // Once the live log is deleted, the next 0x3E9 message finds it missing and
                    // createLogFile starts a fresh, empty txwatchdog.
                    source.delete();
                    compressedFileRef.renameTo(zipFileRef);
                    long zipLength = zipFileRef.length();
                    // The ratio is archive size over source size, e.g. 1048576 / 10485760 = 0.10.
                    // A zero-length source is divided as a double, giving Infinity or NaN rather
                    // than throwing.
                    CommonUtils.logDebug("CompressUtil", String.format(Locale.ENGLISH, "compressFileGzip:%s,%d,%s,%d,%.2f", source.getName(), sourceLength, zipFileRef.getName(), zipLength, ((double)zipLength * 1f / ((double)sourceLength))));
                }
                catch(Throwable compressError) {
                    // A failed compression leaves no partial .tmp behind.
                    compressedFileRef.delete();
                    CommonUtils.logError("CompressUtil", "compressFileGzip failed:" + source.getName() + "," + source.length() + ".", compressError);
                }
                finally {
                    ByteArrayPool.SHARED.recycle(buf);
                }

                // Trimming works on the log's parent, which is logDir, and counts every file
                // there: archives, the live log and any leftover .tmp.
                String parentPath = this.logFile.getParent();
                maxSize = ((long)LogWatchdog.maxLogSize);
                String fileUtilTag = "FileUtil";
                if(!AppUtils2.isEmptyString(parentPath)) {
                    try {
                        File dir1 = new File(parentPath);
                        File[] fileList = dir1.listFiles();
                        File oldestFile = null;
                        long folderSize = 0;
                        int fileNo = 0;
                        // One pass sums all sizes and keeps the file with the smallest
                        // lastModified; on ties the earlier-listed file wins. A null listFiles
                        // result throws here and is caught below.
                        while(fileNo < fileList.length) {
                            File f = fileList[fileNo];
                            if(oldestFile == null) {
                                oldestFile = f;
                            }
                            if(oldestFile.lastModified() > f.lastModified()) {
                                oldestFile = f;
                            }
                            fileNo += 1;
                            folderSize += f.length();
                        }

                        // At most one file is deleted per call. For example, 320 MB of files
                        // against the 300 MB cap lose only their oldest member, so the folder can
                        // stay above the cap until later rotations.
                        if(folderSize >= maxSize && oldestFile != null) {
                            if(CommonUtils.isLoggerReady()) {
                                StringBuilder message = new StringBuilder("delete file ");
                                message.append(oldestFile.getName());
                                message.append(":");
                                message.append(oldestFile.length());
                                message.append(",sumS:");
                                message.append(folderSize);
                                message.append(",maxS:");
                                message.append(maxSize);
                                CommonUtils.logDebug("FileUtil", message.toString());
                            }

                            oldestFile.delete();
                        }
                    }
                    catch(Throwable sizeCheckError) {
                        CommonUtils.logError(fileUtilTag, "checkAndMakeSureFolderSize error.", sizeCheckError);
                    }
                }
            }
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only codes 0x3E9 (1001) and 1002 are handled; any other message is ignored.
            switch(msg.what) {
                case 0x3E9: {
                    // Writes are dropped when the worker is gone or logFile is null. Only this
                    // branch recreates the file, and it needs a non-null logFile, so a null set
                    // below stays null.
                    if(LogWatchdog.this.workerThread != null) {
                        if(LogWatchdog.this.workerThread.isAlive()) {
                            if(this.logFile != null) {
                                // Recreates the log when rotation has deleted it, or when logFile
                                // points at a file with another name.
                                if(!this.logFile.exists() || !"txwatchdog".equals(this.logFile.getName())) {
                                    this.logFile = this.createLogFile();
                                }

                                try {
                                    this.writeLog(msg.obj.toString());
                                }
                                catch(IOException writeError) {
                                    // writeLog throws IOException only when GBK is unsupported, so
                                    // clearing logFile stops all later 0x3E9 writes.
                                    this.logFile = null;
                                    return;
                                }

                                this.rotateLogFile(false);
                            }
                        }
                    }

                    break;
                }
                // The cache is flushed into the log before the forced rotation, so the archive
                // includes the staged bytes.
                case 1002: {
                    if(this.cache != null) {
                        this.cache.mergeIntoTmp();
                    }

                    this.rotateLogFile(true);
                    break;
                }
            }
        }

        /**
         * Encodes the text as GBK, transforms each byte and stages the result in the 16384-byte
         * mapped cache. Entries larger than the cache bypass it and go straight to the log file.
         */
        public void writeLog(String log) throws IOException {
            if(log != null) {
                byte[] logBytes = log.getBytes("GBK");
                if(logBytes != null) {
                    // XOR-scramble every byte before it is cached
                    int i = 0;
                    for(; i < logBytes.length; ++i) {
                        logBytes[i] = (byte)(logBytes[i] ^ 52);
                    }
                }
                else {
                    logBytes = null;
                }

                MappedLogBuffer cache = this.cache;
                if(cache != null && logBytes != null) {
                    // If the cache file was removed, dropping the old mapping makes getOrMapBuffer
                    // recreate the file and remap it.
                    if(!cache.logFileRef.exists()) {
                        cache.buffer = null;
                    }
                    try {
                        MappedByteBuffer buf = cache.getOrMapBuffer();
                        if(buf != null) {
                            long length = logBytes.length;
                            // Fits case: position 16000 plus 300 bytes gives 16300, so the bytes
                            // are appended in place. Landing exactly on 16384 flushes at once.
                            if(buf.position() + length <= 0x4000) {
                                buf.put(logBytes);
                                if(buf.position() == 0x4000) {
                                    cache.mergeIntoTmp();
                                    return;
                                }
                            }
                            else if(length <= 0x4000) {
                                cache.mergeIntoTmp();
                                cache.getOrMapBuffer().put(logBytes);
                                if(buf.position() == 0x4000) {
                                    cache.mergeIntoTmp();
                                    return;
                                }
                            }
                            else {
                                cache.mergeIntoTmp();
                                cache.appendBytes(logBytes);
                            }
                        }
                    }
                    catch(BufferOverflowException overflow) {
                        System.out.println("log cache overflow, impossible");
                    }
                }
            }
        }
    }

    /**
     * buffer.position() counts the staged bytes in the 16384-byte read-write mapping of the cache
     * file; a null buffer means nothing is mapped.
     */
    public final class MappedLogBuffer {
        public MappedByteBuffer buffer;
        public File logFileRef;
        public String logFilePath;
        public String tmpPath;

        public MappedLogBuffer() {
            super();
        }

        /**
         * Maps lazily. It reuses the current mapping, or else creates the cache file and its
         * folders and maps bytes 0 to 16384. An I/O failure is printed and returns null, which
         * writeLog treats as nothing to write.
         */
        public MappedByteBuffer getOrMapBuffer() {
            if(this.buffer == null) {
                try {
                    File logFileReference = this.logFileRef;
                    if(!logFileReference.exists()) {
                        logFileReference.getParentFile().mkdirs();
                        logFileReference.createNewFile();
                    }
                    RandomAccessFile raf = new RandomAccessFile(logFileReference, "rw");
                    try {
                        // A READ_WRITE mapping past the end of the file grows the file to 16384
                        // bytes, and the mapping stays usable after the RandomAccessFile is
                        // closed.
                        this.buffer = raf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0, 16384);
                    }
                    catch(Throwable throwable) {
                        try {
                            raf.close();
                        }
                        catch(Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                        throw throwable;
                    }
                    raf.close();
                }
                catch(IOException e) {
                    e.printStackTrace();
                    this.buffer = null;
                }
            }
            return this.buffer;
        }

        /**
         * Copies the first buffer.position() bytes of the cache file onto the end of the log file,
         * then empties the cache and drops the mapping. It returns at once if the cache file is
         * missing.
         */
        public void mergeIntoTmp() {
            try {
                File tmpLogFile = new File(this.tmpPath);
                if(!tmpLogFile.exists()) {
                    return;
                }
                // nothing has been buffered since the last merge
                if(this.buffer == null) {
                    return;
                }
                File logFile = this.createFileIfMissing();
                RandomAccessFile raf1 = new RandomAccessFile(tmpLogFile, "rw");
                try {
                    RandomAccessFile raf2 = new RandomAccessFile(logFile, "rw");
                    try {
                        FileChannel readChannel = raf1.getChannel();
                        try {
                            FileChannel writeChannel = raf2.getChannel();
                            try {
                                // The bytes are read back from the cache file rather than from
                                // buffer, since both view the same file. For example, position
                                // 16384 copies all 16384 bytes.
                                long mappedSize = this.buffer.position();
                                ByteBuffer readBuffer = readChannel.map(FileChannel.MapMode.READ_ONLY, 0, mappedSize);
                                // Mapping at offset size() for mappedSize bytes extends the log by
                                // exactly that many bytes, which are then filled in order.
                                ByteBuffer writeBuffer = writeChannel.map(FileChannel.MapMode.READ_WRITE, writeChannel.size(), mappedSize);
                                int i = 0;
                                while(i < mappedSize) {
                                    writeBuffer.put(readBuffer.get(i));
                                    ++i;
                                }

                                // empty the cache file
                                Writer writer = new FileWriter(tmpLogFile);
                                writer.write("");
                                writer.flush();
                                writer.close();
                                // A null buffer makes the next write remap the emptied cache and
                                // stage again from position 0.
                                this.buffer = null;
                            }
                            catch(Throwable throwable) {
                                // Each nested level closes its own resource on failure, attaches
                                // any close error as suppressed, then rethrows so the outer levels
                                // do the same.
                                if(writeChannel != null) {
                                    try {
                                        writeChannel.close();
                                    }
                                    catch(Throwable throwable1) {
                                        throwable.addSuppressed(throwable1);
                                    }
                                }
                                throw throwable;
                            }
                            writeChannel.close();
                        }
                        catch(Throwable throwable) {
                            if(readChannel != null) {
                                try {
                                    readChannel.close();
                                }
                                catch(Throwable throwable1) {
                                    throwable.addSuppressed(throwable1);
                                }
                            }
                            throw throwable;
                        }
                        readChannel.close();
                    }
                    catch(Throwable throwable) {
                        try {
                            raf2.close();
                        }
                        catch(Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                        throw throwable;
                    }
                    raf2.close();
                }
                catch(Throwable throwable) {
                    try {
                        raf1.close();
                    }
                    catch(Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                    throw throwable;
                }
                raf1.close();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Creates the log file at logFilePath and its parents if absent. A creation failure is
         * rethrown unchecked as RuntimeException, which the IOException handlers of callers do not
         * catch.
         */
        public File createFileIfMissing() {
            File logFileRef = new File(this.logFilePath);
            if(!logFileRef.exists()) {
                logFileRef.getParentFile().mkdirs();
                try {
                    logFileRef.createNewFile();
                }
                catch(IOException e) {
                    throw new RuntimeException(e);
                }
            }
            return logFileRef;
        }

        /**
         * Writes data straight onto the end of the log through a mapping exactly data.length long.
         * An empty array returns before any file is opened or created.
         */
        public void appendBytes(byte[] data) {
            if(data.length == 0) {
                return;
            }
            File logFileRef = this.createFileIfMissing();
            try {
                RandomAccessFile raf = new RandomAccessFile(logFileRef, "rw");
                try {
                    FileChannel channel = raf.getChannel();
                    try {
                        long length = data.length;
                        MappedByteBuffer mapped = channel.map(FileChannel.MapMode.READ_WRITE, channel.size(), length);
                        int i = 0;
                        while(((long)i) < length) {
                            mapped.put(data[i]);
                            ++i;
                        }
                    }
                    catch(Throwable throwable) {
                        if(channel != null) {
                            try {
                                channel.close();
                            }
                            catch(Throwable throwable1) {
                                throwable.addSuppressed(throwable1);
                            }
                        }
                        throw throwable;
                    }
                    channel.close();
                }
                catch(Throwable throwable) {
                    try {
                        raf.close();
                    }
                    catch(Throwable throwable1) {
                        throwable.addSuppressed(throwable1);
                    }
                    throw throwable;
                }
                raf.close();
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

}
