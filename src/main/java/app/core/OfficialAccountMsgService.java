/*
 * Deletes stored OfficialAccountMsg rows by their PnId, using the DAO that DatabaseManager
 * supplies for that entity through createDao(); release() clears the static instance.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountMsgDao;

public class OfficialAccountMsgService extends DaoHelper<OfficialAccountMsg> {
    public static OfficialAccountMsgService instance;

    @Override
    public final AbstractDao<OfficialAccountMsg, ?> createDao() {
        return DatabaseManager.getInstance().getDao(OfficialAccountMsg.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    public final void deleteByPnId(String pnId) {
        // With no DAO the delete is skipped and nothing is reported.
        if(this.dao == null) {
            return;
        }

        WhereCondition condition = OfficialAccountMsgDao.Properties.PnId.eq(pnId);
        AbstractDao dao = this.dao;
        QueryBuilder builder = dao.queryBuilder();
        // No extra conditions are added, so only rows whose PnId equals pnId are deleted.
        WhereCondition[] moreConditions = new WhereCondition[0];
        builder.where(condition, moreConditions);
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
