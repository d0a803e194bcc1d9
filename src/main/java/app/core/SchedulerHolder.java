/*
 * Creates the app's shared scheduler objects once, when this class is first loaded. Each public
 * field hands a Callable supplier to RxErrors.requireScheduler, and each supplier returns a static
 * field of its own nested holder class. A scheduler object is therefore built only when that
 * holder is first touched through its supplier's call(). Static initializers run in source order,
 * so the three fields are set before the static block runs the trampoline supplier.
 */
package app.core;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;

public final class SchedulerHolder {
    public static final Scheduler singleScheduler =
            RxErrors.requireScheduler(new SingleSupplier());

    public static final Scheduler computationScheduler =
            RxErrors.requireScheduler(new ComputationSupplier());

    public static final Scheduler ioScheduler =
            RxErrors.requireScheduler(new IoSupplier());

    /**
     * threadMode reuses the existing Scheduler2.INSTANCE directly and does not go through
     * requireScheduler.
     */
    public static final Scheduler2 threadMode = Scheduler2.INSTANCE;

    static {
        RxErrors.requireScheduler(new TrampolineSupplier());
    }

    /**
     * Raw Callable, so call() returns Object and the receiver gets the holder's instance untyped.
     */
    public static final class SingleSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final io.reactivex.internal.schedulers.SingleScheduler instance =
                new io.reactivex.internal.schedulers.SingleScheduler();
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.instance;
        }
    }

    public static final class ComputationHolder {
        public static final io.reactivex.internal.schedulers.ComputationScheduler instance =
                new io.reactivex.internal.schedulers.ComputationScheduler();
    }

    public static final class IoSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class TrampolineSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrampolineHolder.instance;
        }
    }

    /**
     * Nested holder, so the TrampolineScheduler is built only when TrampolineSupplier.call() first
     * reads it.
     */
    public static final class TrampolineHolder {
        public static final TrampolineScheduler instance = TrampolineScheduler.instance();
    }
}
