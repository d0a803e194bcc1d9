/*
 * Supplies the database layer with the favorites table: the DAO class to register, the helper to
 * create, the CREATE TABLE statement for new databases and the upgrade step for older ones.
 */
package app.core;

import com.yuntongxun.plugin.favorite.dao.bean.FavoriteDao;

public class FavoriteMigration implements DatabaseHelperDelegate {
    @Override
    public final java.util.ArrayList getDaoClasses() {
        java.util.ArrayList list = new java.util.ArrayList();
        list.add(FavoriteDao.class);
        return list;
    }

    @Override
    public final void onUpgrade(DatabaseHolder database, int oldVersion, int newVersion) {
        // Only upgrades from a version below 18 add MSG_ID: 17→20 runs it, while 18→20 skips it.
        // New databases get MSG_ID from createTable, so both paths end with the same columns.
        if (oldVersion < 18) {
            database.execSQL("ALTER TABLE FAVORITE ADD COLUMN MSG_ID TEXT");
        }
    }

    @Override
    public final DataProvider2 createHelper() {
        return new FavoriteGreenDaoModule();
    }

    @Override
    public final void onCreate(DatabaseHolder database) {
        String tableName = "FAVORITE";
        StringBuilder sb = new StringBuilder("CREATE TABLE ");
        sb.append("");
        sb.append("'");
        sb.append(tableName);
        sb.append("' (");
        // FAVORITE_ID is the primary key, so SQLite rejects a second row with the same non-null
        // ID.
        sb.append("'FAVORITE_ID' TEXT PRIMARY KEY ,");
        sb.append("'FROM_ACCOUNT' TEXT,");
        sb.append("'DOMAIN' TEXT,");
        sb.append("'URL' TEXT,");
        sb.append("'TYPE' TEXT,");
        sb.append("'TIME' TEXT,");
        sb.append("'LOCAL_PATH' TEXT,");
        sb.append("'MSG_ID' TEXT");
        sb.append(");");
        database.execSQL(sb.toString());
    }
}
