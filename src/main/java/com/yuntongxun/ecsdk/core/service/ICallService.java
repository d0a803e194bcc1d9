/*
 * Defines a binder interface in the usual AIDL shape for passing camera frames, OpenGL setup and
 * draw calls, a callback registration and raw data buffers between processes. Default is a
 * do-nothing implementation whose asBinder returns null. Stub is the receiving side: onTransact
 * unpacks each Parcel and calls the abstract methods. Stub.Proxy is the sending side: it writes
 * the same arguments in the same order and blocks on a synchronous transact. For each method, the
 * Proxy's writes and the Stub's reads must keep identical field order and types, and both ends
 * must use the same transaction codes.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICallService extends IInterface {

	String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.ICallService";

	int onCreateOpenGLNative(long buffer, int rotate, int mirror) throws RemoteException;
	void onDrawNative(long pitch) throws RemoteException;
	void onProvideCameraFrame(byte[] data, int requiredSize, long aContext, boolean isKeyFrame) throws RemoteException;

	void setCallback(ICallServiceCallback pullCallback) throws RemoteException;
	void transfData(byte[] buff, int size, int base, int type) throws RemoteException;

	class Default implements ICallService {
		@Override
		public void onProvideCameraFrame(byte[] data, int requiredSize, long aContext, boolean isKeyFrame) {

		}

		@Override
		public int onCreateOpenGLNative(long buffer, int rotate, int mirror) {
			return 0;
		}

		@Override
		public void onDrawNative(long pitch) {

		}

		@Override
		public void setCallback(ICallServiceCallback pullCallback) {

		}

		@Override
		public void transfData(byte[] buff, int size, int base, int type) {

		}

		@Override
		public IBinder asBinder() {
			return null;
		}
	}

	abstract class Stub extends Binder implements ICallService {
		/**
		 * Codes are fixed offsets from FIRST_CALL_TRANSACTION, and both processes must agree on
		 * each number.
		 */
		static final int TRANSACTION_onProvideCameraFrame = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onCreateOpenGLNative = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onDrawNative = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_transfData = IBinder.FIRST_CALL_TRANSACTION + 4;

		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface in the same
			// process returns it directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns the local object when the binder lives in this process, which avoids parceling,
		 * and otherwise wraps it in a Proxy; a null binder gives null.
		 */
		public static ICallService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof ICallService) {
				return (ICallService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Only user transaction codes carry an interface token to check, and enforceInterface
			// throws SecurityException when it differs; system codes such as INTERFACE_TRANSACTION
			// carry none.
			if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
				data.enforceInterface(DESCRIPTOR);
			}
			switch (code) {
				case IBinder.INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onProvideCameraFrame: {
					byte[] data1 = data.createByteArray();
					int requiredSize = data.readInt();
					long aContext = data.readLong();
					// Booleans travel as ints, with nonzero meaning true, matching the 1 or 0 the
					// Proxy writes.
					boolean isKeyFrame = data.readInt() != 0;
					onProvideCameraFrame(data1, requiredSize, aContext, isKeyFrame);
					reply.writeNoException();
					// The frame array is sent back after the call, so changes the implementation
					// makes to it reach the caller, which copies them into its own array.
					reply.writeByteArray(data1);
					return true;
				}
				case TRANSACTION_onCreateOpenGLNative: {
					long buffer = data.readLong();
					int rotate = data.readInt();
					int mirror = data.readInt();
					int _result = onCreateOpenGLNative(buffer, rotate, mirror);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_onDrawNative: {
					long pitch = data.readLong();
					onDrawNative(pitch);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setCallback: {
					// The callback arrives as a raw binder and becomes either a local object or a
					// proxy; a null binder yields null.
					ICallServiceCallback pullCallback = ICallServiceCallback.Stub.asInterface(data.readStrongBinder());
					setCallback(pullCallback);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_transfData: {
					byte[] buff = data.createByteArray();
					int size = data.readInt();
					int base = data.readInt();
					int type = data.readInt();
					transfData(buff, size, base, type);
					reply.writeNoException();
					return true;
				}
			}
			// Unrecognised codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements ICallService {
			private IBinder mRemote;

			public Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onProvideCameraFrame(byte[] data, int requiredSize, long aContext, boolean isKeyFrame) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(data);
					_data.writeInt(requiredSize);
					_data.writeLong(aContext);
					_data.writeInt(((isKeyFrame) ? 1 : 0));
					mRemote.transact(TRANSACTION_onProvideCameraFrame, _data, _reply, 0);
					// Rethrows any exception the remote side wrote into the reply instead of
					// writeNoException.
					_reply.readException();
					// Copies the returned bytes into the caller's existing array, so its length
					// must equal that of the array the Stub wrote back, or Parcel throws.
					_reply.readByteArray(data);
				} finally {
					// Both parcels go back to the pool even when transact or readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int onCreateOpenGLNative(long buffer, int rotate, int mirror) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeLong(buffer);
					_data.writeInt(rotate);
					_data.writeInt(mirror);
					mRemote.transact(TRANSACTION_onCreateOpenGLNative, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void onDrawNative(long pitch) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeLong(pitch);
					mRemote.transact(TRANSACTION_onDrawNative, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setCallback(ICallServiceCallback pullCallback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Writes the callback's binder, or null when the callback is null, which the
					// Stub reads back as null.
					_data.writeStrongInterface(pullCallback);
					mRemote.transact(TRANSACTION_setCallback, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void transfData(byte[] buff, int size, int base, int type) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(buff);
					_data.writeInt(size);
					_data.writeInt(base);
					_data.writeInt(type);
					mRemote.transact(TRANSACTION_transfData, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
