/*
 * Closes the conference notification dialog when a VoIP call ends while a meeting or call is still
 * active, and resolves account names through EmployeeManager.
 */
package com.yuntongxun.rongxin.lite.impl;

import android.app.Activity;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.rongxin.lite.common.ConfNotificationDialog;

import app.core.EmployeeManager;
import app.core.VoipCallListener;

/**
 * VOIP功能接口
 *
 */
public class VoIPVideoImpl implements  VoipCallListener {

    private static VoIPVideoImpl instance;

    private VoIPVideoImpl() {
    }

    /**
     * Double-checked lazy creation; the inner null test keeps concurrent first calls to one
     * instance.
     */
    public static VoIPVideoImpl getInstance() {
        if (instance == null) {
            synchronized (VoIPVideoImpl.class) {
                if (instance == null) {
                    instance = new VoIPVideoImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onVoipCallReleased() {
        // The dialog is closed only during a meeting or call, and only if the static field
        // currently holds an Activity.
        if (ConferenceService.updateMeetingState() || ConferenceService.isIncoming()) {
            Activity notificationDialog = ConfNotificationDialog.notificationDialog;
            if (notificationDialog != null) {
                notificationDialog.finish();
            }
        }
    }

    /**
     * Returns whatever EmployeeManager reports for the account.
     */
    public String getUserName(String account) {
        EmployeeManager em = EmployeeManager.getInstance();
        return em.getUserName(account, false);
    }
}
