/*
 * Inserts one RXEmployee through EmployeeDbManager on whichever thread runs the task; run never
 * calls the stored ProfileInfoCallback.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.ProfileInfoCallback;

public final class SaveEmployeeTask implements Runnable {
    final ProfileInfoCallback callback;
    final RXEmployee employeeToSave;

    public SaveEmployeeTask(ProfileInfoCallback profileInfoCallback, RXEmployee rXEmployee) {
        this.callback = profileInfoCallback;
        this.employeeToSave = rXEmployee;
    }

    @Override
    public final void run() {
        EmployeeDbManager.getInstance().insertEmployee(this.employeeToSave);
    }
}
