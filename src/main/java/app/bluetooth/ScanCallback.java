package app.bluetooth;

/**
 * The pen scan as its owner sees it: start or stop scanning for pens.
 */
public interface ScanCallback {
    void setScanning(boolean start);
}
