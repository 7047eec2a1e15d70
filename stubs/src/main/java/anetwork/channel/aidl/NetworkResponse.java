// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) response parcel: status,
// description, body and headers of one HTTP answer.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.aidl.NetworkResponseCreator;

public class NetworkResponse implements Parcelable {
    public static final Parcelable.Creator CREATOR = new NetworkResponseCreator();

    public int statusCode;
    public String desc;
    public byte[] bytedata;
    public Map<String, List<String>> headers = new HashMap<>();

    public NetworkResponse(int statusCode, String desc) {
        this.statusCode = statusCode;
        this.desc = desc;
    }

    public static NetworkResponse if__4(Parcel in) {
        NetworkResponse response = new NetworkResponse(in.readInt(), in.readString());
        response.bytedata = in.createByteArray();
        in.readMap(response.headers, NetworkResponse.class.getClassLoader());
        return response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(desc);
        dest.writeByteArray(bytedata);
        dest.writeMap(headers);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
