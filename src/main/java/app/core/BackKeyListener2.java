/*
 * Key listener that forwards a back key press to the fragment's handleBackPressed.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

//返回键监听类
public final class BackKeyListener2 implements View.OnKeyListener {
    public BackKeyListener2(BaseFragment2 baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the key-down event with code 4 is handled and consumed. The matching key-up and all
        // other keys return false so the view keeps them.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
            AppLog.log("触发了返回键");
            this.fragment.handleBackPressed();
            return true;
        }
        return false;
    }

    final BaseFragment2 fragment;
}
