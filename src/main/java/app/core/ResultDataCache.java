/*
 * Local store of the account's own emoticons (EmoticonBean rows of the EMOJI_PERSON table, the
 * pictures the user uploaded) through the DAO helper base class; RegisterResultCallback saves the
 * account page the server returns into it. A lazily created singleton held in instance; release
 * only drops that reference, so the next caller builds a new helper.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

public class ResultDataCache extends DaoHelper {
    public static ResultDataCache instance;

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(EmoticonBean.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    /**
     * Saves one emoticon or a whole page of them (a List), replacing rows with the same id, so
     * saving the same page again does not fail; the flag is not used. Returns the row id of a single
     * emoticon, the number of rows for a list, and -1 without a DAO.
     */
    @Override
    public final synchronized long save(Object item, boolean flag) {
        if (this.dao == null) {
            return -1;
        }
        if (item instanceof List) {
            List list = (List) item;
            this.dao.insertOrReplaceInTx(list);
            return list.size();
        }
        return this.dao.insertOrReplace(item);
    }
}
