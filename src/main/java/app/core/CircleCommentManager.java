/*
 * Reads and deletes circle comment rows through a lazily created shared instance whose DAO comes
 * from CyDatabaseManager. queryByVersion runs raw SQL on the underlying WCDB database and joins
 * the employee table twice, so each comment carries the names of both the commenter and the reply
 * target. The delete methods use greenDAO delete queries instead. release() drops the shared
 * instance, so the next getInstance() builds a new one and createDao() is asked again.
 */
package app.core;

import android.database.Cursor;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import android.text.TextUtils;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.circle.dao.bean.CommentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;

import java.util.ArrayList;

public class CircleCommentManager extends DaoHelper<CircleComment> {

    /**
     * Shared instance; null until the first getInstance() call and again after release().
     */
    public static CircleCommentManager instance;

    public static CircleCommentManager getInstance() {
        if(instance == null) {
            instance = new CircleCommentManager();
        }
        return instance;
    }

    @Override
    public final void release() {
        instance = null;
    }

    @Override
    public final AbstractDao<CircleComment, ?> createDao() {
        return DatabaseManager.getInstance().getDao(CircleComment.class);
    }

    /**
     * 查询指定版本的评论，并关联评论者与被回复者的人员信息
     * @param version
     */
    public final ArrayList<CircleComment> queryByVersion(String version) {
        // Stays empty when dao is null or when no row matches the version.
        ArrayList<CircleComment> comments = new ArrayList<>();
        if(dao != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.Id.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.MsgId.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.Version.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.PhoneNum.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.Account.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.Content.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.Time.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.UserName.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.AccepterUserName.columnName);
            // Becomes column 9 of the result: the commenter's name from the first join, null when
            // no employee row has the comment's account.
            builder.append(",RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Unm.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.AccepterAccount.columnName);
            builder.append(",CIRCLE_COMMENT.");
            builder.append(CommentDao.Properties.AccepterPhoneNum.columnName);
            // Column 12 is the reply target's name from the _EMPLOYEE alias; columns 13 to 15 come
            // from the commenter's employee row.
            builder.append(",_EMPLOYEE.UNM, RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Url.columnName);
            builder.append(",RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Sex.columnName);
            builder.append(",RXEMPLOYEE.");
            builder.append(RXEmployeeDao.Properties.Md5.columnName);
            builder.append(" FROM CIRCLE_COMMENT ");
            // Two LEFT JOINs on the same table keep every comment even when either account has no
            // employee row; the alias keeps the commenter's row apart from the reply target's row.
            builder.append(" LEFT JOIN RXEMPLOYEE ON ");
            builder.append("CIRCLE_COMMENT." + CommentDao.Properties.Account.columnName);
            builder.append(" = ");
            builder.append("RXEMPLOYEE." + RXEmployeeDao.Properties.Account.columnName);
            builder.append(" LEFT JOIN RXEMPLOYEE as _EMPLOYEE ");
            builder.append(" ON ");
            builder.append("CIRCLE_COMMENT." + CommentDao.Properties.AccepterAccount.columnName);
            builder.append(" = ");
            builder.append("_EMPLOYEE." + RXEmployeeDao.Properties.Account.columnName);

            builder.append(" WHERE ");
            builder.append(CommentDao.Properties.Version.columnName + " = ?");
            builder.append(" ORDER BY ");
            // Ascending id order fixes the order of the returned list.
            builder.append("CIRCLE_COMMENT." + CommentDao.Properties.Id.columnName + " ASC");
            String sql = builder.toString();
            // Unwraps the session's database to WCDB's SQLiteDatabase so the raw join can run; the
            // version is bound to the single placeholder.
            Cursor cursor = ((DatabaseHolder) dao.getSession().getDatabase()).database.rawQuery(sql , new String[]{String.valueOf(version)});
            if(cursor != null && cursor.getCount() > 0){
                while (cursor.moveToNext() ){
                    CircleComment comment = new CircleComment();
                    // Indexes follow the SELECT order above: 0 to 8 are comment columns, 9 is the
                    // commenter's name, 10 and 11 are the reply target's account and phone, and 12
                    // is the reply target's name. Any change to the SELECT order must be matched
                    // here.
                    comment.setId(cursor.getLong(0));
                    comment.setMsgId(cursor.getLong(1));
                    comment.setVersion(cursor.getString(2));
                    comment.setPhoneNum(cursor.getString(3));
                    comment.setAccount(cursor.getString(4));
                    comment.setContent(cursor.getString(5));
                    comment.setTime(cursor.getString(6));
                    comment.setUserName(cursor.getString(7));
                    comment.setAccepterUserName(cursor.getString(8));
                    comment.setEmployeeName(cursor.getString(9));
                    comment.setAccepterAccount(cursor.getString(10));
                    comment.setAccepterPhoneNum(cursor.getString(11));
                    comment.setAccepterEmployeeName(cursor.getString(12));
                    comments.add(comment);
                }
            }
            // Runs whether or not rows were read, so the cursor is also closed when the result is
            // empty.
            if(cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return comments;
    }

    /**
     * 根据版本类型删除数据
     * @param version
     */
    public final void deleteByVersion(String version) {
        // Deletes every row whose version equals the argument and does nothing when no DAO is
        // available.
        AbstractDao dao = this.dao;
        if(dao == null) return ;
        Property prop = CommentDao.Properties.Version;
        WhereCondition condition = prop.eq(version);
        QueryBuilder<?> builder = dao.queryBuilder();
        builder.where(condition);
        DeleteQuery<?> query = builder.buildDelete();
        // Issues the SQL DELETE but leaves any already loaded entities attached to the DAO
        // session.
        query.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 根据id删除数据
     * @param id
     */
    public final void deleteById(String id) {
        AbstractDao dao = this.dao;
        if(dao == null) return ;
        // A null or empty id ends the call before any query is built.
        if(TextUtils.isEmpty(id))
            return;
        Property prop = CommentDao.Properties.Id;
        WhereCondition condition = prop.eq(id);
        QueryBuilder<?> builder = dao.queryBuilder();
        builder.where(condition);
        DeleteQuery<?> query = builder.buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }
}
