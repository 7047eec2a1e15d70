/*
 * Binder callback contract for progress, finish, header, input-stream and byte-value events. A
 * Stub dispatches incoming transactions to local methods, and a Proxy marshals calls to a remote
 * binder. asInterface returns the local object when the binder belongs to this process and
 * otherwise wraps it in a Proxy. Each method has a fixed transaction code from 1 to 5, and Proxy
 * and Stub must write and read the same fields in the same order. Each nullable parcelable
 * argument is preceded by an int flag: 1 when present, 0 when null.
 */
package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.DefaultFinishEvent;
import anetwork.channel.aidl.DefaultProgressEvent;
import anetwork.channel.aidl.ParcelableHeader;

public interface NetworkListener extends IInterface {
   void onFinish(DefaultFinishEvent finish) throws RemoteException;

   boolean onHeader(int responseCode, ParcelableHeader headers) throws RemoteException;

   void onProgress(DefaultProgressEvent progress) throws RemoteException;

   void onInputStream(ParcelableInputStream in) throws RemoteException;

   byte getByteValue() throws RemoteException;

   public abstract static class Stub extends Binder implements NetworkListener {
      /**
       * Registers this object under the descriptor, so queryLocalInterface in the same process
       * returns it directly.
       */
      public Stub() {
         this.attachInterface(this, "anetwork.channel.aidl.ParcelableNetworkListener");
      }

      /**
       * A null binder gives null, and a same-process binder comes back as its own NetworkListener
       * with no marshalling.
       */
      public static NetworkListener asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            return iin != null && iin instanceof NetworkListener?(NetworkListener)iin:new Proxy(obj);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case first checks the interface token the Proxy wrote. It then reads arguments in the
       * Proxy's write order, calls the local method, and writes the no-exception marker before any
       * result. Codes not listed here fall through to Binder's default handling.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         ParcelableHeader _arg1;
         DefaultFinishEvent _arg02;
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            DefaultProgressEvent arg0;
            // A zero flag means the caller passed null, so no event body follows in the parcel.
            if(data.readInt() != 0) {
               arg0 = (DefaultProgressEvent)DefaultProgressEvent.CREATOR.createFromParcel(data);
            } else {
               arg0 = null;
            }

            this.onProgress(arg0);
            reply.writeNoException();
            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            if(data.readInt() != 0) {
               _arg02 = (DefaultFinishEvent)DefaultFinishEvent.CREATOR.createFromParcel(data);
            } else {
               _arg02 = null;
            }

            this.onFinish(_arg02);
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            // The response code is read before the header flag because the Proxy writes it first.
            int _arg03 = data.readInt();
            if(data.readInt() != 0) {
               _arg1 = (ParcelableHeader)ParcelableHeader.for__4.createFromParcel(data);
            } else {
               _arg1 = null;
            }

            boolean _result = this.onHeader(_arg03, _arg1);
            reply.writeNoException();
            // Booleans travel as ints: 1 for true and 0 for false.
            reply.writeInt(_result?1:0);
            return true;
         case 4:
            data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            // The stream arrives as a binder. asInterface turns it into the local object or a
            // Proxy, and a null binder yields null.
            this.onInputStream(ParcelableInputStream.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            return true;
         case 5:
            data.enforceInterface("anetwork.channel.aidl.ParcelableNetworkListener");
            byte _result1 = this.getByteValue();
            reply.writeNoException();
            reply.writeByte(_result1);
            return true;
         case IBinder.INTERFACE_TRANSACTION:
            // interface descriptor query
            reply.writeString("anetwork.channel.aidl.ParcelableNetworkListener");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client side. Each method obtains two Parcels, writes the token and arguments, sends a
       * blocking transaction with flags 0 and reads back any result. The finally block recycles
       * both Parcels even when transact or readException throws.
       */
      public static class Proxy implements NetworkListener {
         public IBinder remote;

         public Proxy(IBinder bp) {
            this.remote = bp;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public byte getByteValue() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            byte _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
               this.remote.transact(5, _data, _reply, 0);
               // Rethrows any exception the Stub reported before the result is read, so a failed
               // remote call never returns a value.
               _reply.readException();
               _result = _reply.readByte();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void onInputStream(ParcelableInputStream in) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
               // A null stream is sent as a null binder, which the Stub turns back into null.
               _data.writeStrongBinder(in != null?in.asBinder():null);
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public void onFinish(DefaultFinishEvent finish) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
               if(finish != null) {
                  _data.writeInt(1);
                  // The event body follows the presence flag, matching the Stub's read order.
                  finish.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public boolean onHeader(int responseCode, ParcelableHeader headers) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean _result;
            try {
               // Starts true and is cleared only when the reply int is 0, so any nonzero value
               // reads as true.
               boolean e = true;
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
               _data.writeInt(responseCode);
               if(headers != null) {
                  _data.writeInt(1);
                  headers.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               int _result1 = _reply.readInt();
               if(_result1 == 0) {
                  e = false;
               }

               _result = e;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void onProgress(DefaultProgressEvent progress) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableNetworkListener");
               if(progress != null) {
                  _data.writeInt(1);
                  progress.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(1, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }
      }
   }
}
