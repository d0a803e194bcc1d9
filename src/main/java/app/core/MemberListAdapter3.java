/*
 * Binds conference member rows: each item is cast to ConfDetailBean, whose name, description and
 * avatar fill the item_conference_member layout whose id is passed to the superclass constructor.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YtxConferenceMemberListActivity;

import java.util.List;

public final class MemberListAdapter3 extends BaseQuickAdapter2 {
    private Context ctx;

    public MemberListAdapter3(YtxConferenceMemberListActivity _this, List data) {
        super(R.layout.item_conference_member, data);
        this.ctx = _this;
    }

    @Override
    public final void convert(BaseViewHolder2 holder, Object item) {
        ImageView imageView;
        String accountId;
        String url;

        ConfDetailBean confDetailBean = (ConfDetailBean) item;

        TextView tv = (TextView) holder.getView(R.id.tv_description);
        // The description view is set to GONE when the text is empty, so it takes no space in the
        // row.
        if (StringUtils2.isEmpty(confDetailBean.description)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_name, confDetailBean.name);
        holder.setText(R.id.tv_description, confDetailBean.description);
        imageView = (ImageView) holder.getView(R.id.ytx_avatar_iv);
        url = confDetailBean.url;
        // A null url counts as empty. A non-empty url loads the avatar with a corner rounding of 8
        // and returns; otherwise a placeholder is generated from the name and the account id, with
        // a null id passed as an empty string.
        if (!StringUtils2.isEmpty(url != null ? url : "")) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(ctx);
            url = confDetailBean.url;
            ((com.bumptech.glide.RequestBuilder) requestManager.load(url != null ? url : "")
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))).into(imageView);
            return;
        }
        String userName = confDetailBean.getName();
        accountId = confDetailBean.accountId;
        imageView.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(12, ctx), -1,
                userName, -1, accountId != null ? accountId : ""));
    }
}
