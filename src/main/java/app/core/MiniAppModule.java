/*
 * Provides the mini-app DAO to the database session. init registers a callback that builds
 * RXMiniAppDao once the session is created, and the two list methods expose that DAO and the
 * MiniApp class.
 */
package app.core;

import com.yuntongxun.plugin.workstore.dao.bean.RXMiniAppDao;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MiniAppModule implements DataProvider2 {
    private DaoConfig rxMiniAppConfig;
    private RXMiniAppDao rxMiniAppDao;

    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public final void onInit(Map identity, DaoSession2 mDaoSession) {
                // The DaoConfig is looked up by DAO class in the map the session passes in and
                // given a session identity scope before the DAO is built from it.
                MiniAppModule.this.rxMiniAppConfig = (DaoConfig) identity.get(RXMiniAppDao.class);
                MiniAppModule.this.rxMiniAppConfig.initIdentityScope(IdentityScopeType.Session);
                MiniAppModule miniAppModule = MiniAppModule.this;
                miniAppModule.rxMiniAppDao = new RXMiniAppDao(miniAppModule.rxMiniAppConfig, mDaoSession);
            }
        });
    }

    @Override
    public final ArrayList getItems() {
        // Before the session callback runs, rxMiniAppDao is still null and the list holds a single
        // null.
        ArrayList items = new ArrayList();
        items.add(this.rxMiniAppDao);
        return items;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList items = new ArrayList();
        items.add(MiniApp.class);
        return items;
    }
}
