/*
 * Builds the network service under Robolectric, gets a RemoteNetwork from its binder, and sends
 * one synchronous request by writing the transaction parcel by hand, so the parcel format and both
 * creators are checked against the test backend.
 */
package com.cyvetix.youcaiwx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import com.cyvetix.youcaiwx.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.NetworkService;
import anetwork.channel.aidl.ParcelableRequest;
import app.network.aidl.RemoteNetwork;
import app.network.aidl.RemoteNetworkGetter;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest extends BackendTestBase {

    /** The service's binder gives a RemoteNetwork; a request parcelled in comes back as a response parcel. */
    @Test
    public void syncRequestGoesThroughBinderAndCreators() throws Exception {
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        RemoteNetwork network = RemoteNetworkGetter.Stub.asInterface(service.onBind(new Intent())).get(1);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("anetwork.channel.aidl.RemoteNetwork");
        // The 1 marks that a non-null parcelable follows, as AIDL writes it.
        data.writeInt(1);
        new ParcelableRequest(backend().url() + "/apps/First/Information", "GET").writeToParcel(data, 0);
        network.asBinder().transact(1, data, reply, 0);
        // As the AIDL reply layout has it: exception header, then 1 for a non-null result, then
        // the response parcel.
        reply.readException();
        assertEquals(1, reply.readInt());
        NetworkResponse response = (NetworkResponse) NetworkResponse.CREATOR.createFromParcel(reply);

        assertEquals(200, response.statusCode);
        // The body is the backend's JSON with code 200.
        assertTrue(new String(response.bytedata, "UTF-8").contains("\"code\":200"));
    }
}
