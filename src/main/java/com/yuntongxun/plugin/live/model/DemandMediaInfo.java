/*
 * Describes one rendition of a media file: status, format, bitrate, play URL, storage location and
 * similar strings, plus nested Audio and Video stream details. All three classes follow the same
 * Parcelable pattern: writeToParcel emits fields in a fixed order, the Parcel constructor reads
 * them back in that order, and CREATOR ties the constructor to the framework. DemandMedia carries
 * a list of these and rebuilds each entry through this class's CREATOR, so this layout is also
 * part of DemandMedia's parcel layout.
 */
package com.yuntongxun.plugin.live.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DemandMediaInfo implements Parcelable {
    private String status;
    private String definition;
    /**
     * Optional; null is allowed and survives the parcel round trip.
     */
    private Audio audio;
    private String mediaId;
    private String accountName;
    private String format;
    private String regionId;
    private String zoneId;
    private String md5;
    /**
     * Written and read as a nested Parcelable, like audio.
     */
    private Video video;
    private String location;
    private String mediaFormat;
    private String appId;
    private String duration;
    private String subKey;
    private String filename;
    private String bitrate;
    private String playUrl;
    private String size;

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMediaFormat(String mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Order is status, definition, audio, six strings from mediaId to md5, video, then nine
     * strings from location to size. Any change must be made the same way in
     * DemandMediaInfo(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.definition);
        // writeParcelable records the class name before the fields and a null marker for a null
        // value, so the reader needs a class loader that can find Audio.
        dest.writeParcelable(this.audio, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.accountName);
        dest.writeString(this.format);
        dest.writeString(this.regionId);
        dest.writeString(this.zoneId);
        dest.writeString(this.md5);
        dest.writeParcelable(this.video, flags);
        dest.writeString(this.location);
        dest.writeString(this.mediaFormat);
        dest.writeString(this.appId);
        dest.writeString(this.duration);
        dest.writeString(this.subKey);
        dest.writeString(this.filename);
        dest.writeString(this.bitrate);
        dest.writeString(this.playUrl);
        dest.writeString(this.size);

    }

    public DemandMediaInfo() {
    }

    /**
     * Must read in writeToParcel's order, with the two readParcelable calls at the same positions
     * as their matching writes.
     */
    public DemandMediaInfo(Parcel source) {
        this.status = source.readString();
        this.definition = source.readString();
        // Uses Audio's own class loader to resolve the recorded class name; a null marker yields
        // null.
        this.audio = source.readParcelable(Audio.class.getClassLoader());
        this.mediaId = source.readString();
        this.accountName = source.readString();
        this.format = source.readString();
        this.regionId = source.readString();
        this.zoneId = source.readString();
        this.md5 = source.readString();
        // Same as audio, resolved with Video's class loader.
        this.video = source.readParcelable(Video.class.getClassLoader());
        this.location = source.readString();
        this.mediaFormat = source.readString();
        this.appId = source.readString();
        this.duration = source.readString();
        this.subKey = source.readString();
        this.filename = source.readString();
        this.bitrate = source.readString();
        this.playUrl = source.readString();
        this.size = source.readString();

    }

    /**
     * Used by DemandMedia through createTypedArrayList and by the framework to rebuild single
     * instances.
     */
    public static final Parcelable.Creator<DemandMediaInfo> CREATOR = new Parcelable.Creator<DemandMediaInfo>() {
        public DemandMediaInfo createFromParcel(Parcel source) {
            return new DemandMediaInfo(source);
        }

        public DemandMediaInfo[] newArray(int size) {
            return new DemandMediaInfo[size];
        }
    };

    /**
     * Audio stream details; channels is an int written with writeInt, and the rest are strings.
     */
    public static class Audio implements Parcelable {
        private String profile;
        private int channels;
        private String sampleRate;
        private String codec;
        private String layout;

        public void setChannels(int channels) {
            this.channels = channels;
        }

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setSampleRate(String sampleRate) {
            this.sampleRate = sampleRate;
        }

        /**
         * Five values in order: profile, channels, sampleRate, codec, layout; Audio(Parcel) reads
         * the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.profile);
            dest.writeInt(this.channels);
            dest.writeString(this.sampleRate);
            dest.writeString(this.codec);
            dest.writeString(this.layout);
        }

        public Audio() {
        }

        public Audio(Parcel source) {
            this.profile = source.readString();
            this.channels = source.readInt();
            this.sampleRate = source.readString();
            this.codec = source.readString();
            this.layout = source.readString();
        }

        /**
         * Found by readParcelable once the class name in the parcel resolves to Audio.
         */
        public static final Parcelable.Creator<Audio> CREATOR = new Parcelable.Creator<Audio>() {
            public Audio createFromParcel(Parcel source) {
                return new Audio(source);
            }

            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };
    }

    /**
     * Video stream details; width and height are ints, and the frame rate is a string held in
     * framRate.
     */
    public static class Video implements Parcelable {
        private String profile;
        private int width;
        private int height;
        private String codec;
        private String framRate;

        public void setCodec(String codec) {
            this.codec = codec;
        }

        public void setFramRate(String framRate) {
            this.framRate = framRate;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        /**
         * Order is profile, width, height, codec, framRate. Video(Parcel) must read width before
         * height: both are ints, so a swap would go unnoticed while turning a 1920 by 1080 stream
         * into 1080 by 1920.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.profile);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
            dest.writeString(this.codec);
            dest.writeString(this.framRate);

        }

        public Video() {
        }

        public Video(Parcel source) {
            this.profile = source.readString();
            this.width = source.readInt();
            this.height = source.readInt();
            this.codec = source.readString();
            this.framRate = source.readString();
        }

        /**
         * Looked up by readParcelable when DemandMediaInfo reads its video field.
         */
        public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }
}
