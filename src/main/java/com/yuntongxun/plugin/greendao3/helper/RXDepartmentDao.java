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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public final class RXDepartmentDao extends AbstractDao {

    public static final String TABLENAME = "RXDEPARTMENT";

    /**
     * Each entry gives the column index, Java type, property name, whether it is the primary key
     * and the SQL column name; only Did is the key, and it is stored in the _id column.
     */
    public static class Properties {
        public static final Property Did = new Property(0, Long.class, "did", true, "_id");
        public static final Property Dnm = new Property(1, String.class, "dnm", false, "DNM");
        public static final Property DshortName = new Property(2, String.class, "dshortName", false, "DSHORT_NAME");
        public static final Property Dpid = new Property(3, Integer.class, "dpid", false, "DPID");
        public static final Property Order = new Property(4, Integer.class, "order", false, "_ORDER");
        public static final Property OrderField = new Property(5, String.class, "orderField", false, "ORDER_FIELD");
        public static final Property DeptNum = new Property(6, Integer.class, "deptNum", false, "DEPT_NUM");
        public static final Property Type = new Property(7, Integer.class, "type", false, "TYPE");
        public static final Property DepNo = new Property(8, String.class, "depNo", false, "DEP_NO");

    }

    public static void createTable(Database db) {
        // _id is declared INTEGER PRIMARY KEY, so SQLite fills it with the row id when an insert
        // binds no value for it.
        db.execSQL("CREATE TABLE " + "\"RXDEPARTMENT\" (\"_id\" INTEGER PRIMARY KEY ,\"DNM\" TEXT,\"DSHORT_NAME\" TEXT,\"DPID\" INTEGER,\"_ORDER\" INTEGER,\"ORDER_FIELD\" TEXT,\"DEPT_NUM\" INTEGER,\"TYPE\" INTEGER,\"DEP_NO\" TEXT);");
        // Composite index over the key column and the DPID parent-id column.
        db.execSQL("CREATE INDEX " + "indexDpid ON " + "RXDEPARTMENT (_id , DPID)");
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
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
    public final void bindValues(DatabaseStatement statement, Object entity) {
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
    public final Object readEntity(Cursor cursor, int offset) {
        return new RXDepartment(cursor.isNull(offset) ? null : cursor.getLong(offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public final void readEntity(Cursor cursor, Object entity, int offset) {
        RXDepartment department = (RXDepartment) entity;
        department.setDid(cursor.isNull(offset) ? null : cursor.getLong(offset));
        department.setDnm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        department.setDshortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        department.setDpid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        department.setOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        department.setOrderField(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        department.setDeptNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        department.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        department.setDepNo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public final boolean hasKey(Object entity) {
        return ((RXDepartment) entity).getDid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    public RXDepartmentDao(DaoConfig config, AbstractDaoSession session) {
        super(config, session);
    }

}
