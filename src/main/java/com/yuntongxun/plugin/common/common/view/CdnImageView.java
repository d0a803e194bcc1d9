/*
 * ImageView subclass whose two shorter constructors chain into the three-argument one, passing
 * null attributes and a zero default style.
 */
package com.yuntongxun.plugin.common.common.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CdnImageView extends ImageView {
	
	private final String url = null;
	private final Handler mHandler = new Handler() {};

	public CdnImageView(Context context) {
		this(context, null);
	}

	public CdnImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CdnImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
