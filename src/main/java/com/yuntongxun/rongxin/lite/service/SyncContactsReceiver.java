/*
 * Handles the contact-sync broadcast. If an account extra and an IM bind-view listener are both
 * present, it asks the listener to update that account. Otherwise it starts a full
 * SyncContactsService sync.
 */
package com.yuntongxun.rongxin.lite.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.im.manager.ImChatManager;

import app.core.AppContextHolder;
import app.core.StringUtil;

public class SyncContactsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action constant is compared first, so a null action fails the match quietly; the
        // intent itself must not be null.
        if (("com.yuntongxun.rongxin" + ".ACTION_CONTACT_SYNC").equals(intent.getAction())) {
            String account = intent.getStringExtra("account");
            if (ImChatManager.getInstance().onImBindViewListener != null && !StringUtil.isEmpty(account)) {
                ImChatManager.getInstance().onImBindViewListener.onUpdateaAcountInfo(AppContextHolder.getContext(), account);
                // Updating the single account is enough in this case, so the full sync below is
                // skipped.
                return;
            }
            SyncContactsService.startSync(context);
        }
    }
}
