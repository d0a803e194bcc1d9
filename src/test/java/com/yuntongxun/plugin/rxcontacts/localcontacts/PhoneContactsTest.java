package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.app.Activity;

import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.rongxin.lite.Host;
import com.yuntongxun.rongxin.lite.ShellJobs;

import server.BusinessServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.provider.ContactsContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * J21, phone contacts: the contacts tab's "通过其他方式添加好友" lists the phone's address book; it
 * is read through the Contacts provider (the host's address book, which holds the rows a phone would have), one
 * entry per raw contact, with the pinyin forms of the name and sorted by them.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;

    private Context context;

    @Before
    public void setUp() {
        Host.installPhoneContent();
        context = RuntimeEnvironment.getApplication();
    }

    private static void row(long rawId, String mime, String value, long id) {
        Host.ADDRESS_BOOK.add(new Object[]{rawId, mime, value, id});
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void theContactsTabListsThePhonesAddressBook() throws Exception {
        row(1, NAME, "张三", 10);
        row(1, PHONE, "13900000001", 11);
        Activity main = ContactsJobs.startWithColleagues();
        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "mobileContactLayout"));
        Activity phone = ContactsJobs.opened();
        ShellJobs.waitFor("the phone's contact is not listed", () -> ContactsJobs.text(phone, "张三") != null);
    }

    @Test
    public void readsOneEntryPerContactWithPinyinAndSortsByIt() throws Exception {
        row(1, NAME, "张三", 10);
        row(1, PHONE, "13800000001", 11);
        row(3, NAME, "李四", 30);            // no number: left out when the next contact begins
        row(2, NAME, "Alice Li", 20);
        row(2, PHONE, "13900000002", 21);

        ArrayLists<MobileUser> users = ContactLoader.loadContacts(context);

        assertEquals(2, users.size());
        MobileUser alice = users.get(0);
        MobileUser zhang = users.get(1);
        assertEquals("Alice Li", alice.getUnm());
        assertEquals("13900000002", alice.getMtel());
        assertEquals("AL", alice.getFirstLetters());

        assertEquals("张三", zhang.getUnm());
        assertEquals("13800000001", zhang.getPhoneNum());
        assertArrayEquals(new String[]{"zhang", "san"}, zhang.getPinyinArray());
        assertArrayEquals(new String[]{"94264", "726"}, zhang.getPinyinSegments());
        assertEquals("97", zhang.getInitials());
        assertEquals("zs", zhang.getPinyinInitials());
        assertEquals("ZhangSan", zhang.getDisplayPinyin());
        assertEquals(1L, zhang.getId());
    }

    @Test
    public void aContactWithoutNameIsShownUnderItsNumber() throws Exception {
        row(5, PHONE, "010-12345", 50);
        row(6, NAME, "王五", 60);
        row(6, PHONE, "13700000006", 61);

        ArrayLists<MobileUser> users = ContactLoader.loadContacts(context);

        // The number-only entry has no pinyin, so it sorts after the named one.
        assertEquals(2, users.size());
        assertEquals("王五", users.get(0).getUnm());
        assertEquals("010-12345", users.get(1).getUnm());
        assertEquals("010-12345", users.get(1).getMtel());
    }

    @Test
    public void anEmptyAddressBookGivesAnEmptyList() throws Exception {
        ArrayLists<MobileUser> users = ContactLoader.loadContacts(context);
        assertEquals(0, users.size());
        assertNull(users.getByAccount("13800000001"));
    }
}
