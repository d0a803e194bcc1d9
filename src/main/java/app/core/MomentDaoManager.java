/*
 * A lazily created singleton helper over the Moment DAO, with a delete keyed on the Id property.
 */
package app.core;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.MomentDao;

import org.greenrobot.greendao.AbstractDao;

public class MomentDaoManager extends DaoHelper<Moment> {
    public static MomentDaoManager instance = null;

    /**
     * The check and assignment are not synchronized; after release clears the instance, the next
     * call builds a new one.
     */
    public static MomentDaoManager getInstance() {
        if (instance == null) {
            instance = new MomentDaoManager();
        }
        return instance;
    }

    @Override
    public final AbstractDao<Moment, ?> createDao() {
        return DatabaseManager.getInstance().getDao(Moment.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    public final void deleteById(long j) {
        // Nothing happens when no DAO is present.
        if (this.dao != null) {
            // A condition on MomentDao's Id property for j; it is passed to a new query builder
            // over this DAO, which then runs the chained calls.
            WhereCondition condition = MomentDao.Properties.Id.eq(j);
            AbstractDao dao = this.dao;
            QueryBuilder queryBuilder = dao.queryBuilder();
            queryBuilder.where(condition, new WhereCondition[0]);
            queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Deletes the stored row of the moment by its id; a moment without an id deletes nothing.
     */
    public final void deleteMoment(Moment moment) {
        if (moment != null && moment.getId() != null) {
            deleteById(moment.getId());
        }
    }
}
