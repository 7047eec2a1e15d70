/*
 * Binder contract for a connection: its input stream, status code, description, headers,
 * statistics and cancellation. Only the server-side Stub is defined. It maps transaction codes 1
 * to 6 onto these methods, checks the interface token in each case, and writes each result after
 * the no-exception marker.
 */
package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.Map;

import app.network.stats.StatisticData;

public interface ParcelableConnection extends IInterface {
   void cancel() throws RemoteException;

   ParcelableInputStream getInputStream() throws RemoteException;

   String getDesc() throws RemoteException;

   int getStatusCode() throws RemoteException;

   Map getHeaders() throws RemoteException;

   StatisticData getStatistics() throws RemoteException;

   public abstract static class Stub extends Binder implements ParcelableConnection {
      public Stub() {
         this.attachInterface(this, "anetwork.channel.aidl.Connection");
      }

      public IBinder asBinder() {
         return this;
      }

      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            ParcelableInputStream _result = this.getInputStream();
            reply.writeNoException();
            IBinder _result1 = null;
            // A null stream is sent as a null binder. Otherwise the stream's own binder is sent,
            // so the caller can keep making calls on it across processes.
            if(_result != null) {
               _result1 = _result.asBinder();
            }

            reply.writeStrongBinder(_result1);
            return true;
         case 2:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            int _result2 = this.getStatusCode();
            reply.writeNoException();
            reply.writeInt(_result2);
            return true;
         case 3:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            String _result3 = this.getDesc();
            reply.writeNoException();
            reply.writeString(_result3);
            return true;
         case 4:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            Map headers = this.getHeaders();
            reply.writeNoException();
            // The headers go out through writeMap, so the reader must use Parcel's matching map
            // read.
            reply.writeMap(headers);
            return true;
         case 5:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            StatisticData statistics = this.getStatistics();
            reply.writeNoException();
            // StatisticData goes through Java serialization, preceded by 1 when present or 0 when
            // null.
            if(statistics != null) {
               reply.writeInt(1);
               reply.writeSerializable(statistics);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 6:
            data.enforceInterface("anetwork.channel.aidl.Connection");
            // cancel returns nothing, so the reply carries only the no-exception marker.
            this.cancel();
            reply.writeNoException();
            return true;
         case IBinder.INTERFACE_TRANSACTION:
            // interface descriptor query
            reply.writeString("anetwork.channel.aidl.Connection");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }
   }
}
