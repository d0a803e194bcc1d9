/*
 * Lets the user type a number on an InputPadView and hands that number back to the activity that
 * opened this screen. Each change on the pad arrives through onSearchChanged, which stores the
 * text in keyword and shows it in large text. onClick reads keyword when dial is pressed and
 * checks it for length, for an existing member and against the configured member cap. If every
 * check passes, it returns the number under the "phone" extra with MeetingCodes.RESULTCODE. The
 * pause and resume callbacks clear the pad and release or recreate its tone generator.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.phonemeeting.PHFragmentActivity;
import com.yuntongxun.plugin.phonemeeting.conf.widget.InputPadView;

import app.core.ToastUtil2;

/**
 * 拨号界面
 */
public class DialTabActivity extends PHFragmentActivity implements InputPadView.SearchListener,View.OnClickListener {
	private InputPadView mDialpadView;
	private ImageButton bt_dial; 
	private String keyword;
	private ImageView iv_back;
	private TextView textView_number,edit_tab_number;
	
	@Override
	public final int getLayoutId() {
		return com.yuntongxun.plugin.phonemeeting.R.layout.activity_dial_tab;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This guard prevents a second listener registration if the pad view is already bound.
		if (mDialpadView == null) {
			mDialpadView = (InputPadView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.dialpad_view);
			mDialpadView.setOnDialPadViewSearchListener(this);
		}
		iv_back = (ImageView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.btn_left);
		iv_back.setOnClickListener(this);
		bt_dial = (ImageButton) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.dialButton);
		bt_dial.setOnClickListener(this);
		textView_number = (TextView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.text_tab_number);
		edit_tab_number = (TextView) findViewById(com.yuntongxun.plugin.phonemeeting.R.id.edit_tab_number);
	}

	@Override
	public final void onPause() {
		super.onPause();
		// The pad text is cleared on every pause, and the tone generator is released while the
		// screen is hidden; onResume creates it again.
		mDialpadView.getEditText().clearComposingText();
		mDialpadView.getEditText().setText("");
		mDialpadView.setModel(1);
		mDialpadView.releaseToneGenerator();
		mDialpadView.setModel(1);
	}

	@Override
	public final void onResume() {
		super.onResume();
		mDialpadView.createToneGenerator();
		// If the pad still holds non-blank text, model 0 is chosen; otherwise the pad is reset to
		// empty with model 1.
		if(!TextUtils.isEmpty(mDialpadView.getEditText().getText().toString().trim())){
			mDialpadView.setModel(0);
		}else{
			mDialpadView.getEditText().clearComposingText();
			mDialpadView.getEditText().setText("");
			mDialpadView.setModel(1);
		}
	}

	@Override
	public final void onSearchChanged(CharSequence keyword) {

		// On the first change, the placeholder number view is replaced by the typed-number view.
		// keyword is the field that onClick validates.
		textView_number.setVisibility(View.GONE);
		edit_tab_number.setVisibility(View.VISIBLE);
		this.keyword = keyword.toString();
		edit_tab_number.setTextColor(Color.DKGRAY);
		edit_tab_number.setTextSize(48);
		edit_tab_number.setText(this.keyword);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if(viewId == com.yuntongxun.plugin.phonemeeting.R.id.btn_left){
			finish();
		}else if(viewId == com.yuntongxun.plugin.phonemeeting.R.id.dialButton){
			// keyword stays null until the pad reports its first change.
			if(keyword == null){
				ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_enter_the_phone_number_cannot_be_empty, 0);
				return;
			}
			// At least two characters are required, so "5" gets the empty-number toast while "55"
			// goes on to the member checks.
			if(!keyword.isEmpty() && keyword.length() > 1){
				//检查是否已添加过
				if(PhoneMeetingService.isMemberPresent(keyword)){
					ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_member_has_been_invited, 0);
		    		return;
				}else{
					//判断当前数量是否已达上限
		    		if(PhoneMeetingService.getMembers().size() >= AppMgr.getUser().getPhoneMeetingNum()){
		    			ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_full), 0);
		    			return ;
		    		}
		    		// The caller reads the number from the "phone" extra of the result intent.
		    		Intent intent = new Intent();
					intent.putExtra("phone",keyword);
					setResult(MeetingCodes.RESULTCODE,intent);
					finish();
				}
			}else{
				ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_enter_the_phone_number_cannot_be_empty, 0);
			}
		}	
	}
}
