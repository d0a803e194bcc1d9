/*
 * Lazily created singleton over DaoHelper for OfficialAccount rows. Each query builds a condition
 * on PnId or Concerned, applies it to a query builder made from the dao, and reads the matching
 * rows through queryBuilder.list(). Every method falls back to an empty result (null, "", 0, or no
 * action) when dao is null. release clears the static reference so the next getInstance builds a
 * new manager.
 */
package app.core;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountDao;

import java.util.ArrayList;

public class OfficialAccountManager extends DaoHelper<OfficialAccount> {
    public static OfficialAccountManager instance;

    public static OfficialAccountManager getInstance() {
        // The instance is created on the first call and reused until release sets it back to null.
        if (instance == null) {
            instance = new OfficialAccountManager();
        }

        return instance;
    }

    // 根据公众号id获取公众号信息
    public final OfficialAccount getByPnId(String pnId) {
        if (this.dao != null) {

            final WhereCondition condition = OfficialAccountDao.Properties.PnId.eq(pnId);
            final AbstractDao dao = this.dao;
            final QueryBuilder queryBuilder = dao.queryBuilder();
            // No extra conditions are added beyond the single PnId condition.
            final WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);

            // When several rows share a pnId, only the first one in the returned list is used.
            final ArrayList list = new ArrayList(queryBuilder.list());
            if (list.size() > 0) {
                return (OfficialAccount) list.get(0);
            }
        }
        return null;
    }


    public final String getFieldByPnId(int type, String pnId) {

        if (this.dao != null) {

            final WhereCondition condition = OfficialAccountDao.Properties.PnId.eq(pnId);
            final AbstractDao dao = this.dao;
            final QueryBuilder queryBuilder = dao.queryBuilder();
            final WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);

            final ArrayList list = new ArrayList(queryBuilder.list());
            if (list.size() > 0) {
                final OfficialAccount oa = (OfficialAccount) list.get(0);

                // Type 1 selects the name and type 2 the photo URL; any other type, no match, or a
                // null dao yields "".
                if (type == 1) {
                    return oa.getPnName();
                }
                if (type == 2) {
                    return oa.getPnPhotoUrl();
                }
            }
        }
        return "";
    }

    @Override
    public final AbstractDao<OfficialAccount, ?> createDao() {
        return DatabaseManager.getInstance().getDao(OfficialAccount.class);
    }

    @Override
    public final void release() {
        // Only the static reference is dropped; this object and its dao are left as they are.
        instance = null;
    }

    /**
     * 删除公众号
     *
     * @param pnId 公众号id
     */
    public final void deleteByPnId(String pnId) {

        // Without a dao, the delete is silently skipped.
        if (this.dao == null) {
            return;
        }

        final WhereCondition condition = OfficialAccountDao.Properties.PnId.eq(pnId);
        final AbstractDao dao = this.dao;
        final QueryBuilder queryBuilder = dao.queryBuilder();
        final WhereCondition[] conditions = new WhereCondition[0];
        queryBuilder.where(condition, conditions);
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    // 获取已关注的公众号数量
    public final long countConcerned() {

        // Matching rows are copied into a new list and its size is returned, so the Spell ordering
        // does not change the count, which is 0 when dao is null.
        final ArrayList accounts = new ArrayList<>();
        if (this.dao != null) {

            // Accounts count as followed only when Concerned equals 1.
            final WhereCondition condition = OfficialAccountDao.Properties.Concerned.eq(1);
            final AbstractDao dao = this.dao;
            final QueryBuilder queryBuilder = dao.queryBuilder();
            final WhereCondition[] conditions = new WhereCondition[0];
            queryBuilder.where(condition, conditions);

            queryBuilder.orderAsc(OfficialAccountDao.Properties.Spell);

            final ArrayList list = new ArrayList(queryBuilder.list());
            if (list.size() > 0) {
                accounts.addAll(list);
            }
        }
        return accounts.size();
    }
}
