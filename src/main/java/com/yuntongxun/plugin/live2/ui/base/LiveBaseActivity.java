/*
 * Common base for live screens. onCreate inflates getLayoutId and then calls initView, and a
 * lazily built loading dialog is shown and hidden on demand. Repeated launches of the same target
 * within 500 ms are dropped. Subclasses supply only the layout id and the view setup, while the
 * dialog and the launch guard keep their state in private fields between calls.
 */
package com.yuntongxun.plugin.live2.ui.base;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.live.R;

import app.core.LoadingDialog;

/**
 * ecsdk 公共基类。针对Activity中部分通用操作，或其他需要抽取处理业务可在此类中实现
 */

public abstract class LiveBaseActivity extends AbsRongXinActivity {
    /**
     * Uptime in ms of the last launch attempt, updated even when that attempt was dropped.
     */
    private long mClickTime;
    /**
     * Class name or action of the last launch attempt, compared with the next one.
     */
    private String mActivityJumpTag;

    private LoadingDialog liveLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView, so subclasses can look up views there.
        setContentView(getLayoutId());
        initView();
    }

    /**
     * 获取布局文件
     */
    public abstract int getLayoutId();

    /**
     * 布局初始化
     */
    public abstract void initView();

    public final String getResourceString(int resId) {
        return getResources().getString(resId);
    }

    @Override
    public void onDestroy() {
        if (liveLoadingDialog != null && liveLoadingDialog.isShowing()) {
            liveLoadingDialog.dismiss();
        }
        liveLoadingDialog = null;
        super.onDestroy();
    }

    /**
     * 收起等待对话框
     */
    public final void hideLoadingDialog() {
        // No dialog operation is attempted once the activity is destroyed.
        if (isDestroyed()) return;
        if (liveLoadingDialog != null && liveLoadingDialog.isShowing()) {
            liveLoadingDialog.dismiss();
            // Cleared so the next showLoadingDialog builds a fresh dialog; a dialog that exists
            // but is not showing is kept.
            liveLoadingDialog = null;
        }
    }

    /**
     * 显示等待对话框
     */
    public final void showLoadingDialog() {
        if (isDestroyed()) return;
        // Built only when none is held: no title, background colour 0 (fully transparent), and
        // touches outside do not cancel it.
        if (liveLoadingDialog == null) {
            LoadingDialog loading = new LoadingDialog(this);
            View v = loading.getLayoutInflater().inflate(R.layout.ytx_loading_view, null);
            loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loading.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            loading.setCanceledOnTouchOutside(false);
            loading.setContentView(v);
            this.liveLoadingDialog = loading;
        }
        if (!this.liveLoadingDialog.isShowing()) {
            this.liveLoadingDialog.show();
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        String action = null;
        // The target key is the explicit component's class name, else the action, so different
        // targets never block each other.
        if (intent.getComponent() != null) {
            action = intent.getComponent().getClassName();
        } else if (intent.getAction() != null) {
            action = intent.getAction();
        } else {
            // 无法识别目标时不做重复跳转检查
            super.startActivityForResult(intent, requestCode, options);
            return;
        }
        // Example with the 500 ms window: a launch of the same class at 1000 goes through. Another
        // at 1300 is dropped because 1000 is not below 800. The stored time becomes 1300, so a
        // third at 1700 is also dropped, and one at 1900 goes through.
        boolean isFastDoubleCK = true;
        final long currentTime = SystemClock.uptimeMillis();
        /*
        避免因两个Context内部跳转处理，导致多个相同的页面被打开
         */
        if (!action.equals(mActivityJumpTag) || mClickTime < (currentTime - 500)) {
            isFastDoubleCK = false;
        }
        mActivityJumpTag = action;
        mClickTime = SystemClock.uptimeMillis();
        if (!isFastDoubleCK) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }
}
