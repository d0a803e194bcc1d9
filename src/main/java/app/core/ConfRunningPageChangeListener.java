/*
 * Follows the running-conference ViewPager, storing the scrolling flag and selected page on the
 * activity and notifying each of its fragments. On idle, every fragment gets onPageScrollIdle. On
 * selection, each fragment is told whether it is now the selected page. Every callback is also
 * logged.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

/**
 * 会议进行中主 UI ViewPager 的页面切换监听
 *
 */
public final class ConfRunningPageChangeListener implements ViewPager.OnPageChangeListener {
    final ConfRunningActivity activity;

    public ConfRunningPageChangeListener(ConfRunningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        MiscUtils.logWithValue(state, "onPageScrollStateChanged state is ",
                ConfRunningActivity.getLogTag(activity));
        // mScrolling is cleared only here, when the pager comes to rest.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            activity.mScrolling = false;
            for (int i = 0; i < ConfRunningActivity.getFragments(activity).size(); i++) {
                ConfBaseFragment conf = activity.getFragment(i);
                if (conf != null) {
                    conf.onPageScrollIdle();
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        MiscUtils.logBuilderWithValue(positionOffsetPixels, ConfRunningActivity.getLogTag(activity),
                new StringBuilder("onPageScrolled  position is ").append(position)
                .append(" positionOffset is ").append(positionOffset)
                .append(" positionOffsetPixels is ")
        );

        // An offset of 0 means the pager sits exactly on a page; that neither sets nor clears the
        // flag.
        if (positionOffset != 0) {
            activity.mScrolling = true;
        }
    }

    @Override
    public final void onPageSelected(int mCurrentItemPosition) 
    {
        MiscUtils.logWithValue(mCurrentItemPosition, "onPageSelected  position is ",
                ConfRunningActivity.getLogTag(activity));
        activity.mCurrentItemPosition = mCurrentItemPosition;
        // Slots whose getFragment(i) returns null are skipped.
        for (int i = 0; i < ConfRunningActivity.getFragments(activity).size(); i++) {
            ConfBaseFragment conf = activity.getFragment(i);
            if (conf != null) {
                // With page 1 selected and three fragments, they receive false, true and false.
                conf.onPageSelectedChanged(mCurrentItemPosition == i);
            }
        }
    }
}
