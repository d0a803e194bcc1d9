/*
 * Binds calendar meeting participants to list rows. Each row shows an avatar, a status icon, the
 * member's name and a fixed department text. The base adapter calls convert once per row with a
 * MembersDTO item, and convert fills the views it looks up by id in the holder.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.response.CalendarDetailResponse;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarParticipantActivity;

import java.util.List;

public final class ParticipantAdapter extends BaseQuickAdapter2 {

    private final Context mContext;

    /**
     * The activity is kept as the context for image loading, while the layout id and member list
     * go to the base adapter.
     */
    public ParticipantAdapter(YtxCalendarParticipantActivity ytxCalendarParticipantActivity,
            List<CalendarDetailResponse.MembersDTO> mData,
            int layoutResId) {
        super(layoutResId, mData);
        this.mContext = ytxCalendarParticipantActivity;
    }

    @Override
    public final void convert(BaseViewHolder2 baseViewHolder, Object item) {
        CalendarDetailResponse.MembersDTO membersDTO = (CalendarDetailResponse.MembersDTO) item;
        ImageView icon = (ImageView) baseViewHolder.getView(R.id.item_participant_icon_iv);

        // A non-empty photo URL is loaded with 4-pixel rounded corners and falls back to the
        // default portrait on error. Without a URL, the image view is passed to displayPhoto with
        // the member's name and id.
        if (!StringUtils.isEmpty(membersDTO.getPhotoUrl())) {
            com.bumptech.glide.Glide.with(this.mContext).
                    load(membersDTO.getPhotoUrl()).transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(4)).
                    error(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait).
                    into(icon);
        } else {
            GlideImageHelper.displayPhoto(this.mContext,
                    "",
                    "",
                    membersDTO.getUserName(),
                    membersDTO.getUserId(), icon);
        }
        ImageView item_participant_status_iv = (ImageView) baseViewHolder.getView(
                R.id.item_participant_status_iv);
        int participationStatus = membersDTO.getParticipationStatus();
        // The icon is hidden first because a row's views can be reused. Status 1, 2 and 3 show the
        // accepted, refused and waiting icons, and any other value, e.g. 0, leaves it hidden.
        item_participant_status_iv.setVisibility(View.GONE);
        if (participationStatus == 1) {
            item_participant_status_iv.setVisibility(View.VISIBLE);
            item_participant_status_iv.setImageResource(R.drawable.icon_had_accept);
        } else if (participationStatus == 2) {
            item_participant_status_iv.setVisibility(View.VISIBLE);
            item_participant_status_iv.setImageResource(R.drawable.icon_had_refuse);
        } else if (participationStatus == 3) {
            item_participant_status_iv.setVisibility(View.VISIBLE);
            item_participant_status_iv.setImageResource(R.drawable.icon_had_wait);
        }

        ((TextView) baseViewHolder.getView(R.id.item_participant_name_tv)).setText(
                membersDTO.getUserName());
        ((TextView) baseViewHolder.getView(R.id.item_participant_department_tv)).setText("示例公司");
    }
}
