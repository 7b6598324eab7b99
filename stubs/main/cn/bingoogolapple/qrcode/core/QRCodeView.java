// Stand-in for the QR library's QRCodeView, the camera scanning view (not served): camera preview frames decoded with zxing core.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeView extends FrameLayout implements Camera.PreviewCallback {

    /** The scan view's delegate. */
    public interface Delegate {
        /** A code was decoded. */
        void onScanQRCodeSuccess(String result);

        /** The ambient brightness changed. */
        void onCameraAmbientBrightnessChanged(boolean dark);

        /** Opening the camera failed. */
        void onScanQRCodeOpenCameraError();
    }

    public Delegate delegate;
    public Camera camera;
    public boolean spotting;

    public QRCodeView(Context context) {
        super(context);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Starts the camera. */
    public void startCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (RuntimeException e) {
            camera = null;
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Starts spotting codes in the preview (with the scan box shown). */
    public void startSpotAndShowRect() {
        spotting = true;
    }

    /** Stops the camera. */
    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Releases the view. */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /** Decodes one NV21 preview frame; the first decoded text goes to the delegate. */
    public boolean decodeFrame(byte[] data, int width, int height) {
        if (!spotting || delegate == null) {
            return false;
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            spotting = false;
            delegate.onScanQRCodeSuccess(result.getText());
            return true;
        } catch (ReaderException e) {
            return false;
        }
    }
}
