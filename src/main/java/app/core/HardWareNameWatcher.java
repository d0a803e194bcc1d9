/*
 * Limits the hardware name input to 20 characters. Text of 20 characters or fewer passes
 * unchanged. Longer text shows an error toast, is cut to its first 20 characters, and has the
 * cursor placed at its end.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;

public final class HardWareNameWatcher implements TextWatcher {

    public HardWareNameWatcher(final YHCCreateHardWareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() <= 20) {
            return;
        }
        ToastUtil.showError(this.activity.getString(R.string.str_up_to_twenty_characters), 0);
        TextView textView;
        ConferenceMeetingBinding binding = YHCCreateHardWareActivity.getBinding(this.activity);
        if (binding != null && (textView = binding.themeTv) != null) {
            // Setting the cut text fires this watcher again. That second pass sees exactly 20
            // characters and returns early, so the change does not repeat. For example, pasting 25
            // characters leaves the first 20 with the cursor at 20.
            textView.setText(s.subSequence(0, 20));
        }
        EditText editText;
        ConferenceMeetingBinding binding2 = YHCCreateHardWareActivity.getBinding(this.activity);
        if (binding2 != null && (editText = binding2.themeTv) != null) {
            ConferenceMeetingBinding con = YHCCreateHardWareActivity.getBinding(this.activity);
            Editable text;
            if (con != null) {
                AppCompatEditText text2 = con.themeTv;
                if (text2 != null) {
                    text = text2.getText();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            // The cursor is placed at the end of the field's current text after the cut.
            editText.setSelection(String.valueOf(text).length());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


    final YHCCreateHardWareActivity activity;
}
