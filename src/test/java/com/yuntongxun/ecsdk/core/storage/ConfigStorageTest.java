/*
 * The account's settings (ConfigStorage over ECSqliteDB): values keep their type and survive a
 * reopen of the database, a missing id gives the default, and a later set replaces the value.
 */
package com.yuntongxun.ecsdk.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yuntongxun.ecsdk.core.storagebase.ECSqliteDB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ConfigStorageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static ECSqliteDB open(File file) {
        ECSqliteDB.addIFactory(new ConfigStorage.ConfigFactory(), -518839183);
        ECSqliteDB db = new ECSqliteDB();
        assertTrue(db.initECDatabase(file.getAbsolutePath()));
        return db;
    }

    @Test
    public void settingsSurviveReopenWithTheirTypes() throws Exception {
        File file = new File(folder.getRoot(), "account.db");
        ECSqliteDB db = open(file);
        ConfigStorage storage = new ConfigStorage(db);
        storage.set(10, 3);
        storage.set(11, true);
        storage.set(20, "abc");
        storage.set(10, 5);
        db.close();

        ECSqliteDB reopened = open(file);
        ConfigStorage again = new ConfigStorage(reopened);
        assertEquals(5, again.get(10, 0));
        assertEquals(Boolean.TRUE, again.get(11, false));
        assertEquals("abc", again.get(20));
        assertEquals(-1, again.get(99, -1));
        reopened.close();
    }
}
