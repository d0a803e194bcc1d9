/*
 * Tag property for a CharSequence view value. Reads and writes go through
 * ViewAccessibilityCompat.impl's getTitle and setTitle, and changes are detected with
 * TextUtils.equals.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTagProperty extends ViewAccessibilityCompat.TagProperty {
    public CharSequenceTagProperty(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }

    @Override
    public final Object getTagValue(View view) {
        return ViewAccessibilityCompat.impl.getTitle(view);
    }

    @Override
    public final void setTagValue(View view, Object obj) {
        ViewAccessibilityCompat.impl.setTitle(view, (CharSequence) obj);
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        // TextUtils.equals compares content and treats two nulls as equal, so a String and a
        // SpannableString with the same characters count as unchanged.
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
