/*
 * Shows the messages from sender "rx2" in a RecyclerView and lets the user page back through older
 * ones, open a monitor link or delete a message. A Handler runs three actions: what 0 clears and
 * reloads, what 1 loads an earlier page, and what 2 refreshes after onReceiveMainMsg appends a
 * message. queryUIMessage does the loading for both 0 and 1. It uses the timestamp of the
 * adapter's first item to query storage and prepends the result to listAll. The "flag" argument
 * chooses the query variant, reverses each page and turns on paging. Clicks index straight into
 * listAll.
 */
package app.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECCmdMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.bean.ChatMessageBean;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.monitor.Monitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MonitorPlatformListFragment extends ReceiverFragment implements ItemClickListener6 {

    private static final String TAG = MonitorPlatformListFragment.class.getSimpleName();

    private RecyclerView mRecyclerView;
    private MonitorMessageAdapter mAdapter;
    /**
     * Holds the rows the adapter shows. Pages are prepended at index 0 and new messages are
     * appended, so click positions index it directly.
     */
    private List<RXMessage> listAll = new ArrayList<>();
    private MenuHelper menuHelper;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set on every scroll. It stays -1 until the first scroll, so the load-earlier check cannot
     * fire before the user has scrolled.
     */
    private int firstVisibleItem = -1;
    /**
     * Read from the arguments. When true, loading waits for a visible hint, pages are reversed and
     * paging modes are set.
     */
    private boolean flag = false;

    @Override
    public int getLayoutId() {
        return com.yuntongxun.plugin.monitor.R.layout.ytx_fragment_monitor_platform_list;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bundle without the "flag" key gives false, which loads at once; a fragment with no
        // arguments at all throws here.
        flag = getArguments().getBoolean("flag");
        menuHelper = new MenuHelper(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(com.yuntongxun.plugin.monitor.R.id.recyclerView);
        linearLayoutManager =new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MonitorMessageAdapter(getActivity(), flag,false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDatas(listAll);
        mAdapter.setItemListener(this);
        mAdapter.setMode(0);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads an earlier page 500 ms after scrolling stops with item 0 on screen. Within
                // this class, mode 1 is set only when flag is true and a page held 5 or more
                // messages, so a shorter page stops further paging.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem == 0 && mAdapter.getMode() == 1){
                    mHandler.sendEmptyMessageDelayed(1, 500);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });

        // With flag true, the first load is left to setUserVisibleHint; a visible hint also
        // reloads when flag is false.
        if (!flag) {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MiscHelpers.logBoolean(new StringBuilder("[setUserVisibleHint] isVisibleToUser ").append(isVisibleToUser).append(" flag "), TAG, flag);
        if (isVisibleToUser) {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Appends the new message at the end and posts what 2, so the adapter refresh and scroll run
     * through the handler.
     */
    public void onReceiveMainMsg(RXMessage msg) {
        Logger6.logVerboseTagged(TAG, "[onReceiveMainMsg] " + msg + " oldList " + listAll.size());
        listAll.add(msg);
        Logger6.logVerboseTagged(TAG, "[onReceiveMainMsg] newList " + listAll.size());
        mHandler.sendEmptyMessage(2);
    }

    // 0: 重新加载; 1: 加载更早的消息; 2: 收到新消息
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Clears first so a reload replaces the rows instead of prepending a second
                    // copy in front of them.
                    listAll.clear();
                    queryUIMessage();
                    break;
                case 1:
                    ArrayList list = queryUIMessage();
                    mAdapter.notifyDataSetChanged();
                    // Keeps the view near the row that was on top before the prepend. After a
                    // 10-message page it scrolls to 11; the +1 matches the one-row offset that
                    // onItemLongClick also uses.
                    mRecyclerView.scrollToPosition(list.size() + 1);
                    break;
                case 2:
                    mAdapter.notifyDataSetChanged();

                    // With the same one-row offset, position listAll.size() is the last message,
                    // the one just appended.
                    mRecyclerView.scrollToPosition(listAll.size());
                    Logger6.logVerboseTagged(TAG, "[onReceiveMainMsg] handleMessage what is 2 newList " + listAll.size());

                    break;
            }
            super.handleMessage(msg);
        }
    };

    private ArrayList queryUIMessage() {
        long a = System.currentTimeMillis();
        RXMessageManager messageManager = RXMessageManager.getInstance();
        long timeMillis = 0;
        try {
            // If reading the first item fails, or the adapter is empty, timeMillis stays 0 and is
            // passed on as the query start.
            if (mAdapter != null && mAdapter.getDatas().size() > 0) {
                RXMessage newMessage = mAdapter.getDatas().get(0);
                if (newMessage != null) {
                    timeMillis = newMessage.getCreatedTime();
                }
            }
        } catch (Exception e) {
            Logger6.logDebugTagged(TAG, "[getMessageAdapterLastMessageTime] " + e.getLocalizedMessage());
        }
        // "rx2" is the same sender and session id that the delete path uses to refresh the
        // conversation summary.
        ArrayList list = messageManager.queryMessagesBySender(timeMillis, "rx2", flag);
        Logger6.logVerboseTagged(TAG, "[queryUIMessage] list size " + list.size());
        printList(list);

        if (flag) {
            Collections.reverse(list);
            printList(list);
            // With flag set, a page of fewer than 5 messages sets mode 2, which the scroll
            // listener does not treat as "load more".
            mAdapter.setMode(list.size() < 5 ? 2 : 1);
        }

        // Prepending at 0 puts each earlier page above the rows already loaded.
        listAll.addAll(0, list);
        Logger6.logVerboseTagged(TAG, "------------printAllList---------------");
        for (RXMessage msg : listAll) {
            Logger6.logVerboseTagged(TAG, "[printAllList] flag " + flag + " msg " + msg.getMessageText());
        }
        // An empty result with nothing loaded resets the adapter to mode 0.
        if (listAll.size() == 0) {
            mAdapter.setMode(0);
        }
        mAdapter.notifyDataSetChanged();
        // Scrolls to the first row after the new page, e.g. position 8 after prepending 8
        // messages.
        mRecyclerView.scrollToPosition(list.size());

        long b = System.currentTimeMillis();
        Logger6.logVerboseTagged(TAG, "[queryUIMessage] " + (b - a) + "ms");
        // Returns only the newly fetched page; what 1 uses its size to work out where to scroll.
        return list;
    }

    public void printList (ArrayList list) {
        Logger6.logVerboseTagged(TAG, "------------printList---------------");
        for (Object aList : list) {
            RXMessage msg = (RXMessage) aList;
            Logger6.logVerboseTagged(TAG, "[printList] flag " + flag + " msg " + msg.getMessageText());
        }
    }

    @Override
    public void onItemClick(int position) {
        final RXMessage currentMsg = listAll.get(position);

        MonitorParser parser = MonitorParser.getInstance();
        Monitor monitor = parser.parseMonitorPlatformMessage(currentMsg.getUserData());
        if (monitor != null) {
            if (!TextUtils.isEmpty(monitor.getMonitorUrl())) {
               String url = monitor.getMonitorUrl();
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }
                WebUrlHelper.openUrl(getActivity(), url);
            }
        }

        // Only unread messages report a read. The status is set to SUCCESS before conversion so
        // the ECMessage sent to the chat manager carries it.
        if (!currentMsg.isMarkedRead()) {
            currentMsg.setStatus(ECMessage.MessageStatus.SUCCESS);
            ECDevice.getECChatManager().readMessage(currentMsg.toECMessage(),
                    new ECChatManager.OnReadMessageListener() {
                        @Override
                        public void onReadMessageResult(ECError error, ECMessage message) {
                            // Only error code 200 counts as success. Then isRead is set to 0,
                            // saved, written back at the clicked position and redrawn; other codes
                            // change nothing locally.
                            if (error.errorCode == 200) {
                                currentMsg.setIsRead(0);
                                RXMessageManager.getInstance().updateMessageDetail(currentMsg, true);
                                listAll.set(position, currentMsg);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }


    }

    @Override
    public boolean onItemLongClick(int position) {
        final RXMessage currentMsg = listAll.get(position);
        Logger6.logVerboseTagged(TAG, "[onItemLongClick] msg " + currentMsg.getMessageText() + " position " + position + " allListSize " + listAll.size());

        menuHelper.setOnCreateActionMenuListener(new ActionMenu.ActionMenuListener() {
            @Override
            public void OnCreateActionMenu(ActionMenu menu) {
                // Adds a single "delete" entry with id 0, which the selection handler checks for.
                menu.add(0, getString(com.yuntongxun.plugin.common.R.string.app_delete));

            }
        });
        menuHelper.setOnActionMenuSelectedListener(new ActionMenu.ActionMenuItemSelectedListener() {
            @Override
            public void OnActionMenuSelected(MenuItem which, int idx) {
                if (which.getItemId() == 0) {

                    // Deletes from storage, then from listAll. The adapter is notified at position
                    // + 1 because its rows sit one place after the list index.
                    RXMessageManager.getInstance().deleteByMsgId(currentMsg.getMsgid());
                    listAll.remove(position);
                    mAdapter.notifyItemRemoved(position + 1);

                    // Rebuilds the "rx2" conversation summary from the newest stored message. Only
                    // command and text bodies supply text; anything else, or no message, leaves it
                    // empty.
                    Conversation conversation = ConversationDbManager.getInstance().findBySessionId("rx2");
                    ChatMessageBean lastMessage = RXMessageManager.getInstance().findLatestBySender("rx2");
                    if (conversation != null) {
                        String lastMsg = "";
                        if (lastMessage != null && lastMessage.getBody() instanceof ECCmdMessageBody) {
                            lastMsg = ((ECCmdMessageBody) lastMessage.getBody()).getMessage();
                        } else if (lastMessage != null && lastMessage.getBody() instanceof ECTextMessageBody) {
                            lastMsg = ((ECTextMessageBody) lastMessage.getBody()).getMessage();
                        }
                        conversation.setContent(lastMsg);
                        // An empty summary also resets message type, burn-after-read and box type
                        // to 0.
                        if (StringUtils2.isEmpty(lastMsg)) {
                            conversation.setMsgType(0);
                            conversation.setBurnAfterRead(0);
                            conversation.setBoxType(0);
                        }
                        // The updated conversation is written through both conversation stores.
                        ConversationDbManager.getInstance().updateAndNotify(conversation);
                        ConversationDbTools.Companion.getInstance().updateConversation(conversation);
                    }
                }
            }
        });
        menuHelper.show();
        // Returns false after showing the menu.
        return false;
    }
}
