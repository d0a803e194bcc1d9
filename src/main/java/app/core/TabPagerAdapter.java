/*
 * Pager adapter that serves a growing list of fragments to a ViewPager and optional titles to a
 * linked TabLayout. Fragments are stored in a SparseArray keyed by the order they were added, so
 * position n maps to the nth fragment. The constructor attaches the adapter to the pager, and
 * setupWithTabLayout then links the tabs to that same pager.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

public final class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private static final String TAG = "ak0";
    private final SparseArray<Fragment> mFragment;
    private TabLayout mTabLayout;
    private final Context mContext;
    private ViewPager mViewPager;
    private String[] mTitles;

    public TabPagerAdapter(ECSuperActivity activity, ViewPager viewPager) {
        super(activity.getSupportFragmentManager());
        this.mFragment = new SparseArray<>();
        this.mContext = activity.getBaseContext();
        this.mViewPager = viewPager;
        // A null pager is allowed; the adapter is then not attached, and setupWithTabLayout will
        // not link any tabs.
        if (viewPager != null) {
            viewPager.setAdapter(this);
        }
    }

    public final void addFragments(Fragment... fragments) {
        // An empty call returns without notifying the pager.
        if (fragments.length <= 0) return;
        Fragment[] arr = fragments;
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            Fragment fragment = arr[i];
            ConfDebugLog.logWithInt(this.mFragment.size(), "addFragment key ", TAG);
            SparseArray<Fragment> mFragment = this.mFragment;
            // Keys equal the current size, so adding three fragments to an empty adapter uses keys
            // 0, 1 and 2 with no gaps.
            mFragment.put(mFragment.size(), fragment);
        }
        this.notifyDataSetChanged();
    }

    public final void setupWithTabLayout(String[] titles, TabLayout tabLayout) {
        String[] strArr = titles;
        // Titles are stored before the null checks, so getPageTitle can use them even when no tab
        // layout is linked.
        this.mTitles = strArr;
        this.mTabLayout = tabLayout;
        if (tabLayout == null || this.mViewPager == null) return;
        tabLayout.setupWithViewPager(this.mViewPager);
    }

    @Override
    public final int getCount() {
        return this.mFragment.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.mFragment.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String[] sArr = this.mTitles;
        // Missing titles yield null: with three fragments and two titles, position 2 has no title.
        return (sArr == null || sArr.length <= 0 || position >= sArr.length) ? null : sArr[position];
    }
}
