/*
 * Sets up an edit screen for the account field named by the mEditMode extra, compared against
 * SettingAccountInfoActivity's MODIFY_ constants. onCreate finishes early without a user id or
 * client info, then picks the title, character limit and initial text for that mode. A
 * ModifyTextWatcher and a SaveMenuClickListener both get this activity and reach the limit label,
 * limit count and edit box through the static accessors. The save button starts disabled in every
 * mode except signature and username.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import app.core.InviteUserManager;
import app.core.SaveMenuClickListener;
import app.core.SignatureInputFilter;
import app.core.StringUtils2;
import app.core.ModifyTextWatcher;

public class SettingModifyActivity extends ECSuperActivity {
	private TextView limit;
	/**
	 * 信息修改文本框
	 */
	private EditText modifyText;
	/**
	 * 最大可输入字数
	 */
	private int limitCount = 32;
	/**
	 * Loaded with argument true; a null result closes the screen.
	 */
	private RXClientInfo clientInfo;

	/**
	 * Shown only in signature mode.
	 */
	private View good_autograph;
	/** 正在编辑的模式 用户名称、 用户昵称等特殊标记*/
	private String mEditMode;


	@Override
	public final boolean isEnableSwipe() {
		return false;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// finish is followed by return, so nothing below runs without a user.
		if (AppMgr.getUserId() == null) {
			finish();
			return;
		}
		clientInfo = InviteUserManager.getClientInfo(true);
		if (clientInfo == null) {
			finish();
			return;
		}

		String titleString =getString(R.string.str_account);
		// Callers must pass the mEditMode extra, because every mode check below calls equals on
		// it.
		mEditMode = getIntent().getExtras().getString("mEditMode");
		limit = (TextView) findViewById(R.id.limit);
		modifyText = (EditText) findViewById(R.id.modify_text);
		good_autograph =findViewById(R.id.good_autograph);
		// Stays empty for the mobile mode and for unmatched modes, so the box starts blank.
		String clientInfoStr = "";
		if (mEditMode.equals(SettingAccountInfoActivity.MODIFY_NICK)) {
			titleString = getString(R.string.str_nickname);
			limitCount = 32;
			clientInfoStr = clientInfo.getNickname() != null ? clientInfo
					.getNickname().trim() : "";
		} else if (mEditMode.equals(SettingAccountInfoActivity.MODIFY_USERNAME)) {
			titleString = getString(R.string.str_account);
			limitCount = 32;
			clientInfoStr = clientInfo.getUsername() != null ? clientInfo
					.getUsername().trim() : "";
		} else if (mEditMode.equals(SettingAccountInfoActivity.MODIFY_SIGNATURE)) {
			// Signature mode replaces the box's filters with SignatureInputFilter and allows 30
			// characters.
			modifyText.setFilters(new InputFilter[]{new SignatureInputFilter()});
			titleString = getString(R.string.str_signature).trim();
			limitCount = 30;
			// An empty signature becomes the placeholder string, which is later shown as a hint.
			if(StringUtils2.isEmpty(clientInfo.getSignature())){
				clientInfoStr =getString(com.yuntongxun.plugin.common.R.string.comm_not_yet_filled_in);
			}else {
				clientInfoStr =clientInfo.getSignature();
			}
			good_autograph.setVisibility(View.VISIBLE);
		} else if (mEditMode.equals(SettingAccountInfoActivity.MODIFY_MOBILE)) {
			titleString = getString(R.string.mobile_name);
			limitCount = 11;
		}
		// Shows the full allowance, for example "30/30" in signature mode, until the watcher
		// updates it.
		limit.setText(limitCount + "/" + limitCount);
		modifyText.addTextChangedListener(new ModifyTextWatcher(this));
		// The placeholder goes into the hint, not the text, so the box stays empty and the
		// placeholder is not saved as content.
		if(clientInfoStr.equals(getString(com.yuntongxun.plugin.common.R.string.comm_not_yet_filled_in))){
			SpannableString ss = new SpannableString(clientInfoStr);//定义hint的值
			modifyText.setHint(ss);
		}else{
			modifyText.setText(clientInfoStr);
		}

		// When the placeholder went to the hint, the box is empty and a selection at the
		// placeholder's length is out of range and throws; the catch absorbs that.
		try {
			modifyText.setSelection(clientInfoStr.length());
		} catch (Exception e) {
			e.printStackTrace();

		}

		setActionBarTitle(titleString);
		this.setActionMenuItem(0,
				getString(R.string.str_save), new SaveMenuClickListener(this),
				ActionMenuItem.ActionType.BUTTON);
		// In nickname, mobile and other modes the save button starts disabled.
		if(!mEditMode.equals(SettingAccountInfoActivity.MODIFY_SIGNATURE)&&!mEditMode.equals(SettingAccountInfoActivity.MODIFY_USERNAME)){
			setSingleActionMenuItemEnabled( 0,false);
		}

	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_setting_modify;
	}

	/**
	 * Static accessors give the watcher and save listener access to this activity's private views
	 * and limit.
	 */
	public static TextView getLimit(
			SettingModifyActivity settingModifyActivity) {
		return settingModifyActivity.limit;
	}

	public static int getLimitCount(
			SettingModifyActivity settingModifyActivity) {
		return settingModifyActivity.limitCount;
	}

	public static EditText getModifyText(
			SettingModifyActivity settingModifyActivity) {
		return settingModifyActivity.modifyText;
	}
}
