/*
 * Adapts a list of conference room bookings to RecyclerView rows, each showing the room name with
 * its remark, the capacity with its remark, and the booked start-to-end interval on a time-axis
 * view. onCreateViewHolder inflates one row layout and caches its child views in
 * RoomBookViewHolder, and onBindViewHolder fills them from the bean at that position and attaches
 * a RoomBookClickListener that carries this adapter and that bean. The list given to the
 * constructor is held by reference, so a caller that changes it must notify the adapter itself.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.view.widget.YtxChooseTimeIntervalView;

import java.util.List;

/**
 * 预约会议室列表
 */
public final class RoomBookListAdapter extends RecyclerView.Adapter {
    private List<ConfRoomBookListBean> mList;
    private Context mContext;
    /**
     * Public observable that click handling can post into; it is created once per adapter and
     * never replaced here.
     */
    public MainThreadLiveData<ConfRoomBookListBean> liveData = new MainThreadLiveData<>();

    public RoomBookListAdapter(Context context, List<ConfRoomBookListBean> data) {
        this.mContext = context;
        this.mList = data;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the held list, so a null list passed to the
        // constructor throws here.
        return mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies the layout params.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemView = inflater.inflate(R.layout.adapter_my_order_list_item, parent, false);
        RoomBookViewHolder viewHolder = new RoomBookViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final RoomBookViewHolder viewHolder = (RoomBookViewHolder) holder;
        final ConfRoomBookListBean bookedRoom = mList.get(position);
        ConfRoomBookListBean.RoomInfoBean roomInfo = bookedRoom.getRoomInfo();
        // A booking without room info clears the row's texts and click listener, then returns.
        if (roomInfo == null) {
            viewHolder.mConfRoomName.setText("");
            viewHolder.mConfRoomCapacity.setText("");
            viewHolder.mConfRoomParent.setOnClickListener(null);
            return;
        }
        // StringUtils.concat joins its pieces in order; for the capacity line, a capacity of 20
        // gives "20人" followed by the room's devices.
        viewHolder.mConfRoomName.setText(StringUtils.concat(roomInfo.getConfRoomName(), roomInfo.getFloor()));   // 会议室名称
        viewHolder.mConfRoomCapacity.setText(StringUtils.concat(roomInfo.getMaxMember(), "人", roomInfo.getBaseDevice()));  // 容纳人数

        // The raw start and end from the bean are handed to the interval view, which does any
        // formatting.
        viewHolder.mConfChooseTimeIntervalView.setSelectedTimeRange(bookedRoom.getStartTime(), bookedRoom.getEndTime());
        // A new listener on every bind ties the click to the booking now shown in this recycled
        // row.
        viewHolder.mConfRoomParent.setOnClickListener(new RoomBookClickListener(this, bookedRoom));
    }

    /**
     * ViewHolder
     */
    public final class RoomBookViewHolder extends RecyclerView.ViewHolder {
        /**
         * 父项布局
         **/
        public final LinearLayout mConfRoomParent;
        /**
         * 会议室名称
         **/
        public final TextView mConfRoomName;
        /**
         * 容纳人数
         **/
        public final TextView mConfRoomCapacity;
        /**
         * 时间轴布局
         **/
        public final YtxChooseTimeIntervalView mConfChooseTimeIntervalView;


        /**
         * The casts assume these ids resolve to these widget types in the inflated layout; a
         * mismatch throws ClassCastException when the holder is created.
         */
        public RoomBookViewHolder(View itemView) {
            super(itemView);
            mConfRoomParent = (LinearLayout) itemView.findViewById(R.id.conf_room_parent);
            mConfRoomName = (TextView) itemView.findViewById(R.id.conf_room_name);
            mConfRoomCapacity = (TextView) itemView.findViewById(R.id.conf_room_capacity);
            mConfChooseTimeIntervalView = (YtxChooseTimeIntervalView) itemView.findViewById(R.id.conf_choose_time_interval_view);
        }
    }

}
