/*
 * Detects when the app moves between foreground and background from activity lifecycle callbacks
 * and tells CService through a "to_front" or "to_back" extra. The first activity, matched by
 * simple class name against firstActivityClass, reports a foreground move when it is created, and
 * firstActivityResumed makes its next onStarted be skipped so that move is not sent twice. Other
 * starts report a foreground move only while inBackground is set. onActivityStopped sets
 * inBackground when the shared count is zero. Every callback dereferences the instance fields, so
 * they must be assigned before callbacks arrive.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import cn.selrovel.library.core.service.CService;

import com.yuntongxun.rongxin.lite.RXApplicationLike;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {
   public static final Lock LOCK;
   public static int activityCount = 0;
   public RXApplicationLike application;
   public Class firstActivityClass;
   public AtomicBoolean firstActivityResumed;
   public AtomicBoolean inBackground;
   public AtomicBoolean isStopped;

   static {
      // The write lock of a ReentrantReadWriteLock serves as a plain exclusive lock, and pure
      // reads (change 0) take it too.
      LOCK = new ReentrantReadWriteLock().writeLock();
   }

   /**
    * change 1 increments, 2 decrements and any other value only reads; the count is clamped at
    * zero and returned. It therefore counts resumed activities. For example, moving from A to B
    * runs A paused 0, B resumed 1, A stopped reads 1 (stay foreground). Pressing Home then runs B
    * paused 0, B stopped reads 0, which sends to_back.
    */
   public static int updateActivityCount(int change) {
      LOCK.lock();

      try {
         if (change == 1) {
            ++activityCount;
         } else if (change == 2) {
            --activityCount;
         }

         if (activityCount < 0) {
            activityCount = 0;
         }

         // The count is captured while the lock is still held, so the returned value belongs to
         // this call even if other threads change it afterwards.
         change = activityCount;
      } finally {
         LOCK.unlock();
      }

      return change;
   }

   public final void dispatchToService(Bundle extras) {
      RXApplicationLike app = this.application;
      // Nothing is sent to the service while AppUtils.app is null. The intent itself is built from
      // this.application.
      if (AppUtils.app != null) {
         Logger5.info("Lifecycle", "try to open service.");
         Intent intent = new Intent(app, CService.class);
         intent.putExtras(extras);
         DeviceUtils2.startServiceSafely(app, intent);
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      Logger5.trace(activity.getClass().getSimpleName(), "onCreated");
      if (this.firstActivityClass.getSimpleName().equals(activity.getClass().getSimpleName())) {
         this.firstActivityResumed.set(true);
         this.inBackground.set(false);
         Logger5.debug("Lifecycle", "Move to foreground.I am the FIRST ACTIVITY.");
         Logger5.trace("Lifecycle", "To front..");
         // Reassigning the parameter only builds a fresh extras bundle and leaves the activity's
         // saved state untouched.
         savedInstanceState = new Bundle();
         savedInstanceState.putBoolean("to_front", true);
         this.dispatchToService(savedInstanceState);
      }

   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      Logger5.trace(activity.getClass().getSimpleName(), "onDestroyed");
      if (this.firstActivityClass.getSimpleName().equals(activity.getClass().getSimpleName())) {
         Logger5.debug("Lifecycle", "I am the FIRST ACTIVITY.Reset resumedFromCreatedInFirstActivity.");
         // Clears the flag so that the next onStarted of the first activity class is not skipped.
         this.firstActivityResumed.set(false);
      }

   }

   @Override
   public final void onActivityPaused(Activity activity) {
      int count = updateActivityCount(2);
      Logger5.debug(activity.getClass().getSimpleName(), "onPaused count=" + count);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      int count = updateActivityCount(1);
      Logger5.debug(activity.getClass().getSimpleName(), "onResumed count=" + count);
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      Logger5.trace(activity.getClass().getSimpleName(), "SaveInstanceState");
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      AtomicBoolean background = this.inBackground;
      AtomicBoolean firstResumed = this.firstActivityResumed;
      Logger5.trace(activity.getClass().getSimpleName(), "onStarted");
      // Matching uses simple names, so a class with the same simple name in another package is
      // also treated as the first activity.
      if (this.firstActivityClass.getSimpleName().equals(activity.getClass().getSimpleName()) && firstResumed.get()) {
         Logger5.debug("Lifecycle", "I am the FIRST ACTICITY.Ignore me.");
         firstResumed.set(false);
      } else if (background.get()) {
         Logger5.debug("Lifecycle", "Move to foreground.");
         background.set(false);
         Logger5.trace("Lifecycle", "To front..");
         Bundle extras = new Bundle();
         extras.putBoolean("to_front", true);
         this.dispatchToService(extras);
      }

   }

   @Override
   public final void onActivityStopped(Activity activity) {
      Logger5.trace(activity.getClass().getSimpleName(), "onStopped");
      int count = updateActivityCount(0);
      Logger5.debug("Lifecycle", "after onStopped count = " + count);
      // A stop only counts as a background move when no activity remains resumed.
      if (count == 0) {
         this.isStopped.set(false);
         this.inBackground.set(true);
         Logger5.debug("Lifecycle", "Move to background.");
         Logger5.trace("Lifecycle", "To back..");
         Logger5.trace("Lifecycle", "To back:" + activity.getClass().getSimpleName());
         Bundle extras = new Bundle();
         extras.putBoolean("to_back", true);
         this.dispatchToService(extras);
      }

   }
}
