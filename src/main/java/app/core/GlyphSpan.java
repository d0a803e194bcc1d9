/*
 * Sizes a replacement glyph to the text's line height. getSize reads the paint's font metrics and
 * scales the glyph's stored height to ascent-to-descent. It keeps that factor in scale and the
 * scaled advance width in scaledWidth for later use, then copies the metrics back to the caller.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public abstract class GlyphSpan extends ReplacementSpan {

    public final Paint.FontMetricsInt fontMetrics;
    public short scaledWidth;
    public float scale;
    public final GlyphRasterizer rasterizer;

    public GlyphSpan(GlyphRasterizer rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        // Stays -1 until getSize has run at least once.
        this.scaledWidth = -1;
        this.scale = 1.0f;
        CommonUtils.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override // android.text.style.ReplacementSpan
    public final int getSize(Paint paint, @SuppressLint("UnknownNullness") CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = this.fontMetrics;
        paint.getFontMetricsInt(fontMetricsInt2);
        // For example, ascent -30 and descent 8 give a line height of 38.
        float fMax = Math.abs(fontMetricsInt2.descent - fontMetricsInt2.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        OpenHashSet openHashSetB = rasterizer.getMetadata();
        int heightOffset = openHashSetB.offset(14);
        // Reads the stored height from metadata slot 14. An offset of 0 means the field is absent,
        // and 0 is used. A 38-pixel line over a stored height of 19 gives a scale of 2.0.
        this.scale = fMax / (heightOffset != 0 ? ((ByteBuffer) openHashSetB.buffer).getShort(heightOffset + openHashSetB.position) : (short) 0);
        OpenHashSet openHashSetB2 = rasterizer.getMetadata();
        int heightOffset2 = openHashSetB2.offset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) openHashSetB2.buffer).getShort(heightOffset2 + openHashSetB2.position);
        }
        OpenHashSet openHashSetB3 = rasterizer.getMetadata();
        int widthOffset = openHashSetB3.offset(12);
        // Reads the stored width from slot 12 and scales it, truncating to short. A width of 20 at
        // scale 2.0 gives 40.
        short sAdvanceWidth = (short) ((widthOffset != 0 ? ((ByteBuffer) openHashSetB3.buffer).getShort(widthOffset + openHashSetB3.position) : (short) 0) * scale);
        this.scaledWidth = sAdvanceWidth;
        // The caller may pass null when it only needs the width. When it does not, copying these
        // fields makes the line keep the paint's height.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fontMetricsInt2.ascent;
            fontMetricsInt.descent = fontMetricsInt2.descent;
            fontMetricsInt.top = fontMetricsInt2.top;
            fontMetricsInt.bottom = fontMetricsInt2.bottom;
        }
        return sAdvanceWidth;
    }
}
