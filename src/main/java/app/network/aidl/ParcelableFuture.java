/*
 * Binder interface for a pending request, through which a client can cancel it or ask whether it
 * is done. Stub is the local base that registers itself under the descriptor string.
 */
package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder handle of a request started with RemoteNetwork.openConnection.
 */
public interface ParcelableFuture extends IInterface {
   boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;

   boolean isDone() throws RemoteException;

   public abstract static class Stub extends Binder implements ParcelableFuture {
      public Stub() {
         // attachInterface makes queryLocalInterface on this binder return this object for that
         // descriptor.
         this.attachInterface(this, "anetwork.channel.aidl.ParcelableFuture");
      }

      public IBinder asBinder() {
         return this;
      }
   }
}
