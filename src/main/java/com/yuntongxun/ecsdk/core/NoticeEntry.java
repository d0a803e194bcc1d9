/*
 * Carries one pushed notification (a message notify, a group notice, a cooperate or meeting
 * message) to the service callbacks, with the class of its value, as a Parcelable.
 */
package com.yuntongxun.ecsdk.core;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeEntry<T> implements Parcelable {

    private final Class<?> type;
    private final T value;

    public NoticeEntry(Class<?> type, T value) {
        this.type = type;
        this.value = value;
    }

    public Class<?> getType() {
        return type;
    }

    public T getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type == null ? null : type.getName());
        dest.writeValue(value);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final Creator<NoticeEntry> CREATOR = new Creator<NoticeEntry>() {
        @Override
        public NoticeEntry createFromParcel(Parcel source) {
            String name = source.readString();
            Class<?> type = null;
            ClassLoader loader = NoticeEntry.class.getClassLoader();
            if (name != null) {
                try {
                    type = Class.forName(name, false, loader);
                    loader = type.getClassLoader();
                } catch (ClassNotFoundException e) {
                    type = null;
                }
            }
            return new NoticeEntry(type, source.readValue(loader));
        }

        @Override
        public NoticeEntry[] newArray(int size) {
            return new NoticeEntry[size];
        }
    };
}
