/*
 * A consumer whose action depends on kind. Kind 0 treats target as a FragmentManager and passes
 * the configuration on when its K check holds. Any other kind treats target as a surface callback:
 * once the surface may be released, it stops the owning preview's stream and clears the stopper,
 * so a repeated call does nothing.
 */
package app.core;

import android.content.res.Configuration;

import androidx.camera.core.SurfaceRequest;
import androidx.fragment.app.FragmentManager;

public final class SwitchConsumer implements ValueConsumer {
	public final int kind;
	public final Object target;

    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

	@Override
	public final void accept(Object value) {
		switch(this.kind) {
		case 0:
			FragmentManager fragmentManager = (FragmentManager)this.target;
			Configuration configuration = (Configuration)value;
			if(fragmentManager.K()) {
				fragmentManager.h(false, configuration);
			}
			break;
		default:
			SurfacePreviewImpl.SurfaceCallback surfaceCallback = (SurfacePreviewImpl.SurfaceCallback)this.target;
			SurfaceRequest.e result = (SurfaceRequest.e)value;
			CameraLogger.debug("SurfaceViewImpl", "Safe to release surface.");
			SurfacePreviewImpl preview = surfaceCallback.owner;
			PreviewStreamStopper stopper = preview.previewStopper;
			if(stopper != null) {
				stopper.stopPreview();
				preview.previewStopper = null;
			}
			break;
		}
	}
}
