/*
 * The app's popup window: a PopupWindow made from a content view, its size and whether it takes
 * the focus (the letter bubble of the alphabet bars, the intro of the video player).
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public class ViewOffsetBase extends PopupWindow {

    public ViewOffsetBase(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
