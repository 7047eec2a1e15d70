/*
 * Parcelable creator for NetworkResponse. createFromParcel delegates to NetworkResponse.if__4, and
 * newArray returns a NetworkResponse array of the requested size.
 */
package app.network.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.NetworkResponse;

public final class NetworkResponseCreator implements Parcelable.Creator {
   public NetworkResponse fromParcel(Parcel in) {
      return NetworkResponse.if__4(in);
   }

   public NetworkResponse[] newNetworkResponseArray(int size) {
      return new NetworkResponse[size];
   }

   public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
   }

   public Object[] newArray(int count) {
      return this.newNetworkResponseArray(count);
   }
}
