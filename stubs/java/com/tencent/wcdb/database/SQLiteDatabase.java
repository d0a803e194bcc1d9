/*
 * Stand-in for the WCDB library, whose native engine doesn't run on the JVM; here over
 * android.database.sqlite. A WCDB database wraps one android.database.sqlite.SQLiteDatabase and
 * passes the calls the app makes (queries, statements, transactions) to it. WCDB binds query
 * arguments as objects; Android binds them as strings, which SQLite's column affinity turns back
 * into numbers where the column holds numbers.
 */
package com.tencent.wcdb.database;

import android.database.CursorWrapper;

import com.tencent.wcdb.Cursor;

public final class SQLiteDatabase {

    /** Creates the cursors of a database; the stand-in always makes Android's own. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, Object[] selectionArgs) {
        String[] args = null;
        if (selectionArgs != null) {
            args = new String[selectionArgs.length];
            for (int i = 0; i < selectionArgs.length; i++) {
                args[i] = selectionArgs[i] == null ? null : String.valueOf(selectionArgs[i]);
            }
        }
        return new WrappedCursor(db.rawQuery(sql, args));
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
