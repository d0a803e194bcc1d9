/*
 * One holder class whose three Object fields play different roles depending on the constructor. As
 * a proxy cache file they are the cache source, the File and its RandomAccessFile. As a transcoder
 * they are a bitmap pool, a bitmap transcoder and a GIF transcoder. As a supplier they are a
 * Context, cache and key. As a period parser they are a parser and PeriodType. Each method casts
 * the fields to the types of its own role.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import org.joda.time.format.PeriodParser;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public final class ProxyCacheFile implements ResourceTranscoder, Supplier3 {
    public Object file;
    public Object source;
    public Object stream;

    public ProxyCacheFile(Object source, Object file, Object stream) {
        this.source = source;
        this.file = file;
        this.stream = stream;
    }

    /**
     * Every write goes to the current end of the file, so data is only ever appended. A completed
     * file refuses appends, and an I/O failure becomes a ProxyCacheException giving the length and
     * buffer size.
     */
    public synchronized void appendBytes(int length, byte[] buffer) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + ((File) this.file) + " is completed!");
            }
            ((RandomAccessFile) this.stream).seek(getFileLength());
            ((RandomAccessFile) this.stream).write(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException(String.format("Error writing %d bytes to %s from buffer with size %d", Integer.valueOf(length), (RandomAccessFile) this.stream, Integer.valueOf(buffer.length)), e);
        }
    }

    public synchronized void closeFile() throws ProxyCacheException {
        try {
            ((RandomAccessFile) this.stream).close();
            BaseDiskUsage diskUsage = (ProxyCacheSource) this.source;
            File cacheFile = (File) this.file;
            // After closing, a cache task for the file is submitted to the source's executor.
            diskUsage.executor.submit(diskUsage.new CacheTask(cacheFile));
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + ((File) this.file), e);
        }
    }

    /**
     * Completing is a no-op for a file without the ".download" suffix. Otherwise the file is
     * closed, renamed without the suffix, reopened read-only and submitted to the executor.
     */
    public synchronized void completeFile() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        closeFile();
        // strip the ".download" suffix
        String substring = ((File) this.file).getName().substring(0, ((File) this.file).getName().length() - 9);
        File completedFile = new File(((File) this.file).getParentFile(), substring);
        if (((File) this.file).renameTo(completedFile)) {
            this.file = completedFile;
            try {
                this.stream = new RandomAccessFile((File) this.file, "r");
                BaseDiskUsage diskUsage = (ProxyCacheSource) this.source;
                File cacheFile = (File) this.file;
                diskUsage.executor.submit(diskUsage.new CacheTask(cacheFile));
            } catch (IOException e) {
                throw new ProxyCacheException("Error opening " + ((File) this.file) + " as disc cache", e);
            }
        } else {
            throw new ProxyCacheException("Error renaming file " + ((File) this.file) + " to " + completedFile + " for completion!");
        }
    }

    @Override // app.core.ResourceTranscoder
    public Resource transcode(Resource resource, Options loadOptions) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapJpegEncoder) this.file).transcode(BitmapResource.wrap(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.source), loadOptions);
        }
        if (drawable instanceof GifDrawable) {
            return ((CommonUtils) this.stream).transcode(resource, loadOptions);
        }
        return null;
    }

    public synchronized long getFileLength() throws ProxyCacheException {
        long j;
        try {
            j = ((RandomAccessFile) this.stream).length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + ((File) this.file), e);
        }
        return (int) j;
    }

    @Override // app.core.Supplier3
    public ImageBundle get() {
        return new ImageBundle((Context) this.source, (ImageCache) this.stream, (ImageKey) this.file);
    }

    /**
     * Completion is decided only by the file name: any name not ending in ".download" counts as
     * completed.
     */
    public synchronized boolean isCompleted() {
        return !((File) this.file).getName().endsWith(".download");
    }

    public MutablePeriod parsePeriod(String text) {
        PeriodParser periodParser = (PeriodParser) this.file;
        if (periodParser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        // The parser returns the end position on success or the complemented failure position.
        // Example with "P1D": 3 succeeds; 2 fails at 2; ~1 fails at 1.
        MutablePeriod mutablePeriod = new MutablePeriod((PeriodType) this.stream);
        int iParseInto = periodParser.parseInto(mutablePeriod, text, 0);
        if (iParseInto < 0) {
            iParseInto = ~iParseInto;
        } else if (iParseInto >= text.length()) {
            return mutablePeriod;
        }
        throw new IllegalArgumentException(ParseErrorFormatter.format(iParseInto, text));
    }

    public ProxyCacheFile() {
    }

    /**
     * Builds the period-parsing role: file holds the parser and stream starts as null, so the
     * MutablePeriod is built with a null PeriodType.
     */
    public ProxyCacheFile(DurationPrinter durationFormatterFactory, PeriodParser periodParser) {
        this.source = durationFormatterFactory;
        this.file = periodParser;
        this.stream = null;
    }
}
