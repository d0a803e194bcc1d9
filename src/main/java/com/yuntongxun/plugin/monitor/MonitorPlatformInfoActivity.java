/*
 * Shows the supervision platform's info page. The monitor_look_history row opens the history list,
 * and the operate text or the left action bar button closes the screen. A single onClick
 * dispatches every click by view id.
 */
package com.yuntongxun.plugin.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;

public class MonitorPlatformInfoActivity  extends ECSuperActivity implements View.OnClickListener {
    private ImageView avatar;
    private SettingItem mMonitorHistory;
    private TextView mOperateTv;


    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_monitor_platform_info;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btn_left comes from the common module's id class, while operateTv comes from this
        // module's. Either one finishes the activity.
        if(id == com.yuntongxun.plugin.common.R.id.btn_left || id == R.id.operateTv){
            finish();
        }else if(id == R.id.monitor_look_history){
            startActivity(new Intent(this,MonitorPlatformListHistoryActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.im.R.string.str_monitor_message);
        avatar = (ImageView) findViewById(R.id.avatar);
        mMonitorHistory = (SettingItem) findViewById(R.id.monitor_look_history);
        mOperateTv = (TextView) findViewById(R.id.operateTv);

        // Only these two views register this activity as their click listener here.
        mOperateTv.setOnClickListener(this);
        mMonitorHistory.setOnClickListener(this);
    }
}
