/*
 * Caps the meeting room theme field at 20 characters and warns the user when input runs past that.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;

public final class ConfNameLengthWatcher implements TextWatcher {
    final YHCReserEntityConfActivity activity;

    public ConfNameLengthWatcher(final YHCReserEntityConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Typing or pasting past 20 shows a toast, cuts the text to its first 20 characters and
        // moves the cursor to the end; pasting 25 characters keeps characters 0 to 19. setText
        // runs this watcher again, but the new length of 20 ends that repeat.
        if (s.length() > 20) {
            ToastUtil.showError(activity.getString(R.string.str_up_to_twenty_characters), 0);
            YHCReserEntityConfActivity.getMeetingRoomTheme(activity).setText(s.subSequence(0, 20));
            YHCReserEntityConfActivity.getMeetingRoomTheme(activity).setSelection(YHCReserEntityConfActivity.getMeetingRoomTheme(activity).getText().toString().length());
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
