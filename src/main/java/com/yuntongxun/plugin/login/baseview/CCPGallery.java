/*
 * Horizontal picture strip of the "what's new" pages: a Gallery whose pages the activity moves on
 * by sending it arrow-key presses.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class CCPGallery extends Gallery {

    public CCPGallery(Context context) {
        super(context);
    }

    public CCPGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCPGallery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
