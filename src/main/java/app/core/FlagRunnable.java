/*
 * Deferred task that passes the boolean captured at construction to the owner's camera manager
 * setFlag.
 */
package app.core;

public final class FlagRunnable implements Runnable {
    public final boolean flag;
    public final CameraController2 owner;

    public FlagRunnable(CameraController2 owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public final void run() {
        this.owner.cameraManager.setFlag(this.flag);
    }
}
