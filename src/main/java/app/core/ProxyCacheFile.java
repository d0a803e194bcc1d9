/*
 * One holder class whose three Object fields play different roles depending on the constructor. As
 * a transcoder they are a bitmap pool, a bitmap transcoder and a GIF transcoder. As a period
 * parser they are a parser and PeriodType. Each method casts the fields to the types of its own
 * role.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import org.joda.time.format.PeriodParser;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import org.joda.time.MutablePeriod;
import org.joda.time.PeriodType;

public final class ProxyCacheFile implements ResourceTranscoder {
    public Object file;
    public Object source;
    public Object stream;

    public ProxyCacheFile(Object source, Object file, Object stream) {
        this.source = source;
        this.file = file;
        this.stream = stream;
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

    public MutablePeriod parsePeriod(String text) {
        PeriodParser periodParser = (PeriodParser) this.file;
        if (periodParser == null) {
            throw new UnsupportedOperationException("Parsing not supported");
        }
        // The parser returns the end position on success or the complemented failure position.
        // Example with "P1D": 3 succeeds; 2 fails at 2; ~1 fails at 1.
        MutablePeriod mutablePeriod = new MutablePeriod((PeriodType) this.stream);
        int iParseInto = periodParser.parseInto(mutablePeriod, text, 0, Locale.getDefault());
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
