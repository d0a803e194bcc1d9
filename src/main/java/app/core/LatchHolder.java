/*
 * Holds a one-shot CountDownLatch starting at count 1 inside a generic result type.
 */
package app.core;

import java.util.concurrent.CountDownLatch;

public final class LatchHolder {

    public static final class LatchedResult<TResult> {


        public final CountDownLatch latch = new CountDownLatch(1);
    }
}
