/*
 * A singleton that, after the base configuration, collects camera2 capture-request options for an
 * image-capture config. When the config holds the capture-mode option and a ZslFeature is
 * registered, mode 0 sets CONTROL_ENABLE_ZSL to true and mode 1 sets it to false; any other case
 * adds nothing. The option set is always handed to builder.c, even when empty. A non-image-capture
 * config throws IllegalArgumentException, after super has already run.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;

public final class ZslCaptureConfigurer extends BaseCaptureConfigurer {
    public static final ZslCaptureConfigurer INSTANCE = new ZslCaptureConfigurer();

    @Override
    public void applyConfig(androidx.camera.core.impl.s<?> config, androidx.camera.core.impl.e.a builder) {
        super.applyConfig(config, builder);
        androidx.camera.core.impl.i imgConfig;
        if (config instanceof androidx.camera.core.impl.i) {
            imgConfig = (androidx.camera.core.impl.i) config;
        } else {
            throw new IllegalArgumentException("config is not ImageCaptureConfig");
        }

        androidx.camera.core.impl.m optionConfigBuilder = androidx.camera.core.impl.m.z();

        androidx.camera.core.impl.a captureModeOption = androidx.camera.core.impl.i.w;
        if (imgConfig.b(captureModeOption)) {
            // The option value is boxed, so it is unboxed here; only 0 and 1 are acted on below.
            int captureMode = (Integer) imgConfig.a(captureModeOption);
            ZslFeature feature = (ZslFeature) FeatureRegistry.INSTANCE.get(ZslFeature.class);
            if (feature != null) {
                if (captureMode == 0) {
                    CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    // The option id is the prefix plus the key's name, for example
                    // "camera2.captureRequest.option.android.control.enableZsl".
                    String optionId = "camera2.captureRequest.option." + key.getName();
                    optionConfigBuilder.C(new androidx.camera.core.impl.a<>(optionId, Object.class, key),
                        Boolean.TRUE);
                } else if (captureMode == 1) {
                    CaptureRequest.Key key = CaptureRequest.CONTROL_ENABLE_ZSL;
                    String optionId = "camera2.captureRequest.option." + key.getName();
                    optionConfigBuilder.C(new androidx.camera.core.impl.a<>(optionId, Object.class, key),
                        Boolean.FALSE);
                }
            }
        }

        //noinspection unchecked
        builder.c(new CaptureRequestBuilder(androidx.camera.core.impl.n.y(optionConfigBuilder)));
    }

}
