/*
 * Shows a scanned result as plain text together with a tip that names the app. onCreate reads the
 * "zxing_result" extra, and String.valueOf turns an absent extra into the text "null".
 */
package com.yuntongxun.plugin.zxing;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import app.core.AppConfig;

public class ZXingPromptActivity extends ECSuperActivity{
	private TextView zxingresult;
	private LinearLayout zxingtextll;
	private String zXingResult;
	private TextView zxingResultTips;

	@Override
	public int getLayoutId() {
		return R.layout.ytx_activity_zxing_prompt;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(R.string.zxing_scan_result));
		zXingResult= getIntent().getStringExtra("zxing_result");
		zxingresult = (TextView) findViewById(R.id.zxing_result);
		zxingtextll = (LinearLayout) findViewById(R.id.zxing_text_ll);
		zxingresult.setText(String.valueOf(zXingResult));
		zxingResultTips = findViewById(R.id.zxing_result_tip);
		// AppConfig.APP_NAME fills the format placeholder in ytx_zxing_prompt_tip.
		zxingResultTips.setText(getString(R.string.ytx_zxing_prompt_tip, AppConfig.APP_NAME));
	}
}
