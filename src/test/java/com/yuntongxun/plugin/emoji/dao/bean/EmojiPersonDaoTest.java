/*
 * Runs EmojiPersonDao on Robolectric's SQLite through greenDAO: a session writes rows, a query
 * with a condition reads them back, and deletes remove them.
 */
package com.yuntongxun.plugin.emoji.dao.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.EmoticonBean;

@RunWith(RobolectricTestRunner.class)
public class EmojiPersonDaoTest {

    private SQLiteDatabase raw;
    private EmojiPersonDao dao;
    private AbstractDaoSession session;

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setUp() {
        raw = SQLiteDatabase.create(null);
        Database db = new StandardDatabase(raw);
        EmojiPersonDao.createTable(db, false);
        DaoConfig config = new DaoConfig(db, (Class) EmojiPersonDao.class);
        config.initIdentityScope(IdentityScopeType.Session);
        final EmojiPersonDao[] holder = new EmojiPersonDao[1];
        session = new AbstractDaoSession(db) {
            {
                holder[0] = new EmojiPersonDao(config, this);
                registerDao(EmoticonBean.class, holder[0]);
            }
        };
        dao = holder[0];
    }

    @After
    public void tearDown() {
        raw.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void insertQueryDeleteThroughSession() {
        EmoticonBean a = new EmoticonBean(null, "alice", "1000", "http://e/1.png");
        EmoticonBean b = new EmoticonBean(null, "bob", "1001", "http://e/2.png");
        EmoticonBean c = new EmoticonBean(null, "alice", "1002", null);
        session.insert(a);
        session.insert(b);
        session.insert(c);
        // updateKeyAfterInsert hands the row id back to the entity
        assertNotNull(a.getId());
        assertTrue(c.getId() > a.getId());

        List<EmoticonBean> alice = session.queryBuilder(EmoticonBean.class)
                .where(EmojiPersonDao.Properties.Account.eq("alice"))
                .orderAsc(EmojiPersonDao.Properties.CreateTime).list();
        assertEquals(2, alice.size());
        assertEquals("http://e/1.png", alice.get(0).getEmoUrl());
        // a NULL column reads back as null
        assertNull(alice.get(1).getEmoUrl());

        session.delete(a);
        dao.queryBuilder().where(EmojiPersonDao.Properties.Account.eq("bob")).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        dao.detachAll();
        List<EmoticonBean> left = dao.loadAll();
        assertEquals(1, left.size());
        assertEquals("1002", left.get(0).getCreateTime());
        assertEquals(c.getId(), left.get(0).getId());
    }
}
