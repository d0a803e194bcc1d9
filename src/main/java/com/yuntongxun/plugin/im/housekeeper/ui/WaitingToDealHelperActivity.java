/*
 * Opens the waiting-to-deal list by setting the waiting_to_deal_1 title and adding a
 * WaitingToDealFragment to the waiting_to_deal_container_ll container. As in the sibling screens,
 * RouterHelper.inject is called right after super.onCreate, before the fragment is built.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.RouterHelper;
import app.core.WaitingToDealFragment;

public class WaitingToDealHelperActivity extends RongXinCompatActivity {

    /**
     * Holds 0 when the intent has no "oa_sid" extra.
     */
    @Autowired(name = "oa_sid")
    long sid;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_waiting_to_deal_helper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.getInstance();
        RouterHelper.inject(this);
        setActionBarTitle(getString(R.string.waiting_to_deal_1));
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        WaitingToDealFragment fragment = new WaitingToDealFragment();
        if (fragmentMgr.findFragmentById(R.id.waiting_to_deal_container_ll) == null) {
            transaction.add(R.id.waiting_to_deal_container_ll, fragment);
        }
        transaction.commit();
    }

}
