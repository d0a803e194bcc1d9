/*
 * Runs a long-lived Android service that keeps a login session and a socket-status flag going with
 * alarms, wake locks and broadcasts. Work arrives three ways: Messenger messages from bound
 * clients, which ServiceHandler handles; start intents, whose extras are routed through
 * onStartCommand and handleReceiver; and local broadcasts, which ActionReceiver catches. Each
 * scheduled step is an AlarmManager PendingIntent aimed at a receiver class, and the matching
 * cancel method rebuilds the same intent and request code so the system treats it as the same
 * alarm. A background login retries at once after each of its first three failures, then waits on
 * an alarm whose delay grows. A pong reschedules the next ping and marks the socket usable through
 * the shared FlagHolder.flag.
 */
package cn.selrovel.library.core.service;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core.AppUtils;
import app.core.BitTables;
import app.core.BroadcastManager;
import app.core.CompositeHelper;
import app.core.FlagHolder;
import app.core.ForegroundHelper;
import app.core.Logger5;
import app.core.SelrovelSessionHelper;
import app.core.NetworkChangeMonitor;
import app.core.PreferenceStore;
import app.core.PriorityThreadFactory;
import app.core.ServiceInitializer;

import cn.selrovel.library.core.receiver.KeepHttpSessionReceiver;
import cn.selrovel.library.core.receiver.LoginReceiver;
import cn.selrovel.library.core.receiver.NetworkReceiver;
import cn.selrovel.library.core.receiver.OnConnectTimeoutReceiver;
import cn.selrovel.library.core.receiver.OnPingTimeoutReceiver;
import cn.selrovel.library.core.receiver.PingReceiver;
import cn.selrovel.library.core.receiver.ReconnectReceiver;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Receivers and the single-thread executor are created in onCreate, wake locks and the
 * keep-session executor on demand, and onDestroy tears them down.
 */
public class CService
  extends BaseReceiverService
{
  public static final int ZERO = 0;

  /**
   * Gives bound clients a Messenger whose binder routes every Message to ServiceHandler. That
   * Handler is built with no Looper argument, so it binds to the thread that constructs the
   * service.
   */
  public final Messenger messenger = new Messenger(new ServiceHandler());

  /**
   * Held for at most 1000 ms around a connect timeout. Message 13 sets it, and onDestroy releases
   * and clears it.
   */
  public PowerManager.WakeLock connectTimeoutWakeLock;
  /**
   * Replaced on each ping request made while the screen is off, and acquired for 1000 ms.
   */
  public PowerManager.WakeLock pingWakeLock;
  /**
   * Taken for 20000 ms by acquireReconnectLock. Message 9 releases it once the reconnect alarm is
   * set.
   */
  public PowerManager.WakeLock reconnectWakeLock;
  /**
   * Message 9 sets this to true when a reconnect is scheduled.
   */
  public final AtomicBoolean reconnectPending = new AtomicBoolean(false);
  /**
   * Kept from the first background login attempt until success, an empty sid, or the switch to
   * alarm-based retries.
   */
  public PowerManager.WakeLock loginWakeLock;
  /**
   * Guards tryLoginInBackground against overlapping attempts. It is cleared when handleReceiver
   * reads an auth result, or when no login is sent (empty sid, not logged in, no socket URL).
   */
  public volatile boolean loggingIn = false;
  /**
   * Counts consecutive failed background logins. Failures 1 to 3 retry at once, 4 and above wait
   * on an alarm, and cancelPrepareLogin resets the count to zero.
   */
  public int loginErrorCount;
  public CService.ScreenReceiver screenReceiver;
  public NetworkReceiver networkReceiver;
  public LoginReceiver loginReceiver;

  /**
   * Holds the last network event so that handleReceiver can spot bursts of connectivity changes.
   */
  public NetworkChangeMonitor networkStatusHelper;

  /**
   * Set when a login succeeds with the NOTIFY_EMAIL_ACTIVITY target. onDestroy consumes it to
   * start the service again after stopSelf.
   */
  public boolean reconnectAfterLogin;

  /**
   * Single-thread executor made in onCreate and shut down with shutdownNow in onDestroy.
   */
  public ExecutorService executor;

  /**
   * Created lazily by handleReceiver and set to null by shutdownKeepSessionExecutor, so the next
   * keep_http_session request builds a fresh one.
   */
  public ScheduledThreadPoolExecutor keepSessionExecutor;
  /**
   * One task object, reused and submitted again on every keep-session request.
   */
  public final CService.KeepSessionTask keepSessionTask = new CService.KeepSessionTask();

  /**
   * Handles the library's local broadcasts. It is registered through BroadcastManager in onCreate
   * and handed out by createReceiver.
   */
  public final class ActionReceiver
    extends BroadcastReceiver
  {
    public ActionReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      String action = intent.getAction();
      if(action != null)
      {
        Logger5.debug("CService", "------------onReceive: " + action);
        // Logged out: stop the periodic keep-session alarm and executor, mark the socket unusable,
        // then stop the service itself.
        if(action.equals("cn.selrovel.library.action.LOGOUTED"))
        {
          Logger5.info("CService", "exit, stop keep session.");
          CService.this.cancelKeepSessionAlarm();
          CService.this.shutdownKeepSessionExecutor();
          CService.this.notifySocketStatus(false);
          CService.this.stopSelf();
        }
        else if(action.equals("cn.selrovel.library.action.ZHUXIAO"))
        {
          // Unlike logout, this branch only stops keep-session work and leaves the socket flag and
          // the running service as they are.
          Logger5.info("CService", "zhuxiaoed, stop keep session.");
          CService.this.cancelKeepSessionAlarm();
          CService.this.shutdownKeepSessionExecutor();
        }
        else if(action.equals("cn.selrovel.library.action.LOGIN"))
        {
          String errorCode = intent.getStringExtra("error_code");
          // Only an error_code of exactly "S_OK" counts. A missing extra yields null, and the
          // comparison stays false because the literal is on the left side.
          if("S_OK".equals(errorCode))
          {
            Logger5.warn("CService", "login succeed, start keepsession.");
            // Cancelling and shutting down before starting leaves exactly one repeating alarm and
            // no stale executor, even when several login broadcasts arrive in a row.
            CService.this.cancelKeepSessionAlarm();
            CService.this.shutdownKeepSessionExecutor();
            CService.this.startKeepSessionAlarm();
          }
        }
        else if(action.equals("cn.selrovel.android.action.ACTION_PUSH_REG_ID_UPDATE"))
        {
          CService.closeSocket();

          synchronized (CService.this)
          {
          }
        }
      }
    }
  }

  public final CService.ActionReceiver actionReceiver = new CService.ActionReceiver();

  /**
   * Locks on the wake lock so the held check and the release happen as one step. Releasing a lock
   * that is not held, for example one whose timed acquire already expired, throws in
   * PowerManager.WakeLock, and the isHeld check avoids that. A null lock is ignored.
   */
  public static void releaseWakeLock(PowerManager.WakeLock lock)
  {
    Logger5.debug("CService", "release wl " + lock);
    if(lock != null)
    {
      synchronized(lock)
      {
        if(lock.isHeld())
          lock.release();
      }
    }
  }

  /**
   * Schedules KeepHttpSessionReceiver to fire every 2400000 ms (40 minutes), first 40 minutes from
   * now. The time is measured on the elapsedRealtime clock, which keeps counting during deep
   * sleep. Request code 5 and this exact intent are what cancelKeepSessionAlarm must rebuild to
   * find the alarm.
   */
  private void startKeepSessionAlarm()
  {
    Logger5.debug("CService", "Start keep http session in am");
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    Intent intent = new Intent(this, KeepHttpSessionReceiver.class);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2400000L, 2400000L, pending);
  }

  /**
   * Rebuilds the PendingIntent with the same receiver class and request code 5 that
   * startKeepSessionAlarm uses, because AlarmManager.cancel matches alarms by an equal
   * PendingIntent. The final cancel is what removes the alarm.
   */
  public final void cancelKeepSessionAlarm()
  {
    Logger5.debug("CService", "Cancel keep http session in am");
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    Intent intent = new Intent(this, KeepHttpSessionReceiver.class);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 2400000L, 2400000L, pending);
    am.cancel(pending);
  }

  /**
   * Uses shutdown rather than shutdownNow, so a KeepSessionTask already running can finish.
   * Nulling the field lets handleReceiver create a new executor on the next request.
   */
  public final void shutdownKeepSessionExecutor()
  {
    if(this.keepSessionExecutor != null)
    {
      this.keepSessionExecutor.shutdown();
      this.keepSessionExecutor = null;
    }

  }

  /**
   * Starts one background login attempt unless one is already running; the source value only goes
   * into the log. The new thread checks the stored sid, the logged-in flag and the socket URL,
   * then broadcasts AUTH_RELOGIN_SERVICE with reauth set to true. handleReceiver's
   * from_auth_receiver branch later reads a login result and clears loggingIn.
   */
  public final void tryLoginInBackground(int source)
  {
    Logger5.debug("CService", "try to login in background.Tag=" + source + "");
    if(this.loggingIn)
    {
      Logger5.warn("CService", "logining, ignore it.");
    }
    else
    {
      // The 180000 ms (3 minute) wake lock is taken only on a first attempt. The immediate retries
      // after failures 1 to 3 run under that same lock, which stays held until success or the
      // switch to alarm retries.
      if(this.loginErrorCount == 0)
        this.acquireLoginLock(180000);

      this.loggingIn = true;
      int errorCounter = this.loginErrorCount;
      Logger5.debug("CService", "error counter=" + errorCounter + "");
      (new Thread(new Runnable() {
        @Override
        public void run() {
          String sid = PreferenceStore.getString(CService.this, "selrovel_sdk_app_sid");
          // With no sid there is nothing to log in with, so pending retry state is reset, the wake
          // lock is released and the guard is cleared, letting a later call try again.
          if(TextUtils.isEmpty(sid))
          {
            Logger5.warn("CService", "App sid is empty");
            CService.this.cancelPrepareLogin();
            CService.this.releaseLoginWakeLock();
            loggingIn = false;
          }
          else if(!PreferenceStore.getBoolean(CService.this, "selrovel_sdk_logined"))
          {
            Logger5.debug("CService", "Login firstly");
            CService.this.releaseLoginWakeLock();
            loggingIn = false;
          }
          else
          {
            String socketUrl = PreferenceStore.getString(CService.this, "selrovel_sdk_socketUrl");
            if(TextUtils.isEmpty(socketUrl))
            {
              CService.this.releaseLoginWakeLock();
              loggingIn = false;
              return;
            }

            Logger5.debug("CService", "Notify to auth and send ACTION_LOGIN");
            // LoginReceiver is registered for this action in onCreate, so it receives this system
            // broadcast.
            Intent intent = new Intent("cn.selrovel.library.action.AUTH_RELOGIN_SERVICE");
            intent.putExtra("reauth", true);
            CService.this.sendBroadcast(intent);
          }

        }
      })).start();
    }
  }

  /**
   * Resets the failure counter, so the next background login is treated as a first attempt and
   * takes a new wake lock. It also cancels the LoginReceiver PREPARE_LOGIN retry alarm registered
   * under request code 2.
   */
  public final void cancelPrepareLogin()
  {
    Logger5.debug("CService", "try to cancel prepare next login.");
    this.loginErrorCount = 0;
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    Intent intent = new Intent(this, LoginReceiver.class);
    intent.setAction("cn.selrovel.library.action.PREPARE_LOGIN");
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.cancel(pending);
  }

  /**
   * A timeout of -1 acquires with no limit, so the lock stays held until releaseLoginWakeLock. Any
   * other value is a timeout in milliseconds, such as 180000 from tryLoginInBackground or 60000
   * from message 15.
   */
  public final void acquireLoginLock(int timeout)
  {
    Logger5.debug("CService", "acquire login lock.timeout=" + timeout + "");
    PowerManager pm = (PowerManager)this.getSystemService("power");
    this.loginWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:login");
    if(timeout == -1)
      this.loginWakeLock.acquire();
    else
      this.loginWakeLock.acquire((long)timeout);

  }

  /**
   * Bound clients reach the service only through ServiceHandler messages carried over this binder.
   */
  @Override
  public final IBinder onBind(Intent paramIntent)
  {
    return this.messenger.getBinder();
  }

  @Override
  public final void onCreate()
  {
    super.onCreate();
    // Without the application object the service stops at once. onStartCommand makes the same
    // check and returns early.
    if(AppUtils.application == null)
    {
      this.stopSelf();
    }
    else
    {
      Logger5.verbose("CService", "----onCreate-----");
      this.executor = Executors.newSingleThreadExecutor(new PriorityThreadFactory(new AtomicInteger(0), false, 5));
      this.networkStatusHelper = new NetworkChangeMonitor();
      // The monitor keeps a reference back to this service, which handleReceiver later passes to
      // the network availability check.
      this.networkStatusHelper.secondaryService = this;
      this.networkStatusHelper.primaryService = this;
      this.screenReceiver = new CService.ScreenReceiver();
      NotificationManager nm = (NotificationManager)this.getSystemService("notification");
      ServiceInitializer.initialize(this);
      IntentFilter filter = new IntentFilter();
      // Screen on and off broadcasts are delivered only to receivers registered at runtime, so
      // they are registered here rather than in a manifest.
      filter.addAction("android.intent.action.SCREEN_ON");
      filter.addAction("android.intent.action.SCREEN_OFF");
      this.registerReceiver(this.screenReceiver, filter);
      IntentFilter nWorkfilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
      this.networkReceiver = new NetworkReceiver();
      this.registerReceiver(this.networkReceiver, nWorkfilter);
      this.loginReceiver = new LoginReceiver();
      // tryLoginInBackground sends relogin requests with this action, and they go to
      // LoginReceiver.
      filter = new IntentFilter("cn.selrovel.library.action.AUTH_RELOGIN_SERVICE");
      this.registerReceiver(this.loginReceiver, filter);
      // These four actions travel through BroadcastManager instead of system broadcasts, and
      // ActionReceiver dispatches them.
      String[] actions = new String[]{"cn.selrovel.library.action.LOGIN", "cn.selrovel.library.action.ZHUXIAO", "cn.selrovel.library.action.LOGOUTED", "cn.selrovel.android.action.ACTION_PUSH_REG_ID_UPDATE"};
      filter = new IntentFilter();

      for(int i = 0; i < actions.length; ++i)
      {
        String action = actions[i];
        filter.addAction(action);
      }

      // The instance is stored in the inherited broadcastManager field and also kept in a local
      // for the registration below.
      BroadcastManager manager = this.broadcastManager = BroadcastManager.getInstance(this.getApplicationContext());
      if(this.actionReceiver != null)
        manager.registerReceiver(this.actionReceiver, filter);

    }
  }


  /**
   * Tears down in a fixed order: system receivers first, then alarms, then wake locks and the
   * executor, and finally the optional restart.
   */
  @Override
  public final void onDestroy()
  {
    if(this.screenReceiver != null)
    {
      this.unregisterReceiver(this.screenReceiver);
      this.screenReceiver = null;
    }

    if(this.networkReceiver != null)
    {
      this.unregisterReceiver(this.networkReceiver);
      this.networkReceiver = null;
    }

    if(this.loginReceiver != null)
    {
      this.unregisterReceiver(this.loginReceiver);
      this.loginReceiver = null;
    }

    super.onDestroy();
    // Each cancel rebuilds the PendingIntent its scheduling call used, so together these remove
    // the keep-session, ping timeout, prepare-ping and follow-ping alarms if they are set.
    this.cancelKeepSessionAlarm();
    this.shutdownKeepSessionExecutor();
    closeSocket();
    this.cancelPingTimeoutAlarm();
    this.cancelPrepareToPing();
    this.cancelFollowPing();
    Logger5.debug("CService", "cancel prepare connect timeout.");
    // The connect timeout alarm from message 2 uses OnConnectTimeoutReceiver with request code 2.
    // PendingIntent matching ignores extras, so the timeout extra does not need to be rebuilt
    // here.
    Intent intent = new Intent(this, OnConnectTimeoutReceiver.class);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    am.cancel(pending);
    Logger5.debug("CService", "Release onConnectTimeout wake lock.");
    if(this.connectTimeoutWakeLock != null)
    {
      releaseWakeLock(this.connectTimeoutWakeLock);
      this.connectTimeoutWakeLock = null;
    }

    this.releaseLoginWakeLock();
    Logger5.debug("CService", "Release ping wake lock.");
    if(this.pingWakeLock != null)
    {
      releaseWakeLock(this.pingWakeLock);
      this.pingWakeLock = null;
    }

    if(this.reconnectWakeLock != null)
    {
      releaseWakeLock(this.reconnectWakeLock);
      this.reconnectWakeLock = null;
    }

    // shutdownNow interrupts a running task. The checks only skip an executor that is missing or
    // already shut down, and log a warning instead.
    if(this.executor == null || this.executor.isShutdown() || this.executor.isTerminated())
    {
      Logger5.warn("CService", "onDestroy:ExecutorService is null OR shutdown OR terminated.");
    }
    else
    {
      this.executor.shutdownNow();
    }

    // The flag is cleared before starting, so the restart happens once per login that set it.
    if(this.reconnectAfterLogin)
    {
      this.reconnectAfterLogin = false;
      SelrovelSessionHelper.startSelrovelService(this);
    }

  }

  /**
   * Every path returns the same value, 2. A start intent is routed by its first matching extra in
   * this order: from_receiver goes to handleReceiver, then to_back, to_front, cancelIm, and
   * finally the login-or-connect choice.
   */
  @Override
  public final int onStartCommand(Intent intent, int flags, int startId)
  {
    boolean needtoConnect = false;
    Logger5.warn("CService", "Cservice onCreate onStartCommand.");
    // With no application object or no stored socket URL, the intent is ignored.
    if(AppUtils.application == null)
      return 2;
    else if(TextUtils.isEmpty(PreferenceStore.getString(this, "selrovel_sdk_socketUrl")))
    {
      Logger5.warn("CService", "onStartCommand.Web socket url not set.");
      return 2;
    }
    else
    {
      if(intent == null)
      {
        Logger5.warn("CService", "onStartCommand: intent is null.Try to connect.");
        synchronized(this)
        {
        }

        return 2;
      }
      else if(intent.getBooleanExtra("from_receiver", false))
        {
        Logger5.debug("CService", "onStartCommand: from receiver.");
        // handleReceiver returns true only when a keep_http_session run was queued.
        needtoConnect = this.handleReceiver(intent);
        if(needtoConnect)
        {
          Logger5.debug("CService", "handleReceiver, need to connect.");
          synchronized(this)
          {
          }

          return 2;
        }
      }
      else
      {
        Logger5.debug("CService", "onStartCommand: from normal.");
        if(intent.getBooleanExtra("to_back", false))
        {
          Logger5.debug("CService", "onStartCommand: to back.");
          Logger5.warn("CService", "toBack:socket is null.Try to connect");
          synchronized(this)
          {
          }

          return 2;
        }
        else if(intent.getBooleanExtra("to_front", false))
        {
          Logger5.debug("CService", "onStartCommand: to front.");
          Logger5.warn("CService", "toFront:socket is null.Try to connect");
          synchronized(this)
          {
          }

          // Tells local listeners about the switch to the foreground through BroadcastManager.
          Intent cancelIM = new Intent();
          cancelIM.setAction("cn.selrovel.library.action.ACTION_TO_FRONT");
          BroadcastManager.getInstance(this).sendBroadcast(cancelIM);
          return 2;
        }
        else if(intent.getBooleanExtra("cancelIm", false))
        {
          // opposite is the key in ForegroundHelper's notification map; an empty value means no
          // notification is cancelled.
          String opposite = intent.getStringExtra("opposite");
          if(!TextUtils.isEmpty(opposite))
          {
            ForegroundHelper foregroundHelper = new ForegroundHelper(this);
            if(TextUtils.isEmpty(opposite))
            {
              Logger5.warn("xn", "cancelIM, opposite is null or empty, ignore it.");
            }
            else
            {
              // The helper fetches its notification manager lazily, from its own service.
              if((NotificationManager)foregroundHelper.notificationManager == null)
                foregroundHelper.notificationManager = (NotificationManager)((Service)foregroundHelper.service).getSystemService("notification");

              int notifyId = -1;
              HashMap notifications = (HashMap)foregroundHelper.notifications;
              // The id is read and the entry removed in two separate locked sections. A missing
              // key leaves notifyId at -1, and nothing is cancelled.
              synchronized(notifications)
              {
                if(((HashMap)foregroundHelper.notifications).containsKey(opposite))
                {
                  Object storedId = ((HashMap)foregroundHelper.notifications).get(opposite);
                  // The stored value is cast to Integer, so the map must hold Integer ids.
                  notifyId = ((Integer)storedId).intValue();
                }
              }

              if(notifyId != -1)
              {
                synchronized((HashMap)foregroundHelper.notifications)
                {
                  ((HashMap)foregroundHelper.notifications).remove(opposite);
                }

                NotificationManager notificationManager = (NotificationManager)foregroundHelper.notificationManager;
                notificationManager.cancel(notifyId);
                return 2;
              }
            }
          }
        }
        else if(!intent.getBooleanExtra("connect", false) && startId != 1)
        {
          // Reached only when connect is false and this is not the service's first start. A
          // startId of 1 always takes the connect branch below.
          Logger5.debug("CService", "onStartCommand: connect false, check login.");
          if(intent.getBooleanExtra("login", false))
          {
            Logger5.debug("CService", "onStartCommand: login true or NOT exists.");
            // connect_tag defaults to Integer.MAX_VALUE when absent, and tryLoginInBackground only
            // writes it to the log.
            this.tryLoginInBackground(intent.getIntExtra("connect_tag", 2147483647));
            return 2;
          }

          Logger5.warn("CService", "onStartCommand: intent is NOT null and login false.Do nothing.");
        }
        else
        {
          // Example: the very first start, with startId 1 and no extras, lands here, because the
          // condition above needs a startId other than 1.
          Logger5.debug("CService", CompositeHelper.buildInterleaved(flags, startId, "onStartCommand: connect true.", ",", ",").append(intent).toString());
          intent.getIntExtra("connect_tag", 2147483647);
          synchronized(this)
          {
          }

          return 2;
        }
      }

      return 2;
    }
  }

  /**
   * A level of 60 or more broadcasts CLOSE_ACTIVITY and also meets the second check. A level from
   * 40 to 59 only logs a warning.
   */
  @Override
  public final void onTrimMemory(int level)
  {
    super.onTrimMemory(level);
    Logger5.debug("CService", "--------onTrimMemory-" + level);
    if(level >= 60)
    {
      Logger5.warn("CService", "close all activities");
      Intent intent = new Intent("cn.selrovel.library.action.CLOSE_ACTIVITY");
      BroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    if(level >= 40)
      Logger5.warn("CService", "clear fresco memory caches");
  }

  /**
   * Calling it again after a release does nothing, because the field is set to null.
   */
  public final void releaseLoginWakeLock()
  {
    Logger5.debug("CService", "Release login wake lock.");
    if(this.loginWakeLock != null)
    {
      releaseWakeLock(this.loginWakeLock);
      this.loginWakeLock = null;
    }

  }

  /**
   * Checks each extra on its own rather than as an else-if chain, so one intent can request
   * several actions. They run in this fixed order: keep session, login, connect timeout, ping
   * timeout, ping, reconnect, network change, auth result. Returns true only when a keep-session
   * run was queued.
   */
  private boolean handleReceiver(Intent intent)
  {
    Logger5.debug("CService", "handleReceiver");
    boolean shouldConnect = false;
    if(intent.getBooleanExtra("keep_http_session", false))
    {
      Logger5.debug("CService", "Asked to keepHttpSession.");
      if(this.keepSessionExecutor == null)
      {
        Logger5.debug("CService", "http executor is null, create it.");
        this.keepSessionExecutor = new ScheduledThreadPoolExecutor(1);
      }

      // The same task object is resubmitted each time. With one thread, overlapping requests run
      // one after another.
      this.keepSessionExecutor.execute(this.keepSessionTask);
      shouldConnect = true;
    }

    if(intent.getBooleanExtra("login", false))
    {
      Logger5.debug("CService", "Asked to login.");
      this.tryLoginInBackground(2147483647);
    }

    if(intent.getBooleanExtra("on_connect_timeout", false))
    {
      Logger5.debug("CService", "Asked to onConnectTimeout.");
      // A missing timeout extra is logged as -1.
      int timeout = intent.getIntExtra("timeout", -1);
      Logger5.warn("CService", "on connect timeout." + timeout);
      Logger5.warn("CService", "socket is null, can not onConnectTimeout.Try to connect.");
      synchronized(this)
      {
      }

      // Connect timeout, ping timeout and reconnect all mark the socket unusable. The change
      // broadcast goes out only if the socket was usable before.
      this.notifySocketStatus(false);
    }

    if(intent.getBooleanExtra("on_ping_timeout", false))
    {
      Logger5.debug("CService", "Asked to onPingTimeout.");
      Logger5.warn("CService", "on ping timeout.");
      Logger5.warn("CService", "socket is null, can not onPingTimeout.Try to connect");
      synchronized(this)
      {
      }

      this.notifySocketStatus(false);
    }

    if(intent.getBooleanExtra("ping", false))
    {
      if(intent.getBooleanExtra("follow", false))
      {
        Logger5.debug("CService", "Asked to follow ping.");
        Logger5.debug("CService", "alarm follow ping, try to ping.");
        // While the screen is off, a 1000 ms wake lock keeps the CPU running for the ping
        // handling.
        if(!this.isScreenInteractive())
        {
          PowerManager ping = (PowerManager)this.getSystemService("power");
          this.pingWakeLock = ping.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:ping");
          this.pingWakeLock.acquire(1000L);
        }

        Logger5.warn("CService", "socket is null, can not follow ping.Try to connect.");
        synchronized(this)
        {
        }
      }
      else
      {
        if(!this.isScreenInteractive())
        {
          PowerManager powerManager = (PowerManager)this.getSystemService("power");
          this.pingWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:ping");
          this.pingWakeLock.acquire(1000L);
        }

        // A plain ping arms two alarms: a ping timeout 10000 ms ahead (OnPingTimeoutReceiver, code
        // 3) and a follow ping 5000 ms ahead (PingReceiver with follow set, code 2). Any earlier
        // timeout alarm is cancelled first, and a pong handled as message 7 cancels both new
        // alarms.
        this.cancelPingTimeoutAlarm();
        Intent timeoutIntent = new Intent(this, OnPingTimeoutReceiver.class);
        PendingIntent timeoutPending = PendingIntent.getBroadcast(this.getApplicationContext(), 3, timeoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager)this.getSystemService("alarm");
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 10000L, timeoutPending);
        am = (AlarmManager)this.getSystemService("alarm");
        Intent pingIntent = new Intent(this, PingReceiver.class);
        pingIntent.putExtra("follow", true);
        PendingIntent pi = PendingIntent.getBroadcast(this.getApplicationContext(), 2, pingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 5000L, pi);
        Logger5.warn("CService", "socket is null, can not ping.Try to connect.");
        synchronized(this)
        {
        }
      }
    }

    if(intent.getBooleanExtra("reconnect", false))
    {
      Logger5.debug("CService", "Asked to reconnect.");
      Logger5.debug("CService", "start to reconnect.");
      Logger5.warn("CService", "socket is null, can not reconnect.Try to connect");
      synchronized(this)
      {
      }

      this.notifySocketStatus(false);
    }

    if(intent.getBooleanExtra("on_network_changed", false))
    {
      Logger5.debug("CService", "Asked to onNetworkChanged.");
      // Filters out bursts of connectivity changes by comparing against the stored event's
      // creation time.
      NetworkChangeMonitor helper = this.networkStatusHelper;
      if(helper == null)
      {
        Logger5.warn("CService", "OnNetworkChangedHelper is null.");
      }
      else
      {
        CService service = helper.secondaryService;
        Logger5.debug("NetworkStatusHelper", "CONNECTIVITY_ACTION" + BitTables.isNetworkAvailable(service));
        // The first change only records the current availability, passing false as the third
        // argument.
        if(helper.reconnectTask == null)
        {
          boolean available = BitTables.isNetworkAvailable(service);
          helper.reconnectTask = new NetworkChangeMonitor.DelayedReconnect(helper, available, false);
          Logger5.debug("NetworkStatusHelper", "onenetwork null, init it, do nothing.");
        }
        else
        {
          // changes arriving within one second replace the pending one
          if(System.currentTimeMillis() - helper.reconnectTask.lastChangeTime < 1000L)
          {
            Logger5.warn("NetworkStatusHelper", "Less than 1 sec, cancel it.");
            NetworkChangeMonitor.DelayedReconnect event = helper.reconnectTask;
            synchronized(event)
            {
              // Locks on the event while shutting down and clearing its executor, which stops
              // whatever that executor scheduled.
              ScheduledThreadPoolExecutor eventExecutor = event.executor;
              if(eventExecutor != null)
              {
                eventExecutor.shutdownNow();
                event.executor = null;
              }
            }
          }

          Logger5.debug("NetworkStatusHelper", "Reset the onenetwork.");
          // Example: events at t=0 and t=600 ms mean the first event's executor is shut down
          // before it is replaced. Events at t=0 and t=1200 ms leave the first executor running
          // and simply replace the stored event.
          helper.reconnectTask = new NetworkChangeMonitor.DelayedReconnect(helper, BitTables.isNetworkAvailable(service), true);
        }
      }
    }

    if(intent.getBooleanExtra("from_auth_receiver", false))
    {
      int tag = intent.getIntExtra("tag", 0);
      // loggingIn is cleared first so that the immediate retry below is not rejected by
      // tryLoginInBackground's guard.
      this.loggingIn = false;
      if(intent.getBooleanExtra("login_successful", false))
      {
        // A success with the NOTIFY_EMAIL_ACTIVITY target stops the whole service, and onDestroy
        // sees reconnectAfterLogin and starts it again.
        if(TextUtils.equals(intent.getStringExtra("target_action"), "cn.selrovel.library.action.NOTIFY_EMAIL_ACTIVITY"))
        {
          Logger5.debug("CService", "reconnect socket after logined");
          this.reconnectAfterLogin = true;
          this.cancelKeepSessionAlarm();
          this.shutdownKeepSessionExecutor();
          this.notifySocketStatus(false);
          this.stopSelf();
        }
        else
        {
          Logger5.debug("CService", "login bg : login succeed.Try to connect socket.First, cancel next login plan.");
          // Any other success resets the failure counter and drops the login wake lock. While the
          // screen is off, it takes a 20000 ms reconnect lock in its place.
          this.cancelPrepareLogin();
          this.releaseLoginWakeLock();
          this.acquireReconnectLock();
          synchronized(this)
          {
          }
        }
      }
      else
      {
        Logger5.warn("CService", "login bg : login failed.");
        // Failures 1 to 3 retry immediately with the same tag.
        ++this.loginErrorCount;
        if(this.loginErrorCount <= 3)
        {
          this.tryLoginInBackground(tag);
        }
        else
        {
          Logger5.warn("CService", "Login error counter is " + this.loginErrorCount + ", wait alarm.");
          // wait time doubles with each further failure
          int alarmInterval = 1920000;
          if(this.loginErrorCount <= 3)
          {
            Logger5.error("CService", "---------------login error counter is smaller than 3-----ERROR when happen.-----");
          }
          else if(this.loginErrorCount < 9)
          {
            // Worked values: count 4 gives 2^0 × 60000 = 60000 ms, count 5 gives 120000, and count
            // 8 gives 960000. Count 9 and above keep the starting value 1920000, which equals what
            // count 9 would give, so the wait stops growing at 32 minutes.
            int exponent = this.loginErrorCount - 4;
            alarmInterval = (int)Math.pow(2.0D, (double)exponent) * 60 * 1000;
          }

          Logger5.debug("CService", "prepare next login.Wait " + alarmInterval / '\uea60' + " mins");
          AlarmManager am = (AlarmManager)this.getSystemService("alarm");
          // The retry alarm goes to LoginReceiver with action PREPARE_LOGIN and request code 2,
          // timed from elapsedRealtime.
          Intent loginIntent = new Intent(this, LoginReceiver.class);
          loginIntent.setAction("cn.selrovel.library.action.PREPARE_LOGIN");
          PendingIntent loginPending = PendingIntent.getBroadcast(this.getApplicationContext(), 2, loginIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (long)alarmInterval, loginPending);
          // No login wake lock is held while waiting for the alarm retry, and the socket is marked
          // unusable.
          this.releaseLoginWakeLock();
          this.notifySocketStatus(false);
        }
      }
    }

    return shouldConnect;
  }

  /**
   * Example: with the flag false, a call with false only logs. A call with true sets the flag to
   * true and sends ACTION_SOCKET_STATUS_CHANGE as a system broadcast, not through
   * BroadcastManager.
   */
  public final void notifySocketStatus(boolean usable)
  {
    Logger5.debug("CService", "notify socket status usable  ----------" + usable);
    AtomicBoolean socketUsable = FlagHolder.flag;
    if(usable != socketUsable.get())
    {
      Logger5.debug("CService", "notify socket status usable change to " + usable);
      socketUsable.set(usable);
      Intent intent = new Intent("cn.selrovel.library.action.ACTION_SOCKET_STATUS_CHANGE");
      this.sendBroadcast(intent);
      Logger5.debug("CService", "Send broadcast with action:" + intent.getAction());
    }

  }

  /**
   * With the screen on, no lock is taken and the field keeps its previous value.
   */
  public final void acquireReconnectLock()
  {
    Logger5.debug("CService", "acquire reconnect lock.");
    if(!this.isScreenInteractive())
    {
      PowerManager pm = (PowerManager)this.getSystemService("power");
      this.reconnectWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:reconnect");
      this.reconnectWakeLock.acquire(20000L);
    }

  }

  /**
   * Every optional wake lock in this service is skipped while this returns true.
   */
  public final boolean isScreenInteractive()
  {
    PowerManager pm = (PowerManager)this.getSystemService("power");
    return pm.isInteractive();
  }

  /**
   * Returns the same ActionReceiver instance that onCreate registers.
   */
  @Override
  public final BroadcastReceiver createReceiver()
  {
    return this.actionReceiver;
  }

  public static void closeSocket()
  {
    Logger5.warn("CService", "try to close socket, socket null ? =" + true);
  }

  /**
   * Matches the alarm armed in handleReceiver's ping branch: OnPingTimeoutReceiver with request
   * code 3.
   */
  public final void cancelPingTimeoutAlarm()
  {
    Logger5.debug("CService", "cancel ping timeout am.");
    Intent intent = new Intent(this, OnPingTimeoutReceiver.class);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 3, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    am.cancel(pending);
  }

  /**
   * Matches the prepare-ping alarm that message 7 sets: PingReceiver with request code 1.
   */
  public final void cancelPrepareToPing()
  {
    Logger5.debug("CService", "cancel prepare to ping.");
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    Intent intent = new Intent(this, PingReceiver.class);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.cancel(pending);
  }

  /**
   * Matches the follow ping from handleReceiver by receiver class and request code 2. The follow
   * extra mirrors the scheduling intent, though extras take no part in PendingIntent matching.
   */
  public final void cancelFollowPing()
  {
    AlarmManager am = (AlarmManager)this.getSystemService("alarm");
    Intent intent = new Intent(this, PingReceiver.class);
    intent.putExtra("follow", true);
    PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.cancel(pending);
  }

  /**
   * Runs on keepSessionExecutor's single thread. It returns early when no cookie header is stored
   * or the network is unavailable.
   */
  public final class KeepSessionTask
    implements Runnable
  {
    public KeepSessionTask()
    {
    }

    @Override
    public void run()
    {
      Logger5.debug("CService", "start executeKeepSession.");
      String cookie = PreferenceStore.getString(CService.this, "selrovel_sdk_cookieHeader");
      if(TextUtils.isEmpty(cookie))
      {
        Logger5.warn("CService", "executeKeepSession, cookie is null, return.");
      }
      else
      {
        boolean isNetworkOk = BitTables.isNetworkAvailable(CService.this);
        if(!isNetworkOk)
        {
          Logger5.warn("CService", "executeKeepSession, network unavailable, return.");
        }
        else
        {
          Logger5.warn("CService", "executeKeepSession, execute.");
        }
      }

    }
  }

  /**
   * Registered in onCreate for screen on and off broadcasts, and keeps the last received action in
   * currentAction.
   */
  public final class ScreenReceiver
    extends BroadcastReceiver
  {
    public String currentAction = null;

    public ScreenReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
      this.currentAction = intent.getAction();
      if("android.intent.action.SCREEN_ON".equals(this.currentAction))
      {
        Logger5.warn("CService", "screen on: socket is null.Try to connect");
        synchronized(CService.this)
        {
        }
      }
      else if("android.intent.action.SCREEN_OFF".equals(this.currentAction))
      {
        Logger5.debug("CService", "Screen off, ignore it.");
      }

    }
  }

  /**
   * Dispatches on msg.what and hands unknown codes to Handler's default handling. Depending on the
   * code, arg1 carries a timeout, delay or flag, and obj carries a tag or a delay.
   */
  public final class ServiceHandler
    extends Handler
  {
    public ServiceHandler()
    {
    }

    @Override
    public void handleMessage(Message msg)
    {
      switch(msg.what)
      {
        case 1:
          Logger5.debug("CService", "Asked to connect.");
          synchronized(CService.this)
          {
          }
          break;
        // Arms OnConnectTimeoutReceiver arg1 milliseconds ahead and copies the same value into the
        // timeout extra. onDestroy cancels this alarm through request code 2.
        case 2:
          Logger5.debug("CService", "Asked to prepare connect timeout.");
          int timeout = msg.arg1;
          Logger5.debug("CService", "Prepare to connect timeout =" + timeout);
          AlarmManager timeoutAm = (AlarmManager)CService.this.getSystemService("alarm");
          Intent timeoutIntent = new Intent(CService.this, OnConnectTimeoutReceiver.class);
          timeoutIntent.putExtra("timeout", timeout);
          PendingIntent timeoutPending = PendingIntent.getBroadcast(CService.this.getApplicationContext(), 2, timeoutIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          timeoutAm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (long)timeout, timeoutPending);
          break;
        case 4:
          Logger5.debug("CService", "Asked to close socket.start to unsubscribe and close socket.");
          CService.closeSocket();

          // An arg1 of 1 stops the service; other values keep it running.
          int restartIfPossible = msg.arg1;
          if(restartIfPossible == 1)
            CService.this.stopSelf();
          break;
        case 6:
          Logger5.debug("CService", "Asked to acquire power manager lock.");
          // obj must not be null, because its string becomes the wake lock tag. No field keeps
          // this lock, so only its arg1 timeout releases it.
          String tag = msg.obj.toString();
          int interval = msg.arg1;
          Logger5.debug("CService", "acquire power manager wake lock.tag=" + tag + ",timeout=" + interval);
          if(!CService.this.isScreenInteractive())
            ((PowerManager)CService.this.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag).acquire((long)interval);
          break;
        case 7:
          Logger5.debug("CService", "Asked to onpong.Cancel ping timeout am and prepareFollowPing am, and start a new preparePing am.");
          Object o = msg.obj;
          // The delay defaults to 240000 ms (4 minutes) unless obj holds a Long; any other object
          // type fails the cast.
          long delayMillis = 240000L;
          if(o != null)
            delayMillis = ((Long)msg.obj).longValue();

          // On a pong, the pending ping timeout and follow alarms are dropped. A single
          // prepare-ping alarm (code 1) then replaces any earlier one, and the socket is marked
          // usable.
          CService.this.cancelPingTimeoutAlarm();
          CService.this.cancelFollowPing();
          CService.this.cancelPrepareToPing();
          Logger5.debug("CService", "Prepare to ping.");
          AlarmManager pingAm = (AlarmManager)CService.this.getSystemService("alarm");
          Intent pingIntent = new Intent(CService.this, PingReceiver.class);
          PendingIntent pingPending = PendingIntent.getBroadcast(CService.this.getApplicationContext(), 1, pingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          pingAm.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, pingPending);
          CService.this.notifySocketStatus(true);
          break;
        case 9:
          if(!CService.this.reconnectPending.get())
            CService.this.reconnectPending.set(true);

          // The reconnect wake lock is released once the reconnect is handed to an alarm:
          // ReconnectReceiver, request code 4, arg1 milliseconds ahead.
          if(CService.this.reconnectWakeLock != null)
          {
            CService.releaseWakeLock(CService.this.reconnectWakeLock);
            CService.this.reconnectWakeLock = null;
          }

          int delay = msg.arg1;
          Intent reconnectIntent = new Intent(CService.this, ReconnectReceiver.class);
          PendingIntent servicePI = PendingIntent.getBroadcast(CService.this.getApplicationContext(), 4, reconnectIntent, PendingIntent.FLAG_UPDATE_CURRENT);
          AlarmManager am = (AlarmManager)CService.this.getSystemService("alarm");
          am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (long)delay, servicePI);
          break;
        case 11:
          Logger5.debug("CService", "Asked to acquire reconnect lock.");
          CService.this.acquireReconnectLock();
          break;
        case 12:
          Logger5.debug("CService", "Asked to acquire onPingTImeout lock.");
          Logger5.debug("CService", "acquire onPingTimeout lock.");
          // Like message 6, this lock is kept in no field and ends only when its 1000 ms timeout
          // runs out.
          if(!CService.this.isScreenInteractive())
            ((PowerManager)CService.this.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:onPingTimeout").acquire(1000L);
          break;
        case 13:
          Logger5.debug("CService", "Asked to acquire onConnectTImeout lock.");
          Logger5.debug("CService", "acquire onConnectTimeout lock.");
          if(!CService.this.isScreenInteractive())
          {
            // Stored in the field so that onDestroy can release it early.
            CService.this.connectTimeoutWakeLock = ((PowerManager)CService.this.getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sdkcore:onConnectTimeout");
            CService.this.connectTimeoutWakeLock.acquire(1000L);
          }
          break;
        case 15:
          Logger5.debug("CService", "Asked to acquire login lock.");
          // Uses a 60000 ms timeout, shorter than the 180000 ms in tryLoginInBackground, and
          // replaces the loginWakeLock field.
          CService.this.acquireLoginLock(60000);
          break;
        case 17:
          Logger5.debug("CService", "To back.");
          Logger5.warn("CService", "toBack:socket is null.Try to connect");
          synchronized(CService.this)
          {
          }
          break;
        case 18:
          Logger5.debug("CService", "To front.");
          Logger5.warn("CService", "toFront:socket is null.Try to connect");
          synchronized(CService.this)
          {
          }
          // Sends the same local ACTION_TO_FRONT broadcast as a to_front start intent.
          Intent toFront = new Intent();
          toFront.setAction("cn.selrovel.library.action.ACTION_TO_FRONT");
          BroadcastManager.getInstance(CService.this).sendBroadcast(toFront);
          break;
        default:
          super.handleMessage(msg);
      }

    }
  }
}
