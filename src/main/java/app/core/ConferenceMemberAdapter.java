/*
 * Binds one conference member row per CircleEvent. When a photo URL is present it loads the photo
 * through Glide, center-cropped with rounded corners. Otherwise it draws a generated placeholder
 * from the user name.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarBookRoomDetailActivity;

import java.util.List;

public final class ConferenceMemberAdapter extends BaseQuickAdapter {
    private Context context;
    /**
     * Passed through dipToPx before it reaches createPlaceholder.
     */
    private int fontSizePix = 12;

    public ConferenceMemberAdapter(YtxCalendarBookRoomDetailActivity activity, List list) {
        super(R.layout.item_conference_detail_member, list);
        this.context = activity;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        CircleEvent circleEvent = (CircleEvent) obj;
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.ytx_avatar_iv);
        String str = circleEvent.photoUrl;
        // A null URL is turned into an empty string so the emptiness check below covers both
        // cases.
        if (str == null) {
            str = "";
        }
        if (!StringUtils2.isEmpty(str)) {
            com.bumptech.glide.RequestBuilder glideRequestBuilder = (com.bumptech.glide.RequestBuilder) Glide.with(this.context).load(circleEvent.photoUrl != null ? circleEvent.photoUrl : "").centerCrop();
            glideRequestBuilder.apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))).into(imageView);
            // Returning here keeps the placeholder from replacing the requested photo.
            return;
        }
        // With no photo and no user name, the image view is left as it is.
        if (!StringUtils2.isEmpty(circleEvent.getUserName())) {
            // The placeholder is built at 32dp in both dimensions and also receives the member id.
            imageView.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(this.fontSizePix, this.context), DensityUtils.dp2px(32.0f), circleEvent.getUserName(), DensityUtils.dp2px(32.0f), circleEvent.getMemberId()));
        }
    }
}
