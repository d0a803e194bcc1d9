/*
 * The instant-messaging part of the app database: groups, messages, group members,
 * conversations, group notices, picture infos, per-chat settings, read receipts and schedule
 * messages, whose DAOs ImDaoSession builds. New databases get the tables; upgrades add the
 * columns that newer versions brought, keeping the user's messages.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXConversationDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupMemberDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroupNoticeDao;
import com.yuntongxun.plugin.im.dao.bean.RXImgInfoDao;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.dao.bean.RXReadStatusDao;
import com.yuntongxun.plugin.im.dao.bean.RXUserSettingDao;
import com.yuntongxun.plugin.im.dao.bean.ScheduleMsgDomainDao;

import java.util.ArrayList;

public class ImDbMigration implements DatabaseHelperDelegate {

    @Override
    public final ArrayList getDaoClasses() {
        ArrayList list = new ArrayList();
        list.add(ECGroupDao.class);
        list.add(RXMessageDao.class);
        list.add(RXGroupMemberDao.class);
        list.add(RXConversationDao.class);
        list.add(RXGroupNoticeDao.class);
        list.add(RXImgInfoDao.class);
        list.add(RXUserSettingDao.class);
        list.add(RXReadStatusDao.class);
        list.add(ScheduleMsgDomainDao.class);
        return list;
    }

    @Override
    public final DataProvider2 createHelper() {
        return new ImDaoSession();
    }

    @Override
    public final void onCreate(DatabaseHolder db) {
        for (Object dao : getDaoClasses()) {
            DaoSchema.createTable(db, (Class) dao);
        }
    }

    @Override
    public final void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
        for (Object dao : getDaoClasses()) {
            DaoSchema.addMissingColumns(db, (Class) dao);
        }
    }
}
