/*
 * Test helper of part im's job tests: the signed-in user with the user's database, as the app has
 * them after log-in, and waiting on the main looper with its clock running (the app and the SDK
 * post some steps with a delay).
 */
package com.yuntongxun.plugin.im;

import static org.junit.Assert.assertTrue;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.core.AppDatabase;
import app.core.DaoHelper;
import app.core.DatabaseManager;

public final class ImTestSession {

    /**
     * Makes account the current user and opens the user's database. The app's start steps
     * (SampleThirdStartup, on a thread of their own) register the tables and open the database of
     * the user they find; the test lets them run first so that the two never open it at once.
     */
    public static void signIn(String account) throws InterruptedException {
        PluginUser user = new PluginUser();
        user.setUserId(account);
        AppMgr.setCurrentUser(user);
        waitFor(() -> !AppDatabase.mList.isEmpty());
        long end = System.currentTimeMillis() + 3000;
        while (DatabaseManager.getInstance().getDaoMaster() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        DaoHelper.initDatabase(RuntimeEnvironment.getApplication());
        assertTrue(account.equals(DatabaseManager.getInstance().getDatabaseUser()));
    }

    public static void idle() {
        ShellJobs.idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShellJobs.waitFor("timed out", condition);
    }

    public static <T> T await(BlockingQueue<T> queue) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            T value = queue.poll(20, TimeUnit.MILLISECONDS);
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }

    private ImTestSession() {
    }
}
