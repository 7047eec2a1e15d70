// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple:bga-qrcode-zxing), a camera preview that
// scans codes. There is no camera here: the view shows nothing, and a code is read from a picture
// through decodeQRCode, whose text reaches the delegate as a scan would.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mCameraOpen;
    protected boolean mSpotting;
    protected boolean mFlashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Here this only sets a flag; BGAQRCode's startCamera opens the camera and shows its preview.
     */
    public void startCamera() {
        mCameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        mCameraOpen = false;
    }

    public void startSpot() {
        startCamera();
        mSpotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
    }

    public void stopSpot() {
        mSpotting = false;
    }

    public void openFlashlight() {
        mFlashlightOn = mCameraOpen;
    }

    public void closeFlashlight() {
        mFlashlightOn = false;
    }

    public boolean isFlashlightOn() {
        return mFlashlightOn;
    }

    public boolean isSpotting() {
        return mSpotting;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Reads the code of a picture file; the text (or null) goes to the delegate. */
    public void decodeQRCode(String picturePath) {
        decodeQRCode(BitmapFactory.decodeFile(picturePath));
    }

    /** Reads the code of a picture; the text (or null) goes to the delegate. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = bitmap == null ? null : processBitmapData(bitmap);
        if (mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);
}
