/*
 * Forwards each ViewPager page-change event, with its arguments unchanged, to the MagicIndicator's
 * matching dispatch method, so the indicator follows the pager's scroll and selection.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.common.view.work_conf.magicindicator.MagicIndicator;

public final class MagicIndicatorPageListener implements ViewPager.OnPageChangeListener {
    final MagicIndicator magicIndicator;

    public MagicIndicatorPageListener(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.magicIndicator.dispatchPageScrollStateChanged(i);
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        this.magicIndicator.dispatchPageScrolled(i, f, i2);
    }

    @Override
    public final void onPageSelected(int i) {
        this.magicIndicator.dispatchPageSelected(i);
    }
}
