/*
 * Decodes an animated GIF from an InputStream. The whole stream is read into a byte array, and a
 * GifDataBuffer and a GifFrameBuffer are borrowed from pools. The header is then parsed, the first
 * frame is rendered, and the result is wrapped in an AnimatedGifDrawable inside a
 * GifDrawableHolder. Both pools are static, so every decoder instance shares them, and every
 * borrowed buffer goes back in a finally block.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class GifFrameDecoder implements ResourceDecoder2<InputStream, AnimatedGifDrawable> {
    public final GifBitmapProvider bitmapProvider;
    public final GifDataPool dataPool;
    public final GifFramePool framePool;
    public final BitmapRecycler bitmapPool;
    public final Context context;

    public static final GifFramePool defaultFramePool = new GifFramePool();
    public static final GifDataPool defaultDataPool = new GifDataPool();

    public GifFrameDecoder(Context context, BitmapRecycler bitmapPool) {
        this.context = context;
        this.bitmapPool = bitmapPool;
        this.framePool = defaultFramePool;
        this.bitmapProvider = new GifBitmapProvider(bitmapPool);
        this.dataPool = defaultDataPool;
    }

    public final GifDrawableHolder decodeFrame(byte[] data, int targetWidth, int targetHeight, GifDataBuffer dataBuffer, GifFrameBuffer frameBuffer) {
        GifHeaderInfo gifHeader = dataBuffer.parseHeader();
        // No frames or a non-zero status returns null, so the caller receives no resource.
        if (gifHeader.frameCount <= 0 || gifHeader.status != 0) {
            return null;
        }
        // The frame buffer gets the parsed header and the same bytes, and is advanced once before
        // the first bitmap is taken; a null bitmap also yields null.
        frameBuffer.setData(gifHeader, data);
        frameBuffer.advance();
        Bitmap bitmap = frameBuffer.getNextFrame();
        if (bitmap == null) {
            return null;
        }
        IdentityTransformation transformation = IdentityTransformation.INSTANCE;
        Context context = this.context;
        GifBitmapProvider gifBitmapProvider = this.bitmapProvider;
        // The state keeps the header object and the byte array itself, so release() clearing the
        // pooled buffers' references afterwards does not take them from the drawable.
        AnimatedGifDrawable.State state = new AnimatedGifDrawable.State(gifHeader, data, context, transformation, targetWidth, targetHeight, gifBitmapProvider, this.bitmapPool, bitmap);
        AnimatedGifDrawable gifDrawable = new AnimatedGifDrawable(state);
        return new GifDrawableHolder(gifDrawable);
    }

    @Override
    public final String getId() {
        return "";
    }

    @Override
    public final RecyclableResource decode(int targetWidth, int targetHeight, Object inputStreamObj) {
        InputStream inputStream = (InputStream) inputStreamObj;
        // Reads in 16384-byte chunks; a 40000-byte stream might arrive as 16384, 16384 and 7232
        // bytes before read() returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            // After an IOException, the bytes gathered so far are still decoded.
            Log.w("GifResourceDecoder", "Error reading data from stream", e);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        GifDataPool gifDataPool = this.dataPool;
        GifDataBuffer obtain;
        // Polling under the pool's lock matches the synchronized release(), so borrowing and
        // returning never overlap; an empty pool makes a new buffer.
        synchronized (gifDataPool) {
            obtain = (GifDataBuffer) gifDataPool.pool.poll();
            if (obtain == null) {
                obtain = new GifDataBuffer();
            }
            obtain.setData(byteArray);
        }
        GifFramePool gifFramePool = this.framePool;
        GifBitmapProvider gifBitmapProvider = this.bitmapProvider;
        GifFrameBuffer obtain2;
        synchronized (gifFramePool) {
            obtain2 = (GifFrameBuffer) gifFramePool.pool.poll();
            if (obtain2 == null) {
                // New frame buffers always get this decoder's GifBitmapProvider, which
                // GifFramePool.release() relies on when it casts bitmapProvider.
                obtain2 = new GifFrameBuffer(gifBitmapProvider);
            }
        }
        try {
            return decodeFrame(byteArray, targetWidth, targetHeight, obtain, obtain2);
        } finally {
            this.dataPool.release(obtain);
            this.framePool.release(obtain2);
        }
    }

    /**
     * Unbounded pool of data buffers; release() drops the byte array and header references before
     * offering the buffer back, so pooled buffers do not keep old GIF data reachable.
     */
    public static final class GifDataPool {
        public final ArrayDeque pool;

        public GifDataPool() {
            // Reading this field loads DecoderUtil.
            char[] charTable = DecoderUtil.CHAR_TABLE;
            pool = new ArrayDeque<>(0);
        }

        public final synchronized void release(GifDataBuffer dataBuffer) {
            dataBuffer.buffer = null;
            dataBuffer.header = null;
            this.pool.offer(dataBuffer);
        }
    }

    public static final class GifFramePool {
        public final ArrayDeque pool;

        public GifFramePool() {
            // Reading this field loads DecoderUtil.
            char[] charTable = DecoderUtil.CHAR_TABLE;
            pool = new ArrayDeque<>(0);
        }

        /**
         * Clears per-decode state; the previous frame bitmap goes back to the provider's
         * BitmapRecycler and is recycled only when put() refuses it.
         */
        public final synchronized void release(GifFrameBuffer frameBuffer) {
            frameBuffer.frameHeader = null;
            frameBuffer.mainPixels = null;
            frameBuffer.mainScratch = null;
            Bitmap bitmap = frameBuffer.previousImage;
            if (bitmap != null && !((GifBitmapProvider) frameBuffer.bitmapProvider).pool.put(bitmap)) {
                bitmap.recycle();
            }
            frameBuffer.previousImage = null;
            frameBuffer.rawData = null;
            this.pool.offer(frameBuffer);
        }
    }
}
