/*
 * Run off the main thread after a contact's profile came from the server: stores the refreshed
 * employee in the employee table (and with it in the employee cache).
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.ProfileInfoCallback;

public final class RunnableImpl2 implements Runnable {
    final ProfileInfoCallback callback;
    final RXEmployee employee;

    public RunnableImpl2(ProfileInfoCallback callback, RXEmployee employee) {
        this.callback = callback;
        this.employee = employee;
    }

    @Override
    public void run() {
        if (employee != null) {
            EmployeeDbManager.getInstance().insertEmployee(employee);
        }
    }
}
