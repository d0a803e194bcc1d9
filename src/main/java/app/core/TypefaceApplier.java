/*
 * Defers a typeface change. The constructor captures a TextView, a Typeface and a style flag, and
 * run() applies them later, so the change can be queued as a Runnable.
 */
package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

public final class TypefaceApplier implements Runnable {

    public final TextView textView;
    public final Typeface typeface;

    public final int style;

    public TypefaceApplier(
            TextView mainView,
            Typeface font,
            int flag
    ) {
        this.textView = mainView;
        this.typeface = font;
        this.style = flag;
    }

    @Override
    public void run() {
        Typeface selectedTypeface = this.typeface;
        int selectedStyle = this.style;
        textView.setTypeface(selectedTypeface, selectedStyle);
    }
}
