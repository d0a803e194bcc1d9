/*
 * When the keyboard's Done action fires, hides the soft keyboard and clears focus from the view
 * returned by YHCReserConfActivity.getThemeField. The listener always returns false, so the
 * event is not consumed and default handling still runs.
 */
package app.core;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

@SuppressWarnings("ALL")
public final class ConfEditorActionListener implements TextView.OnEditorActionListener {
  final YHCReserConfActivity activity;

  public ConfEditorActionListener(YHCReserConfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView actionText, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      activity.hideSoftKeyboard();
      YHCReserConfActivity.getThemeField(activity).clearFocus();
    }
    return false;
  }
}
