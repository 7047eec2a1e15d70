/*
 * Binder service that hands out a RemoteNetwork from the wrapped NetworkService. A type of 1
 * selects do__5, and any other value selects if__4.
 */
package app.network.aidl;

import android.os.RemoteException;

import anetwork.channel.aidl.NetworkService;

public class NetworkServiceBinder extends RemoteNetworkGetter.Stub {
   public final NetworkService service;

   public NetworkServiceBinder(NetworkService networkService) {
      this.service = networkService;
   }

   public RemoteNetwork get(int type) throws RemoteException {
      return type == 1?NetworkService.do__5(this.service):NetworkService.if__4(this.service);
   }
}
