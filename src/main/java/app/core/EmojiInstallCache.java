/*
 * Stores installed emoji package records through the DAO helper base class. It is a lazily created
 * singleton that gets its DAO from the database manager. Every single or list write logs and then
 * posts a change message under SESSION_ID, so observers of that id learn of each change. Lookups
 * and deletes match both the package id and the current user's account. release only drops the
 * singleton reference, so the next getInstance builds a new helper.
 */
package app.core;

import com.yuntongxun.plugin.common.AppMgr;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiInstallDao;

import java.util.List;

public class EmojiInstallCache extends DaoHelper {
    public static final String SESSION_ID = "emoji_install_package";
    private static final String TAG;
    public static EmojiInstallCache instance;

    static {
        // touches LogUtil so that it is initialized first
        LogUtil logUtil = LogUtil.INSTANCE;
        TAG = EmojiInstallCache.class.getSimpleName();
    }

    public static EmojiInstallCache getInstance() {
        if (instance == null) {
            instance = new EmojiInstallCache();
        }
        return instance;
    }

    public final synchronized long insertOrReplace(InstallEmojiBean obj) {
        long insertOrReplace;
        // This calls the base save with true directly, not the overridden save below, so there is
        // no recursion. The returned row id is logged and passed back to the caller.
        insertOrReplace = super.save(obj, true);
        LogUtil.logFormat(TAG, "insert replace id:%d", new Object[]{Long.valueOf(insertOrReplace)});
        postMessage(SESSION_ID, true);
        return insertOrReplace;
    }

    @Override
    public final synchronized void saveList(List list, boolean z) {
        super.saveList(list, z);
        LogUtil.log(TAG, "insert replace list");
        postMessage(SESSION_ID, true);
    }

    @Override
    public final void release() {
        instance = null;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(InstallEmojiBean.class);
    }

    public final void deleteByPkgId(Long id) {
        // A missing DAO or a null id makes this a no-op.
        if (getDao() != null && id != null) {
            WhereCondition pkgCondition = EmojiInstallDao.Properties.EmoPkgId.eq(id);
            WhereCondition accountCondition = EmojiInstallDao.Properties.Account.eq(AppMgr.getUserId());
            AbstractDao<InstallEmojiBean, ?> dao = getDao();
            QueryBuilder queryBuilder = dao.queryBuilder();
            WhereCondition[] moreConditions = {accountCondition};
            // The package-id and account conditions are added together, so only this user's rows
            // for the package match.
            queryBuilder.where(pkgCondition, moreConditions);
            // The delete is built only when at least one row matches. A package with no rows
            // issues no delete statement.
            if (queryBuilder.list().size() > 0) {
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
            }
        }
    }

    public final boolean hasPackage(Long id) {
        List<InstallEmojiBean> packages = loadWhereAll(EmojiInstallDao.Properties.EmoPkgId.eq(id), EmojiInstallDao.Properties.Account.eq(AppMgr.getUserId()));
        // A null or empty result means the package is not installed for this account.
        if (packages == null || packages.size() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final long save(Object item, boolean z) {
        // Any base-class save goes through insertOrReplace, so it also logs and notifies. An item
        // that is not an InstallEmojiBean throws ClassCastException here.
        return insertOrReplace((InstallEmojiBean) item);
    }
}
