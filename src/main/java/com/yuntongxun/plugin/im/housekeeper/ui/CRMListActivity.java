/*
 * Opens the CRM message list. The screen registers with ServiceRouter, sets the title and a menu
 * item handled by CrmMenuListener, then adds a HousekeeperFragment3 into the
 * housekeeper_msg_activity container.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.CrmMenuListener;
import app.core.HousekeeperFragment3;
import app.core.RouterHelper;

/**
 * ARouter resolves this path to open the activity without a direct class reference.
 */
@Route(path = "/plugin_im/CRMListActivity")
public class CRMListActivity extends RongXinCompatActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_housekeeper_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.inject(this);

        setActionBarTitle(getString(R.string.im_crm_str));
        // Menu slot 0 gets the list title text; taps go to CrmMenuListener, which holds this
        // activity.
        setActionMenuItem(0, getString(R.string.str_list_title), new CrmMenuListener(this));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        HousekeeperFragment3 fragment = new HousekeeperFragment3();
        // The fragment is added, not replaced, into the container from the shared layout.
        if (fm.findFragmentById(R.id.housekeeper_msg_activity) == null) {
            ft.add(R.id.housekeeper_msg_activity, fragment).commit();
        }
    }
}
