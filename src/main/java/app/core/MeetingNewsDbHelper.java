/*
 * Table access for the meeting notices (MEETING_NEWS, entity MeetingNewsInfo): the notices the
 * meeting server pushes are stored here and listed on the meeting news screen. release drops the
 * shared instance, so the next use builds a new one on the current database.
 */
package app.core;

import org.greenrobot.greendao.AbstractDao;

public final class MeetingNewsDbHelper extends DaoHelper<MeetingNewsInfo> {
    private static MeetingNewsDbHelper instance;

    private MeetingNewsDbHelper() {
    }

    public static synchronized MeetingNewsDbHelper getInstance() {
        if (instance == null) {
            instance = new MeetingNewsDbHelper();
        }
        return instance;
    }

    @Override
    public final AbstractDao createDao() {
        return DatabaseManager.getInstance().getDao(MeetingNewsInfo.class);
    }

    @Override
    public final void release() {
        instance = null;
    }
}
