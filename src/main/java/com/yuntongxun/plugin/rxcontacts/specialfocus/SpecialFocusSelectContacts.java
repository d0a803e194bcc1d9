/*
 * Contact picker for adding a special-focus contact, built on HFContactSelectUI. Before the base
 * class is created, onCreate writes the picker options into the Intent and reads the accounts
 * already followed. handle checks the first selected account against that list and against the
 * current account. Only when both checks pass does it show a confirmation dialog whose
 * FollowConfirmListener receives the account.
 */
package com.yuntongxun.plugin.rxcontacts.specialfocus;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.plugin.rxcontacts.R;

import java.util.ArrayList;
import java.util.List;

import app.core.FollowConfirmListener;
import app.core.StringUtils2;
import app.core.AppConfig;
import app.core.ToastUtil2;
import app.core.Logger6;
import app.core.EmployeeDbManager;
import app.core.DialogHelper;

/**
 * 特别关注添加联系人选择界面
 */
public class SpecialFocusSelectContacts extends HFContactSelectUI {

    public static final String TAG = "RongXin.ShareLinkSelectContacts";
    /**
     * Filled in onCreate from the EXTRA_HAS_ADDED_EMPLOYEE extra.
     */
    private ArrayList<String> hasAddEmployee = null;
    /**
     * Extra key under which SFContactListActivity reads the chosen account in onActivityResult.
     */
    public static final String SPECIAL_FOCUS_ACCOUNT = "special_focus_account";
    public static final String EXTRA_HAS_ADDED_EMPLOYEE = "extra_has_added_employee";

    @Override
    public final boolean handle(Context context, List<String> members) {

        // An empty selection returns true at once; every other path returns false.
        if (members == null || members.size() == 0) {
            return true;
        }

        // 自己主动选中的
        String focusAccount = members.get(0);
        // The account that is checked and followed comes from the cached employee record, not from
        // the raw selection; with no cached record, avatarUseName stays null and only a debug line
        // is logged.
        RXEmployee employee = EmployeeDbManager.getInstance().getEmployeeCached(focusAccount);
        String avatarUseName = null;

        if (employee != null) {
            avatarUseName = employee.getAccount();
        }

        if (!StringUtils2.isEmpty(focusAccount) && !StringUtils2.isEmpty(avatarUseName)) {
            // An account that is already followed gets one toast; an account equal to the current
            // user gets another.
            if (hasAddEmployee.contains(avatarUseName)) {
                ToastUtil2.showToastMessage(getString(R.string.ytx_has_follow), Toast.LENGTH_SHORT);
            } else if (AppMgr.getCurrentAccount().equals(avatarUseName)) {
                ToastUtil2.showToastMessage(getString(R.string.ytx_can_not_follow_yourself), Toast.LENGTH_SHORT);
            } else {
                final RXAlertDialog dialog = DialogHelper.showHtmlDialog(getActivity(), getString(com.yuntongxun.plugin.common.R.string.app_remind), getString(R.string.ytx_sure_follow),
                        new FollowConfirmListener(this, avatarUseName),
                        null);

                // The dialog is shown only when the helper returned one.
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            Logger6.logDebugTagged(TAG, "avatarUseName is null or nil show dialog fail ");
        }

        return false;
    }

    // 隐藏企业列表入口
    @Override
    public final boolean hideEnterpriseEntrance() {
        return AppConfig.IS_SHOW_FRIEND;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // These extras go into the launching Intent before super.onCreate, so the base class finds
        // them if it reads them during creation; max_limit_num 1 fits handle reading only the
        // first member.
        getIntent().putExtra("list_attr", 8);
        getIntent().putExtra("from_type", 1);
        getIntent().putExtra("max_limit_num", 1);

        hasAddEmployee = getIntent().getStringArrayListExtra(EXTRA_HAS_ADDED_EMPLOYEE);

        super.onCreate(savedInstanceState);

        // When IS_SHOW_FRIEND is set, the search view is hidden and hideEnterpriseEntrance also
        // returns true.
        if (AppConfig.IS_SHOW_FRIEND) {
            hideSelectSearchView();
        }
    }
}
