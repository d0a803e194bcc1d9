/*
 * String checks under a second name (all of StringUtils2's members), plus the underline binding
 * of the conference forms: a field's separate underline view turns black and 0.5dp tall while the
 * field has focus, grey and 0.25dp tall otherwise.
 */
package app.core;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public class StringUtil extends StringUtils2 {

    /** Binds the underline to the field's focus; a null field or line binds nothing. */
    public static void bindUnderline(EditText field, final View line) {
        if (field == null || line == null) {
            return;
        }
        if (field instanceof ConfEditText) {
            field.setOnFocusChangeListener(new UnderlineFocusListener((ConfEditText) field, line));
            return;
        }
        field.setOnFocusChangeListener((view, hasFocus) -> {
            ViewGroup.LayoutParams params = line.getLayoutParams();
            line.setBackgroundColor(Color.parseColor(hasFocus ? "#000000" : "#babbbd"));
            params.height = DensityUtils.dpToPx(hasFocus ? 0.5f : 0.25f);
            line.setLayoutParams(params);
        });
    }

    public static void linkViews(EditText field, View line) {
        bindUnderline(field, line);
    }

    public static void bindEditLine(EditText field, View line) {
        bindUnderline(field, line);
    }

    public static void bindBottomLine(EditText field, View line) {
        bindUnderline(field, line);
    }

    public static void bindViews(EditText field, View line) {
        bindUnderline(field, line);
    }
}
