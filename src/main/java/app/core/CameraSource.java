/*
 * Lists the available camera ids and gives camera info for an id as a future result.
 */
package app.core;

import java.util.List;

public interface CameraSource {
   List<Integer> getCameraIds();

   FutureResult<androidx.camera.core.m> getCameraInfo(int id);
}
