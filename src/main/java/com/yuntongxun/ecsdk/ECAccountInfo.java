/*
 * Holds one conference participant's account details and carries them across Android Parcels. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them: account type,
 * id, phone number, user name, invite result, role id, device type, version. The enum fields
 * travel as their name() strings and are restored with valueOf. CREATOR ties the two directions
 * together for Parcel.readParcelable and typed lists.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECConferenceEnums.ECAccountType;
import com.yuntongxun.ecsdk.ECConferenceEnums.ECAccountVersion;

/**
 * @comment 与会人员详细信息类
 */
public class ECAccountInfo implements Parcelable {

    /**
     * Defaults to ECAccountType_AppNumber, so a freshly built object always has a type name to
     * write.
     */
    private ECAccountType ecAccountType = ECAccountType.ECAccountType_AppNumber;
    private String accountId;
    public String phoneNumber;
    /**
     * 昵称
     */
    public String userName;
    private String inviteResult;

    /**
     * Device type and account version also default to their unknown constants rather than null, so
     * writeToParcel emits their names even for a default object.
     */
    private ECDeviceType deviceType = ECDeviceType.UN_KNOW;

    private int roleId = -1;//角色id, 默认 -1

    /**
     * 与会人员版本信息
     */
    private ECAccountVersion accountVersion = ECAccountVersion.ECAccountVersion_UnKnow;


    /** 创建或加入时间 */
    private String actionTime = null;

    private String videoSsrc;


    public ECAccountInfo() {
    }


    /**
     * Rebuilds the object by reading in the same order as writeToParcel, and any change to one
     * order must be mirrored in the other or strings land in the wrong fields. Enum valueOf throws
     * when the stored name is null or is not a constant of the current enum, so renaming a
     * constant breaks reading of parcels that hold the old name.
     */
    public ECAccountInfo(Parcel source) {
        ecAccountType = ECAccountType.valueOf(source.readString());
        accountId = source.readString();
        phoneNumber = source.readString();
        userName = source.readString();
        inviteResult = source.readString();
        roleId = source.readInt();
        deviceType = ECDeviceType.valueOf(source.readString());
        accountVersion = ECAccountVersion.valueOf(source.readString());
    }


    /**
     * Returns 0 because the parcel carries only strings and an int, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (ecAccountType != null) {
            parcel.writeString(ecAccountType.name());
        }
        parcel.writeString(accountId);
        parcel.writeString(phoneNumber);
        parcel.writeString(userName);
        parcel.writeString(inviteResult);
        // roleId travels as an int between the invite result and device type strings, matching the
        // readInt at the same position in the constructor.
        parcel.writeInt(roleId);
        if (deviceType != null) {
            parcel.writeString(deviceType.name());
        }
        if (accountVersion != null) {
            parcel.writeString(accountVersion.name());
        }
    }


    /**
     * 返回账号类型
     * @return
     */
    public ECAccountType getEcAccountType() {
        return ecAccountType;
    }

    /**
     * 设置账号类型
     * @param ecAccountType
     */
    public void setEcAccountType(ECAccountType ecAccountType) {
        this.ecAccountType = ecAccountType;
    }

    /**
     * 返回账号id
     * @return
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 设置账号id
     * @param accountId
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * 返回手机号
     * @return
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 设置手机号
     * @param phoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 返回昵称
     * @return
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置昵称
     * @param userName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 返回被邀请者反馈结果
     * @return
     */
    public String getInviteResult() {
        return inviteResult;
    }

    /**
     * 设置被邀请者反馈结果
     * @param inviteResult
     */
    public void setInviteResult(String inviteResult) {
        this.inviteResult = inviteResult;
    }

    /**
     * 返回角色id
     * @return
     */
    public int getRoleId() {
        return roleId;
    }

    /**
     * 设置角色id
     * @param roleId
     */
    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    /**
     * 返回终端类型
     * @return
     */
    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * 设置终端类型 @see ECDeviceType
     * @param deviceType
     */
    public void setDeviceType(ECDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 返回版本信息
     * @return
     */
    public ECAccountVersion getAccountVersion() {
        return accountVersion;
    }

    /**
     * 设置版本信息 @see ECAccountVersion
     * @param accountVersion
     */
    public void setAccountVersion(ECAccountVersion accountVersion) {
        this.accountVersion = accountVersion;
    }


    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * 返回视频流ssrc
     * @return
     */
    public String getVideoSsrc() {
        return videoSsrc;
    }

    /**
     * 设置视频流ssrc
     * @param videoSsrc
     */
    public void setVideoSsrc(String videoSsrc) {
        this.videoSsrc = videoSsrc;
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<ECAccountInfo> CREATOR = new Creator<ECAccountInfo>() {
        @Override
        public ECAccountInfo createFromParcel(final Parcel source) {
            return new ECAccountInfo(source);
        }

        @Override
        public ECAccountInfo[] newArray(final int size) {
            return new ECAccountInfo[size];
        }
    };
}
