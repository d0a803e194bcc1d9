/*
 * Opens a bottom dialog for booking time slots in a conference room when a room row is clicked.
 * The adapter supplies the context, the chosen date and, through AppointResultCallback, the
 * callback that receives the picked slots. ConfRoomTimeConfirmListener on the confirm button ties
 * together the dialog, the slot rows, the room and that callback.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.view.ui.PickConfTimeView;

public final class ConfAppointClickListener implements View.OnClickListener {
    final RoomListAdapter adapter;
    final ConfRoomsBean bean;

    public ConfAppointClickListener(RoomListAdapter adapter, ConfRoomsBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ConfRoomsBean bean = this.bean;
        // A room whose enable flag is the string "0" only shows a toast; no dialog is built.
        if (bean != null && TextUtils.equals(bean.getEnable(), "0")) {
            ToastUtil2.showToastRes(R.string.yhc_room_disabled, Toast.LENGTH_SHORT);
            return;
        }
        Context context = RoomListAdapter.getContext(adapter);
        String date = RoomListAdapter.getSelectTime(adapter);
        // The adapter's callback is looked up only when a result arrives, so results go to
        // whatever callback the adapter holds at that moment.
        AppointResultCallback listener = new AppointResultCallback(this);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.conf_appoint_time_dialog_view, null, false);
        LinearLayout linearView = (LinearLayout) dialogView.findViewById(R.id.ll);
        TextView roomName = (TextView) dialogView.findViewById(R.id.conf_room_name);
        TextView roomCapacity = (TextView) dialogView.findViewById(R.id.conf_room_capacity);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);
        roomName.setText(StringUtils.concat(
                bean.getFloor(),
                bean.getConfRoomName()));
        roomCapacity.setText(
                StringUtils.concat(
                        bean.getMaxMember(),
                        "人 ",
                        bean.getBaseDevice()));
        // Adds 32 slot views with indices 0 to 31, each sharing the room, the container and the
        // date.
        for (int i = 0; i < 32; i++) {
            linearView.addView(new PickConfTimeView(context, i, bean, linearView, date));
        }
        BottomDialogBuilder builder = new BottomDialogBuilder(context);
        // The height is given as 480 dp and converted to pixels for this context.
        builder.setDialogHeight(DensityUtils.dpToPx(480, context));
        builder.setTouchOutSideCancel(true);
        builder.setView(dialogView);
        BottomFullDialog dialog = builder.createAndShow();
        // set click listener
        btnSure.setOnClickListener(new ConfRoomTimeConfirmListener(dialog, linearView, bean, listener));
    }
}
