/*
 * One selectable company row for the company-picking screen. The constructor takes the activity as
 * its context and stores the parent list and the ClientAuthMult record. It then inflates the row
 * layout, labels the check box with the record's company name and passes this row to a click
 * listener, which reaches the box and the parent list through the static accessors.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.pcenter.LoginPickCompanyActivity;

import app.core.PickCompanyClickListener;

public class YtxPickCompanyView extends FrameLayout {

    private Context mContext;
    private CheckBox mCompanyCb;
    private ClientAuthMult mBean;
    private LinearLayout mParentLl;

    public YtxPickCompanyView(LoginPickCompanyActivity context, LinearLayout linearLayout, ClientAuthMult data) {
        super(context);
        mContext = context;
        // Kept only to hand to the click listener through parentLlOf; the row does not add itself
        // to this list.
        mParentLl = linearLayout;
        mBean = data;
        // 1. 初始化View
        View.inflate(context, R.layout.ytx_item_pick_company, this);

        // 2. 初始化控件
        mCompanyCb = findViewById(R.id.company_cb);
        mCompanyCb.setText(mBean.getCompName());

        mCompanyCb.setOnClickListener(new PickCompanyClickListener(this));
    }

    // Gives the listener access to the check box
    public static CheckBox companyCbOf(YtxPickCompanyView view) {
        return view.mCompanyCb;
    }

    // Gives the listener access to the parent list
    public static LinearLayout parentLlOf(YtxPickCompanyView view) {
        return view.mParentLl;
    }

    public CheckBox getCheckBox() {
        return mCompanyCb;
    }

    public ClientAuthMult getData() {
        return mBean;
    }
}
