/*
 * Builds the draggable small video window for the conference activity and later frees it. The size
 * is computed from the screen width when the helper is constructed. release detaches the view,
 * clears its employee, releases its renderer and drops both references, so calling it again does
 * nothing.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.conference.threeTee.view.MovableVideoView;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

/**
 * 小窗口布局辅助工具类.
 */
public final class FloatSmallMovableWindowHelper {

	/** app上下文. */
	private Activity mActivity;
	/** 小窗口布局. */
	private MovableVideoView mMovableVideoView;
	/** 小窗口宿主根布局. */
	private FrameLayout mHostRoot;

	private static final String TAG = "类 FloatSmallMovableWindowHelper 方法:";

	public FloatSmallMovableWindowHelper(NewAVDConfActivity activity, FrameLayout mHostRoot) {
		this.mActivity = activity;
		this.mHostRoot = mHostRoot;
		// 步骤1:初始化
		init();
	}

	private void init() {
		//步骤1:初始化小窗口布局
		this.mMovableVideoView = new MovableVideoView(mActivity);
		// For example, on a 1080 px wide screen where 7 dp converts to 21 px, roomWidth is 216 and
		// roomHeight is 237. Width is then (int)(237 × 0.7 + 21) = 186.
		int roomWidth = DensityUtils.getScreenWidth(mActivity) / 5;
		int roomHeight = StringUtils2.dpToPxFloat(mActivity, 7.0F) + roomWidth;
		int width = (int) (roomHeight * 0.7f + StringUtils2.dpToPxFloat(mActivity, 7.0F));
		int height = roomHeight;
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mMovableVideoView.getLayoutParams();
		// A new view may have no layout params yet. In that case new params are created, and
		// either way they receive the computed size.
		if (params == null) {
			params = new FrameLayout.LayoutParams(width, height);
		}
		params.width = width;
		params.height = height;
		mMovableVideoView.setLayoutParams(params);
	}

	/**
	 * 释放资源.
	 */
	public void release() {
		//步骤1 ： 移除小窗口布局
		if (mMovableVideoView != null) {
			mHostRoot.removeView(mMovableVideoView);
			mMovableVideoView.setEmployee(null);
			//调用渲染器的释放API
			mMovableVideoView.getRendererView().releaseRenderer();
			mMovableVideoView = null;
		}

		//步骤2 : 释放上下文引用
		mActivity = null;
	}

}
