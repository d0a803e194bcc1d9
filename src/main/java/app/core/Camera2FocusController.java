/*
 * Builds and submits one manual capture request that carries autofocus and auto-exposure
 * precapture trigger options, using the stored template type, through the capture control. The
 * running flag gates every submission. The metering region arrays all start out pointing at the
 * single shared empty array.
 */
package app.core;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;

import androidx.camera.core.impl.utils.executor.SequentialExecutor;

import java.util.Collections;

/**
 * Internal class to handle the actual Camera2 interaction.
 */
public final class Camera2FocusController {

  public static final MeteringRectangle[] EMPTY_REGIONS = new MeteringRectangle[]{};
  public MeteringRectangle[] afRegions = EMPTY_REGIONS;
  public MeteringRectangle[] aeRegions = EMPTY_REGIONS;
  public MeteringRectangle[] awbRegions = EMPTY_REGIONS;
  public final CaptureControl cameraControl;
  /**
   * Read without locking on every trigger call; while false, triggerFocusAndPrecapture returns
   * before building anything.
   */
  public volatile boolean running = false;
  public int templateType = CameraDevice.TEMPLATE_PREVIEW;

  public Camera2FocusController(CaptureControl cameraControl, CameraQuirks camera,
      SequentialExecutor executor) {
    this.cameraControl = cameraControl;
  }


  /**
   * Each flag adds a CANCEL value, not a start value. triggerAf sets CONTROL_AF_TRIGGER to CANCEL
   * and triggerAe sets the precapture trigger to CANCEL. With both false, a request with no
   * trigger option is still submitted.
   */
  public void triggerFocusAndPrecapture(boolean triggerAf, boolean triggerAe) {
    // 检查是否在运行状态
    if (!running) return;

    androidx.camera.core.impl.e.a builder = new androidx.camera.core.impl.e.a();
    builder.e_3 = true;
    // 确保模板正确
    builder.c = templateType;

    androidx.camera.core.impl.m config = androidx.camera.core.impl.m.z();

    if (triggerAf) {
      CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AF_TRIGGER;
      // The option id is the fixed prefix plus the key name, e.g. the prefix followed by
      // android.control.afTrigger for the AF key.
      String optionId = "camera2.captureRequest.option." + key.getName();
      config.C(new androidx.camera.core.impl.a<>(optionId, Object.class, key),
          (Integer) CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
    }
    if (triggerAe) {
      CaptureRequest.Key<Integer> key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
      String optionId = "camera2.captureRequest.option." + key.getName();
      config.C(new androidx.camera.core.impl.a<>(optionId, Object.class, key),
          (Integer) CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
    }

    androidx.camera.core.impl.n optionsConfig = androidx.camera.core.impl.n.y(config);
    CaptureRequestBuilder internalBuilder = new CaptureRequestBuilder(optionsConfig);

    builder.c(internalBuilder);

    // 提交手动 Request
    cameraControl.submitCaptureRequests(Collections.singletonList(builder.d()));
  }
}
