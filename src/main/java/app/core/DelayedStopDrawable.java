/*
 * Tracks draws against a clock so that drawing keeps the cache alive and idle time releases it.
 * drawDrawable stamps lastDrawTime, draws through the superclass and then calls scheduleStop. The
 * scheduled flag in scheduleStop keeps at most one stop check pending, and that check either
 * re-arms itself or acts on the cache.
 */
package app.core;

import android.graphics.Canvas;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper around another draw delegate. Each {@link #drawDrawable} call schedules a check about
 * 1 second later. Once nothing has been drawn for more than 2 seconds, the cache's stop listener
 * is notified if the cache asks for that, otherwise the cache is cleared.
 */
public final class DelayedStopDrawable<T extends CacheValue> extends ImagePipelineConfig {

  public final ResourceCache cache;
  public final TimeSource clock;
  public boolean scheduled;
  public long lastDrawTime;
  public final ScheduledExecutorService executor;
  public final Runnable stopTask =
      new Runnable() {
        @Override
        public void run() {
          synchronized (DelayedStopDrawable.this) {
            scheduled = false;
            long timeSinceDraw = clock.now() - lastDrawTime;
            // With a draw at 0 ms, the checks at 1000 and 2000 ms re-arm because neither gap
            // exceeds 2000, and the check at 3000 ms acts.
            if (timeSinceDraw > 2000 /*2 secs*/) {
              if (cache.notifyOnStop) {
                StopListener listener = cache.stopListener;
                if (listener != null) {
                  listener.onStop();
                }
              } else {
                cache.clear();
              }
            } else {
              scheduleStop();
            }
          }
        }
      };

  public DelayedStopDrawable(
      ResourceCache drawable,
      ResourceCache cache,
      TimeSource clock,
      ScheduledExecutorService executor) {
    // The first argument fills the inherited delegate field; the cache argument is the one the
    // stop check clears or reports on.
    this.delegate = drawable;
    this.scheduled = false;

    this.cache = cache;
    this.clock = clock;
    this.executor = executor;
  }

  @Override
  public boolean drawDrawable(Drawable parent, Canvas canvas, int cleanupMask) {
    lastDrawTime = clock.now();
    boolean result = super.drawDrawable(parent, canvas, cleanupMask);
    scheduleStop();
    return result;
  }

  public synchronized void scheduleStop() {
    if (!scheduled) {
      scheduled = true;
      executor.schedule(stopTask, 1000, TimeUnit.MILLISECONDS);
    }
  }
}
