/*
 * Touch on the add-topic dialog's content outside its field: hides the soft keyboard of the
 * fragment's topic field. The touch is not consumed, so the dialog's buttons still get it.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class TouchListener implements View.OnTouchListener {
    final ConfIssueFragment fragment;

    public TouchListener(ConfIssueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        ConfEditText field = ConfIssueFragment.getIssueEditText(this.fragment);
        if (field != null) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
            }
        }
        return false;
    }
}
