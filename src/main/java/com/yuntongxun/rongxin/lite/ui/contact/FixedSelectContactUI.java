/*
 * Shows a fixed contact list built from FastLoginActivity.PHONE_ARRAY instead of a directory, with
 * no search view and no scrollbar. In single-select mode, tapping an entry opens a chat with that
 * account and closes the screen, and so does typing an account in the add dialog. Multi-select
 * mode is chosen by flag 256 in the list_attr extra. There, taps toggle accounts in
 * mAlreadySelects, and the confirm menu item returns them comma-joined to the caller.
 * dealWithBundle fills listType and both selection lists from the intent, and every other method
 * reads that state, so it must run first.
 */
package com.yuntongxun.rongxin.lite.ui.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.login.account.FastLoginActivity;
import com.yuntongxun.plugin.rxcontacts.RXBaseSelectContactUI;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.AdapterHost;
import app.core.AlphabetContactAdapter;
import app.core.BackwardSupportUtil;
import app.core.SelectableItem;
import app.core.ContactSelectAdapter;
import app.core.DialogHelper;
import app.core.LoadMorePresenter;
import app.core.Logger6;
import app.core.SelectTypeFlags;

public class FixedSelectContactUI extends RXBaseSelectContactUI {

    private final String TAG = "FixedSelectContactUI";

    /**
     * Flags read from the list_attr extra, or -1 when the extra is absent. They decide
     * multi-select mode and how the confirm label shows the count.
     */
    private int listType;

    /**
     * Accounts currently ticked, in the order they were tapped. onContactClick toggles entries,
     * and the confirm button returns the list.
     */
    private List<String> mAlreadySelects;
    /**
     * Accounts that isAlwaysSelect reports as fixed selections. The list is read once from the
     * intent and never changed here.
     */
    private List<String> mAlwaysSelects;


    @Override
    public String onBindTitle() {
        return getString(com.yuntongxun.plugin.rxcontacts.R.string.ytx_str_fixed_friends);
    }

    @Override
    public boolean hasScrollbar() {
        return false;
    }

    @Override
    public boolean hasSearchView() {
        return false;
    }

    @Override
    public AlphabetContactAdapter initAdapter() {
        return new InnerAdapter(this, isMultiSelectAction());
    }

    @Override
    public LoadMorePresenter initSearchAdapter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isMultiSelectAction()) {
            // The multi-select confirm button returns the ticked accounts joined with commas under
            // Select_Conv_User, along with Do_Action_Next set to true, under RESULT_OK.
            setActionMenuItem(1, getString(R.string.app_ok),
                    new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent intent = new Intent();
                            intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(mAlreadySelects));
                            intent.putExtra("Do_Action_Next", true);
                            setResult(RESULT_OK, intent);
                            finish();
                            return true;
                        }
                    }, ActionMenuItem.ActionType.BUTTON
            );
            // Called once here so the label and enabled state already reflect any preselected
            // accounts before the first tap.
            ensureActionMenu();
        } else {
            // Single-select gets a menu item that opens the account input dialog instead.
            setActionMenuItem(1, "添加联系人", new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    addContact();
                    return false;
                }
            });
        }
    }

    private void addContact() {
        DialogHelper.showInputDialog(this, "输入联系人账号", "",
                null, "联系人账号", false, new DialogHelper.OnEditClickListener() {
                    @Override
                    public boolean onEditClick(CharSequence text) {
                        // Empty input returns false without opening a chat. Any other text is used
                        // as the account exactly as typed, with no lookup.
                        if (TextUtils.isEmpty(text)) {
                            return false;
                        }
                        ImChatManager.getInstance().openChattingByAccount(FixedSelectContactUI.this, text.toString(), false);
                        FixedSelectContactUI.this.finish();
                        return true;
                    }
                });
    }

    @Override
    public void dealWithBundle() {
        // Must run before ensureActionMenu and the selection checks, since they read listType and
        // both lists without null checks.
        listType = getIntent().getIntExtra("list_attr", -1);
        String alreadySelect = getIntent().getStringExtra("already_select_contact");
        // A missing or empty extra gives an empty list; otherwise "a,b" splits into two accounts.
        // The list must allow add and remove, because onContactClick edits it.
        if (BackwardSupportUtil.isEmpty(alreadySelect)) {
            mAlreadySelects = new LinkedList<String>();
        } else {
            mAlreadySelects = BackwardSupportUtil.toArrayList(alreadySelect.split(","));
        }
        String alwaysSelect = getIntent().getStringExtra("always_select_contact");
        mAlwaysSelects = new ArrayList<>();
        if (!BackwardSupportUtil.isEmpty(alwaysSelect)) {
            mAlwaysSelects.addAll(BackwardSupportUtil.splitToList(alwaysSelect));
        }
    }

    private void ensureActionMenu() {
        if (isMultiSelectAction()) {
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append(getString(R.string.app_ok));

            // With flag 8192 the label adds only the count, and nothing when the count is zero.
            // Otherwise it shows the count against max_limit_num, which defaults to 50 when the
            // extra is missing.
            if (SelectTypeFlags.hasFlag(listType, 8192)) {
                textBuilder.append(mAlreadySelects.size() > 0 ? EntityUtils.concatIntString(mAlreadySelects.size(), "(", ")") : "");
                setActionMenuText(1, textBuilder.toString());
            } else {
                int maxLimit = getIntent().getIntExtra("max_limit_num", 50);
                textBuilder.append(EntityUtils.concatWithInts(mAlreadySelects.size(), maxLimit, "(", "/", ")"));
                setActionMenuText(1, textBuilder.toString());
            }
            // Confirm is enabled only while at least one account is ticked.
            if (mAlreadySelects.size() > 0) {
                setSingleActionMenuItemEnabled(1, true);
            } else {
                setSingleActionMenuItemEnabled(1, false);
            }
        }
    }

    public boolean isMultiSelectAction() {
        int action = listType;
        return SelectTypeFlags.hasFlag(action, 256);
    }

    @Override
    public boolean isAlreadySelect(SelectableItem item) {
        // Only multi-select items that have an employee are looked up in mAlreadySelects by
        // account; all other items fall back to the base class.
        if (item != null && item.isMultiSelect && item.employee != null) {
            return mAlreadySelects.contains(item.employee.getAccount());
        }
        return super.isAlreadySelect(item);
    }

    @Override
    public boolean isAlwaysSelect(SelectableItem item) {
        // Unlike isAlreadySelect, this checks any item that has an employee, whether or not it is
        // multi-select.
        if (item != null && item.employee != null) {
            return mAlwaysSelects.contains(item.employee.getAccount());
        }
        return super.isAlwaysSelect(item);
    }

    @Override
    public void onContactClick(int position) {
        // List positions include header views, so subtracting the header count maps a tap to a
        // PHONE_ARRAY index. For example, position 3 with one header gives index 2. A tap on a
        // header gives a negative offset and is only logged.
        int offsetPosition = (position - mListView.getHeaderViewsCount());
        if (offsetPosition < 0) {
            Logger6.logInfoTagged(TAG, "offsetPosition is Smaller than 0, offsetPosition= " + offsetPosition + " | position=" + position);
            return;
        }
        String fixedLogAccount = FastLoginActivity.PHONE_ARRAY[offsetPosition];
        if (isMultiSelectAction()) {
            // A tap toggles the account, so tapping the same entry a second time removes it.
            if (mAlreadySelects.contains(fixedLogAccount)) {
                mAlreadySelects.remove(fixedLogAccount);
            } else {
                mAlreadySelects.add(fixedLogAccount);
            }

            ensureActionMenu();
            // The adapter is notified so the list redraws with the changed selection.
            mNormalAdapter.notifyDataSetChanged();
            return;
        }
        // Single-select opens the chat directly and closes the picker.
        ImChatManager.getInstance().openChattingByAccount(this, fixedLogAccount, false);
        finish();
    }

    /**
     * Supplies one row per PHONE_ARRAY entry, so the list's order and size match the array that
     * onContactClick indexes.
     */
    public class InnerAdapter extends AlphabetContactAdapter {

        public InnerAdapter(FixedSelectContactUI fixedSelectContactUI, boolean multiSelectAction) {
            // The cast requires the host activity to implement AdapterHost.
            super((AdapterHost) fixedSelectContactUI, multiSelectAction);
        }

        @Override
        public SelectableItem createDataItem(int index) {
            SelectableItem dataItem = new ContactSelectAdapter(index);
            RXEmployee employee = new RXEmployee();
            // Account and display name are both the raw array string, so each row shows the
            // account itself, and the selection checks compare against that same value.
            employee.setAccount(FastLoginActivity.PHONE_ARRAY[index]);
            employee.setUnm(FastLoginActivity.PHONE_ARRAY[index]);
            dataItem.employee = employee;
            return dataItem;
        }

        @Override
        public int getCount() {
            return FastLoginActivity.PHONE_ARRAY.length;
        }

    }
}
