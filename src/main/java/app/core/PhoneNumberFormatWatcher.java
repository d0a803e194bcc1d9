/*
 * Formats phone number input as groups of 3, 4 and the remaining digits separated by spaces, and
 * keeps the caret in place. beforeTextChanged saves the old text, and onTextChanged compares
 * lengths to tell typing from deletion before it reformats. Each rewrite clears selfChange around
 * setText, so the nested onTextChanged call that setText triggers skips formatting.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class PhoneNumberFormatWatcher implements TextWatcher {
    /**
     * 1 when the latest change shortened the text, 0 otherwise.
     */
    public int deleting;
    public EditText editText;
    public String previousText;
    /**
     * Formatting runs only while this is true; it is set false around each of this class's own
     * setText calls.
     */
    public boolean selfChange;

    /** Told first on every change, before the formatting; the page that owns the field reacts. */
    public abstract void onPhoneTextChanged();

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditText editText = this.editText;
        onPhoneTextChanged();
        // Thirteen characters fit 11 digits plus two spaces; anything longer is replaced by the
        // previous text, with the caret at the end.
        if (s.length() > 13) {
            this.selfChange = false;
            editText.setText(this.previousText);
            this.selfChange = true;
            editText.setSelection(editText.getText().length());
            return;
        }
        if (this.previousText.length() > s.toString().length()) {
            this.deleting = 1;
        } else {
            this.deleting = 0;
        }
        String text = s.toString();
        String numericDial;
        int offset;
        if (this.selfChange) {
            if (this.deleting == 0) {
                // Spaces are stripped and re-inserted, e.g. "13812345678" becomes "138 1234 5678"
                // and "13812" becomes "138 12"; fewer than 3 digits stay as they are.
                numericDial = text.replace(" ", "");
                if (numericDial.length() >= 3) {
                    if (numericDial.length() == 3 || numericDial.length() < 7) {
                        numericDial = numericDial.substring(0, 3) + " " + numericDial.substring(3, numericDial.length());
                    } else {
                        numericDial = numericDial.substring(0, 3) + " " + numericDial.substring(3, 7) + " " + numericDial.substring(7, numericDial.length());
                    }
                }
                // Positions 3 and 8 are where a space gets inserted, so the caret skips both the
                // typed digit and the space, e.g. typing at 3 in "138" gives "138 1" with the
                // caret at 5.
                if (start == 3 || start == 8) {
                    offset = start + 2;
                } else if (numericDial.length() != 0) {
                    offset = start + 1;
                } else {
                    offset = start;
                }
                this.selfChange = false;
                editText.setText(numericDial);
                this.selfChange = true;
                // Clamped because the computed offset can pass the end of the reformatted text.
                if (offset < 0) {
                    offset = 0;
                }
                if (offset > editText.length()) {
                    offset = editText.length();
                }
                editText.setSelection(offset);
            } else if (editText.length() != start) {
                numericDial = text.replace(" ", "");
                if (numericDial.length() >= 3) {
                    if (numericDial.length() == 3 || numericDial.length() < 7) {
                        numericDial = numericDial.substring(0, 3) + " " + numericDial.substring(3, numericDial.length());
                    } else {
                        numericDial = numericDial.substring(0, 3) + " " + numericDial.substring(3, 7) + " " + numericDial.substring(7, numericDial.length());
                    }
                }
                this.selfChange = false;
                editText.setText(numericDial);
                this.selfChange = true;
                editText.setSelection(start == 0 ? editText.length() : start);
            } else {
                // A deletion at the end that leaves a trailing space removes the space too, e.g.
                // "138 1" minus "1" gives "138 " and then "138".
                if (text.length() > 0 && text.lastIndexOf(" ") == text.length() - 1) {
                    numericDial = text.substring(0, text.lastIndexOf(" "));
                    this.selfChange = false;
                    editText.setText(numericDial);
                    this.selfChange = true;
                    editText.setSelection(editText.getText().length());
                }
            }
        } else {
            editText.getText().toString();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        this.previousText = s.toString();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
