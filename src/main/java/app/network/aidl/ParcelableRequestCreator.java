package app.network.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableRequest;

public final class ParcelableRequestCreator implements Parcelable.Creator {
   public ParcelableRequest fromParcel(Parcel in) {
      return ParcelableRequest.if__4(in);
   }

   public ParcelableRequest[] newParcelableRequestArray(int size) {
      return new ParcelableRequest[size];
   }

   public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
   }

   public Object[] newArray(int count) {
      return this.newParcelableRequestArray(count);
   }
}
