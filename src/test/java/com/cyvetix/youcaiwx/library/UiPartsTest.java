/*
 * Robolectric checks of three helpers on a bare Activity: a bottom dialog's cancel item, the
 * chooser test's once button with one resolving app, and an open-id interface proxy over a local
 * provider.
 */
package com.cyvetix.youcaiwx.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.heytap.openid.OpenIdProvider;
import com.tencent.smtt.sdk.b.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.aidl.OpenIdInterface;
import app.dialog.ui.BottomDialog;

@RunWith(RobolectricTestRunner.class)
public class UiPartsTest {

    @Test
    public void bottomDialogCancelItemRunsTheCancelListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] clicked = {null};
        // Both listeners are set so the result shows that only cancel ran.
        BottomDialog dialog = new BottomDialog(activity).initView()
                .setCancelListener(v -> clicked[0] = "cancel")
                .setConfirmListener(v -> clicked[0] = "confirm");
        dialog.show();
        dialog.cancelView.performClick();

        assertEquals("cancel", clicked[0]);
        // Cancel also dismisses the dialog.
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void chooserOpensThePickedAppJustOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://files/a.pdf"), "application/pdf");
        ResolveInfo reader = new ResolveInfo();
        reader.nonLocalizedLabel = "Reader";
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "com.example.reader";
        reader.activityInfo.name = "com.example.reader.OpenActivity";
        // The shadow package manager resolves this intent to that one app only.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, reader);
        final String[] told = {null};
        ValueCallback<String> callback = value -> told[0] = value;
        f chooser = new f(activity, intent, callback);
        chooser.show();
        f.a(chooser).selected = 0;
        chooser.onceButton.performClick();

        assertEquals("com.example.reader", shadowOf(activity).getNextStartedActivity().getPackage());
        assertEquals("once", told[0]);
        assertFalse(chooser.isShowing());
    }

    @Test
    public void openIdProxyAsksTheDeviceProvider() {
        // The cast holds only when asInterface returns a proxy, so the calls go through the
        // binder's transact to the provider rather than a direct local call.
        OpenIdInterface.Stub.Proxy openId = (OpenIdInterface.Stub.Proxy) OpenIdInterface.Stub.asInterface(new OpenIdProvider());
        String id = openId.getOpenId("client", "com.cyvetix.youcaiwx", "OUID");

        assertEquals(36, id.length());
        // A second call gives the same 36-character id, so the id is stable.
        assertEquals(id, openId.getOpenId("client", "com.cyvetix.youcaiwx", "OUID"));
    }
}
