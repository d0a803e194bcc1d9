/*
 * Shows the detail screen for one favorite passed in the launching intent. onCreate reads the
 * serialized Favorite, sets the title and a menu action, then picks a detail fragment class from
 * the favorite's type code and places it in the frame container through a fragment transaction.
 * Static helpers let code outside the class show the lazily built overflow menu and read or
 * replace the private favorite and presenter. When a message arrives through onMessageReady, a
 * non-null one is forwarded.
 */
package com.yuntongxun.plugin.favorite.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

import app.core.BasePresenter;
import app.core.CompositeHelper;
import app.core.FavoriteActions;
import app.core.FavoriteDetailFragment;
import app.core.FavoriteDetailMenuListener;
import app.core.FavoriteDetailPresenter;
import app.core.FavoriteMenuListener;
import app.core.FavoriteOverflowMenuProvider;
import app.core.FavoriteTextDetailFragment;
import app.core.FavoriteVideoDetailFragment;
import app.core.FavoriteVoiceDetailFragment;
import app.core.OverflowMenuHelper;
import app.core.VoiceDetailView;

public class FavoriteDetailActivity extends SuperPresenterActivity implements VoiceDetailView {


    /**
     * Builds the overflow helper only on the first call, wiring its menu provider and item
     * listener to this activity, then reuses that same helper on every later call before showing
     * it.
     */
    public static void showOverflowMenu(FavoriteDetailActivity favoriteDetailActivity) {
        if (favoriteDetailActivity.mOverflowHelper == null) {
            favoriteDetailActivity.mOverflowHelper = (new OverflowMenuHelper(favoriteDetailActivity));
            favoriteDetailActivity.mOverflowHelper.setOnCreateActionMenuListener(new FavoriteMenuListener(favoriteDetailActivity));
            favoriteDetailActivity.mOverflowHelper.setOnActionMenuItemSelectedListener(new FavoriteOverflowMenuProvider(favoriteDetailActivity));
        }
        favoriteDetailActivity.mOverflowHelper.tryShow();
    }

    public static Favorite getFavorite(FavoriteDetailActivity favoriteDetailActivity) {
        return favoriteDetailActivity.favorite;
    }

    public static void setFavorite(FavoriteDetailActivity favoriteDetailActivity, Favorite favorite) {
        favoriteDetailActivity.favorite = favorite;
    }

    public static BasePresenter getActivePresenter(FavoriteDetailActivity favoriteDetailActivity) {
        return favoriteDetailActivity.mPresenter;
    }

    private OverflowMenuHelper mOverflowHelper;
    private String mType;
    /**
     * Read from the intent in onCreate and replaceable through setFavorite; mType is taken from it
     * only once in onCreate, so a later replacement does not change the fragment already chosen.
     */
    private Favorite favorite;
    private Fragment newFragment;

    public FavoriteDetailActivity() {
    }

    @Override
    public final BasePresenter getPresenter() {
        return new FavoriteDetailPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_favorite_details;
    }

    @Override
    public final void onMessageReady(ECMessage message) {
        if (message != null) {
            FavoriteActions.forwardMessage(this, message);
        }

    }

    @Override
    public final void onContentLoaded(String content) {
    }

    @Override
    public final void onContentFailed() {
    }

    @Override
    public final void onCreate(Bundle ex) {
        super.onCreate(ex);
        // Requires the intent to carry a Favorite under "extra_favorite", since getType is called
        // on the result right away.
        this.favorite = (Favorite) this.getIntent().getSerializableExtra("extra_favorite");
        this.mType = this.favorite.getType();
        this.setActionBarTitle(R.string.str_my_favorite_detail);
        this.setActionMenuItem(android.view.Menu.NONE, R.drawable.favorite_menu_icon, this.getString(R.string.fav_collection_details), new FavoriteDetailMenuListener(this));
        // The type code picks the class: "1" gives FavoriteTextDetailFragment, "2" and "6" share
        // FavoriteDetailFragment, "4" gives FavoriteVoiceDetailFragment and "5" gives
        // FavoriteVideoDetailFragment.
        if ("1".equals(this.mType)) {
            this.newFragment = new FavoriteTextDetailFragment();
        } else if ("2".equals(this.mType) || "6".equals(this.mType)) {
            this.newFragment = new FavoriteDetailFragment();
        } else if ("4".equals(this.mType)) {
            this.newFragment = new FavoriteVoiceDetailFragment();
        } else if ("5".equals(this.mType)) {
            this.newFragment = new FavoriteVideoDetailFragment();
        }

        // Any other code, or a null type, leaves newFragment unset and falls back to the text
        // detail fragment; for example, type "3" ends up here.
        if (this.newFragment == null) {
            this.newFragment = new FavoriteTextDetailFragment();
        }

        // The chosen fragment goes into frameLayout_container in one transaction started through
        // CompositeHelper on the support fragment manager.
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = CompositeHelper.beginFragmentTransaction(fm, fm);
        int frameLayoutContainer = R.id.frameLayout_container;
        if (fm.findFragmentById(frameLayoutContainer) == null) {
            fragmentTransaction.add(frameLayoutContainer, this.newFragment);
        }
        fragmentTransaction.commit();
    }


}
