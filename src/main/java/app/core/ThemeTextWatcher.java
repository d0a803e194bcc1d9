/*
 * Length limit of a conference theme field: text beyond 20 characters is cut back to 20 and a
 * toast says so.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.R;

public final class ThemeTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 20;

    private final Context context;

    public ThemeTextWatcher(Context context) {
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX_LENGTH) {
            ToastUtil.showError(context.getString(R.string.str_up_to_twenty_characters), 0);
            s.delete(MAX_LENGTH, s.length());
        }
    }
}
