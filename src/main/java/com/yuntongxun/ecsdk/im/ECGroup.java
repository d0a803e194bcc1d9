/*
 * A group: id, name, owner, type, declare, member count, permission and scope (NONE until set,
 * as the group table stores both for a group made from its id alone).
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;
import android.os.Parcelable;

public class ECGroup implements android.os.Parcelable {
    /** How an account joins the group: freely, after the owner agrees, or not at all. */
    public enum Permission {
        NONE, AUTO_JOIN, NEED_AUTH, PRIVATE
    }

    /** Size class of the group. */
    public enum Scope {
        NONE, TEMP, NORMAL, NORMAL_SENIOR, VIP, VIP_SENIOR
    }


    private String groupId;
    private String name;
    private int count;
    private boolean discuss;
    private int groupType;
    private String declare;
    private boolean invite;
    private String groupDomain;
    private Scope scope = Scope.NONE;
    private int isManage;
    private String owner;
    private Permission permission = Permission.NONE;
    private boolean pushQuitGroupMsg;
    private String city;
    private String province;
    private int isAtAll;
    private boolean checkAdminFlag;
    private boolean notice;
    private String groupPhoto;
    private String dateCreated;
    private boolean dismiss;
    private boolean anonymity;
    private boolean forbid;
    /** The SDK's checks of name/declare, city and province; a group is valid until one fails. */
    private boolean groupNameDescValid = true;
    private boolean cityValid = true;
    private boolean provinceValid = true;
    private boolean quit;
    private boolean updateNikeName;
    private boolean setBackGround;
    private String groupLabel;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isDiscuss() {
        return discuss;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getDeclare() {
        return declare;
    }

    public void setDeclare(String declare) {
        this.declare = declare;
    }

    public boolean isInvite() {
        return invite;
    }

    public void setInvite(boolean invite) {
        this.invite = invite;
    }

    public String getGroupDomain() {
        return groupDomain;
    }

    public void setGroupDomain(String groupDomain) {
        this.groupDomain = groupDomain;
    }

    public Scope getScope() {
        return scope;
    }

    public int getIsManage() {
        return isManage;
    }

    public void setIsManage(int isManage) {
        this.isManage = isManage;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public Permission getPermission() {
        return permission;
    }

    public boolean getPushQuitGroupMsg() {
        return pushQuitGroupMsg;
    }

    public void setPushQuitGroupMsg(boolean pushQuitGroupMsg) {
        this.pushQuitGroupMsg = pushQuitGroupMsg;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getIsAtAll() {
        return isAtAll;
    }

    public void setIsAtAll(int isAtAll) {
        this.isAtAll = isAtAll;
    }

    public boolean getCheckAdminFlag() {
        return checkAdminFlag;
    }

    public void setCheckAdminFlag(boolean checkAdminFlag) {
        this.checkAdminFlag = checkAdminFlag;
    }

    public boolean isNotice() {
        return notice;
    }

    public String getGroupPhoto() {
        return groupPhoto;
    }

    public void setGroupPhoto(String groupPhoto) {
        this.groupPhoto = groupPhoto;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public boolean isDismiss() {
        return dismiss;
    }

    public boolean isAnonymity() {
        return anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public boolean isForbid() {
        return forbid;
    }

    public void setForbid(boolean forbid) {
        this.forbid = forbid;
    }

    public void setIsNotice(boolean isNotice) {
        this.notice = isNotice;
    }

    public void setIsDiscuss(boolean isDiscuss) {
        this.discuss = isDiscuss;
    }

    public void setIsDismiss(boolean isDismiss) {
        this.dismiss = isDismiss;
    }

    public boolean isGroupNameDescValid() {
        return groupNameDescValid;
    }

    public boolean isCityValid() {
        return cityValid;
    }

    public boolean isProvinceValid() {
        return provinceValid;
    }

    public boolean isQuit() {
        return quit;
    }

    public void setQuit(boolean quit) {
        this.quit = quit;
    }

    public boolean isUpdateNikeName() {
        return updateNikeName;
    }

    public void setUpdateNikeName(boolean updateNikeName) {
        this.updateNikeName = updateNikeName;
    }

    public boolean isSetBackGround() {
        return setBackGround;
    }

    public void setSetBackGround(boolean setBackGround) {
        this.setBackGround = setBackGround;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    public ECGroup() {
    }

    protected ECGroup(android.os.Parcel in) {
        groupId = in.readString();
        name = in.readString();
        count = in.readInt();
        discuss = in.readInt() != 0;
        groupType = in.readInt();
        declare = in.readString();
        invite = in.readInt() != 0;
        groupDomain = in.readString();
        String scopeName = in.readString();
        scope = scopeName == null ? null : Scope.valueOf(scopeName);
        isManage = in.readInt();
        owner = in.readString();
        String permissionName = in.readString();
        permission = permissionName == null ? null : Permission.valueOf(permissionName);
        pushQuitGroupMsg = in.readInt() != 0;
        city = in.readString();
        province = in.readString();
        isAtAll = in.readInt();
        checkAdminFlag = in.readInt() != 0;
        notice = in.readInt() != 0;
        groupPhoto = in.readString();
        dateCreated = in.readString();
        dismiss = in.readInt() != 0;
        anonymity = in.readInt() != 0;
        forbid = in.readInt() != 0;
        groupNameDescValid = in.readInt() != 0;
        cityValid = in.readInt() != 0;
        provinceValid = in.readInt() != 0;
        quit = in.readInt() != 0;
        updateNikeName = in.readInt() != 0;
        setBackGround = in.readInt() != 0;
        groupLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(discuss ? 1 : 0);
        dest.writeInt(groupType);
        dest.writeString(declare);
        dest.writeInt(invite ? 1 : 0);
        dest.writeString(groupDomain);
        dest.writeString(scope == null ? null : scope.name());
        dest.writeInt(isManage);
        dest.writeString(owner);
        dest.writeString(permission == null ? null : permission.name());
        dest.writeInt(pushQuitGroupMsg ? 1 : 0);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeInt(isAtAll);
        dest.writeInt(checkAdminFlag ? 1 : 0);
        dest.writeInt(notice ? 1 : 0);
        dest.writeString(groupPhoto);
        dest.writeString(dateCreated);
        dest.writeInt(dismiss ? 1 : 0);
        dest.writeInt(anonymity ? 1 : 0);
        dest.writeInt(forbid ? 1 : 0);
        dest.writeInt(groupNameDescValid ? 1 : 0);
        dest.writeInt(cityValid ? 1 : 0);
        dest.writeInt(provinceValid ? 1 : 0);
        dest.writeInt(quit ? 1 : 0);
        dest.writeInt(updateNikeName ? 1 : 0);
        dest.writeInt(setBackGround ? 1 : 0);
        dest.writeString(groupLabel);
    }

    public static final Creator<ECGroup> CREATOR = new Creator<ECGroup>() {
        @Override
        public ECGroup createFromParcel(android.os.Parcel in) {
            return new ECGroup(in);
        }

        @Override
        public ECGroup[] newArray(int size) {
            return new ECGroup[size];
        }
    };


    public void setScope(Scope scope) {
        this.scope = scope;
    }

    public void setPermission(Permission permission) {
        this.permission = permission;
    }
}
