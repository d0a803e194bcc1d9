/*
 * Database delegate for the emoji tables: it lists their four DAO classes, creates each table on
 * create and on upgrade, and supplies an EmojiDaoManager as the data provider.
 */
package app.core;

import com.yuntongxun.plugin.emoji.dao.bean.EmojiInstallDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPackageDetailDao;
import com.yuntongxun.plugin.emoji.dao.bean.EmojiPersonDao;

import java.util.ArrayList;

public class EmojiTableHelper implements DatabaseHelperDelegate {

	@Override
	public final ArrayList<Class<?>> getDaoClasses() {
		ArrayList<Class<?>> tables = new ArrayList<Class<?>>();
		tables.add(EmojiPersonDao.class);
		tables.add(EmojiPackageDao.class);
		tables.add(EmojiPackageDetailDao.class);
		tables.add(EmojiInstallDao.class);
		return tables;
	}
	@Override
	public final void onUpgrade(DatabaseHolder db, int oldVersion, int newVersion) {
		// The flag is true for the first three tables when upgrading to version 20 or later, and
		// for the install table from version 25. For example, newVersion 22 passes true, true,
		// true, false.
		EmojiPersonDao.createTable(db, newVersion >= 20 ? true : false);
		EmojiPackageDao.createTable(db, newVersion >= 20 ? true : false);
		EmojiPackageDetailDao.createTable(db, newVersion >=20 ? true : false);
		EmojiInstallDao.createTable(db, newVersion >= 25 ? true : false);
	}

	@Override
	public final DataProvider2 createHelper() {
		EmojiDaoManager daoManager = new EmojiDaoManager();
		return daoManager;
	}

	@Override
	public final void onCreate(DatabaseHolder db) {
		// A fresh database passes false for every table.
		EmojiPersonDao.createTable(db, false);
		EmojiPackageDao.createTable(db, false);
		EmojiPackageDetailDao.createTable(db, false);
		EmojiInstallDao.createTable(db, false);
	}

}
