/*
 * Supplies the emoji persistence layer: the entity classes it covers and four DAOs for persons,
 * packages, package details and installs. init only registers a callback with DaoSession2. The
 * DAOs exist once that callback's onInit has run, and until then every DAO field is null and
 * getItems returns four nulls. onInit builds, for each DAO class, a new DaoConfig from the map
 * entry, gives that config a session identity scope, and then creates the DAO on that config and
 * the session.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiInstallDao;
import org.greenrobot.greendao.internal.DaoConfig;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDetailDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPersonDao;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class EmojiDaoManager implements DataProvider2 {
    /**
     * Each DAO field is assigned only inside onInit, through its private setter.
     */
    private EmojiInstallDao emojiInstallDao;
    /**
     * Like the three config fields below, this holds the per-manager config built in onInit, not
     * the entry from the shared map.
     */
    private DaoConfig emojiInstallDaoConfig;
    private EmojiPackageDao emojiPackageDao;
    private EmojiPackageDetailDao emojiPackageDetailDao;
    private EmojiPersonDao emojiPersonDao;

    private DaoConfig mEmojiPersonDaoConfig;
    private DaoConfig mEmojiPackageDaoConfig;
    private DaoConfig mEmojiPackageDetailDaoConfig;


    @Override
    public ArrayList<Class<?>> getSelectedItems() {
        // Lists four entity classes in a fixed order. A new list is built on every call, so
        // callers may change it freely.
        ArrayList<Class<?>> items = new ArrayList<>();
        items.add(EmoticonBean.class);
        items.add(EmojiPackage.class);
        items.add(EmoticonBean2.class);
        items.add(InstallEmojiBean.class);
        return items;
    }

    @Override
    public ArrayList getItems() {
        // DAOs come in the fixed order person, package, package detail, install. Entries are null
        // if onInit has not yet run.
        ArrayList items = new ArrayList<>();
        items.add(emojiPersonDao);
        items.add(emojiPackageDao);
        items.add(emojiPackageDetailDao);
        items.add(emojiInstallDao);
        return items;
    }

    @Override
    public void init() {
        // The work is deferred: nothing is built here, and the DAOs appear only when DaoSession2
        // invokes onInit with the config map and session.
        DaoSession2.register(new DaoSession2.InitCallback() {
            @Override
            public void onInit(Map daoConfigMap, DaoSession2 daoSession) {
                // The map is keyed by DAO class. The identity scope is then set on the new config,
                // so the map's own entry is left as it was.
                setEmojiPersonDaoConfig(new DaoConfig((DaoConfig) daoConfigMap.get(EmojiPersonDao.class)));
                getEmojiPersonDaoConfig().initIdentityScope(IdentityScopeType.Session);
                // The DAO is created only after its config has its identity scope, and the same
                // four steps repeat below for each DAO.
                setEmojiPersonDao(new EmojiPersonDao(getEmojiPersonDaoConfig(), daoSession));

                setEmojiPackageDaoConfig(new DaoConfig((DaoConfig) daoConfigMap.get(EmojiPackageDao.class)));
                getEmojiPackageDaoConfig().initIdentityScope(IdentityScopeType.Session);
                setEmojiPackageDao(new EmojiPackageDao(getEmojiPackageDaoConfig(), daoSession));

                setEmojiPackageDetailDaoConfig(new DaoConfig((DaoConfig) daoConfigMap.get(EmojiPackageDetailDao.class)));
                getEmojiPackageDetailDaoConfig().initIdentityScope(IdentityScopeType.Session);
                setEmojiPackageDetailDao(new EmojiPackageDetailDao(getEmojiPackageDetailDaoConfig(), daoSession));

                setEmojiInstallDaoConfig(new DaoConfig((DaoConfig) daoConfigMap.get(EmojiInstallDao.class)));
                getEmojiInstallDaoConfig().initIdentityScope(IdentityScopeType.Session);
                setEmojiInstallDao(new EmojiInstallDao(getEmojiInstallDaoConfig(), daoSession));
            }
        });
    }

    /**
     * These private accessors are used only by the onInit callback to store and read each new
     * config and DAO.
     */
    private DaoConfig getEmojiPersonDaoConfig() {
        return mEmojiPersonDaoConfig;
    }

    private void setEmojiPersonDaoConfig(DaoConfig mEmojiPersonDaoConfig) {
        this.mEmojiPersonDaoConfig = mEmojiPersonDaoConfig;
    }

    private void setEmojiPersonDao(EmojiPersonDao emojiPersonDao) {
        this.emojiPersonDao = emojiPersonDao;
    }

    private DaoConfig getEmojiPackageDaoConfig() {
        return mEmojiPackageDaoConfig;
    }

    private void setEmojiPackageDaoConfig(DaoConfig mEmojiPackageDaoConfig) {
        this.mEmojiPackageDaoConfig = mEmojiPackageDaoConfig;
    }

    private void setEmojiPackageDao(EmojiPackageDao emojiPackageDao) {
        this.emojiPackageDao = emojiPackageDao;
    }

    private DaoConfig getEmojiPackageDetailDaoConfig() {
        return mEmojiPackageDetailDaoConfig;
    }

    private void setEmojiPackageDetailDaoConfig(DaoConfig mEmojiPackageDetailDaoConfig) {
        this.mEmojiPackageDetailDaoConfig = mEmojiPackageDetailDaoConfig;
    }

    private void setEmojiPackageDetailDao(EmojiPackageDetailDao emojiPackageDetailDao) {
        this.emojiPackageDetailDao = emojiPackageDetailDao;
    }

    private DaoConfig getEmojiInstallDaoConfig() {
        return emojiInstallDaoConfig;
    }

    private void setEmojiInstallDaoConfig(DaoConfig emojiInstallDaoConfig) {
        this.emojiInstallDaoConfig = emojiInstallDaoConfig;
    }

    private void setEmojiInstallDao(EmojiInstallDao emojiInstallDao) {
        this.emojiInstallDao = emojiInstallDao;
    }
}
