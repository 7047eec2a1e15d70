package app.network.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.aidl.DefaultProgressEvent;

/**
 * Creator that rebuilds DefaultProgressEvent instances from a parcel by delegating to do__5.
 */
public final class ProgressEventCreator implements Parcelable.Creator {
   public DefaultProgressEvent fromParcel(Parcel in) {
      return DefaultProgressEvent.do__5(in);
   }

   public DefaultProgressEvent[] newProgressEventArray(int size) {
      return new DefaultProgressEvent[size];
   }

   /**
    * Untyped Parcelable.Creator entry point forwarding to the typed method.
    */
   public Object createFromParcel(Parcel source) {
      return this.fromParcel(source);
   }

   public Object[] newArray(int count) {
      return this.newProgressEventArray(count);
   }
}
