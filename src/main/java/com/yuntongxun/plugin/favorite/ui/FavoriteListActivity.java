/*
 * Hosts the favorites list and swaps the fragment in one container between a home list and
 * filtered lists. onCreate installs a navigation handler and shows the home list. The
 * type-selection callbacks from the header view put a media list, or a type list carrying a
 * "favoriteType" code, into the container and clear the isHome flag. Both the navigation button
 * and the back key read that flag: on the home list they hide the keyboard and finish, otherwise
 * they go back to the home list.
 */
package com.yuntongxun.plugin.favorite.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.favorite.view.FavoriteHeadView;

import app.core.CompositeHelper;
import app.core.FavoriteListFragment;
import app.core.FavoriteListFragment2;
import app.core.FavoriteListFragment3;

/**
 * 收藏列表页
 */
@Route(path = "/plugin_favorite/FavoriteListActivity")
public class FavoriteListActivity extends ECSuperActivity implements FavoriteHeadView.OnFavoriteTypeSelectedListener {

    /**
     * True while the home list is the one last placed in the container; showHomeFragment sets it
     * and each type handler clears it, and it decides whether going back closes the activity.
     */
    private boolean isHome = true;
    /**
     * Created once and then reused, so going back home places the same fragment instance again
     * instead of a new one.
     */
    private FavoriteListFragment homeFragment;

    public static boolean isHomeShown(FavoriteListActivity favoriteListActivity) {
        return favoriteListActivity.isHome;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.favorite.R.layout.activity_favorites;
    }

    @Override
    public final void onCreate(Bundle ex) {
        super.onCreate(ex);
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Same rule as onBackPressed: from the home list the screen closes, and from a
                // filtered list the home list comes back while the activity stays open.
                if (FavoriteListActivity.isHomeShown(FavoriteListActivity.this)) {
                    hideSoftKeyboard();
                    finish();
                } else {
                    showHomeFragment();
                }
                return true;
            }
        });
        // The container starts out with the home list and its title.
        showHomeFragment();
    }

    @Override
    public final void onBackPressed() {
        if (isHome) {
            hideSoftKeyboard();
            finish();
        } else {
            showHomeFragment();
        }
    }

    public final void showHomeFragment() {
        // The home title comes from the favorite plugin's string resources, while the type
        // handlers use the common plugin's com.yuntongxun.plugin.common.R.string imported at the top.
        setActionBarTitle(getString(com.yuntongxun.plugin.favorite.R.string.str_my_favorite));
        isHome = true;
        // Only the first call builds the fragment, with an empty argument bundle; later calls skip
        // straight to the transaction.
        if (homeFragment == null) {
            Bundle bundle = new Bundle();
            FavoriteListFragment listFragment = new FavoriteListFragment();
            listFragment.setArguments(bundle);
            homeFragment = listFragment;
        }
        // Every list goes into the same container id through a transaction started with
        // CompositeHelper on the support fragment manager.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CompositeHelper.beginFragmentTransaction(fm, fm);
        fragmentTransaction.replace(com.yuntongxun.plugin.favorite.R.id.container, homeFragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onMediaTypeClick() {
        // Unlike the home list, the media list is built anew on every click, with an empty
        // argument bundle.
        isHome = false;
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.ytx_group_image_video));
        Bundle bundle = new Bundle();
        Fragment listFragment = new FavoriteListFragment2();
        listFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CompositeHelper.beginFragmentTransaction(fm, fm);
        fragmentTransaction.replace(com.yuntongxun.plugin.favorite.R.id.container, listFragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onLinkTypeClick() {
        isHome = false;
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.ytx_link));
        Bundle bundle = new Bundle();
        // The type list gets what to show only from this "favoriteType" argument; the link handler
        // passes "3" and the file handler passes "7", the same codes the search screen checks.
        bundle.putString("favoriteType", "3");
        Fragment fragment = new FavoriteListFragment3();
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CompositeHelper.beginFragmentTransaction(fm, fm);
        fragmentTransaction.replace(com.yuntongxun.plugin.favorite.R.id.container, fragment, null);
        fragmentTransaction.commit();
    }

    @Override
    public final void onFileTypeClick() {
        isHome = false;
        setActionBarTitle(getString(com.yuntongxun.plugin.common.R.string.ytx_group_file));
        Bundle bundle = new Bundle();
        // Same steps as onLinkTypeClick, apart from the title and the code "7".
        bundle.putString("favoriteType", "7");
        Fragment fragment = new FavoriteListFragment3();
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CompositeHelper.beginFragmentTransaction(fm, fm);
        fragmentTransaction.replace(com.yuntongxun.plugin.favorite.R.id.container, fragment, null);
        fragmentTransaction.commit();
    }
}
