/*
 * Listener of the official account menu request sent when the message list opens: once the
 * account's menus are stored, the list screen redraws its bottom menu from them. A failed request
 * keeps the menu the screen already shows.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import app.core.Logger6;

public final class PnMessageRequestListener implements OfficialAccountHelper.RequestListener {
    final OfficialAccountMainMsgListActivity activity;

    public PnMessageRequestListener(OfficialAccountMainMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnreadChanged(int position) {
        OfficialAccountMainMsgListActivity.scheduleMenuRefresh(activity);
    }

    @Override
    public void onRequestFailed() {
        Logger6.logDebugTagged("PnMessageRequestListener", "menu request failed");
    }
}
