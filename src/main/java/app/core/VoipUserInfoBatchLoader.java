/*
 * Collects account ids and fetches their VoIP user info in batches. enqueue filters out ids that
 * are already known, pending, in flight or in a retry block, then schedules one delayed flush on
 * the main looper. flushPending moves the pending ids to in-flight and issues requests of up to 50
 * accounts each. onBatchResponse stores returned employees and departments, and marks unreturned
 * or nameless accounts as missing. markFailed puts a whole batch in a 30-second retry block. All
 * the set and map state is guarded by the loader's own lock.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VoipUserInfoBatchLoader {
    static final int BATCH_SIZE = 50;
    static final long FLUSH_DELAY_MILLIS = 300;
    static final long RETRY_BLOCK_MILLIS = 30000L;
    private static final String TAG = "Teamline.VoipUserInfoBatchLoader";
    private static volatile VoipUserInfoBatchLoader sInstance;
    /**
     * Accounts waiting for the next flush; emptied by flushPending.
     */
    private final Set<String> mPending = new HashSet();
    /**
     * Accounts sent in a request whose response hasn't been handled; enqueue ignores them.
     */
    private final Set<String> mInFlight = new HashSet();
    /**
     * Maps an account to the wall-clock time in milliseconds before which enqueue drops it.
     */
    private final Map<String, Long> mRetryBlock = new HashMap();
    /**
     * Accounts reported missing; enqueue never requests them again.
     */
    private final Set<String> mNegativeCache = new HashSet();
    /**
     * Accounts the server returned at least once; enqueue never requests them again.
     */
    private final Set<String> mResolvedOnce = new HashSet();
    /**
     * Ensures at most one flush is posted at a time; guarded by the instance lock.
     */
    private boolean mFlushScheduled = false;
    private final Runnable mFlushRunnable = new Runnable() {
        @Override
        public final void run() {
            VoipUserInfoBatchLoader.flushPending(VoipUserInfoBatchLoader.this);
        }
    };
    private final Scheduler mScheduler;
    private final Fetcher mFetcher;
    private final Gate mGate;
    private final Sink mSink;
    private final Clock mClock;

    public VoipUserInfoBatchLoader(DefaultScheduler mScheduler, DefaultFetcher mFetcher, DefaultGate mGate, DefaultSink mSink, Clock mClock) {
        this.mScheduler = mScheduler;
        this.mFetcher = mFetcher;
        this.mGate = mGate;
        this.mSink = mSink;
        this.mClock = mClock;
    }

    /**
     * Snapshots and clears the pending set under the lock, then issues the requests outside it.
     * For example, 120 accounts produce three batches: 0 to 50, 50 to 100 and 100 to 120.
     */
    public static void flushPending(VoipUserInfoBatchLoader loader) {
        ArrayList accounts;
        synchronized (loader) {
            // Cleared before the emptiness check, so the next enqueue schedules a fresh flush even
            // when this run has nothing to do.
            loader.mFlushScheduled = false;
            if (loader.mPending.isEmpty()) {
                return;
            }
            accounts = new ArrayList(loader.mPending);
            loader.mPending.clear();
            // Moved to in-flight before any request starts, so enqueue can't re-add them while
            // they are outstanding.
            loader.mInFlight.addAll(accounts);
        }
        int start = 0;
        while (start < accounts.size()) {
            int end = start + BATCH_SIZE;
            // Each batch is copied out of the subList, so it doesn't depend on the accounts list
            // later on.
            ArrayList batch = new ArrayList(accounts.subList(start, Math.min(end, accounts.size())));
            Logger6.logVerboseTagged(TAG, "flush batch size " + batch.size());
            BatchCompletion completion = new BatchCompletion(loader, batch);
            DefaultFetcher fetcher = (DefaultFetcher) loader.mFetcher;
            fetcher.getClass();
            AccountRequests.loadUserInfo(batch, new BatchRequestListener(fetcher, completion));
            start = end;
        }
    }

    /**
     * Handles one batch reply. A null response, a code other than "000000", or a missing list
     * sends the whole batch to markFailed and nothing else changes.
     */
    public static void onBatchResponse(VoipUserInfoBatchLoader loader, List list, ApiResponse3 apiResponse, VoipUserInfoList voipUserInfoList) {
        if (apiResponse == null || !"000000".equals(apiResponse.getCode()) || voipUserInfoList == null || voipUserInfoList.getVoipinfo() == null) {
            loader.markFailed(list);
            return;
        }
        HashSet returnedAccounts = new HashSet();
        int inserted = 0;
        for (RXVoipUserInfo info : voipUserInfoList.getVoipinfo()) {
            // Entries with no account are skipped, so the requested accounts they might stand for
            // are later treated as not returned.
            if (info != null && !StringUtils2.isEmpty(info.getAccount())) {
                returnedAccounts.add(info.getAccount());
                // An account returned with a blank username counts as missing and is negatively
                // cached, but it still lands in returnedAccounts.
                if (StringUtils2.isEmpty(info.getUsername())) {
                    loader.mGate.getClass();
                    EmployeeManager.getInstance().markMissing(info.getAccount());
                    String account = info.getAccount();
                    if (!StringUtils2.isEmpty(account)) {
                        synchronized (loader) {
                            loader.mNegativeCache.add(account);
                        }
                    }
                } else {
                    loader.mSink.getClass();
                    RXEmployee employee = info.toEmployee(new RXEmployee());
                    EmployeeDbManager.getInstance().insertEmployee(employee);
                    // A department is written only when both the udid and the department name are
                    // present. A bad number skips just the department; the employee is already
                    // inserted and still counted.
                    if (!StringUtils2.isEmpty(employee.getUdid()) && !StringUtils2.isEmpty(employee.getDepartmentName())) {
                        try {
                            RXDepartment department = new RXDepartment();
                            department.setDid(Long.parseLong(employee.getUdid()));
                            department.setDnm(employee.getDepartmentName());
                            if (!StringUtils2.isEmpty(employee.getUdpid())) {
                                department.setDpid(Integer.parseInt(employee.getUdpid()));
                            }
                            DepartmentDbTools.getInstance().saveDepartment(department);
                        } catch (NumberFormatException e) {
                            Logger6.logDebugTagged(TAG, "insertDepartment invalid udid/udpid , account " + employee.getAccount());
                        }
                    }
                    EmployeeManager.getInstance().cacheEmployee(employee.getAccount(), employee);
                    inserted++;
                }
            }
        }
        synchronized (loader) {
            // Clears in-flight for every requested account, whether or not it came back.
            loader.mInFlight.removeAll(list);
            Iterator it = returnedAccounts.iterator();
            while (it.hasNext()) {
                loader.mResolvedOnce.add((String) it.next());
            }
        }
        // Requested accounts absent from the reply are marked missing and negatively cached, so
        // they are never requested again.
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            String account = (String) it2.next();
            if (!returnedAccounts.contains(account)) {
                loader.mGate.getClass();
                EmployeeManager.getInstance().markMissing(account);
                if (!StringUtils2.isEmpty(account)) {
                    synchronized (loader) {
                        loader.mNegativeCache.add(account);
                    }
                }
            }
        }
        loader.mSink.getClass();
        // The sync-complete broadcast goes out only if at least one employee was inserted.
        if (inserted > 0) {
            MiscHelpers.broadcastIntent("com.yuntongxun.rongxin.ACTION_CONTACT_SYNC_COMPLETE");
        }
        Logger6.logVerboseTagged(TAG, "batch done, requested " + list.size() + " , inserted " + inserted);
    }

    /**
     * Double-checked creation; sInstance is volatile, so other threads see a fully built loader.
     */
    public static VoipUserInfoBatchLoader getInstance() {
        if (sInstance == null) {
            synchronized (VoipUserInfoBatchLoader.class) {
                if (sInstance == null) {
                    sInstance = new VoipUserInfoBatchLoader(new DefaultScheduler(), new DefaultFetcher(), new DefaultGate(), new DefaultSink(), new Clock() {
                    });
                }
            }
        }
        return sInstance;
    }

    /**
     * Blocks every account in the batch for 30000 ms. If the time is 1,000,000, enqueue drops them
     * until 1,030,000. They also leave in-flight, so they become eligible again after that time.
     */
    public final void markFailed(List<String> list) {
        this.mClock.getClass();
        long retryUntil = System.currentTimeMillis() + RETRY_BLOCK_MILLIS;
        synchronized (this) {
            this.mInFlight.removeAll(list);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                this.mRetryBlock.put((String) it.next(), Long.valueOf(retryUntil));
            }
        }
    }

    /**
     * Blank ids are ignored. The checks then run in a fixed order under the lock: negative cache,
     * resolved once, already pending or in flight, retry block, then the EmployeeManager gate.
     */
    public final void enqueue(String account) {
        if (StringUtils2.isEmpty(account)) {
            return;
        }
        synchronized (this) {
            if (this.mNegativeCache.contains(account)) {
                return;
            }
            if (this.mResolvedOnce.contains(account)) {
                return;
            }
            if (!this.mPending.contains(account) && !this.mInFlight.contains(account)) {
                Long retryUntil = this.mRetryBlock.get(account);
                if (retryUntil != null) {
                    this.mClock.getClass();
                    // While the block is still active, the account is dropped without touching the
                    // map.
                    if (System.currentTimeMillis() < retryUntil.longValue()) {
                        return;
                    }
                    // the retry block has expired
                    this.mRetryBlock.remove(account);
                }
                this.mGate.getClass();
                // Even an account that passes every local check is queued only if
                // EmployeeManager.shouldLoad agrees.
                if (!EmployeeManager.getInstance().shouldLoad(account)) {
                    return;
                }
                this.mPending.add(account);
                // Only the first enqueue after a flush posts the runnable; later ones join the
                // same batch during the delay.
                if (!this.mFlushScheduled) {
                    this.mFlushScheduled = true;
                    ((DefaultScheduler) this.mScheduler).schedule(this.mFlushRunnable);
                }
            }
        }
    }

    /**
     * Posts the flush 300 ms later on the main looper, so flushPending and the request calls start
     * on the main thread.
     */
    public static class DefaultScheduler implements Scheduler {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        private DefaultScheduler() {
        }

        public final void schedule(Runnable runnable) {
            this.mHandler.postDelayed(runnable, VoipUserInfoBatchLoader.FLUSH_DELAY_MILLIS);
        }
    }

    /** Hands one batch's reply (or its failure, as a null reply) to onBatchResponse. */
    public static final class BatchCompletion {
        final VoipUserInfoBatchLoader loader;
        final List batch;

        public BatchCompletion(VoipUserInfoBatchLoader loader, List batch) {
            this.loader = loader;
            this.batch = batch;
        }

        public void onResult(ApiResponse3 response, VoipUserInfoList list) {
            onBatchResponse(loader, batch, response, list);
        }
    }

    public static class DefaultFetcher implements Fetcher {
        private DefaultFetcher() {
        }
    }

    public static class DefaultGate implements Gate {
        private DefaultGate() {
        }
    }

    public static class DefaultSink implements Sink {
        private DefaultSink() {
        }
    }

    /**
     * These interfaces declare no methods; the loader calls fixed singletons and static helpers
     * directly.
     */
    public interface Scheduler {
    }

    public interface Fetcher {
    }

    public interface Gate {
    }

    public interface Sink {
    }

    public interface Clock {
    }

    public interface Listener {
    }
}
