/*
 * Parcelable creator for ParcelableHeader. createFromParcel delegates to ParcelableHeader.do__5,
 * and newArray returns a ParcelableHeader array of the requested size.
 */
package app.network.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.ParcelableHeader;

public final class ParcelableHeaderCreator implements Parcelable.Creator {
   public ParcelableHeader fromParcel(Parcel in) {
      return ParcelableHeader.do__5(in);
   }

   public ParcelableHeader[] newParcelableHeaderArray(int size) {
      return new ParcelableHeader[size];
   }

   public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
   }

   public Object[] newArray(int count) {
      return this.newParcelableHeaderArray(count);
   }
}
