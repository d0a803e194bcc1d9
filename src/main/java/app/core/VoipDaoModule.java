/*
 * Registers an initializer with DaoSession2. When it runs, the initializer takes the DaoConfig for
 * RXVoipCallDao from the map, sets session identity scope and creates the DAO. getItems returns
 * that DAO, and getSelectedItems returns the VoipCall entity class.
 */
package app.core;

import com.yuntongxun.plugin.voip.dao.bean.RXVoipCallDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class VoipDaoModule implements DataProvider2 {
    private DaoConfig rxVoipCallConfig;
    private RXVoipCallDao rxVoipCallDao;
    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public void onInit(Map map, DaoSession2 daoSession) {
                rxVoipCallConfig = (DaoConfig) map.get(RXVoipCallDao.class);
                rxVoipCallConfig.initIdentityScope(IdentityScopeType.Session);
                rxVoipCallDao = new RXVoipCallDao(rxVoipCallConfig, daoSession);
            }
        });
    }
    @Override
    public final ArrayList getItems() {
        ArrayList result = new ArrayList<>();
        // rxVoipCallDao stays null until the initializer has run, so a call made before that adds
        // null.
        result.add(rxVoipCallDao);
        return result;
    }
    @Override
    public final ArrayList getSelectedItems() {
        ArrayList mDao = new ArrayList<>();
        mDao.add(VoipCall.class);
        return mDao;
    }
}
