/*
 * Base list view of the overflow (popup) menus: a plain ListView that the menu lists extend to
 * size themselves to their content.
 */
package com.yuntongxun.plugin.common.common.overflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class SuperListView extends ListView {

    public SuperListView(Context context) {
        super(context);
    }

    public SuperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
