/*
 * Pager adapter that serves a fixed list of fragments by position, one page per fragment.
 */
package com.yuntongxun.rongxin.lite.rsconf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.core.AppLog;

public class ConfListPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;

    public ConfListPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        mFragments = fragments;
        AppLog.log("fragment的数量:" + fragments.size());
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie within the list; the pager asks only for positions below getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

}
