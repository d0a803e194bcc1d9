package com.yuntongxun.plugin.login.passwordlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.passwordlock.view.GestureLockHelper;
import com.yuntongxun.plugin.login.passwordlock.view.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Job J8, gesture password lock: switching the lock on from the lock page's path (unlock screen in
 * mode 2, guide, create) records a pattern and turns the lock on; the unlock screen then refuses a
 * wrong pattern, counting it, and lets the right one through. After five wrong patterns it locks
 * out; a lockout that ran out while the screen was closed gives five tries again.
 */
@RunWith(RobolectricTestRunner.class)
public class GestureLockJobTest {

    private static final int[][] PATTERN = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}};
    private static final int[][] WRONG = {{2, 0}, {1, 0}, {0, 0}, {0, 1}};

    /** Draws the cells with one finger: down on the first, moves over the rest, up on the last. */
    static void draw(LockPatternView view, int[][] cells) {
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = view.getPaddingLeft() + (cells[i][1] + 0.5f) * w;
            float y = view.getPaddingTop() + (cells[i][0] + 0.5f) * h;
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, y, 0));
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20 + 10, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Switches the lock on from the lock page's path and records PATTERN. */
    private static void switchLockOn() {
        assertFalse(AppMgr.isPasswordLockEnabled());
        assertFalse(GestureLockHelper.getInstance(RuntimeEnvironment.getApplication()).isGesturePasswordSet());

        // The lock page's switch opens the unlock screen in mode 2; with no pattern yet it sends
        // the user to the guide, which leads to the create screen.
        Intent fromSwitch = new Intent(RuntimeEnvironment.getApplication(), UnlockGesturePasswordActivity.class);
        fromSwitch.putExtra("password_lock_back", 2);
        UnlockGesturePasswordActivity unlock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, fromSwitch).setup().get();
        assertTrue(unlock.isFinishing());
        GuideGesturePasswordActivity guide = startNext(unlock, GuideGesturePasswordActivity.class);
        guide.findViewById(R.id.gesturepwd_guide_btn).performClick();
        CreateGesturePasswordActivity create = startNext(guide, CreateGesturePasswordActivity.class);

        LockPatternView grid = create.findViewById(R.id.gesturepwd_create_lockview);
        TextView header = create.findViewById(R.id.gesturepwd_create_text);
        draw(grid, new int[][]{{0, 0}, {1, 1}, {2, 2}});
        assertEquals(create.getString(R.string.lockpattern_recording_incorrect_too_short), header.getText().toString());
        draw(grid, PATTERN);
        assertEquals(create.getString(R.string.lockpattern_pattern_entered_header), header.getText().toString());
        draw(grid, WRONG);
        assertEquals(create.getString(R.string.lockpattern_need_to_unlock_wrong), header.getText().toString());
        assertFalse(create.isFinishing());
        draw(grid, PATTERN);
        assertTrue(create.isFinishing());
        assertTrue(GestureLockHelper.getInstance(RuntimeEnvironment.getApplication()).isGesturePasswordSet());
        assertTrue(AppMgr.isPasswordLockEnabled());
        assertTrue(GestureLockHelper.isGestureLockEnabled());
    }

    @Test
    public void switchingTheLockOnRecordsAPatternThatThenUnlocks() {
        switchLockOn();

        // Back in the app the unlock screen asks for the pattern: a wrong one is counted and shown.
        GestureLockHelper.setLocked(true);
        ActivityController<UnlockGesturePasswordActivity> c = Robolectric.buildActivity(UnlockGesturePasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UnlockGesturePasswordActivity.class)).setup();
        UnlockGesturePasswordActivity lock = c.get();
        assertFalse(lock.isFinishing());
        LockPatternView lockGrid = lock.findViewById(R.id.gesturepwd_unlock_lockview);
        TextView lockHeader = lock.findViewById(R.id.gesturepwd_unlock_text);
        draw(lockGrid, WRONG);
        assertEquals(lock.getString(R.string.ytx_wrong_pattern_password, 4), lockHeader.getText().toString());
        assertEquals(1, AppMgr.getPreferences().getInt(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT.getId(), 0));
        assertFalse(lock.isFinishing());
        assertTrue(GestureLockHelper.isLocked());

        draw(lockGrid, PATTERN);
        assertTrue(lock.isFinishing());
        assertFalse(GestureLockHelper.isLocked());
        assertEquals(0, AppMgr.getPreferences().getInt(ECPreferenceSettings.APP_PASSWORD_LOCK_FAILD_COUNT.getId(), 0));
    }

    @Test
    public void aLockoutThatHasRunOutGivesFiveTriesAgain() throws InterruptedException {
        switchLockOn();
        GestureLockHelper.setLocked(true);
        Intent unlockIntent = new Intent(RuntimeEnvironment.getApplication(), UnlockGesturePasswordActivity.class);
        ActivityController<UnlockGesturePasswordActivity> c = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, unlockIntent).setup();
        LockPatternView grid = c.get().findViewById(R.id.gesturepwd_unlock_lockview);
        for (int i = 0; i < 5; i++) {
            draw(grid, WRONG);
        }
        // The lockout counts down; the user leaves the screen with one second left and comes back
        // after it has run out.
        TextView header = c.get().findViewById(R.id.gesturepwd_unlock_text);
        String oneSecondLeft = c.get().getString(com.yuntongxun.plugin.common.R.string.retry_str_v2, "1");
        for (int i = 0; i < 40 && !oneSecondLeft.equals(header.getText().toString()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(oneSecondLeft, header.getText().toString());
        c.pause().stop().destroy();
        Thread.sleep(1100);

        UnlockGesturePasswordActivity lock = Robolectric.buildActivity(UnlockGesturePasswordActivity.class, unlockIntent).setup().get();
        LockPatternView lockGrid = lock.findViewById(R.id.gesturepwd_unlock_lockview);
        draw(lockGrid, WRONG);
        assertEquals(lock.getString(R.string.ytx_wrong_pattern_password, 4),
                ((TextView) lock.findViewById(R.id.gesturepwd_unlock_text)).getText().toString());
        draw(lockGrid, PATTERN);
        assertTrue(lock.isFinishing());
        assertFalse(GestureLockHelper.isLocked());
    }
}
