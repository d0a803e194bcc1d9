/*
 * Lazily created singleton that runs queries over stored ScheduleMsgDomain records, using the DAO
 * obtained from DatabaseManager. Each query builds a DaoQueryBuilder on getDao2(), adds property
 * conditions and returns the list, or returns null if anything throws. findByScheduleId takes the
 * first result of queryByScheduleId. release clears the singleton, so the next getInstance call
 * builds a fresh instance.
 */
package app.core;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.plugin.common.AppMgr;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.im.dao.bean.ScheduleMsgDomainDao;
import com.yuntongxun.plugin.im.housekeeper.bean.ScheduleMsgDomain;

import java.util.ArrayList;

public class ScheduleMsgManager extends app.core.DaoHelper<ScheduleMsgDomain> {
    public static final String CONTACT_ID = "10089";
    private static app.core.ScheduleMsgManager mInstance;

    private ScheduleMsgManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check inside the lock stops two racing threads from both creating one.
     */
    public static app.core.ScheduleMsgManager getInstance() {
        if (mInstance == null) {
            synchronized (app.core.ScheduleMsgManager.class) {
                if (mInstance == null) {
                    mInstance = new app.core.ScheduleMsgManager();
                }
            }
        }
        return mInstance;
    }

    @Override // app.core.DaoHelper
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(ScheduleMsgDomain.class);
    }

    /**
     * Returns null both when nothing matches and when the query threw, since queryByScheduleId
     * yields null on any exception. With several matches, only the first in list order is
     * returned.
     */
    public final ScheduleMsgDomain findByScheduleId(final String s) {
        final java.util.ArrayList<ScheduleMsgDomain> queryByScheduleId = queryByScheduleId(s);
        if (queryByScheduleId != null && queryByScheduleId.size() > 0) {
            return queryByScheduleId.get(0);
        }
        return null;
    }

    public final java.util.ArrayList<ScheduleMsgDomain> queryByScheduleId(final String s) {
        try {
            WhereCondition idCondition = ScheduleMsgDomainDao.Properties.scheduleId.eq(s);
            AbstractDao<ScheduleMsgDomain, ?> dao = this.getDao2();
            QueryBuilder<ScheduleMsgDomain> queryBuilder = dao.queryBuilder();
            WhereCondition[] moreConditions = new WhereCondition[0];
            // The second argument carries extra conditions; the empty array leaves scheduleId
            // equality as the only filter.
            queryBuilder.where(idCondition, moreConditions);
            return new java.util.ArrayList<>(queryBuilder.list());
        }
        catch (final Exception ex) {
            return null;
        }
    }

    public final java.util.ArrayList<ScheduleMsgDomain> queryCreatorMessages() {
        try {
            // Keeps records whose sMsgType is 112 and whose creatorId differs from the current
            // user's id, ordered by time ascending.
            WhereCondition typeCondition = ScheduleMsgDomainDao.Properties.sMsgType.eq(Integer.valueOf("112"));
            WhereCondition creatorCondition = ScheduleMsgDomainDao.Properties.creatorId.notEq(AppMgr.getUserId());
            Property[] orderProperties = { ScheduleMsgDomainDao.Properties.time };
            AbstractDao<ScheduleMsgDomain, ?> dao = this.getDao2();
            QueryBuilder<ScheduleMsgDomain> queryBuilder = dao.queryBuilder();
            queryBuilder.orderAsc(orderProperties);
            WhereCondition[] moreConditions = { creatorCondition };
            queryBuilder.where(typeCondition, moreConditions);
            return new java.util.ArrayList<>(queryBuilder.list());
        }
        catch (final Exception ex) {
            return null;
        }
    }

    /** Saves the changed fields of a stored schedule message. */
    public final void updateScheduleMsg(ScheduleMsgDomain item) {
        update(item);
    }

    /**
     * Stores a schedule message; with replace true a record under the same scheduleId is
     * overwritten instead of making the plain insert fail.
     */
    public final long saveSchedule(ScheduleMsgDomain item, boolean replace) {
        return save(item, !replace);
    }

    /** Deletes a stored schedule message; nothing happens without a dao or an item. */
    public final void remove(ScheduleMsgDomain item) {
        AbstractDao<ScheduleMsgDomain, ?> dao = this.getDao2();
        if (dao != null && item != null) {
            dao.delete(item);
        }
    }

    @Override // app.core.DaoHelper
    public final void release() {
        app.core.ScheduleMsgManager.mInstance = null;
    }

    public final java.util.ArrayList<ScheduleMsgDomain> queryVisibleMessages() {
        try {
            // isShow is matched against the string "1", not a number or boolean.
            WhereCondition showCondition = ScheduleMsgDomainDao.Properties.isShow.eq("1");
            AbstractDao<ScheduleMsgDomain, ?> dao = this.getDao2();
            QueryBuilder<ScheduleMsgDomain> queryBuilder = dao.queryBuilder();
            WhereCondition[] moreConditions = new WhereCondition[0];
            queryBuilder.where(showCondition, moreConditions);
            return new java.util.ArrayList<>(queryBuilder.list());
        }
        catch (final Exception ex) {
            return null;
        }
    }
}
