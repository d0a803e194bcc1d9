/*
 * Shows the paged history of one official account, named by the official_id and official_name
 * extras, in a RecyclerView backed by OfficialAccountMsgAdapter. Pages arrive through
 * appendMainMsgs, which adds them to officialAccountMainMsgList, keeps the id of the last entry in
 * lastMainMsgId for the next request, and sets the adapter's mode from the reported total. Adapter
 * updates go through handler, so work done on another thread, such as the duration read in
 * onDeleteMsg, reaches the adapter on the handler's thread. Audio playback in the adapter is
 * paused, resumed and stopped along with the activity lifecycle.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import android.view.View;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.ui.view.OfficialAccountMenuView;

import java.util.ArrayList;
import java.util.List;

import app.core.AudioDurationReader;
import app.core.CompositeHelper;
import app.core.ConversationEvent;
import app.core.MenuHelper;
import app.core.OfficialAccountMsg;
import app.core.OfficialAccountMsgAdapter;

public class OfficialAccountHistoryMsgListActivity extends ECSuperActivity implements OfficialAccountHelper.HistoryListener, OfficialAccountMsgAdapter.OnDeleteListener {
    /**
     * Handler code that passes the list back to the adapter after a duration read; code 0 only
     * notifies the adapter.
     */
    public static final int TYPE_LOAD_DURATION = 5;
    /**
     * True only when onPause actually paused active playback, so onRestart resumes only what this
     * activity paused.
     */
    private boolean isPause;
    private LinearLayoutManager linearLayoutManager;
    private OfficialAccountMsgAdapter mAdapter;
    private MenuHelper mMenuHelper;
    private OfficialAccountMenuView officialPopMenuView;
    private String pnId;
    private String pnName;
    private RecyclerView recyclerView;
    private List<ConversationEvent> officialAccountMainMsgList = new ArrayList();
    private long lastMainMsgId = 0;
    private int lastVisibleItem = 0;

    public static int getLastVisibleItem(OfficialAccountHistoryMsgListActivity activity) {
        return activity.lastVisibleItem;
    }

    public static void setLastVisibleItem(OfficialAccountHistoryMsgListActivity activity, int position) {
        activity.lastVisibleItem = position;
    }

    public static OfficialAccountMsgAdapter getAdapter(OfficialAccountHistoryMsgListActivity activity) {
        return activity.mAdapter;
    }

    public static long getLastMainMsgId(OfficialAccountHistoryMsgListActivity activity) {
        return activity.lastMainMsgId;
    }

    public static String getPnId(OfficialAccountHistoryMsgListActivity activity) {
        return activity.pnId;
    }

    public static LinearLayoutManager getLinearLayoutManager(OfficialAccountHistoryMsgListActivity activity) {
        return activity.linearLayoutManager;
    }
    /**
     * Dispatches on message.what: 0 refreshes the adapter, 5 calls setDatas with the list and then
     * refreshes, and any other code is ignored.
     */
    private Handler handler = new Handler() { 
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what != 0) {
                if (what == 5) {
                    OfficialAccountHistoryMsgListActivity.this.mAdapter.setDatas(OfficialAccountHistoryMsgListActivity.this.officialAccountMainMsgList);
                    OfficialAccountHistoryMsgListActivity.this.mAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            OfficialAccountHistoryMsgListActivity.this.mAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onMsgClick(int position, OfficialAccountMsg officialAccountMsg, int subPosition) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_mainmsg_list;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pnId = getIntent().getStringExtra("official_id");
        this.pnName = getIntent().getStringExtra("official_name");
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.official_info_history);
        // Without an account id there is nothing to load, so the activity closes before any view
        // is looked up.
        if (TextUtils.isEmpty(this.pnId)) {
            finish();
            return;
        }
        // The first request uses lastMainMsgId, still 0 here; appendMainMsgs replaces it with the
        // id of the last entry received.
        OfficialAccountHelper.getInstance().requestHistory(this, this.lastMainMsgId, this.pnId, this);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.officialPopMenuView = (OfficialAccountMenuView) findViewById(R.id.officialPopMenuView);
        this.linearLayoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mAdapter = new OfficialAccountMsgAdapter(this, this.pnName);
        this.mAdapter.setDatas(this.officialAccountMainMsgList);
        this.mAdapter.setFromType(2);
        this.mAdapter.setOnDeleteListener(this);
        this.recyclerView.setAdapter(this.mAdapter);
        // 8 is View.GONE: the account menu bar is hidden on this screen.
        this.officialPopMenuView.setVisibility(View.GONE);
        this.recyclerView.addOnScrollListener(new HistoryScrollListener(this));
    }

    @Override
    public void onDestroy() {
        if (this.mAdapter != null) {
            this.mAdapter.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mAdapter != null && this.mAdapter.isPlaying()) {
            this.isPause = true;
            this.mAdapter.pausePlayback();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (this.mAdapter != null && this.isPause) {
            this.isPause = false;
            this.mAdapter.resumePlayback();
        }
    }

    @Override
    public void onDeleteMsg(final String id) {
        // The duration read runs on a new thread; its result is stored on the first sub-message of
        // the matching entry and the adapter update is posted back as message 5.
        final ConversationEvent mainMsg = this.findMainMsgById(id);
        new Thread(new Runnable() { 
            @Override
            public void run() {
                if (mainMsg != null) {
                    mainMsg.getMsgs().get(0).setDuration(new AudioDurationReader().getFormattedDuration(mainMsg.getMsgs().get(0).getAudioUrl()));
                    OfficialAccountHistoryMsgListActivity.this.handler.sendEmptyMessageDelayed(5, 0);
                }
            }
        }).start();
    }

    /**
     * Linear scan of the loaded list that returns the first entry whose msg id equals id, or null
     * when none does.
     */
    public ConversationEvent findMainMsgById(String id) {
        for (ConversationEvent conversationEvent : this.officialAccountMainMsgList) {
            if (conversationEvent.getMsgId().equals(id)) {
                return conversationEvent;
            }
        }
        return null;
    }

    public void appendMainMsgs(int total, ArrayList<ConversationEvent> mainMsgs) {
        // Mode 0 is set when the reported total is zero or less and 1 otherwise; the block below
        // can switch it back to 0 once everything is loaded.
        if (total <= 0) {
            this.mAdapter.setMode(0);
        } else {
            this.mAdapter.setMode(1);
        }
        this.officialAccountMainMsgList.addAll(mainMsgs);
        if (this.officialAccountMainMsgList.size() > 0) {
            try {
                ConversationEvent conversationEvent = this.officialAccountMainMsgList.get(this.officialAccountMainMsgList.size() - 1);
                String lastId = "";
                // Only a positive id is used for paging; otherwise parsing fails, the catch block
                // logs it, lastMainMsgId keeps its old value and the completeness check is
                // skipped.
                if (conversationEvent.getId() != null && conversationEvent.getId().longValue() > 0) {
                    lastId = conversationEvent.getId().toString();
                }
                this.lastMainMsgId = Long.parseLong(lastId);
                // For example, with total 25 and pages of 10, the list size goes 10, 20, 25, and
                // only the third call sets mode 0.
                if (total == this.officialAccountMainMsgList.size()) {
                    this.mAdapter.setMode(0);
                }
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("print exception: ");
                CompositeHelper.logExceptionLines(e, sb, "OfficialAccountHistoryMsgListActivity");
            }
        }
        // Message 0 notifies the adapter of the appended entries on the handler's thread.
        this.handler.sendEmptyMessage(0);
    }
}
