/*
 * Adapter that binds each meeting-room bean into a row. A row shows the name, an optional type,
 * the member count, a building-room location string and a horizontal grid of time slots with its
 * own adapter. The item click listener set here is stored so that the time-grid click listener,
 * which gets this adapter and the row holder, can reach it through the static getter.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.conference.bean.ConEntityfRoomBean;
import com.yuntongxun.plugin.conference.view.activity.YHCEntityRoomListActivity;

import java.util.List;

public final class MeetingRoomAdapter extends BaseQuickAdapter2 {
    private Context context;
    private com.chad.library.adapter.base.listener.OnItemClickListener itemClickListener;

    /**
     * Static accessor that returns the listener stored by setItemClickListener, or null before it
     * is set.
     */
    public static com.chad.library.adapter.base.listener.OnItemClickListener getItemClickListener(MeetingRoomAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void convert(BaseViewHolder2 helper, Object obj) {
        ConEntityfRoomBean item = (ConEntityfRoomBean) obj;
        helper.setText(com.yuntongxun.plugin.R.id.meeting_room_name, item.getConfRoomName());
        // The type view hides when the type is empty and the member view hides at zero members.
        // Their shared container hides only when both are hidden.
        helper.setVisible(com.yuntongxun.plugin.R.id.meeting_room_type, !TextUtils.isEmpty(item.getRoomType()));
        helper.setVisible(com.yuntongxun.plugin.R.id.meeting_room_members, item.getCapacity() > 0);
        // The member count text is filled in even when the view is hidden, so it is ready if the
        // count later changes.
        helper.setText(com.yuntongxun.plugin.R.id.meeting_room_members, this.context.getString(com.yuntongxun.plugin.common.R.string.str_person_number, Integer.valueOf(item.getCapacity())));
        helper.setVisible(com.yuntongxun.plugin.R.id.conf_room_info_root, item.getCapacity() > 0 || !TextUtils.isEmpty(item.getRoomType()));
        StringBuilder sb = new StringBuilder();
        // Building and room number are joined with a dash only when both exist. Building A with
        // room 301 gives "A-301", A alone gives "A", 301 alone gives "301", and neither gives an
        // empty string.
        if (!TextUtils.isEmpty(item.getCity()) && !TextUtils.isEmpty(item.getPosition())) {
            sb.append(item.getCity());
            sb.append("-");
        } else if (!TextUtils.isEmpty(item.getCity())) {
            sb.append(item.getCity());
        }
        if (!TextUtils.isEmpty(item.getPosition())) {
            sb.append(item.getPosition());
        }
        helper.setText(com.yuntongxun.plugin.R.id.meeting_room_location, sb.toString());
        RecyclerView recyclerView = (RecyclerView) helper.getView(com.yuntongxun.plugin.R.id.meeting_room_time_recycleview);
        // Six spans with horizontal orientation (0) lay the slots out in six rows that scroll
        // sideways. A new manager is created on every bind.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 6);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        if (item.getOccupies() != null && !item.getOccupies().isEmpty()) {
            // When the room has its grid cells, the grid scrolls to position 50 (six cells per
            // hour, so about eight hours in). Otherwise it stays at the start.
            recyclerView.scrollToPosition(50);
        }
        MeetingRoomTimeAdapter meetingRoomTimeAdapter = new MeetingRoomTimeAdapter(item.getOccupies());
        // Slot type 1 uses the time layout. Types 2 and 3 share the meeting-room time layout.
        meetingRoomTimeAdapter.addItemType(1, com.yuntongxun.plugin.R.layout.layout_item_time);
        meetingRoomTimeAdapter.addItemType(2, com.yuntongxun.plugin.R.layout.layout_meeting_room_time);
        meetingRoomTimeAdapter.addItemType(3, com.yuntongxun.plugin.R.layout.layout_meeting_room_time);
        recyclerView.setAdapter(meetingRoomTimeAdapter);
        // Each row's slot adapter gets its own click listener, which is given this adapter and the
        // row's holder.
        meetingRoomTimeAdapter.setOnItemClickListener(new MeetingRoomTimeClickListener(this, helper));
    }

    public final void setItemClickListener(com.chad.library.adapter.base.listener.OnItemClickListener onItemClickListener) {
        // Registers the listener with the base adapter and also keeps it for the static getter
        // above.
        setOnItemClickListener(onItemClickListener);
        this.itemClickListener = onItemClickListener;
    }

    public MeetingRoomAdapter(YHCEntityRoomListActivity yHCEntityRoomListActivity, List<ConEntityfRoomBean> list) {
        // Rows inflate layout_meeting_room. The activity serves as the context for strings and
        // layout managers.
        super(com.yuntongxun.plugin.R.layout.layout_meeting_room, list);
        this.context = yHCEntityRoomListActivity;
    }
}
