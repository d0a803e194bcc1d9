/*
 * Abstract FrameLayout base for the footer of CustomRefreshView; it only passes the three standard
 * view constructors through, and each subclass must implement setCustomRefreshView to receive its
 * owning CustomRefreshView.
 */
package com.yuntongxun.plugin.common.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * CustomRefreshView 底部View的基类
 */

public abstract class BaseFooterView extends FrameLayout {

	public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public BaseFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseFooterView(Context context) {
		super(context);
	}

	/**
	 * 设置CustomRefreshView实例
	 *
	 * @param swipeRefreshView CustomRefreshView实例
	 */
	public abstract void setCustomRefreshView(CustomRefreshView swipeRefreshView);
}
