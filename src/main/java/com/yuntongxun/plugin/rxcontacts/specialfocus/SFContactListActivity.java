/*
 * Shows the user's special-focus contacts in a RecyclerView and lets them add one.
 * ContactFollowManager is created as the presenter with this activity as its ListLoadCallback2,
 * and it is asked to load on every onResume. onDataLoaded then refills the shared sfContactList
 * that the adapter reads, and switches between the list and the empty layout. An account chosen in
 * the picker comes back through onActivityResult and goes to ApiConfig.setFocusContact with a
 * FocusContactCallback bound to the presenter. showEmployeeMenu shows a MenuHelper that is built
 * once, with its listeners rebound on each call.
 */
package com.yuntongxun.plugin.rxcontacts.specialfocus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.List;

import app.core.SFContactItemClickListener;
import app.core.SFContactActionMenuListener;
import app.core.SpecialFocusMenuListener;
import app.core.SFContactMenuListener;
import app.core.BasePresenter;
import app.core.ContactFollowManager;
import app.core.FocusContactCallback;
import app.core.ListLoadCallback2;
import app.core.ApiConfig;
import app.core.MenuHelper;
import app.core.EmployeeItemDelegate;

import skin.support.content.res.SkinCompatResources;

/**
 * 关注列表界面
 */
public class SFContactListActivity extends SuperPresenterActivity implements ListLoadCallback2 {

    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so the list is only ever cleared and refilled,
     * never reassigned; notifyDataSetChanged then redraws from it.
     */
    final private List<RXEmployee> sfContactList = new ArrayList<>();
    private EmployeeItemDelegate mAdapter;

    private View emptyLayout;
    private TextView emptyText;
    private ImageView emptyIv;

    /**
     * Created on the first showEmployeeMenu call and reused after that.
     */
    private MenuHelper mMenuHelper;

    // 列表数据加载之后
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onDataLoaded(ArrayList arrayList) {

        // Closes any progress dialog before the loaded rows are copied in place of the old ones.
        dismissDialog();
        sfContactList.clear();
        sfContactList.addAll(arrayList);

        mAdapter.notifyDataSetChanged();

        // With rows, the empty layout is hidden. With zero rows, the list is hidden and the
        // supplementary title is cleared, and the title view is asked to lay out again so its size
        // follows the shorter text.
        if (sfContactList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            setActionBarSupplementTitle(null);
            View titleSupplementView = getToolBar().findViewById(com.yuntongxun.plugin.common.R.id.ytx_action_title);
            titleSupplementView.requestLayout();
        }
    }

    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.common.R.layout.activity_recycler_view_base;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new ContactFollowManager(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs when either the request code or the result code matches; a null Intent is ignored,
        // so nothing is posted.
        if (requestCode == 42 || resultCode == 43) {
            if (data != null) {
                String account = data.getStringExtra(SpecialFocusSelectContacts.SPECIAL_FOCUS_ACCOUNT);
                showPostingDialog();
                // mPresenter is the ContactFollowManager returned by getPresenter, so this cast
                // holds; the callback receives both the presenter and the account.
                final ContactFollowManager presenter = (ContactFollowManager) mPresenter;
                ApiConfig.setFocusContact("0", account, new FocusContactCallback(presenter, account));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(com.yuntongxun.plugin.rxcontacts.R.string.special_focus);
        // The toolbar's more icon in slot 0 is wired to an SFContactActionMenuListener that holds
        // this activity.
        setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.icon_home_head_more, new SFContactActionMenuListener(this));

        emptyLayout = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.emptyLayout);
        emptyText = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.emptyText);
        emptyIv = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.iv_empty);

        emptyIv.setImageResource(com.yuntongxun.plugin.common.R.mipmap.no_group_icon);
        emptyIv.setVisibility(View.VISIBLE);
        String noGroupStr = getString(com.yuntongxun.plugin.rxcontacts.R.string.str_no_specialfocus_tip);
        emptyText.setText(noGroupStr);

        recyclerView = findViewById(com.yuntongxun.plugin.rxcontacts.R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts hidden; the first onDataLoaded decides whether it or the empty layout is
        // shown.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setBackgroundColor(SkinCompatResources.getColor(getActivity(), com.yuntongxun.plugin.common.R.color.ytx_dm_bg));

        // The adapter is handed sfContactList itself, which is why onDataLoaded refills that list
        // in place.
        mAdapter = new EmployeeItemDelegate(this, com.yuntongxun.plugin.rxcontacts.R.layout.ytx_special_focus_list_item, sfContactList, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new SFContactItemClickListener(this));

        setActionBarShadowVisibility(false);
    }

    @Override
    public final void onResume() {
        // Loads again on every resume, so the list refreshes after returning from the contact
        // picker or any other screen.
        super.onResume();
        ((ContactFollowManager) mPresenter).load();
    }

    // 显示成员菜单
    public static void showEmployeeMenu(SFContactListActivity activity, RXEmployee employee) {
        // Static, so it takes the activity explicitly; the menu helper is created at most once per
        // activity.
        if (activity.mMenuHelper == null) {
            activity.mMenuHelper = new MenuHelper(activity);
        }
        // Both listeners are replaced on every call, so the contact menu acts on the employee
        // passed this time.
        activity.mMenuHelper.setOnCreateActionMenuListener(new SpecialFocusMenuListener(activity));
        activity.mMenuHelper.setOnActionMenuSelectedListener(new SFContactMenuListener(activity, employee));
        activity.mMenuHelper.show();
    }

    /** The screen's presenter, the ContactFollowManager that getPresenter made. */
    public static BasePresenter getPresenterRef(SFContactListActivity activity) {
        return activity.mPresenter;
    }

    /** The followed employees as the list shows them. */
    public static List<RXEmployee> getFocusList(SFContactListActivity activity) {
        return activity.sfContactList;
    }
}
