/*
 * Backs the launcher's ViewPager with a fixed fragment list and keeps it in step with the bottom
 * tab view: page changes update LauncherUI's action bar, current position and tab highlight, while
 * tab clicks move the pager. The constructor registers the adapter and the page listener itself,
 * so creating it wires the pager. A repeated click on the current tab is passed to that fragment,
 * and the work tab opens a fast-entry dialog created on first use and reused afterwards.
 */
package com.yuntongxun.rongxin.lite.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.rongxin.lite.common.view.FastEntryDialog;

import java.util.ArrayList;
import java.util.List;

import app.core.MiscUtils;
import app.core.BaseFragment5;
import app.core.Logger6;

public class LauncherViewPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, RXLauncherUIBottomTabView.OnUITabViewClickListener {

    private static final String TAG = "RongXin.LauncherViewPagerAdapter";
    private final LauncherUI launcherUI;

    private final List<Fragment> mFragments;
    private final ViewPager mViewPager;
    /**
     * True while the pager is idle or right after a page is selected; while true, scroll offsets
     * are not forwarded to the tab view, so the highlight stays on the selected tab until a new
     * drag begins.
     */
    private boolean mTabSelected = false;

    public LauncherViewPagerAdapter(LauncherUI launcherUI, FragmentActivity activity, ViewPager pager, ArrayList<Fragment> fragments) {
        super(activity.getSupportFragmentManager());
        this.launcherUI = launcherUI;
        this.mFragments = fragments;
        this.mViewPager = pager;
        mViewPager.setAdapter(this);
        mViewPager.setOnPageChangeListener(this);
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        MiscUtils.logWithValue(state, "onPageScrollStateChanged state = ", TAG);
        mTabSelected = state == 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        Logger6.logVerboseTagged(TAG,
                new StringBuilder("onPageScrolled ").append(position).append(" ").append(positionOffset).append(" ").append(positionOffsetPixels).toString());
        if (null != launcherUI.mLauncherTabView && !mTabSelected) {
            launcherUI.mLauncherTabView.onTabScrolled(position, positionOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {

        Logger6.logVerboseTagged(TAG, "onPageSelected");
        launcherUI.onActionBarChange(position);
        launcherUI.mCurrentItemPosition = position;
        launcherUI.hideSoftKeyboard();

        if (null != launcherUI.mLauncherTabView) {
            mTabSelected = true;
            launcherUI.mLauncherTabView.onTabSelect(position);
        }
    }

    @Override
    public void onTabClick(int position) {
        // false turns off smooth scrolling; the resulting onPageSelected still updates LauncherUI
        // and the tab view.
        mViewPager.setCurrentItem(position, false);
    }

    @Override
    public void onDoubleClick(int position){
        if(position == launcherUI.mCurrentItemPosition){
            Logger6.logVerboseTagged(TAG, "on click same index " + position);
            // Every fragment in the list must be a BaseFragment5 for this cast.
            BaseFragment5 fragment = (BaseFragment5) getItem(position);
            if (null != fragment) {
                fragment.onTabFragmentDoubleClick();
            }
        }
    }

    @Override
    public void onWorkTabClick() {
        if(launcherUI.mFastEntryWindow == null){
            launcherUI.mFastEntryWindow = new FastEntryDialog(launcherUI);
        }
        launcherUI.mFastEntryWindow.show();
    }
}
