/*
 * Lazily created singleton that gives DaoHelper access to EmojiPackage rows, using a DAO taken
 * from the shared DatabaseManager. release clears the singleton, so the next getInstance builds a
 * new helper and registers it again. loadAll is narrowed to a condition on EmoStatus with the
 * value 1.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackage;
import org.greenrobot.greendao.AbstractDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDao;

import java.util.ArrayList;

public class EmojiPackageHelper extends DaoHelper<EmojiPackage> {
    public static EmojiPackageHelper instance;

    /**
     * The first call builds the helper, and the DaoHelper constructor then calls createDao and
     * registers the helper with DatabaseManager.
     */
    public static EmojiPackageHelper getInstance() {
        if (instance == null) {
            instance = new EmojiPackageHelper();
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(EmojiPackage.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    @Override
    public final ArrayList<EmojiPackage> loadAll() {
        return loadWhere(EmojiPackageDao.Properties.EmoStatus.eq(1));
    }
}
