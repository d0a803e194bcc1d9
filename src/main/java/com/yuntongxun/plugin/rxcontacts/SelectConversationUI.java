/*
 * Lets the user pick whom to send to: one account by tapping a row, or several accounts in a
 * multi-select mode switched from action menu item 1. listType is a bit-flag set read from the
 * "list_attr" extra, where bit 256 means multi-select and bit 64 makes the screen answer its
 * caller with setResult. The chosen accounts travel under "Select_Conv_User", either back to the
 * caller or into a follow-up Intent taken from "Select_Conv_NextStep". A header row opens
 * SelectContactUI with request code 1 for a single pick or 5 for a multi pick, and
 * onActivityResult folds those answers back in. On every change, mAlreadySelects, the select view
 * and the action menu must all be updated together.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.SelectableItem;
import app.core.AlphabetContactAdapter;
import app.core.DialogFactory;
import app.core.LoadMorePresenter;
import app.core.Logger6;
import app.core.RecentConversationAdapter;
import app.core.SearchContactAdapter;
import app.core.SelectContactAdapter;
import app.core.SelectConversationDialogListener;
import app.core.SelectTypeFlags;
import app.core.StringUtils;

public class SelectConversationUI extends RXBaseSelectContactUI {

    private static final String TAG = "RongXin.SelectConversationUI";

    /**
     * Accounts picked in multi-select mode, in the order they were picked. The list is created
     * only when "multi_select_is_ret" is true, so every multi-select path depends on that extra
     * being set.
     */
    private List<String> mAlreadySelects;

    /**
     * 列表过滤配置信息，请参考常量定义
     */
    private int listType;

    /**
     * Value of the "multi_select_is_ret" extra. When it is false, updateActionMenu returns at once
     * and action menu item 1 is never registered.
     */
    private boolean mMultiSelectRet;

    /**
     * Text view inside the list header row. A non-null value shows the header has already been
     * added, and the reference lets the label follow a mode switch.
     */
    private TextView mEntranceView;

    @Override
    public final boolean hasScrollbar() {
        return false;
    }

    @Override
    public final boolean hasSearchView() {
        return false;
    }

    @Override
    public final void dealWithBundle() {
        // The extras are read after the base class has handled the bundle. Menu item 1 is
        // registered before updateActionMenu runs, so that there is an item to relabel.
        super.dealWithBundle();
        mMultiSelectRet = getIntent().getBooleanExtra("multi_select_is_ret", false);
        listType = getIntent().getIntExtra("list_attr", DEFAULT_VALUE);
        if (mMultiSelectRet) {
            mAlreadySelects = new LinkedList<String>();
            if (mMultiSelectRet) {
                setActionMenuItem(1, getString(R.string.ytx_menu_multi), mSwitchSelectModeClickListener, ActionMenuItem.ActionType.BUTTON);
                updateActionMenu();
            }
        }
    }

    /**
     * No flags set, so the screen starts in single-select mode and returns nothing through
     * setResult.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final AlphabetContactAdapter initAdapter() {
        // The adapter is built with the mode that holds at creation; a later switch is pushed in
        // through setMultiSelect.
        return new RecentConversationAdapter(this, SelectTypeFlags.hasFlag(listType, 2048), true, isMultiSelectMode());
    }

    @Override
    public final LoadMorePresenter initSearchAdapter() {
        return new SearchContactAdapter(this, isMultiSelectMode());
    }

    @Override
    public final boolean isAlreadySelect(SelectableItem contact) {
        // Multi-select rows are checked against mAlreadySelects by account. A null item, a
        // single-select item or an item without an employee falls back to the base class check.
        if (contact != null && contact.isMultiSelect && contact.employee != null) {
            return mAlreadySelects.contains(contact.employee.getAccount());
        } else {
            return super.isAlreadySelect(contact);
        }
    }

    @Override
    public final void onListViewBindAdapterBefore(ListView listView, int visibility) {
        super.onListViewBindAdapterBefore(listView, visibility);
        final int listHeaderVisibility = visibility;
        // ListView keeps every header view that is added to it, so the header is inflated only
        // once. Later calls only change its visibility.
        if (mEntranceView == null) {
            String text = getString(isMultiSelectMode() ? R.string.ytx_select_more : R.string.ytx_create_chat);
            View headerView = LayoutInflater.from(this).inflate(com.yuntongxun.plugin.common.R.layout.ytx_header_label_layout, null);
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header opens a different picker depending on the mode in force when it
                    // is tapped, not the mode it was built in.
                    if (!isMultiSelectMode()) {
                        callSelectContactUI(SelectConversationUI.this);
                    } else {
                        callSelectContactUIForMultiRetransmit();
                    }
                }
            });
            TextView startChatView = (TextView) headerView.findViewById(com.yuntongxun.plugin.common.R.id.ytx_label_name);
            startChatView.setText(text);
            listView.addHeaderView(headerView);
            mEntranceView = startChatView;
        }
        mEntranceView.setVisibility(listHeaderVisibility);
    }

    private MenuItem.OnMenuItemClickListener mConfirmClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // The confirm button sends every selected account as one string built by
            // StringUtils.joinWithComma. Request 5 later splits a string of this form at commas.
            Intent intent = new Intent();
            intent.putExtra("Select_Conv_User", StringUtils.joinWithComma(mAlreadySelects));
            Intent nextStep = getIntent().getParcelableExtra("Select_Conv_NextStep");
            // With no next step, flag 64 returns the accounts to the caller. Without flag 64,
            // super.goBack() runs and the intent is never delivered.
            if (nextStep == null) {
                if (SelectTypeFlags.hasFlag(listType, 64)) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    SelectConversationUI.super.goBack();
                }
            } else {
                startNextStep(intent, nextStep);
            }
            return true;
        }
    };

    private MenuItem.OnMenuItemClickListener mSwitchSelectModeClickListener = new MenuItem.OnMenuItemClickListener() {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Toggles bit 256. For example, listType 64 becomes 320 and then 64 again on the next
            // tap. The menu, the adapter and the header text are then brought in line with the new
            // mode.
            if (SelectTypeFlags.hasFlag(listType, 256)) {
                listType = listType & ~256;
            } else {
                listType = SelectTypeFlags.combineFlags(listType, 256);
            }
            updateActionMenu();
            SelectContactAdapter adapter = getSelectContactAdapter();
            if (adapter != null) {
                adapter.setMultiSelect(isMultiSelectMode());
            }
            if (mEntranceView != null) {
                mEntranceView.setText(isMultiSelectMode() ? R.string.ytx_select_more : R.string.ytx_create_chat);
            }
            return true;
        }
    };

    public final void startNextStep(Intent curResult, Intent nextStep) {
        Logger6.logVerboseTagged("RongXin.SelectConversationUI", "has next step, jump now, intent=" + nextStep);
        // 传递上个界面的数据
        nextStep.putExtras(curResult.getExtras());
        startActivityForResult(nextStep, 2);
    }

    @Override
    public final String onBindTitle() {
        return getString(R.string.select_contacts);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        goBack();
    }

    /**
     * 联系人列表的点击事件
     */
    @Override
    public final void onContactClick(int position) {
        super.onContactClick(position);

        if (isMultiSelectMode()) {
            //点击的是头部View
            int headerPosition = position - mListView.getHeaderViewsCount();
            if (headerPosition < 0) {
                Logger6.logInfoTagged(TAG, "Click HeaderView position=" + position);
                callSelectContactUIForMultiRetransmit();
                return;
            }
            SelectContactAdapter adapter = getSelectContactAdapter();
            SelectableItem item = adapter.getContactItem(headerPosition);
            if (item == null) {
                Logger6.logDebugTagged(TAG, "ClickUser SelectableItem nil ");
                return;
            }
            RXEmployee employee = item.employee;
            if (employee == null) {
                Logger6.logDebugTagged(TAG, "ClickUser employee nil ");
                return;
            }
            String account = employee.getAccount();
            Logger6.logInfoTagged(TAG, "ClickUser=" + account);
            //已经存在，只是一个删除操作
            //要添加的对象超过了最大可选数，有个友好提示
            boolean limitNum = !mAlreadySelects.contains(account) && mAlreadySelects.size() >= 9;
            if (limitNum) {
                String title = getString(R.string.ytx_select_limit_tips, getIntent().getIntExtra("max_limit_num", 9));
                DialogFactory.showOkDialog(this, getString(com.yuntongxun.plugin.common.R.string.app_remind), title, new SelectConversationDialogListener(this));
            }
            if (limitNum) {
                // The input is cleared on both the refused path and the accepted path.
                clearInput();
                return;
            }
            //进行UI的删除和添加操作
            clearInput();
            // The chip and the list entry are toggled the same way, so they stay matched: an
            // account already in mAlreadySelects loses both.
            mSelectView.toggleItem(account);
            if (mAlreadySelects.contains(account)) {
                mAlreadySelects.remove(account);
            } else {
                mAlreadySelects.add(account);
            }

            updateActionMenu();

            // The list is redrawn so each row's check state, read through isAlreadySelect, follows
            // the change.
            adapter.notifyDataSetChanged();
            return;
        }

        // In single mode, header positions are ignored here. ListView.getAdapter() wraps the
        // headers, so the raw position is passed to getItem unchanged.
        if (position < mListView.getHeaderViewsCount()) {
            Logger6.logInfoTagged(TAG, "Click HeaderView position=" + position);
            return;
        }
        ListAdapter adapter = mListView.getAdapter();
        SelectableItem item = (SelectableItem) adapter.getItem(position);
        if (item == null) {
            Logger6.logDebugTagged(TAG, "ClickUser SelectableItem nil ");
            return;
        }
        if (item.employee == null) {
            Logger6.logDebugTagged(TAG, "ClickUser employee nil ");
            return;
        }
        String account = item.employee.getAccount();
        Logger6.logInfoTagged(TAG, "doClickUser=" + account);

        Intent intent = new Intent();
        intent.putExtra("Select_Conv_User", account);
        Intent nextStep = getIntent().getParcelableExtra("Select_Conv_NextStep");
        // This routes the result the same way as the confirm listener, but with just one account.
        if (nextStep == null) {

            if (SelectTypeFlags.hasFlag(listType, 64)) {
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                StringUtils.toArrayList(new String[]{account});
                super.goBack();
            }
        } else {
            startNextStep(intent, nextStep);
        }
        hideSoftKeyboard();
    }

    public final boolean isMultiSelectMode() {
        // Multi-select mode is nothing more than bit 256 of listType.
        return SelectTypeFlags.hasFlag(listType, 256);
    }

    @Override
    public final void onContactDeselect(String contact) {
        super.onContactDeselect(contact);
        // Removing a chip must update the selection list, the chip views, the row check marks and
        // the confirm count together.
        mAlreadySelects.remove(contact);
        View viewByKey = mSelectView.getItemView(contact);
        if (viewByKey != null) {
            mSelectView.removeItemView(viewByKey);
        }
        getSelectContactAdapter().notifyDataSetChanged();
        updateActionMenu();
    }

    /**
     * Menu item 1 is either the confirm button with a count or the mode switch. For example, with
     * 3 accounts selected and no flag 8192, it reads the OK string followed by "(3/49)" when
     * "max_limit_num" is absent. With flag 8192 it reads the OK string followed by "(3)".
     */
    public final void updateActionMenu() {
        if (!mMultiSelectRet)
            return;

        if (mAlreadySelects != null && mAlreadySelects.size() > 0) {
            if (!SelectTypeFlags.hasFlag(listType, 8192)) {
                int max = getIntent().getIntExtra("max_limit_num", 49);
                setActionMenuText(1,
                        getString(com.yuntongxun.plugin.common.R.string.app_ok) + "(" + mAlreadySelects.size()
                                + "/" + max + ")");
                setTopActionClickListener(mConfirmClickListener);
                setSingleActionMenuItemEnabled(1, true);
            } else {
                setActionMenuText(1, getString(com.yuntongxun.plugin.common.R.string.app_ok) + "(" + mAlreadySelects.size() + ")");
                setTopActionClickListener(mConfirmClickListener);
                setSingleActionMenuItemEnabled(1, true);
            }
        } else {
            // With nothing selected, the button offers a switch to the other mode.
            if (!isMultiSelectMode()) {
                setActionMenuText(1, getString(R.string.ytx_menu_multi));
                setTopActionClickListener(mSwitchSelectModeClickListener);
                setSingleActionMenuItemEnabled(1, true);
            } else {
                setActionMenuText(1, getString(R.string.ytx_menu_single));
                setTopActionClickListener(mSwitchSelectModeClickListener);
                setSingleActionMenuItemEnabled(1, true);
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Logger6.logInfoTagged(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data.toString());
        } else {
            Logger6.logInfoTagged(TAG, "onActivityResult, requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + "null");
        }
        // Request 1 is the single pick from callSelectContactUI. That picker was launched with
        // flag 64, so the account arrives in data, and it is forwarded the same way as a tap on a
        // row.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String account = data.getStringExtra("Select_Conv_User");
                Intent intent = new Intent();
                intent.putExtra("Select_Conv_User", account);
                Intent nextStep = getIntent().getParcelableExtra("Select_Conv_NextStep");
                if (nextStep == null) {
                    if (SelectTypeFlags.hasFlag(listType, 64)) {
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        return;
                    }
                    StringUtils.toArrayList(account.split(","));
                    super.goBack();
                } else {
                    startNextStep(intent, nextStep);
                }

            }
        } else if (requestCode == 5) {
            // Request 5 replaces the whole selection. Every old chip is removed and the list is
            // cleared, then the returned string is split at commas, so "a,b" gives [a, b], and one
            // chip is added per account.
            if (resultCode == Activity.RESULT_OK && null != data) {
                String account = data.getStringExtra("Select_Conv_User");

                for (String item : mAlreadySelects) {
                    View itemView = mSelectView.getItemView(item);
                    if (itemView != null) {
                        mSelectView.removeItemView(itemView);
                    }
                }
                mAlreadySelects.clear();
                if (!StringUtils.isEmpty(account)) {
                    ArrayList<String> accs = StringUtils.toArrayList(account.split(","));
                    mAlreadySelects.addAll(accs);
                }

                for (String item : mAlreadySelects) {
                    mSelectView.addItem(item, false);
                }
                updateActionMenu();
                getSelectContactAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * 转发多选按钮，对应列表上的
     */
    public final void callSelectContactUIForMultiRetransmit() {
        Logger6.logInfoTagged(TAG, "doCallSelectContactUIForMultiRetransmit");
        Intent intent = new Intent(this, SelectContactUI.class);
        // The picker gets flags TYPE_MORE_CONTACT and 1024 on top of listType, with bit 256
        // removed unless the screen is in multi-return use. If listType has 8192, the flags built
        // above are discarded and listType combined with 8192 is sent instead.
        int listAttr = SelectTypeFlags.combineFlags(listType, SelectTypeFlags.TYPE_MORE_CONTACT, 1024);
        if (!mMultiSelectRet) {
            listAttr = listAttr & ~256;
        }
        listAttr = SelectTypeFlags.hasFlag(listType, 8192) ? SelectTypeFlags.combineFlags(listType, 8192) : listAttr;
        intent.putExtra("list_attr", listAttr);
        intent.putExtra("title", getString(R.string.select_contacts));
        // The current selection is passed so the picker starts with those accounts checked. Its
        // limit is fixed at 9, the same as onContactClick.
        intent.putExtra("already_select_contact", StringUtils.joinWithComma(mAlreadySelects));
        int maxRetransmitListSize = 9;
        intent.putExtra("max_limit_num", maxRetransmitListSize);
        startActivityForResult(intent, 5);
    }

    /**
     * 启动联系人选择界面
     */
    public static void callSelectContactUI(SelectConversationUI ui) {
        Logger6.logInfoTagged(TAG, "doCallSelectContactUI");
        Intent intent = new Intent(ui, SelectContactUI.class);
        // Flag 64 makes SelectContactUI return its choice through setResult, so the answer arrives
        // under request code 1. The same 256 and 8192 rules as
        // callSelectContactUIForMultiRetransmit apply.
        int listAttr = SelectTypeFlags.combineFlags(ui.listType, SelectTypeFlags.TYPE_START_CHAT, 128, 64);
        if (!ui.mMultiSelectRet) {
            listAttr = listAttr & ~256;
        }
        listAttr = SelectTypeFlags.hasFlag(ui.listType, 8192) ? SelectTypeFlags.combineFlags(ui.listType, 8192) : listAttr;
        intent.putExtra("list_attr", listAttr);
        intent.putExtra("title", ui.getString(R.string.select_contacts));
        ui.startActivityForResult(intent, 1);
    }
}
