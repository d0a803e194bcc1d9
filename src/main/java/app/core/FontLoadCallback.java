/*
 * Wraps another font callback. A loaded typeface is first applied to a TextPaint through applier.g
 * with the stored context and then reported to the delegate; a failure passes straight through.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.core.yr4;

public final class FontLoadCallback extends BaseMessage {

    public final BaseMessage delegate;
    public final yr4 applier;
    public final Context context;
    public final TextPaint paint;

    public FontLoadCallback(yr4 applier, Context context,
                            TextPaint paint, BaseMessage delegate) {
        super(10);
        this.applier = applier;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontFailed(int reason) {
        // A failure leaves the paint untouched and forwards the reason unchanged.
        this.delegate.onFontFailed(reason);
    }

    // Applies the loaded typeface to the paint before passing it on.
    @Override
    public final void onFontLoaded(Typeface typeface, boolean isFallback) {
        this.applier.g(
                this.context, this.paint, typeface);
        this.delegate.onFontLoaded(typeface, isFallback);
    }
}
