// Stand-in for the device's HeyTap OpenID provider (a system service of the phone maker): a plain
// binder that answers the app's IOpenID call with one stable id per app and client.
package com.heytap.openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class OpenIdProvider extends Binder {
    public final Map<String, String> ids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.heytap.openid.IOpenID");
        String key = data.readString() + "/" + data.readString() + "/" + data.readString();
        String id = ids.get(key);
        if (id == null) {
            id = UUID.randomUUID().toString();
            ids.put(key, id);
        }
        reply.writeNoException();
        reply.writeString(id);
        return true;
    }
}
