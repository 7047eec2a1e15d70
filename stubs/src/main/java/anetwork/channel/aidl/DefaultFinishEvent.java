// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) finish parcel: the final
// code and description of a request.
package anetwork.channel.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class DefaultFinishEvent implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new DefaultFinishEvent(in.readInt(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new DefaultFinishEvent[size];
        }
    };

    public int code;
    public String desc;

    public DefaultFinishEvent(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
