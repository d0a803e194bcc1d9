/*
 * Provides the official-account DAOs to the database session. init registers a callback that
 * builds the account, session, message and main-message DAOs once the session is created, and the
 * two list methods expose those DAOs and their entity classes in the same order.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMainMsgDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMsgDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountSessionDao;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class OfficialAccountDaoModule implements DataProvider2 {
    private OfficialAccountDao accountDao;
    private OfficialAccountSessionDao sessionDao;
    private OfficialAccountMsgDao msgDao;
    private OfficialAccountMainMsgDao mainMsgDao;

    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public final void onInit(Map identity, DaoSession2 mDaoSession) {
                accountDao = new OfficialAccountDao(config(identity, OfficialAccountDao.class), mDaoSession);
                sessionDao = new OfficialAccountSessionDao(config(identity, OfficialAccountSessionDao.class), mDaoSession);
                msgDao = new OfficialAccountMsgDao(config(identity, OfficialAccountMsgDao.class), mDaoSession);
                mainMsgDao = new OfficialAccountMainMsgDao(config(identity, OfficialAccountMainMsgDao.class), mDaoSession);
            }
        });
    }

    /** The session's DaoConfig of a DAO class, given a session identity scope. */
    private static DaoConfig config(Map identity, Class daoClass) {
        DaoConfig config = (DaoConfig) identity.get(daoClass);
        config.initIdentityScope(IdentityScopeType.Session);
        return config;
    }

    @Override
    public final ArrayList getItems() {
        // Before the session callback runs the DAOs are still null.
        ArrayList items = new ArrayList();
        items.add(accountDao);
        items.add(sessionDao);
        items.add(msgDao);
        items.add(mainMsgDao);
        return items;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList items = new ArrayList();
        items.add(OfficialAccount.class);
        items.add(OfficialAccountSession.class);
        items.add(OfficialAccountMsg.class);
        items.add(ConversationEvent.class);
        return items;
    }
}
