/*
 * Process-wide holder for the current conference's id and password, plus a callback slot, reached
 * through a lazily created singleton.
 */
package app.core;

public class ConfManager {
    private static volatile ConfManager manager;
    public ConfCallback confFlutterCallback;
    private String confId;
    private String password;
    private String TAG;

    public interface ConfCallback {
    }

    private ConfManager() {
        LogHelper logHelper = LogHelper.INSTANCE;
        TAG = ConfManager.class.getSimpleName();
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static ConfManager getInstance() {
        if (manager == null) {
            synchronized (ConfManager.class) {
                if (manager == null) {
                    manager = new ConfManager();
                }
            }
        }
        return manager;
    }

    public final void setConfId(String confId) {
        this.confId = confId;
    }

    public final void setPassword(String password) {
        this.password = password;
    }
}
