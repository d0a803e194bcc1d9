/*
 * Watches the gallery fragment's countdown text, and when it reads exactly "1", posts a task on
 * the countdown view that finishes the activity.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class CountdownTextWatcher implements TextWatcher {
    final ImageGalleryFragment fragment;

    public CountdownTextWatcher(ImageGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        boolean is = TextUtils.isEmpty(s);
        // Only the exact text "1" triggers this; "10" or " 1" do not, and empty text is skipped
        // first. Posting defers the finish until after the current text change completes.
        if (!is && "1".equals(s.toString())) {
            ImageGalleryFragment.getCountDown(this.fragment).post(new CountdownFinishTask(this));
        }

    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
