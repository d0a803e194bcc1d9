/*
 * Keeps the employees that the app has met in memory, by account, in front of the employee table
 * (EmployeeDbManager), and holds the person-level permission keys that the server sends after
 * log-in. Lookups read the cache first and fall back to the table; accounts that the server said
 * it doesn't know are remembered for a while so that views don't ask for them again and again.
 * Display-name lookups fall back to the account itself.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Several names stand for one operation here, as the callers use them: getEmployee, findEmployee,
 * queryEmployee and getEmployeeByAccount look an employee up; put, putEmployee, cacheEmployee,
 * updateCache and updateEmployee store one; getNickName, getNickNameOf, getNameByAccount and
 * getUserName give the shown name.
 */
public class EmployeeManager {

    /** How long an account that the server didn't know is not asked for again. */
    static final long MISSING_RETRY_MS = 5 * 60 * 1000L;

    private static volatile EmployeeManager sInstance;

    private final Map<String, RXEmployee> cache = new ConcurrentHashMap<>();
    private final Map<String, Long> missing = new ConcurrentHashMap<>();
    private final Set<String> permissions = new HashSet<>();

    public static EmployeeManager getInstance() {
        if (sInstance == null) {
            synchronized (EmployeeManager.class) {
                if (sInstance == null) {
                    sInstance = new EmployeeManager();
                }
            }
        }
        return sInstance;
    }

    // ---- lookups

    public RXEmployee getEmployee(String account) {
        return getEmployee(account, false);
    }

    /**
     * The cached employee of this account, or the one stored in the employee table under this
     * account or phone number (then cached). With fromDb the table is read even when the cache
     * holds the account. Null for an empty account or when neither knows it.
     */
    public RXEmployee getEmployee(String account, boolean fromDb) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        if (!fromDb) {
            RXEmployee cached = cache.get(account);
            if (cached != null) {
                return cached;
            }
        }
        RXEmployee stored = EmployeeDbManager.findByMtelOrAccount(account);
        if (stored != null) {
            cacheEmployee(stored);
        }
        return stored;
    }

    public RXEmployee findEmployee(String account, boolean fromDb) {
        return getEmployee(account, fromDb);
    }

    public RXEmployee queryEmployee(String account, boolean fromDb) {
        return getEmployee(account, fromDb);
    }

    public RXEmployee getEmployeeByAccount(String account) {
        return getEmployee(account, false);
    }

    // ---- names

    /** The employee's name, or the account when the employee or its name is unknown. */
    public String getDisplayName(String account) {
        String name = getRealNickName(account);
        return TextUtils.isEmpty(name) ? account : name;
    }

    /** The employee's own name (no remark), or null. */
    public String getRealNickName(String account) {
        RXEmployee employee = getEmployee(account, false);
        return employee == null ? null : employee.getUnm();
    }

    /** The remark that the user gave this contact when there is one, else the name, or null. */
    public String getNickNameOf(String account) {
        RXEmployee employee = getEmployee(account, false);
        if (employee == null) {
            return null;
        }
        return TextUtils.isEmpty(employee.getRemark()) ? employee.getUnm() : employee.getRemark();
    }

    public String getNickName(String account) {
        return getNickNameOf(account);
    }

    public String getNameByAccount(String account) {
        return getDisplayName(account);
    }

    public String getUserName(String account, boolean fromDb) {
        RXEmployee employee = getEmployee(account, fromDb);
        return employee == null || TextUtils.isEmpty(employee.getUnm()) ? account : employee.getUnm();
    }

    // ---- storing

    public void cacheEmployee(RXEmployee employee) {
        if (employee != null && !TextUtils.isEmpty(employee.getAccount())) {
            cacheEmployee(employee.getAccount(), employee);
        }
    }

    public void cacheEmployee(String account, RXEmployee employee) {
        if (TextUtils.isEmpty(account) || employee == null) {
            return;
        }
        cache.put(account, employee);
        missing.remove(account);
    }

    public void put(String account, RXEmployee employee) {
        cacheEmployee(account, employee);
    }

    public void putEmployee(String account, RXEmployee employee) {
        cacheEmployee(account, employee);
    }

    public void updateCache(RXEmployee employee) {
        cacheEmployee(employee);
    }

    public void updateEmployee(RXEmployee employee) {
        cacheEmployee(employee);
    }

    public void removeEmployee(String account) {
        if (account != null) {
            cache.remove(account);
        }
    }

    public void clearCache() {
        cache.clear();
        missing.clear();
    }

    // ---- accounts the server doesn't know

    public void markMissing(String account) {
        if (!TextUtils.isEmpty(account)) {
            missing.put(account, System.currentTimeMillis());
        }
    }

    /**
     * Whether the account's info should be fetched from the server: it is neither known here nor
     * marked missing within the last few minutes.
     */
    public boolean shouldLoad(String account) {
        if (TextUtils.isEmpty(account) || getEmployee(account, false) != null) {
            return false;
        }
        Long since = missing.get(account);
        return since == null || System.currentTimeMillis() - since >= MISSING_RETRY_MS;
    }

    public boolean needsRefresh(String account) {
        return shouldLoad(account);
    }

    public boolean needsAccountUpdate(String account) {
        return shouldLoad(account);
    }

    // ---- person-level permissions

    public void clearPermissions() {
        synchronized (permissions) {
            permissions.clear();
        }
    }

    /**
     * Adds one key that the server granted: "&lt;level&gt;chat&lt;level&gt;",
     * "&lt;level&gt;viewData&lt;level&gt;" or a white-list key "&lt;level&gt;&amp;&amp;&lt;account&gt;".
     */
    public void addPermission(String key) {
        if (key != null) {
            synchronized (permissions) {
                permissions.add(key);
            }
        }
    }

    /**
     * Whether the user may act on the contact: yes when the server sent no permissions at all,
     * when the level key or the white-list key was granted, or when the contact is the user.
     */
    public boolean hasPermission(String levelKey, String whiteListKey, String account) {
        synchronized (permissions) {
            if (permissions.isEmpty()) {
                return true;
            }
            if (levelKey != null && permissions.contains(levelKey)) {
                return true;
            }
            if (whiteListKey != null && permissions.contains(whiteListKey)) {
                return true;
            }
        }
        return account != null && account.equals(currentAccount());
    }

    public boolean hasEmployee(String levelKey, String whiteListKey, String account) {
        return hasPermission(levelKey, whiteListKey, account);
    }

    public boolean canChat(String levelKey, String whiteListKey, String account) {
        return hasPermission(levelKey, whiteListKey, account);
    }

    public boolean canChatWith(String levelKey, String whiteListKey, String account) {
        return hasPermission(levelKey, whiteListKey, account);
    }

    private static String currentAccount() {
        return AppMgr.getUserId();
    }
}
