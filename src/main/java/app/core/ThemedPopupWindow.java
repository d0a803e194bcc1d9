/*
 * A PopupWindow that passes all four constructor arguments straight to the framework, so the style
 * attributes and style resource decide its look.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class ThemedPopupWindow extends PopupWindow {
    public ThemedPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
