/*
 * Text watcher that caps the conference theme input at 20 characters. When an edit makes the text
 * longer, afterTextChanged shows an error toast, cuts the text back to its first 20 characters and
 * moves the cursor to the end. The other two callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class MaxLengthTextWatcher implements TextWatcher {
    final ReStartConfActivity activity;

    public MaxLengthTextWatcher(ReStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The limit is checked only after the edit, so pasting 25 characters shows the toast and
        // leaves the first 20.
        if (editable.length() > 20) {
            ToastUtil.showError(this.activity.getString(R.string.str_up_to_twenty_characters), 0);
            // The cut text is exactly 20 characters long, so if setText calls this watcher again,
            // the length check fails and the watcher does not loop.
            ReStartConfActivity.getThemeTv(this.activity).setText(editable.subSequence(0, 20));
            // setText resets the cursor, so the selection is put back at the end of the shortened
            // text.
            ReStartConfActivity.getThemeTv(this.activity).setSelection(ReStartConfActivity.getThemeTv(this.activity).getText().toString().length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
