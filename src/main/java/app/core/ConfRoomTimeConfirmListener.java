/*
 * Confirms time slot choices for a conference room. It closes the dialog, gathers every checked
 * time row into ConfRoomCustomTime entries tied to the room bean, and hands the list to the
 * callback.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.conference.bean.ConfRoomCustomTime;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.view.ui.PickConfTimeView;

import java.util.ArrayList;

public final class ConfRoomTimeConfirmListener implements View.OnClickListener {
    final Dialog dialog;
    final LinearLayout timeLayout;
    final ConfRoomsBean bean;
    final AppointResultCallback callBack;

    /**
     * The dialog is kept through its wider type, Dialog.
     */
    public ConfRoomTimeConfirmListener(BottomFullDialog bottomFullDialog, LinearLayout linearLayout, ConfRoomsBean confRoomsBean, AppointResultCallback resultHandler) {
        this.dialog = bottomFullDialog;
        this.timeLayout = linearLayout;
        this.bean = confRoomsBean;
        this.callBack = resultHandler;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        ArrayList resultList = new ArrayList();
        for (int i = 0; i < this.timeLayout.getChildCount(); i++) {
            // Every child of timeLayout must be a PickConfTimeView, or the cast throws
            // ClassCastException.
            PickConfTimeView pickConfTimeView = (PickConfTimeView) this.timeLayout.getChildAt(i);
            if (pickConfTimeView.getIsCheck()) {
                resultList.add(new ConfRoomCustomTime(this.bean, pickConfTimeView.getvStartTime(), pickConfTimeView.getvEndTime()));
            }
        }
        // Called even when nothing is checked, with an empty list.
        this.callBack.accept(resultList);
    }
}
