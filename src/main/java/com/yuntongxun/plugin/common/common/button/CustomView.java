/*
 * Base of the app's material-style widgets (progress bars, buttons): a RelativeLayout that
 * remembers its background colour in beforeBackground while enabled, shows a light grey
 * background while disabled and puts the remembered colour back when enabled again.
 */
package com.yuntongxun.plugin.common.common.button;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {
    /** Background shown while the widget is disabled. */
    protected final int disabledBackgroundColor = Color.parseColor("#E2E2E2");
    /** Background colour of the enabled widget, restored by setEnabled(true). */
    protected int beforeBackground;

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            setBackgroundColor(beforeBackground);
        } else {
            setBackgroundColor(disabledBackgroundColor);
        }
        invalidate();
    }
}
