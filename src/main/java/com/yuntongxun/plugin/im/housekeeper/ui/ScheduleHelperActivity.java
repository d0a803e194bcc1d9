/*
 * Opens the schedule screen by setting the schedule title and adding a ScheduleListFragment to the
 * schedule_msg_activity container in one committed transaction. It keeps the OA list screen's
 * start-up order, with injection right after super.onCreate, but adds no action menu item.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.RouterHelper;
import app.core.ScheduleListFragment;

@Route(path = "/plugin_im/ScheduleHelperActivity")
public class ScheduleHelperActivity extends RongXinCompatActivity {

    /**
     * Stays 0 when no "oa_sid" extra is sent.
     */
    @Autowired(name = "oa_sid")
    long sid;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_schedule_helper;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.getInstance();
        RouterHelper.inject(this);
        setActionBarTitle(getString(R.string.schedule_str));
        FragmentManager fragmentMgr = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        ScheduleListFragment fragment = new ScheduleListFragment();
        if (fragmentMgr.findFragmentById(R.id.schedule_msg_activity) == null) {
            transaction.add(R.id.schedule_msg_activity, fragment);
        }
        transaction.commit();
    }
}
