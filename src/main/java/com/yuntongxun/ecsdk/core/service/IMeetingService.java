/*
 * Carries a meeting service's operations across process boundaries over Binder. Stub.asInterface
 * gives a caller either the service object itself, when it lives in the same process, or a Proxy.
 * The Proxy writes the interface token and arguments into a Parcel, sends them under a fixed
 * transaction code and blocks for the reply. Stub.onTransact checks the token, switches on the
 * code, reads the arguments back in the same order, calls the abstract method and writes a
 * no-exception header plus the result. The codes and each method's argument order are a wire
 * format both ends must share; Default returns null, zero or false.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.setup.MeetingParams;
import com.yuntongxun.ecsdk.meeting.ECShareDescriptor;

/**
 * Each method declares RemoteException because a call made through a Proxy becomes a blocking
 * Binder transaction, which fails if the service process is gone or the transaction cannot be
 * delivered. A Stub object reached directly in the same process is called like any other Java
 * object.
 */
public interface IMeetingService extends IInterface {
    /**
     * Interface token that the Proxy writes first into every request Parcel and Stub.onTransact
     * checks. It is also the key the Stub registers under for queryLocalInterface, so changing it
     * breaks local lookup, and peers built with different values fail the token check.
     */
    String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IMeetingService";

    /**
     * A null descriptor is allowed: the Proxy sends a zero marker instead of the object and the
     * Stub hands the implementation null.
     */
    public String  cancelPublishData(ECShareDescriptor descriptor) throws RemoteException;
    /**
     * Returns the int the implementation produced, read straight from the reply; the Proxy neither
     * checks nor maps it.
     */
    public int  cancelRequestMemberShareVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port ) throws RemoteException;
    public int  cancelRequestMemberVideoInVideoMeeting(String meetingId, String password, String member ) throws RemoteException;
    public String  controlIntercomMic(boolean enable, String meetingId) throws RemoteException;
    /**
     * The members array travels as a length-prefixed string array; a null array arrives as null
     * and an empty array arrives as an empty array.
     */
    public String  createInterPhoneMeeting(String[] members, int type, boolean flag) throws RemoteException;
    /**
     * Params travel with the same nullable presence marker as share descriptors and are written
     * before type, so a null MeetingParams costs a single int on the wire.
     */
    public String  createMultiMeetingByType(MeetingParams params, String type) throws RemoteException;
    public String  deleteMultiMeetingByType(String meetingId, String type) throws RemoteException;
    /**
     * The boolean result crosses as an int, 1 for true and 0 for false, and the Proxy treats any
     * nonzero value as true.
     */
    public boolean exitMeeting(String meetingId) throws RemoteException;
    public String  getValue(String key) throws RemoteException;
    /**
     * The three invite variants all start with meetingId and members but differ in how many values
     * follow and where, so each needs its own code and its own read sequence.
     */
    public String  inviteMembersJoinToMeeting(String meetingId, String[] members, boolean flag) throws RemoteException;
    public String  inviteMembersJoinToMeetingAddExtra(String meetingId, String[] members, boolean flag, String extra1, String extra2, String extra3) throws RemoteException;
    public String  inviteMembersJoinToMeetingAfter(String meetingId, String[] members, boolean flag1, boolean flag2, boolean flag3, String extra1, String extra2, String extra3) throws RemoteException;
    /**
     * The values are written and read in the order meetingId, type, passWord. Reordering
     * parameters on one side only would silently feed one string into another's slot.
     */
    public String  joinMeetingByType(String meetingId, String type, String passWord) throws RemoteException;
    /**
     * start and count pass through as raw ints with no range check during marshalling, so negative
     * or oversized values reach the implementation exactly as given.
     */
    public String  listAllMultiMeetingsByType(String filter, String type, int start, int count, boolean flag) throws RemoteException;
    public String  obtainSelfVideoFrameInVideoMeeting(boolean enable, String meetingId) throws RemoteException;
    public String  publishData(ECShareDescriptor descriptor) throws RemoteException;
    public String  queryMeetingMembersByType(String meetingId, String type) throws RemoteException;
    public String  removeMemberFromMultiMeetingByType(String meetingId, String type, String member, boolean flag) throws RemoteException;
    /**
     * Same parameters and wire layout as requestMemberVideoInVideoMeetingCry but sent under its
     * own code, so the transaction number is the only thing that tells the two apart.
     */
    public int  requestMemberVideo(String meetingId, String password, String member, String ip, int  port, String  extra1, String  extra2 ) throws RemoteException;
    public int  requestMemberVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port ) throws RemoteException;
    public int  requestMemberVideoInVideoMeetingCry(String meetingId, String password, String member, String ip, int port, String extra1, String extra2 ) throws RemoteException;
    /**
     * Adds a view string between member and ip; it is the only request method that writes five
     * strings before the port.
     */
    public int  requestMemberVideoInVideoMeetingCryUseSpecifyView(String meetingId, String password, String member, String view, String ip, int port, String extra1, String extra2 ) throws RemoteException;
    public int  resetVideoMeetingWindow(String meetingId) throws RemoteException;
    /**
     * The callback crosses as a strong binder reference, so an implementation in another process
     * receives an object built from that binder rather than the caller's own instance.
     */
    public void setCallback(IMeetingServiceCallback  callback) throws RemoteException;
    public int  setLocalShareDevice(String deviceId, boolean flag) throws RemoteException;
    public String  setMemberSpeakListen(String meetingId, int speak, String member, int listen, boolean flag ) throws RemoteException;
    /**
     * Registers a second listener type through the same strong-binder transport as setCallback,
     * under its own code.
     */
    public void setOnMeetingListener(IMeetingMessageCallback  listener) throws RemoteException;
    /**
     * profileType is sent as a plain int with no validation before it reaches the implementation.
     */
    public void setRtpprofiletype(int profileType) throws RemoteException;
    public void setShare(String  value) throws RemoteException;
    /**
     * Transports the callback exactly like setCallback; the implementation has to recognise a
     * previously registered callback from the object it receives here.
     */
    public void unregisterCallback(IMeetingServiceCallback  callback) throws RemoteException;

    /**
     * Helpers that write a Parcelable behind a presence marker and read it back, so nullable
     * objects survive marshalling. Writer and reader must always be used as a pair, or the reader
     * treats the object's first int as the marker.
     */
    class _Parcel {
        /**
         * Reads the marker int first. Nonzero means an object follows and the creator builds it
         * from the next bytes; zero means null and nothing more is consumed.
         */
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            return (parcel.readInt() != 0) ? c.createFromParcel(parcel) : (T)null;
        }
        /**
         * Writes 1 followed by the object's fields, or only 0 for null; a null descriptor
         * therefore adds exactly four bytes after the interface token. The int i is passed on as
         * the writeToParcel flags.
         */
        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T t, int i) {
            if (t != null) {
                parcel.writeInt(1);
                t.writeToParcel(parcel, i);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Service-side base class. An implementation extends it and supplies the methods, and the
     * instance is itself the Binder object that clients connect to. Incoming transactions are
     * decoded in onTransact and dispatched to the subclass.
     */
    abstract class Stub extends Binder implements IMeetingService {
        /**
         * Codes are fixed per method rather than following declaration order, and all lie between
         * 1 and 30. The Proxy sends them and onTransact switches on them, so any renumbering must
         * reach every peer at once or calls land on the wrong method.
         */
        static final int TRANSACTION_cancelPublishData = 8;
        static final int TRANSACTION_cancelRequestMemberShareVideoInVideoMeeting = 24;
        static final int TRANSACTION_cancelRequestMemberVideoInVideoMeeting = 23;
        static final int TRANSACTION_controlIntercomMic = 17;
        static final int TRANSACTION_createInterPhoneMeeting = 16;
        static final int TRANSACTION_createMultiMeetingByType = 1;
        static final int TRANSACTION_deleteMultiMeetingByType = 14;
        static final int TRANSACTION_exitMeeting = 13;
        static final int TRANSACTION_getValue = 11;
        static final int TRANSACTION_inviteMembersJoinToMeeting = 3;
        static final int TRANSACTION_inviteMembersJoinToMeetingAddExtra = 5;
        static final int TRANSACTION_inviteMembersJoinToMeetingAfter = 4;
        static final int TRANSACTION_joinMeetingByType = 2;
        static final int TRANSACTION_listAllMultiMeetingsByType = 12;
        static final int TRANSACTION_obtainSelfVideoFrameInVideoMeeting = 18;
        static final int TRANSACTION_publishData = 7;
        static final int TRANSACTION_queryMeetingMembersByType = 6;
        static final int TRANSACTION_removeMemberFromMultiMeetingByType = 15;
        static final int TRANSACTION_requestMemberVideo = 22;
        static final int TRANSACTION_requestMemberVideoInVideoMeeting = 19;
        static final int TRANSACTION_requestMemberVideoInVideoMeetingCry = 20;
        static final int TRANSACTION_requestMemberVideoInVideoMeetingCryUseSpecifyView = 21;
        static final int TRANSACTION_resetVideoMeetingWindow = 25;
        static final int TRANSACTION_setCallback = 26;
        static final int TRANSACTION_setLocalShareDevice = 9;
        static final int TRANSACTION_setMemberSpeakListen = 29;
        static final int TRANSACTION_setOnMeetingListener = 28;
        static final int TRANSACTION_setRtpprofiletype = 30;
        static final int TRANSACTION_setShare = 10;
        static final int TRANSACTION_unregisterCallback = 27;

        /**
         * Registers this object as the local implementation of DESCRIPTOR, which lets asInterface
         * in the same process return it directly instead of wrapping it in a Proxy.
         */
        public Stub() {
            attachInterface(this, IMeetingService.DESCRIPTOR);
        }

        /**
         * Converts a binder obtained elsewhere into an IMeetingService; a null binder yields null.
         */
        public static IMeetingService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // Only a binder living in this process with a local interface attached for DESCRIPTOR
            // returns non-null here; a binder for a remote object returns null.
            IInterface queryLocalInterface = iBinder.queryLocalInterface(IMeetingService.DESCRIPTOR);
            // The instanceof check guards against some other local interface registered under the
            // same descriptor. In both fallback cases the caller gets a new Proxy, and every call
            // then goes through Parcel marshalling.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IMeetingService)) ? new Proxy(iBinder) : (IMeetingService) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The Stub is its own binder, so handing it to another process sends this very object.
            return this;
        }

        /**
         * Decodes one incoming call. Each case reads the arguments in the exact order the Proxy
         * wrote them, relying on Java evaluating call arguments left to right. It then invokes the
         * subclass and writes a no-exception header followed by the result. Returning true marks
         * the code as handled.
         */
        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // 16777215 is the highest code available to interface methods, so the token check
            // covers all thirty method codes. Framework codes above it, such as the descriptor
            // query below, are answered without a token.
            if (code > 0 && code <= 16777215) {
                // Throws SecurityException if the Parcel's header does not carry DESCRIPTOR, and
                // moves the read position past that header so the argument reads below start at
                // the first argument.
                data.enforceInterface(IMeetingService.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION
            if (code == 1598968902) {
                // Replies with the descriptor so a peer can ask which interface this binder
                // implements without knowing any method code.
                reply.writeString(IMeetingService.DESCRIPTOR);
                return true;
            }
            switch (code) {
                case TRANSACTION_createMultiMeetingByType /* 1 */:
                    // Reads the presence marker and MeetingParams first, then type, matching the
                    // Proxy's write order; a zero marker gives the implementation a null params
                    // object.
                    String createMultiMeetingByType = createMultiMeetingByType(_Parcel.readTypedObject(data, MeetingParams.CREATOR), data.readString());
                    // The header must come before the result because the Proxy calls readException
                    // before it reads the value. If the implementation throws, neither is written
                    // here and the exception leaves onTransact.
                    reply.writeNoException();
                    reply.writeString(createMultiMeetingByType);
                    return true;
                case TRANSACTION_joinMeetingByType /* 2 */:
                    // Reads three strings in the order meetingId, type, passWord; each readString
                    // consumes exactly the next string the Proxy wrote.
                    String joinMeetingByType = joinMeetingByType(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(joinMeetingByType);
                    return true;
                case TRANSACTION_inviteMembersJoinToMeeting /* 3 */:
                    // The flag arrives as an int, and any nonzero value counts as true.
                    String inviteMembersJoinToMeeting = inviteMembersJoinToMeeting(data.readString(), data.createStringArray(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(inviteMembersJoinToMeeting);
                    return true;
                case TRANSACTION_inviteMembersJoinToMeetingAfter /* 4 */:
                    // Reads meetingId, the members array, three flag ints and three extra strings.
                    // Flags sent as 1, 0, 1 become true, false, true in parameter order because
                    // the argument expressions run left to right.
                    String inviteMembersJoinToMeetingAfter = inviteMembersJoinToMeetingAfter(data.readString(), data.createStringArray(), data.readInt() != 0, data.readInt() != 0, data.readInt() != 0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(inviteMembersJoinToMeetingAfter);
                    return true;
                case TRANSACTION_inviteMembersJoinToMeetingAddExtra /* 5 */:
                    // Starts like code 3 with meetingId, members and one flag, then reads the
                    // three extras; only the code keeps it from being decoded as another invite
                    // variant.
                    String inviteMembersJoinToMeetingAddExtra = inviteMembersJoinToMeetingAddExtra(data.readString(), data.createStringArray(), data.readInt() != 0, data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(inviteMembersJoinToMeetingAddExtra);
                    return true;
                case TRANSACTION_queryMeetingMembersByType /* 6 */:
                    String queryMeetingMembersByType = queryMeetingMembersByType(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(queryMeetingMembersByType);
                    return true;
                case TRANSACTION_publishData /* 7 */:
                    // publishData and cancelPublishData use the same layout, the marked descriptor
                    // alone, and differ only in code.
                    String publishData = publishData(_Parcel.readTypedObject(data, ECShareDescriptor.CREATOR));
                    reply.writeNoException();
                    reply.writeString(publishData);
                    return true;
                case TRANSACTION_cancelPublishData /* 8 */:
                    String cancelPublishData = cancelPublishData(_Parcel.readTypedObject(data, ECShareDescriptor.CREATOR));
                    reply.writeNoException();
                    reply.writeString(cancelPublishData);
                    return true;
                case TRANSACTION_setLocalShareDevice /* 9 */:
                    // The int result is written unchanged; there is no boolean conversion as there
                    // is for exitMeeting.
                    int localShareDevice = setLocalShareDevice(data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeInt(localShareDevice);
                    return true;
                case TRANSACTION_setShare /* 10 */:
                    // No result follows the header for this void method, but the header is still
                    // written so the Proxy's readException has something to read.
                    setShare(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getValue /* 11 */:
                    String value = getValue(data.readString());
                    reply.writeNoException();
                    reply.writeString(value);
                    return true;
                case TRANSACTION_listAllMultiMeetingsByType /* 12 */:
                    // Reads filter, type, start, count and the flag in that order; a Proxy call
                    // with start 20 and count 10 puts those ints after the two strings, and they
                    // arrive as 20 and 10.
                    String listAllMultiMeetingsByType = listAllMultiMeetingsByType(data.readString(), data.readString(), data.readInt(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(listAllMultiMeetingsByType);
                    return true;
                case TRANSACTION_exitMeeting /* 13 */:
                    boolean exitMeeting = exitMeeting(data.readString());
                    reply.writeNoException();
                    // The boolean is narrowed to 1 or 0 so the Proxy's nonzero test restores it.
                    reply.writeInt(exitMeeting ? 1 : 0);
                    return true;
                case TRANSACTION_deleteMultiMeetingByType /* 14 */:
                    String deleteMultiMeetingByType = deleteMultiMeetingByType(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(deleteMultiMeetingByType);
                    return true;
                case TRANSACTION_removeMemberFromMultiMeetingByType /* 15 */:
                    // The trailing flag int follows three strings: meetingId, type, then member.
                    String removeMemberFromMultiMeetingByType = removeMemberFromMultiMeetingByType(data.readString(), data.readString(), data.readString(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(removeMemberFromMultiMeetingByType);
                    return true;
                case TRANSACTION_createInterPhoneMeeting /* 16 */:
                    // Unlike most cases, the first value is the members array rather than a
                    // meeting id; type is read as a plain int before the flag int.
                    String createInterPhoneMeeting = createInterPhoneMeeting(data.createStringArray(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(createInterPhoneMeeting);
                    return true;
                case TRANSACTION_controlIntercomMic /* 17 */:
                    // Here the flag comes before meetingId; obtainSelfVideoFrameInVideoMeeting
                    // uses the same order under code 18.
                    String controlIntercomMic = controlIntercomMic(data.readInt() != 0, data.readString());
                    reply.writeNoException();
                    reply.writeString(controlIntercomMic);
                    return true;
                case TRANSACTION_obtainSelfVideoFrameInVideoMeeting /* 18 */:
                    String obtainSelfVideoFrameInVideoMeeting = obtainSelfVideoFrameInVideoMeeting(data.readInt() != 0, data.readString());
                    reply.writeNoException();
                    reply.writeString(obtainSelfVideoFrameInVideoMeeting);
                    return true;
                case TRANSACTION_requestMemberVideoInVideoMeeting /* 19 */:
                    // ip is read as a string and port as the int right after it; port is not
                    // range-checked, so any int value reaches the implementation.
                    int requestMemberVideoInVideoMeeting = requestMemberVideoInVideoMeeting(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(requestMemberVideoInVideoMeeting);
                    return true;
                case TRANSACTION_requestMemberVideoInVideoMeetingCry /* 20 */:
                    // Extends the previous layout with two more strings after port.
                    int requestMemberVideoInVideoMeetingCry = requestMemberVideoInVideoMeetingCry(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(requestMemberVideoInVideoMeetingCry);
                    return true;
                case TRANSACTION_requestMemberVideoInVideoMeetingCryUseSpecifyView /* 21 */:
                    // view sits between member and ip, giving five strings, one int, then two
                    // strings.
                    int requestMemberVideoInVideoMeetingCryUseSpecifyView = requestMemberVideoInVideoMeetingCryUseSpecifyView(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(requestMemberVideoInVideoMeetingCryUseSpecifyView);
                    return true;
                case TRANSACTION_requestMemberVideo /* 22 */:
                    // Shares the exact layout of the Cry case at code 20; only the code decides
                    // which implementation method runs.
                    int requestMemberVideo = requestMemberVideo(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(requestMemberVideo);
                    return true;
                case TRANSACTION_cancelRequestMemberVideoInVideoMeeting /* 23 */:
                    // This cancel carries only the three identifying strings, while the
                    // share-video cancel below also carries ip and port.
                    int cancelRequestMemberVideoInVideoMeeting = cancelRequestMemberVideoInVideoMeeting(data.readString(), data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(cancelRequestMemberVideoInVideoMeeting);
                    return true;
                case TRANSACTION_cancelRequestMemberShareVideoInVideoMeeting /* 24 */:
                    int cancelRequestMemberShareVideoInVideoMeeting = cancelRequestMemberShareVideoInVideoMeeting(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt());
                    reply.writeNoException();
                    reply.writeInt(cancelRequestMemberShareVideoInVideoMeeting);
                    return true;
                case TRANSACTION_resetVideoMeetingWindow /* 25 */:
                    // Takes only meetingId and returns the implementation's int.
                    int resetVideoMeetingWindow = resetVideoMeetingWindow(data.readString());
                    reply.writeNoException();
                    reply.writeInt(resetVideoMeetingWindow);
                    return true;
                case TRANSACTION_setCallback /* 26 */:
                    // readStrongBinder yields the binder the Proxy wrote, and
                    // IMeetingServiceCallback.Stub.asInterface turns it into the callback type the
                    // method expects.
                    setCallback(IMeetingServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback /* 27 */:
                    unregisterCallback(IMeetingServiceCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setOnMeetingListener /* 28 */:
                    // Same binder-based decoding as setCallback, but for IMeetingMessageCallback.
                    setOnMeetingListener(IMeetingMessageCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setMemberSpeakListen /* 29 */:
                    // The types interleave: meetingId string, speak int, member string, listen
                    // int, flag int. Swapping any read with a neighbour of the other type would
                    // misread the Parcel.
                    String memberSpeakListen = setMemberSpeakListen(data.readString(), data.readInt(), data.readString(), data.readInt(), data.readInt() != 0);
                    reply.writeNoException();
                    reply.writeString(memberSpeakListen);
                    return true;
                case TRANSACTION_setRtpprofiletype /* 30 */:
                    // profileType is read as a raw int, and the reply carries only the header.
                    setRtpprofiletype(data.readInt());
                    reply.writeNoException();
                    return true;
                default:
                    // Codes outside 1 to 30, other than the descriptor query, go to Binder's own
                    // handling rather than to any method here.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation used when the service lives in another process. Every method
         * writes the token and arguments into a fresh request Parcel, calls transact and decodes
         * the reply. It keeps no state besides the remote binder, so concurrent calls each use
         * their own Parcels.
         */
        public static class Proxy implements IMeetingService {
            /**
             * Binder of the service object; every call is sent to it and nothing else is cached.
             */
            private IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, so two Proxies for the same
                // service can be compared through asBinder.
                return this.mRemote;
            }

            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String cancelPublishData(ECShareDescriptor descriptor) throws RemoteException {
                // Both Parcels come from the platform pool and must be returned with recycle,
                // which the finally block does even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token has to be written first because the Stub checks it before reading
                    // any argument.
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    // Writes the presence marker and, when the descriptor is non-null, its
                    // contents with flags 0.
                    _Parcel.writeTypedObject(data, descriptor, 0);
                    // Flags 0 make this a two-way call: the calling thread blocks until the
                    // service has run the method and filled reply. A dead service surfaces here as
                    // a RemoteException.
                    this.mRemote.transact(TRANSACTION_cancelPublishData, data, reply, 0);
                    // Consumes the header the Stub wrote. If the service reported an exception, it
                    // is rethrown here in the caller and the result is never read.
                    reply.readException();
                    // Reads the String the Stub wrote after the header; a null result round-trips
                    // as null.
                    return reply.readString();
                } finally {
                    // Reply is recycled before data, and both are released on every path, so
                    // neither Parcel outlives the call.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes meetingId, password, member, ip and port in the order the Stub reads them for
             * code 24.
             */
            @Override // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int cancelRequestMemberShareVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    data.writeString(ip);
                    data.writeInt(port);
                    this.mRemote.transact(TRANSACTION_cancelRequestMemberShareVideoInVideoMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only three strings are sent, and the reply carries an int result.
             */
            @Override // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int cancelRequestMemberVideoInVideoMeeting(String meetingId, String password, String member) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    this.mRemote.transact(TRANSACTION_cancelRequestMemberVideoInVideoMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The boolean goes first as 1 or 0, then meetingId.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String controlIntercomMic(boolean enable, String meetingId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    data.writeString(meetingId);
                    this.mRemote.transact(TRANSACTION_controlIntercomMic, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes members, then type and the flag as ints, with no meeting id.
             */
            @Override // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String createInterPhoneMeeting(String[] members, int type, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    // A null members array is written as a null array and reaches the Stub as
                    // null.
                    data.writeStringArray(members);
                    data.writeInt(type);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_createInterPhoneMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the marked MeetingParams before type; a null params produces a zero marker,
             * and the service receives null.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String createMultiMeetingByType(MeetingParams params, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    _Parcel.writeTypedObject(data, params, 0);
                    data.writeString(type);
                    this.mRemote.transact(TRANSACTION_createMultiMeetingByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes meetingId, then type, for code 14.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String deleteMultiMeetingByType(String meetingId, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(type);
                    this.mRemote.transact(TRANSACTION_deleteMultiMeetingByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * The int reply is turned back into a boolean with a nonzero test, so 1 gives true and
             * 0 gives false.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public boolean exitMeeting(String meetingId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    this.mRemote.transact(TRANSACTION_exitMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Returns the same DESCRIPTOR the Proxy writes as its token; this method is not part
             * of IMeetingService.
             */
            public String getInterfaceDescriptor() {
                return IMeetingService.DESCRIPTOR;
            }

            /**
             * Sends the key as a single string; a null key is transported as null.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String getValue(String key) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(key);
                    this.mRemote.transact(TRANSACTION_getValue, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes meetingId, members and the flag. This layout is a prefix of both invite
             * variants below, so it needs its own code to be told apart.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String inviteMembersJoinToMeeting(String meetingId, String[] members, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeStringArray(members);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_inviteMembersJoinToMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Adds three extra strings after the single flag, and a null extra travels as null.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String inviteMembersJoinToMeetingAddExtra(String meetingId, String[] members, boolean flag, String extra1, String extra2, String extra3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeStringArray(members);
                    data.writeInt(flag ? 1 : 0);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    data.writeString(extra3);
                    this.mRemote.transact(TRANSACTION_inviteMembersJoinToMeetingAddExtra, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the three flags in parameter order before the extras; flag1 true, flag2
             * false, flag3 true become the ints 1, 0, 1.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String inviteMembersJoinToMeetingAfter(String meetingId, String[] members, boolean flag1, boolean flag2, boolean flag3, String extra1, String extra2, String extra3) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeStringArray(members);
                    data.writeInt(flag1 ? 1 : 0);
                    data.writeInt(flag2 ? 1 : 0);
                    data.writeInt(flag3 ? 1 : 0);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    data.writeString(extra3);
                    this.mRemote.transact(TRANSACTION_inviteMembersJoinToMeetingAfter, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes meetingId, type, then passWord, and the Stub passes them to the
             * implementation in the same positions.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String joinMeetingByType(String meetingId, String type, String passWord) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(type);
                    data.writeString(passWord);
                    this.mRemote.transact(TRANSACTION_joinMeetingByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the two strings, then start, count and the flag as ints; none of them is
             * validated on this side.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String listAllMultiMeetingsByType(String filter, String type, int start, int count, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(filter);
                    data.writeString(type);
                    data.writeInt(start);
                    data.writeInt(count);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_listAllMultiMeetingsByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes the flag before meetingId, the same layout as controlIntercomMic but under
             * code 18.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String obtainSelfVideoFrameInVideoMeeting(boolean enable, String meetingId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeInt(enable ? 1 : 0);
                    data.writeString(meetingId);
                    this.mRemote.transact(TRANSACTION_obtainSelfVideoFrameInVideoMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Same body as cancelPublishData except for the code; the descriptor is sent with its
             * presence marker.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String publishData(ECShareDescriptor descriptor) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    _Parcel.writeTypedObject(data, descriptor, 0);
                    this.mRemote.transact(TRANSACTION_publishData, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends two strings, meetingId then type, under code 6.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String queryMeetingMembersByType(String meetingId, String type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(type);
                    this.mRemote.transact(TRANSACTION_queryMeetingMembersByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes three strings, then the flag as the last int.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String removeMemberFromMultiMeetingByType(String meetingId, String type, String member, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(type);
                    data.writeString(member);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_removeMemberFromMultiMeetingByType, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes seven values in the same order as requestMemberVideoInVideoMeetingCry; on the
             * wire, only code 22 rather than 20 distinguishes them.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int requestMemberVideo(String meetingId, String password, String member, String ip, int port, String extra1, String extra2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    data.writeString(ip);
                    data.writeInt(port);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    this.mRemote.transact(TRANSACTION_requestMemberVideo, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes four strings and the port; the int result is returned as the implementation
             * produced it.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int requestMemberVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    data.writeString(ip);
                    data.writeInt(port);
                    this.mRemote.transact(TRANSACTION_requestMemberVideoInVideoMeeting, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Extends the previous layout with extra1 and extra2 after port.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int requestMemberVideoInVideoMeetingCry(String meetingId, String password, String member, String ip, int port, String extra1, String extra2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    data.writeString(ip);
                    data.writeInt(port);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    this.mRemote.transact(TRANSACTION_requestMemberVideoInVideoMeetingCry, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * view is written between member and ip, so eight values follow the token.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int requestMemberVideoInVideoMeetingCryUseSpecifyView(String meetingId, String password, String member, String view, String ip, int port, String extra1, String extra2) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeString(password);
                    data.writeString(member);
                    data.writeString(view);
                    data.writeString(ip);
                    data.writeInt(port);
                    data.writeString(extra1);
                    data.writeString(extra2);
                    this.mRemote.transact(TRANSACTION_requestMemberVideoInVideoMeetingCryUseSpecifyView, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Only meetingId is sent, and the int reply is returned unchanged.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int resetVideoMeetingWindow(String meetingId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    this.mRemote.transact(TRANSACTION_resetVideoMeetingWindow, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * writeStrongInterface sends the callback's binder so the service can call back into
             * this process; nothing is read after the exception header.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public void setCallback(IMeetingServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(TRANSACTION_setCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes deviceId and the flag, and returns an int result rather than a String.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public int setLocalShareDevice(String deviceId, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(deviceId);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setLocalShareDevice, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes meetingId, speak, member, listen and the flag in that interleaved order,
             * mirroring the Stub's reads.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public String setMemberSpeakListen(String meetingId, int speak, String member, int listen, boolean flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(meetingId);
                    data.writeInt(speak);
                    data.writeString(member);
                    data.writeInt(listen);
                    data.writeInt(flag ? 1 : 0);
                    this.mRemote.transact(TRANSACTION_setMemberSpeakListen, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the listener's binder the same way as setCallback, but under code 28.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public void setOnMeetingListener(IMeetingMessageCallback listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeStrongInterface(listener);
                    this.mRemote.transact(TRANSACTION_setOnMeetingListener, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends profileType alone. The call still waits for the reply, so exceptions reported
             * by the service reach the caller.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public void setRtpprofiletype(int profileType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeInt(profileType);
                    this.mRemote.transact(TRANSACTION_setRtpprofiletype, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends value as a single string and returns once the service has run setShare.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public void setShare(String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeString(value);
                    this.mRemote.transact(TRANSACTION_setShare, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends the callback's binder under code 27; the service has to match it against what
             * it stored from setCallback.
             */
            @Override
            // com.yuntongxun.ecsdk.core.service.IMeetingService
            public void unregisterCallback(IMeetingServiceCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(IMeetingService.DESCRIPTOR);
                    data.writeStrongInterface(callback);
                    this.mRemote.transact(TRANSACTION_unregisterCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: every method returns null, zero or false, or does nothing, and none
     * throws RemoteException, so callers can hold it where an IMeetingService is required.
     */
    class Default implements IMeetingService {
        @Override
        public IBinder asBinder() {
            // Returns null because no binder stands behind this object; code that passes
            // asBinder() to another process or watches it for death has nothing to use.
            return null;
        }

        @Override
        public String cancelPublishData(ECShareDescriptor descriptor) {
            // This null is the same value a Proxy returns when the service answers null, so
            // callers cannot tell the two apart by the value alone.
            return null;
        }

        @Override
        public int cancelRequestMemberShareVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port) {
            // Every int-returning method answers 0 here, which callers cannot distinguish by value
            // from a service result of 0.
            return 0;
        }

        @Override
        public int cancelRequestMemberVideoInVideoMeeting(String meetingId, String password, String member) {
            return 0;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String controlIntercomMic(boolean enable, String meetingId) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String createInterPhoneMeeting(String[] members, int type, boolean flag) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String createMultiMeetingByType(MeetingParams params, String type) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String deleteMultiMeetingByType(String meetingId, String type) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public boolean exitMeeting(String meetingId) {
            // false is the same value the Proxy yields when the service replies with 0.
            return false;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String getValue(String key) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String inviteMembersJoinToMeeting(String meetingId, String[] members, boolean flag) {
            return null;
        }

        @Override
        public String inviteMembersJoinToMeetingAddExtra(String meetingId, String[] members, boolean flag, String extra1, String extra2, String extra3) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String inviteMembersJoinToMeetingAfter(String meetingId, String[] members, boolean flag1, boolean flag2, boolean flag3, String extra1, String extra2, String extra3) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String joinMeetingByType(String meetingId, String type, String pwd) {
            return null;
        }

        @Override
        public String listAllMultiMeetingsByType(String filter, String type, int start, int count, boolean flag) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String obtainSelfVideoFrameInVideoMeeting(boolean enable, String meetingId) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String publishData(ECShareDescriptor descriptor) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String queryMeetingMembersByType(String meetingId, String type) {
            return null;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public String removeMemberFromMultiMeetingByType(String meetingId, String type, String member, boolean flag) {
            return null;
        }

        @Override
        public int requestMemberVideo(String meetingId, String password, String member, String ip, int port, String extra1, String extra2) {
            return 0;
        }

        @Override
        public int requestMemberVideoInVideoMeeting(String meetingId, String password, String member, String ip, int port) {
            return 0;
        }

        @Override
        public int requestMemberVideoInVideoMeetingCry(String meetingId, String password, String member, String ip, int port, String extra1, String extra2) {
            return 0;
        }

        @Override
        public int requestMemberVideoInVideoMeetingCryUseSpecifyView(String meetingId, String password, String member, String view, String ip, int port, String extra1, String extra2) {
            return 0;
        }

        @Override
        // com.yuntongxun.ecsdk.core.service.IMeetingService
        public int resetVideoMeetingWindow(String meetingId) {
            return 0;
        }

        /**
         * The registration methods ignore their argument, so no callback is ever invoked through
         * this object.
         */
        @Override
        public void setCallback(IMeetingServiceCallback callback) {

        }

        @Override
        public int setLocalShareDevice(String deviceId, boolean flag) {
            return 0;
        }

        @Override
        public String setMemberSpeakListen(String meetingId, int speak, String member, int listen, boolean flag) {
            return null;
        }

        @Override
        public void setOnMeetingListener(IMeetingMessageCallback listener) {

        }

        /**
         * Ignores the profile type entirely.
         */
        @Override
        public void setRtpprofiletype(int profileType) {

        }

        @Override
        public void setShare(String value) {

        }

        @Override
        public void unregisterCallback(IMeetingServiceCallback callback) {

        }
    }
}
