/*
 * Binds member avatars in a conference detail list. A member with an image url has it loaded
 * through Glide, with 8 passed to the rounded-corner transform and a portrait placeholder shown
 * while it loads. A member without a url gets a drawable generated from the name and account id.
 * The second constructor lets a caller supply its own item layout.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;

import java.util.List;

public final class MemberAvatarAdapter extends BaseQuickAdapter2 {
    private int fontSizePix = 12;
    private int width = -1;
    private int height = -1;
    private Context ctx;

    public MemberAvatarAdapter(YtxConferenceDetailActivity ctx, List list) {
        super(R.layout.item_conference_detail_member, list);
        this.ctx = ctx;
    }

    public MemberAvatarAdapter(int layoutResId, FragmentActivity ctx, List list) {
        super(layoutResId, list);
        this.ctx = ctx;
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        ConfDetailBean bean = (ConfDetailBean) item;
        ImageView view = (ImageView) holder.getView(R.id.ytx_avatar_iv);
        String url = bean.url;
        String empty = "";
        // A null url is treated like an empty one, so only a non-empty url reaches the loader.
        if (!StringUtils2.isEmpty(url == null ? "" : url)) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this.ctx);
            String loadUrl = bean.url;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(loadUrl != null ? loadUrl : empty)
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8)))
                    .placeholder(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait))
                    .into(view);
            return;
        }
        String name = bean.getName();
        String accountId = bean.accountId;
        String avatarKey = accountId != null ? accountId : empty;
        Context ctx = this.ctx;
        // The generated drawable is 32 dp square, with its text size converted from fontSizePix
        // dp; a null account id is passed as "" for the key.
        view.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(fontSizePix, ctx),
                DensityUtils.dp2px(32.0F), name, DensityUtils.dp2px(32.0F), avatarKey));
    }
}
