/*
 * Binder interface of the group service of the SDK core: create, modify, dismiss, join and quit
 * groups, invite and remove members, query groups, members and cards, set member roles and group
 * notice options. Requests answer at once with a serial-number string (RetValueSerialNumber); the
 * results reach the IGroupServiceCallback set with setCallback. GroupServiceStub implements it.
 * Stub.asInterface hands back the local object (the service runs in the app's process here).
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

public interface IGroupService extends IInterface {

    void setCallback(IGroupServiceCallback callback) throws RemoteException;

    String ackInviteJoinGroupRequest(String groupId, String adminId, String inviterId, int agree, String mark) throws RemoteException;

    String ackJoinGroupRequest(String groupId, String adminId, String applicantId, int agree, String mark) throws RemoteException;

    String createGroup(ECGroup createGroup) throws RemoteException;

    String deleteGroup(String groupId) throws RemoteException;

    String queryOwnGroups(String version, String target, int count) throws RemoteException;

    String getGroupDetail(String groupId) throws RemoteException;

    String deleteGroupMember(String groupId, String memberId) throws RemoteException;

    String inviteJoinGroup(String groupId, String mark, String[] members, String subscribe) throws RemoteException;

    String modifyGroup(ECGroup group) throws RemoteException;

    String joinGroup(String groupId, String declared, String confirm) throws RemoteException;

    String quitGroup(String groupId) throws RemoteException;

    String searchPublicGroups(ECGroupMatch match) throws RemoteException;

    String setGroupMessageOption(ECGroupOption groupOpt) throws RemoteException;

    String setGroupMemberRole(String groupId, String memberId, String role) throws RemoteException;

    String setGroupMembersRole(String groupId, String[] memberId, String role) throws RemoteException;

    String forbidMemberSpeakStatus(String groupId, String memberId, String speakStatus) throws RemoteException;

    String forbidMembersSpeakStatus(String groupId, String[] memberId, String mark, boolean applyByNotice) throws RemoteException;

    String modifyMemberCard(ECGroupMember member) throws RemoteException;

    String queryMemberCard(String groupId, String memberId) throws RemoteException;

    String queryGroupMembers(String groupId, String version, int count) throws RemoteException;

    String setGroupIsAnonymity(String groupId, boolean isAnonymity) throws RemoteException;

    void unregisterCallback(IGroupServiceCallback callback) throws RemoteException;

    /** Receiving side of the interface; within one process asInterface hands back the local object. */
    abstract class Stub extends Binder implements IGroupService {
        static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IGroupService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IGroupService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IGroupService ? (IGroupService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
