/*
 * Click handler that switches a ChattingFragment between its input panel and its bottom layout. A
 * hidden input panel is made visible first. If the bottom layout is showing, the content height is
 * reset and input is shown. Otherwise the bottom layout is shown, with the content height reset
 * first when a soft keyboard height is recorded.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class PanelToggleClickListener implements View.OnClickListener {
    final ChattingFragment fragment;

    public PanelToggleClickListener(ChattingFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (ChattingFragment.getInputPanel(fragment).isShown()) {
            if (ChattingFragment.getBottomLayout(fragment).isShown()) {
                ChattingFragment.resetContentLayoutHeight(fragment);
                fragment.showInputIfVisible();
                return;
            }
            if (fragment.getSoftKeyboardHeight() != 0) {
                ChattingFragment.resetContentLayoutHeight(fragment);
                ChattingFragment.showBottomLayout(fragment);
                return;
            }
            ChattingFragment.showBottomLayout(fragment);
            return;
        }
        // After this step the same three cases as above apply, so a hidden input panel only adds
        // this visibility change.
        ChattingFragment.getInputPanel(fragment).setVisibility(View.VISIBLE);
        if (ChattingFragment.getBottomLayout(fragment).isShown()) {
            ChattingFragment.resetContentLayoutHeight(fragment);
            fragment.showInputIfVisible();
            return;
        }
        if (fragment.getSoftKeyboardHeight() != 0) {
            ChattingFragment.resetContentLayoutHeight(fragment);
            ChattingFragment.showBottomLayout(fragment);
            return;
        }
        ChattingFragment.showBottomLayout(fragment);
    }
}
