/*
 * Binds meeting-room bookings into list rows. Each row shows the start-end time and a location
 * path, and its radio button gets a click listener carrying the adapter, the booking and the row
 * holder. The delete listener is stored here and exposed through a static accessor.
 */
package app.core;

import android.widget.TextView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;

import java.util.List;

public final class ConfRoomBookAdapter extends BaseQuickAdapter {

    private DeleteBookRoomListener deleteBookRoomListener;

    public ConfRoomBookAdapter(int layoutResId, List bookList) {
        super(layoutResId, bookList);
    }

    public static DeleteBookRoomListener getDeleteBookRoomListener(ConfRoomBookAdapter adapter) {
        return adapter.deleteBookRoomListener;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object confCheckBookListBean) {
        ConfRoomBookListBean confRoomCheckBookListBean = (ConfRoomBookListBean) confCheckBookListBean;

        TextView confRoomNameTV = (TextView) baseViewHolder.getView(R.id.conf_room_name_tv);
        TextView conf_room_time = (TextView) baseViewHolder.getView(R.id.tv_conf_room_time);

        // A null item leaves the row's previous text and listener in place, since row views are
        // recycled.
        if (confRoomCheckBookListBean != null) {
            conf_room_time.setText(confRoomCheckBookListBean.getStartTime() + "-" + confRoomCheckBookListBean.getEndTime());
            if (confRoomCheckBookListBean.getRoomInfo() != null) {
                ConfRoomBookListBean.RoomInfoBean roomInfoBean = confRoomCheckBookListBean.getRoomInfo();
                // Joins city, building and floor with slashes but appends the room name directly
                // after the floor. City "C", building "B", floor "5F" and room "R1" give
                // "C/B/5FR1".
                String confRoomName = roomInfoBean.getCityName() + "/"
                        + roomInfoBean.getBuildingName() + "/"
                        + roomInfoBean.getFloor()
                        + roomInfoBean.getConfRoomName();
                confRoomNameTV.setText(confRoomName);
            } else {
                confRoomNameTV.setText("");
            }

            baseViewHolder.getView(R.id.conf_room_appoint_dialog_radio_btn).setOnClickListener(new BookRoomClickListener(this, confRoomCheckBookListBean, baseViewHolder));

        }
    }

    /**
     * Accepts a DeleteBookRoomListener and stores it in the DeleteBookRoomListener field read by
     * the static accessor.
     */
    public void setDeleteBookRoomListener(DeleteBookRoomListener listener) {
        deleteBookRoomListener = listener;
    }

    public interface DeleteBookRoomListener {
    }
}
