/*
 * Limits a conference name field to 20 characters. After each edit, any longer text is cut back to
 * its first 20 characters, an error toast is shown and the cursor moves to the end.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class TextLimitWatcher implements TextWatcher {
    final YHCUpdateConfActivity activity;

    public TextLimitWatcher(YHCUpdateConfActivity yHCUpdateConfActivity) {
        this.activity = yHCUpdateConfActivity;
    }

    @Override
    // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The length is read from the edited text but written through the activity's
        // conference-name field, so the watcher must be attached to that same field. Setting 20
        // characters fires this callback again, and it then does nothing because 20 is not over
        // the limit.
        if (editable.length() > 20) {
            ToastUtil.showError(this.activity.getString(R.string.str_up_to_twenty_characters), 0);
            YHCUpdateConfActivity.getThemeEditText(this.activity).setText(editable.subSequence(0, 20));
            YHCUpdateConfActivity.getThemeEditText(this.activity).setSelection(YHCUpdateConfActivity.getThemeEditText(this.activity).getText().toString().length());
        }
    }

    @Override
    // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
