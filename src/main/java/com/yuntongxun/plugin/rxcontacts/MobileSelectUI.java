/*
 * Phone-contact picker that expands each loaded contact into one row per mobile number. The chosen
 * numbers are kept in mAlreadySelects and mirrored in an RXMultiSelectContactView, whose callbacks
 * report deselection, search changes and avatar loading. Intent extras read in onCreate set single
 * or multi select, the preselected and always-selected accounts, and the limit. Every selection
 * change goes through toggleUserSelection or onContactAvatarClicked, and both end in
 * updateOkMenuState so the OK action's text and enabled state follow the count. OK returns the
 * selection as a comma-joined Select_Conv_User extra.
 */
package com.yuntongxun.plugin.rxcontacts;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.base.RXMultiSelectContactView;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileContactListActivity;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.DialogFactory;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.MobileFriendManager;
import app.core.SelectTypeFlags;
import app.core.StringUtils2;

public class MobileSelectUI extends MobileContactListActivity implements RXMultiSelectContactView.OnContactLoadAvatarListener,
        RXMultiSelectContactView.OnContactDeselectListener,RXMultiSelectContactView.OnSearchTextChangeListener, RXMultiSelectContactView.ContactStateChecker,
        RXMultiSelectContactView.OnSearchTextFocusChangeListener {
    private static final String TAG = "RongXin.MobileSelectUI";

    /**
     * Invisible list header with the same height as the measured select view, reserving that space
     * at the top of the list; created once and removed again in onBindListView.
     */
    private View mPlaceHolderView;

    //选人模式 默认为选择一个人
    private boolean mSelectType = true;


    private int listType;
    private boolean multiSelect = false;
    private int maxLimit;//最大可选数量
    /**
     * Accounts listed here are reported disabled and are never added or removed by
     * toggleUserSelection.
     */
    private List<String> mAlwaysSelects = null;//一直选择的人
    private List<String> mAlreadySelects = null;//已经选择的人
    //选择的View

    private RXMultiSelectContactView mSelectView;
    private View mShadowView;

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_mobile_select_ui;
    }


    @Override
    public final void onListViewReady(ListView listView) {
        // 选择的View
        mSelectView = (RXMultiSelectContactView) findViewById(R.id.ytx_multi_select_et);
        if(mSelectView!=null){
            //大小不能为0dp
            mSelectView.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().heightPixels,View.MeasureSpec.AT_MOST));
            mSelectView.setVisibility(View.VISIBLE);
            //搜索框的变化
            mSelectView.setOnSearchTextChangeListener(this);
            //删除一个
            mSelectView.setOnContactDeselectListener(this);
           //加载头像
            mSelectView.setOnContactLoadAvatarListener(this);
        }


        if (mPlaceHolderView == null) {
            mPlaceHolderView = new View(getActivity());
            // -1 is MATCH_PARENT for the width; the height copies the select view's measured
            // height.
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1,mSelectView.getMeasuredHeight());
            mPlaceHolderView.setLayoutParams(layoutParams);
            mPlaceHolderView.setVisibility(View.INVISIBLE);
        }
        if(listView!=null)
        listView.addHeaderView(mPlaceHolderView);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //选择模式，单选多选
        mSelectType = getIntent().getBooleanExtra("mobile_select_type",true);
        multiSelect = getIntent().getBooleanExtra("mobile_multi_select",false);
        listType = getIntent().getIntExtra("list_attr",-1);

        if(mSelectType){
            //多选的情况
            if(multiSelect){
                //获取已经选择的人
                String selects = getIntent().getStringExtra("already_select_contact");
                if(StringUtils2.isEmpty(selects)){
                    mAlreadySelects = new LinkedList<String>();
                }else{
                    // Preselected accounts arrive as one comma-separated string, e.g. "a,b" gives
                    // the list [a, b].
                    mAlreadySelects  = StringUtils2.toArrayList(selects.split(","));
                }
                //获取要求的最大限制人数
                maxLimit = getIntent().getIntExtra("max_limit_num",0);
            }else{
                //单选的情况
                mAlreadySelects = new LinkedList<String>();
            }
            //获取一直选择的人
            String alwaysSelects = getIntent().getStringExtra("always_select_contact");
            // Always created, even when the extra is empty, so the contains checks in
            // isContactDisabled and toggleUserSelection always have a list to read.
            mAlwaysSelects = new ArrayList<String>();
            //解析后加入列表
            if (!StringUtils2.isEmpty(alwaysSelects)) {
                mAlwaysSelects.addAll(StringUtils2.splitToList(alwaysSelects));
            }
            //actionBar确定的设置方法
            if(multiSelect){
                setActionMenuItem(1, getString(com.yuntongxun.plugin.common.R.string.app_ok),
                        new MenuItem.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // 回调选择的人
                                Intent data = new Intent();
                                // The live list is joined at click time, so the result reflects
                                // every toggle made since onCreate.
                                data.putExtra("Select_Conv_User", StringUtils2.joinWithComma(mAlreadySelects));
                                setResult(RESULT_OK, data);
                                finish();
                                return true;
                            }
                        }, ActionMenuItem.ActionType.BUTTON);
                // Enabled at first even when nothing is preselected; after the first toggle,
                // updateOkMenuState disables it whenever the count is zero.
                setSingleActionMenuItemEnabled(1, true);
                //更新多选管理
                if(multiSelect){
                    StringBuilder builder = new StringBuilder();
                    builder.append(getString(com.yuntongxun.plugin.common.R.string.app_ok));
                    // With flag 8192 the count is appended only when the list is non-empty;
                    // otherwise count and limit are both appended, with the limit defaulting to
                    // 50.
                    if (SelectTypeFlags.hasFlag(listType, 8192)) {
                        builder.append(mAlreadySelects.size() > 0 ? EntityUtils.concatIntString(mAlreadySelects.size(), "(", ")") : "");
                        setActionMenuText(1 , builder.toString());
                    } else {
                        int maxLimitNum = getIntent().getIntExtra("max_limit_num", 50);
                        builder.append(EntityUtils.concatWithInts(mAlreadySelects.size(), maxLimitNum, "(", "/", ")"));
                        setActionMenuText(1, builder.toString());
                    }
                }
            }
        }
    }

    @Override
    public final String getActionBarTitle2() {
        return getString(R.string.ytx_select_friends_by_mobile);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Touch scrolling and flinging take focus away from the search field; the idle state
        // changes nothing.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL :
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING :
                //取消搜索框焦点
                if(mSelectView!=null&&mSelectView.hasFocus()){
                    mSelectView.clearFocus();
                }
                break;
        }
    }


    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        view.getChildAt(view.getFirstVisiblePosition());
    }

    @Override
    public final int getHeaderOffset(){
        return mSelectView != null ? mSelectView.getMeasuredHeight() : 0;
    }

    @Override
    public final void onBindListView(ListView listView) {
        // Undoes the header added in onListViewReady, but the placeholder object is kept in the
        // field.
        if (listView != null && mPlaceHolderView != null) {
            listView.removeHeaderView(mPlaceHolderView);
        }
    }

    @Override
    public final void onContactAvatarClicked(String contact) {
        // Called when a chip in the select view is tapped. The account is dropped from the list
        // and its chip removed, then notifyDataSetChanged redraws the rows (which read
        // isContactSelected) before the OK action is refreshed.
        mAlreadySelects.remove(contact);
        View child = mSelectView.findContactView(contact);
        if (child != null) {
            mSelectView.removeContactView(child);
        }
        getContactAdapter().notifyDataSetChanged();
        updateOkMenuState();
    }

    @Override
    public final boolean isContactSelected(String account) {
        if (account != null) {
            return mAlreadySelects.contains(account);
        }
        return false;
    }

    @Override
    public final boolean isContactDisabled(String contact) {
       // Always-selected accounts are shown as disabled; a null contact is never disabled.
       if(contact!=null){
           return mAlwaysSelects.contains(contact);
       }
       return false;
    }

    @Override
    public final void onContactLoadAvatar(String contact, ImageView avatar) {
        if(avatar == null) return;

        // The label for the generated default drawable is the employee's Unm when the account is
        // found in the shared contact list; otherwise it is the raw account string.
        ArrayLists<MobileUser> users = MobileFriendManager.getInstance().getContacts();
        String name = contact;
        if(users != null) {
            RXEmployee employee = users.getByAccount(contact);
            if(employee != null && employee.getUnm() != null) {
                name = employee.getUnm();
            }
        }

        avatar.setImageDrawable(GlideImageHelper.createDefaultDrawable(name, contact));
    }

    @Override
    public final void onSearchTextFocusChange(boolean hasFocus) {
    }

    @Override
    public final ArrayLists loadContacts() {
        // Each contact is cloned once per mobile number, with account and mobile set to that
        // number, so selection keys are numbers. E.g. a contact with two numbers gives two rows,
        // and one with no numbers gives none. A null or empty base result returns null.
        ArrayLists<MobileUser> users = super.loadContacts();
        if (users != null && !users.isEmpty()) {
            //执行一次转换，每个号码对应一个联系人
            ArrayLists<MobileUser> newSet = new ArrayLists<MobileUser>();
            for(MobileUser user : users) {
                if(user.getMobiles() != null && !user.getMobiles().isEmpty()) {
                    for(String et : user.getMobiles()) {
                        MobileUser _user = (MobileUser) user.clone();
                        _user.setAccount(et);
                        _user.setMobile(et);
                        newSet.add(_user);
                    }
                }
            }
            return newSet;
        }
        return null;
    }

    /**
     * 更新ok菜单状态
     */
    public final void updateOkMenuState(){
        // Flag 8192 shows only the count, e.g. the OK text followed by (3), and leaves it off at
        // zero. Otherwise the count is shown against max_limit_num, which defaults to 50 here,
        // e.g. (3/50). In both branches OK is enabled only while at least one account is selected.
        if(SelectTypeFlags.hasFlag(listType, 8192)){
            //更新选择数
            StringBuilder builder = new StringBuilder();
            builder.append(getString(com.yuntongxun.plugin.common.R.string.app_ok));
            if (mAlreadySelects.size() > 0) {
                builder.append("(").append(mAlreadySelects.size()).append(")");
                //有选择才能按ok按钮
                setActionMenuText(1, builder.toString());
                setSingleActionMenuItemEnabled(1, true);
            }else{
                setActionMenuText(1, builder.toString());
                setSingleActionMenuItemEnabled(1, false);
            }
        }else{
            StringBuilder builder = new StringBuilder();
            builder.append(getString(com.yuntongxun.plugin.common.R.string.app_ok));
            int maxLimitNum = getIntent().getIntExtra("max_limit_num", 50);
            builder.append("(").append(mAlreadySelects.size()).append("/").append(maxLimitNum).append(")");
            //更新多选ok菜单 控制enable
            setActionMenuText(1 , builder.toString());
            if (mAlreadySelects.size() > 0) {
                setSingleActionMenuItemEnabled(1, true);
            } else {
                setSingleActionMenuItemEnabled(1, false);
            }
        }
    }

    @Override
    public final boolean toggleUserSelection(MobileUser user) {
        String account = user.getAccount();
        Logger6.logVerboseTagged(TAG, "ClickUser= " + account);
        // Once the limit is reached, a tap can only remove an existing selection, and a new
        // account brings up the reminder dialog. E.g. with limit 3 and 3 selected, tapping a
        // selected number deselects it and tapping another shows the tip. Without max_limit_num
        // the limit is Integer.MAX_VALUE, so this branch is practically never taken.
        if (mAlreadySelects.size() >= getIntent().getIntExtra("max_limit_num", Integer.MAX_VALUE)) {
            //不是固定选择的用户
            if (!mAlwaysSelects.contains(account)) {
                if (mSelectView != null && !StringUtils2.isEmpty(mSelectView.getSearchContent())) {
                    // Clearing the search text resets the filter, so the full list shows again
                    // after the tap.
                    mSelectView.mEditText.setText("");
                }
                // 取消选择
                if (mAlreadySelects.contains(account)) {
                    //移除
                    mSelectView.toggleContact(user.getAccount());
                    mAlreadySelects.remove(account);
                } else {
                    // A tip supplied by the caller takes priority; otherwise the resource message
                    // is filled with max_limit_num, which defaults to 10 for this message.
                    String tip = getIntent().getStringExtra("too_many_member_tip_string");
                    if(StringUtils2.isEmpty(tip)) {
                        //超过最大选择数
                        tip = getString(R.string.ytx_max_select_limit_tips, getIntent().getIntExtra("max_limit_num", 10));
                    }
                    //显示确定对话框
                    DialogFactory.showOkDialog(this,
                            getString(com.yuntongxun.plugin.common.R.string.app_remind), tip, new DialogInterface.OnClickListener() {

                                // The dialog's button only dismisses it and leaves the selection
                                // unchanged.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }
            }
        } else {
            String contact = user.getAccount();
            if (mAlwaysSelects.contains(contact)) {//选择的人在一直选择的集合中
                Logger6.logWarn(TAG, "dealWithContactClick account always select .");
            } else {
                if(mSelectView!=null&&!StringUtils2.isEmpty(mSelectView.getSearchContent())){
                    //有搜索内容
                    //清空搜索框 显示的过滤人为全部
                    mSelectView.mEditText.setText("");
                }
                //添加删除确认的人
                mSelectView.toggleContact(user.getAccount());

                // This list update is paired with the chip toggle above, so the select view and
                // mAlreadySelects keep holding the same accounts.
                if(mAlreadySelects.contains(contact)){
                    mAlreadySelects.remove(contact);
                }else{
                    mAlreadySelects.add(contact);
                }
            }
        }
        // Runs after every tap, including rejected ones, and the method always reports the click
        // as handled.
        updateOkMenuState();
        return true;
    }

}
