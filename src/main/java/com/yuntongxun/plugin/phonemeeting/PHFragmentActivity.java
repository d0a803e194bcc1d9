/*
 * Base activity that adds a subclass's layout, chosen by getLayoutId, to the window's content
 * frame below a gap the height of the title bar. It also shows and hides a single loading dialog.
 */
package com.yuntongxun.plugin.phonemeeting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.core.LoadingDialog2;

/**
 * Description:FragmentActivity基类
 **/

public abstract class PHFragmentActivity extends FragmentActivity {

    protected int mTitleBarHeight;

    private LoadingDialog2 mProgress;

    public abstract int getLayoutId();

    public final void dismissProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            // Clearing the reference makes later calls do nothing until showProgress runs again.
            mProgress = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        mTitleBarHeight = (int) (getResources().getDimension(R.dimen.phone_actionbar_height));
        ViewGroup mContView = getWindow().getDecorView().findViewById(android.R.id.content);
        View mView = getLayoutInflater().inflate(getLayoutId(), null);
        FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        // The top margin reserves mTitleBarHeight pixels, so the layout starts below that strip
        // instead of under it.
        mLayoutParams.setMargins(0, mTitleBarHeight, 0, 0);
        // addView is used instead of setContentView, so views already in the content frame stay
        // beneath the new layout.
        mContView.addView(mView, mLayoutParams);
    }
    public final void showProgress(String msg, boolean cancelable) {
        // Each call builds a new dialog and overwrites mProgress, so dismissProgress reaches only
        // the most recent one.
        mProgress = new LoadingDialog2(this, com.yuntongxun.plugin.common.R.string.loading_press);
        mProgress.setMessage(msg);
        // The cancelable flag controls only dismissal by touching outside the dialog.
        mProgress.setCanceledOnTouchOutside(cancelable);
        mProgress.show();
    }
}
