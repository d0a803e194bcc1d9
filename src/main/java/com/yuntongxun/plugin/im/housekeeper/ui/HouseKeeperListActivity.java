/*
 * Opens the housekeeper message list. It reads the "sid" extra, sets the title and a menu item
 * handled by HouseKeeperMenuListener, and adds a HousekeeperFragment into the shared container
 * layout. It has no route annotation, so it is started by class.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;

import app.core.HouseKeeperMenuListener;
import app.core.HousekeeperFragment;

public class HouseKeeperListActivity extends RongXinCompatActivity {

    /**
     * Stays 0 when the intent lacks the "sid" extra.
     */
    private long sid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_housekeeper_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Guarded so a null intent leaves sid at 0 instead of throwing.
        if (intent != null) {
            sid = intent.getLongExtra("sid", 0);
        }
        setActionBarTitle(getString(R.string.str_title_manager));
        // Slot 0 carries the list title; HouseKeeperMenuListener holds this activity for the
        // click.
        setActionMenuItem(0, getString(R.string.str_list_title), new HouseKeeperMenuListener(this));

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        HousekeeperFragment fragment = new HousekeeperFragment();
        if (fm.findFragmentById(R.id.housekeeper_msg_activity) == null) {
            ft.add(R.id.housekeeper_msg_activity, fragment).commit();
        }
    }



}
