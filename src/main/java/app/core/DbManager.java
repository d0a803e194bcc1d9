/*
 * The meeting notice store as the meeting screens and the app use it: storing a pushed notice
 * (insertMeetingNews: true inserts, false inserts or replaces; the row id, or -1 without a
 * database) and counting the unread ones for the meeting notice conversation's badge.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.bean.MeetingNewsDao;

public final class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    private DbManager() {
    }

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public static MeetingNewsDbHelper getMeetingNewsHelper() {
        return MeetingNewsDbHelper.getInstance();
    }

    public static DaoHelper getDaoHelper() {
        return MeetingNewsDbHelper.getInstance();
    }

    public long insertMeetingNews(MeetingNewsInfo info, boolean insertOnly) {
        if (info == null) {
            return -1;
        }
        return MeetingNewsDbHelper.getInstance().save(info, insertOnly);
    }

    /** The number of stored notices not yet read (IS_READ 0); 0 without a database. */
    public int getMeetingUnreadCount() {
        MeetingNewsDbHelper helper = MeetingNewsDbHelper.getInstance();
        if (helper.dao == null) {
            return 0;
        }
        return (int) helper.dao.queryBuilder().where(MeetingNewsDao.Properties.IsRead.eq(0)).count();
    }
}
