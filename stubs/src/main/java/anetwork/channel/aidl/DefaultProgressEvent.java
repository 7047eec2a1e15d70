// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) progress parcel: one chunk
// of a body as it arrives.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import app.network.aidl.ProgressEventCreator;

public class DefaultProgressEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ProgressEventCreator();

    public int index;
    public int size;
    public int total;
    public byte[] bytedata;

    public DefaultProgressEvent(int index, int size, int total, byte[] bytedata) {
        this.index = index;
        this.size = size;
        this.total = total;
        this.bytedata = bytedata;
    }

    public static DefaultProgressEvent do__5(Parcel in) {
        return new DefaultProgressEvent(in.readInt(), in.readInt(), in.readInt(), in.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(size);
        dest.writeInt(total);
        dest.writeByteArray(bytedata);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
