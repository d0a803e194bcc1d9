/*
 * On any touch, calls X2() on the fragment and then selects the last item of the view that L1
 * returns. It returns true, so the touch is consumed and the view does not handle it further.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.fragment.a;

public final class ChatFragmentTouchListener implements View.OnTouchListener {
    final a fragment;

    public ChatFragmentTouchListener(a chattingFragment) {
        this.fragment = chattingFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        a chattingFragment = this.fragment;
        String str = a.TAG;
        chattingFragment.X2();
        a.L1(this.fragment).setSelection(a.L1(this.fragment).getCount() - 1);
        return true;
    }
}
