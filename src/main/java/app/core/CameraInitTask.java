/*
 * Runs once the camera provider future is ready. It stores the provider on the create-live
 * activity, picks a lens, refreshes the switch state and starts the camera.
 */
package app.core;

import androidx.camera.lifecycle.ProcessCameraProvider;
import com.google.common.util.concurrent.ListenableFuture;

import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;

import java.util.concurrent.ExecutionException;

public final class CameraInitTask implements Runnable {

    final CreateLiveActivity createActivity;
    final ListenableFuture cameraProviderFuture;


    public CameraInitTask(CreateLiveActivity activity, ListenableFuture cameras) {
        this.createActivity = activity;
        this.cameraProviderFuture = cameras;
    }

    @Override
    public final void run() {
        try {
            // get() blocks until the future completes, so this task should run after the future is
            // done.
            CreateLiveActivity.setCameraProvider(this.createActivity, (ProcessCameraProvider) this.cameraProviderFuture.get());
        } catch (ExecutionException | InterruptedException e) {
            // Errors are ignored; lens selection below still runs.
        }

        // The values 1 and 0 match CameraX's back and front lens-facing constants, and the front
        // lens is preferred whenever one is present.
        int i = 1;

        if (this.createActivity.hasFrontCamera()) {
            i = 0;
        } else if (!this.createActivity.hasBackCamera()) {
            // With neither camera available the task stops here, and the lens is never set nor the
            // camera started.
            throw new IllegalStateException("Back and front camera are unavailable");
        }
        CreateLiveActivity.setLensFacing(this.createActivity, i);
        this.createActivity.updateSwitchState();

        this.createActivity.startCamera();
    }

}
