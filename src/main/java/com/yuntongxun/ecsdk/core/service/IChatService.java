/*
 * Carries chat operations across processes over Android Binder. A caller holds an IChatService,
 * usually a Proxy. The Proxy packs the arguments into a Parcel after the interface token, sends it
 * under a fixed transaction code, and unpacks the reply. In the service process, Stub.onTransact
 * reads the arguments in the same order, calls the concrete implementation, and writes back the
 * result or any exception. sendMessage and downloadMediaMessage treat the ECMessage as in-out: the
 * service writes it back, and the Proxy copies it into the caller's object. Default is a
 * do-nothing implementation, and _Parcel adds a presence marker so a null Parcelable can cross the
 * boundary.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;

/**
 * Each method throws RemoteException because, through a Proxy, every call is a transaction to
 * another process that may have died.
 */
public interface IChatService extends IInterface
{
  /**
   * The Proxy writes this token before every call and the Stub checks it; it is also the key
   * passed to attachInterface and queryLocalInterface. Both sides repeat it as a literal, so
   * changing it in only one place breaks every call.
   */
  public static final String DESCRIPTOR = "com.yuntongxun.ecsdk.core.service.IChatService";
  
  public abstract void cancelSendMessage(int id) throws RemoteException;
  
  public abstract String changeVoice(Parameters parameters) throws RemoteException;
  
  public abstract String delMessage(String msgId, int type) throws RemoteException;
  
  /**
   * The message is sent in and read back, so after the call the caller's object holds whatever the
   * service changed in it.
   */
  public abstract String downloadMediaMessage(boolean isThumbnail, ECMessage message) throws RemoteException;
  
  public abstract String getContactisTops() throws RemoteException;
  
  public abstract String getRedpacketToken() throws RemoteException;
  
  public abstract boolean isRecording() throws RemoteException;
  
  public abstract String operateMessage(String msgId, int opType, int state, String content, String userData) throws RemoteException;
  
  public abstract String queryMessageReadStatus(String msgId, String sessionId) throws RemoteException;
  
  public abstract String readedMessage(String msgId, String sessionId, int type, int count) throws RemoteException;
  
  public abstract void reportDeviceInfo(String deviceName, String deviceModel, String osName, String osVersion, String sdkVersion, String networkType, int screenWidth, int screenHeight) throws RemoteException;
  
  /**
   * Like downloadMediaMessage, the message is in-out: the Proxy copies the service's version of it
   * back into this object after the String result.
   */
  public abstract String sendMessage(ECMessage message) throws RemoteException;
  
  /**
   * Through a Proxy, the callback crosses as a binder, and the service receives an object that
   * calls back into the registering process.
   */
  public abstract void setCallback(IChatServiceCallback callback) throws RemoteException;
  
  public abstract String setContactToTop(String contact, boolean isTop) throws RemoteException;
  
  public abstract String setPushDisplayDetail(int mode) throws RemoteException;
  
  public abstract String startVoiceRecording(String fileName) throws RemoteException;
  
  public abstract void stopVoiceRecording() throws RemoteException;
  
  public abstract void unregisterCallback(IChatServiceCallback callback) throws RemoteException;
  
  public abstract String uploadVTMFile(String filePath) throws RemoteException;
  
  /**
   * Every method does nothing and returns null or false, so it can stand in wherever an
   * IChatService is required without a live service.
   */
  static class Default
          implements IChatService
  {
    /**
     * Returns null because there is no binder behind this object, so it cannot be written into a
     * Parcel for another process.
     */
    public IBinder asBinder()
    {
      return null;
    }
    
    public void cancelSendMessage(int id) {}
    
    public String changeVoice(Parameters parameters)
    {
      return null;
    }
    
    public String delMessage(String msgId, int type)
    {
      return null;
    }
    
    public String downloadMediaMessage(boolean isThumbnail, ECMessage message)
    {
      return null;
    }
    
    public String getContactisTops()
    {
      return null;
    }
    
    public String getRedpacketToken()
    {
      return null;
    }
    
    public boolean isRecording()
    {
      return false;
    }
    
    public String operateMessage(String msgId, int opType, int state, String content, String userData)
    {
      return null;
    }
    
    public String queryMessageReadStatus(String msgId, String sessionId)
    {
      return null;
    }
    
    public String readedMessage(String msgId, String sessionId, int type, int count)
    {
      return null;
    }
    
    public void reportDeviceInfo(String deviceName, String deviceModel, String osName, String osVersion, String sdkVersion, String networkType, int screenWidth, int screenHeight) {}
    
    public String sendMessage(ECMessage message)
    {
      return null;
    }
    
    public void setCallback(IChatServiceCallback callback) {}
    
    public String setContactToTop(String contact, boolean isTop)
    {
      return null;
    }
    
    public String setPushDisplayDetail(int mode)
    {
      return null;
    }
    
    public String startVoiceRecording(String fileName)
    {
      return null;
    }
    
    public void stopVoiceRecording() {}
    
    public void unregisterCallback(IChatServiceCallback callback) {}
    
    public String uploadVTMFile(String filePath)
    {
      return null;
    }
  }
  
  /**
   * A service subclasses this and implements the methods; incoming transactions reach onTransact,
   * which routes each code to the matching method.
   */
  public static abstract class Stub
          extends Binder
          implements IChatService
  {
    /**
     * These codes are the contract between both sides. onTransact switches on the same numbers and
     * each Proxy method passes the same literal to transact, so a code may only change if all
     * three places change together.
     */
    static final int TRANSACTION_cancelSendMessage = 16;
    
    static final int TRANSACTION_changeVoice = 9;
    
    static final int TRANSACTION_delMessage = 2;
    
    static final int TRANSACTION_downloadMediaMessage = 8;
    
    static final int TRANSACTION_getContactisTops = 15;
    
    static final int TRANSACTION_getRedpacketToken = 17;
    
    static final int TRANSACTION_isRecording = 5;
    
    static final int TRANSACTION_operateMessage = 3;
    
    static final int TRANSACTION_queryMessageReadStatus = 12;
    
    static final int TRANSACTION_readedMessage = 13;
    
    static final int TRANSACTION_reportDeviceInfo = 4;
    
    static final int TRANSACTION_sendMessage = 1;
    
    static final int TRANSACTION_setCallback = 10;
    
    static final int TRANSACTION_setContactToTop = 14;
    
    static final int TRANSACTION_setPushDisplayDetail = 18;
    
    static final int TRANSACTION_startVoiceRecording = 6;
    
    static final int TRANSACTION_stopVoiceRecording = 7;
    
    static final int TRANSACTION_unregisterCallback = 11;
    
    static final int TRANSACTION_uploadVTMFile = 19;
    
    /**
     * Registers this object under the descriptor, so a queryLocalInterface in the same process
     * returns it directly and asInterface skips the Proxy.
     */
    public Stub()
    {
      attachInterface(this, "com.yuntongxun.ecsdk.core.service.IChatService");
    }
    
    /**
     * Picks the cheapest route: null in gives null out. A binder owned by this process gives back
     * the Stub itself, with no marshalling. A binder from another process is wrapped in a new
     * Proxy on each call.
     */
    public static IChatService asInterface(IBinder binder)
    {
      if (binder == null) {
        return null;
      }
      IInterface localInterface = binder.queryLocalInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      if ((localInterface != null) && ((localInterface instanceof IChatService))) {
        return (IChatService)localInterface;
      }
      return new Proxy(binder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Argument reads must mirror the order the Proxy wrote them. Each case ends with
     * writeNoException before any result, because the Proxy calls readException first and only
     * then reads the payload.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
      // The check applies only to codes from 1 to 16777215, the range open to application
      // transactions; inside it, a request whose token is not this descriptor is rejected before
      // any method runs.
      if ((code > 0) && (code <= 16777215)) {
        data.enforceInterface("com.yuntongxun.ecsdk.core.service.IChatService");
      }
      // This code is the system's interface-descriptor query, answered with the descriptor alone
      // and no status header.
      if (code == 1598968902)
      {
        reply.writeString("com.yuntongxun.ecsdk.core.service.IChatService");
        return true;
      }
      // result and message are declared outside the switch because cases 8 and 1 leave it with
      // break and share the tail below, which sends back both values.
      String result;
      ECMessage message;
      switch (code)
      {
        default:
          // Codes this interface does not know go to Binder's own handling, which serves the
          // system codes it knows and otherwise reports the call as unhandled.
          return super.onTransact(code, data, reply, flags);
        case 19:
          result = uploadVTMFile(data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 18:
          result = setPushDisplayDetail(data.readInt());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 17:
          result = getRedpacketToken();
          reply.writeNoException();
          reply.writeString(result);
          return true;
        // A void call replies with only the status header, and the Proxy reads nothing after
        // readException.
        case 16:
          cancelSendMessage(data.readInt());
          reply.writeNoException();
          return true;
        case 15:
          result = getContactisTops();
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 14:
          String contact = data.readString();
          // Booleans travel as ints: the Proxy sends 1 or 0, and any non-zero value reads as true
          // here.
          boolean isTop = data.readInt() != 0;
          result = setContactToTop(contact, isTop);
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 13:
          // Java evaluates the arguments left to right, so the reads consume msgId, sessionId,
          // type and count in exactly the order the Proxy wrote them.
          result = readedMessage(data.readString(), data.readString(), data.readInt(), data.readInt());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 12:
          result = queryMessageReadStatus(data.readString(), data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 11:
          // The binder read from the data is turned back into a callback interface. A callback
          // from this same process comes back as its own object.
          unregisterCallback(IChatServiceCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 10:
          setCallback(IChatServiceCallback.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        case 9:
          // A null Parameters on the caller's side arrives here as null, because _Parcel writes a
          // 0 marker and readTypedObject then returns null without calling the CREATOR.
          result = changeVoice(_Parcel.readTypedObject(data, Parameters.CREATOR));
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 8:
          // The flag is read before the message because the Proxy writes it first. Then break, not
          // return, so the shared tail can return the message as well as the result.
          boolean isThumbnail = data.readInt() != 0;
          message = _Parcel.readTypedObject(data, ECMessage.CREATOR);
          result = downloadMediaMessage(isThumbnail, message);
          break;
        case 7:
          stopVoiceRecording();
          reply.writeNoException();
          return true;
        case 6:
          result = startVoiceRecording(data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 5:
          // The boolean is sent as 1 or 0, and the Proxy turns any non-zero int back into true.
          int recording = isRecording() ? 1 : 0;
          reply.writeNoException();
          reply.writeInt(recording);
          return true;
        case 4:
          // The six strings come first and then the two ints, in the Proxy's write order: name,
          // model, OS name, OS version, SDK version, network type, width, height.
          reportDeviceInfo(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readInt(), data.readInt());
          reply.writeNoException();
          return true;
        case 3:
          result = operateMessage(data.readString(), data.readInt(), data.readInt(), data.readString(), data.readString());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 2:
          result = delMessage(data.readString(), data.readInt());
          reply.writeNoException();
          reply.writeString(result);
          return true;
        case 1:
          // If the caller passed null, message stays null here, and the tail then writes a 0
          // marker in its place.
          message = _Parcel.readTypedObject(data, ECMessage.CREATOR);
          result = sendMessage(message);
      }
      // the message may have been updated by the call, so it is written back to the caller
      reply.writeNoException();
      reply.writeString(result);
      // Flag 1 marks the object as a return value. The Proxy reads the presence int and, if it is
      // non-zero, copies the fields into the caller's ECMessage.
      _Parcel.writeTypedObject(reply, message, 1);
      return true;
    }
    
    /**
     * The client side of the interface. Every method follows the same shape: obtain two pooled
     * Parcels, write the token and the arguments, transact, read the status, read the result, and
     * recycle both Parcels in finally.
     */
    public static class Proxy
            implements IChatService
    {
      /**
       * The binder of the service in the other process. All calls go through it, and asBinder
       * returns it so the Proxy can be passed on unchanged.
       */
      private IBinder mRemote;
      
      public Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }
      
      public IBinder asBinder()
      {
        return this.mRemote;
      }
      
      public void cancelSendMessage(int id)
              throws RemoteException
      {
        // Both Parcels come from a pool and are recycled in finally, so they go back even when
        // transact or readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeInt(id);
          // Flags 0 makes a two-way call: the thread blocks until the service has run the method
          // and filled the reply.
          this.mRemote.transact(16, data, reply, 0);
          // Rethrows any exception the service side recorded in the reply header, so a failure in
          // the service shows up here instead of as a missing result.
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String changeVoice(Parameters parameters)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          // Writes the presence marker and then the object. With flags 0 the Parameters goes only
          // one way, and nothing of it is read back.
          IChatService._Parcel.writeTypedObject(data, parameters, 0);
          this.mRemote.transact(9, data, reply, 0);
          reply.readException();
          String result = reply.readString();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String delMessage(String msgId, int type)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(msgId);
          data.writeInt(type);
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String downloadMediaMessage(boolean isThumbnail, ECMessage message)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          // The boolean goes as 1 or 0 and must come before the message, because case 8 in
          // onTransact reads it first.
          data.writeInt(isThumbnail ? 1 : 0);
          IChatService._Parcel.writeTypedObject(data, message, 0);
          this.mRemote.transact(8, data, reply, 0);
          reply.readException();
          result = reply.readString();
          // The Stub always writes the message back after the result string. A non-zero marker
          // means the service's copy follows, and readFromParcel loads it into the object the
          // caller passed in.
          if (reply.readInt() != 0) {
            message.readFromParcel(reply);
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        // The result is returned only after finally has recycled both Parcels, because it was read
        // out into a local String first.
        return result;
      }
      
      public String getContactisTops()
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          this.mRemote.transact(15, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Not declared by IChatService. It returns the same descriptor string the Stub registers.
       */
      public String getInterfaceDescriptor()
      {
        return "com.yuntongxun.ecsdk.core.service.IChatService";
      }
      
      public String getRedpacketToken()
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          this.mRemote.transact(17, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public boolean isRecording()
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          // Decodes the 1 or 0 written by case 5; any non-zero value means recording is in
          // progress.
          return reply.readInt() != 0;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String operateMessage(String msgId, int opType, int state, String content, String userData)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(msgId);
          data.writeInt(opType);
          data.writeInt(state);
          data.writeString(content);
          data.writeString(userData);
          this.mRemote.transact(3, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String queryMessageReadStatus(String msgId, String sessionId)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(msgId);
          data.writeString(sessionId);
          this.mRemote.transact(12, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String readedMessage(String msgId, String sessionId, int type, int count)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(msgId);
          data.writeString(sessionId);
          data.writeInt(type);
          data.writeInt(count);
          this.mRemote.transact(13, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      /**
       * Writes the six strings, then the two ints, the order case 4 reads them; reordering either
       * side swaps values silently rather than failing.
       */
      public void reportDeviceInfo(String deviceName, String deviceModel, String osName, String osVersion, String sdkVersion, String networkType, int screenWidth, int screenHeight)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(deviceName);
          data.writeString(deviceModel);
          data.writeString(osName);
          data.writeString(osVersion);
          data.writeString(sdkVersion);
          data.writeString(networkType);
          data.writeInt(screenWidth);
          data.writeInt(screenHeight);
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String sendMessage(ECMessage message)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          // A null message goes as a 0 marker, and the service's sendMessage then receives null.
          IChatService._Parcel.writeTypedObject(data, message, 0);
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          result = reply.readString();
          // The flag tells whether the service sent the message back. If it did, readFromParcel
          // writes the service's copy into the caller's ECMessage.
          if (reply.readInt() != 0) {
            message.readFromParcel(reply);
          }
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
        return result;
      }
      
      public void setCallback(IChatServiceCallback callback)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          // Sends the callback's binder, or a null binder when callback is null, so the service
          // can call into this process later.
          data.writeStrongInterface(callback);
          this.mRemote.transact(10, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String setContactToTop(String contact, boolean isTop)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(contact);
          // Encodes isTop as 1 or 0 for case 14, which reads any non-zero int as true.
          data.writeInt(isTop ? 1 : 0);
          this.mRemote.transact(14, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String setPushDisplayDetail(int mode)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeInt(mode);
          this.mRemote.transact(18, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String startVoiceRecording(String fileName)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(fileName);
          this.mRemote.transact(6, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void stopVoiceRecording()
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          this.mRemote.transact(7, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public void unregisterCallback(IChatServiceCallback callback)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          // The same binder form as setCallback, so the service receives a binder for the callback
          // object that was registered.
          data.writeStrongInterface(callback);
          this.mRemote.transact(11, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
      
      public String uploadVTMFile(String filePath)
              throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.yuntongxun.ecsdk.core.service.IChatService");
          data.writeString(filePath);
          this.mRemote.transact(19, data, reply, 0);
          reply.readException();
          return reply.readString();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
  
  /**
   * Both sides use these helpers so that every Parcelable argument or reply is preceded by an int
   * marker, and null can be told apart from an object.
   */
  static class _Parcel
  {
    /**
     * Example: a non-null value writes 1 and then its fields, and null writes only 0. The reader
     * must consume the int before the object's fields.
     */
    private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int flags)
    {
      if (value != null)
      {
        parcel.writeInt(1);
        value.writeToParcel(parcel, flags);
        return;
      }
      parcel.writeInt(0);
    }
    
    /**
     * Reads the marker written by writeTypedObject: 0 gives null without touching the creator, and
     * anything else builds a new object from the following bytes.
     */
    private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator)
    {
      if (parcel.readInt() != 0) {
        return creator.createFromParcel(parcel);
      }
      return null;
    }
  }
}
