/*
 * Shows the stored notification messages of one session as a list and opens a message's linked
 * page when it is tapped. onCreate builds the RecyclerView and a NotifyListAdapter that share
 * listAll, then posts message 0 to mHandler. Every load goes through that handler: 0 marks the
 * conversation read and loads the first page, 1 prepends an older page, and 2 reloads up to the
 * current time. The adapter also receives mHandler, and it observes ConversationDbManager from
 * onCreate until onDestroy.
 */
package com.yuntongxun.plugin.im.ui.notify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppNotifyHelper;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.ConversationDbManager;
import app.core.ItemClickListener6;
import app.core.Logger6;
import app.core.NotifyInfo;
import app.core.NotifyListAdapter;
import app.core.NotifyListScrollListener;
import app.core.RXMessageManager;
import app.core.ShareLocationApi;
import app.core.StringUtils2;
import app.core.ToastUtil2;

/**
 * 系统通知会话详情界面
 **/
public class MsgNotifyListActivity extends ECSuperActivity implements ItemClickListener6 {

    private static final String TAG = "MsgNotifyListActivity";

    /**
     * Stays -1 until something outside the class calls setFirstVisibleItem.
     */
    private int firstVisibleItem = -1;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the loaded messages, and the adapter is given it in onCreate. Each page is reversed
     * and inserted at index 0, so older pages end up in front of the ones already shown.
     */
    private List<RXMessage> listAll = new ArrayList<>();
    private NotifyListAdapter mAdapter;
    /**
     * Built with no Looper argument during construction of the activity, so it runs on the main
     * thread and can touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //未读批量更新为已读
                    long sessionId = ConversationDbManager.getInstance().getConversationIdBySession(MsgNotifyListActivity.this.sessionId);
                    ConversationDbManager.getInstance().markRead(sessionId);

                    // Emptying the list first means the first page starts with nothing loaded.
                    // With an empty anchor, loadUIMessages then uses the adapter's first item
                    // time, or 0 if the adapter has no items.
                    listAll.clear();
                    //加载所有本地消息
                    loadUIMessages("");
                    break;
                case 1:
                    //加载更多
                    ArrayList newList = loadUIMessages("");
                    mAdapter.notifyDataSetChanged();
                    // Keeps the view where the user was after older items are put in front. For
                    // example, with 10 new items the old first row moves to index 10, and the call
                    // scrolls to 11.
                    mRecyclerView.scrollToPosition(newList.size() + 1);
                    break;
                case 2:
                    //收到新消息，重新加载
                    listAll.clear();
                    // The current time in milliseconds is passed as a string because
                    // loadUIMessages parses it back with Long.parseLong. Messages up to now are
                    // then loaded into the emptied list.
                    loadUIMessages("" + System.currentTimeMillis());
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.scrollToPosition(listAll.size());
                    Logger6.logVerboseTagged(TAG, "[onReceiveMainMsg] handleMessage what is 2 newList " + listAll.size());
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private RecyclerView mRecyclerView;
    /**
     * The default "rx3" is replaced in onCreate by the "notify_sessionid" extra.
     */
    private String sessionId = "rx3";

    /**
     * These static accessors let other classes read and write the scroll position, the layout
     * manager and the handler directly.
     */
    public static int getFirstVisibleItem(MsgNotifyListActivity activity) {
        return activity.firstVisibleItem;
    }

    public static LinearLayoutManager getLinearLayoutManager(MsgNotifyListActivity activity) {
        return activity.linearLayoutManager;
    }

    public static Handler getHandler(MsgNotifyListActivity activity) {
        return activity.mHandler;
    }

    public static void setFirstVisibleItem(MsgNotifyListActivity activity, int firstVisibleItem) {
        activity.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_notify_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionId = getIntent().getStringExtra("notify_sessionid");
        String title = getIntent().getStringExtra("notify_title");
        setActionBarTitle(title == null ? "系统通知" : title);

        mRecyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        // The adapter gets the session id and mHandler, so it can post the same load messages that
        // the activity uses.
        mAdapter = new NotifyListAdapter(MsgNotifyListActivity.this, sessionId, mHandler);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(listAll);
        mAdapter.setItemListener(this);
        // Mode 0 is the starting mode. loadUIMessages switches it to 1 or 2 after each query, and
        // back to 0 when nothing at all is loaded.
        mAdapter.setMode(0);
        mRecyclerView.addOnScrollListener(new NotifyListScrollListener(this));
        // Sending a message instead of loading directly runs the first load after onCreate
        // returns. By then the scroll listener and the observer registration are in place.
        mHandler.sendEmptyMessage(0);

        // This is paired with removeObserver in onDestroy, so the shared manager stops holding the
        // adapter once the screen is destroyed.
        ConversationDbManager.getInstance().addObserver(mAdapter);
    }

    @Override
    public void onDestroy() {
        ConversationDbManager.getInstance().removeObserver(mAdapter);
        super.onDestroy();
    }

    /**
     * Queries one page of the session's messages older than the anchor time, reverses it, puts it
     * in front of listAll and refreshes the adapter. It returns that page so case 1 can use its
     * size when scrolling.
     */
    private ArrayList loadUIMessages(String lastAnchorTime) {
        long lastTime;
        // An empty anchor uses the time of the adapter's first item. Any other value must be
        // digits, or Long.parseLong throws.
        if (StringUtils2.isEmpty(lastAnchorTime)) {
            lastTime = getMessageAdapterLastMessageTime();
        } else {
            lastTime = Long.parseLong(lastAnchorTime);
        }

        ArrayList list = RXMessageManager.getInstance().queryMessagesBySender(lastTime, sessionId, true);
        Logger6.logVerboseTagged(TAG, "[queryUIMessage] list size " + list.size());
        Collections.reverse(list);

        // Fewer than 5 messages sets mode 2 (for example, 3 returned gives 2), and otherwise mode
        // 1.
        mAdapter.setMode(list.size() < 5 ? 2 : 1);

        listAll.addAll(0, list);
        if (listAll.size() == 0) {
            mAdapter.setMode(0);
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the row just after the new page, where the previously first message now sits.
        mRecyclerView.scrollToPosition(list.size());
        return list;
    }


    /**
     * 加载最后一条消息时间
     */
    private long getMessageAdapterLastMessageTime() {
        // Returns 0 when the adapter is null, has no items, its first item is null, or the read
        // throws.
        long lastTime = 0;
        try {
            if (mAdapter != null && mAdapter.getDatas().size() > 0) {
                RXMessage lastMessage = mAdapter.getDatas().get(0);
                if (lastMessage != null) {
                    lastTime = lastMessage.getServerTime();
                }
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG, "[getMessageAdapterLastMessageTime] " + e.getLocalizedMessage());
        }
        return lastTime;
    }

    @Override
    public void onItemClick(int position) {
        AppNotifyHelper helper = AppNotifyHelper.getInstance();
        // The clicked message's user data is parsed into the title, URL and app code used below.
        NotifyInfo info = helper.parseNotifyInfo(listAll.get(position).getUserData());
        String oaAcount = AppMgr.getOaAccount();
        String companyId = AppMgr.getClientUser().getCompId() + "";
        String staffno = AppMgr.getClientUser().getStaffno();
        // Opening needs the OA account, company id and staff number. If any is empty, only a log
        // line is written.
        if (!TextUtils.isEmpty(oaAcount) && !TextUtils.isEmpty(companyId) && !TextUtils.isEmpty(staffno)) {
            // The switch has only a default branch, so every session id takes that path.
            switch (sessionId) {
                default:
                    if (StringUtils2.isEmpty(info.getUrl())) {
                        ToastUtil2.showToastRes(R.string.str_no_detail, Toast.LENGTH_SHORT);
                    } else {
                        // A token is fetched with the notification's app code, and the page is
                        // opened only inside the async callback.
                        ShareLocationApi.queryUserInfo(info.getAppCode(), new ApiCallback() {
                            @Override
                            public void onGetResult(ApiResponse3 response, Object data) {
                                JSONObject jsonObject = (JSONObject) data;
                                // The page is opened only when the response code is "000000" and
                                // the data holds a "token" key. In every other case nothing
                                // happens.
                                if ("000000".equals(response.getCode())
                                        && jsonObject != null && jsonObject.containsKey("token")) {
                                    String token = jsonObject.getString("token");
                                    // The user name and token are added with "?" or "&", depending
                                    // on whether the URL already has a query. For example, "page"
                                    // becomes "page?userName=S1&token=T", while "page?a=1" becomes
                                    // "page?a=1&userName=S1&token=T".
                                    String url = info.getUrl() + (info.getUrl().contains("?") ? "&userName=" : "?userName=") + staffno + "&token=" + token;

                                    ImChatManager.getInstance().showView(MsgNotifyListActivity.this, url, info.getTitle());
                                }
                            }
                        });
                    }
                    break;
            }
        } else {
            Logger6.logDebugTagged("WorkWebviewUI", " oaAcount or companyid is null!!! ");
        }
    }

    @Override
    public boolean onItemLongClick(int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
