/*
 * Shows the OA list screen. It sets an OA title and one action menu item handled by
 * OAReadSyncMenuListener, then places a HousekeeperFragment2 in the housekeeper_msg_activity
 * container. RouterHelper.inject is called right after super.onCreate, before any UI is built.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.HousekeeperFragment2;
import app.core.OAReadSyncMenuListener;
import app.core.RouterHelper;

@Route(path = "/plugin_im/OAListActivity")
public class OAListActivity extends RongXinCompatActivity {


    /**
     * Zero unless the launching intent carries an "oa_sid" long extra.
     */
    @Autowired(name = "oa_sid")
    long sid;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_housekeeper_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.getInstance();
        RouterHelper.inject(this);
        setActionBarTitle(getString(R.string.im_oa_str));
        setActionMenuItem(0, getString(R.string.str_list_title),
                new OAReadSyncMenuListener(this));
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        HousekeeperFragment2 fragment = new HousekeeperFragment2();
        if (fragmentMgr.findFragmentById(R.id.housekeeper_msg_activity) == null) {
            transaction.add(R.id.housekeeper_msg_activity, fragment);
        }
        // Commits like a plain commit(): the add happens asynchronously, and the commit throws if
        // the activity state was already saved.
        transaction.commit();
    }
}
