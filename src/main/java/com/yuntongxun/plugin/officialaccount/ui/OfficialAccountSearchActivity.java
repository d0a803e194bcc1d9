/*
 * Runs a paged search for official accounts and shows the results in a list that grows as more
 * pages arrive. Editor, clear, cancel and scroll events go to helper listener objects, which reach
 * this activity's private state through the static accessors. doSearch sends the query with a page
 * size and the last received pnId as offset. appendSearchResults adds each page to the one list
 * the adapter displays and moves the offset forward. Work done off the main thread reaches the UI
 * only through the handler's message 0, which closes the progress dialog and redraws the list.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionBarSearchView;
import com.yuntongxun.plugin.common.ui.tools.SearchImpl;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;

import java.util.ArrayList;
import java.util.List;

import app.core.ClearTextListener;
import app.core.ItemClickListener6;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.OfficialAccountScrollListener;
import app.core.OfficialAccountSearchAdapter;
import app.core.OfficialAccountSearchListener;
import app.core.SearchCloseListener;
import app.core.SoftInputToggleTask;
import app.core.StringUtils2;

public class OfficialAccountSearchActivity extends ECSuperActivity implements OfficialAccountHelper.OfficialAccountCallback, ItemClickListener6 {

    private View clearBtn;
    private EditText searchEt;
    public static final int DEFAULT_MODE = 0;

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private OfficialAccountSearchAdapter mAdapter;
    private String searchContent;
    private int lastVisibleItem;
    private List<OfficialAccount> officialAccountSearchResults = new ArrayList<>();

    private SearchViewHelper mSearchViewHelper;

    /**
     * Called with each parsed page. An empty page only sets mode 2 and redraws. Otherwise the page
     * is appended. Mode 1 means a full page came back, and mode 2 means fewer did. With limitCount
     * 10, a page of 10 gives mode 1 and a page of 7 gives mode 2.
     */
    public final void appendSearchResults(ArrayList results) {
        if (results.size() <= DEFAULT_MODE) {
            mAdapter.setMode(2);
            handler.sendEmptyMessage(DEFAULT_MODE);
            return;
        }
        List<OfficialAccount> officialAccountsGot = officialAccountSearchResults;
        officialAccountsGot.addAll(results);
        // A page at least as large as the request size is taken to mean more results may follow.
        if (results.size() >= limitCount) {
            mAdapter.setMode(1);
        } else {
            mAdapter.setMode(2);
        }
        // the last loaded account's id is the paging offset for the next request
        lPnId = Integer.parseInt(((OfficialAccount) MiscUtils.getFromEndList(1, officialAccountsGot)).getPnId());
        // The list and adapter change through the handler message, not directly, so the redraw and
        // dialog dismissal happen on the handler's thread.
        handler.sendEmptyMessage(DEFAULT_MODE);
    }

    /**
     * Page size sent with every request. It is also the size at which appendSearchResults treats a
     * page as full.
     */
    private int limitCount = 10;
    /**
     * Offset for the next request. 0 means start from the first result. resetPnId and onDestroy
     * put it back to 0.
     */
    private int lPnId = 0;

    @SuppressLint({"HandlerLeak"})
    private final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            if (msg.what == DEFAULT_MODE) {
                OfficialAccountSearchActivity.this.dismissDialog();
                OfficialAccountSearchActivity.getAdapter(OfficialAccountSearchActivity.this).notifyDataSetChanged();
            }
        }
    };

    public static View getClearBtn(OfficialAccountSearchActivity activity) {
        return activity.clearBtn;
    }

    public static int getLastVisibleItem(OfficialAccountSearchActivity activity) {
        return activity.lastVisibleItem;
    }

    public static LinearLayoutManager getLinearLayoutManager(OfficialAccountSearchActivity activity) {
        return activity.linearLayoutManager;
    }

    public static OfficialAccountSearchAdapter getAdapter(OfficialAccountSearchActivity activity) {
        return activity.mAdapter;
    }

    public static List getSearchResults(OfficialAccountSearchActivity activity) {
        return activity.officialAccountSearchResults;
    }

    public static EditText getSearchEt(OfficialAccountSearchActivity activity) {
        return activity.searchEt;
    }

    /**
     * Call this before doSearch for a new query. Otherwise the old offset would carry over and the
     * first page would be skipped.
     */
    public static void resetPnId(OfficialAccountSearchActivity activity) {
        activity.lPnId = 0;
    }

    public static void setLastVisibleItem(OfficialAccountSearchActivity activity, int lastVisibleItem) {
        activity.lastVisibleItem = lastVisibleItem;
    }

    public static void setSearchContent(OfficialAccountSearchActivity activity, String searchContent) {
        activity.searchContent = searchContent;
    }

    /**
     * Does nothing for a null or empty query. The activity is passed both as context and as the
     * callback for the result.
     */
    public static void doSearch(OfficialAccountSearchActivity activity) {
        if (null != activity.searchContent && !TextUtils.isEmpty(activity.searchContent)) {
            OfficialAccountHelper.getInstance().searchAccounts(activity, activity.searchContent, activity.limitCount, activity.lPnId, activity);

        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are only logged.
        if (resultCode != Activity.RESULT_OK) {
            Logger6.logVerbose("onActivityResult: bail due to resultCode=" + resultCode);
        } else if (requestCode == 1) {
            boolean quit = data.getBooleanExtra("finish", false);
            if (quit) {
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clearBtn = findViewById(R.id.clear_btn);
        clearBtn.setOnClickListener(new ClearTextListener(this));
        searchEt = findViewById(R.id.input_search_et);
        searchEt.setOnEditorActionListener(new OfficialAccountSearchListener(this));
        TextView cancelSearchBtn = findViewById(R.id.cancel_btn);
        cancelSearchBtn.setOnClickListener(new SearchCloseListener(this));
        // The keyboard is toggled 200 ms after focus is requested, which gives the view time to be
        // laid out first.
        searchEt.requestFocus();
        searchEt.postDelayed(new SoftInputToggleTask(this), 200);
        recyclerView = findViewById(R.id.recyclerview);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OfficialAccountSearchAdapter(this);
        mAdapter.setItemListener(this);
        recyclerView.setAdapter(mAdapter);
        // The adapter is given the same list object that appendSearchResults adds to, so a
        // notifyDataSetChanged is enough to show new pages.
        mAdapter.setDatas(officialAccountSearchResults);
        recyclerView.addOnScrollListener(new OfficialAccountScrollListener(this));
        hideActionBar();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (null != mSearchViewHelper) {
            mSearchViewHelper.createOptionsMenu(this, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the offset and the list leaves no paging state behind.
        lPnId = 0;
        officialAccountSearchResults.clear();
    }

    @Override
    public final void onItemClick(final int position) {
        Intent intent = new Intent(this, OfficialAccountInfoActivity.class);
        // The position indexes the shared results list directly. A result whose pnId is empty
        // opens nothing.
        OfficialAccount account = officialAccountSearchResults.get(position);
        if (account != null && !StringUtils2.isEmpty(account.getPnId())) {
            intent.putExtra("official_id", account.getPnId());
            intent.putExtra("official_account", account);
            intent.putExtra("type", 1);
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public final boolean onItemLongClick(final int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (null != mSearchViewHelper) {
            SearchImpl searchImpl = mSearchViewHelper.mSearchImpl;
            if (searchImpl != null) {
                ((ActionBarSearchView) searchImpl).closeInputMethod();
            }
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if (null != mSearchViewHelper) {
            mSearchViewHelper.prepareOptionsMenu(this, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }
}
