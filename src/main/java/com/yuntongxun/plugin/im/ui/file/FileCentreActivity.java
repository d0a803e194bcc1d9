/*
 * Hosts a one-tab file list screen. onCreate reads the KEY_FROM_WBSS extra, passes it to a
 * FileListFragment placed in a ViewPager, and binds a SlidingTabLayout to that pager. Tab colors
 * come from the current skin, both when the screen is created and on every applySkin call. Each
 * touch on the window first notifies the TouchListener entries and then goes through normal
 * dispatch.
 */
package com.yuntongxun.plugin.im.ui.file;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;

import app.core.FileCentreClickListener2;
import app.core.FileListFragment;
import app.core.FlymeUtils;
import app.core.FragmentListPagerAdapter;

import skin.support.content.res.SkinCompatResources;

public class FileCentreActivity extends RongXinCompatActivity {

    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private boolean bFromWbss = false;

    public static final String KEY_FROM_WBSS="key_from_wbss";


    @Override
    public final void applySkin() {
        super.applySkin();
        updateTabColors();
    }

    /**
     * Selected and unselected tab text get the same skin color. The method returns early while the
     * tab layout is still unbound, in case applySkin runs before onCreate has looked it up.
     */
    public final void updateTabColors() {
        if (mTabLayout == null)
            return;
        int textColor = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_text_primary);
        mTabLayout.setTextSelectColor(textColor);
        mTabLayout.setTextUnselectColor(textColor);
        int color = SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg);
        mTabLayout.setBackgroundColor(color);

    }

    /**
     * 自定义接口 监听dispatchTouchEvent 事件
     *
     */
    public interface TouchListener {
        public boolean onTouch();
    }

    /**
     * Listeners run in list order on every dispatched touch. Their boolean results are ignored and
     * never stop the event.
     */
    private ArrayList<TouchListener> onTouchListeners = new ArrayList<TouchListener>(10);

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {

        for (TouchListener listener : onTouchListeners) {
            listener.onTouch();
        }
        return super.dispatchTouchEvent(ev);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_file_center;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bFromWbss = getIntent().getBooleanExtra(KEY_FROM_WBSS,false);

        if (Build.DISPLAY.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(this);
        }

        findViewById(R.id.backBtn).setOnClickListener(new FileCentreClickListener2(this));
        mTabLayout = (SlidingTabLayout) findViewById(R.id.conf_tab_layout);
        mViewPager = (ViewPager) findViewById(R.id.douban_movie_viewpager);
        // Keeps one neighbouring page in memory on each side of the current page.
        mViewPager.setOffscreenPageLimit(1);

        ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
        Fragment fragment1 = new FileListFragment(bFromWbss);
        fragment_list.add(fragment1);

        FragmentListPagerAdapter mAdapetr = new FragmentListPagerAdapter(getSupportFragmentManager(), fragment_list);
        mViewPager.setAdapter(mAdapetr);
        // The titles array supplies one title per page, so keep it the same length as
        // fragment_list when adding tabs.
        mTabLayout.setViewPager(mViewPager, new String[]{getString(R.string.str_file_list)});

        // Runs after the tab layout is bound so the first colors match the skin without waiting
        // for a skin change.
        updateTabColors();
    }

}
