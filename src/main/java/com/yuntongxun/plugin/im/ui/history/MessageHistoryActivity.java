/*
 * Shows one session's message history, paged from the local database 18 rows at a time, with
 * pull-to-refresh for older pages. Each page passes through onMessagesReceived, which drops group
 * notices and burn-after-reading messages and records the earliest server time in refreshField.
 * When a local page comes back short, the presenter's fetchHistory is asked for more, using
 * refreshField. The handler swaps the adapter between search results and the saved history, and
 * isSearch chooses which click listener rows get. In search mode, a tap opens the chat screen
 * positioned at the tapped message.
 */
package com.yuntongxun.plugin.im.ui.history;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.ChatHistoryPresenter;
import app.core.ChattingListClickListener;
import app.core.CommonUtils2;
import app.core.ConversationDbManager;
import app.core.Conversation;
import app.core.HistoryMessageAdapter;
import app.core.HistoryScrollTopListener;
import app.core.HistoryTopRefreshListener;
import app.core.Logger6;
import app.core.MessageHistoryTouchListener;
import app.core.MessageListener;
import app.core.MessageTag;
import app.core.ListPageHost;
import app.core.RecordingManager;
import app.core.RXMessageManager;
import app.core.ToastUtil2;
import app.core.WaterMark;
import app.core.ThemeUtils;

import skin.support.content.res.SkinCompatResources;

/**
 * 查找消息页面
 */
public class MessageHistoryActivity extends SuperPresenterActivity implements
        MessageListener, ListPageHost, ChatHistoryPresenter.HistoryListener,
        View.OnClickListener {

    private static final String TAG = "MessageHistoryActivity";
    public static final String EXTRA_TALKER = "extra_talker";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_IS_GROUP = "extra_is_group";

    private HistoryMessageAdapter mAdapter;
    private ListView mListView;
    private RXPullDownView mPullDownView;
    private Cursor mCursor;
    private EditText searchEt;
    private LinearLayout llWaterMarkBg;
    private ChattingListClickListener mChattingListClickListener;
    private String refreshField = null;
    private String talker;
    private String sessionName;
    private boolean isGroup = false;

    /**
     * Page counter for loadMoreHistory. It is incremented before each query, so the first extra
     * page asks for 2.
     */
    private int positionOffset = 1;
    /**
     * Page size. A page shorter than this is read as the end of local data and triggers the remote
     * fetch.
     */
    private int limit = 18;
    private boolean isSearch;
    private List<RXMessage> searchResultList = new ArrayList<>();
    private List<RXMessage> historyMessageList = new ArrayList<>();
    /**
     * The last non-empty batch received. loadMoreHistory anchors on its first element's created
     * time.
     */
    private List<RXMessage> messageHistoryList = new ArrayList<>();
    /**
     * The batch minus hidden message types. It is cleared and refilled on every call to
     * onMessagesReceived.
     */
    private List<RXMessage> filterMessageList = new ArrayList<>();

    /**
     * what 0 shows searchResultList and what 1 restores historyMessageList. Both update isSearch,
     * which getOnClickListener reads.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 将搜索结果更新到UI上
                    isSearch = true;
                    mAdapter.refresh(searchResultList, isSearch);
                    break;
                case 1:
                    isSearch = false;
                    mAdapter.refresh(historyMessageList, isSearch);
                    break;
            }
        }


    };


    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_message_history;
    }

    Conversation conversation = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        talker = getIntent().getStringExtra(EXTRA_TALKER);
        sessionName = getIntent().getStringExtra(EXTRA_NAME);
        isGroup = getIntent().getBooleanExtra(EXTRA_IS_GROUP, false);
        setActionBarTitle(R.string.str_history_message);

        // The calendar button opens MessageCalendarActivity with the same session id and name keys
        // that activity reads.
        setActionMenuItem(1, CommonUtils2.isNightSkin() ? R.drawable.im_calendar_btn_night : R.drawable.im_calendar_btn, new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                Intent intent = new Intent(MessageHistoryActivity.this, MessageCalendarActivity.class);
                intent.putExtra("sessionId", talker);
                intent.putExtra("sessionName", sessionName);
                startActivity(intent);
                return true;
            }
        });

        mChattingListClickListener = new ChattingListClickListener<>(this);
        mChattingListClickListener.markOfflineRead();


        llWaterMarkBg = (LinearLayout) findViewById(R.id.ll_water_mark);
        WaterMark bitmapDrawable = ThemeUtils.buildImageWaterMark(this,
                SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.ytx_dm_bg),
                SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey5),
                (int) getResources().getDimension(R.dimen.size_big),
                (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_hor_padding),
                (int) getResources().getDimension(com.yuntongxun.plugin.common.R.dimen.watermark_ver_padding));

        if (bitmapDrawable != null)
            llWaterMarkBg.setBackground(bitmapDrawable);


        mListView = (ListView) findViewById(R.id.chatting_history_lv);
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mListView.setItemsCanFocus(false);
        mListView.setKeepScreenOn(true);
        mListView.setStackFromBottom(false);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        mListView.setOnTouchListener(new MessageHistoryTouchListener(this));

        mPullDownView = (RXPullDownView) findViewById(R.id.chatting_pull_down_view);
        mPullDownView.setTopViewVisibility(true);
        mPullDownView.setIsTopShowAll(false);
        mPullDownView.setIsBottomShowAll(true);
        mPullDownView.setOnStartTopRefreshListener(new HistoryTopRefreshListener(this));
        mPullDownView.setOnViewScrollTopListener(new HistoryScrollTopListener(this));
        mAdapter = new HistoryMessageAdapter(this);
        mListView.setAdapter(mAdapter);

        searchEt = (EditText) findViewById(R.id.ytx_search_et);
        searchEt.addTextChangedListener(new HistorySearchWatcher(this));


        conversation = ConversationDbManager.getInstance().findBySessionId(talker);
        // First local page for the conversation. If it holds fewer than 18 rows, it is shown
        // first, so refreshField is set before the presenter's history fetch uses it.
        ArrayList<RXMessage> messageList = RXMessageManager.getInstance().queryPage(limit, conversation.getId());
        if (messageList.size() == limit) {
            onMessagesReceived(messageList);
        } else if (messageList.size() < limit) {
            onMessagesReceived(messageList);
            ((ChatHistoryPresenter) mPresenter).fetchHistory(talker, refreshField);
        }
    }

    @Override
    public final Activity getActivity2() {
        return this;
    }

    @Override
    public final void onEvent(String type, String code) {

        Logger6.logVerboseTagged(TAG, "[onFailure] errorCode " + type
                + " errorMsg " + code);

        // Ends the pull animation on every error, so the top view does not stay in its loading
        // state.
        mPullDownView.setTopViewRefreshing(false);
        // Code "-1" gets a fixed check-the-network message. Any other value shows the second
        // argument as the toast text.
        if ("-1".equals(type)) {
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.yhc_str_check_network, Toast.LENGTH_SHORT);
        } else {
            ToastUtil2.showToastMessage(code, Toast.LENGTH_SHORT);
        }


    }

    @Override
    public final boolean isEditing() {
        return isGroup;
    }

    @Override
    public final void onSyncComplete() {
        Logger6.logVerboseTagged(TAG, "[onLoadFinish]");
        // Marks the top as fully loaded and hides the pull header, so no further pull-to-refresh
        // starts.
        mPullDownView.setIsTopShowAll(true);
        mPullDownView.setTopViewVisibility(false);
        mPullDownView.setTopViewRefreshing(false);
    }

    /**
     * Shows the loaded history messages whose text contains keyword (handler message 0); an empty
     * keyword shows the whole loaded history again (message 1).
     */
    public final void searchMessages(String keyword) {
        if (keyword == null || keyword.isEmpty()) {
            handler.sendEmptyMessage(1);
            return;
        }
        searchResultList.clear();
        for (RXMessage message : historyMessageList) {
            String text = message.getMessageText();
            if (text != null && text.contains(keyword)) {
                searchResultList.add(message);
            }
        }
        handler.sendEmptyMessage(0);
    }

    /** Shared state of the database search (app.core.MessageSearchWatcher). */
    public static String getTag() {
        return TAG;
    }

    public static Handler getHandler(MessageHistoryActivity activity) {
        return activity.handler;
    }

    public static RXPullDownView getPullDownView(MessageHistoryActivity activity) {
        return activity.mPullDownView;
    }

    public static List<RXMessage> getSearchResultList(MessageHistoryActivity activity) {
        return activity.searchResultList;
    }

    public static String getTalker(MessageHistoryActivity activity) {
        return activity.talker;
    }

    public static Cursor getCursor(MessageHistoryActivity activity) {
        return activity.mCursor;
    }

    public static void setCursor(MessageHistoryActivity activity, Cursor cursor) {
        activity.mCursor = cursor;
    }

    public static ListView getListView(MessageHistoryActivity activity) {
        return activity.mListView;
    }

    /** True once a batch was received, so loadMoreHistory has a message to page back from. */
    public static boolean hasHistory(MessageHistoryActivity activity) {
        return activity.messageHistoryList != null && !activity.messageHistoryList.isEmpty();
    }

    public final void loadMoreHistory() {
        // Needs at least one received batch: get(0) on an empty list would throw.
        RXMessage message = messageHistoryList.get(0);

        positionOffset++;
        // Queries the next page, using the created time of the first message in the previous batch
        // as its anchor.
        List<RXMessage> dataSog = RXMessageManager.getInstance().queryPageByTime(positionOffset, limit, conversation.getId(), message.getCreatedTime());
        if (dataSog.size() == limit) {
            onMessagesReceived(dataSog);
        } else if (dataSog.size() < limit) {
            onMessagesReceived(dataSog);
            ((ChatHistoryPresenter) mPresenter).fetchHistory(talker, refreshField);
        }
    }

    @Override
    public void onClick(View v) {
        // Rows without a MessageTag, or with a tag whose detail is null, are ignored.
        MessageTag tag = (MessageTag) v.getTag();
        if (tag == null) {
            return;
        }
        Logger6.logVerboseTagged(TAG, " viewHolderTag " + tag.toString());
        RXMessage detail = tag.detail;
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(this, ChattingActivity.class);
        intent.putExtra("recipients", talker);
        intent.putExtra("contact_user", sessionName);
        // is_file_transfer is true only when the talker equals that fixed id.
        intent.putExtra("is_file_transfer", "~ytxfa".equals(talker));
        intent.putExtra("locate_msg_id", detail.getMsgid());
        startActivity(intent);
    }

    @Override
    public final void onMessagesReceived(List<RXMessage> selected) {
        // An empty or null batch only stops the refresh, and refreshField and the adapter keep
        // their previous state.
        if (selected == null || selected.size() <= 0) {
            mPullDownView.setTopViewRefreshing(false);
            return;
        }

        messageHistoryList = selected;

        if (filterMessageList != null) {
            filterMessageList.clear();
        }
        filterMessageList.addAll(selected);
        // Removal goes through the separate filter list, so iterating over selected while removing
        // never modifies the list being walked.
        for (RXMessage message : selected) {
            if (message.containsGroupNotice()
                    || message.getMessageType() == UserData.messagType.BurnMsg
                    || message.getMessageType() == UserData.messagType.BurnMsg_OPEN) {
                filterMessageList.remove(message);
            }
        }
        // A full page that is all hidden types fetches the next page at once. For example, 18
        // group notices leave 0 rows, and 18 is at least 18, so loadMoreHistory runs. This repeats
        // until a page shows something or comes back short.
        if (filterMessageList.size() == 0 && selected.size() >= limit) {
            loadMoreHistory();
            return;
        }
        List<RXMessage> copy = new ArrayList<>();
        // When the adapter already has rows, a fresh list is built. Otherwise the filter list
        // instance itself is handed over.
        if (mAdapter.getCount() > 0) {
            copy.addAll(0, filterMessageList);
        } else {
            copy = filterMessageList;
        }

        Logger6.logVerboseTagged(TAG, "[onLoadComplete] messageHistoryList "
                + selected.size());


        if (copy.size() > 0) {
            // The first displayed message's server time is formatted with sdf to millisecond
            // precision. It becomes the cursor passed to fetchHistory.
            refreshField = DateUtils2.formatTime(copy.get(0).getServerTime(), sdf);
        } else {
            refreshField = null;
        }
        mAdapter.setMessages(copy);
        // Moves the list to index batch size plus 1, offset by the header height. For example, 18
        // received rows select position 19, so the view keeps near where the user was reading.
        mListView.setSelectionFromTop(selected.size() + 1, mPullDownView.getTopViewHeight());
        mPullDownView.setTopViewRefreshing(false);

        if (historyMessageList != null) {
            historyMessageList.clear();
            // A copy of what the adapter now shows is saved, so handler message 1 can put it back
            // after a search.
            historyMessageList.addAll(mAdapter.getMessages());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.release();
            // mAdapter is cleared here, which is why appendMessage, onPause and onResume check it
            // for null.
            mAdapter = null;
            mListView.setAdapter(null);
        }
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        mPullDownView = null;
        System.gc();
    }


    public final void appendMessage(RXMessage message) {
        HistoryMessageAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.addMessage(message);
            this.mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        HistoryMessageAdapter adapter = this.mAdapter;
        if (adapter != null) {
            // Resetting the voice position and stopping playback means audio never keeps playing
            // after the screen leaves the foreground.
            adapter.mVoicePosition = -1;
            RecordingManager.getInstance().stopPlaying();
        }
    }

    @Override
    public final ListView getListView() {
        return mListView;
    }

    @Override
    public final BasePresenter getPresenter() {
        // The presenter is created on first request and registers this activity for its callbacks.
        // Later calls return the same instance.
        if (mPresenter == null) {
            ChatHistoryPresenter presenter = new ChatHistoryPresenter();
            mPresenter = presenter;
            presenter.setOnDownloadMessageListener(this);

        }
        return ((ChatHistoryPresenter) mPresenter);
    }

    @Override
    public final View.OnLongClickListener getOnLongClickListener() {
        return null;
    }

    @Override
    public final View.OnClickListener getOnClickListener() {

        // In search mode a tap opens the chat at that message through onClick. Otherwise the
        // shared chatting-list listener handles rows.
        if (isSearch) {
            return this;
        }
        return mChattingListClickListener;

    }


    /**
     * Millisecond pattern used only to turn a message's server time into refreshField.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


    @Override
    public final BaseAdapter getAdapter2() {
        return mAdapter;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BaseAdapter adapter = this.mAdapter;
        if (adapter != null) {
            // Rebinds visible rows on return, so changes made while the screen was away show up.
            adapter.notifyDataSetChanged();
        }
    }

}
