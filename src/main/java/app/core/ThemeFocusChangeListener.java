/*
 * Focus listener of ReStartConfActivity's conference-name field: the pencil icon beside it is
 * hidden while the field is being edited (ReStartConfTouchListener hides it on touch) and shown
 * again once the field loses focus, which the Done key causes.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

public final class ThemeFocusChangeListener implements View.OnFocusChangeListener {
    final ReStartConfActivity activity;

    public ThemeFocusChangeListener(ReStartConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ReStartConfActivity.getEditInput(activity).setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }
}
