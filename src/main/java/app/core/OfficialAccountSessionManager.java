/*
 * Lazily created singleton that reads and deletes official account session rows through a DAO
 * taken from the database manager. The lookups and the delete build a query with a single PnId
 * equality condition. The session list instead runs raw SQL on the underlying WCDB database,
 * joining each session with its account's photo URL and top flag. Every method first checks that
 * dao is non-null; otherwise it returns null or an empty list, or does nothing. release clears the
 * shared instance, so the next getInstance builds a fresh manager.
 */
package app.core;

import org.greenrobot.greendao.query.WhereCondition;

import android.database.Cursor;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccountSessionDao;

import java.util.ArrayList;

public class OfficialAccountSessionManager extends DaoHelper<OfficialAccountSession> {
   public static OfficialAccountSessionManager instance;

   public static OfficialAccountSessionManager getInstance() {
      if (instance == null) {
         instance = new OfficialAccountSessionManager();
      }

      return instance;
   }

   /**
    * Returns the first row whose PnId matches, or null when none do. queryFirstByPnId works the
    * same way.
    */
   public final OfficialAccountSession queryByPnId(String pnId) {
      if (this.dao != null) {
         WhereCondition condition = OfficialAccountSessionDao.Properties.PnId.eq(pnId);
         AbstractDao dao = this.dao;
         QueryBuilder queryBuilder = dao.queryBuilder();
         // The array of extra conditions is empty, so PnId is the only filter.
         WhereCondition[] extraConditions = new WhereCondition[0];
         queryBuilder.where(condition, extraConditions);
         ArrayList results = new ArrayList(queryBuilder.list());
         if (results.size() > 0) {
            return (OfficialAccountSession)results.get(0);
         }
      }

      return null;
   }

   public final ArrayList getAllSessions() {
      ArrayList sessions = new ArrayList();
      AbstractDao dao = this.dao;
      if (dao != null) {
         // Reaches the raw database behind the DAO's wrapper so that hand-written SQL can run
         // directly.
         SQLiteDatabase database = ((DatabaseHolder)dao.getDatabase()).database;
         StringBuilder sql = new StringBuilder("SELECT OFFICIAL_ACCOUNT_SESSION.PN_ID, OFFICIAL_ACCOUNT_SESSION.UN_READ_COUNT, OFFICIAL_ACCOUNT_SESSION.LAST_MSG_TIME, OFFICIAL_ACCOUNT_SESSION.LAST_MSG_TITLE, OFFICIAL_ACCOUNT_SESSION.PN_NAME, OFFICIAL_ACCOUNT.PN_PHOTO_URL, OFFICIAL_ACCOUNT.TOP ");
         sql.append(" FROM OFFICIAL_ACCOUNT_SESSION LEFT OUTER JOIN OFFICIAL_ACCOUNT");
         sql.append(" ON OFFICIAL_ACCOUNT_SESSION.PN_ID = OFFICIAL_ACCOUNT.PN_ID ");
         // Sessions with a top account come first, then the newest last message. The left outer
         // join keeps sessions with no matching account row, leaving photo URL and top as null.
         sql.append(" ORDER BY OFFICIAL_ACCOUNT.TOP DESC, OFFICIAL_ACCOUNT_SESSION.LAST_MSG_TIME DESC");
         Cursor cursor = database.rawQuery(sql.toString(), (Object[])null);
         if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
               OfficialAccountSession session = new OfficialAccountSession();
               session.setPnId(cursor.getString(0));
               session.setUnReadCount(cursor.getInt(1));
               session.setLastMsgTime(cursor.getString(2));
               session.setLastMsgTitle(cursor.getString(3));
               session.setPnName(cursor.getString(4));
               session.setPnPhotoUrl(cursor.getString(5));
               String top = cursor.getString(6);
               // TOP is read as text. Empty, null, the text "null" and "0" all mean not on top;
               // any other value, such as "1", means on top.
               if (!TextUtils.isEmpty(top) && !"null".equals(top)) {
                  if ("0".equals(top)) {
                     session.setTop(false);
                  } else {
                     session.setTop(true);
                  }
               } else {
                  session.setTop(false);
               }
               sessions.add(session);
            }
         }

         // The cursor is closed even when the query returned no rows.
         if (cursor != null) {
            if (!cursor.isClosed()) {
               cursor.close();
            }
         }
      }

      return sessions;
   }

   public final OfficialAccountSession queryFirstByPnId(String pnId) {
      if (this.dao != null) {
         WhereCondition condition = OfficialAccountSessionDao.Properties.PnId.eq(pnId);
         AbstractDao dao = this.dao;
         QueryBuilder queryBuilder = dao.queryBuilder();
         WhereCondition[] extraConditions = new WhereCondition[0];
         queryBuilder.where(condition, extraConditions);
         ArrayList results = new ArrayList(queryBuilder.list());
         if (results.size() > 0) {
            return (OfficialAccountSession)results.get(0);
         }
      }

      return null;
   }

   @Override
   public final AbstractDao<OfficialAccountSession, ?> createDao() {
      return DatabaseManager.getInstance().getDao(OfficialAccountSession.class);
   }

   @Override
   public final void release() {
      // Only the static reference is cleared. This object's dao is left as is.
      instance = null;
   }

   public final void deleteByPnId(String pnId) {
      if (this.dao != null) {
         WhereCondition condition = OfficialAccountSessionDao.Properties.PnId.eq(pnId);
         AbstractDao dao = this.dao;
         QueryBuilder queryBuilder = dao.queryBuilder();
         WhereCondition[] extraConditions = new WhereCondition[0];
         queryBuilder.where(condition, extraConditions);
         // Removes every row matching the PnId in one delete statement, without loading the rows
         // first.
         queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
      }
   }
}
