/*
 * Defines a Binder interface with a single remote call, getOpenId, which sends three strings and
 * returns one string. Stub.asInterface turns an IBinder into an OpenIdInterface, either by using a
 * local implementation or by wrapping the binder in Proxy. Proxy writes the interface token and
 * the arguments into a Parcel, makes a blocking transact call, and reads back either the remote
 * exception or the string result.
 */
package app.auth.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {

        /**
         * Cast an IBinder object into an com.heytap.openid.IOpenID interface,
         * generating a proxy if needed.
         */
        public static OpenIdInterface asInterface(IBinder obj) {
            // A null binder gives null, so callers must check the result before using it.
            if ((obj==null)) {
                return null;
            }
            // When the binder lives in this process and already implements the interface, it is
            // returned directly, which skips Parcel marshalling.
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin!=null)&&(iin instanceof OpenIdInterface))) {
                return ((OpenIdInterface)iin);
            }
            return new OpenIdInterface.Stub.Proxy(obj);
        }

        public static class Proxy implements OpenIdInterface {
            public IBinder mRemote;
            public Proxy(IBinder remote) {
                mRemote = remote;
            }
            @Override
            public IBinder asBinder() {
                return mRemote;
            }
            public java.lang.String getOpenId(java.lang.String clientId, java.lang.String packageName, String apkChannel)
            {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    java.lang.String _result;
                    try {
                        // The token must match the descriptor the remote side checks, and the
                        // three strings must be written in the order the remote side reads them.
                        _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        _data.writeString(clientId);
                        _data.writeString(packageName);
                        _data.writeString(apkChannel);

                        // FIRST_CALL_TRANSACTION is the code for getOpenId, and flag 0 makes the
                        // call synchronous, so it blocks until the reply arrives.
                        mRemote.transact(IBinder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
                        // This rethrows any exception the remote side wrote into the reply before
                        // the result string is read.
                        _reply.readException();
                        _result = _reply.readString();
                    }
                    finally {
                        // Both Parcels go back to the pool even when transact or a read throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                    return _result;
                } catch (Throwable t) {
                    // Any Throwable, RemoteException included, propagates unchecked to the caller.
                    throw sneakyThrow(t);
                }
            }

            // Rethrows checked exceptions (e.g. RemoteException) without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }
}
