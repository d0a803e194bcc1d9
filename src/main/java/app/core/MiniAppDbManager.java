/*
 * Reads and updates mini-app rows through a lazily created shared DAO helper. Lookups by id or
 * code build a one-row query and take the first match. queryVisibleInstalled returns a cursor over
 * installed, non-hidden rows. getCategories and getAppCategory run raw SQL grouped by the app
 * group column, and getSectionPositions combines them into the starting offset of each group.
 * release clears the shared instance so the next getInstance builds a new one.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import com.tencent.wcdb.Cursor;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.workstore.dao.bean.RXMiniAppDao;

import java.util.List;

public class MiniAppDbManager extends DaoHelper<MiniApp> {
    private static final String TAG = "RongXin.DBMiniAppTools";

    private static MiniAppDbManager mInstance;

    private MiniAppDbManager() {
    }

    public static MiniAppDbManager getInstance() {
        // Created on first call; after release sets the field to null, the next call creates a
        // fresh manager.
        if (mInstance == null) {
            synchronized (MiniAppDbManager.class) {
                mInstance = new MiniAppDbManager();
            }
        }
        return mInstance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(MiniApp.class);
    }

    @Override
    public final void release() {
        mInstance = null;
    }

    public MiniApp getAppById(int appId) {
        MiniApp MiniApp = null;
        WhereCondition property = RXMiniAppDao.Properties.AppId.eq(appId);
        QueryBuilder queryBuilder = getDao().queryBuilder();
        queryBuilder.where(property);
        queryBuilder.limit(1);
        List<MiniApp> miniAppList = queryBuilder.list();
        // Returns null when no row has this id.
        if (miniAppList.size() > 0) {
            MiniApp = miniAppList.get(0);
        }
        return MiniApp;
    }

    /**
     * 根据 AppCode 获取小应用
     *
     * @param appCode
     * @return
     */
    public MiniApp getAppByCode(String appCode) {
        MiniApp MiniApp = null;
        // Every occurrence of rx_as_ is removed before matching, so rx_as_abc is looked up as abc;
        // a null appCode throws NullPointerException.
        String code = appCode.replace("rx_as_", "");
        WhereCondition property = RXMiniAppDao.Properties.AppCode.eq(code);
        QueryBuilder queryBuilder = getDao().queryBuilder();
        queryBuilder.where(property);
        queryBuilder.limit(1);
        List<MiniApp> miniAppList = queryBuilder.list();
        if (miniAppList.size() > 0) {
            MiniApp = miniAppList.get(0);
        }
        return MiniApp;
    }

    public Cursor queryVisibleInstalled() {
        Cursor cursor = null;
        // Returns null instead of a cursor when the DAO is unavailable; otherwise the caller gets
        // an open cursor and must close it.
        if (getDao() == null || dao == null) {
            return null;
        }
        // Filters on isHidden not equal to '1` together with InstallStatus equal to '1', sorted by
        // GroupId ascending.
        WhereCondition property1 = RXMiniAppDao.Properties.isHidden.notEq('1');
        WhereCondition property2 = RXMiniAppDao.Properties.InstallStatus.eq('1');
        QueryBuilder queryBuilder = getDao().queryBuilder();
        queryBuilder.where(property1, property2);
        queryBuilder.orderAsc(RXMiniAppDao.Properties.GroupId);
        cursor = (Cursor) queryBuilder.buildCursor().query();
        return cursor;
    }


    /**
     * 获取各分组起始的 Position
     *
     * @return position int数组
     */
    public int[] getSectionPositions() {
        long startTime = System.currentTimeMillis();
        NamedOption[] categoryEntities = getCategories();
        Logger6.logVerboseTagged(TAG, "getShowHeadDistinct(" + (System.currentTimeMillis() - startTime));
        // An empty category list gives null, not an empty array, and so does a null count array.
        if (categoryEntities.length <= 0) {
            return null;
        }
        startTime = System.currentTimeMillis();
        // Counts installed apps per AppGroup, one row per group, in the order SQLite returns the
        // groups.
        String sql = "SELECT COUNT(*) FROM RXMINIAPP WHERE " + RXMiniAppDao.Properties.InstallStatus.columnName
                + " = '1'" + " GROUP BY " + RXMiniAppDao.Properties.AppGroup.columnName;
        int[] showHeadInts = getAppCategory(sql);
        Logger6.logVerboseTagged(TAG, "getSectionNumByShowHead" + (System.currentTimeMillis() - startTime));
        if (showHeadInts == null) {
            return null;
        }
        int[] headDistinctInts = new int[showHeadInts.length];
        int position = 0;
        // Each entry is the running total of the earlier group counts: counts 3, 2, 4 give
        // positions 0, 3, 5.
        for (int i = 0; i < categoryEntities.length; i++) {
            headDistinctInts[i] = position;
            StringBuilder sb = new StringBuilder("getShowHeadDistinct : ");
            MiscUtils.logWithBuilder(headDistinctInts[i], TAG, sb);
            position += showHeadInts[i];
        }
        return headDistinctInts;
    }

    /**
     * 根据appId， 查询具体某条小应用是否已经安装
     *
     * @param appId
     * @return
     */
    public boolean isInstalled(int appId) {
        boolean isInstalled = false;
        WhereCondition property = RXMiniAppDao.Properties.AppId.eq(appId);
        QueryBuilder queryBuilder = getDao().queryBuilder();
        queryBuilder.where(property);
        queryBuilder.limit(1);
        List<MiniApp> miniAppList = queryBuilder.list();
        if (!miniAppList.isEmpty()) {
            // A missing row, or any install status other than 1, yields false.
            isInstalled = miniAppList.get(0).getInstallStatus() == 1 ? true : false;
        }
        return isInstalled;
    }

    /**
     * 获取当前小应用分类名称
     *
     * @return
     */
    public NamedOption[] getCategories() {
        // Lists each installed AppGroup that has a group name, one row per group, as key and name.
        String sql = "SELECT " + RXMiniAppDao.Properties.AppGroup.columnName + " , "
                + RXMiniAppDao.Properties.GroupName.columnName + "  FROM RXMINIAPP WHERE "
                + RXMiniAppDao.Properties.GroupName.columnName
                + " IS NOT NULL AND " + RXMiniAppDao.Properties.InstallStatus.columnName + " = '1' "
                + "group by " + RXMiniAppDao.Properties.AppGroup.columnName;
        long startTime = System.currentTimeMillis();
        if (getDao() == null) {
            return null;
        }
        Cursor c = ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, null);
        Logger6.logVerboseTagged(TAG, "getCategoryDistinct db.rawQuery : " + (System.currentTimeMillis() - startTime));
        startTime = System.currentTimeMillis();
        int tmpNum = 0;
        // The count is copied only when it is non-negative, so the array size is never negative.
        if (c.getCount() >= 0) {
            tmpNum = c.getCount();
        }
        Logger6.logVerboseTagged(TAG, "getCategoryDistinct cu.getCount() : " + (System.currentTimeMillis() - startTime));
        NamedOption[] categories = new NamedOption[tmpNum];
        if (c.getCount() > 0) {
            for (int i = 0; i < tmpNum; i++) {
                c.moveToPosition(i);
                // An empty group key becomes # and an empty name becomes an empty string.
                String mKey = BackwardSupportUtil.isEmpty(c.getString(0)) ? "#" : c.getString(0);
                String mValue = BackwardSupportUtil.isEmpty(c.getString(1)) ? "" : c.getString(1);
                NamedOption namedOption = new NamedOption(mKey, mValue);
                categories[i] = namedOption;
            }
        }
        // The cursor is closed after every row is copied, so callers get only plain objects.
        c.close();
        return categories;
    }


    /**
     * 根据 getShowHead查询
     *
     * @param sql
     * @return 返回一个数组collection 的中的item， 表示相同显示的sh个数:
     */
    private int[] getAppCategory(String sql) {
        int[] appCategory = null;

        // Returns null when the DAO is unavailable, which getSectionPositions treats as no
        // sections.
        if (getDao() == null || dao == null) {
            return appCategory;
        }

        int num = 0;
        Cursor c = ((DatabaseHolder) getDao().getDatabase()).database.rawQuery(sql, null);
        if (c.getCount() >= 0) {
            num = c.getCount();
        }
        appCategory = new int[num];
        if (c.getCount() > 0) {
            for (int i = 0; i < appCategory.length; i++) {
                c.moveToPosition(i);
                // Reads the first column of each row as an int; with the count query from
                // getSectionPositions, that is each group's size.
                appCategory[i] = c.getInt(0);
                Logger6.logWarn(TAG, "getAppCategory : " + appCategory[i]);
            }
        }
        c.close();
        return appCategory;
    }

    /**
     * 指定小应用的未读数
     *
     * @param unreadCount
     */
    public void setUnreadCount2(int unreadCount, String appCode) {
        // Only the first row with a matching code is updated, and nothing is written when none
        // matches. Unlike getAppByCode, the rx_as_ prefix is not stripped here.
        WhereCondition property = RXMiniAppDao.Properties.AppCode.eq(appCode);
        QueryBuilder queryBuilder = getDao().queryBuilder();
        queryBuilder.where(property);
        queryBuilder.limit(1);
        List<MiniApp> miniAppList = queryBuilder.list();
        if (miniAppList.size() > 0) {
            miniAppList.get(0).setUnreadCount(unreadCount);
            update(miniAppList.get(0));
        }
    }
}
