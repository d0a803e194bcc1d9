/*
 * Binds calendar event members to list rows, each showing an avatar and an icon for the member's
 * participation status. convert casts every item to CalendarDetailResponse.MembersDTO, so the list
 * must hold only those.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;

import java.util.List;

public final class CalendarMembersAdapter extends BaseQuickAdapter {
    private final Context mContext;

    public CalendarMembersAdapter(YtxCalendarDetailActivity context, List list,
                           int layoutResId) {
        super(layoutResId, list);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        CalendarDetailResponse.MembersDTO membersDTO = (CalendarDetailResponse.MembersDTO) item;
        ImageView avatarView = holder.getView(R.id.item_calendar_detail_icon_iv);
        // With a non-empty photo URL, the avatar is loaded from it through the request chain with
        // RoundedCorners(4). Otherwise GlideImageHelper.displayPhoto receives the
        // member's user name and user id.
        if (!StringUtils2.isEmpty(membersDTO.getPhotoUrl())) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(mContext).
                    load(membersDTO.getPhotoUrl())
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(4)))
                    .placeholder(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait)).into(avatarView);
        } else {
            GlideImageHelper.displayPhoto(mContext, "", "123", membersDTO.getUserName(), membersDTO.getUserId(), avatarView);
        }
        ImageView status = holder.getView(R.id.item_calendar_detail_status_iv);
        int participationStatus = membersDTO.getParticipationStatus();
        // The icon is hidden first so that a reused row does not keep an earlier member's icon.
        // Status 1, 2 and 3 show the accept, refuse and wait icons; any other value leaves it
        // hidden.
        status.setVisibility(View.GONE);
        if (participationStatus == 1) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.icon_had_accept);
        } else if (participationStatus == 2) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.icon_had_refuse);
        } else if (participationStatus == 3) {
            status.setVisibility(View.VISIBLE);
            status.setImageResource(R.drawable.icon_had_wait);
        }
    }
}
