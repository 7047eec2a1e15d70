// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) request parcel: what
// NetworkService's stand-in needs to make one HTTP request.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import app.network.aidl.ParcelableRequestCreator;

public class ParcelableRequest implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelableRequestCreator();

    public String url;
    public String method = "GET";
    public Map<String, String> headers = new HashMap<>();
    public byte[] body;
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public boolean followRedirects = true;

    public ParcelableRequest(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public static ParcelableRequest if__4(Parcel in) {
        ParcelableRequest request = new ParcelableRequest(in.readString(), in.readString());
        in.readMap(request.headers, ParcelableRequest.class.getClassLoader());
        request.body = in.createByteArray();
        request.connectTimeout = in.readInt();
        request.readTimeout = in.readInt();
        request.followRedirects = in.readInt() != 0;
        return request;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(method);
        dest.writeMap(headers);
        dest.writeByteArray(body);
        dest.writeInt(connectTimeout);
        dest.writeInt(readTimeout);
        dest.writeInt(followRedirects ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
