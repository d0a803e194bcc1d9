/*
 * Carries cooperate-session callbacks across a Binder connection, one call per event, such as
 * create, dismiss, enter, exit, start, stop, commands, notices, file upload and download, byte
 * progress and invitations. The sending side holds a Proxy, which writes the interface token and
 * the arguments into a Parcel and sends it one-way under a fixed transaction code. The receiving
 * side subclasses Stub, whose onTransact checks the token, reads the arguments back in the same
 * order and calls the matching abstract method. Both sides must agree on DESCRIPTOR, the numeric
 * codes and the per-call argument order, because nothing on the wire names the fields. _Parcel
 * supplies the null-marker encoding used for the two Parcelable arguments, and Default is a
 * do-nothing implementation.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.NoticeEntry;
import com.yuntongxun.ecsdk.core.cooperate.CooperateEvent;

public interface ICooperateServiceCallback extends IInterface {

    void onCooperateCreate(int serialNum, int statusCode, String cooperId) throws RemoteException;

    void onCooperateDismiss(int serialNum, int statusCode, String cooperId) throws RemoteException;

    /**
     * The event is sent behind an int marker by _Parcel, so a null event survives the trip and
     * arrives as null.
     */
    void onCooperateEnter(int serialNum, int statusCode, CooperateEvent cooperateEvent) throws RemoteException;

    void onCooperateExit(int serialNum, int statusCode, String cooperId, String member) throws RemoteException;

    /**
     * The member array is written with writeStringArray, so its length travels with it and a null
     * array stays null on arrival.
     */
    void onCooperateStart(int serialNum, int statusCode, String cooperId, String[] members) throws RemoteException;

    void onCooperateStop(int serialNum, int statusCode, String cooperId) throws RemoteException;

    void onCooperateSendCommand(int serialNum, int statusCode, String cooperId, String member) throws RemoteException;

    void onCooperateEventNotify(NoticeEntry noticeEntry) throws RemoteException;

    void onUploadFile(int serialNum, int statusCode, String url) throws RemoteException;

    void onDownloadFile(int serialNum, int statusCode) throws RemoteException;

    /**
     * The only call that carries longs: an int id followed by two 64-bit values, read back in
     * exactly that order.
     */
    void notifyByteProgress(int id, long remain, long complete) throws RemoteException;

    void onInviteToCooperate(int serialNum, int statusCode, String cooperId, String[] failMembers) throws RemoteException;

    /**
     * Receiving-side base class: an implementation extends it, fills in the callback methods and
     * hands itself out as an IBinder.
     */
    public static abstract class Stub extends Binder implements ICooperateServiceCallback {
        /**
         * Codes start at 1, Binder's first user transaction code, and each must stay identical in
         * Stub and Proxy; renumbering one side alone makes onTransact run the wrong method or read
         * the parcel with the wrong layout.
         */
        static final int TRANSACTION_onCooperateCreate = 1;
        static final int TRANSACTION_onCooperateDismiss = 2;
        static final int TRANSACTION_onCooperateEnter = 3;
        static final int TRANSACTION_onCooperateExit = 4;
        static final int TRANSACTION_onCooperateStart = 5;
        static final int TRANSACTION_onCooperateStop = 6;
        static final int TRANSACTION_onCooperateSendCommand = 7;
        static final int TRANSACTION_onCooperateEventNotify = 8;
        static final int TRANSACTION_onUploadFile = 9;
        static final int TRANSACTION_onDownloadFile = 10;
        static final int TRANSACTION_notifyByteProgress = 11;
        static final int TRANSACTION_onInviteToCooperate = 12;

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets asInterface in the same
            // process find it and call it directly instead of through a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ICooperateServiceCallback interface,
         * generating a proxy if needed.
         */
        public static ICooperateServiceCallback asInterface(IBinder binder) {
            // A null binder, for example from a service that is not bound, yields null rather than
            // a Proxy.
            if (binder == null) {
                return null;
            }
            // In the same process this returns the Stub registered in the constructor, so calls
            // run as plain Java calls with no parceling; across processes it returns null and the
            // code falls through to wrapping the binder.
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ICooperateServiceCallback) {
                return (ICooperateServiceCallback) iInterface;
            }
            // A new Proxy is built on every call for a remote binder; nothing is cached here.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own Binder, so the object given to other processes is this instance.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            final String descriptor = DESCRIPTOR;
            // Only user call codes, 1 through 0xffffff, carry an interface token; system codes
            // such as INTERFACE_TRANSACTION lie above that range and are not checked here.
            // enforceInterface rejects a parcel whose token differs from DESCRIPTOR.
            if (code > 0 && code <= 0xffffff) {
                data.enforceInterface(descriptor);
            }
            // Every case below only reads arguments and calls a method; none writes to reply,
            // which fits the one-way calls Proxy makes with a null reply.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                switch (code) {
                    case TRANSACTION_onCooperateCreate: {
                        // The read order here mirrors the write order in Proxy.onCooperateCreate:
                        // serial number, then status code, then cooperate id.
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        this.onCooperateCreate(serialNum, statusCode, cooperId);
                        return true;
                    }
                    case TRANSACTION_onCooperateDismiss: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        this.onCooperateDismiss(serialNum, statusCode, cooperId);
                        return true;
                    }
                    case TRANSACTION_onCooperateEnter: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        // Reads the 0/1 marker first; a marker of 0 passes a null event to
                        // onCooperateEnter.
                        final CooperateEvent event = _Parcel.readTypedObject(data, CooperateEvent.CREATOR);
                        this.onCooperateEnter(serialNum, statusCode, event);
                        return true;
                    }
                    case TRANSACTION_onCooperateExit: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        final String member = data.readString();
                        this.onCooperateExit(serialNum, statusCode, cooperId, member);
                        return true;
                    }
                    case TRANSACTION_onCooperateStart: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        // createStringArray reads the length written by writeStringArray and
                        // rebuilds the array, or returns null when a null array was sent.
                        final String[] members = data.createStringArray();
                        this.onCooperateStart(serialNum, statusCode, cooperId, members);
                        return true;
                    }
                    case TRANSACTION_onCooperateStop: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        this.onCooperateStop(serialNum, statusCode, cooperId);
                        return true;
                    }
                    case TRANSACTION_onCooperateSendCommand: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String cooperId = data.readString();
                        final String member = data.readString();
                        this.onCooperateSendCommand(serialNum, statusCode, cooperId, member);
                        return true;
                    }
                    case TRANSACTION_onCooperateEventNotify: {
                        // The notice entry is the only argument of this call, so the token is
                        // followed directly by its null marker.
                        final NoticeEntry entry = _Parcel.readTypedObject(data, NoticeEntry.CREATOR);
                        this.onCooperateEventNotify(entry);
                        return true;
                    }
                    case TRANSACTION_onUploadFile: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String fileUrl = data.readString();
                        this.onUploadFile(serialNum, statusCode, fileUrl);
                        return true;
                    }
                    case TRANSACTION_onDownloadFile: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        this.onDownloadFile(serialNum, statusCode);
                        return true;
                    }
                    case TRANSACTION_notifyByteProgress: {
                        // Two readLong calls follow one readInt; reading them as ints would shift
                        // every later value.
                        final int id = data.readInt();
                        final long remain = data.readLong();
                        final long complete = data.readLong();
                        this.notifyByteProgress(id, remain, complete);
                        return true;
                    }
                    case TRANSACTION_onInviteToCooperate: {
                        final int serialNum = data.readInt();
                        final int statusCode = data.readInt();
                        final String fileUrl = data.readString();
                        final String[] members = data.createStringArray();
                        this.onInviteToCooperate(serialNum, statusCode, fileUrl, members);
                        return true;
                    }
                }
                // Codes that match no case get Binder's default handling instead of being claimed
                // here.
                return super.onTransact(code, data, reply, flags);
            }
            // Answers an INTERFACE_TRANSACTION query with the descriptor so a caller can learn
            // which interface this binder implements.
            reply.writeString(descriptor);
            return true;
        }

        /**
         * Sending-side wrapper around a remote binder; each method turns one callback into one
         * outgoing transaction.
         */
        public static class Proxy implements ICooperateServiceCallback {
            /**
             * The remote binder every call is sent through; asBinder returns this same object.
             */
            private IBinder mRemote;

            public Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyByteProgress(int id, long remain, long complete)
                    throws RemoteException {
                // The parcel comes from Parcel's pool, and the finally block returns it with
                // recycle even when transact throws.
                Parcel data = Parcel.obtain();
                try {
                    // Writing the token first is required, because the Stub's enforceInterface
                    // reads it before any argument.
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(id);
                    data.writeLong(remain);
                    data.writeLong(complete);
                    // Flag 1 is the one-way flag and reply is null, so transact returns without
                    // waiting for the receiver, and an exception thrown inside the receiver's
                    // method is not reported back here.
                    mRemote.transact(Stub.TRANSACTION_notifyByteProgress, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateCreate(int serialNum, int statusCode, String cooperId)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // Same pattern for every method below: token, arguments in the declared order,
                    // one-way transact, recycle.
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    mRemote.transact(Stub.TRANSACTION_onCooperateCreate, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateDismiss(int serialNum, int statusCode, String cooperId)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    mRemote.transact(Stub.TRANSACTION_onCooperateDismiss, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateEnter(int serialNum, int statusCode, CooperateEvent event)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    // Flags 0 means no special write flags; a null event is written as a single 0
                    // marker with no body.
                    _Parcel.writeTypedObject(data, event, 0);
                    mRemote.transact(Stub.TRANSACTION_onCooperateEnter, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateEventNotify(NoticeEntry noticeEntry)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // Writes marker 1 and then the entry's own fields, or marker 0 alone for a
                    // null entry.
                    _Parcel.writeTypedObject(data, noticeEntry, 0);
                    mRemote.transact(Stub.TRANSACTION_onCooperateEventNotify, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateExit(int serialNum, int statusCode, String cooperId, String member)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    // The two strings go in parameter order, cooperId then member, and the Stub reads
                    // them back as cooperId then member.
                    data.writeString(member);
                    mRemote.transact(Stub.TRANSACTION_onCooperateExit, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateSendCommand(int serialNum, int statusCode, String cooperId, String member)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    data.writeString(member);
                    mRemote.transact(Stub.TRANSACTION_onCooperateSendCommand, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateStart(int serialNum, int statusCode, String cooperId, String[] members)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    // A null members array is written as a length of -1, which the Stub turns back
                    // into null.
                    data.writeStringArray(members);
                    mRemote.transact(Stub.TRANSACTION_onCooperateStart, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onCooperateStop(int serialNum, int statusCode, String cooperId)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    mRemote.transact(Stub.TRANSACTION_onCooperateStop, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onDownloadFile(int serialNum, int statusCode)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    // Two ints only; with no string or array this is the smallest call payload
                    // after the token.
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    mRemote.transact(Stub.TRANSACTION_onDownloadFile, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onInviteToCooperate(int serialNum, int statusCode, String cooperId, String[] failMembers)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    data.writeString(cooperId);
                    // Same layout as onCooperateStart: two ints, a string, then a string array.
                    data.writeStringArray(failMembers);
                    mRemote.transact(Stub.TRANSACTION_onInviteToCooperate, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onUploadFile(int serialNum, int statusCode, String url)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(getInterfaceDescriptor());
                    data.writeInt(serialNum);
                    data.writeInt(statusCode);
                    // The url string is the last value, read by the Stub after the two ints.
                    data.writeString(url);
                    mRemote.transact(Stub.TRANSACTION_onUploadFile, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }

    /**
     * Fallback implementation whose callbacks all do nothing, usable where a non-null callback
     * object is needed but no events are of interest.
     */
    public static class Default implements ICooperateServiceCallback {
        @Override
        public void onCooperateCreate(int serialNum, int statusCode, String cooperId) {
        }

        @Override
        public void onCooperateDismiss(int serialNum, int statusCode, String cooperId) {
        }

        @Override
        public void onCooperateEnter(int serialNum, int statusCode, CooperateEvent event) {
        }

        @Override
        public void onCooperateEventNotify(NoticeEntry noticeEntry) {
        }

        @Override
        public void onCooperateExit(int serialNum, int statusCode, String cooperId, String member) {
        }

        @Override
        public void onCooperateStart(int serialNum, int statusCode, String cooperId, String[] members) {
        }

        @Override
        public void onUploadFile(int serialNum, int statusCode, String url) {
        }

        @Override
        public void onDownloadFile(int serialNum, int statusCode) {
        }

        @Override
        public void onInviteToCooperate(int serialNum, int statusCode, String cooperId, String[] failMembers) {
        }

        @Override
        public void onCooperateStop(int serialNum, int statusCode, String cooperId) {
        }

        @Override
        public void onCooperateSendCommand(int serialNum, int statusCode, String cooperId, String member) {
        }

        @Override
        public void notifyByteProgress(int id, long remain, long complete) {
        }

        @Override
        public IBinder asBinder() {
            // Returns null because this object is not backed by any Binder and cannot be passed to
            // another process.
            return null;
        }
    }

    /**
     * Encoding helpers for nullable Parcelables: a leading int of 1 means an object follows, and 0
     * means null with nothing after it.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any non-zero marker counts as present, while the writer only ever writes 1 or 0.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                // Returns null without touching the creator, so the creator never sees a marker of
                // 0.
                return null;
            }
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
            if (parcelable != null) {
                // The marker must come before writeToParcel so readTypedObject knows whether to
                // call the creator.
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, flags);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Serves as the interface token written by Proxy and checked by Stub, and as the key under
     * which Stub registers itself for queryLocalInterface; changing it on one side breaks every
     * call.
     */
    public static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICooperateServiceCallback";
}
