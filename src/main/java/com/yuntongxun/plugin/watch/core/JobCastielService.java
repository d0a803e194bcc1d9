/*
 * Keeps a periodic job in JobScheduler that points back at this service. onStartCommand schedules
 * the job built by createJobInfo. When it runs, onStartJob either cancels all of the app's jobs,
 * when AppMgr.isLoggedIn() returns false, or calls ServiceMgr.ensureServiceRunning. onStopJob schedules a
 * fresh job and asks for a retry.
 */
package com.yuntongxun.plugin.watch.core;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;

import app.core.Logger6;
import app.core.ServiceMgr;

/**
 * JobService and JobScheduler need API level 21.
 */
@TargetApi(21)
public class JobCastielService extends JobService {
   private static final String TAG = "RongXin.JobCastielService";
   /**
    * Next job ID, starting at 0 for each new service instance and rising by one per createJobInfo
    * call; JobScheduler replaces a pending job with the same ID.
    */
   private int kJobId = 0;

   public final JobInfo createJobInfo() {
      JobInfo.Builder builder = new JobInfo.Builder(this.kJobId++, new ComponentName(this, JobCastielService.class));
      builder.setRequiredNetworkType(1);
      builder.setPersisted(true);
      builder.setRequiresCharging(false);
      builder.setRequiresDeviceIdle(false);
      // 300000 ms gives a five-minute period; setPersisted(true) keeps the job across device
      // reboots.
      builder.setPeriodic(300000L);
      return builder.build();
   }

   public int onStartCommand(Intent intent, int flags, int startId) {
      JobInfo info = this.createJobInfo();
      ((JobScheduler)this.getSystemService("jobscheduler")).schedule(info);
      return 2;
   }

   public boolean onStartJob(JobParameters parameters) {
      Logger6.logVerboseTagged("RongXin.JobCastielService", "onStartJob");
      if (!AppMgr.isLoggedIn()) {
         Logger6.logVerboseTagged("RongXin.JobCastielService", "onStartJob isActive is false,cancelAll JobService.");
         ((JobScheduler)this.getSystemService("jobscheduler")).cancelAll();
         // Returning false tells the system the work is already finished, so neither branch needs
         // to call jobFinished.
         return false;
      } else {
         ServiceMgr.ensureServiceRunning(this.getApplicationContext());
         return false;
      }
   }

   public boolean onStopJob(JobParameters parameters) {
      Logger6.logVerboseTagged("RongXin.JobCastielService", "onStopJob");
      JobInfo info = this.createJobInfo();
      ((JobScheduler)this.getSystemService("jobscheduler")).schedule(info);
      // Returning true asks JobScheduler to retry the stopped job, on top of the new job just
      // scheduled.
      return true;
   }
}
