/*
 * Local store of the emoticons of installed emoji packages (EmoticonBean2 rows): the emoticons of
 * a package are saved when it is installed and deleted with it when it is uninstalled. An uploaded
 * custom emoticon (EmoticonBean) is saved among the user's own emoticons through addEmoticon.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDetailDao;

import org.greenrobot.greendao.AbstractDao;

public class EmoticonCache extends DaoHelper<EmoticonBean2> {
    private static EmoticonCache instance;

    public static synchronized EmoticonCache getInstance() {
        if (instance == null) {
            instance = new EmoticonCache();
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(EmoticonBean2.class);
    }

    @Override
    public final void release() {
        instance = null;
    }

    /** Deletes the emoticons of the emoji package pkgId. */
    public final void deleteByPkgId(int pkgId) {
        if (dao == null) {
            return;
        }
        dao.queryBuilder().where(EmojiPackageDetailDao.Properties.EmoPkgId.eq(pkgId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /** Saves an uploaded custom emoticon among the user's own emoticons (EmoticonBean rows). */
    public final void addEmoticon(EmoticonBean emoticon) {
        DatabaseManager.getInstance().getDao(EmoticonBean.class).insertOrReplace(emoticon);
    }
}
