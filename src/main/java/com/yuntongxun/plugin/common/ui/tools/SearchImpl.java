/*
 * What the search helper needs of the search field it puts into the action bar.
 */
package com.yuntongxun.plugin.common.ui.tools;

public interface SearchImpl {

    void setHint(CharSequence hint);

    String getSearchText();

    void setSearchText(CharSequence text);

    /** Clears the text and gives up the focus and the keyboard. */
    void stopSearch();
}
