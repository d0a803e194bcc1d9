/*
 * On each e callback, reads the object held by the owner's f field and, when it is not null, hands
 * a TaskRunner built with 9 to its r member.
 */
package app.core;

public final class CameraImageListener implements androidx.camera.core.h.a {
    public final androidx.camera.core.j.b ownerRef;

    public CameraImageListener(androidx.camera.core.j.b owner) {
        ownerRef = owner;
    }

    @Override
    public final void e(androidx.camera.core.h image) {
        androidx.camera.core.j camera = ownerRef.f.get();
        // A null result skips the task quietly.
        if (camera != null) {
            camera.r.execute(new TaskRunner(camera, 9));
        }
    }
}
