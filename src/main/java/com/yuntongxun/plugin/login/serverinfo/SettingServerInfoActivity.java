/*
 * Screen where the user views, edits and saves the server addresses, ports, app credentials,
 * whiteboard settings and environment switch. onCreate binds the form, wires the OK button and
 * adds a history menu item; onResume fills the form from stored preferences through
 * ServerInfoConfig. saveSettings checks the form, writes each value to the shared preferences,
 * adds or updates the matching entry in the JSON history file, and then closes the screen. When
 * the user picks from the history, the parsed list goes to ServerInfoMenuCreator to build the menu
 * and to ServerInfoMenuSelector, which writes the chosen entry into the form through the static
 * getters.
 */
package com.yuntongxun.plugin.login.serverinfo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.login.R;

import java.io.InvalidClassException;
import java.util.ArrayList;

import app.core.MenuHelper;
import app.core.PermissionUtils;
import app.core.PreferenceHelper;
import app.core.StringUtils2;
import app.core.ToastUtil2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户可以设置自己指定的服务器地址
 */
public class SettingServerInfoActivity extends ECSuperActivity {

    public static final int defaultId = 0;
    /**
     * Form views are bound once in onCreate. onResume, saveSettings and the static getters all
     * read these fields directly, so they rely on onCreate having run first.
     */
    private EditText mConnectorIp;
    private EditText mConnectorProt;

    /**
     * These static accessors let ServerInfoMenuSelector, which holds only the activity reference,
     * write a chosen history entry into the private fields. Each returns the live view itself, so
     * setText on the result changes the screen at once.
     */
    public static EditText getConnectorIp(SettingServerInfoActivity activity) {
        return activity.mConnectorIp;
    }

    public static EditText getConnectorPort(SettingServerInfoActivity activity) {
        return activity.mConnectorProt;
    }

    private EditText mLvsIp;
    private EditText mLvsPort;

    public static EditText getLvsIp(SettingServerInfoActivity activity) {
        return activity.mLvsIp;
    }

    public static EditText getLvsPort(SettingServerInfoActivity activity) {
        return activity.mLvsPort;
    }

    private EditText mFileServerIp;
    private EditText mFileServerPort;

    public static EditText getFileServerIp(SettingServerInfoActivity activity) {
        return activity.mFileServerIp;
    }

    public static EditText getFileServerPort(SettingServerInfoActivity activity) {
        return activity.mFileServerPort;
    }

    private EditText mServerAppId;

    public static EditText getServerAppId(SettingServerInfoActivity activity) {
        return activity.mServerAppId;
    }

    private  EditText mServerAppToken;

    public static EditText getServerAppToken(SettingServerInfoActivity activity) {
        return activity.mServerAppToken;
    }

    private EditText mWbssServer;
    private EditText mWbssAppId;
    /**
     * The environment switch is saved only to preferences and has no field in ServerInfo. Picking
     * a history entry therefore never changes its state.
     */
    private CheckBox mCheckBox;

    public static EditText getWbssServer(SettingServerInfoActivity activity) {
        return activity.mWbssServer;
    }

    public static EditText getWbssAppId(SettingServerInfoActivity activity) {
        return activity.mWbssAppId;
    }

    /**
     * 校验并保存服务器配置
     */
    public static void saveSettings(SettingServerInfoActivity activity) {
        // Every field is read first. The checks then run in on-screen order and stop at the first
        // failure with a toast that names it, so nothing is stored unless every check passes.
        String connectorIp = activity.mConnectorIp.getText().toString();
        String connectorPort = activity.mConnectorProt.getText().toString();
        String lvsIp = activity.mLvsIp.getText().toString();
        String lvsPort = activity.mLvsPort.getText().toString();
        String fileServerIp = activity.mFileServerIp.getText().toString();
        String fileServerPort = activity.mFileServerPort.getText().toString();
        String appId = activity.mServerAppId.getText().toString();
        String appToken = activity.mServerAppToken.getText().toString();
        String WbssServerIp = activity.mWbssServer.getText().toString();
        String WbssServerAppId = activity.mWbssAppId.getText().toString();
        // The checkbox is not checked here; either state is accepted and saved.
        boolean isRelease = activity.mCheckBox.isChecked();
        if (StringUtils2.isEmpty(connectorIp)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_connector_address), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(connectorPort)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_connector_port), Toast.LENGTH_SHORT);
            return;
        }
        // A port must be exactly four characters long. "8888" passes, while "80" and "65535" are
        // rejected here even though they are not empty.
        if (connectorPort.length() != 4) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_connector_port), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(lvsIp)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_lvs_address),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(lvsPort)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_lvs_port),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (lvsPort.length() != 4) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_lvs_port), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(fileServerIp)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_file_server_address),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(fileServerPort)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_file_server_port),
                    Toast.LENGTH_SHORT);
            return;
        }
        if (fileServerPort.length() != 4) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_correct_file_server_port),
                    Toast.LENGTH_SHORT);
            return;
        }
        // The app id, the token and both whiteboard values only need to be non-empty; their format
        // is not checked.
        if (StringUtils2.isEmpty(appId)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_app_id), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(appToken)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_app_token), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(WbssServerIp)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_whiteboard_server_address), Toast.LENGTH_SHORT);
            return;
        }
        if (StringUtils2.isEmpty(WbssServerAppId)) {
            ToastUtil2.showToastMessage(activity.getString(com.yuntongxun.plugin.common.R.string.comm_please_fill_in_the_whiteboard_app_id), Toast.LENGTH_SHORT);
            return;
        }
        // If anything in this block throws InvalidClassException, the stack trace is printed and
        // every later step is skipped. That means the remaining preference writes, the history
        // save, the toast and finish do not run, and the screen stays open.
        try {
            // 将配置保存到SharedPreferences
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_CONNECTOR_SERVERIP, connectorIp);
            // Ports are stored as Integer values, which matches the getInt reads in the
            // ServerInfoConfig getters that onResume uses.
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_CONNECTOR_PORT, Integer.valueOf(connectorPort));
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_LVS_SERVERIP, lvsIp);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_LVS_PORT, Integer.valueOf(lvsPort));
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FILE_SERVERIP, fileServerIp);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_FILE_PORT, Integer.valueOf(fileServerPort));
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_APPKEY, appId);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_TOKEN, appToken);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_WBSS_APPKEY, WbssServerAppId);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_WBSS_SERVERIP, WbssServerIp);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_ENVIRONMENT_ENABLE, isRelease);

            // 将配置保存至文件
            ServerInfoConfig.ServerInfo serverInfo = new ServerInfoConfig.ServerInfo();
            serverInfo.setConnectorIp(connectorIp);
            serverInfo.setConnectorPort(Integer.valueOf(connectorPort));
            serverInfo.setLvsIp(lvsIp);
            serverInfo.setLvsPort(Integer.valueOf(lvsPort));
            serverInfo.setFileServerIp(fileServerIp);
            serverInfo.setFileServerPort(Integer.valueOf(fileServerPort));
            serverInfo.setAppId(appId);
            serverInfo.setAppToken(appToken);
            serverInfo.setWbssIp(WbssServerIp);
            serverInfo.setWbssAppId(WbssServerAppId);

            ServerInfoConfig.saveServerInfo(serverInfo);

            ToastUtil2.showToastRes(R.string.login_config_changed, Toast.LENGTH_SHORT);

            // The screen closes only on this path. Every failed check above returns earlier and
            // leaves the form open so the user can correct it.
            activity.finish();
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_server_info;
    }

    @Override
    public final void showPostingDialog() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.config_title);
        // Menu item 1 opens the saved-server history. The file is read and parsed again on each
        // tap, so entries saved earlier in the same session also appear.
        setActionMenuItem(1,
                getString(R.string.config_selected),
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // items stays null when the file is missing or empty. Those cases, and a
                        // file whose array has no entries, all end at the no-history toast below.
                        ArrayList<ServerInfoConfig.ServerInfo> items = null;
                        String fileItems = ServerInfoConfig.readConfigFile();
                        if (!StringUtils2.isEmpty(fileItems)) {
                            items = new ArrayList<>();
                            try {
                                JSONArray jsonArray = new JSONArray(fileItems);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // getString and getInt throw JSONException when a key is
                                        // missing or has the wrong type, and the catch then ends
                                        // the loop. Entries parsed before the bad one are kept: if
                                        // the third object is bad, items holds the first two.
                                        JSONObject json = jsonArray.getJSONObject(i);

                                        ServerInfoConfig.ServerInfo serverInfo = new ServerInfoConfig.ServerInfo();
                                        serverInfo.setConnectorIp(json.getString("connectorIp"));
                                        serverInfo.setConnectorPort(json.getInt("connectorPort"));
                                        serverInfo.setLvsIp(json.getString("lvsIp"));
                                        serverInfo.setLvsPort(json.getInt("lvsPort"));
                                        serverInfo.setFileServerIp(json.getString("fileServerIp"));
                                        serverInfo.setFileServerPort(json.getInt("fileServerPort"));
                                        serverInfo.setAppId(json.getString("appId"));
                                        serverInfo.setAppToken(json.getString("appToken"));
                                        serverInfo.setWbssIp(json.getString("wbssIp"));
                                        serverInfo.setWbssAppId(json.getString("wbssAppId"));
                                        items.add(serverInfo);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        if (items == null || items.isEmpty()) {
                            ToastUtil2.showToastRes(R.string.login_no_history_config,
                                    Toast.LENGTH_SHORT);

                        } else {
                            // Both listeners get the same list. A position chosen in the menu that
                            // ServerInfoMenuCreator builds therefore indexes the matching entry in
                            // ServerInfoMenuSelector.
                            MenuHelper helper = new MenuHelper(
                                    SettingServerInfoActivity.this);
                            helper.setActionMenuListener(new ServerInfoMenuCreator(SettingServerInfoActivity.this, items));
                            helper.setOnActionMenuSelectListener(new ServerInfoMenuSelector(SettingServerInfoActivity.this, items));
                            helper.show();
                        }
                        // Returning false does not consume the click in this listener.
                        return false;
                    }
                });

        mConnectorIp = (EditText) findViewById(R.id.connector_ip);
        mConnectorProt = (EditText) findViewById(R.id.connector_port);
        mLvsIp = (EditText) findViewById(R.id.lvs_ip);
        mLvsPort = (EditText) findViewById(R.id.lvs_port);
        mFileServerIp = (EditText) findViewById(R.id.fileserver_ip);
        mFileServerPort = (EditText) findViewById(R.id.fileserver_port);
        mServerAppId = (EditText) findViewById(R.id.server_app_id);
        mServerAppToken = (EditText) findViewById(R.id.server_app_token);
        mWbssServer = (EditText) findViewById(R.id.wbss_server_ip);
        mWbssAppId = (EditText) findViewById(R.id.server_wbss_app_id);

        mCheckBox = (CheckBox) findViewById(R.id.rx_environment_enable);

        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking and saving run synchronously on the main thread when OK is tapped, and
                // that includes the file write in ServerInfoConfig.saveServerInfo.
                saveSettings(SettingServerInfoActivity.this);
            }
        });

        String[] pers;
        // The assignment inside the condition stores the permission array so the request call can
        // reuse it. The request, with the SD-card rationale text, is made only when at least one
        // of those permissions is missing.
        if (!PermissionUtils.hasPermissions(this, pers = PermissionActivity.needPermissionsReadExternalStorage)) {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard),
                    16, pers);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // This runs on every resume, so the form always shows the stored preference values. Any
        // edits not yet saved are replaced whenever the screen returns to the foreground.
        mConnectorIp.setText(ServerInfoConfig.getConnectorIp());
        // Ports are stored as ints and shown as their decimal text; for example, 8888 becomes
        // "8888".
        mConnectorProt.setText(String.valueOf(ServerInfoConfig.getConnectorPort()));
        mLvsIp.setText(ServerInfoConfig.getLvsIp());
        mLvsPort.setText(String.valueOf(ServerInfoConfig.getLvsPort()));
        mFileServerIp.setText(ServerInfoConfig.getFileServerIp());
        mFileServerPort.setText(String.valueOf(ServerInfoConfig.getFileServerPort()));
        mServerAppId.setText(ServerInfoConfig.getAppKey());
        mServerAppToken.setText(ServerInfoConfig.getToken());
        // ServerInfoConfig has no getters for the whiteboard values, so they are read straight
        // from the shared preferences. The read uses the same key id and default-value pattern as
        // those getters.
        mWbssServer.setText(AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_WBSS_SERVERIP.getId(), ECPreferenceSettings.SETTINGS_WBSS_SERVERIP.getDefaultValue().toString()));
        mWbssAppId.setText(AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_WBSS_APPKEY.getId(), ECPreferenceSettings.SETTINGS_WBSS_APPKEY.getDefaultValue().toString()));

        mCheckBox.setChecked(ServerInfoConfig.isEnvironmentEnabled());
    }
}
