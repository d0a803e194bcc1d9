/*
 * Rewrites a batch of capture configurations once a TotalCaptureResult arrives, then submits them
 * all together through the pipeline's camera control. For each config it may override the template
 * type and add an AE mode option, and it creates one future per request through
 * ViewCallbackDispatcher. All the futures come back combined in a cc2 on the main executor. The
 * pipeline's template, skipVideoSnapshot and quirks fields decide what changes. The int given to
 * the constructor must be 0 for the AE option to apply.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.core.impl.AutoValue_Config_Option;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.ArrayList;

import app.core.cc2;
import app.core.hc2;

public final class CaptureRequestFutureMapper implements FutureTransform {
    public final CaptureFlow.Pipeline cameraState;

    public final ArrayList configs;

    public final int templateType;

    public CaptureRequestFutureMapper(CaptureFlow.Pipeline camera2Callback, ArrayList list, int i) {
        this.cameraState = camera2Callback;
        this.configs = list;
        this.templateType = i;
    }

    @Override
    public final hc2 apply(Object totalCaptureResult2) {
        TotalCaptureResult result = (TotalCaptureResult) totalCaptureResult2;
        ArrayList arrayList1 = new ArrayList();
        ArrayList<CaptureConfig> arrayList2 = new ArrayList<>();
        final CaptureFlow.Pipeline pipeline = this.cameraState;
        for (Object item : this.configs) {
            CaptureConfig captureConfig = (CaptureConfig) item;
            CaptureConfig.Builder builder = new CaptureConfig.Builder(captureConfig);
            // -1 means the config keeps its own template. A pipeline template of 3 with snapshots
            // allowed forces 4 on every request. Otherwise a config whose template is unset (-1)
            // gets 2. Example: pipeline template 3, skipVideoSnapshot false and config template 1
            // gives 4.
            int template = -1;
            if (pipeline.template == 3 && !pipeline.skipVideoSnapshot) {
                template = 4;
            } else if (captureConfig.mTemplateType == -1) {
                template = 2;
            }
            if (template != -1) {
                builder.mTemplateType = template;
            }
            final AnnotationFlags cameraViewSnapshotAccessor = pipeline.quirks;

            if (cameraViewSnapshotAccessor.active && this.templateType == 0 && cameraViewSnapshotAccessor.hasAnnotation) {
                // AE mode 3 keeps the flash always on for this capture
                CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_MODE;
                MutableOptionsBundle bundle = MutableOptionsBundle.create();
                String optionId = "camera2.captureRequest.option." + key.getName();

                bundle.insertOption(new AutoValue_Config_Option<>(optionId, Object.class, key), 3);
                builder.addImplementationOptions(new CaptureRequestBuilder(OptionsBundle.from(bundle)));
            }
            // getFuture runs the resolver at once, so ViewCallbackDispatcher works on the builder
            // before build() on the next line takes its snapshot.
            arrayList1.add(CallbackToFutureAdapter.getFuture(new ViewCallbackDispatcher(pipeline, builder)));
            arrayList2.add(builder.build());
        }
        pipeline.cameraControl.submitCaptureRequests(arrayList2);

        return new cc2<>(new ArrayList<>(arrayList1), true, MainExecutor.getInstance());
    }
}
