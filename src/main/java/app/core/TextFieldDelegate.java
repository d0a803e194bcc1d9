/*
 * Text field delegate that adds nothing to its icon-delegate parent.
 */
package app.core;

public final class TextFieldDelegate extends TextFieldIconDelegate {
    public TextFieldDelegate(com.google.android.material.textfield.a textInputLayout) {
        super(textInputLayout);
    }
}
