/*
 * Searches the chat history of one session by keyword. The session id and keyword come from the
 * starting Intent, and without either the screen closes at once. The keyword is put into the
 * search box. searchChatHistory stores a keyword and passes it, with the session id, to
 * ChatHistoryAdapter.searchMessages. The title shows a group name, the transfer-file label or an
 * employee display name, depending on the session id.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.search.R;

import app.core.RXGroupManager;
import app.core.BasePresenter;
import app.core.EmployeeManager;
import app.core.SearchResultCloseListener;
import app.core.SearchClearListener2;
import app.core.SearchTextWatcher5;
import app.core.FinishOnClickListener4;

public class ChatHistorySearchResultActivity extends SuperPresenterActivity {

    private ChatHistoryAdapter mAdapter;
    private String sessionId;
    private String sessionName;
    private String keyword;
    private View cancelBtn;
    private View clearBtn;
    private EditText searchEt;
    private View exitBtn;
    private TextView conversationNameTv;
    private TextView mEmptyView;
    private RecyclerView recyclerView;

    // 按关键字搜索当前会话的聊天记录
    public static void searchChatHistory(ChatHistorySearchResultActivity activity, String keyword) {
        // Stores the keyword before searching; this needs mAdapter, which exists only once
        // onCreate has passed its checks.
        activity.keyword = keyword;
        activity.mAdapter.updateSearch(activity.sessionId, keyword);
    }

    @Override
    public final BasePresenter getPresenter() {
        // No presenter is used; searching goes through the adapter.
        return null;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chat_record_search_result;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionId = getIntent().getStringExtra("sessionId");
        keyword = getIntent().getStringExtra("keyword");

        // A null or empty session id or keyword finishes the activity before any view is bound.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }

        exitBtn = findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(new SearchResultCloseListener(this));
        clearBtn = findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener(new SearchClearListener2(this));
        searchEt = (EditText) findViewById(R.id.input_search_et);
        searchEt.addTextChangedListener(new SearchTextWatcher5(this));
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new FinishOnClickListener4(this));

        // 标题
        conversationNameTv = (TextView) findViewById(R.id.conversation_name_tv);
        mEmptyView = (TextView) findViewById(R.id.ytx_empty_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new ChatHistoryAdapter(this);
        // Results from the adapter come back through a ChatHistoryResultListener bound to this
        // activity.
        mAdapter.setCallBack(new ChatHistoryResultListener(this));
        // The adapter is attached before the keyword is put into the search box below, and the
        // watcher is already registered, so that text change is delivered to it.
        recyclerView.setAdapter(mAdapter);

        // 设置关键字
        searchEt.setText(keyword);

        // 修改标题
        if (sessionId.startsWith("g")) {
            // Ids starting with "g" are looked up as groups; an unknown group falls back to the
            // raw session id as the title.
            ECGroup group = RXGroupManager.getInstance().queryGroup(sessionId);
            sessionName = group == null ? sessionId : group.getName();
        } else if ("~ytxfa".equals(sessionId)) {
            // The "~ytxfa" session takes its title from the transfer_file_name string.
            sessionName = getString(R.string.transfer_file_name);
        } else {
            sessionName = EmployeeManager.getInstance().getDisplayName(sessionId);
        }

        conversationNameTv.setText(sessionName);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // mAdapter is null when onCreate finished early, so it is checked before being cleared and
        // dropped.
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
        }
    }

    /**
     * Static accessors through which ChatHistoryAdapter and its listener reach this screen.
     */
    public static String getKeyword(ChatHistorySearchResultActivity activity) {
        return activity.keyword;
    }

    public static TextView getEmptyView(ChatHistorySearchResultActivity activity) {
        return activity.mEmptyView;
    }

    public static RecyclerView getRecyclerView(ChatHistorySearchResultActivity activity) {
        return activity.recyclerView;
    }

    public static String getSessionId(ChatHistorySearchResultActivity activity) {
        return activity.sessionId;
    }

    public static String getSessionName(ChatHistorySearchResultActivity activity) {
        return activity.sessionName;
    }

    public static EditText getSearchEt(ChatHistorySearchResultActivity activity) {
        return activity.searchEt;
    }

    public static View getClearBtn(ChatHistorySearchResultActivity activity) {
        return activity.clearBtn;
    }
}
