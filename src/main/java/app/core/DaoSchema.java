/*
 * Table SQL of a greenDAO DAO, built from the same description greenDAO reads (the DAO's
 * TABLENAME and Properties, through DaoConfig): createTable makes the table when it is missing,
 * one column per property in property order, typed by the property's Java type, the key property
 * as PRIMARY KEY; addMissingColumns brings an older table up to date by adding the columns it
 * lacks (an upgrade keeps the rows).
 */
package app.core;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSchema {

    private DaoSchema() {
    }

    static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        if (type == Double.class || type == double.class || type == Float.class || type == float.class) {
            return "REAL";
        }
        return "INTEGER";
    }

    private static String column(Property p) {
        StringBuilder sb = new StringBuilder("\"").append(p.columnName).append("\" ").append(sqlType(p.type));
        if (p.primaryKey) {
            sb.append(" PRIMARY KEY");
            if (p.type != Long.class && p.type != long.class) {
                sb.append(" NOT NULL");
            }
        } else if (p.type.isPrimitive()) {
            sb.append(" NOT NULL DEFAULT 0");
        }
        return sb.toString();
    }

    public static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(config.tablename).append("\" (");
        for (int i = 0; i < config.properties.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append(column(config.properties[i]));
        }
        db.execSQL(sql.append(");").toString());
    }

    /** Adds the columns of the DAO's properties that the existing table lacks; creates a missing table. */
    public static void addMissingColumns(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + config.tablename + "\")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toUpperCase());
            }
        } finally {
            cursor.close();
        }
        if (existing.isEmpty()) {
            createTable(db, daoClass);
            return;
        }
        for (Property p : config.properties) {
            if (!p.primaryKey && !existing.contains(p.columnName.toUpperCase())) {
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" ADD COLUMN " + column(p));
            }
        }
    }
}
