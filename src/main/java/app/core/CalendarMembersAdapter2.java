/*
 * Binds one calendar meeting member to each row. With a photo URL, Glide loads the avatar with
 * rounded corners and a placeholder. Without a URL, GlideImageHelper draws a default avatar from
 * the member's name and user id. A status icon then shows the member's participation state.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarDetailActivity;

import java.util.List;

public final class CalendarMembersAdapter2 extends BaseQuickAdapter2 {
    private final Context mContext;

    public CalendarMembersAdapter2(YtxCalendarDetailActivity context, List data, int layout) {
        super(layout, data);
        this.mContext = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Object item) {
        CalendarDetailResponse.MembersDTO item3 = (CalendarDetailResponse.MembersDTO) item;
        ImageView imageView = (ImageView) helper.getView(com.yuntongxun.plugin.R.id.item_calendar_detail_icon_iv);
        // Loaded avatars get corners of 4 through Glide's RoundedCorners, and the portrait
        // drawable shows while loading.
        if (!StringUtils2.isEmpty(item3.getPhotoUrl())) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(this.mContext).load(item3.getPhotoUrl())
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(4)))
                    .placeholder(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait))
                    .into(imageView);
        } else {
            String photo = "";
            String userId = item3.getUserId();
            String name = item3.getUserName();

            // An empty photo string is passed, so the helper builds the avatar from the name and
            // user id.
            GlideImageHelper.displayAvatar(this.mContext, photo, "123", name, userId, imageView);
        }
        ImageView imageView2 = (ImageView) helper.getView(com.yuntongxun.plugin.R.id.item_calendar_detail_status_iv);
        int itemParticipationStatus = item3.getParticipationStatus();
        // The icon is hidden first so a reused row never keeps the previous member's icon.
        // Statuses 1, 2 and 3 map to the accepted, refused and waiting icons, and any other value
        // stays hidden.
        imageView2.setVisibility(View.GONE);
        if (itemParticipationStatus == 1) {
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(com.yuntongxun.plugin.R.drawable.icon_had_accept);
        } else if (itemParticipationStatus == 2) {
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(com.yuntongxun.plugin.R.drawable.icon_had_refuse);
        } else if (itemParticipationStatus == 3) {
            imageView2.setVisibility(View.VISIBLE);
            imageView2.setImageResource(com.yuntongxun.plugin.R.drawable.icon_had_wait);
        }
    }
}
