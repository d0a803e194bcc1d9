/*
 * The on/off switch of the settings rows: a switch whose thumb and track take one tint colour
 * when on (setTintColor) and stay grey when off.
 */
package com.yuntongxun.plugin.common.view.switchbtn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {

    private static final int OFF_THUMB = 0xFFF5F5F5;
    private static final int OFF_TRACK = 0xFFBDBDBD;

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The colour of the switch when on. */
    public void setTintColor(int color) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        setThumbTintList(new ColorStateList(states, new int[]{color, OFF_THUMB}));
        int track = (color & 0x00FFFFFF) | 0x80000000;
        setTrackTintList(new ColorStateList(states, new int[]{track, OFF_TRACK}));
    }
}
