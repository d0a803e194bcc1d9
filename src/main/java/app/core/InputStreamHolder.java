/*
 * Pairs an input stream with a parcel file descriptor so both travel as one immutable value;
 * neither field is checked for null.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public final class InputStreamHolder {
    public final InputStream inputStream;
    public final ParcelFileDescriptor parcelFileDescriptor;

    public InputStreamHolder(InputStream inputStream, ParcelFileDescriptor descriptor) {
        this.inputStream = inputStream;
        this.parcelFileDescriptor = descriptor;
    }
}
