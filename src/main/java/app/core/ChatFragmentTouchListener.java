/*
 * On any touch, hides the fragment's history view and then selects the last item of the list that getListView2
 * returns. It returns true, so the touch is consumed and the view does not handle it further.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class ChatFragmentTouchListener implements View.OnTouchListener {
    final ChattingFragment fragment;

    public ChatFragmentTouchListener(ChattingFragment chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ChattingFragment chattingFragment = this.fragment;
        String str = ChattingFragment.TAG;
        chattingFragment.hideHistoryView();
        ChattingFragment.getListView2(this.fragment).setSelection(ChattingFragment.getListView2(this.fragment).getCount() - 1);
        return true;
    }
}
