package app.network.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface the network service hands out: get(type) gives one of its RemoteNetwork objects.
 */
public interface RemoteNetworkGetter extends IInterface {
   RemoteNetwork get(int type) throws RemoteException;

   public abstract static class Stub extends Binder implements RemoteNetworkGetter {
      public Stub() {
         // The descriptor must match the string in asInterface, or no local getter is found.
         this.attachInterface(this, "anetwork.channel.aidl.RemoteNetworkGetter");
      }

      /**
       * The getter of a binder in this process; null for a null binder.
       */
      public static RemoteNetworkGetter asInterface(IBinder obj) {
         if(obj == null) {
            return null;
         }
         // A proxy to another process has no local interface, so this gives null instead of a
         // proxy.
         IInterface iin = obj.queryLocalInterface("anetwork.channel.aidl.RemoteNetworkGetter");
         return iin instanceof RemoteNetworkGetter?(RemoteNetworkGetter)iin:null;
      }

      public IBinder asBinder() {
         return this;
      }
   }
}
