// Stand-in for the pen SDK's Dagger factory of the SDK's scan manager; it hands on the client.
package app.device;

import dagger.internal.Factory;

public final class ScanManagerFactory implements Factory<DeviceConnectionImpl> {
    private final ScannerFactory scanner;

    public ScanManagerFactory(ScannerFactory scanner) {
        this.scanner = scanner;
    }

    @Override
    public DeviceConnectionImpl get() {
        return scanner.get();
    }
}
