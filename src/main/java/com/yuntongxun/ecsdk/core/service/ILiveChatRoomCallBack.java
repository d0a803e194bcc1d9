/*
 * Defines a Binder callback interface for chat room events and the code that carries its eleven
 * void calls between processes. A caller holding an IBinder goes through Stub.asInterface, which
 * returns either the local implementation or a Proxy. Each Proxy method writes the interface token
 * and its arguments into a Parcel, sends them under a fixed transaction code and rethrows any
 * exception the far side reported. On the receiving side, Stub.onTransact checks the token, reads
 * the arguments back in the same order and dispatches to the abstract method a subclass
 * implements. Default is a do-nothing implementation with no binder behind it, and both sides must
 * agree on the descriptor, the codes and every call's argument order.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method can throw RemoteException because, when reached through a Proxy, the call crosses a
 * process boundary and the remote side may die or report an error.
 */
public interface ILiveChatRoomCallBack
    extends IInterface
{
    /**
     * Receiving end: subclass it and implement the abstract methods; the instance itself is the
     * Binder handed to other processes, and their calls arrive through onTransact.
     */
    public static abstract class Stub extends Binder
        implements ILiveChatRoomCallBack
    {

        /**
         * These codes match the literal numbers in the onTransact switch and in each Proxy
         * transact call; changing a number on one side without the others routes a call to the
         * wrong method.
         */
        static final int TRANSACTION_Chatroom_ReceiveNoVersionMessage = 11;
        static final int TRANSACTION_enterChatroom = 2;
        static final int TRANSACTION_exitChatroom = 3;
        static final int TRANSACTION_fetchChatroomInfo = 4;
        static final int TRANSACTION_fetchChatroomMembers = 5;
        static final int TRANSACTION_kickMember = 6;
        static final int TRANSACTION_sendChatRoomMessage = 1;
        static final int TRANSACTION_updateChatRoomMemberRole = 8;
        static final int TRANSACTION_updateChatroomInfo = 7;
        static final int TRANSACTION_updateMemberOption = 9;
        static final int TRANSACTION_updateMyChatroomMemberInfo = 10;

        /**
         * Converts a raw binder into this interface; a null binder yields null rather than a
         * Proxy.
         */
        public static ILiveChatRoomCallBack asInterface(IBinder ibinder)
        {
            if(ibinder == null)
                return null;
            // If a Stub in this process attached itself under the descriptor, that object is
            // returned directly and calls skip parceling entirely; otherwise a Proxy wraps the
            // binder and every call becomes a transaction.
            IInterface iinterface = ibinder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
            if(iinterface != null && (iinterface instanceof ILiveChatRoomCallBack))
                return (ILiveChatRoomCallBack)iinterface;
            else
                return new Proxy(ibinder);
        }

        /**
         * A Stub is its own binder, so passing it to another process passes this object.
         */
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Unmarshals one incoming call: i selects the method, parcel holds the token and
         * arguments, parcel1 receives the reply, and j carries the flags, which are only forwarded
         * to the superclass.
         */
        public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
        {
            // Ordinary call codes from 1 through 16777215 must begin with this interface's token;
            // enforceInterface throws before any argument is read if the parcel was written for a
            // different descriptor.
            if(i > 0 && i <= 16777215)
                parcel.enforceInterface("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
            // 1598968902 is the interface descriptor query transaction
            if(i != 1598968902)
            {
                // Each case reads arguments in exactly the order the matching Proxy method wrote
                // them; Java evaluates call arguments left to right, so for case 2 the two ints
                // are read first and then the string.
                switch(i)
                {
                case 1:
                    sendChatRoomMessage(parcel.readInt(), parcel.readInt());
                    break;
                case 2:
                    enterChatroom(parcel.readInt(), parcel.readInt(), parcel.readString());
                    break;
                case 3:
                    exitChatroom(parcel.readInt(), parcel.readInt());
                    break;
                case 4:
                    fetchChatroomInfo(parcel.readInt(), parcel.readInt(), parcel.readString());
                    break;
                case 5:
                    fetchChatroomMembers(parcel.readInt(), parcel.readInt(), parcel.readString());
                    break;
                case 6:
                    kickMember(parcel.readInt(), parcel.readInt());
                    break;
                case 7:
                    updateChatroomInfo(parcel.readInt(), parcel.readInt());
                    break;
                case 8:
                    updateChatRoomMemberRole(parcel.readInt(), parcel.readInt());
                    break;
                case 9:
                    updateMemberOption(parcel.readInt(), parcel.readInt());
                    break;
                case 10:
                    updateMyChatroomMemberInfo(parcel.readInt(), parcel.readInt());
                    break;
                case 11:
                    Chatroom_ReceiveNoVersionMessage(parcel.readString());
                    break;
                default:
                    // Codes other than 1 to 11 go to Binder's own handling and skip the reply
                    // header written below.
                    return super.onTransact(i, parcel, parcel1, j);
                }
                // Reached only after the implementation returned normally; the empty exception
                // header lets the Proxy's readException finish without throwing.
                parcel1.writeNoException();
                return true;
            }
            // Unlike the numbered calls, this reply holds only the bare descriptor string, with no
            // exception header before it.
            parcel1.writeString("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
            return true;
        }

        /**
         * Sending end, used when the target binder is not local; each method obtains two pooled
         * parcels, fills the request, transacts synchronously and then recycles both.
         */
        public static class Proxy
            implements ILiveChatRoomCallBack
        {

            public void Chatroom_ReceiveNoVersionMessage(String s)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    // The token must come first because Stub.onTransact calls enforceInterface
                    // before reading the string.
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeString(s);
                    // Flag 0 makes the call synchronous: the calling thread blocks until the
                    // receiving method returns and the reply parcel is filled.
                    mRemote.transact(11, parcel, parcel1, 0);
                    // Rethrows locally any exception the receiving side recorded in the reply
                    // header; on success it only consumes that header.
                    parcel1.readException();
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws; neither parcel may be touched afterwards.
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * Writes i, j and then s, the order Stub case 2 reads them; adding or reordering a
             * parameter means changing both sides together.
             */
            public void enterChatroom(int i, int j, String s)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    parcel.writeString(s);
                    mRemote.transact(2, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void exitChatroom(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void fetchChatroomInfo(int i, int j, String s)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    parcel.writeString(s);
                    mRemote.transact(4, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void fetchChatroomMembers(int i, int j, String s)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    parcel.writeString(s);
                    mRemote.transact(5, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            /**
             * Returns the same descriptor the Stub attaches and enforces; it is not one of the
             * interface methods and sends no transaction.
             */
            public String getInterfaceDescriptor()
            {
                return "com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack";
            }

            public void kickMember(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(6, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void sendChatRoomMessage(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(1, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void updateChatRoomMemberRole(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(8, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void updateChatroomInfo(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(7, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void updateMemberOption(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(9, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            public void updateMyChatroomMemberInfo(int i, int j)
                throws RemoteException
            {
                Parcel parcel;
                parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
                    parcel.writeInt(i);
                    parcel.writeInt(j);
                    mRemote.transact(10, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
                return;
            }

            /**
             * Binder of the remote Stub; set once by the constructor, used by every transact and
             * returned by asBinder.
             */
            private IBinder mRemote;

            /**
             * The binder is stored as given, with no check that it belongs to this interface; a
             * mismatch surfaces only when the far side's enforceInterface fails.
             */
            public Proxy(IBinder ibinder)
            {
                mRemote = ibinder;
            }
        }


        /**
         * attachInterface records this object under the descriptor, which is what lets asInterface
         * in the same process find it through queryLocalInterface instead of building a Proxy.
         */
        public Stub()
        {
            attachInterface(this, "com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack");
        }
    }

    /**
     * Implementation whose methods all return without doing anything, usable where a callback
     * object is required but no events need handling.
     */
    public static class Default
        implements ILiveChatRoomCallBack
    {

        public void Chatroom_ReceiveNoVersionMessage(String s)
        {
        }

        /**
         * Returns null because no binder backs this object, so it cannot be sent to another
         * process.
         */
        public IBinder asBinder()
        {
            return null;
        }

        public void enterChatroom(int i, int j, String s)
        {
        }

        public void exitChatroom(int i, int j)
        {
        }

        public void fetchChatroomInfo(int i, int j, String s)
        {
        }

        public void fetchChatroomMembers(int i, int j, String s)
        {
        }

        public void kickMember(int i, int j)
        {
        }

        public void sendChatRoomMessage(int i, int j)
        {
        }

        public void updateChatRoomMemberRole(int i, int j)
        {
        }

        public void updateChatroomInfo(int i, int j)
        {
        }

        public void updateMemberOption(int i, int j)
        {
        }

        public void updateMyChatroomMemberInfo(int i, int j)
        {
        }

        public Default()
        {
        }
    }


    /**
     * Each abstract method corresponds to one transaction code; calls dispatched by
     * Stub.onTransact arrive here with the ints and strings exactly as the caller's Proxy wrote
     * them.
     */
    public abstract void Chatroom_ReceiveNoVersionMessage(String s)
        throws RemoteException;

    public abstract void enterChatroom(int i, int j, String s)
        throws RemoteException;

    public abstract void exitChatroom(int i, int j)
        throws RemoteException;

    public abstract void fetchChatroomInfo(int i, int j, String s)
        throws RemoteException;

    public abstract void fetchChatroomMembers(int i, int j, String s)
        throws RemoteException;

    public abstract void kickMember(int i, int j)
        throws RemoteException;

    public abstract void sendChatRoomMessage(int i, int j)
        throws RemoteException;

    public abstract void updateChatRoomMemberRole(int i, int j)
        throws RemoteException;

    public abstract void updateChatroomInfo(int i, int j)
        throws RemoteException;

    public abstract void updateMemberOption(int i, int j)
        throws RemoteException;

    public abstract void updateMyChatroomMemberInfo(int i, int j)
        throws RemoteException;

    /**
     * Written as the token by every Proxy call, checked in onTransact and used as the attach key;
     * Stub and Proxy repeat it as literals, so every copy must stay identical.
     */
    public static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ILiveChatRoomCallBack";
}
