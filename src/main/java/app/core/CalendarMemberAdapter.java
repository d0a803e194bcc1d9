/*
 * Lists the participants of a calendar event (YtxCalendarMemberListActivity): each CircleEvent
 * row shows the member's name, description and avatar in the conference member layout. A member
 * without a photo gets a placeholder made from the name and member id; setData replaces the rows.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

import java.util.List;

public final class CalendarMemberAdapter extends BaseQuickAdapter2 {
    private final Context ctx;

    public CalendarMemberAdapter(Context context, List data) {
        super(R.layout.item_conference_member, data);
        this.ctx = context;
    }

    public final void setData(List<CircleEvent> members) {
        setNewData(members);
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        CircleEvent member = (CircleEvent) item;
        TextView description = (TextView) holder.getView(R.id.tv_description);
        description.setVisibility(StringUtils2.isEmpty(member.description) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, member.getUserName());
        holder.setText(R.id.tv_description, member.description);
        ImageView avatar = (ImageView) holder.getView(R.id.ytx_avatar_iv);
        if (!StringUtils2.isEmpty(member.photoUrl)) {
            com.bumptech.glide.Glide.with(ctx).load(member.photoUrl)
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)).into(avatar);
            return;
        }
        avatar.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(12, ctx), -1,
                member.getUserName(), -1, member.getMemberId()));
    }
}
