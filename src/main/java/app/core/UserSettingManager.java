/*
 * Singleton data-access helper for ConversationSettings records, keyed by username. Lookups go
 * through loadWhere with WhereCondition objects built from RXUserSettingDao properties. The update
 * methods first load the stored row, change one field, and write it back through update. release
 * drops the instance, so the next getInstance call builds a fresh one.
 */
package app.core;

import android.text.TextUtils;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.WhereCondition;

import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;

import java.util.ArrayList;

public class UserSettingManager extends DaoHelper<ConversationSettings> {

    private static volatile UserSettingManager mInstance;

    private UserSettingManager() {
    }

    /**
     * Created lazily on first use; after release clears mInstance, this builds a new manager.
     */
    public static UserSettingManager getInstance() {
        if (mInstance == null) {
            synchronized (UserSettingManager.class) {
                if (mInstance == null) {
                    mInstance = new UserSettingManager();
                }
            }
        }
        return mInstance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(ConversationSettings.class);
    }

    @Override
    public final void release() {
        mInstance = null;
    }

    /**
     * Returns null only for an empty username. When no row matches, it returns a new empty
     * ConversationSettings, which isSettingMissing and unstickUser detect by its empty username.
     */
    public static ConversationSettings findByUsername(String username) {
        if (TextUtils.isEmpty(username)) {
            return null;
        }
        ConversationSettings setting = new ConversationSettings();
        WhereCondition condition = RXUserSettingDao.Properties.Username.eq(username);
        ArrayList list = getInstance().loadWhere(condition);
        if (list != null && list.size() > 0) {
            setting = (ConversationSettings) list.get(0);
        }
        return setting;
    }

    /**
     * Despite its name, this selects sticky-top settings whose username is not among names. It
     * builds " NOT IN (...)" with names.length placeholders bound to names, and passes it together
     * with StickyTop = true to loadWhereAll.
     */
    public final ArrayList queryByUsernames(Object[] names) {
        Property mProperty = RXUserSettingDao.Properties.Username;
        StringBuilder builder = new StringBuilder(" NOT IN (");
        SqlUtils.appendPlaceholders(builder, names.length);
        builder.append(')');
        WhereCondition mCondition1 = new WhereCondition.PropertyCondition(mProperty, builder.toString(), names);
        WhereCondition mCondition2 = RXUserSettingDao.Properties.StickyTop.eq(true);
        return loadWhereAll(mCondition1, mCondition2);
    }

    /**
     * True when there is no stored row (empty username) or when the stored row has showNickName
     * equal to 0.
     */
    public static boolean isSettingMissing(String username) {
        ConversationSettings mUserSetting = getInstance().findByUsername(username);
        if (mUserSetting == null || StringUtils2.isEmpty(mUserSetting.getUsername())
                || mUserSetting.getShowNickName() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes the new time only when the first matching row is sticky-top; other rows and unknown
     * usernames are left unchanged.
     */
    public final void updateSettingValue(String username, String updateTime) {
        WhereCondition condition = RXUserSettingDao.Properties.Username.eq(username);
        ArrayList list = getInstance().loadWhere(condition);
        if (list != null && list.size() > 0) {
            ConversationSettings setting = ((ConversationSettings) list.get(0));
            if (setting.isStickyTop()) {
                setting.setUpdateTime(updateTime);
                update(setting);
            }
        }
    }

    /**
     * Returns early when nothing is stored for userId; otherwise it clears the at flag with
     * setAt(false) and saves the row.
     */
    public final void unstickUser(String userId) {
        UserSettingManager mgr = getInstance();
        ConversationSettings mUserSetting = mgr.findByUsername(userId);
        if (mUserSetting == null || StringUtils2.isEmpty(mUserSetting.getUsername())) {
            return;
        }
        mUserSetting.setAt(false);
        update(mUserSetting);
    }
}
