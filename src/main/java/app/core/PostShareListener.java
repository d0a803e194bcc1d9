/*
 * Row of a user's post timeline for shared links (message type 5): the link's picture and title in
 * a card; a tap on the card opens the link.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.ArrayList;

public final class PostShareListener extends PostItemBase {

    public PostShareListener(PostActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_post_item_url;
    }

    @Override
    public boolean isForPost(Post post) {
        return post.getMsgType() == 5;
    }

    @Override
    protected void bindBody(ViewHolder3 holder, Post post, int position) {
        TextView title = holder.getView(R.id.urlContentTv);
        if (title != null) {
            title.setText(post.getSubject());
        }
        ImageView image = holder.getView(R.id.urlImageIv);
        ArrayList urls = post.getFileUrlList();
        if (image != null) {
            // As in the feed, a second address is the link's picture; otherwise the app icon shows.
            if (urls != null && urls.size() >= 2) {
                GlideImageHelper.displayWithPlaceholder(activity, (String) urls.get(1), image,
                        com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            } else {
                image.setImageResource(com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            }
        }
        View card = holder.getView(R.id.urlLayout);
        if (card != null) {
            card.setOnClickListener(v -> MomentNavigator.openMomentLink(activity, post));
        }
    }
}
