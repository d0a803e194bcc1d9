/*
 * Lets the user pick friends from the local friend list and hands the picks back to the caller.
 * onCreate reads preselected accounts, fixed accounts and departments from comma-separated intent
 * extras. It loads all friends from FriendContactManager into valMessageList and binds them to a
 * SelectFriendAdapter with an alphabet scroll bar. Taps toggle accounts in mAlreadySelects and
 * mirror each change into OrgChartCache, then ensureActionMenu refreshes the confirm button and
 * count. Search text narrows the adapter through filterContacts, and returnResult joins the
 * selections back into the same comma format that onCreate and onActivityResult parse.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.base.AlphabetScrollOffcialBar;
import com.yuntongxun.plugin.common.ui.base.VerticalScrollBar;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

import java.util.ArrayList;
import java.util.List;

import app.core.BackwardSupportUtil;
import app.core.FriendContactManager;
import app.core.ItemClickListener6;
import app.core.SearchEditorActionListener3;
import app.core.SearchTextWatcher3;
import app.core.SelectFriendClearListener;
import app.core.SelectFriendConfirmListener;
import app.core.SelectFriendCountClickListener;
import app.core.ToastUtil;

import skin.support.content.res.SkinCompatResources;

public class SelectFriendListActivity extends ECSuperActivity implements ItemClickListener6 , SelectFriendAdapter.OnOperateListener ,

        VerticalScrollBar.LetterListener, com.yuntongxun.plugin.common.ui.base.VerticalScrollOffcialBar.OfficialLetterListener {

    public static final int DEFAULT_POSITION = 0;
    private RecyclerView recyclerView;
    private ImageView emptyIv;
    private TextView emptyText;
    private View emptyLayout;
    private AlphabetScrollOffcialBar mScrollBar;
    private Animation mFadedInAnimation;
    private Animation mFadedOutAnimation;
    // 已选中的人
    private List<String> mAlreadySelects = null;
    /**
     * Department selections: taps here never change them, they are only read from the intent or a
     * returned result and passed on to the commit button and returnResult.
     */
    private List<String> mAlreadySelectsDep = null;
    /**
     * Full friend list, filled once in onCreate; filterContacts builds filtered lists from it and
     * never modifies it, so each new query starts from every friend.
     */
    private List<RXEmployee> valMessageList = new ArrayList();

    private EditText ytx_search_et;
    private TextView tv_cancel;
    /**
     * Selection cap: it holds 999999 only until ensureActionMenu, which onCreate calls last,
     * replaces it with the max_limit_num extra (default 50).
     */
    private int size = 999999;


    private SelectFriendAdapter mAdapter;

    /**
     * 不可取消
     */
    private List<String> mAlwaysSelects = null;


    protected Button select_confirmButton;
    protected TextView select_CountTxt;
    protected RelativeLayout select_pannel;

    @Override
    public final void onItemClick(int position) {
        RXEmployee employee = (RXEmployee) mAdapter.getDatas().get(position);
        // Accounts in mAlwaysSelects cannot be toggled, so a tap on one does nothing at all, not
        // even a refresh.
        if(!mAlwaysSelects.contains(employee.getAccount())){
            String account = employee.getAccount();
            // Deselecting is never capped; only the add branch below checks the limit.
            if (mAlreadySelects.contains(account)) {
                OrgChartCache.removeMultiSelectEmployee(account);
                mAlreadySelects.remove(account);
            } else {
                // Worked case: with size 50 and 50 accounts already chosen, the tap shows the
                // limit toast and returns before OrgChartCache or the list changes.
                if(mAlreadySelects.size() >= size){
                    ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.str_number_achieve_max),Toast.LENGTH_SHORT);
                    return;
                }
                // The cache and mAlreadySelects are added to here and removed from above together,
                // so both always hold the same accounts.
                OrgChartCache.addMultiSelectEmployee(account, employee);
                mAlreadySelects.add(account);
            }
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }

            ensureActionMenu();
        }
    }

    @Override
    public final boolean onItemLongClick(int position) {
        // Returning true consumes the long press; no action follows it.
        return true;
    }



    /**
     * Both checks scan ArrayLists by account and rely on onCreate having run, since the lists are
     * null before then.
     */
    public final boolean isAlwaysSelected(String selectItem) {
        return mAlwaysSelects.contains(selectItem);
    }

    public final boolean isAlreadySelected(String selectItem) {
        return mAlreadySelects.contains(selectItem);
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.rxcontacts.R.layout.activity_select_myfriend;
    }

    /**
     * The navigation click and the back press both call this, so leaving the screen reports the
     * current accounts under Select_Conv_User and departments under Select_Depart_bundle as
     * comma-joined strings.
     */
    public final void returnResult() {

        Intent intent = new Intent();
        intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(mAlreadySelects));
        intent.putExtra("Select_Depart_bundle", BackwardSupportUtil.joinWithComma(mAlreadySelectsDep));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.rxcontacts.R.string.ytx_group_good_friend);

        // An empty extra gives an empty list; otherwise the string is split on commas, so "a,b"
        // gives [a, b].
        String already_select = getIntent().getStringExtra("already_select_contact");
        mAlreadySelects = BackwardSupportUtil.isEmpty(already_select) ? new ArrayList<String>()
                : BackwardSupportUtil.toArrayList(already_select.split(","));

        String always_select = getIntent().getStringExtra("always_select_contact");
        // mAlwaysSelects is non-null from here on, so the contains calls in onItemClick and
        // isAlwaysSelected never meet null.
        mAlwaysSelects = new ArrayList<String>();
        if (!BackwardSupportUtil.isEmpty(always_select)){
            mAlwaysSelects.addAll(BackwardSupportUtil.splitToList(always_select));
        }

        String already_select_depart = getIntent().getStringExtra("already_select_depart");
        mAlreadySelectsDep = new ArrayList<String>();
        if (!BackwardSupportUtil.isEmpty(already_select_depart)){
            // Replaces the empty list made above instead of filling it.
            mAlreadySelectsDep = BackwardSupportUtil.toArrayList(already_select_depart.split(","));

        }

        select_pannel = (RelativeLayout)findViewById(com.yuntongxun.plugin.rxcontacts.R.id.rl_select_result);
        select_CountTxt = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.tv_select_count);
        select_confirmButton = (Button) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.btn_confirm);

        recyclerView = (RecyclerView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setBackgroundColor(SkinCompatResources.getColor(getActivity(),com.yuntongxun.plugin.common.R.color.ytx_dm_bg));
        mAdapter = new SelectFriendAdapter(SelectFriendListActivity.this);
        mAdapter.setItemListener(this);
        mAdapter.setOnOperateListener(this);

        // The adapter is given valMessageList itself, so filling that list below and notifying is
        // enough to show the friends.
        mAdapter.setDatas(valMessageList);

        recyclerView.setAdapter(mAdapter);

        mScrollBar = (AlphabetScrollOffcialBar) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_scroll_bar);
        mScrollBar.setOnLettersTouchListener(this);

        emptyLayout = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.emptyLayout);
        emptyText = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.emptyText);
        emptyIv = (ImageView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.iv_empty);
        emptyIv.setImageResource(com.yuntongxun.plugin.common.R.mipmap.no_group_icon);
        emptyIv.setVisibility(View.VISIBLE);
        emptyText.setText(getString(com.yuntongxun.plugin.rxcontacts.R.string.ytx_no_invitation));
        tv_cancel = (TextView) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.cancel_btn);
        ytx_search_et = (EditText) findViewById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_search_et);

        ArrayList friendList = FriendContactManager.getInstance().getAllEmployees();

        // With no friends only the empty layout is shown, and no letters or index are built.
        if(!friendList.isEmpty()){
            valMessageList.clear();
            valMessageList.addAll(friendList);
            updateLetters(valMessageList);
            // valMessageList is non-empty in this branch, so this always passes true.
            updateScrollBarVisibility(valMessageList.size()>0 ? true :false);
            mAdapter.indexLetters(valMessageList);
            mAdapter.notifyDataSetChanged();
            emptyLayout.setVisibility(View.GONE);
        }else{
            emptyLayout.setVisibility(View.VISIBLE);
        }
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                returnResult();
                return true;
            }
        });
        select_confirmButton.setOnClickListener(new SelectFriendConfirmListener(SelectFriendListActivity.this));
        select_CountTxt.setOnClickListener(new SelectFriendCountClickListener(SelectFriendListActivity.this));
        tv_cancel.setOnClickListener(new SelectFriendClearListener(SelectFriendListActivity.this));
        ytx_search_et.addTextChangedListener(new SearchTextWatcher3(SelectFriendListActivity.this));
        ytx_search_et.setOnEditorActionListener(new SearchEditorActionListener3(SelectFriendListActivity.this));
        // Runs last, after the views exist, so the button and count reflect the preselected
        // accounts and size takes the intent limit.
        ensureActionMenu();
    }


    /**
     * Rereads max_limit_num on every call and hands the limit and both selection lists to
     * OrgChartCache.updateCommitButton, which works on the confirm button and count text.
     */
    public final void ensureActionMenu() {
        size = getIntent().getIntExtra("max_limit_num", 50);
        OrgChartCache.updateCommitButton(size,SelectFriendListActivity.this, select_confirmButton ,select_CountTxt,mAlreadySelects,mAlreadySelectsDep);
    }

    @Override
    public final void onLetter(String letter) {
        if(mAdapter != null && recyclerView != null){
            // Jumps the list to the adapter's position for the tapped letter; nothing happens
            // before the adapter and list exist.
            int position = mAdapter.getPositionForLetter(letter);
            recyclerView.scrollToPosition(position);
        }
    }

    public final void updateLetters(List<RXEmployee> list) {
        // Collects one letter per run of equal first letters of getFnm, which matches a sorted
        // list; first letters A, A, B, B, C give [A, B, C], while an unsorted A, B, A gives [A, B,
        // A].
        final ArrayList<String> letters = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            String letter = BackwardSupportUtil.getFirstLetter(list.get(i).getFnm());
            // Index 0 compares against a single space, so the first entry adds its letter unless
            // that letter is itself a space.
            String lastLetter = (i - 1) >= 0 ? BackwardSupportUtil.getFirstLetter(list.get(i - 1).getFnm()) : " ";
            if (!lastLetter.equals(letter)) {
                letters.add(letter);
            }
        }
        String[] letterStrings = new String[letters.size()];
        letters.toArray(letterStrings);
        mScrollBar.setLetters(letterStrings);
    }

    public final void updateScrollBarVisibility(boolean isVisible) {
        if (mScrollBar == null) {
            return;
        }
        // Each animation is loaded once, shortened to 200 ms and reused on later calls.
        if(mFadedInAnimation == null){
            mFadedInAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.ytx_faded_in);
            mFadedInAnimation.setDuration(200);
        }
        if(mFadedOutAnimation == null){
            mFadedOutAnimation = AnimationUtils.loadAnimation(getActivity(), com.yuntongxun.plugin.common.R.anim.faded_out);
            mFadedOutAnimation.setDuration(200);
        }
        if (isVisible) {
            // Only a real visibility change animates, so repeated calls with the same flag do not
            // restart the fade.
            if (mScrollBar.getVisibility() != View.VISIBLE) {
                mScrollBar.setVisibility(View.VISIBLE);
                mScrollBar.startAnimation(mFadedInAnimation);
            }
        } else {
            if (mScrollBar.getVisibility() != View.GONE) {
                mScrollBar.setVisibility(View.GONE);
                mScrollBar.startAnimation(mFadedOutAnimation);
            }
        }
    }

    /**
     * These static accessors return the live fields, not copies, so a caller that changes the
     * returned list changes this activity's state.
     */
    public  static List getAlreadySelects(SelectFriendListActivity selectFriendListActivity){
        return selectFriendListActivity.mAlreadySelects;
    }
    public  static List getAlreadySelectsDep(SelectFriendListActivity selectFriendListActivity){
        return selectFriendListActivity.mAlreadySelectsDep;
    }
    public  static EditText getSearchEditText(SelectFriendListActivity selectFriendListActivity){
        return selectFriendListActivity.ytx_search_et;
    }
    public  static TextView getCancelTextView(SelectFriendListActivity selectFriendListActivity){
        return selectFriendListActivity.tv_cancel;
    }
    public static SelectFriendAdapter getAdapter(SelectFriendListActivity selectFriendListActivity) {
        return selectFriendListActivity.mAdapter;
    }
    public static List getValMessageList(SelectFriendListActivity selectFriendListActivity) {
        return selectFriendListActivity.valMessageList;
    }
    public static void filterContacts(SelectFriendListActivity selectFriendListActivity,String q) {

        if(selectFriendListActivity.mAdapter != null ){
            List temp = new ArrayList<RXEmployee>();
            for(RXEmployee forecast:selectFriendListActivity.valMessageList){
                // Case-sensitive substring match on getUnm; an empty q matches every friend,
                // because every string contains the empty string.
                if(forecast.getUnm().contains(q)){
                    temp.add(forecast);
                }
            }
            // The filtered list drives the adapter, letters and scroll bar, while valMessageList
            // keeps the full set for the next query.
            selectFriendListActivity.mAdapter.setSearchData(q,temp);
            selectFriendListActivity.updateLetters(temp);
            selectFriendListActivity.updateScrollBarVisibility(temp.size()>0 ? true :false);
            selectFriendListActivity.mAdapter.indexLetters(temp);
            selectFriendListActivity.mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 with RESULT_OK is handled; the extras use the keys and comma format
        // that returnResult writes.
        if(resultCode == Activity.RESULT_OK && requestCode == 4){
            if(data != null){
                String selected = data.getStringExtra("Select_Conv_User");
                // Each list is cleared before it is refilled, so the returned result replaces the
                // selection instead of merging with it.
                mAlreadySelects.clear();
                if(!BackwardSupportUtil.isEmpty(selected)){
                    mAlreadySelects.addAll(BackwardSupportUtil.toArrayList(selected.split(",")));
                }
                selected = data.getStringExtra("Select_Depart_bundle");
                mAlreadySelectsDep.clear();
                if(!BackwardSupportUtil.isEmpty(selected)){
                    mAlreadySelectsDep.addAll(BackwardSupportUtil.toArrayList(selected.split(",")));
                }
                if(mAdapter != null){
                    mAdapter.notifyDataSetChanged();
                }
                ensureActionMenu();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

}
