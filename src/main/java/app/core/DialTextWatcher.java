/*
 * Watches the number shown above the dial pad: the button that adds the number to the phone's
 * contacts shows only while there are digits. The search itself follows the pad's own input
 * (InputPadView's watcher); updateSearchKeyword writes the number here.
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
    }
}
