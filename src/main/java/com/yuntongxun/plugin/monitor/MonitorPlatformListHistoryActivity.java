/*
 * Loads and shows the history of supervision-platform messages for session "rx2", one page per
 * request. loadHistoryMessages sends the client's REST host, appid, token and the current msgId
 * cursor. The reply comes back through MessageListCallback and the ChatHistoryPresenter into
 * onMessagesReceived, which moves the cursor, prepends the page to mHistoryListECMessage and keeps
 * the scroll position. mHistoryListECMessage is the same list the adapter was given, so any change
 * to it needs notifyDataSetChanged afterwards. Tapping a row opens the message's URL and marks the
 * message read on the server.
 */
package com.yuntongxun.plugin.monitor;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.BasePresenter;
import app.core.ChatHistoryPresenter;
import app.core.InviteUserManager;
import app.core.ItemClickListener6;
import app.core.Logger6;
import app.core.MessageListCallback;
import app.core.MessageListener;
import app.core.MonitorMessageAdapter;
import app.core.MonitorParser;
import app.core.MonitorScrollListener;
import app.core.RXMessageManager;
import app.core.ShareLocationApi;
import app.core.ToastUtil2;
import app.core.WebUrlHelper;

/**
 * 监管平台历史消息记录界面
 */
public class MonitorPlatformListHistoryActivity extends SuperPresenterActivity implements ItemClickListener6, MessageListener {
    private static final String TAG = "MonitorPlatformListHistoryActivity";
    private RecyclerView mRecyclerView;
    private MonitorMessageAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int firstVisibleItem = -1;

    public static int getFirstVisibleItem(MonitorPlatformListHistoryActivity activity) {
        return activity.firstVisibleItem;
    }

    public static void setFirstVisibleItem(MonitorPlatformListHistoryActivity activity, int position) {
        activity.firstVisibleItem = position;
    }

    public static MonitorMessageAdapter getAdapter(MonitorPlatformListHistoryActivity activity) {
        return activity.mAdapter;
    }

    public static LinearLayoutManager getLinearLayoutManager(MonitorPlatformListHistoryActivity activity) {
        return activity.mLinearLayoutManager;
    }

    /**
     * Paging cursor. It starts empty for the first request, and after each page it holds the
     * formatted server time of that page's last message.
     */
    private String msgId = "";

    private List<RXMessage> listECMessage = new ArrayList<>();
    private List<RXMessage> mHistoryListECMessage = new ArrayList<>();
    /**
     * Millisecond-precision pattern that formats the cursor sent as msgId in the next history
     * request.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    @Override
    public final int getLayoutId() {
        return R.layout.ytx_fragment_monitor_platform_list;
    }

    @Override
    public final void onItemClick(final int position) {
        // position indexes mHistoryListECMessage, the list that was handed to the adapter in
        // onCreate.
        final RXMessage currentMsg = mHistoryListECMessage.get(position);
        MonitorParser monitorParser = MonitorParser.getInstance();
        String userData = currentMsg.getUserData();
        Monitor monitor = monitorParser.parseMonitorPlatformMessage(userData);
        if(monitor != null && !TextUtils.isEmpty(monitor.getMonitorUrl())) {
            String url = monitor.getMonitorUrl();
            if(!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            WebUrlHelper.openUrl(getActivity(),url);
        }

        //不论上面再做啥，当点击后就默认成已读状态了
        if
        (!currentMsg.isMarkedRead()) {
            //标记已读
            ECDevice.getECChatManager().readMessage(currentMsg.toECMessage(), new ECChatManager.OnReadMessageListener() {
                @Override
                public final void onReadMessageResult(ECError ecError, ECMessage ecMessage) {
                    // Local state, the stored message and the list are updated only when the
                    // server returns code 200. On any other result the row stays unchanged.
                    if (ecError.errorCode == 200) {
                        currentMsg.setIsRead(0);
                        RXMessageManager.getInstance().updateMessageDetail(currentMsg, true);
                        mHistoryListECMessage.set(position, currentMsg);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public final boolean onItemLongClick(int i) {
        return false;
    }

    @Override
    public final void onEvent(String code, String msg) {
        Logger6.logVerboseTagged(TAG, "[onFailure] errorCode " + code + " errorMsg " + msg);
        // Code "-1" shows the generic network-check message. Any other code shows the server's own
        // message text.
        if ("-1".equals(code)) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.yhc_str_check_network,0);
        } else {
            ToastUtil2.showToastMessage(msg,0);
        }
    }

    @Override
    public final BasePresenter getPresenter() {
        // Creates the presenter lazily on the first call and then keeps returning that same
        // instance.
        if (mPresenter == null) {
            mPresenter = new ChatHistoryPresenter();
        }
        return (ChatHistoryPresenter) mPresenter;
    }

    /**
     * 同步完毕
     */
    @Override
    public final void onSyncComplete() {
        mAdapter.setMode(2);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onMessagesReceived(List<RXMessage> list) {
        if (list != null && list.size() > 0) {
            // The cursor is taken from the last element before the list is reversed.
            msgId = DateUtils2.formatTime(list.get(list.size() - 1).getServerTime(),sdf);
            Logger6.logVerboseTagged(TAG, "[onLoadComplete] messageHistroyList " + list.size());
            // This keeps a reference instead of a copy, so the reverse below also reorders the
            // list the caller passed in.
            listECMessage = list;
            logMessageList();
            Collections.reverse(listECMessage);
            logMessageList();
            Logger6.logVerboseTagged(TAG, "[onLoadComplete] msgID flag is " + msgId);
            mAdapter.setMode(1);
            // Older pages are placed in front of what is already shown. For example, with 20 rows
            // shown and a 10-message page, the old first row moves to index 10.
            mHistoryListECMessage.addAll(0, listECMessage);
            mAdapter.notifyDataSetChanged();
            // Scrolling to the page size, 10 in the example above, keeps the row the user was
            // looking at in place instead of jumping to the top.
            mRecyclerView.scrollToPosition(list.size());
        } else {
            Logger6.logVerboseTagged(TAG, "[onLoadComplete] messageHistroyList is null...");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(com.yuntongxun.plugin.common.R.string.official_info_history);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        mAdapter = new MonitorMessageAdapter(this, false,true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemListener(this);
        mAdapter.setDatas(mHistoryListECMessage);
        mRecyclerView.addOnScrollListener(new MonitorScrollListener(this));
        loadHistoryMessages();
    }

    /**
     * 同步历史消息
     */
    public final void loadHistoryMessages() {
        // With no client info no request is sent, and the list simply stays as it was.
        RXClientInfo clientInfo = InviteUserManager.getClientInfo(true);
        if (clientInfo != null) {
            ChatHistoryPresenter presenter = (ChatHistoryPresenter) mPresenter;
            // Each call sends the current msgId, so repeated calls fetch successive pages once
            // onMessagesReceived has moved the cursor forward.
            ShareLocationApi.sendClientHistoryMessage(clientInfo.getRestHost(), clientInfo.getAppid(), clientInfo.getApptoken(), "rx2", msgId, new MessageListCallback(presenter, "rx2"));
        }
    }

    /**
     * Logs the id and text of each message in listECMessage. onMessagesReceived calls it before
     * and after reversing to record the order.
     */
    public final void logMessageList() {
        Logger6.logVerboseTagged(TAG, "-----------------------------");
        for (RXMessage m : listECMessage) {
            Logger6.logVerboseTagged(TAG, "[printLoadList] " + m.getMsgid() + " " + m.getMessageText());
        }
    }
}
