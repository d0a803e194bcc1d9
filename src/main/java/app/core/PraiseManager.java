/*
 * Keeps the local like records for circle messages in the CirclePraise table, and reads or deletes
 * them through the DAO from createDao. One shared instance is created lazily by getInstance and
 * dropped by release, so the next getInstance builds a fresh one. Every method first checks the
 * inherited dao field and returns false, null, an empty list or nothing when it is null. Lookups
 * are keyed by the message version string. isPraised and findPraise also filter by the account
 * from AppMgr.getUserId(), while queryPraises returns every account's record joined with its RXEMPLOYEE
 * row.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import android.text.TextUtils;

import com.yuntongxun.plugin.circle.dao.bean.PraiseDao;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 点赞APP本地消息管理器
 */
public class PraiseManager extends DaoHelper<CirclePraise> {

    /**
     * Supplies the DAO that DaoHelper exposes as dao; every other method here depends on it.
     */
    @Override
    public AbstractDao<CirclePraise, ?> createDao() {
        return DatabaseManager.getInstance().getDao(CirclePraise.class);
    }

    public static PraiseManager instance;

    public static PraiseManager getInstance() {

        // Created on first use; after release clears the field, the next call creates another
        // instance.
        if (instance == null) {
            instance = new PraiseManager();
        }

        return instance;
    }

    @Override
    public void release() {
        instance = null;
    }

    /**
     * 检查某条消息是否已经点赞
     * @param version 消息的version版本号
     * @return 已点赞返回true 未点赞返回false
     */
    public boolean isPraised(String version) {
        if (dao != null) {
            // Both the version and the current account must match, so a like by another account on
            // the same version counts as not liked here.
            WhereCondition versionProperty = PraiseDao.Properties.Version.eq(version);
            WhereCondition accountProperty = PraiseDao.Properties.Account.eq(AppMgr.getUserId());
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where(versionProperty, accountProperty);
            // True when at least one matching row comes back; several matching rows still just
            // give true.
            return queryBuilder.list().size() > 0;
        }
        return false;
    }

    /**
     * 获取消息的所有点赞人员
     * @param version 消息Version号
     * @return 点赞List
     */
    public ArrayList<CirclePraise> queryPraises(String version) {
        ArrayList<CirclePraise> circlePraises = new ArrayList<>();
        if (dao != null) {

            // The column order in this SELECT fixes the cursor indices read below: 0 to 6 come
            // from CIRCLE_PRAISE and 7 to 9 from RXEMPLOYEE, so adding or moving a column means
            // changing both places.
            StringBuilder sb = new StringBuilder("SELECT CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.Id.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.MsgId.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.Version.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.PhoneNum.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.Account.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.Time.columnName).append(",CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.UserName.columnName).append(",RXEMPLOYEE.");
            sb.append(RXEmployeeDao.Properties.Url.columnName).append(",RXEMPLOYEE.");
            sb.append(RXEmployeeDao.Properties.Sex.columnName).append(",RXEMPLOYEE.");
            // LEFT JOIN keeps likes whose account has no RXEMPLOYEE row; for those the photo URL,
            // sex and MD5 columns read as null.
            sb.append(RXEmployeeDao.Properties.Md5.columnName).append(" FROM CIRCLE_PRAISE LEFT JOIN RXEMPLOYEE ON CIRCLE_PRAISE.");
            sb.append(PraiseDao.Properties.Account.columnName).append(" = RXEMPLOYEE.");
            sb.append(RXEmployeeDao.Properties.Account.columnName).append(" WHERE CIRCLE_PRAISE.");
            // 转义单引号，防止SQL注入
            sb.append(PraiseDao.Properties.Version.columnName).append(" = '").append(String.valueOf(version).replace("'", "''"));
            // Results come back in ascending Id order. A version a'b is sent as 'a''b'. A null
            // version becomes the text null through String.valueOf, so it matches only rows whose
            // version is literally that word.
            sb.append("' ORDER BY CIRCLE_PRAISE.").append(PraiseDao.Properties.Id.columnName).append(" ASC");

            String sql = sb.toString();
            Cursor cursor = ((DatabaseHolder) dao.getSession().getDatabase()).database.rawQuery(sql, null);
            // Rows are read only when the cursor has some; otherwise the list is returned empty,
            // never null.
            if(cursor != null && cursor.getCount() > 0) {
                while(cursor.moveToNext()) {
                    CirclePraise item = new CirclePraise();
                    item.setId(cursor.getLong(0));
                    item.setMsgId(cursor.getLong(1));
                    item.setVersion(cursor.getString(2));
                    item.setPhoneNum(cursor.getString(3));
                    item.setAccount(cursor.getString(4));
                    item.setTime(cursor.getString(5));
                    item.setUserName(cursor.getString(6));
                    item.setPhotoUrl(cursor.getString(7));
                    item.setSex(cursor.getString(8));
                    item.setPhotoMD5(cursor.getString(9));
                    circlePraises.add(item);
                }
            }

            // The cursor is closed whether or not it had rows.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return circlePraises;
    }

    /**
     * 获取某条消息的点赞
     * @param version 消息的version值
     * @return 点赞实体
     */
    public CirclePraise findPraise(String version) {

        if (dao != null) {

            WhereCondition versionProperty = PraiseDao.Properties.Version.eq(version);
            WhereCondition accountProperty = PraiseDao.Properties.Account.eq(AppMgr.getUserId());

            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where(versionProperty, accountProperty);
            List<?> praises = queryBuilder.list();
            // Only the first matching record is returned; null when none match or dao is null.
            if (praises.size() > 0) {
                return (CirclePraise) praises.get(0);
            }

        }

        return null;

    }

    /**
     * 根据点赞ID删除此点赞
     * @param id 点赞ID
     */
    public void deleteById(String id) {

        // A null or empty id does nothing, so callers need not check it first.
        if (dao == null || TextUtils.isEmpty(id)) {
            return;
        }

        WhereCondition idProperty = PraiseDao.Properties.Id.eq(id);
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(idProperty);
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

    }

    /**
     * 根据Version删除点赞
     * @param version 消息版本号
     */
    public void deleteByVersion(String version) {

        // There is no empty-string check here, unlike deleteById; the version is used as given and
        // is not limited to one account.
        if (dao == null) {
            return;
        }

        WhereCondition versionProperty = PraiseDao.Properties.Version.eq(version);
        QueryBuilder queryBuilder = dao.queryBuilder();
        queryBuilder.where(versionProperty);
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();

    }

}
