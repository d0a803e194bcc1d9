/*
 * Creates threads named from the prefix and a counter that starts at 1 and rises by one per
 * thread. Each runnable is first wrapped in a SwitchRunnable2 built with 12 and this factory.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory
  implements ThreadFactory
{
  public final AtomicInteger counter;
  public final String prefix;

  public NamedThreadFactory(String prefix)
  {
    this.prefix = prefix;
    // AtomicInteger keeps the numbers distinct when several threads call newThread at once.
    this.counter = new AtomicInteger(1);
  }

  @Override
  public Thread newThread(Runnable runnable)
  {
    SwitchRunnable2 localRunnable = new SwitchRunnable2(12, this, runnable);
    String str = MiscUtils.concatThree(this.counter.getAndIncrement(), this.prefix, "-");
    return new Thread(localRunnable, str);
  }
}
