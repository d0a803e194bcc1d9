/*
 * The stored read receipts that arrived before their message (RXReadStatus rows, by message id).
 * IMChattingHelper keeps such a receipt when the sent message is not stored yet and checks for it
 * when the message is stored, so the message is then shown as read.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;

public class ReadStatusManager extends DaoHelper<RXReadStatus> {

    private static ReadStatusManager instance;

    private ReadStatusManager() {
    }

    public static ReadStatusManager getInstance() {
        if (instance == null) {
            synchronized (ReadStatusManager.class) {
                if (instance == null) {
                    instance = new ReadStatusManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(RXReadStatus.class);
    }

    /** Drops the shared instance; the next getInstance builds a new one over the current database. */
    @Override
    public final void release() {
        instance = null;
    }
}
