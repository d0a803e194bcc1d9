/*
 * Finds who is behind an account or phone number for the call screens: the employee record
 * (EmployeeManager's cache first, then the employee table) and the name to show. resolveName looks
 * the name up off the main thread and reports it on the main thread, falling back to the account
 * itself when nobody is known.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

public final class ContactNameResolver {

    private static final ContactNameResolver INSTANCE = new ContactNameResolver();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ContactNameResolver() {
    }

    public static ContactNameResolver getInstance() {
        return INSTANCE;
    }

    /** The employee with this account (or mobile number); fromDb true skips the cache. */
    public RXEmployee findEmployee(String account, boolean fromDb) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        RXEmployee employee = EmployeeManager.getInstance().findEmployee(account, fromDb);
        if (employee == null) {
            employee = EmployeeDbManager.findByMtelOrAccount(account);
        }
        return employee;
    }

    /** The name to show for account: the employee's name, else the account itself. */
    public String getName(String account) {
        RXEmployee employee = findEmployee(account, false);
        if (employee != null && !TextUtils.isEmpty(employee.getUnm())) {
            return employee.getUnm();
        }
        return account == null ? "" : account;
    }

    public void resolveName(Context context, final String account, final OnNameResolvedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String name = getName(account);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onResolved(name);
                        }
                    }
                });
            }
        }, "resolve-name").start();
    }
}
