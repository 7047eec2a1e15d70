/*
 * Checks that a QR code decoded by ScanActivity's scanner view starts WebActivity with the decoded
 * text as web_link. qrCode draws the code with ZXing's writer into a 200 by 200 bitmap, so no
 * camera is involved, and the test passes it straight to decodeQRCode.
 */
package com.cyvetix.youcaiwx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cyvetix.youcaiwx.module.home.ScanActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Each set module becomes an opaque black pixel and each clear one an opaque white pixel. The
     * array is row-major, so (x, y) lands at index y*200+x; for example, (3, 2) goes to 403.
     */
    static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void scannedLinkOpensInTheWebPage() throws Exception {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        activity.mZXingView.decodeQRCode(qrCode("https://site.example/activity/checkin.html"));

        // There is no await here: the started intent is read as soon as decodeQRCode returns.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://site.example/activity/checkin.html", page.getStringExtra("web_link"));
    }
}
