/*
 * Keeps the gesture password and the lock state of the app. The pattern is stored only as the
 * SHA-1 of its cell indices, in the app's own preferences, and checked against a drawn pattern by
 * hashing that the same way. The static flags say whether the app is locked now, whether the next
 * return to the app must unlock, and whether the app was restarted; the failed-attempt timeout is
 * shared with the unlock screen, which sets it back to 30 seconds after a lockout.
 */
package com.yuntongxun.plugin.login.passwordlock.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.yuntongxun.plugin.common.AppMgr;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class GestureLockHelper {

    /** Told once a new gesture password has been saved. */
    public interface Callback {
        void onGesturePasswordSaved();
    }

    private static final String PREFS_NAME = "gesture_lock_prefs";
    private static final String KEY_PATTERN = "gesture_password_sha1";

    /** Wait after five wrong patterns, in milliseconds. */
    public static int FAILED_ATTEMPT_TIMEOUT_MS = 30000;
    /** Shortest pattern that may be saved or counted as an attempt. */
    public static final int MIN_PATTERN_SIZE = 4;

    private static volatile GestureLockHelper sInstance;
    private static boolean sLocked = false;
    private static boolean sAppLocked = false;
    private static boolean sNeedUnlock = false;
    private static boolean sRestartFlag = false;

    private final Context mAppContext;
    private final SharedPreferences mPreferences;
    private Callback mCallback;

    private GestureLockHelper(Context appContext) {
        mAppContext = appContext;
        mPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** The helper of the running application (made anew when the application changed). */
    public static GestureLockHelper getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (GestureLockHelper.class) {
            if (sInstance == null || sInstance.mAppContext != app) {
                sInstance = new GestureLockHelper(app);
            }
            return sInstance;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public boolean isGesturePasswordSet() {
        return mPreferences.getString(KEY_PATTERN, null) != null;
    }

    /** Stores the pattern (its hash) as the new gesture password and tells the callback. */
    public void saveLockPattern(List<LockPatternView.Cell> pattern) {
        mPreferences.edit().putString(KEY_PATTERN, hash(pattern)).apply();
        if (mCallback != null) {
            mCallback.onGesturePasswordSaved();
        }
    }

    public void clearLockPattern() {
        mPreferences.edit().remove(KEY_PATTERN).apply();
    }

    /** True when a password is set and the drawn pattern hashes to it. */
    public boolean isPatternCorrect(List<LockPatternView.Cell> pattern) {
        String stored = mPreferences.getString(KEY_PATTERN, null);
        return stored != null && pattern != null && stored.equals(hash(pattern));
    }

    static String hash(List<LockPatternView.Cell> pattern) {
        byte[] bytes = new byte[pattern.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return new String(bytes, StandardCharsets.ISO_8859_1);
        }
    }

    /** The gesture lock guards the app: the password lock is on and the fingerprint is not used. */
    public static boolean isGestureLockEnabled() {
        return AppMgr.isPasswordLockEnabled() && AppMgr.isGestureLockEnabled();
    }

    public static void setLocked(boolean locked) {
        sLocked = locked;
    }

    public static boolean isLocked() {
        return sLocked;
    }

    public static void setAppLocked(boolean appLocked) {
        sAppLocked = appLocked;
    }

    public static boolean isAppLocked() {
        return sAppLocked;
    }

    public static void setNeedUnlock(boolean needUnlock) {
        sNeedUnlock = needUnlock;
    }

    public static boolean isNeedUnlock() {
        return sNeedUnlock;
    }

    public static void setRestartFlag(boolean restart) {
        sRestartFlag = restart;
    }

    public static boolean isRestartFlag() {
        return sRestartFlag;
    }
}
