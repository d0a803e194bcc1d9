/*
 * Root of the moment comment box (layout comment_circle): the edit line with its emoji and send
 * buttons above the bottom panel. It is a SoftKeyboardSizeWatchLayout, so the comment dialog
 * learns the keyboard height from it and gives the emoji panel the same height.
 */
package com.yuntongxun.plugin.circle.view.keybodyview;

import android.content.Context;
import android.util.AttributeSet;

public class XhsEmoticonsKeyBoard extends SoftKeyboardSizeWatchLayout {

    public XhsEmoticonsKeyBoard(Context context) {
        super(context);
    }

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
