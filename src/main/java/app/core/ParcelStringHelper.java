/*
 * Writes and reads strings that may be null through a Parcel by prefixing an int flag: 1 followed
 * by the string, or 0 alone.
 */
package app.core;

import android.os.Parcel;

public class ParcelStringHelper {
    public static final int EXIST_SEPARATOR = 1;
    public static final int NON_SEPARATOR = 0;

    public static void writeNullableString(Parcel dest, String value) {
        if (value != null) {
            dest.writeInt(1);
            dest.writeString(value);
        } else {
            dest.writeInt(0);
        }
    }

    public static String readNullableString(Parcel in) {
        int isNotNull = in.readInt();
        // Any flag other than 1 reads as null and consumes no string, so reads must mirror the
        // write order exactly.
        return isNotNull == 1 ? in.readString() : null;
    }
}
