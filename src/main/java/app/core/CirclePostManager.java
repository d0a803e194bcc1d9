/*
 * Store of the moments shown on a user's own moments page (Post, table MY_POST_CIRCLE_NEWS),
 * keyed by the moment's id. queryPosts pages through one sender's posts, newest first: up to
 * limit posts older than lastMsgId (all when lastMsgId is 0 or less). A post read from the server
 * replaces the stored one (insertOrUpdate); deleting a moment removes its post. Without an open
 * database reads answer empty and writes do nothing.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.dao.bean.PostDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class CirclePostManager extends DaoHelper<Post> {
    private static CirclePostManager instance;

    public static synchronized CirclePostManager getInstance() {
        if (instance == null) {
            instance = new CirclePostManager();
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(Post.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    @SuppressWarnings("unchecked")
    public final List<Post> queryPosts(int limit, long lastMsgId, String account) {
        if (dao == null) {
            return new ArrayList<>();
        }
        QueryBuilder<Post> builder = dao.queryBuilder();
        builder.where(PostDao.Properties.Sender.eq(account));
        if (lastMsgId > 0) {
            builder.where(PostDao.Properties.Id.lt(lastMsgId));
        }
        return builder.orderDesc(PostDao.Properties.Id).limit(limit).list();
    }

    @SuppressWarnings("unchecked")
    public final Post findPost(long id) {
        return dao == null ? null : (Post) dao.load(id);
    }

    @SuppressWarnings("unchecked")
    public final synchronized void insertOrUpdate(Post post, boolean replace) {
        if (dao == null || post == null) {
            return;
        }
        if (replace) {
            dao.insertOrReplace(post);
        } else if (post.getId() == null || dao.load(post.getId()) == null) {
            dao.insert(post);
        }
    }

    @SuppressWarnings("unchecked")
    public final synchronized void deletePost(long id) {
        if (dao != null) {
            dao.deleteByKey(id);
        }
    }
}
