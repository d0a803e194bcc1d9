/*
 * Stand-in for the WCDB library, whose native engine doesn't run on the JVM; here over
 * android.database.sqlite. A WCDB database wraps one android.database.sqlite.SQLiteDatabase and
 * passes the calls the app makes (queries, statements, transactions) to it. Query arguments are
 * objects, as in WCDB, and are bound with their own types.
 */
package com.tencent.wcdb.database;

import android.database.CursorWrapper;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteQuery;

import com.tencent.wcdb.Cursor;

public final class SQLiteDatabase {

    /** Creates the cursors of a database; the stand-in always makes Android's own. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, final Object[] selectionArgs) {
        // Each argument is bound with its own type (null, integer, real, blob or text), as WCDB
        // binds them; Android's rawQuery would take strings only.
        android.database.sqlite.SQLiteDatabase.CursorFactory binder = new android.database.sqlite.SQLiteDatabase.CursorFactory() {
            @Override
            public android.database.Cursor newCursor(android.database.sqlite.SQLiteDatabase db, SQLiteCursorDriver driver,
                    String editTable, SQLiteQuery query) {
                if (selectionArgs != null) {
                    for (int i = 0; i < selectionArgs.length; i++) {
                        Object arg = selectionArgs[i];
                        if (arg == null) {
                            query.bindNull(i + 1);
                        } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                            query.bindLong(i + 1, ((Number) arg).longValue());
                        } else if (arg instanceof Boolean) {
                            query.bindLong(i + 1, ((Boolean) arg) ? 1 : 0);
                        } else if (arg instanceof Number) {
                            query.bindDouble(i + 1, ((Number) arg).doubleValue());
                        } else if (arg instanceof byte[]) {
                            query.bindBlob(i + 1, (byte[]) arg);
                        } else {
                            query.bindString(i + 1, arg.toString());
                        }
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        return new WrappedCursor(db.rawQueryWithFactory(binder, sql, null, null));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    @SuppressWarnings("deprecation")
    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public void close() {
        db.close();
    }

    /** An Android cursor under WCDB's cursor type. */
    private static final class WrappedCursor extends CursorWrapper implements Cursor {
        WrappedCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
