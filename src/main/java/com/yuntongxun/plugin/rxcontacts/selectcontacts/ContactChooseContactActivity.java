/*
 * Screen for picking a contact: getLayoutId supplies activity_choose_contact, setupNavigationBar
 * builds a title bar inside that layout's contact_root view, and initView looks up the
 * recent-contacts RecyclerView and the choose-group entry. All three override
 * ConferenceBaseActivity, which decides when they run. Because setupNavigationBar calls
 * findViewById, the layout must already be set when it is called.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.rxcontacts.R;

public class ContactChooseContactActivity extends ConferenceBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_contact;
    }


    @Override
    public void setupNavigationBar() {
        // The builder gets the contact_root view from the inflated layout as the place the bar is
        // built in, so that id has to exist in activity_choose_contact.
        app.core.TitleBar.Builder mTB = new app.core.TitleBar.Builder(this, findViewById(R.id.contact_root));
        mTB.setTopNavigationBarHeight(56);
        mTB.setTitle(getString(R.string.contact_choose_contact));

        mTB.useDefaultTitleSize();

        mTB.enableBoldTitle();

        mTB.setBgColor(com.yuntongxun.plugin.common.R.color.white);
        mTB.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);

        mTB.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
        mTB.setRightTextVisibility(View.VISIBLE);
        mTB.setRightText(getString(R.string.dialog_ok_button));
        mTB.useDefaultRightTextSize();
        mTB.setRightTextColor(com.yuntongxun.plugin.common.R.color.text_blue_conf);

        mTB.showTitle();

        // Both right icons are hidden, which leaves the OK text as the only right-hand control.
        mTB.setFirstRightIconVisibility(View.GONE);
        mTB.setSecondRightIconVisibility(View.GONE);

        mTB.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        mTB.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen without setting any result.
                finish();
            }
        });
        mTB.build();
    }

    @Override
    public void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.contact_lastly_rv);
        findViewById(R.id.contact_choose_group_view);
     }
}
