/*
 * Keeps the scanner view that a concrete subclass passes in, and the scan screen as a bound
 * variable. setActivity stores the screen and then calls invalidateAll, which the subclass
 * implements, so that the bindings are redone with the new screen.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.pelvafen.benminote.ui.ScanActivity;

/**
 * Binding of the QR scan screen: the scanner view.
 */
public abstract class ScanActivityBinding extends ViewDataBinding {
    public final QRCodeView qrScanView;
    public ScanActivity activity;

    public ScanActivityBinding(Object component, View root, int localFieldCount, QRCodeView qrScanView) {
        super(component, root, localFieldCount);
        this.qrScanView = qrScanView;
    }

    public void setActivity(ScanActivity activity) {
        this.activity = activity;
        invalidateAll();
    }
}
