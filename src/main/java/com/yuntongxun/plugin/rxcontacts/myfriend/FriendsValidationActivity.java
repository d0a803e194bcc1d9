/*
 * Lets the user write a friend-request note to the account passed in EXTRA_ACCOUNT and sends it as
 * a CMD message. The note is prefilled from the user name of AppMgr.getCurrentUser(). Tapping send packs the
 * note into a JSON user-data string, hands the message to EnterpriseManager's callback and closes
 * the screen. If the account is already a friend or equals AppMgr.getUserId(), and a local employee record
 * exists, the screen opens that profile instead and finishes.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.base.CCPClearEditText;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.FriendContactManager;
import app.core.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsValidationActivity extends ECSuperActivity {

	public final static String EXTRA_ACCOUNT = "extra_account";
	private CCPClearEditText messageEt;
	private RXClientInfo clientInfo;
	private String account;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read once here; the send button reads it back through getAccount.
		account = getIntent().getStringExtra(EXTRA_ACCOUNT);
		PluginUser user = AppMgr.getCurrentUser();
		messageEt = (CCPClearEditText) findViewById(R.id.search_et);
		if (user != null && user.getUserName() != null) {
			messageEt.setText(getString(R.string.ytx_friend_validation_fmt, user.getUserName()));
			// Moves the cursor to the end of the prefilled text, so typing appends to it.
			messageEt.setSelection(messageEt.getText().length());
		}
		showSoftKeyboard();
		setActionBarTitle(getString(R.string.ytx_friend_validation));
		setActionMenuItem(Menu.NONE, getString(com.yuntongxun.plugin.common.R.string.app_send), new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				hideSoftKeyboard();
				String account = getAccount(FriendsValidationActivity.this);
				String msg = getMessageEt(FriendsValidationActivity.this).getText().toString();
				// The JSON carries fixed sMsgType and status strings, the sender from AppMgr.getUserId()
				// and the typed note. The same note is also the command body text.
				try {
					JSONObject obj = new JSONObject();
					obj.put("sMsgType", "25");
					obj.put("account", AppMgr.getUserId());
					obj.put("status", "1");
					obj.put("msg", msg);
					String value = obj.toString();
					ECMessage ecMessage = ECMessage.createECMessage(ECMessage.Type.CMD);
					ecMessage.setFrom(AppMgr.getUserId());
					ecMessage.setMsgTime(System.currentTimeMillis());
					ecMessage.setTo(account);
					ecMessage.setSessionId(account);
					ecMessage.setDirection(ECMessage.Direction.SEND);
					ecMessage.setUserData(value);
					ECCmdMessageBody msgBody = new ECCmdMessageBody(msg);
					msgBody.setIsSyncMsg(true);
					msgBody.setIsSave(true);
					msgBody.setIsHint(false); // 不是提示消息
					msgBody.setOffLineRule(ECCmdMessageBody.OFFLINE_RULE.NOT_PUSH);
					ecMessage.setBody(msgBody);
					EnterpriseManager.getCallback().onSendEcmessage(ecMessage);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// finish runs even when building the JSON fails, so in that case the screen closes
				// without sending.
				finish();
				return false;
			}
		}, ActionMenuItem.ActionType.BUTTON);

		// Already a friend or the own account: open the profile instead
		FriendContactManager mgr = FriendContactManager.getInstance();
		// The profile redirect happens only when getEmployee finds a record; otherwise the request
		// form stays open. The toast is skipped when the account equals AppMgr.getUserId().
		if (mgr.hasFriend(account)) {
			RXEmployee employee = EmployeeManager.getInstance().getEmployee(account, false);
			if (employee != null) {
				if (!AppMgr.getUserId().equals(account)) {
					ToastUtil.showSuccess(getString(R.string.rx_is_friend));
				}
				EnterpriseManager.openEmployeeProfile(this, employee);
				finish();
			}
		}
		if (AppMgr.getUserId().equals(account)) {
			RXEmployee employee = EmployeeManager.getInstance().getEmployee(account, false);
			if (employee != null) {
				EnterpriseManager.openEmployeeProfile(this, employee);
				finish();
			}
		}
	}

	@Override
	public final int getLayoutId() {
		return R.layout.activity_friends_validation;
	}

	/**
	 * These static accessors let the anonymous send listener read the editor and target account.
	 */
	public static CCPClearEditText getMessageEt(FriendsValidationActivity instance) {
		return instance.messageEt;
	}

	public static String getAccount(FriendsValidationActivity instance) {
		return instance.account;
	}
}
