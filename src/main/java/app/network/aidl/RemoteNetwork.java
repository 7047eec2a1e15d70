/*
 * Binder contract for issuing network requests in three ways. syncRequest returns a
 * NetworkResponse, openConnection returns a future and reports through a NetworkListener, and
 * startRequest returns a ParcelableConnection. Only the server Stub is defined. For each code it
 * reads a flag-prefixed ParcelableRequest, then returns the result either as a flagged parcelable
 * or as a binder the caller can keep calling.
 */
package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;

public interface RemoteNetwork extends IInterface {
   ParcelableConnection startRequest(ParcelableRequest request) throws RemoteException;

   ParcelableFuture openConnection(ParcelableRequest request, NetworkListener listener) throws RemoteException;

   NetworkResponse syncRequest(ParcelableRequest request) throws RemoteException;

   public abstract static class Stub extends Binder implements RemoteNetwork {
      public Stub() {
         this.attachInterface(this, "anetwork.channel.aidl.RemoteNetwork");
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         NetworkResponse _result;
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
            ParcelableRequest _result1;
            // A 0 flag means the caller sent no request, and the method receives null.
            if(data.readInt() != 0) {
               _result1 = (ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data);
            } else {
               _result1 = null;
            }

            _result = this.syncRequest(_result1);
            reply.writeNoException();
            if(_result != null) {
               reply.writeInt(1);
               // Flag 1 marks the parcelable as a return value when it is written into the reply.
               _result.writeToParcel(reply, 1);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
            ParcelableRequest _arg0;
            if(data.readInt() != 0) {
               _arg0 = (ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data);
            } else {
               _arg0 = null;
            }

            // The listener binder is read after the request, matching the caller's write order. It
            // becomes a local NetworkListener or a Proxy back to the caller.
            ParcelableFuture _result2 = this.openConnection(_arg0, NetworkListener.Stub.asInterface(data.readStrongBinder()));
            reply.writeNoException();
            IBinder _result3 = null;
            if(_result2 != null) {
               _result3 = _result2.asBinder();
            }

            // A null future is sent as a null binder.
            reply.writeStrongBinder(_result3);
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.RemoteNetwork");
            // Uses the same flagged request read as the other codes, written inline.
            ParcelableConnection connection = this.startRequest(data.readInt() != 0?(ParcelableRequest)ParcelableRequest.CREATOR.createFromParcel(data):null);
            reply.writeNoException();
            IBinder connectionBinder = null;
            if(connection != null) {
               connectionBinder = connection.asBinder();
            }

            reply.writeStrongBinder(connectionBinder);
            return true;
         case IBinder.INTERFACE_TRANSACTION:
            // interface descriptor query
            reply.writeString("anetwork.channel.aidl.RemoteNetwork");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
