/*
 * Carries camera state results through a main-thread live data, alongside a raw map for observers.
 * A ResultObserver never handles a change on the calling thread: onChanged wraps itself and the
 * StateResult in a SwitchRunnable2 of kind 10 and hands it to the executor given at construction.
 */
package app.core;

import androidx.camera.core.impl.CameraInternal;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StateResultHolder<T> {
    public final MainThreadLiveData<StateResult<T>> liveData = new MainThreadLiveData<>();
    public final HashMap observers = new HashMap();

    public static final class ResultObserver<T> implements Observer {
        /**
         * Starts true for every new observer.
         */
        public final AtomicBoolean initial = new AtomicBoolean(true);
        public final Executor executor;
        public final androidx.camera.view.a owner;

        public ResultObserver(Executor executor, androidx.camera.view.a owner) {
            this.executor = executor;
            this.owner = owner;
        }

        @Override
        public final void onChanged(Object obj) {
            StateResult stateResult = (StateResult) obj;
            this.executor.execute(new SwitchRunnable2(10, this, stateResult));
        }
    }

    public static final class StateResult<T> {
        public final CameraInternal.State state;

        public StateResult(CameraInternal.State state) {
            this.state = state;
        }

        @Override
        public final String toString() {
            // A result holding State.OPEN prints as "[Result: <Value: OPEN>]".
            StringBuilder stringBuilder = new StringBuilder("Value: ");
            stringBuilder.append(this.state);
            return "[Result: <" + stringBuilder.toString() + ">]";
        }
    }
}
