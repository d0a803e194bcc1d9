/*
 * Immutable wrapper that carries one camera2 CameraCharacteristics value in a public final field.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;

public class CameraCharacteristicsHolder {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsHolder(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
