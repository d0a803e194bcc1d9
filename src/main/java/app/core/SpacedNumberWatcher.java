/*
 * Regroups a phone number field into blocks of four digits as the user types. beforeTextChanged
 * empties the shared buffer, onTextChanged refills it with the whole new text and decides whether
 * a reformat is due, and afterTextChanged regroups the buffer, writes it back and places the
 * cursor. The same pass clears the prefix info under six digits, queries the prefix at six digits
 * and reports length milestones through onLengthChanged.
 */
package app.core;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class SpacedNumberWatcher implements TextWatcher {
    public boolean formatPending;
    public int currentLength;
    public EditText editText;
    public int previousLength;
    public StringBuffer buffer;
    public int cursorPosition;
    public boolean queryPending;
    public int maxLength;
    public boolean limitReached;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        currentLength = charSequence.length();
        buffer.append(charSequence.toString());
        // The !formatPending test matters because setText in afterTextChanged re-enters this
        // watcher while the flag is still true, so the nested call clears it and the text just
        // written is not reformatted again.
        if (currentLength != previousLength && currentLength > 3 && !formatPending) {
            formatPending = true;
        } else {
            formatPending = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousLength = s.length();
        // onTextChanged appends the whole new text, so without this the buffer would also still
        // hold the previous text.
        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }
        editText.setSelection(previousLength);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditText editText = this.editText;
        StringBuffer buffer = this.buffer;
        PhoneInputView phoneInputView = ((PhoneInputView.PhoneInputWatcher) this).phoneInputView;
        phoneInputView.onInputChanged();
        String replace = editable.toString().replace(" ", "");
        // Lengths are counted without spaces; reaching maxLength reports true, and going past it
        // returns before any formatting.
        if (replace.length() == maxLength) {
            onLengthChanged(true);
        } else if (replace.length() > maxLength) {
            return;
        }
        // Below six digits the limit goes back to 21 and any shown prefix info is cleared.
        if (replace.length() < 6) {
            maxLength = 21;
            phoneInputView.prefixInfoView.setVisibility(View.GONE);
            phoneInputView.prefixInfoView.setText("");
            phoneInputView.prefixInfo = "";
        }
        // Within this class queryPending is set only after a reformat, so reaching six digits
        // sends one query, e.g. prefixQueryUrl?Prefix=123456.
        if (replace.length() == 6 && queryPending) {
            queryPending = false;
            HttpRequest2 actionTask = new ImageCaptureConfig();
            ConfigManager.getInstance();
            StringBuilder url = new StringBuilder();
            try {
                url.append(ApiEndpoints.prefixQueryUrl);
                url.append("?Prefix=");
                url.append(URLEncoder.encode(replace, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            actionTask.request(url.toString());
        }
        if (!limitReached && replace.length() >= 16) {
            onLengthChanged(false);
        }
        if (formatPending) {
            cursorPosition = editText.getSelectionEnd();
            // remove all spaces; the index only advances when nothing was deleted
            int i = 0;
            while (i < buffer.length()) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                    continue;
                }
                i++;
            }
            // regroup the digits in blocks of four
            int index = 0;
            // Inserts a space wherever index+1 is a multiple of five, and each insert shifts the
            // rest right, so "123456789" becomes "1234 5678 9".
            while (index < buffer.length()) {
                if ((index + 1) % 5 == 0) {
                    buffer.insert(index, ' ');
                }
                index++;
            }
            String stringBuffer = buffer.toString();
            // A cursor within one place of the new end moves to the end: typing "12345" leaves it
            // at 5, the text "1234 5" has length 6, so it goes to 6. Any other position goes to 0.
            if (cursorPosition == stringBuffer.length() - 1 || cursorPosition == stringBuffer.length() + 1 || cursorPosition == stringBuffer.length()) {
                cursorPosition = stringBuffer.length();
            } else {
                cursorPosition = 0;
            }
            editText.setText(stringBuffer);
            queryPending = true;
            Editable text = editText.getText();
            int selection = cursorPosition;
            if (selection > text.length()) {
                selection = text.length();
            }
            Selection.setSelection(text, selection);
            formatPending = false;
        }
    }

    /**
     * Called with true when the input reaches the maximum length, and with false
     * when it has at least 16 digits while the limit flag is not set.
     */
    public abstract void onLengthChanged(boolean atLimit);
}
