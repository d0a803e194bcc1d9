/*
 * Body of a text message: the text, the accounts it mentions (@) and the messages it relates to.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECTextMessageBody extends ECMessageBody {

    private String message;
    private String[] atMembers;
    private boolean isAt;
    private String[] relateArray;

    public ECTextMessageBody(String message) {
        this.message = message;
    }

    protected ECTextMessageBody(Parcel in) {
        super(in);
        message = in.readString();
        atMembers = in.createStringArray();
        isAt = in.readInt() != 0;
        relateArray = in.createStringArray();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String[] getAtMembers() {
        return atMembers;
    }

    /** The mentioned accounts; a message with any is marked as an @ message. */
    public void setAtMembers(String[] atMembers) {
        this.atMembers = atMembers;
        this.isAt = atMembers != null && atMembers.length > 0;
    }

    public boolean isAt() {
        return isAt;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    public String[] getRelateArray() {
        return relateArray;
    }

    public void setRelateArray(String[] relateArray) {
        this.relateArray = relateArray;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
        dest.writeStringArray(atMembers);
        dest.writeInt(isAt ? 1 : 0);
        dest.writeStringArray(relateArray);
    }

    public static final Creator<ECTextMessageBody> CREATOR = new Creator<ECTextMessageBody>() {
        @Override
        public ECTextMessageBody createFromParcel(Parcel in) {
            return new ECTextMessageBody(in);
        }

        @Override
        public ECTextMessageBody[] newArray(int size) {
            return new ECTextMessageBody[size];
        }
    };

    @Override
    public String toString() {
        return "ECTextMessageBody{message='" + message + "'}";
    }
}
