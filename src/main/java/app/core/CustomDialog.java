/*
 * Plain dialog in a given theme whose content the caller sets (the conference topic add and edit
 * dialogs): it only carries the theme; setContentView, the window's soft-input mode, show and
 * dismiss are the framework's.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
