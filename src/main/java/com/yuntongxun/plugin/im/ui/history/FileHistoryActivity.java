/*
 * Screen with two tabs, files and images/videos, showing the history of one conversation; the
 * talker id arrives in the intent. A static field keeps the latest instance, and each new instance
 * finishes the previous one, so only one stays open. The pager adapter builds each tab's fragment
 * on first request, passes the talker in its arguments and caches it by position. The tab layout
 * is bound to the pager, so tapping a tab switches pages.
 */
package com.yuntongxun.plugin.im.ui.history;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.ecsdk.ECReadMessageMember;
import com.yuntongxun.plugin.common.common.view.CCPCustomViewPager;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.BaseFragment;
import app.core.FileHistoryFragment;
import app.core.LogUtil;
import app.core.Logger6;
import app.core.VideoHistoryGridFragment;

public class FileHistoryActivity extends ECSuperActivity {

    public final static String EXTRA_TALKER = "extra_talker";
    public final static String EXTRA_NAME = "extra_name";
    public final static String EXTRA_IS_GROUP = "extra_is_group";
    /**
     * Holds the most recently created instance; onCreate finishes the one it finds before
     * replacing it.
     */
    public static FileHistoryActivity memberListActivity;
    private String talker;
    private String sessionName;
    private boolean isGroup = false;

    private CCPCustomViewPager mCustomViewPager;
    private TabPagerAdapter mReadListPagerAdapter;

    private String[] TITLES;

    private TabLayout mTabLayout;
    List<ECReadMessageMember> readList = new ArrayList<ECReadMessageMember>();
    List<ECReadMessageMember> unReadList = new ArrayList<ECReadMessageMember>();

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.im.R.layout.layout_file_history;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (memberListActivity != null) {
            Logger6.logInfoTagged("FileHistoryActivity", "finish last ReadMemberListActivity");
            memberListActivity.finish();
        }
        memberListActivity = this;
        // Only the talker is passed on to the tab fragments; the name and the group flag are read
        // from the same intent.
        talker = getIntent().getStringExtra(EXTRA_TALKER);
        sessionName = getIntent().getStringExtra(EXTRA_NAME);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);

        mTabLayout = (TabLayout) findViewById(com.yuntongxun.plugin.im.R.id.tabs);
        mCustomViewPager = (CCPCustomViewPager) findViewById(com.yuntongxun.plugin.im.R.id.contact_detail_pager);
        // With two pages, a limit of one keeps both fragments alive while switching.
        mCustomViewPager.setOffscreenPageLimit(1);
        mCustomViewPager.setSlideEnabled(false);
        // The order of the titles sets the page order: index 0 is the file list and index 1 the
        // image and video grid, matching getItem.
        TITLES = new String[]{getString(com.yuntongxun.plugin.common.R.string.ytx_group_file), getString(com.yuntongxun.plugin.common.R.string.ytx_group_image_video)};

        mReadListPagerAdapter = new TabPagerAdapter(this, mCustomViewPager, TITLES);
        mCustomViewPager.setAdapter(mReadListPagerAdapter);
        // setupWithViewPager takes its tabs and titles from the adapter, and the explicit
        // tab-selected listener makes a tab tap select the matching page.
        mTabLayout.setupWithViewPager(mCustomViewPager);

        mTabLayout.setTabsFromPagerAdapter(mReadListPagerAdapter);
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mCustomViewPager));
        setActionBarTitle(com.yuntongxun.plugin.im.R.string.app_panel_file);
    }

    @Override
    public void onDestroy() {
        if (memberListActivity == this) {
            memberListActivity = null;
        }
        super.onDestroy();
    }


    /**
     * Accessor the inner adapter uses to read the talker for the fragment arguments.
     */
    public static String getTalker(FileHistoryActivity activity) {
        return activity.talker;
    }

    public final class TabPagerAdapter extends FragmentStatePagerAdapter {
        private FragmentActivity context;
        private final ViewPager mViewPager;
        private String[] titles = new String[]{};
        /**
         * Fragments are cached by page position, so repeated getItem calls return the same
         * instance and its arguments are built only once.
         */
        private final HashMap<Integer, Fragment> mTabViewCache = new HashMap<Integer, Fragment>();

        public TabPagerAdapter(FileHistoryActivity activity, ViewPager inputPager, String[] inpiutTitles) {
            super(activity.getSupportFragmentManager());
            context = activity;
            mViewPager = inputPager;
            mViewPager.setAdapter(this);
            titles = inpiutTitles;
        }

        @Override
        public int getCount() {
            // The page count is the number of titles, two here.
            return titles.length;
        }

        @Override
        public Fragment getItem(final int position) {
            if (mTabViewCache.containsKey(position)) {
                Fragment fragment = mTabViewCache.get(position);
                return fragment;
            }

            Bundle args = new Bundle();
            args.putString(FileHistoryActivity.EXTRA_TALKER, FileHistoryActivity.getTalker(FileHistoryActivity.this));
            BaseFragment fragment;
            // Any position other than 0 builds the image and video grid, so a third title would
            // get another grid.
            if (position == 0) {
                fragment = (BaseFragment) Fragment.instantiate(FileHistoryActivity.this, FileHistoryFragment.class.getName(), args);
            } else {
                fragment = (BaseFragment) Fragment.instantiate(FileHistoryActivity.this, VideoHistoryGridFragment.class.getName(), args);
            }
            mTabViewCache.put(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
}
