// Stand-in for the QR-code camera scanning view of a third-party QR library (not served): camera preview frames decoded with zxing core.
package c.a.a.a;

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

public class j_2 extends FrameLayout implements Camera.PreviewCallback {

    /** The scan view's delegate. */
    public interface a_2 {
        /** A code was decoded. */
        void a(String result);

        /** The ambient brightness changed. */
        void a(boolean dark);

        /** Opening the camera failed. */
        void a();
    }

    public a_2 delegate;
    public Camera camera;
    public boolean spotting;

    public j_2(Context context) {
        super(context);
    }

    public j_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    /** Starts the camera. */
    public void h() {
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
                delegate.a();
            }
        }
    }

    /** Starts spotting codes in the preview (with the scan box shown). */
    public void j() {
        spotting = true;
    }

    /** Stops the camera. */
    public void k() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Releases the view. */
    public void d() {
        k();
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
            delegate.a(result.getText());
            return true;
        } catch (ReaderException e) {
            return false;
        }
    }
}
