/*
 * Touch handler shared by the meeting screens. On a conference form (create, start/reserve,
 * update, hardware create) a touch on the theme field hides the edit pencil (id edit_input) while
 * it shows and leaves the touch to the field. On the main video frame (type 1) the touch goes to
 * TelConfCustomFrameLayout.handleTouchEvent, which turns a short press on the provincial-mode
 * label into a tap.
 */
package app.core;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.ui.TelConfCustomFrameLayout;

public final class ThemeTouchListener implements View.OnTouchListener {
    private final Object target;
    private final int type;

    public ThemeTouchListener(Object target) {
        this(target, 0);
    }

    public ThemeTouchListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (type == 1 && target instanceof TelConfCustomFrameLayout) {
            return TelConfCustomFrameLayout.handleTouchEvent((TelConfCustomFrameLayout) target, event);
        }
        if (target instanceof Activity) {
            View editInput = ((Activity) target).findViewById(R.id.edit_input);
            if (editInput != null && editInput.getVisibility() == View.VISIBLE) {
                editInput.setVisibility(View.GONE);
            }
        }
        return false;
    }
}
