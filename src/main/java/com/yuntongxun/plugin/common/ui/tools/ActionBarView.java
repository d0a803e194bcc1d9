/*
 * Describes a search field inside an action bar: callers register search, editor-action and
 * navigation listeners, set the hint and left drawable, and read the typed text.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.widget.TextView;

public interface ActionBarView {
    void setOnActionBarSearchListener(ActionBarView.OnActionBarSearchListener listener);

    void setOnEditorActionListener(TextView.OnEditorActionListener listener);

    void setDrawableLeft(int id);

    void setOnActionBarNavigationListener(ActionBarView.OnActionBarNavigationListener listener);

    void setHint(CharSequence charSequence);

    void setTextNil(boolean isNil);

    String getInputText();

    /**
     * Both nested listener interfaces declare no methods.
     */
    public interface OnActionBarNavigationListener {
    }


    public interface OnActionBarSearchListener {}
}
