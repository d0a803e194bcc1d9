/*
 * greenDAO's Database over the app's encrypted-capable WCDB database: the app's DAOs, sessions and
 * DaoConfigs (all real greenDAO classes) run their SQL through it. The WCDB SQLiteDatabase is kept
 * in `database` for the code that runs raw queries on it; statements are wrapped as greenDAO
 * DatabaseStatements.
 */
package app.core;

import android.database.Cursor;
import android.database.SQLException;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

public class DatabaseHolder implements Database {
    /** The WCDB database the holder runs on. */
    public final SQLiteDatabase database;

    public DatabaseHolder(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public DatabaseStatement compileStatement(String sql) {
        return new Statement(database.compileStatement(sql));
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public void close() {
        database.close();
    }

    @Override
    public Object getRawDatabase() {
        return database;
    }

    /** A compiled WCDB statement as greenDAO's DatabaseStatement. */
    public static final class Statement implements DatabaseStatement {
        public final SQLiteStatement statement;

        public Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void execute() {
            statement.execute();
        }

        @Override
        public long simpleQueryForLong() {
            return statement.simpleQueryForLong();
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }

        @Override
        public void bindString(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            statement.bindBlob(index, value);
        }

        @Override
        public void bindLong(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public void bindDouble(int index, double value) {
            statement.bindDouble(index, value);
        }

        @Override
        public void close() {
            statement.close();
        }

        @Override
        public Object getRawStatement() {
            return statement;
        }
    }
}
