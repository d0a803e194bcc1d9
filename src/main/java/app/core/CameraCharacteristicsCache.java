/*
 * Keeps one CameraCharacteristicsReader per camera id: the reader is created on the first request
 * from the provider and reused afterwards.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.utils.executor.SequentialExecutor;

/**
 * Caches camera characteristics per camera id.
 */
public final class CameraCharacteristicsCache {
    public interface CameraSource {
        void openCamera(String camera, SequentialExecutor callback, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat;

        CameraCharacteristics getCharacteristics(String camera) throws CameraAccessExceptionCompat;
    }

    public final ShutterSoundCameraCompat provider;
    /**
     * Guarded by its own monitor; the initial capacity of 4 only sizes the map.
     */
    public final ArrayMap cache = new ArrayMap(4);

    public CameraCharacteristicsCache(ShutterSoundCameraCompat cameraManager) {
        super();
        this.provider = cameraManager;
    }

    /**
     * The parameter is the camera id used as the cache key. The provider is queried while the lock
     * is held, so concurrent first lookups wait rather than create duplicate readers. A failed
     * query caches nothing, so the next call retries. An AssertionError from the provider is
     * rethrown as CameraAccessExceptionCompat with the same message.
     */
    public final CameraCharacteristicsReader getCharacteristicsReader(String characteristics) throws CameraAccessExceptionCompat {
        ArrayMap cache = this.cache;
        CameraCharacteristicsReader cacheRead;
        synchronized ((this.cache)) {
            cacheRead = (CameraCharacteristicsReader) cache.get(characteristics);
            if (cacheRead == null) {
                try {
                    CameraCharacteristics source = this.provider.getCharacteristics(characteristics);
                    cacheRead = new CameraCharacteristicsReader(source);
                    cache.put(characteristics, cacheRead);
                } catch (AssertionError error) {
                    throw new CameraAccessExceptionCompat(error.getMessage(), error);
                }
            }
        }
        return cacheRead;
    }
}
