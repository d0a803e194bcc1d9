/*
 * Screen for picking a group, built the same way as the contact picker: activity_choose_group is
 * the layout, and its title bar sits in contact_group_root with a bold title, a back arrow and OK
 * text. initView does nothing, so the screen shows only what the layout itself declares.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.view.View;

import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.rxcontacts.R;

public class ContactChooseGroupActivity extends ConferenceBaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_group;
    }

    @Override
    public void setupNavigationBar() {
        // contact_group_root is looked up in the layout set through getLayoutId, so that layout
        // must be in place before this method runs.
        app.core.TitleBar.Builder mTB = new app.core.TitleBar.Builder(this, findViewById(R.id.contact_group_root));
        mTB.setTopNavigationBarHeight(56);
        mTB.setTitle(getString(R.string.contact_choose_group));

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
                // The back arrow finishes the screen without setting a result.
                finish();
            }
        });
        mTB.build();
    }

    @Override
    public void initView() {

    }
}
