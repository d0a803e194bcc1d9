/*
 * Shows a list of conference rooms, each with its name, its capacity and a time-interval strip
 * marking the occupied slots for the selected time. The host sets the room list and the selected
 * time through setters, and onBindViewHolder reads both each time a row is bound. A tap on a row
 * goes to a ConfAppointClickListener, which reaches the adapter's callback, context and selected time
 * through the static accessors. The setters do not notify the RecyclerView, so callers must call a
 * notify method for changes to show.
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
import com.yuntongxun.plugin.conference.bean.ConfRoomCustomTime;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.view.widget.YtxChooseTimeIntervalView;

import java.util.List;

public final class RoomListAdapter extends RecyclerView.Adapter {

   private List<ConfRoomsBean> mConfRoomsList;
   private Context mContext;
   /**
    * Holds the callback passed to the constructor (the host fragment), which receives the picked slots.
    */
   private ResultCallback6<List<ConfRoomCustomTime>> mCallBack;
   /**
    * Null until setSelectTime is called, and passed as is to the time-interval view on every bind.
    */
   private String mSelectTime;

   public RoomListAdapter(Context context, List<ConfRoomsBean> confRoomsBeanList, ResultCallback6 callBack) {
      this.mContext = context;
      this.mConfRoomsList = confRoomsBeanList;
      this.mCallBack = callBack;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.conf_choose_room_item, parent, false);
      return new RoomViewHolder(itemView);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RoomViewHolder viewHolder = (RoomViewHolder)holder;
      // Bound holders are kept out of the recycled pool, so each row's time-interval view and
      // click listener are not reused for another room.
      viewHolder.setIsRecyclable(false);
      ConfRoomsBean confRoomsBean = this.mConfRoomsList.get(position);
      // Floor and room name are joined with no separator.
      viewHolder.mConfRoomName.setText(confRoomsBean.getFloor() + confRoomsBean.getConfRoomName());
      // Example: capacity 10 with base device "(投影)" shows "10人(投影)".
      viewHolder.mConfRoomCapacity.setText(confRoomsBean.getMaxMember() + "人" + confRoomsBean.getBaseDevice());
      viewHolder.mConfChooseTimeIntervalView.updateOccupies(confRoomsBean, this.mSelectTime);
      // A new listener is set on every bind so that it always refers to the room at this position.
      viewHolder.mConfRoomParent.setOnClickListener(new ConfAppointClickListener(this, confRoomsBean));
   }

   @Override
   public final int getItemCount() {
      return this.mConfRoomsList.size();
   }

   public final void setSelectTime(String selectTime) {
      this.mSelectTime = selectTime;
   }

   public final void setConfRoomsList(List<ConfRoomsBean> confRoomsList) {
      this.mConfRoomsList = confRoomsList;
   }

   /**
    * Static accessors let the click listener read the adapter's private fields.
    */
   public static ResultCallback6 getCallBack(RoomListAdapter adapter) {
      return adapter.mCallBack;
   }

   public static Context getContext(RoomListAdapter adapter) {
      return adapter.mContext;
   }

   public static String getSelectTime(RoomListAdapter adapter) {
      return adapter.mSelectTime;
   }

   public final class RoomViewHolder extends RecyclerView.ViewHolder {
      public final LinearLayout mConfRoomParent;
      public final TextView mConfRoomName;
      public final TextView mConfRoomCapacity;
      public final YtxChooseTimeIntervalView mConfChooseTimeIntervalView;

      public RoomViewHolder(View itemView) {
         super(itemView);
         this.mConfRoomParent = (LinearLayout)itemView.findViewById(R.id.conf_room_parent);
         this.mConfRoomName = (TextView)itemView.findViewById(R.id.conf_room_name);
         this.mConfRoomCapacity = (TextView)itemView.findViewById(R.id.conf_room_capacity);
         this.mConfChooseTimeIntervalView = (YtxChooseTimeIntervalView)itemView.findViewById(R.id.conf_choose_time_interval_view);
      }
   }
}
