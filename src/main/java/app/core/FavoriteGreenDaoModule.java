/*
 * Supplies a FavoriteDao and the Favorite entity class through the DataProvider2 methods. The DAO
 * is built only once DaoSession2 hands a config map and a session to the init() callback. Until
 * that callback runs, getItems returns a list holding null.
 */
package app.core;

import com.yuntongxun.plugin.favorite.dao.bean.Favorite;
import com.yuntongxun.plugin.favorite.dao.bean.FavoriteDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class FavoriteGreenDaoModule implements DataProvider2 {
    private DaoConfig mFavoriteDaoConfig;
    private FavoriteDao mFavoriteDao;

    public FavoriteGreenDaoModule() {
        super();
    }

    @Override
    public ArrayList getItems() {
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(this.mFavoriteDao);
        return localArrayList;
    }

    @Override
    public ArrayList getSelectedItems() {
        ArrayList localArrayList = new ArrayList();
        localArrayList.add(Favorite.class);
        return localArrayList;
    }

    @Override
    public void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public void onInit(Map configs, DaoSession2 session) {
                // Takes the config registered under FavoriteDao.class and wraps it in a new DaoConfig,
                // which is what the field stores.
                DaoConfig config = (DaoConfig) configs.get(FavoriteDao.class);
                FavoriteGreenDaoModule.setFavoriteDaoConfig(FavoriteGreenDaoModule.this, new DaoConfig(config));
                FavoriteGreenDaoModule module = FavoriteGreenDaoModule.this;
                // The identity scope is set to Session on the new DaoConfig before the DAO is
                // constructed from it and the session.
                FavoriteGreenDaoModule.getFavoriteDaoConfig(module).initIdentityScope(IdentityScopeType.Session);
                FavoriteGreenDaoModule.setFavoriteDao(FavoriteGreenDaoModule.this, new FavoriteDao(FavoriteGreenDaoModule.getFavoriteDaoConfig(FavoriteGreenDaoModule.this), session));
            }
        });
    }

    /**
     * These static accessors let the anonymous callback reach the private fields.
     */
    public static DaoConfig getFavoriteDaoConfig(FavoriteGreenDaoModule instance) {
        return instance.mFavoriteDaoConfig;
    }

    public static void setFavoriteDao(FavoriteGreenDaoModule instance, FavoriteDao dao) {
        instance.mFavoriteDao = dao;
    }

    public static void setFavoriteDaoConfig(FavoriteGreenDaoModule instance, DaoConfig config) {
        instance.mFavoriteDaoConfig = config;
    }
}
