/*
 * Row of a user's post timeline for short videos (message type 6): the video's first frame with
 * the play icon over it; a tap plays the video.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.ArrayList;

public final class PostDeleteListener extends PostItemBase {

    public PostDeleteListener(PostActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_post_item_sight;
    }

    @Override
    public boolean isForPost(Post post) {
        return post.getMsgType() == 6;
    }

    @Override
    protected void bindBody(ViewHolder3 holder, Post post, int position) {
        ArrayList urls = post.getFileUrlList();
        final String videoUrl = urls != null && !urls.isEmpty() ? (String) urls.get(0) : null;
        ImageView frame = holder.getView(R.id.videoImageView);
        if (frame != null && videoUrl != null) {
            com.bumptech.glide.Glide.with(activity).asBitmap().load(videoUrl).into(frame);
            frame.setOnClickListener(v -> MomentNavigator.playSightVideo(v, activity, videoUrl, videoUrl));
        }
        View playIcon = holder.getView(R.id.iv_video_player);
        if (playIcon != null) {
            playIcon.setVisibility(videoUrl != null ? View.VISIBLE : View.GONE);
        }
    }
}
