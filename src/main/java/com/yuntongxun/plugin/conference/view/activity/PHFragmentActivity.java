/*
 * A base activity for screens that leave room for a title bar at the top. onCreate inflates the
 * subclass's getLayoutId() layout and adds it to the window's content view with a top margin equal
 * to the phone_actionbar_height dimension. It also registers a local receiver for the kick-off
 * action, which onDestroy unregisters. The receiver passes intents with a non-null action on to a
 * private onReceive. Both lifecycle methods are final, so subclasses supply only the layout id.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.R;

import app.core.AppContextHolder;
import app.core.LoadingDialog2;

/**
 * 有标题栏的基类ACTIVITY
 * <p>
 * 子类只需要实现布局文件
 */
public abstract class PHFragmentActivity extends FragmentActivity {
    private String TAG = getClass().getSimpleName();
    /**
     * 这个是给内容视图用的marginTop高度
     */
    protected int mTitleBarHeight;

    private LoadingDialog2 mProgress;

    public abstract int getLayoutId();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDimension returns a float in pixels, and the int cast truncates it, so 48.75 becomes
        // a 48-pixel margin.
        mTitleBarHeight = (int) getResources().getDimension(R.dimen.phone_actionbar_height);
        ViewGroup rootViewGroup = (ViewGroup) getWindow().getDecorView().
                findViewById(android.R.id.content);
        //塞入布局视图到主视图里面，顶部留出标题栏高度
        View mRootView = getLayoutInflater().
                inflate(getLayoutId(), null);
        // The layout is inflated with a null parent, which drops its root layout params, so these
        // MATCH_PARENT params plus the top margin define its size and position instead.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.setMargins(0,
                mTitleBarHeight,
                0, 0);
        rootViewGroup.addView(mRootView, layoutParams);
        //广播接收器处理
        IntentFilter filter = new IntentFilter();
        // The only action this receiver listens for is the kick-off action.
        filter.addAction("com.yuntongxun.Intent_ACTION_KICK_OFF");
        // The receiver is created only once, so the same instance is later passed to unregister.
        if (mOtherAppcommonReceiver == null) {
            mOtherAppcommonReceiver = new InternalReceiver();
        }
        AppContextHolder.registerLocalReceiver(mOtherAppcommonReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Any exception thrown while unregistering is caught and ignored, so onDestroy always
        // completes.
        try {
            AppContextHolder.unregisterLocalReceiver(mOtherAppcommonReceiver);
        } catch (Exception e) {
        }
    }

    //内部的广播接收器
    private InternalReceiver mOtherAppcommonReceiver;

    public final class InternalReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped before they reach onReceive.
            if (intent == null || intent.getAction() == null) {
                return;
            }
            PHFragmentActivity.this.onReceive(context, intent);
        }
    }

    private void onReceive(Context context, Intent intent) {
    }

}
