/*
 * Run by a Timer, opens the soft keyboard for the page index field of the page index dialog.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.wbss.bottom.widget.PageIndexDialog;

import java.util.TimerTask;

/**
 * Timer 定时器
 */
public final class ShowKeyboardTask extends TimerTask {
    final PageIndexDialog dialog;

    public ShowKeyboardTask(PageIndexDialog pageIndexDialog) {
        this.dialog = pageIndexDialog;
    }

    /**
     * Flag 0 asks for the keyboard without SHOW_IMPLICIT or SHOW_FORCED; the call runs on the
     * timer's thread, not the UI thread.
     */
    @Override
    public final void run() {
        ((InputMethodManager) this.dialog.getContext().getSystemService("input_method")).showSoftInput(PageIndexDialog.getPageIndexEditText(this.dialog), 0);
    }
}
