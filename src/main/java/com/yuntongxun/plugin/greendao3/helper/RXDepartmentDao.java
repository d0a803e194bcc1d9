/*
 * Maps RXDepartment objects to and from the RXDEPARTMENT SQLite table for the BaseDao framework.
 * createTable defines the nine columns, and Properties records the same order as indexes 0 to 8.
 * The bind methods, the cursor readers and RXDepartment.fillFromCursor all rely on that order, so
 * adding or moving a column means changing all of them together. did is the row key: it is read
 * from column 0 and written back after an insert.
 */
package com.yuntongxun.plugin.greendao3.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.yuntongxun.plugin.im.dao.bean.RXGroup;

import app.core.ActivityHolder;
import app.core.BaseDao;
import app.core.DaoSession;
import app.core.DaoSettings;
import app.core.DatabaseHolder;
import app.core.Property2;

public final class RXDepartmentDao extends BaseDao {

    public static final String TABLENAME = "RXDEPARTMENT";

    /**
     * Each entry gives the column index, Java type, property name, whether it is the primary key
     * and the SQL column name; only Did is the key, and it is stored in the _id column.
     */
    public static class Properties {
        public static final Property2 Did = new Property2(0, Long.class, "did", true, "_id");
        public static final Property2 Dnm = new Property2(1, String.class, "dnm", false, "DNM");
        public static final Property2 DshortName = new Property2(2, String.class, "dshortName", false, "DSHORT_NAME");
        public static final Property2 Dpid = new Property2(3, Integer.class, "dpid", false, "DPID");
        public static final Property2 Order = new Property2(4, Integer.class, "order", false, "_ORDER");
        public static final Property2 OrderField = new Property2(5, String.class, "orderField", false, "ORDER_FIELD");
        public static final Property2 DeptNum = new Property2(6, Integer.class, "deptNum", false, "DEPT_NUM");
        public static final Property2 Type = new Property2(7, Integer.class, "type", false, "TYPE");
        public static final Property2 DepNo = new Property2(8, String.class, "depNo", false, "DEP_NO");

    }

    public static void createTable(DatabaseHolder db) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
        // binds no value for it.
        db.execSQL("CREATE TABLE " + "\"RXDEPARTMENT\" (\"_id\" INTEGER PRIMARY KEY ,\"DNM\" TEXT,\"DSHORT_NAME\" TEXT,\"DPID\" INTEGER,\"_ORDER\" INTEGER,\"ORDER_FIELD\" TEXT,\"DEPT_NUM\" INTEGER,\"TYPE\" INTEGER,\"DEP_NO\" TEXT);");
        // Composite index over the key column and the DPID parent-id column.
        db.execSQL("CREATE INDEX " + "indexDpid ON " + "RXDEPARTMENT (_id , DPID)");
    }

    @Override
    public final Object updateKeyAfterInsert(long rowId, Object entity) {
        ((RXDepartment) entity).setDid(rowId);
        return rowId;
    }


    @Override
    public final void bindValues(SQLiteStatement statement, Object entity) {
        RXDepartment department = (RXDepartment) entity;
        // Old bindings are cleared first because null fields are skipped below; otherwise a
        // statement reused for a second department would keep the previous department's value in
        // that slot instead of NULL.
        statement.clearBindings();
        // Bind positions are 1-based and follow the column order of createTable, so position 1 is
        // _id and position 9 is DEP_NO.
        Long did = department.getDid();
        if (did != null) {
            statement.bindLong(1, did);
        }

        String text = department.getDnm();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = department.getDshortName();
        if (text != null) {
            statement.bindString(3, text);
        }

        // Integer columns are bound with bindLong; the int value widens to long without loss.
        Integer number = department.getDpid();
        if (number != null) {
            statement.bindLong(4, number.intValue());
        }

        number = department.getOrder();
        if (number != null) {
            statement.bindLong(5, number.intValue());
        }

        text = department.getOrderField();
        if (text != null) {
            statement.bindString(6, text);
        }

        number = department.getDeptNum();
        if (number != null) {
            statement.bindLong(7, number.intValue());
        }

        number = department.getType();
        if (number != null) {
            statement.bindLong(8, number.intValue());
        }

        text = department.getDepNo();
        if (text != null) {
            statement.bindString(9, text);
        }

    }

    @Override
    public final void bindValuesWrapped(Object entity, ActivityHolder statement) {
        RXDepartment department = (RXDepartment) entity;
        statement.clearBindings();
        Long did = department.getDid();
        if (did != null) {
            statement.bindLong(1, did);
        }

        String text = department.getDnm();
        if (text != null) {
            statement.bindString(2, text);
        }

        text = department.getDshortName();
        if (text != null) {
            statement.bindString(3, text);
        }

        Integer number = department.getDpid();
        if (number != null) {
            statement.bindLong(4, number.intValue());
        }

        number = department.getOrder();
        if (number != null) {
            statement.bindLong(5, number.intValue());
        }

        text = department.getOrderField();
        if (text != null) {
            statement.bindString(6, text);
        }

        number = department.getDeptNum();
        if (number != null) {
            statement.bindLong(7, number.intValue());
        }

        number = department.getType();
        if (number != null) {
            statement.bindLong(8, number.intValue());
        }

        text = department.getDepNo();
        if (text != null) {
            statement.bindString(9, text);
        }

    }

    @Override
    public final Object getKey(Object entity) {
        RXDepartment department = (RXDepartment) entity;
        // Casting a null reference succeeds in Java, so a null entity returns null instead of
        // throwing.
        return entity != null ? department.getDid() : null;
    }

    @Override
    public final Object readEntity(Cursor cursor) {
        return new RXDepartment(cursor.isNull(0) ? null : cursor.getLong(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getInt(3), cursor.isNull(4) ? null : cursor.getInt(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getInt(6), cursor.isNull(7) ? null : cursor.getInt(7), cursor.isNull(8) ? null : cursor.getString(8));
    }

    @Override
    public final void readEntityInto(com.tencent.wcdb.Cursor cursor, RXGroup group) {
        RXDepartment department = (RXDepartment) (Object) group;
        department.setDid(cursor.isNull(0) ? null : cursor.getLong(0));
        department.setDnm(cursor.isNull(1) ? null : cursor.getString(1));
        department.setDshortName(cursor.isNull(2) ? null : cursor.getString(2));
        department.setDpid(cursor.isNull(3) ? null : cursor.getInt(3));
        department.setOrder(cursor.isNull(4) ? null : cursor.getInt(4));
        department.setOrderField(cursor.isNull(5) ? null : cursor.getString(5));
        department.setDeptNum(cursor.isNull(6) ? null : cursor.getInt(6));
        department.setType(cursor.isNull(7) ? null : cursor.getInt(7));
        department.setDepNo(cursor.isNull(8) ? null : cursor.getString(8));
    }

    @Override
    public final Object readKey(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    public RXDepartmentDao(DaoSettings config, DaoSession session) {
        super(config, session);
    }

}
