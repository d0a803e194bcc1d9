/*
 * Manages image load requests tied to one lifecycle: it registers itself and a connectivity
 * monitor with that lifecycle, builds requests for a model class, and starts, pauses or clears all
 * tracked requests as the lifecycle moves. The constructor picks a real network monitor only when
 * ACCESS_NETWORK_STATE is granted, and otherwise uses a no-op observer. onStop pauses running
 * requests and adds them to the tracker's queue. onStart begins every request that is not
 * complete, cancelled or running, then empties the queue, and onDestroy clears everything.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RequestManager implements PresenterLifecycle {
   public final LoggerRegistry tracker;
   public final LoaderRegistry glide;
   public final ConnectivityMonitorFactory connectivityMonitorFactory;
   public final Context context;
   public final ResultListener8 lifecycle;

   public RequestManager(Context context, ResultListener8 lifecycle) {
      LoggerRegistry tracker = new LoggerRegistry(0);
      // The application context is kept, so this object does not hold on to an Activity.
      this.context = context.getApplicationContext();
      this.lifecycle = lifecycle;
      this.tracker = tracker;
      this.glide = LoaderRegistry.getInstance(context);
      this.connectivityMonitorFactory = new ConnectivityMonitorFactory();
      TrackerHolder trackerHolder = new TrackerHolder(tracker);
      PresenterLifecycle connectivityMonitor = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED ? new NetworkMonitor(context, trackerHolder) : new NoOpLifecycleObserver();
      // Registration with the lifecycle must happen on the main thread, so off-main callers post
      // it to the main looper and the registration runs later.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         (new Handler(Looper.getMainLooper())).post(new BackgroundTask2(3, this, lifecycle));
      } else {
         lifecycle.onResult(this);
      }

      // The connectivity monitor is registered at once, on whatever thread the constructor runs
      // on.
      lifecycle.onResult(connectivityMonitor);
   }

   /**
    * For a null class both loaders stay null and the request loads only a placeholder; for a class
    * that has neither an InputStream loader nor a ParcelFileDescriptor loader, it throws.
    */
   public final <T> DualLoaderRequest<T> buildRequest(Class<T> resourceClass) {
      Context context;
      context = this.context;
      ModelLoader2 streamLoader;
      if (resourceClass == null) {
         if (Log.isLoggable("Glide", 3)) {
            Log.d("Glide", "Unable to load null model, setting placeholder only");
         }

         streamLoader = null;
      } else {
         streamLoader = LoaderRegistry.getInstance(context).loaders.getLoader(resourceClass, InputStream.class);
      }

      ModelLoader2 fileDescriptorLoader;
      if (resourceClass == null) {
         if (Log.isLoggable("Glide", 3)) {
            Log.d("Glide", "Unable to load null model, setting placeholder only");
         }

         fileDescriptorLoader = null;
      } else {
         fileDescriptorLoader = LoaderRegistry.getInstance(context).loaders.getLoader(resourceClass, ParcelFileDescriptor.class);
      }

      // One of the two loaders is enough; a class with only a file descriptor loader is accepted.
      if (resourceClass != null && streamLoader == null && fileDescriptorLoader == null) {
         throw new IllegalArgumentException((new StringBuilder("Unknown type ")).append(resourceClass).append(". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with a ModelLoaderFactory for your custom model class").toString());
      } else {
         LoggerRegistry tracker = this.tracker;
         ResultListener8 lifecycle = this.lifecycle;
         context = this.context;
         return new DualLoaderRequest<>(resourceClass, streamLoader, fileDescriptorLoader, context, this.glide, tracker, lifecycle, this.connectivityMonitorFactory);
      }
   }

   @Override
   public final void onDestroy() {
      LoggerRegistry tracker = this.tracker;
      // Iterates over a copy of the registry, so requests can be removed from the set while this
      // loop runs.
      Iterator iterator = CollectionUtils.copyOf((Set) tracker.registry).iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         Request2 request = (Request2)item;
         request.clear();
      }

      ((ArrayList) tracker.queue).clear();
   }

   @Override
   public final void onStart() {
      CollectionUtils.assertMainThread();
      LoggerRegistry tracker = this.tracker;
      // While stopped, tracker.debug is true; onStop sets it and onStart clears it.
      tracker.debug = false;
      Iterator iterator = CollectionUtils.copyOf((Set) tracker.registry).iterator();

      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            Request2 request = (Request2)item;
            // Skips requests that are finished, cancelled or already running, so begin() is not
            // called twice.
            if (!request.isComplete() && !request.isCancelled() && !request.isRunning()) {
               request.begin();
            }
         }

         ((ArrayList) tracker.queue).clear();
         return;
      }
   }

   @Override
   public final void onStop() {
      CollectionUtils.assertMainThread();
      LoggerRegistry tracker = this.tracker;
      tracker.debug = true;
      Iterator iterator = CollectionUtils.copyOf((Set) tracker.registry).iterator();

      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            Request2 request = (Request2)item;
            // Only running requests are paused and queued; requests that have not started are left
            // as they are.
            if (request.isRunning()) {
               request.pause();
               ((ArrayList) tracker.queue).add(request);
            }
         }

         return;
      }
   }

   public final class ConnectivityMonitorFactory {
   }

   /**
    * Wraps the tracker handed to the network monitor, so the monitor works with the same requests
    * as this manager.
    */
   public static final class TrackerHolder {
      public final LoggerRegistry tracker;

      public TrackerHolder(LoggerRegistry tracker) {
         this.tracker = tracker;
      }
   }
}
