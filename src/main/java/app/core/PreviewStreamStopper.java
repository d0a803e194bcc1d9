/*
 * Detaches a preview stream-state object from its PreviewView and its camera. It clears the view's
 * active reference if that reference still points at the object, cancels the object's pending
 * future, and removes the object from the camera's observer map, in that order.
 */
package app.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.view.PreviewView;
import androidx.camera.view.PreviewView$a;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class PreviewStreamStopper {
    public final PreviewView$a observer;
    public final androidx.camera.view.a streamState;
    public final CameraInternal camera;

    public PreviewStreamStopper(PreviewView$a observer, androidx.camera.view.a streamState, CameraInternal camera) {
        this.observer = observer;
        this.streamState = streamState;
        this.camera = camera;
    }

    public final void stopPreview() {
        PreviewView$a observer = this.observer;
        androidx.camera.view.a streamState = this.streamState;
        CameraInternal camera = this.camera;
        AtomicReference activeObserver = observer.this$0.h;
        // 仅当当前活动的观察者仍是本对象时才将其清除并置为空闲
        do {
            if(activeObserver.compareAndSet(streamState, null)) {
                streamState.a(PreviewView.StreamState.IDLE);
                break;
            }
        } while(activeObserver.get() == streamState);
        Future<?> future = streamState.e;
        if(future != null) {
            // cancel(false) lets a task that is already running finish. The field is nulled so a
            // later call skips this step.
            future.cancel(false);
            streamState.e = null;
        }
        final StateResultHolder cameraState = camera.j();
        synchronized(cameraState.observers) {
            // Removal happens under the map's lock. Only an observer that was actually removed has
            // its initial flag reset and gets the follow-up task posted.
            StateResultHolder.ResultObserver resultObserver = (StateResultHolder.ResultObserver) cameraState.observers.remove(streamState);
            if(resultObserver != null) {
                resultObserver.initial.set(false);
                MainExecutor.get().execute(new IndexedTask(4, cameraState, resultObserver));
            }
        }
    }
}
