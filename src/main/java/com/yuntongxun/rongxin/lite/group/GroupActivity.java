/*
 * Shows the user's groups under two tabs, managed and joined, with a search entry and a
 * create-group action that appears only when the user's auth tag allows it. onCreate binds the tab
 * views and decides on the menu action. onAttachFragment captures the GroupListFragment, and later
 * tab clicks and search text are sent to it. isManageGroup records the selected tab and drives
 * applyTabColor, both on tab clicks and when the skin changes. Tapping the search holder opens a
 * separate search screen through the router and passes the holder's on-screen top.
 */
package com.yuntongxun.rongxin.lite.group;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionBarSearchView;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.im.ui.group.GroupListFragment;
import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

import java.util.Arrays;
import java.util.List;

import app.core.AuthTagChecker;
import app.core.BackwardSupportUtil;
import app.core.DemoGroupClickListener;
import app.core.RouterHelper;
import app.core.StringUtils2;

import skin.support.content.res.SkinCompatResources;

public class GroupActivity extends ECSuperActivity implements DemoGroupClickListener,View.OnClickListener {

    private GroupListFragment mFragment;
    private TextView manageTv;
    private TextView joinedTv;
    private View manageView;
    private View joinedView;
    /**
     * Starts true, so the managed tab is selected at first; every recolor and every fragment call
     * reads the tab from this field.
     */
    private boolean isManageGroup = true;
    private SearchViewHelper mSearchViewHelper;

    @Override
    public void applySkin() {
        super.applySkin();
        // The null check skips recoloring while initialViews has not yet bound the tab views.
        if(joinedTv!=null && manageTv!=null) {
            applyTabColor(isManageGroup);
        }
    }

    /**
     * A true flag highlights the manage tab and shows its indicator, and false does the reverse.
     * Colors are looked up through SkinCompatResources on every call, so the active skin's values
     * are used.
     */
    private void applyTabColor(boolean chatflag) {
        int highLight = SkinCompatResources.getColor(GroupActivity.this, com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected);
        int unHighLight = SkinCompatResources.getColor(GroupActivity.this, com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary);
        manageTv.setTextColor(chatflag ? highLight : unHighLight);
        joinedTv.setTextColor(chatflag ? unHighLight : highLight);
        manageView.setVisibility(chatflag ? View.VISIBLE : View.GONE);
        joinedView.setVisibility(chatflag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only after a search menu was built. mSearchImpl is cast to ActionBarSearchView, so
        // any other implementation would throw ClassCastException here.
        if (mSearchViewHelper != null && mSearchViewHelper.mSearchImpl != null) {
            ((ActionBarSearchView) mSearchViewHelper.mSearchImpl).onActivityStop();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.menu_item_mygroup);
        initialViews();

        AuthTagChecker checker = AuthTagChecker.getInstance();
        String tag = checker.getAuthTag();
        boolean hasCreateGroup = false;

        // The tag is a comma-separated list matched by whole element. For example, "1,2,5" splits
        // into ["1","2","5"], which contains "2" and enables the action, while "12" does not
        // match. A null or empty tag leaves the action hidden.
        if (!StringUtils2.isEmpty(tag)) {
            String[] authTagAry = tag.split(",");
            List authTagList = Arrays.asList(authTagAry);
            if (authTagList.contains(String.valueOf(2))) {
                hasCreateGroup = true;
            }
        }
        if (hasCreateGroup) {
            setActionMenuItem(1, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, getString(com.yuntongxun.plugin.common.R.string.main_plus_groupchat), new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    handleCreatGroup();
                    return true;
                }
            });
        }

        setActionBarShadowVisibility(false);
    }

    public void handleCreatGroup() {
        RXPluginHelper.startGroupSelectContacts(this);
    }

    private void initialViews() {
        RelativeLayout manageLayout = (RelativeLayout) findViewById(R.id.manageLayout);
        manageTv = (TextView) findViewById(R.id.manageTv);
        manageView = findViewById(R.id.manageView);
        RelativeLayout joinedLayout = (RelativeLayout) findViewById(R.id.joinedLayout);
        joinedTv = (TextView) findViewById(R.id.joinedTv);
        joinedView = findViewById(R.id.joinedView);
        View searchView = findViewById(R.id.ytx_search_holder);
        manageLayout.setOnClickListener(this);
        joinedLayout.setOnClickListener(this);
        searchView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_layout_grouplist_activity;
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a GroupListFragment is kept. It becomes the target for tab switches and search
        // text.
        if(fragment instanceof GroupListFragment) {
            GroupListFragment groupListFragment = (GroupListFragment) fragment;
            mFragment = groupListFragment;
        }
    }

    @Override
    public void onListItemClick(DemoGroup demoGroup) {
    }

    public void onGroupCount(int count) {
        // A count of zero or less clears the subtitle. A count of 5 shows the enterprise_count
        // string formatted with 5.
        if (count <= 0) {
            setActionBarSupplementTitle("");
        } else {
            setActionBarSupplementTitle(getString(com.yuntongxun.plugin.common.R.string.enterprise_count, count));
        }
    }

    private void initSearchMenu() {
        mSearchViewHelper = new SearchViewHelper();
        mSearchViewHelper.mOnSearchViewListener = new SearchViewHelper.OnSearchViewListener() {


            @Override
            public void startCollapseView() {
                // Collapsing sends null, which nullToEmpty turns into an empty search string for
                // the fragment.
                onSearchTextChange(null);
            }

            @Override
            public void startExpandSearchView() {

            }

            @Override
            public void onSearchClear() {

            }

            @Override
            public boolean startSearch(String s) {
                return false;
            }

            @Override
            public void onSearchTextChange(String s) {
                // The isAdded check keeps the search from reaching a fragment that is not
                // attached.
                if (mFragment != null && mFragment.isAdded()) {
                    mFragment.searchGroups(BackwardSupportUtil.nullToEmpty(s));
                }
            }
        };
        String searchHint = getString(R.string.ytx_search_group);
        if (mSearchViewHelper.mSearchImpl != null) {
            mSearchViewHelper.mSearchImpl.setHint(searchHint);
        }
        addSearchMenu(mSearchViewHelper);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.manageLayout) {
            // A click on the tab that is already selected changes nothing, so the fragment is not
            // told to switch again.
            if (!isManageGroup) {
                isManageGroup = true;
                applyTabColor(isManageGroup);
                mFragment.setManageGroup(isManageGroup);
            }
        } else if (v.getId() == R.id.joinedLayout) {
            if (isManageGroup) {
                isManageGroup = false;
                applyTabColor(isManageGroup);
                mFragment.setManageGroup(isManageGroup);
            }
        } else if (v.getId() == R.id.ytx_search_holder) {
            Rect rect = new Rect();  //Holds a rectangle
            v.getGlobalVisibleRect(rect);  //Calculate the view, store visible information in the incoming rectangle, return true if the view is visible, or false if the view is completely invisible.
            // Builds the route with the caller code 3, the holder's top taken from the rect above
            // and the app's search mode. withTransition(0, 0) passes no animation resources.
            RouterHelper.getInstance()
                    .build("/plugin_search/SearchUI")
                    .withInt("FROM", 3)
                    .withInt("rectTop", rect.top)
                    .withInt("searchMode", AppMgr.getSearchMode())
                    .withTransition(0, 0)
                    .navigation();
        }
    }
}
