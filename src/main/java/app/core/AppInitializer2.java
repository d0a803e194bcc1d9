/*
 * Finds component initializers named in a metadata Bundle and creates each one exactly once,
 * building its declared dependencies first. discoverInitializers keeps the keys whose metadata
 * value equals the androidx_startup string and whose class implements Initializer, then runs
 * initialize on each with one shared in-progress set. initialize caches every result in
 * initializedComponents, so a component reached both directly and as a dependency is created only
 * once. A component met again while it is still in progress is reported as a cycle. getInstance
 * lazily builds the single shared instance.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.R;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer2 {
   public static final Object LOCK = new Object();

   /**
    * volatile lets the unlocked first check in getInstance see a fully constructed instance once
    * another thread has published it.
    */
   public static volatile AppInitializer2 instance;
   public final Context appContext;
   public final HashSet discoveredInitializers;
   public final HashMap initializedComponents;

   public AppInitializer2(Context context) {
      // Only the application context is kept, so the instance does not hold on to whichever
      // context was passed to getInstance.
      this.appContext = context.getApplicationContext();
      this.discoveredInitializers = new HashSet();
      this.initializedComponents = new HashMap();
   }

   public final void discoverInitializers(Bundle metadata) {
      String startupValue = this.appContext.getString(R.string.androidx_startup);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet();
            Iterator keys = metadata.keySet().iterator();

            while (keys.hasNext()) {
               String key = (String) keys.next();
               // getString with a null default returns null for a missing or non-string value, and
               // equals(null) is false, so such keys are skipped.
               if (startupValue.equals(metadata.getString(key, (String) null))) {
                  // An unknown class name throws ClassNotFoundException, which is rethrown below
                  // as a StartupException.
                  Class component = Class.forName(key);
                  if (Initializer.class.isAssignableFrom(component)) {
                     this.discoveredInitializers.add(component);
                  }
               }
            }

            // Every discovered class is initialized even when it already appears as another's
            // dependency; the cache in initialize makes that repeat a lookup.
            Iterator discovered = this.discoveredInitializers.iterator();

            while (discovered.hasNext()) {
               this.initialize((Class) discovered.next(), initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }

   }

   public static AppInitializer2 getInstance(Context context) {
      if (instance == null) {
         synchronized (LOCK) {
            if (instance == null) {
               instance = new AppInitializer2(context);
            }
         }
      }
      return instance;
   }

   public final Object initialize(Class component, HashSet initializing) {
      HashMap initialized = this.initializedComponents;
      boolean tracing = androidx.tracing.Trace.isEnabled();
      Object result;

      try {
         if (tracing) {
            Trace.beginSection(component.getSimpleName());
         }

         // Cycle example: A depends on B and B depends on A. initialize(A) marks A, recurses into
         // B, and B's loop calls initialize(A) with A still marked, so this throws. Because that
         // recursive call runs inside the caller's try, the outer level sees it wrapped in a
         // StartupException.
         if (initializing.contains(component)) {
            throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
         }

         if (!initialized.containsKey(component)) {
            initializing.add(component);

            try {
               Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if (!dependencies.isEmpty()) {
                  Iterator iterator = dependencies.iterator();

                  while (iterator.hasNext()) {
                     Class dependency = (Class) iterator.next();
                     // Dependencies that are already cached are skipped here rather than
                     // re-entering initialize.
                     if (!initialized.containsKey(dependency)) {
                        this.initialize(dependency, initializing);
                     }
                  }
               }

               result = initializer.create(this.appContext);
               // The component leaves the in-progress set only after create succeeds, and only
               // then is its result cached for later lookups.
               initializing.remove(component);
               initialized.put(component, result);
            } catch (Throwable e) {
               // Reflection failures, exceptions from create and nested dependency failures all
               // surface as a StartupException.
               throw new StartupException(e);
            }
         } else {
            result = initialized.get(component);
         }
      } finally {
         Trace.endSection();
      }

      return result;
   }
}
