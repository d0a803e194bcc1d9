/*
 * Async step that, when applied, forwards the session, camera device and session config captured
 * at construction, with the resolved surface list it is given, to the static u call and returns
 * its future.
 */
package app.core;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import android.hardware.camera2.CameraDevice;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class CameraSessionCallback implements AsyncFunction {

    public final androidx.camera.camera2.internal.p session;

    public final CameraDevice cameraDevice;

    public final SessionConfigHolder sessionConfig;

    public final List surfaces;

    public CameraSessionCallback(androidx.camera.camera2.internal.p p2, CameraDevice cameraDevice, SessionConfigHolder sessionConfig, List surfaces) {
        this.session = p2;
        this.cameraDevice = cameraDevice;
        this.sessionConfig = sessionConfig;
        this.surfaces = surfaces;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        List list = (List) input;
        return androidx.camera.camera2.internal.p.u(session, cameraDevice, sessionConfig, list);
    }
}
