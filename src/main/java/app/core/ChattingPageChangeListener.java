/*
 * Keeps the emoji indicator of a ChattingFragment in step with a ViewPager by passing each
 * selected page index straight to the indicator as its current position.
 */
package app.core;

import androidx.viewpager.widget.ViewPager;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ChattingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    @Override
    public final void onPageSelected(final int indicator) {
        ChattingFragment.getEmojiIndicator(this.fragment).scrollToIndex(indicator);
    }

    public ChattingPageChangeListener(ChattingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    final ChattingFragment fragment;
}
