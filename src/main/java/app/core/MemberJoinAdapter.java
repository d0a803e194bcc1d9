/*
 * Rows of a conference's join/leave timeline (YtxConferenceMemberJoinActivity): each row is one
 * ConfDetailBean record with the member's name, what happened (conferenceState 0 joined, 1 left)
 * and when (the join or the leave time).
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;

import java.util.List;

public final class MemberJoinAdapter extends BaseQuickAdapter<ConfDetailBean, BaseViewHolder2> {

    public MemberJoinAdapter(int layoutResId, List<ConfDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    public void setNewData(List<ConfDetailBean> data) {
        setNewInstance(data);
    }

    @Override
    protected void convert(BaseViewHolder2 holder, ConfDetailBean item) {
        boolean left = item.conferenceState == 1;
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_state, getContext().getString(left ? R.string.yhc_str_quit : R.string.yhc_str_join_meeting_record));
        holder.setText(R.id.tv_date, left ? item.conferenceLeaveTime : item.conferenceJoinTime);
    }
}
