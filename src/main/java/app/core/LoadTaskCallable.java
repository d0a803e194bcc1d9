/*
 * Wraps a single ResourceLoader.load call as a Callable so it can be run on an executor. The
 * fields capture the arguments at construction.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoadTaskCallable implements Callable {
     public final String url;
     public final Context context;
     public final LoadSource source;
     public final int option;

     public LoadTaskCallable(String url, Context context, LoadSource source, int option) {
          this.url = url;
          this.context = context;
          this.source = source;
          this.option = option;
     }

     @Override
     public final Object call() throws Exception {
          // Any exception from load passes out of call; under an executor it surfaces wrapped when
          // the Future's get is called.
          return ResourceLoader.load(this.url, this.context, this.source, this.option);
     }
}
