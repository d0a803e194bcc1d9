/*
 * Provides a lazily created singleton helper for RXClientInfo records. It gets its DAO from
 * DatabaseManager and looks up client info by account.
 */
package app.core;

import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfoDao;

import java.util.ArrayList;

public class ClientInfoManager extends DaoHelper<RXClientInfo> {

    private static volatile ClientInfoManager mInstance = null;

    private ClientInfoManager() {

    }

    public static ClientInfoManager getInstance() {
        if (mInstance == null) {
            synchronized (ClientInfoManager.class) {
                // The null check is repeated inside the lock so that two threads racing past the
                // first check create only one instance.
                if (mInstance == null) {
                    mInstance = new ClientInfoManager();
                }
            }
        }

        return mInstance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(RXClientInfo.class);
    }

    @Override
    public final void release() {
        // Clearing the field makes the next getInstance call build a new manager.
        mInstance = null;
    }

    public final RXClientInfo findByAccount(String account) {
        // Returns the first matching row or null; if several rows share an account, whichever
        // loadWhere lists first wins.
        ArrayList<RXClientInfo> list = loadWhere(RXClientInfoDao.Properties.Account.eq(account));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /** Stores the user's record, replacing the one kept for the same key. */
    public final void saveClientInfo(RXClientInfo clientInfo) {
        saveClientInfo(clientInfo, true);
    }

    public final void saveClientInfo(RXClientInfo clientInfo, boolean replace) {
        if (clientInfo != null) {
            // save's flag picks the plain insert when true, insert-or-replace when false.
            save(clientInfo, !replace);
        }
    }

    public final void updateClientInfo(RXClientInfo clientInfo) {
        if (clientInfo != null) {
            update(clientInfo);
        }
    }
}
