/*
 * Runnable that runs one of several background jobs chosen by an int code and two untyped
 * arguments. Codes 1 and 2 run a blocking single-sign-on login for AuthService or
 * KeepLoginService, report the result and stop the service. The remaining codes register a
 * lifecycle listener (3), release a latch waiting on a task (4), or complete a TaskSource from a
 * Callable (5).
 */
package app.core;

import android.content.Intent;

import com.bumptech.glide.manager.LifecycleListener;

import cn.selrovel.library.core.response.SsoResponse;
import cn.selrovel.library.core.service.AuthService;
import cn.selrovel.library.core.service.KeepLoginService;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;


public final class BackgroundTask2 implements Runnable {
    public final Object arg2;
    public final Object arg1;
    public final int type;
    
    /**
     * Note the swap: the first argument lands in arg2 and the second in arg1, so callers pass them
     * in the order opposite to the three-argument constructor.
     */
    public BackgroundTask2(Object arg1,Object arg2,int type,boolean z){
        this.type = type;
        this.arg2 = arg1;
        this.arg1 = arg2;
    }
    
    public BackgroundTask2(int type,Object arg1,Object arg2){
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    
    public final void run(){
        switch(type){
            case 1:
                final AuthService authService=(AuthService)arg1;
                final Intent intent=(Intent)arg2;
                final AtomicInteger atomicInteger=SelrovelSessionHelper.connectTagCounter;
                // A null intent or a missing "reauth" extra counts as false; in that case, or
                // while a login is already running, the service is simply stopped.
                boolean reauth=intent == null ? false : intent.getBooleanExtra("reauth", false);
                // started keeps a second request from starting another login on the same
                // service while one is in progress.
                if (reauth && ! authService.started){
                    final int i=AuthService.INITIAL_STATE;
                    Logger5.info("AuthService", "Start to login");
                    authService.started =true;
                    authService.imageSelectorHost.start();
                    final String appSid=PreferenceStore.getString(authService, "selrovel_sdk_app_sid");
                    // The login runs synchronously on this thread, so this task blocks until the
                    // SSO response arrives.
                    final SsoResponse sr= authService.geoFenceRegistrar.login(appSid);
                    if(sr.isSuccess()){
                        final String cookieHeader=PreferenceStore.getString(authService.getApplicationContext(), "selrovel_sdk_cookieHeader");
                        // On success the new sid is saved together with the stored cookie header
                        // before the result is reported, so listeners see the saved session.
                        authService.mailSessionHolder.save(sr.sid, cookieHeader);
                        SelrovelSessionHelper.handleAuthResult(authService, intent, true, sr.sid);
                    }
                    else{
                        SelrovelSessionHelper.handleAuthResult(authService, intent, false, null);
                    }
                    authService.started =false;
                }
                // stopSelf() is reached on every path that doesn't throw, so the service ends
                // after handling this one intent.
                authService.stopSelf();
                break;
            case 2:
                final KeepLoginService keepLoginService=(KeepLoginService)arg1;
                final Intent intent2=(Intent)arg2;
                final AtomicInteger atomicInteger2=SelrovelSessionHelper.connectTagCounter;
                boolean reauth2=intent2 == null ? false : intent2.getBooleanExtra("reauth", false);
                // Same flow as code 1, for KeepLoginService and its own flag, tracker and cookie
                // store.
                if(reauth2 && ! keepLoginService.started){
                    Logger5.info("KeepLoginService", "Start to login");
                    keepLoginService.started =true;
                    keepLoginService.imageSelectorHost.start();
                    final String appSid2=PreferenceStore.getString(keepLoginService, "selrovel_sdk_app_sid");
                    final SsoResponse sr2= keepLoginService.geoFenceRegistrar.login(appSid2);
                    if(sr2.isSuccess()){
                        final String cookieHeader2=PreferenceStore.getString(keepLoginService.getApplicationContext(), "selrovel_sdk_cookieHeader");
                        keepLoginService.mailSessionHolder.save(sr2.sid, cookieHeader2);
                        SelrovelSessionHelper.handleAuthResult(keepLoginService, intent2, true, sr2.sid);
                    }
                    else{
                        SelrovelSessionHelper.handleAuthResult(keepLoginService, intent2, false, null);
                    }
                    keepLoginService.started =false;
                }
                keepLoginService.stopSelf();
                break;
            case 3:
                ((ResultListener8)arg2).onResult((LifecycleListener)arg1);
                break;
            case 4:
                // Holding the task's lock keeps pendingResult from changing between the null check
                // and the countDown that wakes the waiting thread.
                synchronized(((CompletionListenerTask)arg1).lock){
                    LatchHolder.LatchedResult latchedResult=((CompletionListenerTask)arg1).listener;
                    // With no pending result nobody is waiting, and the task does nothing.
                    if (latchedResult != null) {
                        ((TaskImpl) arg2).getResult();
                        latchedResult.latch.countDown();
                    }
                }
                break;
            case 5:
                TaskSource resultSource=(TaskSource)arg2;
                try {
                    // The Callable's return value completes the task; any Exception it throws
                    // fails it instead.
                    resultSource.setResult(((Callable)arg1).call());
                } catch (Exception e) {
                    resultSource.setException(e);
                }
                break;
            default:
                break;
        }
    }
}
