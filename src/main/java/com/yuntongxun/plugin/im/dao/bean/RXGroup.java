/*
 * Copies an ECGroup into a new RXGroup, the type the DAO read methods in this package take as
 * their target parameter. fromECGroup reads each listed getter on the source and calls the
 * matching setter on a fresh instance. A null source throws IllegalArgumentException instead of
 * returning null.
 */
package com.yuntongxun.plugin.im.dao.bean;

import com.yuntongxun.ecsdk.im.ECGroup;

public class RXGroup extends ECGroup {

    public static final int DEFAULT_VALUE = 0;


    /**
     * Only the fields set below are carried over; any other ECGroup field keeps the default of a
     * new RXGroup, so a field added to ECGroup needs its own line here.
     */
    public static RXGroup fromECGroup(ECGroup ecGroup) {
        if(ecGroup == null) {
            throw new IllegalArgumentException("ecGroup null");
        }
        RXGroup group = new RXGroup();
        group.setGroupId(ecGroup.getGroupId());
        group.setAnonymity(ecGroup.isAnonymity());
        group.setCity(ecGroup.getCity());
        group.setCount(ecGroup.getCount());
        group.setDateCreated(ecGroup.getDateCreated());
        group.setDeclare(ecGroup.getDeclare());
        group.setGroupDomain(ecGroup.getGroupDomain());
        group.setGroupType(ecGroup.getGroupType());
        group.setIsDiscuss(ecGroup.isDiscuss());
        group.setIsDismiss(ecGroup.isDismiss());
        group.setIsNotice(ecGroup.isNotice());
        group.setName(ecGroup.getName());
        group.setOwner(ecGroup.getOwner());
        group.setPermission(ecGroup.getPermission());
        group.setProvince(ecGroup.getProvince());
        group.setScope(ecGroup.getScope());
        group.setIsManage(ecGroup.getIsManage());
        group.setIsAtAll(ecGroup.getIsAtAll());
        group.setInvite(ecGroup.isInvite());
        group.setForbid(ecGroup.isForbid());
        group.setCheckAdminFlag(ecGroup.getCheckAdminFlag());
        group.setPushQuitGroupMsg(ecGroup.getPushQuitGroupMsg());
        return group;
    }
}
