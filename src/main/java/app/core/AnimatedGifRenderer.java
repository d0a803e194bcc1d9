/*
 * Draws single GIF frames onto a Canvas. It either scales a frame down to fit or maps it through
 * frame bounds while honouring the previous frame's disposal. The constructor normalizes and sums
 * the frame durations, fixes the bounds, collects per-frame info and prepares a clearing paint.
 * Both drawing paths decode into one shared scratch bitmap under the instance lock; obtainBitmap
 * grows the bitmap as needed and erases it before each use.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.facebook.animated.gif.GifFrame;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public final class AnimatedGifRenderer implements FrameRenderer {
    public final FrameSource frameSource;
    public final AnimatedImage animationCache;
    public final AnimatedDrawableFrameInfo[] frameInfos;
    public final DecodedImageBuilder frameCache;
    public final int totalDurationMs;
    public final int[] frameDurationsMs;
    public final Rect frameBounds;
    public final boolean scaleToFit;
    /**
     * Reused across frames and replaced only when a request is wider or taller than it.
     */
    public Bitmap scratchBitmap;
    /**
     * The CLEAR transfer mode makes drawn pixels fully transparent, which is how background
     * disposal erases a region.
     */
    public final Paint clearPaint;

    public AnimatedGifRenderer(FrameSource frameSource, DecodedImageBuilder frameCache, Rect bounds, boolean scaleToFit) {
        new Rect();
        new Rect();
        this.frameSource = frameSource;
        this.frameCache = frameCache;
        // The animated image comes from frameCache.image, and frame data and info are read from
        // it.
        this.animationCache = (AnimatedImage) frameCache.image;
        this.frameDurationsMs = this.animationCache.getFrameDurations();
        int frameCount = this.frameDurationsMs.length;

        // Frames shorter than 11 ms are played at 100 ms
        for (int index = 0; index < frameCount; ++index) {
            if (this.frameDurationsMs[index] < 11) {
                this.frameDurationsMs[index] = 100;
            }
        }

        // Total duration after normalization; durations 0, 50 and 10 become 100, 50 and 100 and
        // total 250.
        int sum = 0;

        for (int duration : this.frameDurationsMs) {
            sum += duration;
        }

        this.totalDurationMs = sum;
        // Start timestamp of each frame; computed but not kept
        int[] frameTimestampsMs = new int[this.frameDurationsMs.length];
        int timestamp = 0;

        for (int index = 0; index < this.frameDurationsMs.length; ++index) {
            frameTimestampsMs[index] = timestamp;
            timestamp += this.frameDurationsMs[index];
        }

        // Frame bounds come from the optional requested bounds, capped at the image size.
        this.frameBounds = computeFrameBounds(this.animationCache, bounds);
        this.scaleToFit = scaleToFit;
        this.frameInfos = new AnimatedDrawableFrameInfo[this.animationCache.getFrameCount()];

        for (int index = 0; index < this.animationCache.getFrameCount(); ++index) {
            this.frameInfos[index] = this.animationCache.getFrameInfo(index);
        }

        this.clearPaint = new Paint();
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * Bounds of 200x100 on a 150x300 image give 150x100; with null bounds the result is the full
     * image size.
     */
    public static Rect computeFrameBounds(AnimatedImage image, Rect bounds) {
        return bounds == null ? new Rect(0, 0, image.getWidth(), image.getHeight()) : new Rect(0, 0, Math.min(bounds.width(), image.getWidth()), Math.min(bounds.height(), image.getHeight()));
    }

    public final Bitmap obtainBitmap(int width, int height) {
        synchronized (this) {
            // A bitmap that is too small in either dimension is recycled and dropped.
            if (this.scratchBitmap != null && (this.scratchBitmap.getWidth() < width || this.scratchBitmap.getHeight() < height)) {
                synchronized (this) {
                    if (this.scratchBitmap != null) {
                        this.scratchBitmap.recycle();
                        this.scratchBitmap = null;
                    }
                }
            }

            // A bitmap that is large enough is kept, so asking for 100x50 from a 200x200 bitmap
            // returns the 200x200 one.
            if (this.scratchBitmap == null) {
                this.scratchBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            // Clears to transparent so no pixels of an earlier frame stay in the reused area.
            this.scratchBitmap.eraseColor(0);
            return this.scratchBitmap;
        }
    }

    public final void drawFrameAt(Canvas canvas, int frameNumber) {
        GifFrame frame = this.animationCache.getFrame(frameNumber);

        try {
            // Frames where frame.d() or frame.c() is not positive are skipped without drawing.
            if (frame.d() > 0 && frame.c() > 0) {
                this.drawScaledFrame(canvas, frame);
                return;
            }
        } finally {
            // frame.a() runs in every case: after drawing, after a skip, or when drawing throws.
            frame.a();
        }

    }

    public final void drawScaledFrame(Canvas canvas, GifFrame frame) {
        int frameWidth;
        int frameHeight;
        int offsetX;
        int offsetY;
        // When scaling to fit, the frame only shrinks: each dimension is capped at the canvas
        // size, and the larger ratio is applied to size and offsets alike.
        if (this.scaleToFit) {
            int maxWidth = Math.min(frame.d(), canvas.getWidth());
            int maxHeight = Math.min(frame.c(), canvas.getHeight());
            // A 400x200 frame on a 200x200 canvas gives ratios 2 and 1, so scale 2 draws it at
            // 200x100 with offsets halved.
            float scale = Math.max((float) frame.d() / (float) maxWidth, (float) frame.c() / (float) maxHeight);
            frameWidth = (int) ((float) frame.d() / scale);
            frameHeight = (int) ((float) frame.c() / scale);
            offsetX = (int) ((float) frame.e() / scale);
            offsetY = (int) ((float) frame.f() / scale);
        } else {
            frameWidth = frame.d();
            frameHeight = frame.c();
            offsetX = frame.e();
            offsetY = frame.f();
        }

        // The lock keeps the fill and draw of the shared bitmap from overlapping with another draw
        // call.
        synchronized (this){

        this.scratchBitmap = this.obtainBitmap(frameWidth, frameHeight);
        frame.g(frameWidth, frameHeight, this.scratchBitmap);
        canvas.save();
        canvas.translate((float) offsetX, (float) offsetY);
        canvas.drawBitmap(this.scratchBitmap, 0.0F, 0.0F, (Paint) null);
        canvas.restore();
        }
    }

    public final void drawFrameWithDisposal(Canvas canvas, GifFrame frame, AnimatedDrawableFrameInfo frameInfo, AnimatedDrawableFrameInfo previousFrameInfo) {
        // Nothing is drawn when the frame bounds are missing or empty, which also avoids dividing
        // by zero width.
        if (this.frameBounds != null && this.frameBounds.width() > 0 && this.frameBounds.height() > 0) {
            // A single factor from the canvas width is used for both axes; a 300-wide canvas with
            // 150-wide bounds gives 2.
            float scale = (float) canvas.getWidth() / (float) this.frameBounds.width();
            // When previousFrameInfo.e is DISPOSE_TO_BACKGROUND, its scaled rectangle is cleared
            // before this frame is drawn.
            if (previousFrameInfo != null && previousFrameInfo.e == AnimatedDrawableFrameInfo.DisposalMethod.DISPOSE_TO_BACKGROUND) {
                // Rounded up, so the cleared area is never smaller than the scaled rectangle.
                int clearWidth = (int) Math.ceil((float) previousFrameInfo.c * scale);
                int clearHeight = (int) Math.ceil((float) previousFrameInfo.d * scale);
                int clearLeft = (int) Math.ceil((float) previousFrameInfo.a * scale);
                int clearTop = (int) Math.ceil((float) previousFrameInfo.b * scale);
                canvas.drawRect(new Rect(clearLeft, clearTop, clearWidth + clearLeft, clearHeight + clearTop), this.clearPaint);
            }

            int frameWidth = frame.d();
            int frameHeight = frame.c();
            // The source covers only the top-left frameWidth x frameHeight area, because the
            // scratch bitmap may be larger.
            Rect source = new Rect(0, 0, frameWidth, frameHeight);
            int left = (int) ((float) frame.e() * scale);
            int top = (int) ((float) frame.f() * scale);
            // The destination is the frame's offset and size scaled by the same factor, truncated
            // to whole pixels.
            Rect destination = new Rect(left, top, (int) ((float) frameWidth * scale) + left, (int) ((float) frameHeight * scale) + top);
            synchronized (this) {
                // The bitmap is filled and drawn inside the lock, so another call cannot refill it
                // in between.
                Bitmap bitmap = obtainBitmap(frameWidth, frameHeight);
                frame.g(frameWidth, frameHeight, bitmap);
                canvas.drawBitmap(bitmap, source, destination, null);
            }
        }
    }
}
