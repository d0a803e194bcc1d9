/*
 * Shows a pickable contact list on one ListView, switching it between an alphabetical adapter for
 * browsing and a paged search adapter as the search text changes. onCreate calls dealWithBundle,
 * then initView asks the subclass for a title and both adapters, and initList wires the list, the
 * multi-select search box, the letter scroll bar and the scroll, touch and click listeners. Text
 * changes arrive in onSearchTextChange, which either restores browse mode through setInitStatus or
 * has the search adapter load a page for the prefix. While searching, reaching the last row can
 * load further pages. Subclasses supply the adapters and title and react to contact clicks and
 * deselection.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.rxcontacts.base.RXMultiSelectContactView;

import app.core.SelectableItem;
import app.core.AdapterHost;
import app.core.AlphabetContactAdapter;
import app.core.AppConfig;
import app.core.EnterpriseManager;
import app.core.LoadMorePresenter;
import app.core.Logger6;
import app.core.PhotoGlideHelper;
import app.core.SelectContactAdapter;
import app.core.StringUtils2;

/**
 * 抽象选择联系人实现类
 * <p>{@link AlphabetContactAdapter}类似于{@link ListView} 的Adapter进行使用
 * <p>{@link LoadMorePresenter} 同{@link AlphabetContactAdapter}类似的用于搜索的数据填充适配器
 */
public abstract class RXBaseSelectContactUI extends RongXinCompatActivity implements VerticalScrollBar.LetterListener,
                                                                                     AdapterView.OnItemClickListener,
                                                                                     AdapterHost,
                                                                                     RXMultiSelectContactView.OnContactDeselectListener,
                                                                                     RXMultiSelectContactView.OnContactLoadAvatarListener,
                                                                                     RXMultiSelectContactView.OnSearchTextFocusChangeListener,
                                                                                     RXMultiSelectContactView.OnSearchTextChangeListener {

    public static final String LIST_ATTR = "list_attr";
    protected ListView mListView;
    /**
     * 已选择联系人数量
     */
    protected TextView select_CountTxt;
    protected RelativeLayout select_pannel;
    /**
     * 确定button
     */
    protected Button select_confirmButton;
    /**
     * Bound to the list in browse mode; checkAdapter tests it for null to decide whether the list
     * and search views are looked up at all.
     */
    public AlphabetContactAdapter mNormalAdapter;
    /**
     * Load-more footer, inflated lazily on the first pull-down search and reused afterwards;
     * setInitStatus removes it when browse mode is restored.
     */
    View mFooterView;
    View mEmptyView;
    /**
     * Paged search adapter; when null, initSearchView returns false and the whole search box setup
     * in initList is skipped.
     */
    LoadMorePresenter mSearchAdapter;
    private static final String TAG = "RongXin.RXBaseSelectContactUI";
    protected RXMultiSelectContactView mSelectView;
    /**
     * Invisible list header whose height equals the search box's measured height, so the list's
     * first rows begin below that height.
     */
    private View mPlaceHolderView;

    private AlphabetScrollBar mScrollBar;
    /**
     * Divider under the search box, shown only while the list is scrolled away from its top.
     */
    private View mShadowView;


    /**
     * 是否处于搜索中
     */
    private boolean mSearching = false;


    /**
     * Adapters are created before initList because checkAdapter and initSearchView test them to
     * decide which views get wired.
     */
    private void initView() {
        setActionBarTitle(onBindTitle());
        mNormalAdapter = initAdapter();
        mSearchAdapter = initSearchAdapter();
        initList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_base_select_contact;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    private void initList() {
        if (checkAdapter()) {

            mListView = (ListView) findViewById(R.id.ytx_list);
            mShadowView = findViewById(R.id.ytx_line);
            mEmptyView = findViewById(R.id.ytx_empty_ll);
            // Touching the empty view takes focus away from the search box; returning false lets
            // the touch carry on to other handlers.
            mEmptyView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    clearViewFocus();

                    return false;
                }
            });

            if (initSearchView()) {

                select_pannel = (RelativeLayout) findViewById(R.id.rl_select_result);
                select_CountTxt = (TextView) findViewById(R.id.tv_select_count);
                select_confirmButton = (Button) findViewById(R.id.btn_confirm);

                mSelectView = (RXMultiSelectContactView) findViewById(R.id.ytx_multi_select_et);

                // The search box is measured against the screen size with AT_MOST specs, so
                // getMeasuredHeight is already valid before the first layout pass; that height
                // sizes the placeholder and offsets letter jumps in onLetter.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST);
                mSelectView.measure(widthSpec, heightSpec);

                mSelectView.setOnContactDeselectListener(this);
                mSelectView.setOnContactLoadAvatarListener(this);
                mSelectView.setOnSearchTextFocusChangeListener(this);
                mSelectView.setOnSearchTextChangeListener(this);
                mSelectView.setVisibility(View.VISIBLE);

                // Created only once, so a repeated initList reuses the same placeholder view.
                if (mPlaceHolderView == null) {
                    mPlaceHolderView = new View(getActivity());
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT
                            , mSelectView.getMeasuredHeight());
                    mPlaceHolderView.setLayoutParams(params);
                    mPlaceHolderView.setVisibility(View.INVISIBLE);
                }
                // With a header present, the ListView wraps the bound adapter in a
                // HeaderViewListAdapter, which is why getSelectContactAdapter unwraps it.
                mListView.addHeaderView(mPlaceHolderView);
                mSelectView.mEditText.setEnabled(onSearchViewEnabled());

            }

        }
        // The hook gets VISIBLE before the alphabetical adapter is bound and GONE before the
        // search adapter is bound.
        onListViewBindAdapterBefore(mListView, View.VISIBLE);
        mListView.setAdapter(mNormalAdapter);
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                goBack();
                return true;
            }
        });
        if (mSearchAdapter != null) {
            mSearchAdapter.mCallBack = new SearchEndCallback(this);
        }
        // Any scroll state except idle hides the keyboard and drops focus from the search box.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                switch (scrollState) {
                    case SCROLL_STATE_IDLE: {
                        break;
                    }
                    case SCROLL_STATE_TOUCH_SCROLL: {

                        hideSoftKeyboard();
                        clearViewFocus();

                        break;
                    }
                    case SCROLL_STATE_FLING: {
                        hideSoftKeyboard();
                        clearViewFocus();
                        break;
                    }
                    default:
                        hideSoftKeyboard();
                        clearViewFocus();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (mSelectView != null) {
                    // 使listview的滚动作为搜索框和listView分割线的显示与否
                    View firstChild = mListView.getChildAt(mListView.getFirstVisiblePosition());
                    if (firstChild != null && firstChild.getTop() == 0) {
                        mShadowView.setVisibility(View.GONE);
                    } else {
                        mShadowView.setVisibility(View.VISIBLE);
                    }

                    // Paging needs all of these: the subclass opting in through isNeedFooter, the
                    // BIG_ADDRESS_BOOK flag, a search adapter, the last row on screen, search
                    // mode, and the adapter reporting more pages; loadPage then receives null
                    // instead of a prefix.
                    if (isNeedFooter() && AppConfig.BIG_ADDRESS_BOOK && mSearchAdapter != null
                            && view.getLastVisiblePosition() == totalItemCount - 1) {
                        if (mSearchAdapter.mCanLoadMore
                                && mSearching) {
                            mSearchAdapter.loadPage(null);
                        }
                    }
                }
            }
        });
        mListView.setOnItemClickListener(this);

        // mScrollBar is only assigned here, so it stays null when hasScrollbar is false.
        if (hasScrollbar()) {
            mScrollBar = (AlphabetScrollBar) findViewById(R.id.ytx_scroll_bar);
            mScrollBar.setVisibility(View.VISIBLE);
            mScrollBar.setOnLettersTouchListener(this);
        }

        if (mSelectView != null) {
            // The container is disabled, while its edit text was separately enabled from
            // onSearchViewEnabled above.
            mSelectView.setEnabled(false);
        }
    }

    /**
     * 恢复初始状态
     */
    private void setInitStatus() {
        // Returns to browse mode: clears the search flag that gates paging, rebinds the
        // alphabetical adapter, shows the letter bar again and removes the load-more footer.
        Logger6.logInfoTagged(TAG, "setInitStatus");
        mSearching = false;
        onListViewBindAdapterBefore(mListView, View.VISIBLE);
        mListView.setAdapter(mNormalAdapter);
        mNormalAdapter.notifyDataSetChanged();
        if (hasScrollbar() && mScrollBar != null) {
            mScrollBar.setVisibility(View.VISIBLE);
        }
        if (mFooterView != null) {
            mListView.removeFooterView(mFooterView);
        }
        mEmptyView.setVisibility(View.GONE);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * 下拉搜索
     */
    final void setPullDownSearchStatus() {
        Logger6.logInfoTagged(TAG, "setSearchStatus");
        mSearching = true;
        if (hasScrollbar() && mScrollBar != null) {
            mScrollBar.setVisibility(View.GONE);
        }
        onListViewBindAdapterBefore(mListView, View.GONE);
        mListView.setAdapter(mSearchAdapter);
        // Inflated with a null parent, once, and kept for reuse across later searches.
        if (mFooterView == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            mFooterView = inflater.inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, null);
        }
        if (mSearchAdapter.mCanLoadMore) {
            // Removing before adding keeps at most one footer copy however often this runs; it is
            // shown only when the adapter says more pages exist.
            mListView.removeFooterView(mFooterView);
            mListView.addFooterView(mFooterView);
        } else {
            mListView.removeFooterView(mFooterView);
        }
        mSearchAdapter.notifyDataSetChanged();
        mEmptyView.setVisibility(View.GONE);
    }

    /**
     * 切换到搜索状态
     */
    final void setSearchStatus() {
        // Unlike the pull-down variant, this leaves mSearching and the footer as they are, so
        // scroll paging does not start from here.
        Logger6.logInfoTagged(TAG, "setSearchStatus");
        onListViewBindAdapterBefore(mListView, View.GONE);
        mListView.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
        if (hasScrollbar() && mScrollBar != null) {
            mScrollBar.setVisibility(View.GONE);
        }
        mEmptyView.setVisibility(View.GONE);

    }

    public void clearInput() {
        // Only clears the text when there is something to clear.
        if (mSelectView != null
                && !StringUtils2.isEmpty(mSelectView.getSearchContent())) {
            mSelectView.mEditText.setText("");
        }
    }

    public final void clearViewFocus() {

        if (mSelectView != null && mSelectView.hasFocus()) {
            mSelectView.clearFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle arguments are processed before initView, so the subclass has them when its
        // adapters and title are requested.
        dealWithBundle();
        initView();
    }

    /**
     * 处理传入的参数
     */
    public void dealWithBundle() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both adapters are finished and the letter listener detached, so the scroll bar no longer
        // calls back into this activity.
        if (mSearchAdapter != null) {
            mSearchAdapter.finish();
        }
        if (mNormalAdapter != null) {
            mNormalAdapter.finish();
        }
        if (mScrollBar != null) {
            mScrollBar.setOnLettersTouchListener(null);
        }
    }

    /**
     * 判断是否存在Search View
     *
     * @return
     */
    public abstract boolean hasSearchView();

    /**
     * 是否显示字母索引栏
     *
     * @return
     */
    public boolean hasScrollbar() {
        return true;
    }

    /**
     * 初始化搜索Adapter
     *
     * @return
     */
    public abstract LoadMorePresenter initSearchAdapter();

    /**
     * 初始化Adapter
     *
     * @return
     */
    public abstract AlphabetContactAdapter initAdapter();

    /**
     * 界面标题
     *
     * @return
     */
    public abstract String onBindTitle();

    public void goBack() {
        hideSoftKeyboard();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes the activity through goBack, and the key is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean checkAdapter() {
        return mNormalAdapter != null;
    }


    public boolean initSearchView() {
        return mSearchAdapter != null;
    }

    @Override
    public boolean isAlreadySelect(final SelectableItem contact) {
        return false;
    }

    @Override
    public boolean isAlreadyDepSelect(SelectableItem contact) {
        return false;
    }

    @Override
    public boolean isAlwaysSelect(SelectableItem contact) {
        return false;
    }

    public boolean isNeedFooter() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The bound adapter gets the first chance to handle the click; only when it returns false
        // is onContactClick called. The position is the ListView position, which counts the
        // placeholder header.
        SelectContactAdapter mTempAdapter = getSelectContactAdapter();
        boolean processed = mTempAdapter.onItemClick(position);
        if (processed) {
            return;
        }

        onContactClick(position);
    }

    @Override
    public void onSearchTextFocusChange(boolean hasFocus) {
        if (hasScrollbar()) {
            // mScrollBar was assigned only if hasScrollbar returned true during initList.
            mScrollBar.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSearchTextChange(String prefix) {
        Logger6.logInfoTagged(TAG, "RX onSearchTextChange: text=" + prefix);
        // Previous search results are reset and redrawn before the new prefix is handled; an empty
        // prefix (for example after clearInput) restores the alphabetical list instead of loading
        // a page.
        mSearchAdapter.refresh();
        mSearchAdapter.notifyDataSetChanged();
        if (StringUtils2.isEmpty(prefix)) {
            setInitStatus();
        } else {

            mSearchAdapter.loadPage(prefix);
        }
    }

    public void onContactClick(int position) {

    }

    @Override
    public void onContactAvatarClicked(String userId) {

        onContactDeselect(userId);
    }

    public void onContactDeselect(String userId) {

    }

    public boolean onSearchViewEnabled() {
        return true;
    }

    /**
     * 加载头像
     *
     * @param userId    用户ID
     * @param avatarIv 头像
     */
    @Override
    public void onContactLoadAvatar(final String userId, final ImageView avatarIv) {
        // An empty id loads nothing; group ids get a chatroom picture, all other ids an account
        // photo.
        if (StringUtils2.isEmpty(userId)) {
            return;
        }

        if (StringUtils2.isGroupId(userId)) {
            EnterpriseManager.getCallback().initChatroomPhoto(this, userId, avatarIv);
            return;
        }

        PhotoGlideHelper.displayAccountPhoto(this, userId, avatarIv, true);
    }

    /**
     * Hides the search box and removes its placeholder header, so the list starts at the top
     * again.
     */
    public void hideSelectSearchView() {

        if (mSelectView != null) {
            mSelectView.setVisibility(View.GONE);
        }

        if (mListView != null && mPlaceHolderView != null) {
            mListView.removeHeaderView(mPlaceHolderView);
        }
    }

    public SelectContactAdapter getSelectContactAdapter() {

        // Casts assume both adapters implement SelectContactAdapter; when headers exist the
        // ListView holds a wrapper and the real adapter is taken from it.
        SelectContactAdapter mTempAdapter = null;
        if (mListView.getAdapter() instanceof HeaderViewListAdapter) {
            mTempAdapter = (SelectContactAdapter) ((HeaderViewListAdapter) mListView.getAdapter()).getWrappedAdapter();
        } else {
            mTempAdapter = (SelectContactAdapter) mListView.getAdapter();
        }
        return mTempAdapter;
    }

    @Override
    public void onLetter(String letter) {
        if (mNormalAdapter == null) {
            return;
        }

        // Index 0 scrolls to the very top. A positive index is scrolled to, offset by the search
        // box height when a search view exists so the section head is not left inside that space
        // at the top. A negative index is only logged.
        int selectPosition = mNormalAdapter.getAlphabetIndex(letter);
        if (selectPosition == 0) {
            mListView.setSelection(0);
            return;
        }

        if (selectPosition > 0) {
            if (hasSearchView()) {
                if (mSelectView != null) {
                    mListView.setSelectionFromTop(selectPosition, mSelectView.getMeasuredHeight());
                }
            } else {
                mListView.setSelection(selectPosition);
            }
        } else {
            Logger6.logInfoTagged(TAG, "Select unkown head" + " selectPosition=" + selectPosition + " | " + "header=" + letter);
        }
    }

    /**
     * Hook called with the list and a visibility value just before each adapter is bound; the
     * default does nothing.
     */
    public void onListViewBindAdapterBefore(ListView listView, int visible) {

    }

    /**
     * Handed to the search adapter so that, when a page of results arrives, the adapter can update
     * this screen's search state, empty view and load-more footer.
     */
    public static final class SearchEndCallback implements LoadMorePresenter.Callback2 {
        public final RXBaseSelectContactUI activity;

        public SearchEndCallback(RXBaseSelectContactUI activity) {
            this.activity = activity;
        }
    }
}
