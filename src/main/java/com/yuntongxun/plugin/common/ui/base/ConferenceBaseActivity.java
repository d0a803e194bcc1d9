/*
 * Base screen that builds its content from a subclass layout, colours the status bar from the
 * skin, adds a title bar and then hands control to the subclass. onCreate fixes the order:
 * register for events, set the content view, colour the status bar, build the navigation bar, then
 * call initView. The bar needs R.id.root, so the layout must already be set and must contain that
 * id. onDestroy undoes the event registration and any activity binding.
 */
package com.yuntongxun.plugin.common.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.plugin.common.R;

import app.core.EventRegistry;
import app.core.StatusBarCompat;
import app.core.TitleBar;

import skin.support.content.res.SkinCompatResources;

public abstract class ConferenceBaseActivity extends AppCompatActivity {

    protected TitleBar.Builder mNavigationbuilder;
    protected Activity mActivity;

    protected static final int STATUS_CONTENT_LIGHT = 0x102;
    protected static final int STATUS_CONTENT_DARK = 0x3e9;

    /**
     * Hides the right-side text and both right icons and keeps the left text visible; tapping the
     * left side closes the screen with finish(). Subclasses can override this, or reach the bar
     * later through mNavigationbuilder.
     */
    public void setupNavigationBar() {
        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.root);
        mNavigationbuilder = new TitleBar.Builder(this, viewGroup);

        mNavigationbuilder.setTitle(getString(R.string.conf_title));
        mNavigationbuilder.setRightTextVisibility(View.GONE);
        mNavigationbuilder.setFirstRightIconVisibility(View.GONE);

        mNavigationbuilder.setSecondRightIconVisibility(View.GONE);
        mNavigationbuilder.setLeftTextVisibility(View.VISIBLE);

        mNavigationbuilder.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public final androidx.appcompat.app.AppCompatDelegate getDelegate() {
        return androidx.appcompat.app.SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        mActivity = this;

        EventRegistry.getInstance().register(this);
        // getLayoutId is used here, before setupNavigationBar, because the bar is attached to a
        // view looked up in this layout.
        setContentView(getLayoutId());
        int statusBarColor = SkinCompatResources.getColor(this, R.color.fill_grey_grey1);
        StatusBarCompat.setLightStatusBar(this, statusBarColor);
        setupNavigationBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding is guarded, so activities that were never bound are left alone.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }

        EventRegistry.getInstance().unregister(this);
    }

    public abstract int getLayoutId();

    public abstract void initView();

}
