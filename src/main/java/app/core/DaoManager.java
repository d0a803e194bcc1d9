/*
 * Builds the client-info and VoIP-user-info data-access objects once a session callback supplies
 * their configurations, then hands them and their entity classes out as lists. init must run
 * first, because the DAO and config fields stay null until the callback passed to
 * DaoSession2.create runs. getItems returns whatever the fields hold at call time. The static
 * getters and setters read and replace those same four fields from outside, so a DAO or config
 * swapped after init is what later getItems calls return.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import org.greenrobot.greendao.internal.DaoConfig;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfoDao;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfoDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoManager implements DataProvider2 {

    private RXClientInfoDao rxClientInfoDao;
    private DaoConfig rxClientInfoConfig;
    private RXVoipUserInfoDao rxVoipUserInfoDao;
    private DaoConfig rxVoipUserInfoConfig;

    @Override
    public final void init() {
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public void onInit(Map daoConfigMap, DaoSession2 daoMaster) {

                rxClientInfoConfig = (DaoConfig) daoConfigMap.get(RXClientInfoDao.class);
                // Each config gets a Session identity scope before its DAO is built, so every DAO
                // is built over an already scoped config. The casts expect the map to hold a
                // DaoConfig keyed by each DAO class; a missing entry makes initIdentityScope throw
                // NullPointerException.
                rxClientInfoConfig.initIdentityScope(IdentityScopeType.Session);
                rxVoipUserInfoConfig = (DaoConfig) daoConfigMap.get(RXVoipUserInfoDao.class);
                rxVoipUserInfoConfig.initIdentityScope(IdentityScopeType.Session);

                rxClientInfoDao = new RXClientInfoDao(rxClientInfoConfig, daoMaster);
                rxVoipUserInfoDao = new RXVoipUserInfoDao(rxVoipUserInfoConfig, daoMaster);

            }
        });
    }

    @Override
    public final ArrayList getItems() {
        // The order matches getSelectedItems, so the two lists line up by position: index 0 is the
        // client-info DAO and entity, and index 1 is the VoIP-user DAO and entity.
        ArrayList items = new ArrayList();
        items.add(rxClientInfoDao);
        items.add(rxVoipUserInfoDao);
        return items;
    }

    @Override
    public final ArrayList getSelectedItems() {
        ArrayList items = new ArrayList();
        items.add(RXClientInfo.class);
        items.add(RXVoipUserInfo.class);
        return items;
    }

    /**
     * These static accessors reach the private fields of the given instance; a null manager throws
     * NullPointerException.
     */
    public static DaoConfig getClientInfoConfig(DaoManager manager) {
        return manager.rxClientInfoConfig;
    }
    
    public static DaoConfig getVoipUserInfoConfig(DaoManager manager) {
        return manager.rxVoipUserInfoConfig;
    }
    
    public static void setClientInfoConfig(DaoManager manager, DaoConfig config) {
        manager.rxClientInfoConfig = config;
    }
    
    public static void setClientInfoDao(DaoManager manager, RXClientInfoDao dao) {
        manager.rxClientInfoDao = dao;
    }
    
    public static void setVoipUserInfoConfig(DaoManager manager, DaoConfig config) {
        manager.rxVoipUserInfoConfig = config;
    }
    
    public static void setVoipUserInfoDao(DaoManager manager, RXVoipUserInfoDao dao) {
        manager.rxVoipUserInfoDao = dao;
    }
}
