/*
 * Search screen opened through the router: it reads launch extras, builds the search box, cancel
 * and clear buttons and a vertical list of grouped results, and hands each user action to small
 * listener classes that receive the activity. Those listeners reach the private fields through the
 * static accessors at the end of the class, so the keyword, the three result lists and the
 * load-more flag are shared state between the activity and its callbacks. doSearch runs a query
 * across all categories through an Observable2 chain and feeds the result to a
 * SearchKeywordCallback. doSearchBigAddressBook instead asks an OrgChartLoader for enterprise
 * contacts.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.search.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppConfig;
import app.core.MiscUtils;
import app.core.OrgChartLoader;
import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.core.SearchClearListener;
import app.core.SearchEditorActionListener;
import app.core.SearchKeyboardRunnable;
import app.core.SearchScrollListener;
import app.core.SearchUiBackListener;

@Route(
        path = "/plugin_search/SearchUI"
)
public class SearchUI extends AbsRongXinActivity {
    public static final int DURATION = 300;
    private static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    private View searchLayout;
    private View cancelBtn;
    private EditText searchEt;
    private View clearBtn;
    private RecyclerView recyclerView; // 展示搜索联系人列表的list
    private SearchResultAdapter mAdapter;
    /**
     * Created lazily the first time a contact search reaches doSearchBigAddressBook, then reused
     * for every later search.
     */
    private OrgChartLoader mBigEnterpriseMode;
    private TextView mEmptyView;
    /**
     * Written only by listeners through setCanLoadMore.
     */
    private boolean mCanLoadMore;
    /**
     * Starts at 0; the router injection overwrites it from the "rectTop" extra, and onCreate only
     * logs it.
     */
    @Autowired(
            name = "rectTop"
    )
    int rectTop = 0;
    /**
     * Defaults to 2 in the constructor and is replaced by the "FROM" extra if present; a value of
     * 3 turns off the big address book search.
     */
    @Autowired(
            name = "FROM"
    )
    int type;
    private long lastClickTime;
    /**
     * Last keyword passed to doSearch, stored before the query starts so callbacks can read it
     * through getKeyword.
     */
    private String keyword;
    /**
     * The three lists start empty and are replaced as whole references through the static setters,
     * never filled in place here.
     */
    private List<SearchResultEntry> contactEntryList;
    private List<SearchResultEntry> groupEntryList;
    private List<SearchResultEntry> chatHistoryEntryList;
    /**
     * Injected from the extra named "searchMode", since the annotation gives no name; see the
     * constructor for its values.
     */
    @Autowired
    int searchMode;

    /**
     * Defaults are set here, before onCreate injects extras, so they stay in effect when the
     * launching intent omits a key.
     */
    public SearchUI() {
        this.type = 2;
        this.lastClickTime = 0L;
        this.contactEntryList = new ArrayList();
        this.groupEntryList = new ArrayList();
        this.chatHistoryEntryList = new ArrayList();
        this.searchMode = 1; // 1:搜索联系人模块；2：搜索im聊天记录；
    }

    /**
     * Runs only when the big address book flag is on, the keyword is not empty and type is not 3;
     * keyword must be non-null, because isEmpty is called on it directly.
     */
    private void doSearchBigAddressBook(String keyword) {
        if(AppConfig.BIG_ADDRESS_BOOK && !keyword.isEmpty() && this.type != 3) {
            // With friends shown, the method only dismisses a dialog and starts no search.
            if(AppConfig.IS_SHOW_FRIEND) {
                this.dismissDialog();
            } else {
                if(this.mBigEnterpriseMode == null) {
                    this.mBigEnterpriseMode = new OrgChartLoader();
                }

                // The loading dialog is raised before the asynchronous call; results arrive at a
                // SearchDataCallback bound to this activity.
                this.showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
                if(this.searchMode == 1) {
                    this.mBigEnterpriseMode.searchWithCallback(keyword, 20, new SearchDataCallback(this));
                } else if(this.searchMode == 2 && keyword.length() != 0) {
                    ImChatManager.getInstance();
                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first so rectTop, type and searchMode hold their extras before they
        // are logged or used.
        ARouter.getInstance().inject(this);
        this.setContentView(R.layout.search_activity_search_ui);
        StringBuilder builder = new StringBuilder("rectTop:").append(this.rectTop).append(" type:");
        MiscUtils.appendAndLogDebugBuilder(this.type, "SearchUI", builder);
        this.searchLayout = this.findViewById(R.id.search_layout);
        this.clearBtn = this.findViewById(R.id.clear_btn);
        // Each listener takes the activity and uses the static accessors below to reach its views
        // and state.
        this.clearBtn.setOnClickListener(new SearchClearListener(this));

        this.searchEt = this.findViewById(R.id.input_search_et);
        this.searchEt.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.cancelBtn = this.findViewById(R.id.cancel_btn);
        this.cancelBtn.setOnClickListener(new SearchUiBackListener(this));

        this.mEmptyView = this.findViewById(R.id.ytx_empty_tv);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(layoutManager);
        this.mAdapter = new SearchResultAdapter(this);
        // Taps on contacts, groups, history entries and "more" go to SearchResultCallback.
        this.mAdapter.setCallBack(new SearchResultCallback(this));
        this.recyclerView.setAdapter(this.mAdapter);
        this.recyclerView.addOnScrollListener(new SearchScrollListener(this));
        // The keyboard runnable is posted 200 ms after focus is requested, not called at once.
        this.searchEt.requestFocus();
        this.searchEt.postDelayed(new SearchKeyboardRunnable(this), 200L);

    }

    /**
     * An empty or null keyword clears the adapter's groups and hides the empty view without
     * showing a dialog; any other keyword shows the loading dialog and starts the query.
     */
    private void doSearch(String keyword) {
        this.keyword = keyword;
        if(TextUtils.isEmpty(keyword)) {
            this.mAdapter.setGroupedResults(keyword, null, null, null);
            this.mEmptyView.setVisibility(View.GONE);
        } else {
            this.showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
            SearchKeywordCallback searchKey = new SearchKeywordCallback(this, keyword);
            // The query subscribes on the io scheduler (a background thread); results go to
            // SearchResultConsumer, which wraps the keyword callback, and errors go to
            // SearchErrorConsumer.
            Observable.create(new SearchAllSource(keyword)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultConsumer(searchKey), new SearchErrorConsumer());
        }
    }

    /**
     * Does nothing unless the input service, a focused view and its window token all exist.
     */
    @Override
    public final void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = this.getCurrentFocus();
            if (view != null) {
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        }

    }

    /**
     * Has the same guards as hideSoftKeyboard, but the token is only checked and never passed;
     * hideFlags 2 is InputMethodManager.HIDE_NOT_ALWAYS.
     */
    @Override
    public final void toggleSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            View currentFocus = this.getCurrentFocus();
            if (currentFocus != null) {
                IBinder binder = currentFocus.getWindowToken();
                if (binder != null) {
                    inputMethodManager.toggleSoftInput(0, 2);
                }
            }
        }
    }

    /**
     * Static accessors give listener classes in this package read and write access to private
     * state; each setter swaps the list reference and copies nothing.
     */
    public static List getChatHistoryEntryList(SearchUI activity) {
        return activity.chatHistoryEntryList;
    }

    public static void setChatHistoryEntryList(SearchUI activity, List chatHistoryEntryList) {
        activity.chatHistoryEntryList = chatHistoryEntryList;
    }

    public static RecyclerView getRecyclerView(SearchUI activity) {
        return activity.recyclerView;
    }

    public static TextView getEmptyView(SearchUI activity) {
        return activity.mEmptyView;
    }

    public static EditText getSearchEt(SearchUI activity) {
        return activity.searchEt;
    }

    public static View getClearBtn(SearchUI activity) {
        return activity.clearBtn;
    }

    public static SearchResultAdapter getAdapter(SearchUI activity) {
        return activity.mAdapter;
    }

    public static void setCanLoadMore(SearchUI activity, boolean canLoadMore) {
        activity.mCanLoadMore = canLoadMore;
    }

    /**
     * Entry points that listeners call to run either search on the activity.
     */
    public static void search(SearchUI activity, String searchKey) {
        activity.doSearch(searchKey);
    }

    public static void searchBigAddressBook(SearchUI activity, String searchKey) {
        activity.doSearchBigAddressBook(searchKey);
    }

    public static String getKeyword(SearchUI activity) {
        return activity.keyword;
    }

    public static List getContactEntryList(SearchUI activity) {
        return activity.contactEntryList;
    }

    public static void setContactEntryList(SearchUI activity, List contactEntryList) {
        activity.contactEntryList = contactEntryList;
    }

    public static List getGroupEntryList(SearchUI activity) {
        return activity.groupEntryList;
    }

    public static void setGroupEntryList(SearchUI activity, List groupEntryList) {
        activity.groupEntryList = groupEntryList;
    }
}
