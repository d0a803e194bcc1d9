/*
 * Defines a one-way Binder callback through which group operations report that they have finished.
 * Each report carries two ints, and some also carry a String, an ECGroup, an ECGroupMember or a
 * list of groups or members. Stub.asInterface hands a caller one of two things: the local Stub
 * subclass itself when the callback lives in the same process, or a Proxy that marshals the
 * arguments into a Parcel and fires a FLAG_ONEWAY transaction. On the receiving side,
 * Stub.onTransact checks the interface token, reads the arguments back in the same order and calls
 * the matching abstract method. The transaction codes, the argument order and the _Parcel encoding
 * are shared by both sides and must change together; Default is a do-nothing implementation.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

/**
 * Every method returns void and is delivered one-way, so a callback can never pass a result back
 * to the side that invoked it. The only failure a sender sees is a RemoteException thrown from the
 * Proxy.
 */
public interface IGroupServiceCallback extends IInterface {

    /**
     * Base for the receiving side: a subclass implements the callback methods and is handed out as
     * a Binder, and onTransact turns each incoming parcel into a call on one of those methods.
     */
    abstract class Stub extends Binder implements IGroupServiceCallback {

        /**
         * Codes start at 1, which is IBinder.FIRST_CALL_TRANSACTION, and Proxy and onTransact must
         * use the same number for each method. Renumbering an existing code breaks any peer built
         * against the old table, while appending a new one after 22 leaves the existing ones
         * intact.
         */
        static final int TRANSACTION_onCreateGroupComplete = 1;
        static final int TRANSACTION_onModifyGroupComplete = 2;
        static final int TRANSACTION_onGetGroupDetailComplete = 3;
        static final int TRANSACTION_onDeleteGroupComplete = 4;
        static final int TRANSACTION_onQueryOwnGroupsComplete = 5;
        static final int TRANSACTION_onGetAllPublicGroupsComplete = 6;
        static final int TRANSACTION_onSearchPublicGroupsComplete = 7;
        static final int TRANSACTION_onJoinGroupComplete = 8;
        static final int TRANSACTION_onInviteJoinGroupComplete = 9;
        static final int TRANSACTION_onDeleteGroupMembersComplete = 10;
        static final int TRANSACTION_onQuitGroupComplete = 11;
        static final int TRANSACTION_onModifyMemberCardComplete = 12;
        static final int TRANSACTION_onQueryMemberCardComplete = 13;
        static final int TRANSACTION_onQueryGroupMembersComplete = 14;
        static final int TRANSACTION_onForbidMemberSpeakStatusComplete = 15;
        static final int TRANSACTION_onForbidMembersSpeakStatusComplete = 16;
        static final int TRANSACTION_onAckJoinGroupRequestComplete = 17;
        static final int TRANSACTION_onAckInviteJoinGroupRequestComplete = 18;
        static final int TRANSACTION_onSetGroupMessageOptionComplete = 19;
        static final int TRANSACTION_onSetGroupAnonymity = 20;
        static final int TRANSACTION_onSetGroupMemberRole = 21;
        static final int TRANSACTION_onSetGroupMembersRole = 22;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when the binder belongs to this process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It returns the local object itself when the binder was
         * created in this process, so calls run directly without any parceling. Otherwise it
         * returns a new Proxy around the remote binder, and a fresh Proxy is built on every such
         * call because none is cached.
         */
        public static IGroupServiceCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // This is non-null only when an object in this process attached this descriptor to the
            // binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // A local interface of some other type is wrapped in a Proxy like a remote binder
            // instead of being cast, so no ClassCastException can arise here.
            if (iInterface == null || !(iInterface instanceof IGroupServiceCallback)) {
                return new Proxy(binder);
            }
            return (IGroupServiceCallback) iInterface;
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so sending it to another process exposes this very
            // object to incoming transactions.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user range, 1 to 0x00FFFFFF, carry the token that Proxy writes
            // first. System codes such as INTERFACE_TRANSACTION arrive without it and skip the
            // check. enforceInterface throws SecurityException when the token does not match
            // DESCRIPTOR.
            if (code > 0 && code <= 0x00FFFFFF) {
                data.enforceInterface(DESCRIPTOR);
            }

            switch (code) {
                case INTERFACE_TRANSACTION:
                    // Answers a descriptor query; this is the only case that writes into reply,
                    // since every other transaction is sent one-way with no reply parcel.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCreateGroupComplete:
                    // Java evaluates arguments left to right, so the first readInt takes the first
                    // int written by Proxy, the second takes the second, and the string is read
                    // last, exactly mirroring the write order.
                    onCreateGroupComplete(data.readInt(), data.readInt(), data.readString());

                    return true;
                case TRANSACTION_onModifyGroupComplete:
                    onModifyGroupComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onGetGroupDetailComplete:
                    // The typed read first consumes a presence int; when it is 0, the group
                    // argument is null and ECGroup.CREATOR is never called.
                    onGetGroupDetailComplete(data.readInt(), data.readInt(),
                            _Parcel.readTypedObject(data, ECGroup.CREATOR));

                    return true;
                case TRANSACTION_onDeleteGroupComplete:
                    onDeleteGroupComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onQueryOwnGroupsComplete:
                    // createTypedArrayList reads the count that _Parcel.writeTypedList wrote and
                    // then one presence-marked element per count. A count of -1 yields null rather
                    // than an empty list, so implementations must handle a null groups argument.
                    onQueryOwnGroupsComplete(data.readInt(), data.readInt(),
                            data.createTypedArrayList(ECGroup.CREATOR));

                    return true;
                case TRANSACTION_onGetAllPublicGroupsComplete:
                    onGetAllPublicGroupsComplete(data.readInt(), data.readInt(),
                            data.createTypedArrayList(ECGroup.CREATOR));

                    return true;
                case TRANSACTION_onSearchPublicGroupsComplete:
                    onSearchPublicGroupsComplete(data.readInt(), data.readInt(),
                            data.createTypedArrayList(ECGroup.CREATOR));

                    return true;
                case TRANSACTION_onJoinGroupComplete:
                    onJoinGroupComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onInviteJoinGroupComplete:
                    onInviteJoinGroupComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onDeleteGroupMembersComplete:
                    onDeleteGroupMembersComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onQuitGroupComplete:
                    onQuitGroupComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onModifyMemberCardComplete:
                    onModifyMemberCardComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onQueryMemberCardComplete:
                    // The member is decoded with the same presence-int rule as the group detail
                    // above, so it may arrive as null.
                    onQueryMemberCardComplete(data.readInt(), data.readInt(),
                            _Parcel.readTypedObject(data, ECGroupMember.CREATOR));

                    return true;
                case TRANSACTION_onQueryGroupMembersComplete:
                    // As with the group lists, a null members list on the sending side arrives
                    // here as null, and an empty one as an empty list.
                    onQueryGroupMembersComplete(data.readInt(), data.readInt(),
                            data.createTypedArrayList(ECGroupMember.CREATOR));

                    return true;
                case TRANSACTION_onForbidMemberSpeakStatusComplete:
                    onForbidMemberSpeakStatusComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onForbidMembersSpeakStatusComplete:
                    onForbidMembersSpeakStatusComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onAckJoinGroupRequestComplete:
                    onAckJoinGroupRequestComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onAckInviteJoinGroupRequestComplete:
                    onAckInviteJoinGroupRequestComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onSetGroupMessageOptionComplete:
                    onSetGroupMessageOptionComplete(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onSetGroupAnonymity:
                    onSetGroupAnonymity(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onSetGroupMemberRole:
                    onSetGroupMemberRole(data.readInt(), data.readInt());

                    return true;
                case TRANSACTION_onSetGroupMembersRole:
                    // Besides creation, this is the only transaction with a trailing string; the
                    // string must be read after both ints.
                    onSetGroupMembersRole(data.readInt(), data.readInt(), data.readString());

                    return true;
            }
            // Codes not handled above go to Binder's default handling, which covers a few system
            // codes and returns false for anything else.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IGroupServiceCallback {

            /**
             * Binder of the receiving Stub, set once in the constructor and used for every
             * transaction.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing a Proxy onward forwards the
                // original Stub's binder rather than creating a new one.
                return mRemote;
            }

            /**
             * Not declared by IInterface; it returns the same token string that every request
             * writes first.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCreateGroupComplete(int reason, int rejectReason, String groupId) throws RemoteException {
                // The parcel comes from the pool and is recycled in finally, so it goes back to
                // the pool even when transact throws.
                Parcel parcel = Parcel.obtain();
                try {
                    // The token must come first because enforceInterface in onTransact reads it
                    // before any argument.
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    parcel.writeString(groupId);

                    // With FLAG_ONEWAY and a null reply, transact returns without waiting for the
                    // receiver's method to run, and nothing is read back.
                    this.mRemote.transact(TRANSACTION_onCreateGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onModifyGroupComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onModifyGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onGetGroupDetailComplete(int reason, int rejectReason, ECGroup group) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    // Writes 0 for a null group, or 1 followed by the group's own fields;
                    // readTypedObject on the Stub side reverses exactly this.
                    _Parcel.writeTypedObject(parcel, group, 0);

                    this.mRemote.transact(TRANSACTION_onGetGroupDetailComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onDeleteGroupComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onDeleteGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onQueryOwnGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    // A null list is written as a count of -1 and an empty list as 0, so the
                    // receiver gets null and an empty list respectively.
                    _Parcel.writeTypedList(parcel, groups, 0);

                    this.mRemote.transact(TRANSACTION_onQueryOwnGroupsComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onGetAllPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    _Parcel.writeTypedList(parcel, groups, 0);

                    this.mRemote.transact(TRANSACTION_onGetAllPublicGroupsComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onSearchPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    _Parcel.writeTypedList(parcel, groups, 0);

                    this.mRemote.transact(TRANSACTION_onSearchPublicGroupsComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onJoinGroupComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onJoinGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onInviteJoinGroupComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onInviteJoinGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onDeleteGroupMembersComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onDeleteGroupMembersComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onQuitGroupComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onQuitGroupComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onModifyMemberCardComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onModifyMemberCardComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onQueryMemberCardComplete(int reason, int rejectReason, ECGroupMember member) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    // Same presence-int encoding as the group detail, so a null member reaches the
                    // receiver as null.
                    _Parcel.writeTypedObject(parcel, member, 0);

                    this.mRemote.transact(TRANSACTION_onQueryMemberCardComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onQueryGroupMembersComplete(int reason, int rejectReason, List<ECGroupMember> members) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    // A null members list travels as -1, and each element carries its own presence
                    // marker.
                    _Parcel.writeTypedList(parcel, members, 0);

                    this.mRemote.transact(TRANSACTION_onQueryGroupMembersComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onForbidMemberSpeakStatusComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onForbidMemberSpeakStatusComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onForbidMembersSpeakStatusComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onForbidMembersSpeakStatusComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onAckJoinGroupRequestComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onAckJoinGroupRequestComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onAckInviteJoinGroupRequestComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onAckInviteJoinGroupRequestComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onSetGroupMessageOptionComplete(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onSetGroupMessageOptionComplete, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onSetGroupAnonymity(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onSetGroupAnonymity, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onSetGroupMemberRole(int reason, int rejectReason) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);

                    this.mRemote.transact(TRANSACTION_onSetGroupMemberRole, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }

            @Override
            public void onSetGroupMembersRole(int reason, int rejectReason, String failed) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);

                    parcel.writeInt(reason);
                    parcel.writeInt(rejectReason);
                    // Parcel encodes a null string distinctly from an empty one, so a null value
                    // here reaches the receiver as null.
                    parcel.writeString(failed);

                    this.mRemote.transact(TRANSACTION_onSetGroupMembersRole, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every event delivered to it is dropped without error. asBinder returns
     * null, so it has no binder to pass to another process.
     */
    class Default implements IGroupServiceCallback {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCreateGroupComplete(int reason, int rejectReason, String groupId) {

        }

        @Override
        public void onModifyGroupComplete(int reason, int rejectReason) {

        }

        @Override
        public void onGetGroupDetailComplete(int reason, int rejectReason, ECGroup group) {

        }

        @Override
        public void onDeleteGroupComplete(int reason, int rejectReason) {

        }

        @Override
        public void onQueryOwnGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) {

        }

        @Override
        public void onGetAllPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) {

        }

        @Override
        public void onSearchPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) {

        }

        @Override
        public void onJoinGroupComplete(int reason, int rejectReason) {

        }

        @Override
        public void onInviteJoinGroupComplete(int reason, int rejectReason) {

        }

        @Override
        public void onDeleteGroupMembersComplete(int reason, int rejectReason) {

        }

        @Override
        public void onQuitGroupComplete(int reason, int rejectReason) {

        }

        @Override
        public void onModifyMemberCardComplete(int reason, int rejectReason) {

        }

        @Override
        public void onQueryMemberCardComplete(int reason, int rejectReason, ECGroupMember member) {

        }

        @Override
        public void onQueryGroupMembersComplete(int reason, int rejectReason, List<ECGroupMember> members) {

        }

        @Override
        public void onForbidMemberSpeakStatusComplete(int reason, int rejectReason) {

        }

        @Override
        public void onForbidMembersSpeakStatusComplete(int reason, int rejectReason) {

        }

        @Override
        public void onAckJoinGroupRequestComplete(int reason, int rejectReason) {

        }

        @Override
        public void onAckInviteJoinGroupRequestComplete(int reason, int rejectReason) {

        }

        @Override
        public void onSetGroupMessageOptionComplete(int reason, int rejectReason) {

        }

        @Override
        public void onSetGroupAnonymity(int reason, int rejectReason) {

        }

        @Override
        public void onSetGroupMemberRole(int reason, int rejectReason) {

        }

        @Override
        public void onSetGroupMembersRole(int reason, int rejectReason, String failed) {

        }
    }

    /**
     * Every callback receives the two ints first; the methods with a third parameter add a String,
     * ECGroup, ECGroupMember or list after them. All declare RemoteException because a Proxy
     * implementation may fail to deliver the call.
     */
    void onCreateGroupComplete(int reason, int rejectReason, String groupId) throws RemoteException;
    void onModifyGroupComplete(int reason, int rejectReason) throws RemoteException;
    void onGetGroupDetailComplete(int reason, int rejectReason, ECGroup group) throws RemoteException;
    void onDeleteGroupComplete(int reason, int rejectReason) throws RemoteException;
    void onQueryOwnGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException;
    void onGetAllPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException;
    void onSearchPublicGroupsComplete(int reason, int rejectReason, List<ECGroup> groups) throws RemoteException;
    void onJoinGroupComplete(int reason, int rejectReason) throws RemoteException;
    void onInviteJoinGroupComplete(int reason, int rejectReason) throws RemoteException;
    void onDeleteGroupMembersComplete(int reason, int rejectReason) throws RemoteException;
    void onQuitGroupComplete(int reason, int rejectReason) throws RemoteException;
    void onModifyMemberCardComplete(int reason, int rejectReason) throws RemoteException;
    void onQueryMemberCardComplete(int reason, int rejectReason, ECGroupMember member) throws RemoteException;
    void onQueryGroupMembersComplete(int reason, int rejectReason, List<ECGroupMember> members) throws RemoteException;
    void onForbidMemberSpeakStatusComplete(int reason, int rejectReason) throws RemoteException;
    void onForbidMembersSpeakStatusComplete(int reason, int rejectReason) throws RemoteException;
    void onAckJoinGroupRequestComplete(int reason, int rejectReason) throws RemoteException;
    void onAckInviteJoinGroupRequestComplete(int reason, int rejectReason) throws RemoteException;
    void onSetGroupMessageOptionComplete(int reason, int rejectReason) throws RemoteException;
    void onSetGroupAnonymity(int reason, int rejectReason) throws RemoteException;
    void onSetGroupMemberRole(int reason, int rejectReason) throws RemoteException;
    void onSetGroupMembersRole(int reason, int rejectReason, String failed) throws RemoteException;

    /**
     * Nullable-object and list encodings shared by Proxy and Stub. Their members are private, but
     * they are still reachable from the other types nested in this interface.
     */
    class _Parcel {

        /**
         * Inverse of writeTypedObject: a leading 0 means null, and any other value means the
         * object's fields follow and the creator reads them.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }

        /**
         * For example, a list of two groups whose second entry is null is written as 2, then 1 and
         * the first group's fields, then 0. A null list is written as -1 alone.
         */
        private static <T extends Parcelable> void writeTypedList(Parcel parcel, List<T> list, int parcelableFlags) {

            if (list == null) {
                parcel.writeInt(-1);
                return;
            }

            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                writeTypedObject(parcel, list.get(i), parcelableFlags);
            }
        }

        /**
         * parcelableFlags is passed straight to writeToParcel, and every caller in this interface
         * passes 0.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                value.writeToParcel(parcel, parcelableFlags);
            }
        }
    }

    /**
     * Token written by Proxy and checked by onTransact, and also the key under which the Stub
     * constructor attaches itself. Both processes must use exactly the same string, or every
     * user-range transaction fails the interface check.
     */
    String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IGroupServiceCallback";
}
