/*
 * First set-up of the mail client's background service: makes sure the process-wide holders of
 * AppUtils know the host application, so that receivers and tasks started later find it.
 */
package app.core;

import android.app.Application;
import android.app.Service;

public final class ServiceInitializer {

    private ServiceInitializer() {
    }

    public static void initialize(Service service) {
        Application app = service.getApplication();
        if (AppUtils.application == null && app != null) {
            AppUtils.init(app);
        }
    }
}
