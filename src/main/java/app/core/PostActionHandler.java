/*
 * A user's post timeline above its load-more footer: the cover header (the user's picture, name
 * and signature, set with setTitle(account)) followed by the post rows of the item registry.
 */
package app.core;

import com.yuntongxun.plugin.circle.PostActivity;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.view.CircleCoverView;

public final class PostActionHandler extends BasePresenter2<Post> {
    private final CircleCoverView coverView;

    public PostActionHandler(PostActivity activity, MomentItemRegistry registry) {
        super(registry);
        coverView = new CircleCoverView(activity);
        addHeaderView(coverView);
    }

    /** Shows the header of the user with this account. */
    public void setTitle(String account) {
        coverView.bindEmployee(account);
    }
}
