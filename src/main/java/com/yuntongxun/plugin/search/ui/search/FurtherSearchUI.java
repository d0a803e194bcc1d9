/*
 * Second-level search over one result type, opened with the type and keyword in the Intent. For
 * contacts, searchKeyword calls searchEnterpriseContacts, which pages through OrgChartLoader and
 * turns every RXEmployee in mData into a SearchResultEntry. Other types run a SearchOnSubscribe on
 * the IO scheduler and pass the result on to FurtherSearchResultHandler. SearchResultAdapter holds
 * the entries and is wrapped by PostLoadMoreAdapter, which the RecyclerView shows and whose
 * load-more listener asks for the next page. In searchEnterpriseContacts a null keyword means load
 * more, and an empty one means do nothing.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.BasePresenter;
import app.core.AppConfig;
import app.core.OrgChartLoader;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.core.PostLoadMoreAdapter;
import app.core.ExitSearchClickListener;
import app.core.ClearSearchClickListener;
import app.core.SearchTextWatcher6;
import app.core.CancelSearchClickListener;


public class FurtherSearchUI extends SuperPresenterActivity {

    private View cancelBtn;
    private View clearBtn;
    private EditText searchEt;
    private SearchResultAdapter baseAdapter;
    private PostLoadMoreAdapter mAdapter;
    private RecyclerView recyclerView;
    private String keyword;
    private SearchResultEntry.Type searchType;
    private List<SearchResultEntry> contactEntryList = new ArrayList<>();
    private List<SearchResultEntry> groupEntryList = new ArrayList<>();
    private List<SearchResultEntry> chatHistoryEntryList = new ArrayList<>();
    private View exitBtn;
    private View divideLineView;
    private View bottomLayout;
    private TextView mEmptyView;
    private boolean isSlidingToLast = false;
    private Disposable searchDisposable;

    /**
     * Employees loaded so far for the current contact search; a new search replaces it and each
     * load-more page is appended.
     */
    private List<RXEmployee> mData = new ArrayList<>();
    private OrgChartLoader mBigEnterpriseMode;
    /**
     * Set from each contact result to whether another page can be loaded.
     */
    private boolean mCanLoadMore;
    /**
     * Read from the type_from_searchui extra, with 2 as the default.
     */
    private int type = 2;
    /**
     * Page size passed to OrgChartLoader for each contact request.
     */
    int pageSize = 20;

    // 联系人走企业搜索，其余类型在后台线程搜索后回到主线程显示
    public static void searchKeyword(FurtherSearchUI ui, CharSequence text) {
        // Contact searches with non-empty text store the text in keyword, show the list again
        // (an empty text hides it below) and return here.
        if (ui.searchType == SearchResultEntry.Type.CONTACT && !TextUtils.isEmpty(text)) {
            ui.keyword = text.toString();
            ui.recyclerView.setVisibility(View.VISIBLE);
            ui.searchEnterpriseContacts(text.toString());
            return;
        }
        String searchText = text.toString();
        ui.keyword = searchText;
        if (ui.searchDisposable != null) {
            ui.searchDisposable.dispose();
            ui.searchDisposable = null;
        }
        // Empty text passes null for all three result lists and hides both the list and the empty
        // view; no search is started.
        if (TextUtils.isEmpty(searchText)) {
            ui.baseAdapter.setGroupedResults(searchText, null, null, null);
            ui.mEmptyView.setVisibility(View.GONE);
            ui.recyclerView.setVisibility(View.GONE);
            ui.baseAdapter.notifyDataSetChanged();
            return;
        }
        // The type is copied to a local, so the background search uses the type current at this
        // call.
        SearchResultEntry.Type searchType = ui.searchType;
        FurtherSearchKeywordListener handler = new FurtherSearchKeywordListener(ui, searchText);
        ui.searchDisposable = Observable.create(new TypedSearchSource(searchType, searchText)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FurtherSearchConsumer(handler, searchType), new FurtherSearchErrorConsumer());
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.search.R.layout.search_activity_search_ui;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing type or an empty keyword finishes the activity before any view is bound, so
        // later code can rely on both being set.
        searchType = (SearchResultEntry.Type) getIntent().getSerializableExtra("type");
        keyword = getIntent().getStringExtra("keyword");
        type = getIntent().getIntExtra("type_from_searchui", 2);

        if (searchType == null || TextUtils.isEmpty(keyword)) {
            finish();
            return;
        }

        exitBtn = findViewById(com.yuntongxun.plugin.search.R.id.exit_btn);
        exitBtn.setVisibility(View.VISIBLE);
        exitBtn.setOnClickListener(new ExitSearchClickListener(this));

        clearBtn = findViewById(com.yuntongxun.plugin.search.R.id.clear_btn);
        clearBtn.setOnClickListener(new ClearSearchClickListener(this));

        searchEt = (EditText) findViewById(com.yuntongxun.plugin.search.R.id.input_search_et);
        searchEt.addTextChangedListener(new SearchTextWatcher6(this));

        // 输入框顶部取消
        cancelBtn = findViewById(com.yuntongxun.plugin.search.R.id.cancel_btn);
        cancelBtn.setOnClickListener(new CancelSearchClickListener(this));

        // 分割线
        divideLineView = findViewById(com.yuntongxun.plugin.search.R.id.divider_line);
        divideLineView.setVisibility(View.VISIBLE);
        bottomLayout = findViewById(com.yuntongxun.plugin.search.R.id.bottom_layout);
        bottomLayout.setVisibility(View.VISIBLE);

        mEmptyView = (TextView) findViewById(com.yuntongxun.plugin.search.R.id.ytx_empty_tv);
        recyclerView = (RecyclerView) findViewById(com.yuntongxun.plugin.search.R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        baseAdapter = new SearchResultAdapter(this);
        // The RecyclerView gets the load-more wrapper, not baseAdapter; data goes into baseAdapter
        // while redraws go through mAdapter.
        mAdapter = new PostLoadMoreAdapter(getActivity(), baseAdapter);
        mAdapter.setLoadMoreListener(new FurtherSearchListener(this));
        baseAdapter.setCallBack(new FurtherSearchClickListener(this));
        recyclerView.setAdapter(mAdapter);

        // 设置关键字
        searchEt.setText(keyword);
        // Puts the cursor after the keyword; the setText above already reached SearchTextWatcher6,
        // which was registered first.
        searchEt.setSelection(keyword.length());
    }

    /**
     * 企业搜索
     */
    public final void searchEnterpriseContacts(final String keywords) {

        // Contact search works only in big address book mode; otherwise the call does nothing.
        if (!AppConfig.BIG_ADDRESS_BOOK) {
            return;
        }
        // An empty string stops here, but null passes on as a request for the next page.
        if (keywords != null && keywords.isEmpty()) {
            return;
        }

        // 初始化
        if (mBigEnterpriseMode == null) {
            // Created once and kept, so load-more requests go to the same loader as the search
            // before them.
            mBigEnterpriseMode = new OrgChartLoader();
        }
        // 显示搜索状的态
        if (keywords != null) {
            // The loading dialog appears only for a keyword search, not when loading more.
            showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
        }
        // 开始搜索
        mBigEnterpriseMode.searchWithCallback(keywords, pageSize, new OrgChartLoader.SearchCallback() {
            @Override
            public void onResult(boolean isLoadMore, String lastKey, ArrayList employees) {
                CopyOnWriteArrayList<SearchResultEntry> datas = new CopyOnWriteArrayList<>();
                // Runs for both kinds of request: it records whether another page exists and
                // closes the dialog.
                mCanLoadMore = isLoadMore;
                dismissDialog();

                // A null keyword appends the page to mData. A new keyword makes mData refer to the
                // employees list itself, so later pages are appended to that same list object.
                if (keywords == null) {
                    // 加载更多
                    mData.addAll(employees);
                } else {
                    // 针对关键字全新搜索
                    mData = employees;
                }

                // All of mData is converted each time, not just the new page: after a first page
                // of 20 and one more of 20, all 40 entries go to the adapter.
                for (int i = 0; i < mData.size(); i++) {
                    SearchResultEntry entry = new SearchResultEntry();
                    entry.setAccount(mData.get(i).getAccount());
                    entry.setName(mData.get(i).getUnm());
                    entry.setTel(mData.get(i).getTel());
                    entry.setUrl(mData.get(i).getUrl());
                    entry.setMd5(mData.get(i).getMd5());
                    entry.setDepartmentName(mData.get(i).getDepartmentName());
                    entry.setUp(mData.get(i).getUp());
                    entry.setType(SearchResultEntry.Type.CONTACT);
                    entry.setPersonLevel(mData.get(i).getPersonLevel());
                    datas.add(entry);
                }

                // 给接口加载数据
                baseAdapter.setSearchResults(keyword, datas, SearchResultEntry.Type.CONTACT);

                // 加载模式
                mAdapter.setLoadMode(isLoadMore ? 2 : 1);
                // The adapter above receives the keyword field, not the keywords parameter, which
                // is null on load more; the load mode is 2 when another page exists and 1
                // otherwise, and then the wrapper redraws.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                // On failure only the dialog is closed; mData and the results on screen stay as
                // they were.
                dismissDialog();
            }
        });
    }

    /**
     * Static accessors through which the listener and consumer classes of this package reach the
     * screen's views and state.
     */
    public static RecyclerView getResultListView(FurtherSearchUI ui) {
        return ui.recyclerView;
    }

    public static TextView getNoResultView(FurtherSearchUI ui) {
        return ui.mEmptyView;
    }

    public static SearchResultAdapter getSearchAdapter(FurtherSearchUI ui) {
        return ui.baseAdapter;
    }

    public static PostLoadMoreAdapter getWrapperAdapter(FurtherSearchUI ui) {
        return ui.mAdapter;
    }

    public static PostLoadMoreAdapter getAdapter(FurtherSearchUI ui) {
        return ui.mAdapter;
    }

    public static boolean isCanLoadMore(FurtherSearchUI ui) {
        return ui.mCanLoadMore;
    }

    public static SearchResultEntry.Type getSearchType(FurtherSearchUI ui) {
        return ui.searchType;
    }

    public static String getKeyword(FurtherSearchUI ui) {
        return ui.keyword;
    }

    public static int getType(FurtherSearchUI ui) {
        return ui.type;
    }

    public static EditText getSearchEt(FurtherSearchUI ui) {
        return ui.searchEt;
    }

    public static View getClearBtn(FurtherSearchUI ui) {
        return ui.clearBtn;
    }
}
