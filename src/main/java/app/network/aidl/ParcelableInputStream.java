/*
 * Remote byte-stream contract over Binder. A Stub dispatches transaction codes 1 to 7 (available,
 * close, readByte, readBytes, read, skip, length) to a local implementation, and a Proxy sends the
 * same calls to a remote binder. Buffers cannot share memory across processes. So the Proxy sends
 * only the buffer length, the Stub fills a fresh array of that length, and the bytes come back in
 * the reply to be copied into the caller's array.
 */
package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ParcelableInputStream extends IInterface {
   void close() throws RemoteException;

   int available() throws RemoteException;

   long skip(int count) throws RemoteException;

   int read(byte[] buffer) throws RemoteException;

   int readBytes(byte[] buffer, int offset, int count) throws RemoteException;

   int readByte() throws RemoteException;

   int length() throws RemoteException;

   public abstract static class Stub extends Binder implements ParcelableInputStream {
      public Stub() {
         this.attachInterface(this, "anetwork.channel.aidl.ParcelableInputStream");
      }

      /**
       * A null binder gives null. A binder registered by a Stub in this process returns that Stub
       * itself, so calls skip marshalling.
       */
      public static ParcelableInputStream asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.ParcelableInputStream");
            return iin != null && iin instanceof ParcelableInputStream?(ParcelableInputStream)iin:new Proxy(obj);
         }
      }

      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case checks the interface token and reads arguments in the order the Proxy wrote
       * them. It then writes the no-exception marker followed by any result.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         int _result1;
         int alength1;
         int _result2;
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            _result2 = this.available();
            reply.writeNoException();
            reply.writeInt(_result2);
            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            this.close();
            reply.writeNoException();
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            _result2 = this.readByte();
            reply.writeNoException();
            reply.writeInt(_result2);
            return true;
         case 4:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            // The Proxy sends -1 for a null buffer, so a negative length leaves the array null.
            // Otherwise a zeroed array of that size is allocated here to be filled.
            alength1 = data.readInt();
            byte[] _result3 = null;
            if(alength1 >= 0) {
               _result3 = new byte[alength1];
            }

            _result1 = data.readInt();
            // alength1 is reused here to hold the count. The reads must stay in the order length,
            // offset, count to match the Proxy.
            alength1 = data.readInt();
            int _result4 = this.readBytes(_result3, _result1, alength1);
            reply.writeNoException();
            reply.writeInt(_result4);
            // The return value goes first and the filled array second, and the Proxy reads them in
            // that order. For example, a 16-byte buffer with offset 4 and count 8 arrives as 16,
            // 4, 8, and the whole 16-byte array is sent back.
            reply.writeByteArray(_result3);
            return true;
         case 5:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            alength1 = data.readInt();
            byte[] _result5 = null;
            if(alength1 >= 0) {
               _result5 = new byte[alength1];
            }

            // This is the same buffer round trip as readBytes, but the whole array is passed with
            // no offset or count.
            int readCount = this.read(_result5);
            reply.writeNoException();
            reply.writeInt(readCount);
            reply.writeByteArray(_result5);
            return true;
         case 6:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            _result1 = data.readInt();
            // The skip amount is requested as an int, and the skipped amount comes back as a long.
            long _result6 = this.skip(_result1);
            reply.writeNoException();
            reply.writeLong(_result6);
            return true;
         case 7:
            data.enforceInterface("anetwork.channel.aidl.ParcelableInputStream");
            _result2 = this.length();
            reply.writeNoException();
            reply.writeInt(_result2);
            return true;
         case IBinder.INTERFACE_TRANSACTION:
            // interface descriptor query
            reply.writeString("anetwork.channel.aidl.ParcelableInputStream");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client side. Each method obtains two Parcels, writes the token and arguments, and makes a
       * blocking transaction. It releases both Parcels in finally whether or not the call throws.
       */
      public static class Proxy implements ParcelableInputStream {
         public IBinder remote;

         public Proxy(IBinder bp) {
            this.remote = bp;
         }

         public IBinder asBinder() {
            return this.remote;
         }

         public int available() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               this.remote.transact(1, _data, _reply, 0);
               // readException rethrows any failure reported by the Stub before a result is read.
               _reply.readException();
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public void close() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         public int readByte() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int readBytes(byte[] buffer, int offset, int count) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               // Only the length is sent, not the contents, and -1 marks a null buffer.
               if(buffer == null) {
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(buffer.length);
               }

               _data.writeInt(offset);
               _data.writeInt(count);
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readInt();
               // The Stub returns an array of the length sent above, so it matches the caller's
               // buffer when the bytes are copied into it.
               _reply.readByteArray(buffer);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public long skip(int count) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               _data.writeInt(count);
               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
               // Reads a long to match the Stub's writeLong for skip.
               _result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int length() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int _result;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
               _result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return _result;
         }

         public int read(byte[] buffer) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int readCount;
            try {
               _data.writeInterfaceToken("anetwork.channel.aidl.ParcelableInputStream");
               if(buffer == null) {
                  // Same length-only encoding as readBytes, with -1 for a null buffer.
                  _data.writeInt(-1);
               } else {
                  _data.writeInt(buffer.length);
               }

               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
               readCount = _reply.readInt();
               // The read bytes reach the caller only through this copy into its array.
               _reply.readByteArray(buffer);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return readCount;
         }
      }
   }
}
