/*
 * Body of a command (transparent) message: a text the receiving app interprets, with flags that
 * say whether it passes through to the app, the intent and notification effect it carries, a
 * URL, and whether it is pushed to an offline receiver.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECCmdMessageBody extends ECMessageBody {

    /** Whether an offline receiver gets a push; sent to the engine one-based in this order. */
    public enum OFFLINE_RULE {
        PUSH, NOT_PUSH
    }

    private String message;
    private int passThrough;
    private String intent;
    private int notifyEffect;
    private String url;

    public ECCmdMessageBody(String message) {
        this.message = message;
    }

    protected ECCmdMessageBody(Parcel in) {
        super(in);
        message = in.readString();
        passThrough = in.readInt();
        intent = in.readString();
        notifyEffect = in.readInt();
        url = in.readString();
    }

    /** The rule for the one-based value the engine sends; unknown values mean PUSH. */
    public static OFFLINE_RULE parserRule(int value) {
        OFFLINE_RULE[] rules = OFFLINE_RULE.values();
        return value >= 1 && value <= rules.length ? rules[value - 1] : OFFLINE_RULE.PUSH;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOffLineRule(OFFLINE_RULE rule) {
        setOfflineRule(rule);
    }

    public int getPassThrough() {
        return passThrough;
    }

    public void setPassThrough(int passThrough) {
        this.passThrough = passThrough;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public int getNotifyEffect() {
        return notifyEffect;
    }

    public void setNotifyEffect(int notifyEffect) {
        this.notifyEffect = notifyEffect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
        dest.writeInt(passThrough);
        dest.writeString(intent);
        dest.writeInt(notifyEffect);
        dest.writeString(url);
    }

    public static final Creator<ECCmdMessageBody> CREATOR = new Creator<ECCmdMessageBody>() {
        @Override
        public ECCmdMessageBody createFromParcel(Parcel in) {
            return new ECCmdMessageBody(in);
        }

        @Override
        public ECCmdMessageBody[] newArray(int size) {
            return new ECCmdMessageBody[size];
        }
    };
}
