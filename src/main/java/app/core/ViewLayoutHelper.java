/*
 * Concrete ViewOffsetBase that passes the content view, size and focusable flag straight to its
 * parent.
 */
package app.core;

import android.view.View;

public final class ViewLayoutHelper extends ViewOffsetBase {
    public ViewLayoutHelper(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
