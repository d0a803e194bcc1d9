/*
 * Maps employee records to and from the RXEMPLOYEE SQLite table: it creates the table and two
 * indexes, binds an entity's thirty fields into write statements, and rebuilds entities from query
 * rows. Every view of a row shares one fixed column order: the CREATE TABLE list, bind slots 1 to
 * 30, cursor columns 0 to 29, and the ordinals in Properties. So cursor column N always matches
 * bind slot N+1. The text UID column is the primary key, so key handling reads column 0 and never
 * uses the SQLite row id. Each field is written only when non-null and read back as null from a
 * NULL column, so nulls round-trip unchanged.
 */
package com.yuntongxun.plugin.greendao3.helper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;


import app.core.TextCapitalizer;

/**
 * Every override takes and returns entities as Object and casts them to RXEmployee, so passing any
 * other entity type throws ClassCastException at the cast.
 */
public final class RXEmployeeDao extends AbstractDao {

    /**
     * Only the index statements in createTable use this constant; the CREATE TABLE text spells the
     * same name out literally, so renaming one without the other would put the indexes on a
     * different table from the data.
     */
    public static final String TABLENAME = "RXEMPLOYEE";
    
    /**
     * Both arguments go straight to AbstractDao; this class declares no instance fields and keeps
     * no state of its own.
     */
    public RXEmployeeDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Runs three statements in order: the table, an index on ACCOUNT, then a composite index on
     * UID, UDID and UDPID. The table must come first because both indexes refer to it. None of the
     * statements uses IF NOT EXISTS, so SQLite fails the call if the table or either index already
     * exists. Call this only for a schema that does not have them yet.
     */
    public static void createTable(Database db) {
        StringBuilder tableSql = new StringBuilder();
        tableSql.append("CREATE TABLE ").append("");
        tableSql.append("\"RXEMPLOYEE\" (");
        // UID is the only NOT NULL column and the primary key; every other column accepts NULL,
        // which is what the binders leave in place for null fields.
        tableSql.append("\"UID\" TEXT PRIMARY KEY NOT NULL ,");
        tableSql.append("\"UNM\" TEXT,");
        tableSql.append("\"SEX\" TEXT,");
        tableSql.append("\"FNM\" TEXT,");
        tableSql.append("\"PY\" TEXT,");
        tableSql.append("\"UP\" TEXT,");
        tableSql.append("\"UDID\" TEXT,");
        tableSql.append("\"UDPID\" TEXT,");
        tableSql.append("\"MTEL\" TEXT,");
        tableSql.append("\"TEL\" TEXT,");
        tableSql.append("\"MAIL\" TEXT,");
        tableSql.append("\"QQ\" TEXT,");
        tableSql.append("\"URL\" TEXT,");
        tableSql.append("\"SIGN\" TEXT,");
        tableSql.append("\"MD5\" TEXT,");
        tableSql.append("\"VOIP\" TEXT,");
        tableSql.append("\"ISL\" TEXT,");
        // The column is named _ORDER rather than ORDER, which is an SQL keyword; the Order entry
        // in Properties maps the order field to this name.
        tableSql.append("\"_ORDER\" TEXT,");
        tableSql.append("\"OLTYPE\" TEXT,");
        tableSql.append("\"OLSUBTYPE\" TEXT,");
        tableSql.append("\"OLNETWORK\" TEXT,");
        // TYPE is the only INTEGER column; it pairs with the Integer field that is written with
        // bindLong and read with getInt.
        tableSql.append("\"TYPE\" INTEGER,");
        tableSql.append("\"ISLOC\" TEXT,");
        tableSql.append("\"REMARK\" TEXT,");
        tableSql.append("\"ACCOUNT\" TEXT,");
        tableSql.append("\"OA_ACCOUNT\" TEXT,");
        tableSql.append("\"LEVEL\" TEXT,");
        tableSql.append("\"USER_LEVEL\" TEXT,");
        tableSql.append("\"USER_STATUS\" TEXT,");
        // The last column has no trailing comma. A new column added after it also needs a bind
        // slot, a cursor index and a Properties ordinal at the next free position, which would be
        // 31, 30 and 30.
        tableSql.append("\"PERSON_LEVEL\" TEXT");
        tableSql.append(");");
        db.execSQL(tableSql.toString());
        StringBuilder accountIndexSql = new StringBuilder();
        accountIndexSql.append("CREATE INDEX indexAccount ON ");
        accountIndexSql.append(TABLENAME);
        accountIndexSql.append("(ACCOUNT);");
        // SQLite index names are shared across the whole database, so no other table can create an
        // index named indexAccount.
        db.execSQL(accountIndexSql.toString());
        StringBuilder uidIndexSql = new StringBuilder();
        uidIndexSql.append("CREATE INDEX indexUid ON ");
        uidIndexSql.append(TABLENAME);
        // Because UID leads this composite index, SQLite can use it for lookups on UID alone, on
        // UID with UDID, or on all three columns, but not for lookups on UDID or UDPID alone.
        uidIndexSql.append("(UID , UDID , UDPID)");
        db.execSQL(uidIndexSql.toString());
    }

    /**
     * Column 0 is UID, so the key comes straight from the first cursor column, and a NULL value
     * there gives a null key.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        if(cursor.isNull(0)) {
            return null;
        } 
        return cursor.getString(0);
    }

    /**
     * The row id from the insert is ignored. The key is the entity's own UID string, which was
     * already bound in slot 1, so nothing has to be copied back onto the entity.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        return ((RXEmployee)o).getUid();
    }

    /**
     * A null entity gives a null key instead of throwing. An entity whose UID is null also gives
     * null.
     */
    @Override
    public final Object getKey(Object o) {
        Object key = null;
        RXEmployee employee = (RXEmployee) o;
        if(employee != null) {
            String uid = employee.getUid();
            key = uid;
        } 
        return key;
    }

    /**
     * Fills a prepared statement whose 30 placeholders follow the table's column order, with slot
     * 1 for UID and slot 30 for PERSON_LEVEL. Null fields are skipped rather than bound, and they
     * end up NULL only because of the clearBindings call at the start. Unlike bindStatement, this
     * method stores the py value exactly as it is given.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Object o) {
        RXEmployee e = (RXEmployee)o;
        // Needed when one statement is reused for several entities. Without it, a field that is
        // null in this entity would keep the value bound for the previous entity.
        stmt.clearBindings();
        String uid = e.getUid();
        if(uid != null) {
            // A null UID is skipped like any other field, which leaves slot 1 NULL. The table
            // declares UID NOT NULL, so SQLite rejects such a row when the statement runs.
            stmt.bindString(1, uid);
        } 
        String unm2 = e.getUnm();
        if(unm2 != null) {
            stmt.bindString(2, unm2);
        } 
        String sex3 = e.getSex();
        if(sex3 != null) {
            stmt.bindString(3, sex3);
        }

        String fnm4 = e.getFnm();
        if(fnm4 != null) {
            stmt.bindString(4, fnm4);
        } 
        String py5 = e.getPy();
        if(py5 != null) {
            stmt.bindString(5, py5);
        } 
        String up6 = e.getUp();
        if(up6 != null) {
            stmt.bindString(6, up6);
        } 
        
        String udid7 = e.getUdid();
        if(udid7 != null) {
            stmt.bindString(7, udid7);
        }
        String udpid8 = e.getUdpid();
        if(udpid8 != null) {
            stmt.bindString(8, udpid8);
        } 
        String mtel9 = e.getMtel();
        if(mtel9 != null) {
            stmt.bindString(9, mtel9);
        } 
        String tel10 = e.getTel();
        if(tel10 != null) {
            stmt.bindString(10, tel10);
        } 
        String mail11 = e.getMail();
        if(mail11 != null) {
            stmt.bindString(11, mail11);
        } 
        String qq12 = e.getQq();
        if(qq12 != null) {
            stmt.bindString(12, qq12);
        }
        String url13 = e.getUrl();
        if(url13 != null) {
            stmt.bindString(13, url13);
        } 
        String sign14 = e.getSign();
        if(sign14 != null) {
            stmt.bindString(14, sign14);
        } 
        String md515 = e.getMd5();
        if(md515 != null) {
            stmt.bindString(15, md515);
        } 
        String voip16 = e.getVoip();
        if(voip16 != null) {
            stmt.bindString(16, voip16);
        } 
        String isl17 = e.getIsl();
        if(isl17 != null) {
            stmt.bindString(17, isl17);
        } 
        String order18 = e.getOrder();
        if(order18 != null) {
            stmt.bindString(18, order18);
        } 
        String oltype19 = e.getOltype();
        if(oltype19 != null) {
            stmt.bindString(19, oltype19);
        } 
        
        String olsubtype20 = e.getOlsubtype();
        if(olsubtype20 != null) {
            stmt.bindString(20, olsubtype20);
        } 
        
        String olnetwork21 = e.getOlnetwork();
        if(olnetwork21 != null) {
            stmt.bindString(21, olnetwork21);
        } 
        
        // TYPE is the one integer field. Its Integer value widens to the long that bindLong takes,
        // so for example 3 is bound as 3L.
        Integer type22 = e.getType();
        if(type22 != null) {
            stmt.bindLong(22, type22.intValue());
        }

        
        String isloc23 = e.getIsloc();
        if(isloc23 != null) {
            stmt.bindString(23, isloc23);
        } 
        
        String remark24 = e.getRemark();
        if(remark24 != null) {
            stmt.bindString(24, remark24);
        }

        
        String account25 = e.getAccount();
        if(account25 != null) {
            stmt.bindString(25, account25);
        }
        String oaAccount = e.getOaAccount();
        if(oaAccount != null) {
            stmt.bindString(26, oaAccount);
        }
        String level = e.getLevel();
        if(level != null) {
            stmt.bindString(27, level);
        }
        String userLevel = e.getUserLevel();
        if(userLevel != null) {
            stmt.bindString(28, userLevel);
        }
        String userStatus = e.getUserStatus();
        if(userStatus != null) {
            stmt.bindString(29, userStatus);
        }
        String personLevel = e.getPersonLevel();
        if(personLevel != null) {
            stmt.bindString(30, personLevel);
        }
    }

    /**
     * Uses the same slot layout and null handling as bindSqliteStatement, but writes through
     * DatabaseStatement and may rewrite py before binding it.
     */
    @Override
    public final void bindValues(DatabaseStatement holder, Object entity) {
        RXEmployee rxEmployee = (RXEmployee) entity;
        // Clears earlier bindings first, so skipped null fields become NULL instead of keeping the
        // previous entity's values.
        holder.clearBindings();
        String uid = rxEmployee.getUid();
        if (uid != null)
            holder.bindString(1, uid);
        String unm = rxEmployee.getUnm();
        if (unm != null)
            holder.bindString(2, unm);
        String sex = rxEmployee.getSex();
        if (sex != null)
            holder.bindString(3, sex);
        String fnm = rxEmployee.getFnm();
        if (fnm != null)
            holder.bindString(4, fnm);
        String py = rxEmployee.getPy();
        // Only a non-null py reaches this branch. A null py stays unbound and is stored as NULL.
        // An empty py is replaced only when unm is non-empty; if unm is empty too, the empty
        // string is stored as it is.
        if (py != null) {
            // An empty py is derived from the name before storing
            if (TextUtils.isEmpty(py) && !TextUtils.isEmpty(rxEmployee.getUnm()))
                try {
                    // If capitalizeWords throws, the exception is swallowed and py keeps its empty
                    // value, so the row is still written.
                    py = TextCapitalizer.capitalizeWords(rxEmployee
                            .getUnm());
                } catch (Exception ignored) {
                }
            // Whatever py ends up as, derived or original, goes into slot 5. The entity's own py
            // field is never updated, so the object in memory can hold an empty py while the
            // stored row holds the derived one.
            holder.bindString(5, py);
        }
        String up = rxEmployee.getUp();
        if (up != null)
            holder.bindString(6, up);
        String udid = rxEmployee.getUdid();
        if (udid != null)
            holder.bindString(7, udid);
        String udpid = rxEmployee.getUdpid();
        if (udpid != null)
            holder.bindString(8, udpid);
        String mtel = rxEmployee.getMtel();
        if (mtel != null)
            holder.bindString(9, mtel);
        String tel = rxEmployee.getTel();
        if (tel != null)
            holder.bindString(10, tel);
        String mail = rxEmployee.getMail();
        if (mail != null)
            holder.bindString(11, mail);
        String qq = rxEmployee.getQq();
        if (qq != null)
            holder.bindString(12, qq);
        String url = rxEmployee.getUrl();
        if (url != null)
            holder.bindString(13, url);
        String sign = rxEmployee.getSign();
        if (sign != null)
            holder.bindString(14, sign);
        String md5 = rxEmployee.getMd5();
        if (md5 != null)
            holder.bindString(15, md5);
        String voip = rxEmployee.getVoip();
        if (voip != null)
            holder.bindString(16, voip);
        String isl = rxEmployee.getIsl();
        if (isl != null)
            holder.bindString(17, isl);
        String order = rxEmployee.getOrder();
        if (order != null)
            holder.bindString(18, order);
        String oltype = rxEmployee.getOltype();
        if (oltype != null)
            holder.bindString(19, oltype);
        String olsubtype = rxEmployee.getOlsubtype();
        if (olsubtype != null)
            holder.bindString(20, olsubtype);
        String olnetwork = rxEmployee.getOlnetwork();
        if (olnetwork != null)
            holder.bindString(21, olnetwork);
        Integer type = rxEmployee.getType();
        if (type != null)
            holder.bindLong(22, type.intValue());
        String isloc = rxEmployee.getIsloc();
        if (isloc != null)
            holder.bindString(23, isloc);
        String remark = rxEmployee.getRemark();
        if (remark != null)
            holder.bindString(24, remark);
        String account = rxEmployee.getAccount();
        if (account != null)
            holder.bindString(25, account);
        String oaAccount = rxEmployee.getOaAccount();
        if (oaAccount != null)
            holder.bindString(26, oaAccount);
        String level = rxEmployee.getLevel();
        if (level != null)
            holder.bindString(27, level);
        String userLevel = rxEmployee.getUserLevel();
        if (userLevel != null)
            holder.bindString(28, userLevel);
        String userStatus = rxEmployee.getUserStatus();
        if (userStatus != null)
            holder.bindString(29, userStatus);
        String personLevel = rxEmployee.getPersonLevel();
        // PERSON_LEVEL fills slot 30, the highest index used here, so the statement behind the
        // holder needs at least 30 parameters.
        if (personLevel != null)
            holder.bindString(30, personLevel);
    }

    /**
     * Overwrites every field of an existing object from the current cursor row instead of
     * allocating a new one. The parameter is typed RXGroup but is cast through Object to
     * RXEmployee, so the object passed in must really be an RXEmployee or the cast throws
     * ClassCastException. Columns are read by position 0 to 29, so the query must select all
     * columns in table order.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        RXEmployee group = (RXEmployee) object;
        // Every setter runs, and a NULL column sets the field to null, so nothing left over from
        // the object's earlier contents survives the refresh.
        group.setUid(cursor.isNull(0) ? null : cursor.getString(0));
        group.setUnm(cursor.isNull(1) ? null : cursor.getString(1));
        group.setSex(cursor.isNull(2) ? null : cursor.getString(2));
        group.setFnm(cursor.isNull(3) ? null : cursor.getString(3));
        group.setPy(cursor.isNull(4) ? null : cursor.getString(4));
        group.setUp(cursor.isNull(5) ? null : cursor.getString(5));
        group.setUdid(cursor.isNull(6) ? null : cursor.getString(6));
        group.setUdpid(cursor.isNull(7) ? null : cursor.getString(7));
        group.setMtel(cursor.isNull(8) ? null : cursor.getString(8));
        group.setTel(cursor.isNull(9) ? null : cursor.getString(9));
        group.setMail(cursor.isNull(10) ? null : cursor.getString(10));
        group.setQq(cursor.isNull(11) ? null : cursor.getString(11));
        group.setUrl(cursor.isNull(12) ? null : cursor.getString(12));
        group.setSign(cursor.isNull(13) ? null : cursor.getString(13));
        group.setMd5(cursor.isNull(14) ? null : cursor.getString(14));
        group.setVoip(cursor.isNull(15) ? null : cursor.getString(15));
        group.setIsl(cursor.isNull(16) ? null : cursor.getString(16));
        group.setOrder(cursor.isNull(17) ? null : cursor.getString(17));
        group.setOltype(cursor.isNull(18) ? null : cursor.getString(18));
        group.setOlsubtype(cursor.isNull(19) ? null : cursor.getString(19));
        group.setOlnetwork(cursor.isNull(20) ? null : cursor.getString(20));
        // A NULL INTEGER column becomes a null Integer. Otherwise the getInt result is boxed, so a
        // stored 0 stays distinct from NULL.
        group.setType(cursor.isNull(21) ? null : Integer.valueOf(cursor.getInt(21)));
        group.setIsloc(cursor.isNull(22) ? null : cursor.getString(22));
        group.setRemark(cursor.isNull(23) ? null : cursor.getString(23));
        group.setAccount(cursor.isNull(24) ? null : cursor.getString(24));
        group.setOaAccount(cursor.isNull(25) ? null : cursor.getString(25));
        group.setLevel(cursor.isNull(26) ? null : cursor.getString(26));
        group.setUserLevel(cursor.isNull(27) ? null : cursor.getString(27));
        group.setUserStatus(cursor.isNull(28) ? null : cursor.getString(28));
        group.setPersonLevel(cursor.isNull(29) ? null : cursor.getString(29));
    }

    /**
     * Builds a new RXEmployee from the current cursor row by reading all 30 columns into locals
     * and passing them to the constructor in the same order. The cursor must already be positioned
     * on a row and must expose columns 0 to 29 in table order. A query that selects fewer columns,
     * or puts them in a different order, will assign fields wrongly or fail on a missing index.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        String uid = null;
        String unm = null;
        String sex = null;
        String fnm = null;
        String py = null;
        String up = null;
        String udid = null;
        String udpid = null;
        String mtel = null;
        String tel = null;
        String mail = null;
        String qq = null;
        String url = null;
        String sign = null;
        String md5 = null;
        String voip = null;
        String isl = null;
        String order = null;
        String oltype = null;
        String olsubtype = null;
        String olnetwork = null;
        Integer type = null;
        String isloc = null;
        String remark = null;
        String account = null;
        String oaAccount = null;
        String level = null;
        String userLevel = null;
        String userStatus = null;
        String personLevel = null;
        // Each column below follows the same pattern: a NULL stays null and anything else is read
        // as a string. An empty stored string therefore comes back as an empty string, not as
        // null.
        if (cursor.isNull(0)) {
            uid = null;
        } else {
            uid = cursor.getString(0);
        }
        if (cursor.isNull(1)) {
            unm = null;
        } else {
            unm = cursor.getString(1);
        }
        if (cursor.isNull(2)) {
            sex = null;
        } else {
            sex = cursor.getString(2);
        }
        if (cursor.isNull(3)) {
            fnm = null;
        } else {
            fnm = cursor.getString(3);
        }
        if (cursor.isNull(4)) {
            py = null;
        } else {
            py = cursor.getString(4);
        }
        if (cursor.isNull(5)) {
            up = null;
        } else {
            up = cursor.getString(5);
        }
        if (cursor.isNull(6)) {
            udid = null;
        } else {
            udid = cursor.getString(6);
        }
        if (cursor.isNull(7)) {
            udpid = null;
        } else {
            udpid = cursor.getString(7);
        }
        if (cursor.isNull(8)) {
            mtel = null;
        } else {
            mtel = cursor.getString(8);
        }
        if (cursor.isNull(9)) {
            tel = null;
        } else {
            tel = cursor.getString(9);
        }
        if (cursor.isNull(10)) {
            mail = null;
        } else {
            mail = cursor.getString(10);
        }
        if (cursor.isNull(11)) {
            qq = null;
        } else {
            qq = cursor.getString(11);
        }
        if (cursor.isNull(12)) {
            url = null;
        } else {
            url = cursor.getString(12);
        }
        if (cursor.isNull(13)) {
            sign = null;
        } else {
            sign = cursor.getString(13);
        }
        if (cursor.isNull(14)) {
            md5 = null;
        } else {
            md5 = cursor.getString(14);
        }
        if (cursor.isNull(15)) {
            voip = null;
        } else {
            voip = cursor.getString(15);
        }
        if (cursor.isNull(16)) {
            isl = null;
        } else {
            isl = cursor.getString(16);
        }
        if (cursor.isNull(17)) {
            order = null;
        } else {
            order = cursor.getString(17);
        }
        if (cursor.isNull(18)) {
            oltype = null;
        } else {
            oltype = cursor.getString(18);
        }
        if (cursor.isNull(19)) {
            olsubtype = null;
        } else {
            olsubtype = cursor.getString(19);
        }
        if (cursor.isNull(20)) {
            olnetwork = null;
        } else {
            olnetwork = cursor.getString(20);
        }
        if (cursor.isNull(21)) {
            type = null;
        } else {
            // getInt returns a primitive, which is autoboxed into the Integer local. The isNull
            // check above is what keeps a NULL column from turning into 0.
            type = cursor.getInt(21);
        }
        if (cursor.isNull(22)) {
            isloc = null;
        } else {
            isloc = cursor.getString(22);
        }
        if (cursor.isNull(23)) {
            remark = null;
        } else {
            remark = cursor.getString(23);
        }
        if (cursor.isNull(24)) {
            account = null;
        } else {
            account = cursor.getString(24);
        }
        if (cursor.isNull(25)) {
            oaAccount = null;
        } else {
            oaAccount = cursor.getString(25);
        }
        if (cursor.isNull(26)) {
            level = null;
        } else {
            level = cursor.getString(26);
        }
        if (cursor.isNull(27)) {
            userLevel = null;
        } else {
            userLevel = cursor.getString(27);
        }
        if (cursor.isNull(28)) {
            userStatus = null;
        } else {
            userStatus = cursor.getString(28);
        }
        if (cursor.isNull(29)) {
            personLevel = null;
        } else {
            personLevel = cursor.getString(29);
        }
        // The constructor arguments must follow the column order exactly. All of them are Strings
        // except type, so swapping two string arguments would still compile while silently putting
        // data in the wrong fields.
        RXEmployee employee = new RXEmployee(uid, unm, sex, fnm, py,
                up, udid, udpid, mtel, tel, mail, qq,
                url, sign, md5, voip, isl, order, oltype,
                olsubtype, olnetwork, type, isloc, remark,
                account, oaAccount, level, userLevel, userStatus, personLevel);
        return employee;
    }

    /**
     * Describes each column for building queries. The arguments are the ordinal (which equals the
     * cursor index), the Java type, the property name, whether the column is the primary key, and
     * the column name in the table.
     */
    public static class Properties {
        /**
         * Uid is the only entry with the primary-key flag set, which matches UID PRIMARY KEY in
         * createTable.
         */
        public static final Property Uid = new Property(0, String.class,
                "uid", true, "UID");
        public static final Property Unm = new Property(1, String.class,
                "unm", false, "UNM");
        public static final Property Sex = new Property(2, String.class,
                "sex", false, "SEX");
        public static final Property Fnm = new Property(3, String.class,
                "fnm", false, "FNM");
        public static final Property Py = new Property(4, String.class, "py",
                false, "PY");
        public static final Property Up = new Property(5, String.class, "up",
                false, "UP");
        public static final Property Udid = new Property(6, String.class,
                "udid", false, "UDID");
        public static final Property Udpid = new Property(7, String.class,
                "udpid", false, "UDPID");
        public static final Property Mtel = new Property(8, String.class,
                "mtel", false, "MTEL");
        public static final Property Tel = new Property(9, String.class,
                "tel", false, "TEL");
        public static final Property Mail = new Property(10, String.class,
                "mail", false, "MAIL");
        public static final Property Qq = new Property(11, String.class,
                "qq", false, "QQ");
        public static final Property Url = new Property(12, String.class,
                "url", false, "URL");
        public static final Property Sign = new Property(13, String.class,
                "sign", false, "SIGN");
        public static final Property Md5 = new Property(14, String.class,
                "md5", false, "MD5");
        public static final Property Voip = new Property(15, String.class,
                "voip", false, "VOIP");
        public static final Property Isl = new Property(16, String.class,
                "isl", false, "ISL");
        /**
         * The property name is order but the column name is _ORDER, so queries built from this
         * entry reach the column under its prefixed name.
         */
        public static final Property Order = new Property(17, String.class,
                "order", false, "_ORDER");
        public static final Property Oltype = new Property(18, String.class,
                "oltype", false, "OLTYPE");
        public static final Property Olsubtype = new Property(19,
                String.class, "olsubtype", false, "OLSUBTYPE");
        public static final Property Olnetwork = new Property(20,
                String.class, "olnetwork", false, "OLNETWORK");
        /**
         * This is the only Integer-typed property, which matches the INTEGER TYPE column and the
         * getInt read at cursor index 21.
         */
        public static final Property Type = new Property(21, Integer.class,
                "type", false, "TYPE");
        public static final Property Isloc = new Property(22, String.class,
                "isloc", false, "ISLOC");
        public static final Property Remark = new Property(23, String.class,
                "remark", false, "REMARK");
        public static final Property Account = new Property(24, String.class,
                "account", false, "ACCOUNT");

        public static final Property OaAccount = new Property(25, String.class,
                "oaAccount", false, "OA_ACCOUNT");

        public static final Property Level = new Property(26,
                String.class, "level", false, "LEVEL");

        public static final Property UserLevel = new Property(27,
                String.class, "userLevel", false, "USER_LEVEL");
        public static final Property UserStatus = new Property(28,
                String.class, "userStatus", false, "USER_STATUS");
        /**
         * Ordinal 29 is the last column and matches cursor index 29 and bind slot 30. The property
         * name string is kept exactly as written.
         */
        public static final Property PersonLevel = new Property(29,
                String.class, "psersonLevel", false, "PERSON_LEVEL");
    }

    @Override
    public final boolean hasKey(Object entity) {
        return getKey(entity) != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
