/*
 * Time grid of one row of the meeting-room list (MeetingRoomAdapter): the cells that
 * YHCEntityRoomListActivity.setOccupies builds per room, six per hour. Each cell's item type picks
 * the layout registered with addItemType: type 1 shows the hour, type 2 is a quarter hour drawn as
 * used (state 0: taken or past) or available (state 1), and type 3 is the spacer cell after the
 * hour label.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.ConfOccupiesBean;

import java.util.List;

public final class MeetingRoomTimeAdapter extends BaseQuickAdapter<ConfOccupiesBean, BaseViewHolder2> {
    private final SparseIntArray layouts = new SparseIntArray();

    public MeetingRoomTimeAdapter(List<ConfOccupiesBean> data) {
        super(0, data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, ConfOccupiesBean item) {
        if (item.getItemType() == 1) {
            holder.setText(R.id.meeting_room_date, item.getTime());
        } else if (item.getItemType() == 2) {
            if (item.getItemState() == 0) {
                holder.setBackgroundResource(R.id.meeting_room_used_time, R.drawable.yhc_conf_used);
            } else {
                holder.setBackgroundResource(R.id.meeting_room_used_time, R.color.yhc_available_time_bg);
            }
        }
    }
}
