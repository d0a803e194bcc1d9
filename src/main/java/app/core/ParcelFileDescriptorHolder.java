/*
 * Implements ji for ParcelFileDescriptor and nests an empty options class.
 */
package app.core;

import android.os.ParcelFileDescriptor;

public final class ParcelFileDescriptorHolder implements ji<ParcelFileDescriptor> {

    public static final class ParcelFileDescriptorOptions {
    }
}
