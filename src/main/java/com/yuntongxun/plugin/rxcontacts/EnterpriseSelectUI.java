/*
 * Lets the user pick employees and departments from the enterprise org chart: either one person,
 * returned at once, or a multi-selection with a confirm bar. onCreate reads the mode, limits and
 * preset selections from intent extras into four lists: accounts and department ids that must stay
 * selected, and those currently selected. The hierarchy fragment's adapter calls back into
 * hasEmployee, addDepartment, loadMembers and the contains and has checks to toggle and query
 * these lists. OrgChartCache mirrors each change, and refreshSelectionState redraws the commit
 * button and count. The selection leaves as comma-joined strings in the Select_Conv_User and
 * Select_Depart_bundle result extras.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.base.RXMultiSelectContactView;
import com.yuntongxun.plugin.rxcontacts.enterprise.stub.EnterpriseChartActivity;
import com.yuntongxun.plugin.rxcontacts.localcontacts.OrgChartCache;

import java.util.ArrayList;
import java.util.List;

import app.core.AbstractPresenterView;
import app.core.ApiConfig;
import app.core.BackwardSupportUtil;
import app.core.ContactRow;
import app.core.DemoUtils;
import app.core.DensityUtils;
import app.core.DepartmentSelectionCallback;
import app.core.DepartmentUserCountCallback;
import app.core.EmployeeManager;
import app.core.SEHierarchyFragment;
import app.core.TextCapitalizer;
import app.core.EnterpriseHierarchyFragment2;
import app.core.EnterpriseManager;
import app.core.EnterpriseOutsideFragment;
import app.core.FriendContactManager;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.PhotoGlideHelper;
import app.core.SelectionCallback;
import app.core.ToastUtil2;

/**
 * 选择联系人界面
 */
public class EnterpriseSelectUI extends EnterpriseChartActivity
        implements RXMultiSelectContactView.OnSearchTextChangeListener
        , RXMultiSelectContactView.OnContactDeselectListener
        , RXMultiSelectContactView.OnContactLoadAvatarListener
        , RXMultiSelectContactView.OnSelectActionListener {
    public static final int DEFAULT_VALUE = 0;
    private final static String TAG = "RongXin.EnterpriseSelectUI";
    private RXMultiSelectContactView mSelectView;
    private int listType;
    /**
     * Read from "enterprise_select_type"; the four selection lists are created only when it is
     * true, which is its default.
     */
    private boolean mSelectType = true;
    /** 是否多选选取联系人 */
    private boolean multiSelect = false;

    /**
     * When true, employees are keyed by their mobile number (getMtel) instead of their account, in
     * every selection list and in the result.
     */
    private boolean filtrateMobile = false;
    /** 必须选择的联系人account */
    private List<String> mAlwaysSelects = null;
    /** 已被选择的联系人account */
    private List<String> mAlreadySelects = null;
    /** 必须选择的部门id */
    private List<String> mAlwaysSelectsDep = null;
    /** 已被选择的部门id */
    private List<String> mAlreadySelectsDep = null;
    /**
     * Filled from "max_limit_num" in multi-select mode only, otherwise it stays 0; it is passed to
     * the department check and returned by getCount.
     */
    private int maxLimit = DEFAULT_VALUE;
    /*** 为0时人数上限需减去必须选择的人数 */
    private int groupType = 1;
    /*** 操作类型，影响聊天权限的校验 */
    private int type = 0;
    /**
     * 是否需要返回
     */
    private boolean needResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarShadowVisibility(false);
        listType = getIntent().getIntExtra("list_attr", -1);
        mSelectType = getIntent().getBooleanExtra("enterprise_select_type", true);
        needResult = getIntent().getBooleanExtra("enterprise_select_need_result", false);
        multiSelect = getIntent().getBooleanExtra("enterprise_multi_select", false);
        filtrateMobile = getIntent().getBooleanExtra("enterprise_select_mobile",false);
        if (mSelectType) {
            if (multiSelect) {
                // Preset selections arrive as comma-separated strings; an empty or missing string
                // gives an empty list, not null.
                String conv_user = getIntent().getStringExtra("already_select_contact");
                if(BackwardSupportUtil.isEmpty(conv_user)){
                    mAlreadySelects = new ArrayList<>();
                } else {
                    mAlreadySelects = BackwardSupportUtil.toArrayList(conv_user.split(","));
                }
                maxLimit = getIntent().getIntExtra("max_limit_num", 0);
                groupType = getIntent().getIntExtra("groupType",1);
                type = getIntent().getIntExtra("flag_type", 0);
                String meeting_depart = getIntent().getStringExtra("already_select_depart");
                if(BackwardSupportUtil.isEmpty(meeting_depart)){
                    mAlreadySelectsDep = new ArrayList<>();
                } else {
                    mAlreadySelectsDep = BackwardSupportUtil.toArrayList(meeting_depart.split(","));
                }
            } else {
                // Single-select still gets empty lists, so the checks below can read them.
                mAlreadySelects = new ArrayList<>();
                mAlreadySelectsDep = new ArrayList<>();
            }
            String always_select_contact = getIntent().getStringExtra("always_select_contact");
            mAlwaysSelects = new ArrayList<>();
            if(!BackwardSupportUtil.isEmpty(always_select_contact)) {
                // Must-select accounts and departments are read in either mode; with no extra, the
                // lists stay empty.
                mAlwaysSelects.addAll(BackwardSupportUtil.splitToList(always_select_contact));
            }
           String always_select_depart = getIntent().getStringExtra("always_select_depart");
            mAlwaysSelectsDep = new ArrayList<>();
            if (!BackwardSupportUtil.isEmpty(always_select_depart)){
                mAlwaysSelectsDep.addAll(BackwardSupportUtil.splitToList(always_select_depart));
            }
            if (multiSelect) {
                rl_selectZone.setVisibility(View.VISIBLE);
                ((RelativeLayout.LayoutParams)ll_frgment_content.getLayoutParams()).bottomMargin = DensityUtils.dpToPx(50.0f);
                setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {

                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // While the hierarchy fragment exists and reports isReady, the navigation
                        // click is consumed without closing; otherwise the current selection is
                        // returned.
                        if (mHierarchyFragment != null && mHierarchyFragment.isReady()) {
                            return true;
                        }
                        finishWithSelection();
                        return true;
                    }
                });

                select_confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirm returns the same two extras as finishWithSelection plus
                        // Do_Action_Next=true, which the back and navigation paths do not set.
                        Intent intent = new Intent();
                        intent.putExtra("Select_Conv_User",BackwardSupportUtil.joinWithComma(mAlreadySelects));
                        intent.putExtra("Select_Depart_bundle", BackwardSupportUtil.joinWithComma(mAlreadySelectsDep));
                        intent.putExtra("Do_Action_Next",true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

                select_CountTxt.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Passes a copy of the selected accounts, together with the department
                        // list itself, to the selected-items screen.
                        ArrayList accSels = BackwardSupportUtil.toArrayList(mAlreadySelects.toArray(new String[]{}));
                        OrgChartCache.openSelectedDepList(getActivity(), accSels, mAlreadySelectsDep);
                    }
                });
                // Draws the commit button and count for the preset selection before any click.
                refreshSelectionState();
            }
        }

        mSelectView = (RXMultiSelectContactView) findViewById(R.id.ytx_multi_select_et);
        ((RelativeLayout) findViewById(R.id.ll_editext)).setVisibility(View.VISIBLE);
        if (mSelectView != null) {
            mSelectView.setVisibility(View.VISIBLE);
            mSelectView.setOnSearchTextChangeListener(this);
            mSelectView.setOnContactDeselectListener(this);
            mSelectView.setOnContactLoadAvatarListener(this);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger6.logVerboseTagged(TAG, "Enterprise requestCode=" + requestCode + " | resultCode=" + resultCode);
        if (resultCode == RESULT_OK) {
            // Request code 4 results carry the same two comma-joined extras; both lists are
            // cleared and refilled from them, so the returned strings replace the selection
            // wholly, and an empty string leaves it empty.
            if (requestCode == 4) {
                String accounts = data.getStringExtra("Select_Conv_User");
                mAlreadySelects.clear();
                if (!BackwardSupportUtil.isEmpty(accounts)) {
                    mAlreadySelects.addAll(BackwardSupportUtil.toArrayList(accounts.split(",")));
                }

                accounts = data.getStringExtra("Select_Depart_bundle");
                mAlreadySelectsDep.clear();
                if (!BackwardSupportUtil.isEmpty(accounts)) {
                    mAlreadySelectsDep.addAll(BackwardSupportUtil.toArrayList(accounts.split(",")));
                }

                refreshSelectionState();
                refreshHierarchy();
                resetHierarchy();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_enterprise_chart_layout;
    }

    @Override
    public boolean isNumberUsed(String account) {
        // True only for accounts that must stay selected; null never counts as one.
        if (account != null) {
            return mAlwaysSelects.contains(account);
        }
        return false;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.ytx_select_enterprise);
    }

    @Override
    public boolean isChecked() {
        return multiSelect;
    }

    /**
     * adapter层点击监听，返回每个选项处理后的最终状态
     * @param contactRow
     * @return
     */
    @Override
    public boolean hasEmployee(RXEmployee contactRow) {
        if(contactRow != null){
            // The key compared against every list follows filtrateMobile, so when it is set a
            // click is matched by mobile number.
            String account = filtrateMobile ? contactRow.getMtel() : contactRow.getAccount();
            Logger6.logVerboseTagged(TAG, "ClickUser= " + account);
            if (multiSelect) {
                //点击情况判断
                //带离职标签和封停标签的不能选取
                if("4".equals(contactRow.getUserStatus())){
                    ToastUtil2.showToastRes(R.string.ytx_account_all_ready_freeze, 0);
                    return false;
                }

                if ("3".equals(contactRow.getUserStatus())) {
                    ToastUtil2.showToastRes(R.string.chatting_already_departure, 0);
                    return false;
                }

                // Contacts of type 10 can be picked only when they are already friends.
                if ("10".equals(String.valueOf(contactRow.getType()))
                        && !FriendContactManager.getInstance().hasFriend(contactRow.getAccount())) {
                    ToastUtil2.showToastRes(R.string.ytx_please_first_add_friends, 0);
                    return false;
                }

                // Chat permission for this contact's level; type 1 requires it outright, type 2
                // requires it only when the contact is not in the recent conversations, and any
                // other type skips the check.
                boolean bool = EmployeeManager.getInstance()
                        .hasPermission(DemoUtils.replaceSubstring(AppMgr.getPermissionConfig(), contactRow.getLevel(), "chat"), contactRow.getLevel() + "&&" + AppMgr.getConfigValue(4), contactRow.getAccount());
                boolean inRecent = EnterpriseManager.getCallback().getRecentConversation() != null
                        && EnterpriseManager.getCallback().getRecentConversation().contains(contactRow.getAccount());
                if (type == 2) {
                    if (!inRecent) {
                        if (!bool) {
                            ToastUtil2.showToastRes(R.string.no_chat_lv, 0);
                            return false;
                        }
                    }
                } else if (type ==  1 && !bool) {
                    ToastUtil2.showToastRes(R.string.no_chat_lv, 0);
                    return false;
                }
                // Limit check, with the default Integer.MAX_VALUE when there is no extra. For
                // example, max_limit_num 10 with groupType 0 and 2 must-select accounts gives
                // count 8. With 5 accounts selected and selected departments summing to 2, 2+5+1=8
                // is not over 8, so the pick passes; one more would make 9 and is refused. A click
                // on an already-selected account always passes, so deselecting still works at the
                // limit.
                int max = getIntent().getIntExtra("max_limit_num", Integer.MAX_VALUE);
                int count = max;
                if (groupType == 0) {
                    count = max - mAlwaysSelects.size();//减去固定人数
                }
                int selectCount = mAlreadySelects.size();
                if (OrgChartCache.sumDeptCounts(mAlreadySelectsDep) + selectCount + 1 > count && !mAlreadySelects.contains(account)) {
                    ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person, 0);
                    return false;
                }

                //点击不是固定状态&&不是添加讨论组内自己
                if (!mAlwaysSelects.contains(account)
                        && !(type == 2 && account.equals(AppMgr.getUserId()))) {
                    // Any search text is cleared before toggling, so the list goes back to the
                    // chart.
                    if(mSelectView != null && !BackwardSupportUtil.isEmpty(this.mSelectView.getSearchContent())){
                        mSelectView.mEditText.setText("");
                    }
                    // An already-selected account is dropped from both the list and OrgChartCache,
                    // and the top hierarchy level is popped; a new one is added to both.
                    if (mAlreadySelects.contains(account)) {
                        OrgChartCache.removeMultiSelectEmployee(account);
                        mAlreadySelects.remove(account);
                        popHierarchyFragment();
                    } else {
                        account = filtrateMobile ? contactRow.getMtel() : contactRow.getAccount();
                        if (mAlwaysSelects.contains(account)) {
                            Logger6.logWarn(TAG,"dealWithContactClick account always select .");
                        } else {
                            if (mAlreadySelects.contains(account)) {
                                OrgChartCache.removeMultiSelectEmployee(account);
                                mAlreadySelects.remove(account);
                                popHierarchyFragment();
                            } else {
                                mAlreadySelects.add(account);
                                OrgChartCache.addMultiSelectEmployee(account, contactRow);
                            }
                            //更新层级view
                            resetHierarchy();
                        }

                    }
                }
                // Every multi-select click ends here with a redraw of the button and chart, and
                // returns true as the row's final state.
                refreshSelectionState();
                refreshHierarchy();
                resetHierarchy();
                return true;
            } else {
                // Single-select with needResult returns the clicked key at once; either way, a
                // single-select click returns false.
                if(needResult) {
                    Intent intent = new Intent();
                    intent.putExtra("Select_Conv_User",account);
                    setResult(RESULT_OK, intent);
                    hideSoftKeyboard();
                    finish();
                }
            }
        }
        return false;
    }

    /**
     * adapter层判断部门是否选中
     * @param contactRow
     * @return
     */
    @Override
    public boolean hasDepartment(RXDepartment contactRow) {
        if(contactRow != null) {
            String depid = contactRow.getDid().toString();
            // A department shows as selected when it is either picked or must-select.
            return mAlreadySelectsDep.contains(depid) || mAlwaysSelectsDep.contains(depid);
        }
        return false;
    }

    /**
     * adapter层判断部门是否为必须选择
     * @param contactRow
     * @return
     */
    @Override
    public boolean isNameUsed(String contactRow) {
        if(contactRow != null) {
            return mAlwaysSelectsDep.contains(contactRow);
        }
        return false;
    }

    /**
     * 部门item点击监听
     * @param contactRow
     */
    @Override
    public void addDepartment(RXDepartment contactRow) {
        if (contactRow == null) { return; }

        // The loading dialog is shown before OrgChartCache.checkDepartment weighs the department
        // against the selected accounts and maxLimit; DepartmentSelectionCallback receives the
        // outcome for this row.
        showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_loading);
        OrgChartCache.checkDepartment(contactRow, mAlreadySelects, maxLimit,
                new DepartmentSelectionCallback(this, contactRow));
    }

    /**
     * 批量添加或移除选中的部门和人员
     * @param departArray
     * @param isAdd
     */
    @Override
    public void loadMembers(List<ContactRow> departArray, boolean isAdd) {
        if (departArray == null) { return; }

        for (ContactRow node: departArray) {
            // Type 0 rows are departments and type 1 rows are employees; rows of any other type
            // are ignored.
            if (node.getType() == 0) {
                RXDepartment depart = node.getDepartment();
                String depid = depart.getDid().toString();
                if (isAdd) {
                    if (!mAlreadySelectsDep.contains(depid)) {
                        Logger6.logDebug("dealWithDepartClick depid:" + depid);
                        // A selected department is also stored in OrgChartCache under its
                        // department id, as an RXEmployee carrying its name, its capitalized name
                        // as py and remark "99".
                        RXEmployee j = new RXEmployee();
                        j.setUnm(depart.getDnm());
                        j.setPy(TextCapitalizer.capitalizeWords(depart.getDnm()));
                        j.setRemark("99");
                        OrgChartCache.addMultiSelectEmployee(depid, j);
                        mAlreadySelectsDep.add(depid);
                    }
                } else {
                    // Removal runs unconditionally; removing an id that is not selected leaves the
                    // list unchanged.
                    OrgChartCache.removeMultiSelectEmployee(depid);
                    mAlreadySelectsDep.remove(depid);
                }
            } else if (node.getType() == 1) {
                RXEmployee em = node.getEmployee();
                String account = filtrateMobile ? em.getMtel() : em.getAccount();
                if (isAdd) {
                    if (!mAlreadySelects.contains(account)) {
                        mAlreadySelects.add(account);
                        OrgChartCache.addMultiSelectEmployee(account, em);
                    }
                } else {
                    OrgChartCache.removeMultiSelectEmployee(account);
                    mAlreadySelects.remove(account);
                }
            }
        }

        // 后台拉取未缓存部门的实际人数
        if (isAdd && !mAlreadySelectsDep.isEmpty()) {
            // Every selected department is checked, not only the ones just added; the loop runs
            // over a snapshot, so list changes while requests are in flight do not disturb it.
            final java.util.ArrayList<String> depIdsCopy =
                    new java.util.ArrayList<>(mAlreadySelectsDep);
            SelectionCallback handler = new SelectionCallback() {
                @Override
                public void onRejected(int count) { }
                @Override
                public void onAllowed() {
                    // Callbacks may arrive after the screen closes, so the redraw is skipped for a
                    // finishing or destroyed activity.
                    if (!isFinishing() && !isDestroyed()) {
                        refreshSelectionState();
                    }
                }
            };
            java.util.List<String> chkall_level_list = OrgChartCache.chkall_level_list;
            if (!depIdsCopy.isEmpty()) {
                for (String depId : depIdsCopy) {
                    // Departments with a cached user count above 0 are skipped, and so are ids
                    // that are not integers, such as "d12", since the request takes integer ids.
                    if (OrgChartCache.getCachedUserCount(depId) > 0) continue;
                    java.util.ArrayList<Integer> ids = new java.util.ArrayList<>();
                    try { ids.add(Integer.parseInt(depId)); }
                    catch (NumberFormatException ignore) { continue; }
                    Logger6.logVerboseTagged("OrgChartPerf",
                            "[chkAll] 补拉部门实际人数 depId=" + depId);
                    ApiConfig.requestDepartmentUserCount(ids, new DepartmentUserCountCallback(depId, handler));
                }
            }
        }

        refreshSelectionState();
        refreshHierarchy();
    }

    /**
     * 该方法用来告知 adapter 已选择的部门。
     * @param departId
     * @return
     */
    @Override
    public boolean containsName(String departId) {
        if (departId != null) {
            return mAlreadySelectsDep.contains(departId);
        }
        return false;
    }

    /**
     * 该方法用来告知 adapter 已选择的用户。
     * @param account
     * @return
     */
    @Override
    public boolean containsId(String account) {
        if (account != null) {
            return mAlreadySelects.contains(account);
        }
        return false;
    }

    @Override
    public int getCount() {
        // Returns maxLimit, which is 0 outside multi-select mode.
        return maxLimit;
    }

    @Override
    public boolean isEmpty() {
        // Returns filtrateMobile, telling the adapter whether selection keys are mobile numbers.
        return filtrateMobile;
    }

    @Override
    public void initHierarchyFragment() {
        // Reuses the fragment already in the container before building a new one. The new one is a
        // service-contact chart, the outside-contacts fragment for invite users, or otherwise the
        // standard hierarchy at the current stackLevel and route.
        if(this.mHierarchyFragment == null) {
            mHierarchyFragment = (AbstractPresenterView) getSupportFragmentManager().findFragmentById(com.yuntongxun.plugin.rxcontacts.R.id.ytx_hierarchy_container);
        }
        if(this.mHierarchyFragment == null) {
            if(isServiceContact){
                SEHierarchyFragment e = new SEHierarchyFragment();
                Bundle b = new Bundle();
                b.putInt("dept_hierarchy",0);
                e.setArguments(b);
                mHierarchyFragment = e;
            } else {
                boolean hasInviteAuth = InviteUserManager.isInviteUser();
                Logger6.logDebugTagged(TAG, "[showNormalFragment] hasInviteAuth = " + hasInviteAuth);
                if (hasInviteAuth) {
                    EnterpriseOutsideFragment e = new EnterpriseOutsideFragment();
                    Bundle b = new Bundle();
                    e.setArguments(b);
                    mHierarchyFragment = e;
                } else {
                    mHierarchyFragment = EnterpriseHierarchyFragment2.newInstance(stackLevel, routeID, routName, false);
                }
            }
        }
        showHierarchyFragment(mHierarchyFragment);
    }

    public static List<String> getAlreadySelectsDep(EnterpriseSelectUI ui) {
        // Returns the live list, so a caller that changes it changes this screen's department
        // selection.
        return ui.mAlreadySelectsDep;
    }

    /**
     * A department was taken out of the selection, so the level on screen is no longer wholly
     * selected: the hierarchy drops that level from the select-all levels and unchecks its box.
     */
    public void onDepartmentDeselected() {
        if (mHierarchyFragment != null) {
            mHierarchyFragment.initViews();
        }
    }

    /** Redraws the hierarchy's rows so their check boxes show the current selection. */
    public void updateSelectionViews() {
        refreshHierarchy();
        resetHierarchy();
    }

    public void refreshSelectionState() {
        Intent intent = this.getIntent();
        // The count display uses max_limit_num with a default of 50, unlike the click check in
        // hasEmployee, whose default is Integer.MAX_VALUE.
        int max_num = intent.getIntExtra("max_limit_num", 50);
        OrgChartCache.updateCommitButton(max_num, this, select_confirmButton, select_CountTxt, mAlreadySelects, mAlreadySelectsDep);
    }

    @Override
    public void onBackPressed() {
        // Back also returns the selection as RESULT_OK, but without Do_Action_Next.
        super.onBackPressed();
        finishWithSelection();
    }

    /**
     * 返回已选择结果并关闭界面。
     */
    public void finishWithSelection() {
        Intent intent = new Intent();
        intent.putExtra("Select_Conv_User", BackwardSupportUtil.joinWithComma(mAlreadySelects));
        intent.putExtra("Select_Depart_bundle", BackwardSupportUtil.joinWithComma(mAlreadySelectsDep));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onContactAvatarClicked(String id) {
        // With groupType 0 the user's own avatar cannot be removed; any other id leaves the
        // account list, while OrgChartCache and the department list stay as they are.
        if(groupType == 0 && id.equals(AppMgr.getUserId())){
            return;
        }
        mAlreadySelects.remove(id);
        refreshHierarchy();
        resetHierarchy();
        refreshSelectionState();
    }

    @Override
    public void onContactLoadAvatar(String account,ImageView imageView) {
        if (BackwardSupportUtil.isEmpty(account)) { return; }
        // Group ids load the chat room photo through the enterprise callback; anything else loads
        // the account's avatar.
        if(BackwardSupportUtil.isGroupId(account)){
            EnterpriseManager.getCallback().initChatroomPhoto(this,account,imageView);
        }else {
            PhotoGlideHelper.loadAvatar(this, account, imageView, true);
        }
    }

    public void onSearchTextFocusChange(boolean hasFocus) {
    }

    @Override
    public void clearAll() {
        hideSoftKeyboard();//收起键盘
        // Hides the keyboard and drops search focus but keeps the typed text, unlike refresh,
        // which also clears it.
        if(mSelectView != null && mSelectView.hasFocus()) {
            this.mSelectView.clearFocus();
        }

    }

    @Override
    public void refresh() {
        hideSoftKeyboard();//收起键盘

        if(mSelectView != null) {
            this.mSelectView.mEditText.setText("");
        }

        if(mSelectView != null && mSelectView.hasFocus()) {
            this.mSelectView.clearFocus();
        }
    }


}
