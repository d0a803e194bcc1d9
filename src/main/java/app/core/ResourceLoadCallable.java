/*
 * Callable that runs ResourceLoader.load with the captured key, context, options and mode. Any
 * Throwable, including errors, is caught and turned into a Result with code -3, so callers never
 * get an exception from call().
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResourceLoadCallable implements Callable {
  public final String key;
  public final Context context;
  public final LoadRequest options;
  public final int mode;

  public ResourceLoadCallable(String string, Context context, LoadRequest loadRequest, int n) {
    this.key = string;
    this.context = context;
    this.options = loadRequest;
    this.mode = n;
  }

  @Override public final Object call() throws Exception {
    try {
      return ResourceLoader.load(key, this.context, options, mode);
    } catch (Throwable throwable) {
      return new ResourceLoader.Result(-3);
    }
  }
}
