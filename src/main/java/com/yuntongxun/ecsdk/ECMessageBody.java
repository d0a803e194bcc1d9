/*
 * Base of the bodies a message carries (text, file, picture, voice, video, location, command,
 * link preview): the delivery options every body has (kept on the server, synchronised to the
 * sender's other devices, shown as a hint, pushed when the receiver is offline). Each body is a
 * Parcelable so that messages cross process and intent boundaries with their body.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.im.ECCmdMessageBody;

public abstract class ECMessageBody implements Parcelable {

    public boolean isSave = true;
    public boolean isSyncMsg = true;
    public boolean isHint = true;
    private ECCmdMessageBody.OFFLINE_RULE offlineRule = ECCmdMessageBody.OFFLINE_RULE.PUSH;

    protected ECMessageBody() {
    }

    protected ECMessageBody(Parcel in) {
        isSave = in.readInt() != 0;
        isSyncMsg = in.readInt() != 0;
        isHint = in.readInt() != 0;
        offlineRule = ECCmdMessageBody.OFFLINE_RULE.values()[in.readInt()];
    }

    public void setIsSave(boolean isSave) {
        this.isSave = isSave;
    }

    public void setIsSyncMsg(boolean isSyncMsg) {
        this.isSyncMsg = isSyncMsg;
    }

    public void setIsHint(boolean isHint) {
        this.isHint = isHint;
    }

    public ECCmdMessageBody.OFFLINE_RULE getOfflineRule() {
        return offlineRule;
    }

    public void setOfflineRule(ECCmdMessageBody.OFFLINE_RULE offlineRule) {
        this.offlineRule = offlineRule == null ? ECCmdMessageBody.OFFLINE_RULE.PUSH : offlineRule;
    }

    /** Pushed to the receiver when it is offline (true), or only delivered when it comes back. */
    public void setIsOfflinePush(boolean push) {
        setOfflineRule(push ? ECCmdMessageBody.OFFLINE_RULE.PUSH : ECCmdMessageBody.OFFLINE_RULE.NOT_PUSH);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSave ? 1 : 0);
        dest.writeInt(isSyncMsg ? 1 : 0);
        dest.writeInt(isHint ? 1 : 0);
        dest.writeInt(offlineRule.ordinal());
    }
}
