/*
 * Hosts the moments list. onCreate sets the title and an edit menu item handled by
 * MomentMenuClickListener, then places a MomentFragment into fl_container through a fragment
 * transaction. A RefreshCircleEvent makes that fragment reload, and onDestroy blanks the shared
 * moment fields in CommonUtils2.
 */
package com.yuntongxun.plugin.circle;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import app.core.BasePresenter;
import app.core.CommonUtils2;
import app.core.CompositeHelper;
import app.core.MomentFragment;
import app.core.MomentMenuClickListener;
import app.core.RefreshCircleEvent;
import org.greenrobot.eventbus.Subscribe;

public class MomentActivity extends SuperPresenterActivity {
    private MomentFragment mMomentsFragment;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Returning null gives this screen no presenter.
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(com.yuntongxun.plugin.login.R.string.str_moment));
        setActionMenuItem(0, R.drawable.ytx_edit_sport_news_style, new MomentMenuClickListener(this));
        // The null checks reuse a fragment already held in the field or restored into the
        // container rather than creating a second one.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (this.mMomentsFragment == null) {
            this.mMomentsFragment = (MomentFragment) fragmentManager.findFragmentById(R.id.fl_container);
        }
        if (this.mMomentsFragment == null) {
            this.mMomentsFragment = new MomentFragment();
            androidx.fragment.app.FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fragmentManager, fragmentManager);
            transaction.add(R.id.fl_container, this.mMomentsFragment, null);
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // These static fields are shared beyond this activity, so clearing them here keeps later
        // readers from seeing this screen's account, header and name values.
        CommonUtils2.momentAccount = "";
        CommonUtils2.momentHeaderUrl = "";
        CommonUtils2.momentUserName = "";
    }

    @Subscribe
    public void onRefreshCircleEvent(RefreshCircleEvent event) {
        // An event that arrives before onCreate has made the fragment is ignored.
        if (this.mMomentsFragment != null) {
            this.mMomentsFragment.reloadMoments();
        }
    }

    @Override
    public final boolean useEventBus() {
        return true;
    }
}
