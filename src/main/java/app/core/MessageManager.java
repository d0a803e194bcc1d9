/*
 * Lazily created singleton that reads and deletes Post rows in MY_POST_CIRCLE_NEWS through the
 * inherited dao. queryPosts pages through one sender's posts newest first with raw SQL, findPost
 * loads one post with employee and department columns joined in, and deletePost removes a post
 * through the query builder. Each of them returns an empty result or does nothing when dao is
 * null.
 */
package app.core;


import android.database.Cursor;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.circle.dao.bean.PostDao;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;

public class MessageManager extends DaoHelper<Post> {
    /**
     * Set by the first getInstance call and reset to null by release.
     */
    public static MessageManager instance;

    public static MessageManager getInstance() {
        // A null instance, whether at first use or after release, is replaced by a new manager.
        if (instance == null) {
            instance = new MessageManager();
        }
        return instance;
    }

    @Override
    public final AbstractDao<Post, ?> createDao() {
        return DatabaseManager.getInstance().getDao(Post.class);
    }

    /**
     * Returns at most i posts from the sender given in condition, ordered by Time descending. log
     * acts as a paging cursor: -1 means the first page, and any other value keeps only posts whose
     * Id is below it. E.g. i 20 and log 57 select up to 20 of the sender's posts with Id < 57,
     * newest first.
     */
    public final ArrayList<Post> queryPosts(int i, long log, String condition) {
        String sql;
        ArrayList<Post> list = new ArrayList<>();
        // With no dao, the empty list is returned and the database is not touched.
        if (dao != null) {
            // the sender is passed as a bound query argument, and so is log, the paging cursor
            String[] args;
            if (log == -1L) {
                sql = " WHERE MY_POST_CIRCLE_NEWS." + PostDao.Properties.Sender.columnName + " = ? ";
                args = new String[]{String.valueOf(condition)};
            } else {
                sql = " WHERE MY_POST_CIRCLE_NEWS." + PostDao.Properties.Sender.columnName
                        + " = ?  AND MY_POST_CIRCLE_NEWS." + PostDao.Properties.Id.columnName + " < ? ";
                args = new String[]{String.valueOf(condition), String.valueOf(log)};
            }

            // i is appended directly after LIMIT, so it is not bound.
            String query = "SELECT * FROM MY_POST_CIRCLE_NEWS" + sql + " ORDER BY MY_POST_CIRCLE_NEWS."
                    + PostDao.Properties.Time.columnName + " DESC  LIMIT " + i;
            // Unwraps DatabaseWrapper to reach the SQLiteDatabase for rawQuery. String.valueOf
            // turns a null condition into the text "null" for the sender placeholder.
            Cursor cursor = ((DatabaseHolder) dao.getDatabase()).database
                    .rawQuery(query, args);

            Post post;
            // Columns are read by position, so SELECT * must return Id, Version, Sender, Subject,
            // Content, FileUrl, Time and MsgType as its first eight columns, in that order.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    post = new Post();
                    post.setId(cursor.getLong(0));
                    post.setVersion(cursor.getString(1));
                    post.setSender(cursor.getString(2));
                    post.setSubject(cursor.getString(3));
                    post.setContent(cursor.getString(4));
                    post.setFileUrl(cursor.getString(5));
                    post.setTime(cursor.getString(6));
                    post.setMsgType(cursor.getInt(7));
                    list.add(post);
                }
            }

            // Reached for empty and non-empty results alike, so the cursor is closed once reading
            // ends.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Returns the post with this id, or null when dao is null or no row matches.
     */
    public final Post findPost(long id) {
        if (this.dao == null) {
            return null;
        }
        // The order of the select list fixes the indices read below: 0 to 8 are post columns, 9 to
        // 11 and 13 are employee columns, and 12 is the department name.
        StringBuilder sbBuilder = new StringBuilder("SELECT MY_POST_CIRCLE_NEWS.");
        sbBuilder.append(PostDao.Properties.Id.columnName).append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Version.columnName)
                .append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Sender.columnName).append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Subject.columnName)
                .append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Content.columnName).append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.FileUrl.columnName)
                .append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Time.columnName).append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.MsgType.columnName)
                .append(",MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.PhoneNum.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Unm.columnName)
                .append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Sex.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Url.columnName)
                .append(",RXDEPARTMENT.").append(RXDepartmentDao.Properties.Dnm.columnName).append(",RXEMPLOYEE.").append(RXEmployeeDao.Properties.Md5.columnName);
        // Left outer joins keep the post when no employee Account matches Sender or no department
        // matches the employee's Udid; those columns then come back null.
        sbBuilder.append(" FROM MY_POST_CIRCLE_NEWS LEFT OUTER JOIN RXEMPLOYEE ON MY_POST_CIRCLE_NEWS.").append(PostDao.Properties.Sender.columnName)
                .append(" = RXEMPLOYEE.").append(RXEmployeeDao.Properties.Account.columnName)
                .append(" LEFT OUTER JOIN RXDEPARTMENT ON RXEMPLOYEE.").append(RXEmployeeDao.Properties.Udid.columnName)
                .append(" = RXDEPARTMENT.").append(RXDepartmentDao.Properties.Did.columnName);
        // The long id is appended as a number, so rawQuery gets no arguments.
        sbBuilder.append(" WHERE ").append("MY_POST_CIRCLE_NEWS").append(".").append(PostDao.Properties.Id.columnName)
                .append(" = ").append(id);
        String sql = sbBuilder.toString();
        Cursor cursor = ((DatabaseHolder) this.dao.getDatabase()).database
                .rawQuery(sql, null);
        Post post = null;
        // If the joins produce several rows, only the first is used.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            post = new Post();
            post.setId(cursor.getLong(0));
            post.setVersion(cursor.getString(1));
            post.setSender(cursor.getString(2));
            post.setSubject(cursor.getString(3));
            post.setContent(cursor.getString(4));
            post.setFileUrl(cursor.getString(5));
            post.setTime(cursor.getString(6));
            post.setMsgType(cursor.getInt(7));
            post.setPhoneNum(cursor.getString(8));
            post.setUserName(cursor.getString(9));
            post.setSex(cursor.getString(10));
            post.setPhotoUrl(cursor.getString(11));
            post.setDepartmentName(cursor.getString(12));
            post.setPhotoMD5(cursor.getString(13));
        }

        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        return post;
    }

    /**
     * Deletes the Post rows whose Id equals id. An unknown id removes nothing, and a null dao
     * returns at once.
     */
    public final void deletePost(long id) {
        if (this.dao == null) {
            return;
        }
        QueryBuilder builder = SharedHelpers.newWrapped(this.dao, this.dao);
        builder.where(PostDao.Properties.Id.eq(id));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Only clears the singleton reference; dao is left as it is.
     */
    @Override
    public final void release() {
        instance = null;
    }
}
