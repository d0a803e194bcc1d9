/*
 * Fills the history menu with one entry per saved server, labelled with its connector IP and added
 * in list order. Because the order matches, ServerInfoMenuSelector can use the chosen position as
 * an index into the same list.
 */
package com.yuntongxun.plugin.login.serverinfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ActionMenu;

public final class ServerInfoMenuCreator
        implements ActionMenu.ActionMenuListener {
    final SettingServerInfoActivity activity;
    final List list;

    public ServerInfoMenuCreator(SettingServerInfoActivity activity, ArrayList list)
    {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionmenu)
    {
        for (Iterator iterator = list.iterator(); iterator.hasNext(); actionmenu.add(((ServerInfoConfig.ServerInfo) iterator.next()).getConnectorIp())) { }
    }
}
