/*
 * Singleton DAO helper for VoIP call records, with its DAO taken from the database manager.
 * getInstance creates it on first use under a class lock. release clears it, so the next call
 * builds a fresh helper.
 */
package app.core;

import com.yuntongxun.plugin.voip.dao.bean.VoipCall;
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

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(VoipCall.class);
    }
}
