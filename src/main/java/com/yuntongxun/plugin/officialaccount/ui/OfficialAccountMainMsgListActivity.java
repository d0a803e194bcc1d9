/*
 * Shows the message history of one official account, named by the pn_id extra, in a bottom-stacked
 * RecyclerView, together with the account's custom menu bar. List updates go through a main-thread
 * handler: TYPE_INIT_LOAD and TYPE_LOAD_MORE merge database rows into the front of
 * officialAccountMainMsgList, TYPE_RECEIVE_NEW redraws after onMessageReceived appends a pushed
 * message, TYPE_REFRESH_MENU rebuilds the menu from the stored account, and TYPE_LOAD_DURATION
 * redraws after a background thread stores an audio duration. The adapter holds the same list
 * instance, so changes show after notifyDataSetChanged. The activity is the helper's receive
 * listener only between onResume and onPause.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.ui.view.OfficialAccountMenuView;

import java.util.ArrayList;
import java.util.List;

import app.core.AudioDurationReader;
import app.core.ConfDebugLog;
import app.core.MiscUtils;
import app.core.ConversationEvent;
import app.core.MainMsgMenuListener;
import app.core.MenuHelper;
import app.core.OfficialAccountMsgAdapter;
import app.core.OfficialAccountMsgMenuListener;
import app.core.OfficialAccountScrollListener2;
import app.core.OfficialAccountSession;
import app.core.OfficialAccountSessionManager;
import app.core.DoubleTapFilter;
import app.core.MessageDbManager;
import app.core.MsgListMenuCallback;
import app.core.OfficialAccountManager;
import app.core.Logger3;
import app.core.OfficialAccountMsg;
import app.core.WebUrlHelper;

public class OfficialAccountMainMsgListActivity extends ECSuperActivity implements OfficialAccountMenuView.OnMenuClickListener, OfficialAccountHelper.MainMsgReceiveListener, OfficialAccountMsgAdapter.OnDeleteListener {
    public static final String EXTRA_PN_ID = "pn_id";
    public static final String EXTRA_PN_NAME = "pn_name";
    public static final String EXTRA_PN_POSITION = "pn_position";
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private OfficialAccountMsgAdapter mAdapter;
    private OfficialAccountMenuView officialPopMenuView;
    private MenuHelper mMenuHelper;
    private OfficialAccount officialAccount;
    /**
     * Static, so it is shared by all instances and each onCreate overwrites it with the latest
     * account name.
     */
    public static String pnName;
    private String pnId;
    private int pnPosition;
    public static final int TYPE_INIT_LOAD = 1;
    public static final int TYPE_LOAD_MORE = 2;
    public static final int TYPE_REFRESH_MENU = 3;
    public static final int TYPE_RECEIVE_NEW = 4;
    public static final int TYPE_LOAD_DURATION = 5;
    /**
     * The adapter is given this same list object, so adding to it here changes what the adapter
     * shows once it is notified.
     */
    private List<ConversationEvent> officialAccountMainMsgList = new ArrayList<>();
    private String lastSyncTime = ConfDebugLog.appendToString(new StringBuilder(), "");
    /**
     * Stays -1 until setFirstVisibleItem stores a value.
     */
    private int firstVisibleItem = -1;

    /**
     * Takes the msgTime of the element at index 0, the front where loadLocalMessages inserts
     * history; an empty list or a null first element leaves lastSyncTime unchanged.
     */
    public static void updateLastSyncTime(OfficialAccountMainMsgListActivity activity) {
        if (activity.officialAccountMainMsgList != null && activity.officialAccountMainMsgList.size() > 0) {
            ConversationEvent conversationEvent = activity.officialAccountMainMsgList.get(0);
            if (conversationEvent != null) {
                activity.lastSyncTime = conversationEvent.getMsgTime();
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs on the main thread and
     * may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            final int what = msg.what;
            switch (what) {
                case TYPE_INIT_LOAD:
                    loadLocalMessages(OfficialAccountMainMsgListActivity.this);
                    // Scrolls to a position equal to the list size so the view lands at the bottom
                    // after the first load.
                    recyclerView.scrollToPosition(officialAccountMainMsgList.size());
                    updateLastSyncTime(OfficialAccountMainMsgListActivity.this);
                    // Unread count is cleared only after the initial history is on screen.
                    OfficialAccountHelper.getInstance().clearUnreadCount(pnPosition, pnId);
                    break;
                case TYPE_LOAD_MORE:
                    ArrayList<ConversationEvent> events = loadLocalMessages(OfficialAccountMainMsgListActivity.this);
                    // After N older rows are inserted at the front, the row that was at the top
                    // moves to index N; scrolling to N + 1 keeps the view near where the user was,
                    // e.g. 10 new rows scroll to position 11 instead of jumping to the top.
                    recyclerView.scrollToPosition(events.size() + 1);
                    updateLastSyncTime(OfficialAccountMainMsgListActivity.this);
                    break;
                case TYPE_REFRESH_MENU:
                    // Re-reads the account each time so the menu follows the latest stored data;
                    // onMenuClick uses this same field.
                    officialAccount = OfficialAccountManager.getInstance().getByPnId(pnId);
                    boolean hasMenu = false;
                    if (officialAccount != null && officialAccount.getMenus() != null) {
                        hasMenu = officialPopMenuView.loadMenus(officialAccount.getMenus(), OfficialAccountMainMsgListActivity.this);
                    }
                    // The bar is hidden when the account or its menus are missing or when
                    // loadMenus returns false.
                    officialPopMenuView.setVisibility(hasMenu ? View.VISIBLE : View.GONE);
                    break;
                case TYPE_RECEIVE_NEW:
                    // The message was already appended in onMessageReceived, so this only redraws,
                    // scrolls to the bottom and clears the unread count.
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(officialAccountMainMsgList.size());
                    OfficialAccountHelper.getInstance().clearUnreadCount(pnPosition, pnId);
                    break;
                case TYPE_LOAD_DURATION:
                    mAdapter.setDatas(officialAccountMainMsgList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Reads all stored rows for pnId and keeps only those whose msgId is not already in the list,
     * so repeat calls add only new rows; each check is a linear scan via findMessageById. Kept
     * rows are parsed, then inserted together at the front in query order. Adapter mode 2 is set
     * first and replaced by 0 only if the list is still empty. Returns just the newly added rows,
     * which TYPE_LOAD_MORE uses to keep the scroll position.
     */
    public static ArrayList<ConversationEvent> loadLocalMessages(OfficialAccountMainMsgListActivity activity) {
        //加载消息
        ArrayList<ConversationEvent> events = new ArrayList<>();
        activity.mAdapter.setMode(2);
        for (ConversationEvent conversationEvent : MessageDbManager.getInstance().queryByPnId(activity.pnId)) {
            if (activity.findMessageById(conversationEvent.getMsgId()) == null) {
                OfficialAccountHelper.getInstance().parseResponse(conversationEvent);
                events.add(conversationEvent);
            }
        }
        activity.officialAccountMainMsgList.addAll(0, events);
        if (activity.officialAccountMainMsgList.size() == 0) {
            activity.mAdapter.setMode(0);
        }
        activity.mAdapter.notifyDataSetChanged();
        return events;
    }

    public static int getFirstVisibleItem(OfficialAccountMainMsgListActivity activity) {
        return activity.firstVisibleItem;
    }

    public static Handler getHandler(OfficialAccountMainMsgListActivity activity) {
        return activity.handler;
    }

    public static LinearLayoutManager getLinearLayoutManager(OfficialAccountMainMsgListActivity activity) {
        return activity.linearLayoutManager;
    }

    public static OfficialAccountMsgAdapter getAdapter(OfficialAccountMainMsgListActivity activity) {
        return activity.mAdapter;
    }

    public static OfficialAccount getOfficialAccount(OfficialAccountMainMsgListActivity activity) {
        return activity.officialAccount;
    }

    public static List<ConversationEvent> getOfficialAccountMainMsgList(OfficialAccountMainMsgListActivity activity) {
        return activity.officialAccountMainMsgList;
    }

    public static String getOfficialId(OfficialAccountMainMsgListActivity activity) {
        return activity.pnId;
    }

    /** The long-press menu of a message, or null before one was shown. */
    public static MenuHelper getMenuPopup(OfficialAccountMainMsgListActivity activity) {
        return activity.mMenuHelper;
    }

    public static OfficialAccountMenuView getOfficialPopMenuView(OfficialAccountMainMsgListActivity activity) {
        return activity.officialPopMenuView;
    }

    public static String getPnId(OfficialAccountMainMsgListActivity activity) {
        return activity.pnId;
    }

    public static int getPnPosition(OfficialAccountMainMsgListActivity activity) {
        return activity.pnPosition;
    }

    public static RecyclerView getRecyclerView(OfficialAccountMainMsgListActivity activity) {
        return activity.recyclerView;
    }

    /**
     * Written from outside the class; nothing in this class reads it except getFirstVisibleItem.
     */
    public static void setFirstVisibleItem(OfficialAccountMainMsgListActivity activity, int firstVisibleItem) {
        activity.firstVisibleItem = firstVisibleItem;
    }

    public static void setOfficialAccount(OfficialAccountMainMsgListActivity activity, OfficialAccount officialAccount) {
        activity.officialAccount = officialAccount;
    }

    private boolean isPause;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_official_mainmsg_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pnId = getIntent().getStringExtra(EXTRA_PN_ID);
        pnName = getIntent().getStringExtra(EXTRA_PN_NAME);
        pnPosition = getIntent().getIntExtra(EXTRA_PN_POSITION, 0);
        // An empty pnId finishes the screen before any view or adapter is set up, which is why
        // later lifecycle methods check mAdapter for null.
        if (TextUtils.isEmpty(pnId)) {
            finish();
            return;
        }
        setActionBarTitle(pnName);
        setActionMenuItem(Menu.NONE, R.drawable.addressbook_btn_more_normal, new MainMsgMenuListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        officialPopMenuView = (OfficialAccountMenuView) findViewById(R.id.officialPopMenuView);
        linearLayoutManager = new LinearLayoutManager(this);
        // Items fill from the bottom, so a short history sits above the menu bar instead of at the
        // top.
        linearLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OfficialAccountMsgAdapter(this, pnName);
        mAdapter.setOnDeleteListener(this);
        mAdapter.setDatas(officialAccountMainMsgList);
        mAdapter.setFromType(1);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new OfficialAccountScrollListener2(this));
        linearLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        // Both messages are queued, not run inline, so they execute after onCreate returns and in
        // this order: history first, then the menu.
        handler.sendEmptyMessage(TYPE_INIT_LOAD);
        handler.sendEmptyMessage(TYPE_REFRESH_MENU);
        // Paired with onPause and onResume, which drop and restore this registration.
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(this);
        // Failure is ignored; when this request reports an unread change, loadPnAction sends a
        // second request, so the two always run in that order.
        OfficialAccountHelper.getInstance().requestPnAction(this, pnId, 7, new OfficialAccountHelper.RequestListener() {

            @Override
            public final void onRequestFailed() {
                //请求失败
            }

            @Override
            public final void onUnreadChanged(int position) {
                loadPnAction(OfficialAccountMainMsgListActivity.this);
            }
        });
    }

    public static void loadPnAction(OfficialAccountMainMsgListActivity activity) {
        OfficialAccountHelper.getInstance().requestPnAction(activity, activity.pnId, 8, new MainMsgRequestListener(activity));
    }

    public static void scheduleLoadMore(OfficialAccountMainMsgListActivity activity) {
        // Queued with a 500 ms delay; the load itself runs on the handler as TYPE_LOAD_MORE.
        activity.handler.sendEmptyMessageDelayed(TYPE_LOAD_MORE, 500);
    }

    @Override
    public final void onDestroy() {
        DoubleTapFilter.pop(this.getClass().getName());
        if (mAdapter != null) {
            // Audio playback is stopped before the activity is torn down.
            mAdapter.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(null);
        // isPause records that playback was paused here, so onResume resumes only playback this
        // method paused, not playback that had already stopped.
        if (mAdapter != null && mAdapter.isPlaying()) {
            isPause = true;
            mAdapter.pausePlayback();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
        OfficialAccountHelper.getInstance().setMainMsgReceiveListener(this);
        if (mAdapter != null && isPause) {
            isPause = false;
            mAdapter.resumePlayback();
        }
    }

    @Override
    public final void onMsgClick(int position, OfficialAccountMsg officialAccountMsg, int textMode) {
        // One MenuHelper is built lazily and reused, but both listeners are replaced on every
        // click so they are bound to the clicked message, its position and its text mode.
        if (mMenuHelper == null) {
            mMenuHelper = new MenuHelper(this);
        }
        mMenuHelper.setOnCreateActionMenuListener(new MsgListMenuCallback(this, textMode));
        mMenuHelper.setMenuListener(new OfficialAccountMsgMenuListener(this, officialAccountMsg, position));
        mMenuHelper.show();
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; for request code 1 a true "finish" extra closes this screen
        // as well.
        if (resultCode != Activity.RESULT_OK) {
            Logger3.logDebug("onActivityResult: bail due to resultCode=" + resultCode);
            return;
        }
        switch (requestCode) {
            case 1:
                if (data.getBooleanExtra("finish", false)) {
                    finish();
                }
                break;
        }
    }

    /**
     * Linear scan comparing getMsgId() with equals; returns the first match, or null when no
     * message has that id.
     */
    public final ConversationEvent findMessageById(String id) {
        for (ConversationEvent conversationEvent : officialAccountMainMsgList) {
            if (conversationEvent.getMsgId().equals(id)) {
                return conversationEvent;
            }
        }
        return null;
    }

    /**
     * Type 2 requests messages for the url under the current account's pnId, type 1 opens the url,
     * and any other type does nothing; officialAccount is set by TYPE_REFRESH_MENU.
     */
    public final void onMenuClick(int menuType, String url) {
        if (menuType == 2) {
            OfficialAccountHelper.getInstance().requestMessages(this, officialAccount.getPnId(), url);
        } else if (menuType == 1) {
            WebUrlHelper.openUrl(this, url);
        }
    }

    @Override
    public final void onMessageReceived(ConversationEvent conversationEvent) {
        // Events for other accounts are ignored; a matching event is parsed and appended at the
        // end right away, while the redraw follows 1000 ms later through TYPE_RECEIVE_NEW, one
        // queued redraw per arrival.
        if (pnId.equals(conversationEvent.getPnId())) {
            OfficialAccountHelper.getInstance().parseResponse(conversationEvent);
            officialAccountMainMsgList.add(conversationEvent);
            handler.sendEmptyMessageDelayed(TYPE_RECEIVE_NEW, 1000);
        }
    }

    @Override
    public final void onDeleteMsg(final String msgId) {
        // The lookup runs on the calling thread. The worker thread then reads the first message's
        // audio url, computes a formatted duration, sets it on that message and saves the event,
        // all off the main thread. An unknown id makes the thread do nothing.
        final ConversationEvent conversationEvent = findMessageById(msgId);
        new Thread(new Runnable() {
            @Override
            public final void run() {
                if (conversationEvent != null) {
                    String audioUrl = conversationEvent.getMsgs().get(0).getAudioUrl();
                    AudioDurationReader reader = new AudioDurationReader();
                    String formattedDuration = reader.getFormattedDuration(audioUrl);
                    conversationEvent.getMsgs().get(0).setDuration(formattedDuration);
                    MessageDbManager.getInstance().save(conversationEvent, true);
                    // The redraw goes through the handler because the adapter and RecyclerView
                    // must be updated on the main thread, not on this worker thread.
                    handler.sendEmptyMessageDelayed(TYPE_LOAD_DURATION, 0);
                }
            }
        }).start();

    }

    /**
     * Looks up the stored session for pnId. An empty list clears its last title and time to empty
     * strings; otherwise both come from the element that MiscUtils.getFromEndList selects with
     * argument 1. The session is then saved back with update.
     */
    public static void updateSession(OfficialAccountMainMsgListActivity activity, String pnId) {
        OfficialAccountSession session = OfficialAccountSessionManager.getInstance().queryByPnId(pnId);
        if (activity.officialAccountMainMsgList.size() == 0) {
            session.setLastMsgTitle("");
            session.setLastMsgTime("");
        } else {
            ConversationEvent event = (ConversationEvent) MiscUtils.getFromEndList(1, activity.officialAccountMainMsgList);
            session.setLastMsgTitle(event.getMsgTitle());
            session.setLastMsgTime(event.getMsgTime());
        }
        OfficialAccountSessionManager.getInstance().update(session);
    }
}
