/*
 * Encodes a known text as a QR code with ZXing, copies it into a camera-style frame, and feeds the
 * frame to QRCodeView.decodeFrame. Decoding happens only after startSpotAndShowRect, and the
 * delegate must hear the text exactly once.
 */
package cn.bingoogolapple.qrcode.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QrScanViewTest {
    @Test
    public void aSpottingViewHandsTheDecodedTextToItsDelegateOnce() throws Exception {
        int size = 240;
        BitMatrix matrix = new QRCodeWriter().encode("share-42", BarcodeFormat.QR_CODE, size, size);
        // A 240 by 240 frame holds 57600 luminance bytes followed by 28800 bytes left at zero, 1.5
        // bytes per pixel in all.
        byte[] frame = new byte[size * size * 3 / 2];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Dark modules become 0 and light ones 255, so the luminance plane reads as a
                // black code on white.
                frame[y * size + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        List<String> results = new ArrayList<>();
        QRCodeView view = new QRCodeView(RuntimeEnvironment.getApplication());
        view.setDelegate(new QRCodeView.Delegate() {
            @Override public void onScanQRCodeSuccess(String result) { results.add(result); }
            @Override public void onCameraAmbientBrightnessChanged(boolean dark) { }
            @Override public void onScanQRCodeOpenCameraError() { }
        });

        // Before spotting starts, the frame is not decoded: decodeFrame returns false and the
        // delegate hears nothing.
        assertFalse(view.decodeFrame(frame, size, size));
        view.startSpotAndShowRect();
        assertTrue(view.decodeFrame(frame, size, size));
        // An identical frame right after a success is refused, so the results list holds the text
        // only once.
        assertFalse(view.decodeFrame(frame, size, size));
        assertEquals(List.of("share-42"), results);
    }
}
