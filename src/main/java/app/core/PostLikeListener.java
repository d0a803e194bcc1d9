/*
 * First row of your own post timeline (the placeholder post of message type -1 that the presenter
 * puts at the top): today's date and a picture button that opens the publish screen.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.dao.bean.Post;

public final class PostLikeListener extends PostItemBase {

    public PostLikeListener(PostActivity activity) {
        super(activity);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.layout_post_item_new;
    }

    @Override
    public boolean isForPost(Post post) {
        return post.getMsgType() == -1;
    }

    @Override
    protected void bindBody(ViewHolder3 holder, Post post, int position) {
        View camera = holder.getView(R.id.circleNewsImage);
        if (camera != null) {
            camera.setOnClickListener(v -> MomentNavigator.openPublish(activity));
        }
    }

    @Override
    protected void onRowClick(Post post) {
        MomentNavigator.openPublish(activity);
    }
}
