/*
 * One picture of the device's media store as the image selector lists it: its file path, the
 * time it was added (seconds), its display name, its mime type and its content uri (used in
 * place of the path where files are not readable directly). Two entries are the same picture when
 * their paths are equal, so a picture stays selected across reloads. Parcelable, because the
 * selection goes back to the caller in an intent.
 */
package cn.selrovel.imageselector.entry;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Image implements Parcelable {
    public String path;
    public long dateAdded;
    public String name;
    public String mimeType;
    public Uri uri;

    public Image() {
    }

    protected Image(Parcel in) {
        path = in.readString();
        dateAdded = in.readLong();
        name = in.readString();
        mimeType = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        return TextUtils.equals(path, other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "Image{path='" + path + "', name='" + name + "', mimeType='" + mimeType + "'}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeLong(dateAdded);
        dest.writeString(name);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, flags);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
