/*
 * Registers the circle (moments) DAOs with the DAO session: moments, comments, praises, the user's
 * own posts and the push messages. init must run first: the DAOs are built only when the
 * registered callback fires, and until then getItems holds nulls. getSelectedItems names the
 * entity classes in the same order as getItems.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.CommentDao;
import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;
import com.yuntongxun.plugin.circle.dao.bean.MomentMessageDao;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.dao.bean.PostDao;
import com.yuntongxun.plugin.circle.dao.bean.PraiseDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class CircleMigrationHelper implements DataProvider2 {
    private MomentDao momentDao;
    private CommentDao commentDao;
    private PraiseDao praiseDao;
    private PostDao postDao;
    private MomentMessageDao momentMessageDao;

    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public final void onInit(Map map, DaoSession2 daoSession) {
                momentDao = new MomentDao(config(map, MomentDao.class), daoSession);
                commentDao = new CommentDao(config(map, CommentDao.class), daoSession);
                praiseDao = new PraiseDao(config(map, PraiseDao.class), daoSession);
                postDao = new PostDao(config(map, PostDao.class), daoSession);
                momentMessageDao = new MomentMessageDao(config(map, MomentMessageDao.class), daoSession);
            }
        });
    }

    /** The DAO's config from the session's map, given a session identity scope. */
    private static DaoConfig config(Map map, Class daoClass) {
        DaoConfig config = (DaoConfig) map.get(daoClass);
        config.initIdentityScope(IdentityScopeType.Session);
        return config;
    }

    @Override
    public final ArrayList getItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(momentDao);
        arrayList.add(commentDao);
        arrayList.add(praiseDao);
        arrayList.add(postDao);
        arrayList.add(momentMessageDao);
        return arrayList;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(Moment.class);
        arrayList.add(CircleComment.class);
        arrayList.add(CirclePraise.class);
        arrayList.add(Post.class);
        arrayList.add(CirclePushMessage.class);
        return arrayList;
    }
}
