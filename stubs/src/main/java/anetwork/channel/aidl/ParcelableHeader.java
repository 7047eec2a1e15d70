// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) header parcel: the response
// code and headers handed to a NetworkListener.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.aidl.ParcelableHeaderCreator;

public class ParcelableHeader implements Parcelable {
    public static final Parcelable.Creator for__4 = new ParcelableHeaderCreator();

    public int responseCode;
    public Map<String, List<String>> header = new HashMap<>();

    public ParcelableHeader(int responseCode, Map<String, List<String>> header) {
        this.responseCode = responseCode;
        if (header != null) {
            this.header.putAll(header);
        }
    }

    public static ParcelableHeader do__5(Parcel in) {
        ParcelableHeader header = new ParcelableHeader(in.readInt(), null);
        in.readMap(header.header, ParcelableHeader.class.getClassLoader());
        return header;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(responseCode);
        dest.writeMap(header);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
