/*
 * Base of the red-packet screens. onCreate keeps the activity as context, lets the screen read
 * its intent extras, sets the screen's layout and has it bind its views; the screen's target
 * view (getTargetView) then carries the loading and error overlays of loadTargetView, shown
 * through showLoading. Also hides the soft keyboard and shows short toasts.
 */
package com.ralnebex.redpacketui.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

public abstract class RPBaseActivity extends FragmentActivity {
    public Context context;
    public LoadTargetView loadTargetView;

    public abstract void readIntentExtras();

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract View getTargetView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        readIntentExtras();
        setContentView(getLayoutId());
        View target = getTargetView();
        if (target != null) {
            loadTargetView = new LoadTargetView(target);
        }
        initViews();
    }

    /**
     * Shows the progress overlay on the target view, or removes whatever overlay it has.
     */
    public void showLoading(boolean show) {
        if (loadTargetView == null) {
            return;
        }
        if (show) {
            loadTargetView.showLoading();
        } else {
            loadTargetView.restore();
        }
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftInput() {
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
