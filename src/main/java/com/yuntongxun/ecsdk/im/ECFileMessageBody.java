/*
 * Body of a file message: the local file, the remote URL it was uploaded to, its name, extension
 * and length, the original length before compression and whether it was compressed. The bodies
 * of pictures, voice, video and link previews add their own fields to these.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

import java.io.File;

public class ECFileMessageBody extends ECMessageBody {

    private String localUrl;
    private String remoteUrl;
    private String fileName;
    private String fileExt;
    private long length;
    private long originFileLength;
    private boolean isCompress = true; // false only where the sender says so: sent as a plain file (7)

    public ECFileMessageBody() {
    }

    /** A body for the given file: its path, name, extension and length. */
    public ECFileMessageBody(File file) {
        if (file != null) {
            localUrl = file.getAbsolutePath();
            fileName = file.getName();
            int dot = fileName.lastIndexOf('.');
            fileExt = dot >= 0 ? fileName.substring(dot + 1) : "";
            length = file.length();
            originFileLength = length;
        }
    }

    protected ECFileMessageBody(Parcel in) {
        super(in);
        localUrl = in.readString();
        remoteUrl = in.readString();
        fileName = in.readString();
        fileExt = in.readString();
        length = in.readLong();
        originFileLength = in.readLong();
        isCompress = in.readInt() != 0;
        downloaded = in.readInt() != 0;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getOriginFileLength() {
        return originFileLength;
    }

    public void setOriginFileLength(long originFileLength) {
        this.originFileLength = originFileLength;
    }

    public boolean isCompress() {
        return isCompress;
    }

    public void setIsCompress(boolean isCompress) {
        this.isCompress = isCompress;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(localUrl);
        dest.writeString(remoteUrl);
        dest.writeString(fileName);
        dest.writeString(fileExt);
        dest.writeLong(length);
        dest.writeLong(originFileLength);
        dest.writeInt(isCompress ? 1 : 0);
        dest.writeInt(downloaded ? 1 : 0);
    }

    public static final Creator<ECFileMessageBody> CREATOR = new Creator<ECFileMessageBody>() {
        @Override
        public ECFileMessageBody createFromParcel(Parcel in) {
            return new ECFileMessageBody(in);
        }

        @Override
        public ECFileMessageBody[] newArray(int size) {
            return new ECFileMessageBody[size];
        }
    };

    private boolean downloaded;

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
