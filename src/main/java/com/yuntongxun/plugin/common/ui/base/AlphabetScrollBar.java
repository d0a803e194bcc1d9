/*
 * The letter bar beside the contact lists: "↑", "☆", A to Z and "#" from top to bottom; touching
 * a letter shows it in a bubble and tells the list to jump there.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.yuntongxun.plugin.common.R;

public class AlphabetScrollBar extends VerticalScrollBar {

    public AlphabetScrollBar(Context context) {
        super(context);
    }

    public AlphabetScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void prepareLayout() {
        mFloatBoxWidth = 79;
        mMultiple = 1.3f;
        letters = new String[]{"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    }

    @Override
    public int getFloatLayoutId() {
        return R.layout.ytx_show_head_toast;
    }
}
