/*
 * Avatar strip of the members picked in the new-schedule form: each member shows the picture at
 * its URL, or, without one, a drawn placeholder with the member's name.
 */
package app.core;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.yuntongxun.plugin.R;

import java.util.List;

public final class ConferenceMemberAdapter2 extends BaseQuickAdapter2 {
    private static final int FONT_SIZE_DP = 12;
    private final FragmentActivity ctx;

    public ConferenceMemberAdapter2(int layoutResId, FragmentActivity ctx, List<ConferenceDetail> members) {
        super(layoutResId, members);
        this.ctx = ctx;
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        ConferenceDetail member = (ConferenceDetail) item;
        ImageView view = (ImageView) holder.getView(R.id.ytx_avatar_iv);
        if (!StringUtils2.isEmpty(member.url == null ? "" : member.url)) {
            Glide.with(ctx).load(member.url).transform(new RoundedCorners(8))
                    .placeholder(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait).into(view);
            return;
        }
        view.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(FONT_SIZE_DP, ctx),
                DensityUtils.dp2px(32.0F), member.name, DensityUtils.dp2px(32.0F), member.accountId != null ? member.accountId : ""));
    }
}
