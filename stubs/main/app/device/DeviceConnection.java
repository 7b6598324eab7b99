// Stand-in for the pen SDK's connection facade.
package app.device;

public interface DeviceConnection {
    void start();

    boolean isReady();

    boolean isConnected();

    PrinterDevice getConnectedDevice();

    void connectTo(String macAddress);

    void disconnect();

    void release();

    void startSyncOffLineNote();
}
