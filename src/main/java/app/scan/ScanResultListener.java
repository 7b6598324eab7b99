package app.scan;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Receives each scan result that ScanController gets from the scanner.
 */
public interface ScanResultListener {
    void onDeviceFound(ScanResult result);
}
