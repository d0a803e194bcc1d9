package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.rousetime.android_startup.AndroidStartup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;

/** J1, the start: the manifest's Application sets the program going through RXApplicationLike. */
@RunWith(RobolectricTestRunner.class)
public class RXApplicationLikeTest {

    static final List<String> RAN = new ArrayList<>();

    /** A startup step that records that it ran, with the context it was given. */
    public static class RecordingStartup extends AndroidStartup<String> {
        @Override
        public String create(Context context) {
            RAN.add(getClass().getSimpleName() + ":" + (context instanceof RXApplicationLike));
            return "done";
        }

        @Override
        public boolean callCreateOnMainThread() {
            return true;
        }

        @Override
        public boolean waitOnMainThread() {
            return false;
        }
    }

    @Test
    public void theManifestApplicationStartsTheProgram() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof RongXinApplication);
        RXApplicationLike like = ((RongXinApplication) app).getApplicationLike();
        assertNotNull(like);
        assertSame(like, AppContextHolder.getApplication());
        assertSame(like, AppContextHolder.getContext());
        assertEquals(app.getPackageName(), AppContextHolder.getPackageName());
        assertSame(app, like.getHost());
        // AppMgr was handed the context: its preferences work.
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_FIRST_USE, false);
        assertFalse(AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_FIRST_USE.getId(), true));
    }

    @Test
    public void activityCallbacksRegisteredOnTheLikeReachTheHost() {
        RXApplicationLike like = ((RongXinApplication) RuntimeEnvironment.getApplication()).getApplicationLike();
        final List<String> created = new ArrayList<>();
        like.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a.getClass().getSimpleName()); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        Robolectric.buildActivity(Activity.class).create();
        assertEquals(1, created.size());
    }

    @Test
    public void theManifestsStartupStepsRanInOrder() {
        RXApplicationLike like = ((RongXinApplication) RuntimeEnvironment.getApplication()).getApplicationLike();
        // The step on the main thread has finished when the application is up.
        assertEquals("SampleSecondStartup",
                like.getStartupManager().getResult("com.yuntongxun.rongxin.lite.ui.startup.SampleSecondStartup"));
        List<AndroidStartup<?>> steps = like.loadStartups();
        assertEquals("SampleFirstStartup", steps.get(0).getClass().getSimpleName());
        assertEquals("SampleSecondStartup", steps.get(1).getClass().getSimpleName());
        // The skin handling was set up by the second step.
        assertNotNull(skin.support.SkinCompatManager.getInstance());
    }

    @Test
    public void unknownStepsAreSkippedAndTheRestRun() {
        Application app = RuntimeEnvironment.getApplication();
        RAN.clear();
        RXApplicationLike like = new RXApplicationLike(app);
        List<AndroidStartup<?>> steps = like.loadStartups(new String[]{
                "com.example.NotThere", String.class.getName(), RecordingStartup.class.getName()});
        assertEquals(1, steps.size());
        new com.rousetime.android_startup.StartupManager.Builder().addAllStartup(steps).build(like).start();
        assertEquals(1, RAN.size());
        assertEquals("RecordingStartup:true", RAN.get(0));
    }

    @Test
    public void aSignedInUserIsFoundAgainAfterARestart() {
        assertFalse(AppMgr.isActive());
        PluginUser user = new PluginUser();
        user.setUserId("13800000001");
        user.setUserName("张三");
        user.setCompId("42");
        AppMgr.M(user);
        assertFalse("registration not yet active", AppMgr.isActive());
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, true);

        AppMgr.init(RuntimeEnvironment.getApplication());
        assertTrue(AppMgr.isActive());
        assertEquals("13800000001", AppMgr.getUserId());
        assertEquals("张三", AppMgr.x());
        assertEquals("42", AppMgr.h());

        AppMgr.logout();
        AppMgr.init(RuntimeEnvironment.getApplication());
        assertFalse(AppMgr.isActive());
        assertEquals("", AppMgr.getUserId());
    }
}
