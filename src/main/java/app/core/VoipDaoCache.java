/*
 * Singleton DAO helper for VoIP call records, with its DAO taken from the database manager.
 * getInstance creates it on first use under a class lock. release clears it, so the next call
 * builds a fresh helper.
 */
package app.core;

import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import java.util.List;
import org.greenrobot.greendao.AbstractDao;

public class VoipDaoCache extends DaoHelper<VoipCall> {
    private static VoipDaoCache mInstance;

    private VoipDaoCache() {
    }

    public static VoipDaoCache getInstance() {
        if (mInstance == null) {
            synchronized (VoipDaoCache.class) {
                if (mInstance == null) {
                    mInstance = new VoipDaoCache();
                }
            }
        }
        return mInstance;
    }

    @Override
    public final void release() {
        mInstance = null;
    }

    /** Deletes the given call records in one transaction. */
    public final synchronized void deleteList(List<VoipCall> calls) {
        if (dao != null) {
            dao.deleteInTx((List) calls);
        }
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(VoipCall.class);
    }
}
