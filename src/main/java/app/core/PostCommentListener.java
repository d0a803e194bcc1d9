/*
 * Row of a user's post timeline for text and picture posts (message type 0, and any type no other
 * row takes): the first picture with the number of pictures beside it, or the text alone when
 * there is no picture.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.ArrayList;

public final class PostCommentListener extends PostItemBase {

    public PostCommentListener(PostActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_post_item_picture;
    }

    @Override
    public boolean isForPost(Post post) {
        int type = post.getMsgType();
        return type != -1 && type != 5 && type != 6;
    }

    @Override
    protected void bindBody(ViewHolder3 holder, Post post, int position) {
        ArrayList pictures = post.getFileUrlList();
        boolean hasPictures = pictures != null && !pictures.isEmpty();
        View imageLayout = holder.getView(R.id.imageLayout);
        if (imageLayout != null) {
            imageLayout.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
        }
        ImageView image = holder.getView(R.id.image);
        if (image != null && hasPictures) {
            GlideImageHelper.displayWithPlaceholder(activity, (String) pictures.get(0), image,
                    com.yuntongxun.plugin.common.R.color.darkGrey);
        }
        TextView count = holder.getView(R.id.imageCountTv);
        if (count != null) {
            count.setVisibility(hasPictures && pictures.size() > 1 ? View.VISIBLE : View.GONE);
            if (hasPictures) {
                count.setText(String.valueOf(pictures.size()));
            }
        }
    }
}
