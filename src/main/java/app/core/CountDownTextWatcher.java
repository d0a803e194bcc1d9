/*
 * Watches the burn-after-reading countdown of a gallery page: when it reaches 0 the picture is
 * burned, so the gallery closes.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public final class CountDownTextWatcher implements TextWatcher {
    final ImageGalleryFragment fragment;

    public CountDownTextWatcher(ImageGalleryFragment fragment) {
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
        if ("0".equals(s.toString()) && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.getActivity().finish();
        }
    }
}
