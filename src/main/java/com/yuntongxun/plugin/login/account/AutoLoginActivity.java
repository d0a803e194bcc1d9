/*
 * Handles an external launch whose intent URI carries a username, password and calling package,
 * and logs in with them through LoginPresenter. onCreate reads the query parameters, stores the
 * caller package in preferences, and then either shows an alert whose OK button finishes the
 * activity or starts the login behind a progress dialog. On success it broadcasts a request to
 * download the enterprise address book and opens the launcher. handleReceiver catches the download
 * success or failure broadcast, shows a toast and finishes. Any other launch action finishes at
 * once.
 */
package com.yuntongxun.plugin.login.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;

import java.io.InvalidClassException;
import java.util.List;

import app.core.BasePresenter;
import app.core.ContactsRetryView;
import app.core.IntentActions;
import app.core.LoginPresenter;
import app.core.PreferenceHelper;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class AutoLoginActivity extends SuperPresenterActivity implements ContactsRetryView {

	/**
	 * Package of the calling app; an empty value stops the login with the wrong-source alert.
	 */
	private String packageName;
	// 帐号
	private String username;
	// 密码
	private String password;

	private Dialog mPdialog = null;
	/**
	 * Built on the first showAlertDialog call and reused after that, so later calls show the
	 * message it was first built with.
	 */
	private RXAlertDialog mAlertDialog = null;

	@Override
	public final int getLayoutId() {
		return R.layout.activity_auto_login;
	}

	@Override
	public final BasePresenter getPresenter() {
		if (mPresenter == null) {
			return new LoginPresenter();
		}
		return (LoginPresenter)mPresenter;
	}

	@Override
	public final String[] getReceiverAction() {
		// Subscribes to both download outcomes, so handleReceiver can close the screen whichever
		// way the download ends.
		return new String[]{
				IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
				IntentActions.DOWNLOAD_ENTERPRISE_FAILURE
		};
	}

	@Override
	public final void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		// Skips intents with no action, so the equals calls below never run on null.
		if(null != intent && !TextUtils.isEmpty(intent.getAction())){
			if(intent.getAction().equals(IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS)){
				if (mPdialog!=null && mPdialog.isShowing()){
					mPdialog.dismiss();
				}
				ToastUtil2.showToastRes(R.string.login_download_the_corporate_address_book_successfully, Toast.LENGTH_SHORT);
				// Both outcomes finish the activity; only the toast text differs.
				finish();
			}else if(intent.getAction().equals(IntentActions.DOWNLOAD_ENTERPRISE_FAILURE)){
				if (mPdialog!=null && mPdialog.isShowing())
					mPdialog.dismiss();
				ToastUtil2.showToastRes(R.string.login_failed_to_download_corporate_address_book, Toast.LENGTH_SHORT);
				finish();
			}
		}
	}

	@Override
	public final void onRetry() {

	}

	@Override
	public final void onInputSubmit(String string) {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(R.string.login_autologin);
		Intent intent = getIntent();
		String action = intent.getAction();
		// url=com.yuntongxun.rongxin.ACTION_OAUTH?userName=xxx&password=xxx&packageName=xxx

		if ("com.yuntongxun.rongxin.ACTION_OAUTH".equals(action)) {
			Uri data = intent.getData();
			if (null != data) {
				// getQueryParameter gives null for a missing key, and the checks below treat null
				// and empty the same.
				username = data.getQueryParameter("userName");
				password = data.getQueryParameter("password");
				packageName = data.getQueryParameter("packageName");
				if (!TextUtils.isEmpty(packageName)) {
					try {
						// Marks that the app was opened by another app and records which one; an
						// InvalidClassException is only printed, so the login still goes ahead.
						PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_OTHER_APP, Boolean.TRUE);
						PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_OTHER_APP_PACKAGE,
								packageName);
					} catch (InvalidClassException e) {
						e.printStackTrace();
					}
				}
			}
			String phonePrefix = StringUtils2.PHONE_PREFIX;
			
			// Checked in order package, username, password; the first failure shows its alert and
			// returns before any login call is made.
			if(TextUtils.isEmpty(packageName)) {
				showAlertDialog(this.getString(R.string.login_wrong_source));
				return;
			} else if(StringUtils2.isNullOrEmpty(username)) {
				showAlertDialog(this.getString(R.string.login_please_enter_the_correct_username));
				return;
			} else if(StringUtils2.isNullOrEmpty(password)) {
				showAlertDialog(this.getString(R.string.input_psw_error));
				return;
			}
			// 弹出加载条
			showPostingDialog(R.string.login_posting);
			((LoginPresenter) mPresenter).login("", "", false, LoginCheckUtils.PurposeType.Account, username, password, "", "");
			return;
		}
		// 其他启动 oauth 方式,直接结束
		finish();
	}

	@Override
	public final void onLoginSuccess(RXClientInfo clientInfo) {
		dismissDialog();
		// 下载企业通讯录
		Intent broadcastIntent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
		broadcastIntent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
		// Limits the broadcast to receivers in this app's own package.
		broadcastIntent.setPackage(getPackageName());
		sendBroadcast(broadcastIntent);

		((LoginPresenter) mPresenter).openLauncher(this);
	}

	@Override
	public final void onLoginFailed(String loginType, String msg) {
		dismissDialog();
		if (mPdialog != null && mPdialog.isShowing())
			mPdialog.dismiss();
		// Every failure shows the same incorrect-credentials alert whatever loginType and msg say,
		// and its OK button finishes the activity.
		showAlertDialog(this.getString(R.string.login_incorrect_username_or_password));
	}

	@Override
	public final void onLoginMultiEnterprise(List<ClientAuthMult> items) {

	}

	public final void showAlertDialog(String msg) {
		// Only the first call sets the message and the button listener.
		if(mAlertDialog == null) {
			RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
			builder.setMessage(msg);
			builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new DialogInterface.OnClickListener() {
				@Override
				public final void onClick(DialogInterface dialog, int which) {
					AutoLoginActivity.this.finish();
				}
			});
			mAlertDialog = builder.create();
		}
		mAlertDialog.show();
	}
}
