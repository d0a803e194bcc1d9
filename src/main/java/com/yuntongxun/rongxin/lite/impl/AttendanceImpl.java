/*
 * Serves attendance data from a single lazily created instance. It reads a mini app record by a
 * fixed id to give that app's URL, and it converts stored messages from a fixed sender into SDK
 * message objects for callers of AttendanceService.
 */
package com.yuntongxun.rongxin.lite.impl;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.ArrayList;
import java.util.List;

import app.core.AttendanceService;
import app.core.MiniApp;
import app.core.MiniAppDbManager;
import app.core.RXMessageManager;

public class AttendanceImpl implements AttendanceService {

    private static volatile AttendanceImpl instance;

    private AttendanceImpl(){}

    public static AttendanceImpl getInstance(){
        if (instance == null){
            synchronized (AttendanceImpl.class){
                if (instance == null){
                    instance = new AttendanceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when MiniAppDbManager has no app stored under id 5, so callers must handle a
     * missing URL.
     */
    public String getAttenDanceAppUrl() {
        MiniApp miniApp = MiniAppDbManager.getInstance().getAppById(5);
        if (miniApp != null){
            return miniApp.getAppUrl();
        }
        return null;
    }

    @Override
    public List<ECMessage> queryAttendanceMessage(long start) {
        // Each stored message becomes exactly one ECMessage in the order the query returns them,
        // so an empty query result gives an empty list.
        List<RXMessage> rxMessages = RXMessageManager.getInstance().queryMessagesBySender(start, "rx4", true);
        List<ECMessage> messageList = new ArrayList<>();
        for (RXMessage message : rxMessages){
            messageList.add(message.toECMessage());
        }
        return messageList;
    }
}
