/*
 * Lets the user type one phone number and hands it back to the conference layer as a single
 * outside-call member. onCreate finds the input field and limits it before it builds the toolbar,
 * whose confirm button reads that field. An empty entry only shows a toast and keeps the screen
 * open. Otherwise a one-element member list goes to ConfImpl.returnMembers and the activity
 * finishes.
 */
package com.yuntongxun.rongxin.lite.ui.meeting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;

import java.util.ArrayList;

import app.core.StatusBarCompat;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class InvitePhoneActivity extends RongXinCompatActivity {

    /**
     * Input field for the number; assigned in onCreate and read by the confirm listener that
     * initToolBar registers.
     */
    private EditText mSayHiEdit;

    private void initToolBar(){
        View view = getToolBar();
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(com.yuntongxun.plugin.R.color.white));
        view.setBackgroundColor(getResources().getColor(com.yuntongxun.plugin.R.color.white));
        setActionBarTitle(R.string.ytx_Phone_dial);
        // The confirm action returns true on both branches, so the menu click always counts as
        // handled whether or not a number was accepted.
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_ok), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                hideSoftKeyboard();
                String phone = mSayHiEdit.getText().toString();
                if (StringUtils2.isEmpty(phone)) {
                    ToastUtil2.showToastRes(R.string.ytx_invite_phone_empty,Toast.LENGTH_SHORT);
                } else{
                    ArrayList<YHCConfMember> memberList = new ArrayList<YHCConfMember>();
                    YHCConfMember member = new YHCConfMember();
                    // The same typed string fills both account and phone number; no member id,
                    // name or head url is set for this member.
                    member.setAccount(phone);
                    member.setPhoneNum(phone);
                    member.setOutCall(true);
                    memberList.add(member);
                    ConfImpl.returnMembers(memberList);
                    finish();
                }
                return true;
            }
        }, ActionMenuItem.ActionType.BUTTON);
    }

    @Override
    public int getLayoutId() {
        return R.layout.invite_by_phone_call;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSayHiEdit = (EditText) findViewById(R.id.say_hi_content);
        // A length filter of 20 cuts off typed or pasted text beyond twenty characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        mSayHiEdit.setFilters(filters);
        mSayHiEdit.setInputType(InputType.TYPE_CLASS_PHONE|EditorInfo.TYPE_CLASS_TEXT);
        // Runs after mSayHiEdit is assigned, so the listener it registers always has the field to
        // read.
        initToolBar();
    }
}
