/*
 * Watches the number shown above the dial pad: each change of the digits searches the contacts
 * again (by number and by the keypad letters of their names), and the button that adds the
 * number to the phone's contacts shows only while there are digits.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.yuntongxun.plugin.dial.ui.DialTabFragment;

public final class DialTextWatcher implements TextWatcher {
    final DialTabFragment fragment;

    public DialTextWatcher(DialTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (DialTabFragment.getBackButton(fragment) != null) {
            DialTabFragment.getBackButton(fragment).setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
        // An empty number was set by updateSearchKeyword itself (clearing); searching again
        // would set it again, without end.
        if (!TextUtils.isEmpty(s)) {
            fragment.updateSearchKeyword(s);
        }
    }
}
