/*
 * Displays a piece of text passed under EXTRA_TEXT, with a generic tip title and no presenter.
 */
package com.yuntongxun.plugin.zxing;

import android.os.Bundle;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import app.core.BasePresenter;
import app.core.StringUtils2;

public class ZXingTextActivity extends SuperPresenterActivity {
	/**
	 * Callers put the text to display under this key.
	 */
	public static final String EXTRA_TEXT = "extra_text";

	private TextView textView;
	private String zxingStr;

	@Override
	public int getLayoutId() {
		return R.layout.ytx_activity_zxing_text;
	}

	@Override
	public BasePresenter getPresenter() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(com.yuntongxun.plugin.common.R.string.app_tip);

		zxingStr = getIntent().getStringExtra(EXTRA_TEXT);
		textView = findViewById(R.id.zxing_text);
		// An absent or empty extra shows an empty view instead of passing null to setText.
		textView.setText(StringUtils2.isEmpty(zxingStr) ? "" : zxingStr);
	}
}
