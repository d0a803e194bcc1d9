/*
 * Shows attendance notification messages in a RecyclerView and opens a web page for a tapped
 * message. onCreate hands listAll to AttendanceMsgAdapter and posts message 0 to mHandler, whose
 * handler calls loadUIMessages. That method queries AttendanceLocator for messages older than the
 * adapter's first item and inserts them at the front of listAll. A click parses the message's user
 * data into an AttenDanceBean and, once location permission, account and company ID are available,
 * starts AttenDanceWebviewUI with them as extras. onResume marks the conversation of session "rx4"
 * as read.
 */
package com.yuntongxun.plugin.workattendance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.workattendance.webview.AttenDanceWebviewUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AttenDanceBean;
import app.core.AttendanceLocator;
import app.core.AttendanceMsgAdapter;
import app.core.AttendanceScrollListener;
import app.core.ConversationDbManager;
import app.core.DoubleTapFilter;
import app.core.InviteUserManager;
import app.core.ItemClickListener6;
import app.core.Logger6;
import app.core.PermissionUtils;
import app.core.StringUtils2;

public class AttenDanceMsgListActivity extends ECSuperActivity implements ItemClickListener6 {

    private static final String TAG = "AttenDanceMsgListActivity";

    private RecyclerView mRecyclerView;
    private AttendanceMsgAdapter mAdapter;
    /**
     * Rows of the list, handed to the adapter in onCreate; it is cleared only by handler message 0
     * and grows at index 0 in loadUIMessages.
     */
    private List<ECMessage> listAll = new ArrayList<>();
    private int firstVisibleItem = -1;

    private  LinearLayoutManager linearLayoutManager;

    /**
     * This layout must contain the view with ID recyclerView, because onCreate looks it up and
     * uses it without a null check.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_atten_dance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.str_attce_dance_notice);
        mRecyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new AttendanceMsgAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(listAll);
        mAdapter.setItemListener(this);
        // Mode 0 stays until the first load, after which loadUIMessages switches it to 1 or 2, or
        // back to 0, depending on what the query returned.
        mAdapter.setMode(0);
        mRecyclerView.addOnScrollListener(new AttendanceScrollListener(this));
        // mHandler is a field initialized at construction, so it exists here. Its no-argument
        // Handler runs on the main looper, so the first load happens after onCreate returns, and
        // message 0 clears listAll before loading.
        mHandler.sendEmptyMessage(0);

    }




    @Override
    public void onDestroy() {
        DoubleTapFilter.pop(getClass().getName());
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position) {

        // Negative positions and null entries are ignored; the position must still be a valid
        // index into listAll.
        if (position < 0 || listAll == null || listAll.get(position) == null) {
            return;
        }
        // Without location permission, the click only requests it with code 21 and returns, so the
        // user has to tap again after granting it.
        if (!PermissionUtils.hasPermissions(this, PermissionActivity.needPermissionsLocations)) {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleLocation), 21, PermissionActivity.needPermissionsLocations);
            return;
        }
        AttendanceLocator attendanceLocator = AttendanceLocator.getInstance();
        AttenDanceBean attenDanceBean = attendanceLocator.parseAttendanceMessage(listAll.get(position).getUserData());
        String oaAcount = "";

        // The account comes from AppMgr.getUserId() when that is non-empty, otherwise from the account in
        // InviteUserManager.getClientInfo(true).
        if(TextUtils.isEmpty(AppMgr.getUserId())) {
            oaAcount = InviteUserManager.getClientInfo(true).getAccount();

        } else {
            oaAcount = AppMgr.getUserId();
        }
        String companyId = "" + AppMgr.getCurrentUser().getCompId();

        if(TextUtils.isEmpty(oaAcount) || TextUtils.isEmpty(companyId)) {
            Logger6.logDebugTagged("AttenDanceWebviewUI"," oaAcount or companyid is null!!! ");
            return ;
        }
        // When parseAttendanceMessage returns null, nothing is started.
        if(attenDanceBean != null) {
            Intent intent = new Intent(this, AttenDanceWebviewUI.class);
            intent.putExtra("com.yuntongxun.rongxin_rawUrl",attenDanceBean.getUrl());
            intent.putExtra("com.yuntongxun.rongxin_title",getResources().getString(R.string.str_attce_dance_title));
            // The show-button flag is set only when the type equals the
            // comm_card_replacement_approval string, and that same type also gets the account
            // converted by StringUtils2.toStitchingAccount.
            if(attenDanceBean.getType().equals(getString(com.yuntongxun.plugin.common.R.string.comm_card_replacement_approval)) ||
                    attenDanceBean.getType().equals(getString(com.yuntongxun.plugin.common.R.string.comm_card_replacement_approval))) {
                intent.putExtra("com.yuntongxun.rongxin_is_show_button",true);
            }
            if(attenDanceBean.getType().equals(getString(com.yuntongxun.plugin.common.R.string.comm_card_replacement_approval))) {
                intent.putExtra("com.yuntongxun.rongxin_stitching_account", StringUtils2.toStitchingAccount(attenDanceBean.getAccount()));
            }
            intent.putExtra("com.yuntongxun.rongxin_account",oaAcount);
            intent.putExtra("com.yuntongxun.rongxin_companyid",companyId);
            startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the session "rx4" conversation is marked read
        // again each time.
        ConversationDbManager.getInstance().markRead(ConversationDbManager.getInstance().getConversationIdBySession("rx4"));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                case 0:

                    listAll.clear();
                    loadUIMessages();
                    break;
                case 1:
                    // loadUIMessages has already scrolled to the old first row; this goes one
                    // further, so with 10 older messages the old first row is at index 10 and the
                    // view moves to 11.
                    List<ECMessage> newList = loadUIMessages();
                    mAdapter.notifyDataSetChanged();
                    if(newList != null) {
                        mRecyclerView.scrollToPosition(newList.size() + 1);
                    }

                    break;
                case 2:
                    mAdapter.notifyDataSetChanged();
                    // listAll.size() is one past the last index, for example 12 for 12 rows, so
                    // this scrolls to the end.
                    mRecyclerView.scrollToPosition(listAll.size());
                    Logger6.logVerboseTagged(TAG,"[onReceiveMainMsg] handleMessage what is 2 newList " + listAll.size());
                    break;
            }

            super.handleMessage(msg);
        }


    };

    /**
     * Loads the messages older than the first shown one and puts them at the front of the list.
     */
    private List<ECMessage> loadUIMessages() {
        AttendanceLocator attendanceLocator = AttendanceLocator.getInstance();
        // This stays 0 when the adapter is empty or reading its first item throws, so the first
        // query is made with 0.
        long lastMsgTime = 0;
        try {
            if(mAdapter != null && mAdapter.getDatas().size() > 0) {
                // Index 0 holds the first row of the latest batch, because every batch is inserted
                // at the front.
                ECMessage ecMessage = mAdapter.getDatas().get(0);
                if(ecMessage != null) {  lastMsgTime = ecMessage.getMsgTime();}

            }
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG,"[getMessageAdapterLastMessageTime] "+ e.getLocalizedMessage());
        }

        List<ECMessage> list = attendanceLocator.queryAttendanceMessages(lastMsgTime);
        if(list != null) {
            Logger6.logVerboseTagged(TAG,"[queryUIMessage] list size " + list.size());
            // The query order is reversed in place before the batch goes in front of the rows
            // already shown.
            Collections.reverse(list);
            // Fewer than 5 results give mode 2, otherwise mode 1: 3 results give 2 and 8 give 1.
            // Mode 0 applies only when listAll is still empty afterwards or the query returned
            // null.
            mAdapter.setMode(list.size() < 5?2:1);
            listAll.addAll(0,list);

            if(listAll.size() == 0) {
                mAdapter.setMode(0);
            }
            mAdapter.notifyDataSetChanged();
            // After n rows are inserted, the previously first row sits at index n, so with 4 new
            // rows the view moves from 0 to 4 and keeps that row in view.
            mRecyclerView.scrollToPosition(list.size());

        } else {
            Logger6.logVerboseTagged(TAG,"[queryUIMessage] list null...");
            mAdapter.setMode(0);
        }


        // Returns the reversed batch, or null, so handler case 1 can size its own scroll.
        return list;
    }
    /** Read by AttendanceScrollListener: the first visible row stored on the last scroll. */
    public static int getFirstVisiblePosition(AttenDanceMsgListActivity activity) {
        return activity.firstVisibleItem;
    }

    public static void setFirstVisiblePosition(AttenDanceMsgListActivity activity, int position) {
        activity.firstVisibleItem = position;
    }

    /** The list's adapter, whose mode 1 means older messages may still be loaded. */
    public static AttendanceMsgAdapter getAdapter(AttenDanceMsgListActivity activity) {
        return activity.mAdapter;
    }

    public static Handler getHandler(AttenDanceMsgListActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayoutManager getLayoutManager(AttenDanceMsgListActivity activity) {
        return activity.linearLayoutManager;
    }
}
