/*
 * Account login screen with a fast path that skips server authentication: the typed account is
 * used as account, username and phone number. fastLogin builds a client record from
 * ServerInfoConfig addresses and credentials. It writes the record to AppConfig, the database and
 * ClientInfoManager, passes the same addresses to AccountRequests, and then starts the SDK in
 * forced-login mode. The SDK reports back through the connect broadcast handled in handleReceiver,
 * which opens the launcher on success or shows an error toast with the code. The static accessors
 * give the separate click listeners wired in onCreate access to the private input field and menu
 * helper.
 */
package com.yuntongxun.plugin.login.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.serverinfo.ServerInfoConfig;

import java.util.ArrayList;

import app.core.AccountRequests;
import app.core.AppConfig;
import app.core.BasePresenter;
import app.core.ClientInfoManager;
import app.core.DaoHelper;
import app.core.LoginButtonListener;
import app.core.LoginPresenter;
import app.core.Logger6;
import app.core.MenuHelper;
import app.core.SettingButtonListener;
import app.core.ToastUtil2;

import org.json.JSONArray;

/**
 * 通讯账号登录
 */
public class FastLoginActivity extends SuperPresenterActivity{
    private final static String TAG = FastLoginActivity.class.getSimpleName();
    public final static String[] PHONE_ARRAY = {"10000000001", "10000000002", "10000000003", "10000000004", "10000000005", "10000000006", "10000000007", "10000000008", "10000000009", "10000000010"};

    private EditText mInputAccount;
    private MenuHelper mMenuHelper;

    /**
     * Static accessors let code outside the class read or replace the private fields of a given
     * instance.
     */
    public static EditText getInputAccount(FastLoginActivity activity) {
        return activity.mInputAccount;
    }

    public static MenuHelper getMenuHelper(FastLoginActivity activity) {
        return activity.mMenuHelper;
    }

    public static void setMenuHelper(FastLoginActivity activity, MenuHelper menuHelper) {
        activity.mMenuHelper = menuHelper;
    }

    // 使用输入的号码作为帐号直接登录
    public static void fastLogin(FastLoginActivity activity, String account) {
        // A null or empty account only shows a toast, and no progress dialog is opened.
        if (TextUtils.isEmpty(account)) {
            ToastUtil2.showToastRes(R.string.input_mobile_error, Toast.LENGTH_SHORT);
            return;
        }
        activity.showPostingDialog(R.string.login_posting);
        // The same account string fills all three user-info fields.
        AppMgr.setUserInfo(account, account, account, null, null);
        AppMgr.putSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, Boolean.TRUE);
        ArrayList<String> connectors = new ArrayList<>();
        ArrayList<String> lvsList = new ArrayList<>();
        ArrayList<String> fileServers = new ArrayList<>();
        connectors.add(ServerInfoConfig.getConnectorIp() + ":" + ServerInfoConfig.getConnectorPort());
        lvsList.add(ServerInfoConfig.getLvsIp() + ":" + ServerInfoConfig.getLvsPort());
        fileServers.add(ServerInfoConfig.getFileServerIp() + ":" + ServerInfoConfig.getFileServerPort());
        RXClientInfo info = new RXClientInfo();
        info.setAccount(account);
        info.setUsername(account);
        info.setPhonenum(account);
        info.setAppid(ServerInfoConfig.getAppKey());
        info.setApptoken(ServerInfoConfig.getToken());
        info.setConnector(connectors);
        info.setLvs(lvsList);
        info.setFileserver(fileServers);
        info.setConnectorStrs(new JSONArray(info.getConnector()).toString());
        info.setLvsStrs(new JSONArray(info.getLvs()).toString());
        info.setFileserverStrs(new JSONArray(info.getFileserver()).toString());
        info.setRestHost("");
        // Fixed tag string, copied as written.
        info.setAuthtag("2,3,6,8");
        info.initPluginUser();
        // The AppConfig keys get the string forms set just above, so the JSON fields must be
        // filled before this point.
        AppConfig.put("config_connector", info.getConnectorStrs());
        AppConfig.put("config_lvs", info.getLvsStrs());
        AppConfig.put("config_fileserver", info.getFileserverStrs());
        AppConfig.put("config_rest_host", info.getRestHost());
        AppConfig.put("config_appid", info.getAppid());
        AppConfig.put("config_apptoken", info.getApptoken());
        // The database is set up before the client record is saved into it.
        DaoHelper.initDatabase(activity);
        ClientInfoManager.getInstance().saveClientInfo(info);
        AccountRequests.initServerAddresses(connectors, lvsList, fileServers);
        // Runs last, after every address and credential is stored; the posting dialog stays open
        // until handleReceiver dismisses it.
        SDKCoreHelper.initWithMode(activity, ECInitParams.LoginMode.FORCE_LOGIN);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 此处屏蔽向上按钮
        setDisplayHomeAsUpEnabled(false);
        mInputAccount = (EditText) findViewById(R.id.et_account);
        // The login button, the fast-login button and the settings button each get a listener
        // built with this activity.
        findViewById(R.id.btn_login).setOnClickListener(new LoginButtonListener(this));
        findViewById(R.id.btn_fast_login).setOnClickListener(new FastLoginClickListener(this));
        findViewById(R.id.setting).setOnClickListener(new SettingButtonListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_fast;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new LoginPresenter();
    }

    @Override
    public final String[] getReceiverAction() {
        // Only the SDK connect broadcast is handled here.
        return new String[] { "com.yuntongxun.Intent_Action_SDK_CONNECT" };
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
            // With no error extra it only logs and falls through; getIntExtra then returns 0,
            // which is not 100, so the failure toast shows "== 0".
            if(!intent.hasExtra("error")) {
                Logger6.logDebugTagged("RongXin.SDKCoreHelper", " isLoginSuccess intent is null or error not exits...");
            } else {
                // Success needs both the CONNECT_SUCCESS state and error 200; it closes the dialog
                // and returns before the failure branch.
                if(SDKCoreHelper.getInstance().mConnect == ECDevice.ECConnectState.CONNECT_SUCCESS
                        && intent.getIntExtra("error", 0) == 200) {
                    this.dismissDialog();
                    BasePresenter presenter = this.mPresenter;
                    if(null != presenter) {
                        ((LoginPresenter) presenter).openLauncher(this);
                    }
                    return;
                }
            }

            // For example, error 200 while the state is not CONNECT_SUCCESS reaches this line and
            // toasts "== 200", while error 100 shows nothing and leaves the dialog open.
            int errorNo = intent.getIntExtra("error", 0);
            if(errorNo != 100) {
                Logger6.logDebugTagged(TAG, "登入失败[" + errorNo + "]");
                ToastUtil2.showToastMessage(this.getString(R.string.login_failed) + "== " + errorNo, Toast.LENGTH_SHORT);
                this.dismissDialog();
            }
        }
    }

    // 是否支持屏幕向右滑动
    @Override
    public final boolean isEnableSwipe() {
        // Turns off swipe gestures on this screen.
        return false;
    }
}
