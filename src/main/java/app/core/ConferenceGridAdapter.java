/*
 * Tiles of the grid meeting screen: one TeleSurfaceFrameLayout (id pc_share_view in the row
 * layout) per member, bound to that member when the row is shown. getViewByPosition finds a
 * child of a tile that is laid out, so the screen can reach the video frame of a member by index.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.view.ui.TeleSurfaceFrameLayout;

import java.util.List;

public class ConferenceGridAdapter extends BaseQuickAdapter<NetMeetingMember, BaseViewHolder2> {

    public ConferenceGridAdapter(int layoutResId, List<NetMeetingMember> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, NetMeetingMember member) {
        View frame = holder.getViewOrNull(R.id.pc_share_view);
        if (frame instanceof TeleSurfaceFrameLayout) {
            TeleSurfaceFrameLayout tile = (TeleSurfaceFrameLayout) frame;
            if (tile.getEmployee() != member) {
                tile.setEmployee(member);
            }
        }
    }

    /**
     * The view with viewId in the tile at position, or null while that tile is not laid out in
     * recyclerView.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position + getHeaderLayoutCount());
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }
}
