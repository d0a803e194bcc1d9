/*
 * Hosts a tabbed page screen whose fixed layout supplies an indicator and a pager. initView looks
 * both views up, and a subclass then calls setupViewPager with title and fragment lists that match
 * by index. setupViewPager builds the fragment adapter, sizes the offscreen cache, colours the
 * indicator and attaches a navigator that renders one tab per title over the same pager.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder.base;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.MagicIndicator;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.List;

import app.core.ConferencePagerAdapter;
import app.core.ContextColors;
import app.core.MagicIndicatorPageListener;
import app.core.RouterHelper;
import app.core.TabNavigatorAdapter;

public class BaseViewPagerActivity extends ConferenceBaseActivity {
    protected ViewPager mViewPager;
    protected MagicIndicator mMagicIndicator;
    protected ConferencePagerAdapter mAdapter;

    @Override
    public void initView() {
        // If getInstance returned null, getClass would throw here, before the static inject call
        // runs.
        RouterHelper.getInstance().getClass();
        RouterHelper.inject(this);
        mMagicIndicator = (MagicIndicator)findViewById(R.id.magic_indicator);
        // mViewPager and mMagicIndicator are assigned only here, so setupViewPager needs initView
        // to have run first.
        mViewPager = (ViewPager)findViewById(com.yuntongxun.plugin.R.id.view_pager);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_common_view_pager_layout;
    }

    /**
     * Titles set both the page titles in the adapter and the number of tabs, so the two lists
     * should be the same length.
     */
    public final void setupViewPager(List<String> titles, List<Fragment> views) {
        int type = TabNavigatorAdapter.TYPE_BG_WHITE;
        mAdapter = new ConferencePagerAdapter(getSupportFragmentManager(), views , titles);
        mViewPager.setAdapter(mAdapter);
        // Keeps every page attached: with 3 titles the limit is 2, so both other pages stay alive
        // from any position. An empty list gives -1, which ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(titles.size() - 1);

        // Because type is fixed to TYPE_BG_WHITE above, the white branch is the one taken, and the
        // tab adapter receives the same type.
        if (type == TabNavigatorAdapter.TYPE_BG_PRIMARY) {
            mMagicIndicator.setBackgroundColor(ContextColors.getColor(this, com.yuntongxun.plugin.common.R.color.conf_417BF8));
        } else {
            mMagicIndicator.setBackgroundColor(ContextColors.getColor(this, com.yuntongxun.plugin.common.R.color.white));
        }
        /** 创建MagicIndicator */
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        /** 配置Adapter */
        commonNavigator.setAdapter(new TabNavigatorAdapter(type, titles, mViewPager));
        /** 绑定MagicIndicator */
        mMagicIndicator.setNavigator(commonNavigator);
        /** 绑定MagicIndicator和ViewPager */
        mViewPager.addOnPageChangeListener(new MagicIndicatorPageListener(mMagicIndicator));
    }

}
