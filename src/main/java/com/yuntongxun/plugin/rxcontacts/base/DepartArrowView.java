/*
 * A compound view that inflates an arrow layout with an icon and a label. setArrowState switches
 * the icon between the active and grey drawables and enables or disables the label to match. Only
 * the two-argument constructor inflates and binds the children, so setArrowState needs an instance
 * created that way.
 */
package com.yuntongxun.plugin.rxcontacts.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.R;

/**
 * 联系人界面的点击箭头
 */
public class DepartArrowView extends LinearLayout{

	private LayoutInflater mLayoutInflater;
	private ImageView imageView;
	private TextView textView;
	public DepartArrowView(Context mContext) {
		super(mContext);
	}

	public DepartArrowView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);
		mLayoutInflater = (LayoutInflater.from(mContext));
		mLayoutInflater.inflate(R.layout.ytx_departarrow_view, this, true);
		imageView = (ImageView)findViewById(R.id.iv_arrow);
		textView = (TextView)findViewById(R.id.tv_arrow);
	}
	
	/** 设置箭头的状态
	 */
	public void setArrowState(boolean enabled){
		if(enabled){
			textView.setEnabled(true);
			imageView.setImageResource(R.drawable.s_arrow_icon);
		}else{
			imageView.setImageResource(R.drawable.s_arrow_gray);
			textView.setEnabled(false);
		}
	}
}
