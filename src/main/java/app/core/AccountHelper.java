/*
 * Keeps one process-wide helper that reads this app's device account, turns it into a user id and
 * passes account changes to registered listeners. The helper is built lazily with double-checked
 * locking. The account manager and the listener list are created only when account support is
 * available; otherwise both stay null. Each call to getUserId also records the id it resolved
 * through the push-id store.
 */
package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public final class AccountHelper {
    public static volatile AccountHelper instance;
    public Context context;
    public ArrayList<AccountChangeListener> listeners;
    public SessionStore sessionStore;
    public AccountManager accountManager;

    public interface AccountChangeListener {
        void onAccountChanged(String str, Context context);
    }

    public static AccountHelper getInstance(Context context) {
        // The volatile field lets this unlocked check see only a fully built helper. The second
        // check inside the lock stops two threads from both building one.
        if (instance == null) {
            synchronized (AccountHelper.class) {
                if (instance == null) {
                    AccountHelper instance2 = new AccountHelper();
                    instance2.context = context;
                    // When accounts are unavailable, listeners stays null; notifyListeners checks
                    // for that before iterating.
                    if (AccountUtils.isAccountAvailable(context)) {
                        instance2.accountManager = AccountManager.get(context);
                        instance2.listeners = new ArrayList<>();
                    }
                    // The instance is published only after its fields are set, because the
                    // volatile write comes last.
                    instance = instance2;
                }
            }
        }
        return instance;
    }

    public static void notifyListeners(AccountHelper helper, String userId) {
        ArrayList<AccountChangeListener> arrayList = helper.listeners;
        // A null or empty list means there is no one to notify, so the method does nothing.
        if (arrayList != null && arrayList.size() >= 1) {
            ArrayList<AccountChangeListener> listeners = helper.listeners;
            int size = listeners.size();
            for (int i = 0; i < size; i++) {
                listeners.get(i).onAccountChanged(userId, helper.context);
            }
        }
    }

    public final String getUserId() {
        Account account2 = AccountUtils.getAccount(this.context);
        // A missing account becomes an empty name, which falls through to the "0" branch below.
        String userId = account2 == null ? "" : account2.name;

        if (!TextUtils.isEmpty(userId)) {
            // Each call saves the resolved id through the push-id store before returning it.
            PushIdStore.getInstance(context).saveRegId(userId);
            return userId;
        } else {
            // With no usable account name, the fixed id "0" is both stored and returned.
            PushIdStore.getInstance(context).saveRegId("0");
            return "0";
        }
    }
}
