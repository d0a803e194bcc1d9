/*
 * Lists the participants of a schedule in the chat calendar (im YtxCalendarParticipantActivity):
 * each member's photo (or a placeholder from the name and user id), name, and a mark of the
 * answer: 1 accepted, 2 refused, 3 undecided, none while unanswered. The row layout is the one
 * the conference calendar's participant list uses.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import java.util.List;

public final class CalendarParticipantAdapter extends BaseQuickAdapter2 {
    private final Context mContext;

    public CalendarParticipantAdapter(Context context, List<CalendarDetailResponse.MembersDTO> data, int layoutResId) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        CalendarDetailResponse.MembersDTO member = (CalendarDetailResponse.MembersDTO) item;
        ImageView icon = (ImageView) holder.getView(R.id.item_participant_icon_iv);
        if (!StringUtils.isEmpty(member.getPhotoUrl())) {
            com.bumptech.glide.Glide.with(mContext).load(member.getPhotoUrl())
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(4))
                    .error(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait)
                    .into(icon);
        } else {
            GlideImageHelper.displayPhoto(mContext, "", "", member.getUserName(), member.getUserId(), icon);
        }
        ImageView status = (ImageView) holder.getView(R.id.item_participant_status_iv);
        Integer answer = member.getParticipationStatus();
        int state = answer == null ? 0 : answer;
        status.setVisibility(state >= 1 && state <= 3 ? View.VISIBLE : View.GONE);
        if (state == 1) {
            status.setImageResource(R.drawable.icon_had_accept);
        } else if (state == 2) {
            status.setImageResource(R.drawable.icon_had_refuse);
        } else if (state == 3) {
            status.setImageResource(R.drawable.icon_had_wait);
        }
        ((TextView) holder.getView(R.id.item_participant_name_tv)).setText(member.getUserName());
        ((TextView) holder.getView(R.id.item_participant_department_tv)).setText("");
    }
}
