/*
 * Shows a list of official accounts in a fragment, either for browsing or, when the intent's
 * "isInSelectMode" extra is true, as a picker that returns the chosen account's pnId to the
 * caller. onCreate reuses a fragment already attached to the container and builds and adds a new
 * one only when none is found. onResume reloads that fragment each time the screen returns. Search
 * and the more-menu are wired through listener objects that receive this activity, and
 * getNewFragment lets other classes reach the fragment.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionBarSearchView;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import app.core.OfficialAccountSelectListener;
import app.core.DelimitedStrings;
import app.core.MoreMenuClickListener;
import app.core.OfficialAccountListFragment;
import app.core.OfficialAccountSearchListener2;
import app.core.OpenSearchClickListener;

public class OfficialAccountListActivity extends ECSuperActivity implements OfficialAccountSelectListener {

    public static OfficialAccountListFragment getNewFragment(OfficialAccountListActivity activity) {
        return activity.newFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_official_account_list;
    }

    private OfficialAccountListFragment newFragment;
    private boolean isInSelectMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to false, so without it the screen only browses and the more-menu
        // item below is added.
        isInSelectMode = getIntent().getBooleanExtra("isInSelectMode", false);
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment already in the container, so
        // looking it up first keeps a second copy from being stacked on top.
        newFragment = (OfficialAccountListFragment) fm.findFragmentById(R.id.frameLayout_container);
        if (newFragment == null) {
            newFragment = new OfficialAccountListFragment();
            Bundle args = new Bundle();
            // These arguments, including the select flag read above, reach only a newly built
            // fragment; a restored fragment keeps the arguments it had.
            args.putInt("extra_select_type", 5);
            args.putBoolean("extra_is_in_select", isInSelectMode);
            args.putInt("extra_select_mode", 2);
            newFragment.setArguments(args);

            androidx.fragment.app.FragmentTransaction ft = DelimitedStrings.createRecord(fm, fm);
            ft.add(R.id.frameLayout_container, newFragment);
            ft.commit();
        }
        findViewById(R.id.ytx_search_holder).setOnClickListener(new OpenSearchClickListener(this));

        //actionbar
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.ytx_offical_account_name);
        if (!isInSelectMode) {
            setActionMenuItem(Menu.NONE, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, getString(R.string.official_account), new MoreMenuClickListener(this));
        }
        mSearchViewHelper = new SearchViewHelper();

        mSearchViewHelper.mOnSearchViewListener = new OfficialAccountSearchListener2(this);
        // This runs on every creation, whether or not the fragment was reused.
        OfficialAccountHelper.getInstance().requestAccountList(this, null);
        setActionBarShadowVisibility(false);
    }

    private SearchViewHelper mSearchViewHelper;

    @Override
    public final void onResume() {
        super.onResume();
        // newFragment is assigned in both branches of onCreate, so it is non-null here, and the
        // list is refreshed on every return to this screen.
        newFragment.reload();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // mSearchImpl is cast to ActionBarSearchView so an open search ends when the screen is no
        // longer visible; either object may be null, hence the guard.
        if (mSearchViewHelper != null && mSearchViewHelper.mSearchImpl != null) {
            ((ActionBarSearchView) mSearchViewHelper.mSearchImpl).stopSearch();
        }
    }

    @Override
    public final void onOfficialAccountSelected(OfficialAccount account) {
        // A null account is ignored and the picker stays open; otherwise the pnId goes back under
        // "Select_Conv_User" with RESULT_OK.
        if (account != null) {
            Intent intent = new Intent();
            intent.putExtra("Select_Conv_User", account.getPnId());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
