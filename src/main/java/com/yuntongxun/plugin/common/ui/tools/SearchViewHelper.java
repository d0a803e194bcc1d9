/*
 * Puts a search entry into an activity's action bar: a search item whose action view is an
 * ActionBarSearchView. Expanding it, typing, the search key, clearing and collapsing are handed to
 * mOnSearchViewListener. The activity calls it from onCreateOptionsMenu (createMenu and its other
 * names), onPrepareOptionsMenu (prepareMenu ...), onKeyDown (handleKeyDown: back closes an open
 * search) and onPause.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;

public class SearchViewHelper {

    /** Told of the search's steps. */
    public interface OnSearchViewListener {
        void startExpandSearchView();

        void startCollapseView();

        boolean startSearch(String keywords);

        void onSearchTextChange(String keywords);

        void onSearchClear();
    }

    /** The same steps, under the name the official account screens use. */
    public interface OnSearchListener extends OnSearchViewListener {
    }

    public OnSearchViewListener mOnSearchViewListener;
    public SearchImpl mSearchImpl;
    private final boolean mShowIcon;
    private boolean mCollapse = true;
    /** Whether the search field is open. */
    public boolean searchViewExpand;
    private MenuItem mSearchItem;
    private CharSequence mHint;

    public SearchViewHelper() {
        this(true);
    }

    /** showIcon: the search item shows as an icon that expands (true), or stays expanded (false). */
    public SearchViewHelper(boolean showIcon) {
        mShowIcon = showIcon;
    }

    public void init() {
        searchViewExpand = false;
        mSearchItem = null;
    }

    /** Whether the search collapses back to its icon when it ends. */
    public void setCollapse(boolean collapse) {
        mCollapse = collapse;
    }

    public boolean isExpanded() {
        return searchViewExpand;
    }

    public void setHint(CharSequence hint) {
        mHint = hint;
        if (mSearchImpl != null) {
            mSearchImpl.setHint(hint);
        }
    }

    public void createMenu(Activity activity, Menu menu) {
        if (menu.findItem(R.id.ytx_action_bar_search) != null) {
            menu.removeItem(R.id.ytx_action_bar_search);
        }
        ActionBarSearchView view = new ActionBarSearchView(activity);
        if (mHint != null) {
            view.setHint(mHint);
        }
        view.setCallback(new ActionBarSearchView.Callback() {
            @Override
            public void onTextChanged(String text) {
                if (mOnSearchViewListener != null) {
                    mOnSearchViewListener.onSearchTextChange(text);
                }
            }

            @Override
            public boolean onSearch(String text) {
                return mOnSearchViewListener != null && mOnSearchViewListener.startSearch(text);
            }

            @Override
            public void onClear() {
                if (mOnSearchViewListener != null) {
                    mOnSearchViewListener.onSearchClear();
                }
            }
        });
        mSearchImpl = view;
        mSearchItem = menu.add(Menu.NONE, R.id.ytx_action_bar_search, 0, R.string.app_search);
        mSearchItem.setIcon(R.mipmap.ytx_theme_icon_search_24);
        mSearchItem.setActionView(view);
        mSearchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS
                | (mShowIcon ? MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW : 0));
        mSearchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                searchViewExpand = true;
                view.startSearch();
                if (mOnSearchViewListener != null) {
                    mOnSearchViewListener.startExpandSearchView();
                }
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                searchViewExpand = false;
                view.stopSearch();
                if (mOnSearchViewListener != null) {
                    mOnSearchViewListener.startCollapseView();
                }
                return true;
            }
        });
        if (!mShowIcon) {
            searchViewExpand = true;
        }
    }

    public void createOptionsMenu(Activity activity, Menu menu) {
        createMenu(activity, menu);
    }

    public void onCreateOptionsMenu(Activity activity, Menu menu) {
        createMenu(activity, menu);
    }

    public void inflateMenu(Activity activity, Menu menu) {
        createMenu(activity, menu);
    }

    public void attachToMenu(Activity activity, Menu menu) {
        createMenu(activity, menu);
    }

    /** Keeps the search item in the menu and open when it was open. */
    public void prepareMenu(Activity activity, Menu menu) {
        MenuItem item = menu.findItem(R.id.ytx_action_bar_search);
        if (item == null) {
            return;
        }
        item.setVisible(true);
        if (searchViewExpand && mShowIcon && !item.isActionViewExpanded()) {
            item.expandActionView();
        }
    }

    public void prepareOptionsMenu(Activity activity, Menu menu) {
        prepareMenu(activity, menu);
    }

    public void onPrepareOptionsMenu(Activity activity, Menu menu) {
        prepareMenu(activity, menu);
    }

    public void onPrepareMenu(Activity activity, Menu menu) {
        prepareMenu(activity, menu);
    }

    /** Back closes an open search (true: the key was used). */
    public boolean handleKeyDown(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK && searchViewExpand && mShowIcon) {
            forceCloseSearch();
            return true;
        }
        return false;
    }

    public boolean onKeyDown(int keyCode) {
        return handleKeyDown(keyCode);
    }

    /** Ends the search: the item collapses (when it may) and the field empties. */
    public void forceCloseSearch() {
        if (mSearchItem != null && mCollapse && mSearchItem.isActionViewExpanded()) {
            mSearchItem.collapseActionView();
        } else if (mSearchImpl != null) {
            mSearchImpl.stopSearch();
        }
        searchViewExpand = !mShowIcon;
    }

    public void clear() {
        if (mSearchImpl != null) {
            mSearchImpl.setSearchText("");
        }
    }

    public void onPause() {
        if (mSearchImpl instanceof ActionBarSearchView) {
            ((ActionBarSearchView) mSearchImpl).onActivityPause();
        }
    }
}
