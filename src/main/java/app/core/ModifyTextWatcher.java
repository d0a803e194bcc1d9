/*
 * Counts down the characters left on the editing page ("left/limit") as the user types, cuts the
 * text at the limit, and lets "save" be pressed only while there is text.
 */
package app.core;

import android.text.Editable;
import android.widget.EditText;

import com.yuntongxun.plugin.login.pcenter.SettingModifyActivity;

public final class ModifyTextWatcher extends SimpleTextWatcher {
    final SettingModifyActivity activity;

    public ModifyTextWatcher(SettingModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int limit = SettingModifyActivity.getLimitCount(activity);
        if (s.length() > limit) {
            s.delete(limit, s.length());
            EditText et = SettingModifyActivity.getModifyText(activity);
            et.setSelection(et.getText().length());
        }
        SettingModifyActivity.getLimit(activity).setText((limit - s.length()) + "/" + limit);
        activity.setSingleActionMenuItemEnabled(0, s.toString().trim().length() > 0);
    }
}
