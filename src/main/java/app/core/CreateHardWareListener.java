/*
 * Create button of the hardware room screen: opens the conference creation screen for that room
 * (request 17; the hardware room screen closes when it returns).
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.conference.bean.ConfRoomBean;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCCreateHardWareActivity;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCHardWareActivity;

public final class CreateHardWareListener implements View.OnClickListener {
    private final YHCHardWareActivity activity;
    private final ConfRoomBean roomBean;

    /** code is the screen's button code (7 for create). */
    public CreateHardWareListener(int code, YHCHardWareActivity activity, ConfRoomBean roomBean) {
        this.activity = activity;
        this.roomBean = roomBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, YHCCreateHardWareActivity.class);
        intent.putExtra(YHCHardWareActivity.confRoomBean, roomBean);
        activity.startActivityForResult(intent, 17);
    }
}
