/*
 * Callbacks for loading posts: first page loaded, another page loaded, or the load failed.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Post;

import java.util.List;

public interface PostListCallback {
    void onPostsLoaded(List<Post> posts);
    void onMorePostsLoaded(List<Post> posts);
    void onLoadFailed();
}
