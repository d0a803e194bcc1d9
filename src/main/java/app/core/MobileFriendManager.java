/*
 * Holds the phone's address book as the contacts part shows it: the list of MobileUser that
 * ContactLoader reads from the Contacts provider, loaded on first use and reloaded by refresh()
 * on a background thread, which then tells the screens through the ACCOUT_INIT_CONTACTS
 * broadcast. The same list serves as the "mobile friends" that the dial pad searches and the
 * contacts tab counts, and the contact provider finds an entry by its number.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yuntongxun.plugin.rxcontacts.localcontacts.ArrayLists;
import com.yuntongxun.plugin.rxcontacts.localcontacts.ContactLoader;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

public class MobileFriendManager {

    /** Sent when a reload of the address book has finished. */
    public static final String ACTION_CONTACTS_LOADED = "com.yuntongxun.rongxin.intent.ACCOUT_INIT_CONTACTS";

    /** Finds an address-book entry by its phone number. */
    public interface ContactProvider {
        MobileUser findUser(String number);
    }

    private static volatile MobileFriendManager sInstance;

    private volatile ArrayLists<MobileUser> contacts;
    private volatile boolean syncing;

    private final ContactProvider provider = new ContactProvider() {
        @Override
        public MobileUser findUser(String number) {
            if (TextUtils.isEmpty(number)) {
                return null;
            }
            for (MobileUser user : getContacts()) {
                if (number.equals(user.getMtel())) {
                    return user;
                }
            }
            return null;
        }
    };

    public static MobileFriendManager getInstance() {
        if (sInstance == null) {
            synchronized (MobileFriendManager.class) {
                if (sInstance == null) {
                    sInstance = new MobileFriendManager();
                }
            }
        }
        return sInstance;
    }

    /** The address book, read now if it was never read; empty when it can't be read. */
    public ArrayLists<MobileUser> getContacts() {
        ArrayLists<MobileUser> list = contacts;
        if (list == null) {
            list = load(AppContextHolder.getContext());
            contacts = list;
        }
        return list;
    }

    public ArrayLists<MobileUser> getFriends() {
        return getContacts();
    }

    public ArrayLists<MobileUser> getFriendList() {
        return getContacts();
    }

    public int getFriendCount() {
        return getContacts().size();
    }

    public ContactProvider getContactProvider() {
        return provider;
    }

    /** Whether a reload is running. */
    public boolean isSyncing() {
        return syncing;
    }

    /**
     * Reads the address book again on a background thread; when done the new list replaces the
     * old one and the ACCOUT_INIT_CONTACTS broadcast goes out. A reload already running is not
     * started twice.
     */
    public void refresh() {
        final Context context = AppContextHolder.getContext();
        synchronized (this) {
            if (syncing || context == null) {
                return;
            }
            syncing = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    contacts = load(context);
                } finally {
                    syncing = false;
                }
                Intent intent = new Intent(ACTION_CONTACTS_LOADED);
                intent.setPackage(context.getPackageName());
                AppContextHolder.sendLocalBroadcast(intent);
            }
        }, "mobile-contacts").start();
    }

    private static ArrayLists<MobileUser> load(Context context) {
        if (context == null) {
            return new ArrayLists<>();
        }
        try {
            ArrayLists<MobileUser> list = ContactLoader.loadContacts(context);
            return list == null ? new ArrayLists<MobileUser>() : list;
        } catch (Exception e) {
            // No permission or no provider: the address book counts as empty.
            return new ArrayLists<>();
        }
    }
}
