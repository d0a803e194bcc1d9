/*
 * Drives a password visibility end icon for a Material text field. The icon counts as checked
 * while the attached EditText shows plain text, and masking is applied by setting
 * PasswordTransformationMethod. Attaching or swapping the EditText refreshes the icon state, and
 * icon clicks go to a ClickRouter bound to this behavior.
 */
package app.core;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.R;

public final class PasswordToggleBehavior extends EndIconBehavior {

    public int iconResId;
    public final ClickRouter clickListener;
    public EditText editText;

    /**
     * The design eye icon is the default; a non-zero customIconResId replaces it.
     */
    public PasswordToggleBehavior(com.google.android.material.textfield.a endLayout, int customIconResId) {
        super(endLayout);
        this.iconResId = R.drawable.design_password_eye;
        this.clickListener = new ClickRouter(this, 11);
        if (customIconResId != 0) {
            this.iconResId = customIconResId;
        }
    }

    @Override
    public final void onAttach() {
        updateIconState();
    }

    @Override
    public final int getContentDescriptionResId() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconResId() {
        return this.iconResId;
    }

    @Override
    public final View.OnClickListener getOnIconClickListener() {
        return this.clickListener;
    }

    @Override
    public final boolean isIconActivatable() {
        return true;
    }

    @Override
    public final boolean isIconChecked() {
        EditText editText = this.editText;
        // Reads as checked when no EditText is attached yet or when its text is not masked.
        return !(editText != null && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        // The icon state is refreshed so it matches the new field's current masking.
        updateIconState();
    }

    @Override
    public final void maskIfPasswordInput() {
        EditText editText = this.editText;
        if (editText != null) {
            // Number, text, visible and web password input types
            if (editText.getInputType() == 16 ||
                    editText.getInputType() == 128 ||
                    editText.getInputType() == 144 ||
                    editText.getInputType() == 224) {
                // Masking applies only when the input type matches one of the four values above;
                // other fields keep their text visible.
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }

    @Override
    public final void hidePassword() {
        EditText editText = this.editText;
        if (editText != null) {
            // Masks the text for any input type, unlike maskIfPasswordInput.
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
