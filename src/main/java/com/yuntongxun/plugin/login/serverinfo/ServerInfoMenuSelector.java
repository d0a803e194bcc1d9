/*
 * Copies the history entry chosen in the menu into the activity's form fields through its static
 * getters, without saving anything. The user still has to press OK, which runs the usual checks
 * and stores the values.
 */
package com.yuntongxun.plugin.login.serverinfo;

import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import app.core.ActionMenu;

public final class ServerInfoMenuSelector
        implements ActionMenu.OnActionMenuSelectListener {
    final SettingServerInfoActivity activity;
    final List list;

    public ServerInfoMenuSelector(SettingServerInfoActivity settingserverinfoactivity, ArrayList arraylist)
    {
        activity = settingserverinfoactivity;
        list = arraylist;
    }

    @Override
    public final void OnActionMenuSelected(MenuItem menuitem, int i)
    {
        // i is the menu position. It equals the list index because ServerInfoMenuCreator added the
        // entries in list order. Port getters return long values, which are written as decimal
        // text. The environment checkbox is left as it is.
        ServerInfoConfig.ServerInfo serverinfo = (ServerInfoConfig.ServerInfo)list.get(i);
        SettingServerInfoActivity.getConnectorIp(activity).setText(serverinfo.getConnectorIp());
        SettingServerInfoActivity.getConnectorPort(activity).setText(String.valueOf(serverinfo.getConnectorPort()));
        SettingServerInfoActivity.getLvsIp(activity).setText(serverinfo.getLvsIp());
        SettingServerInfoActivity.getLvsPort(activity).setText(String.valueOf(serverinfo.getLvsPort()));
        SettingServerInfoActivity.getFileServerIp(activity).setText(serverinfo.getFileServerIp());
        SettingServerInfoActivity.getFileServerPort(activity).setText(String.valueOf(serverinfo.getFileServerPort()));
        SettingServerInfoActivity.getServerAppId(activity).setText(serverinfo.getAppId());
        SettingServerInfoActivity.getServerAppToken(activity).setText(serverinfo.getAppToken());
        SettingServerInfoActivity.getWbssServer(activity).setText(serverinfo.getWbssIp());
        SettingServerInfoActivity.getWbssAppId(activity).setText(serverinfo.getWbssAppId());
    }
}
