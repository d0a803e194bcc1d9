/*
 * Opens the EHR message list, reached through an ARouter path. It registers with ServiceRouter,
 * sets the title and a menu item handled by EhrReadSyncMenuListener, and adds an
 * EhrMessageFragment to the container. The sid field is filled by the generated injector from the
 * "ehr_sid" extra.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.EhrMessageFragment;
import app.core.EhrReadSyncMenuListener;
import app.core.RouterHelper;

@Route(path = "/plugin_im/EHRListActivity")
public class EHRListActivity extends RongXinCompatActivity {

    /**
     * Package-private so the injector class in the same package can assign it directly.
     */
    @Autowired(name = "ehr_sid")
    long sid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_housekeeper_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.inject(this);

        setActionBarTitle(getString(R.string.im_ehr_str));
        setActionMenuItem(0, getString(R.string.str_list_title), new EhrReadSyncMenuListener(this));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        EhrMessageFragment fragment = new EhrMessageFragment();
        if (fm.findFragmentById(R.id.housekeeper_msg_activity) == null) {
            ft.add(R.id.housekeeper_msg_activity, fragment).commit();
        }
    }
}
