// Stand-in for the pen SDK's Dagger factory of the SDK's connector; it hands on the client.
package app.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectorFactory implements Factory<DeviceConnectionImpl> {
    private final Provider<? extends DeviceConnectionImpl> clientProvider;
    private final ScanManagerFactory scanManager;

    public ConnectorFactory(Provider<? extends DeviceConnectionImpl> clientProvider, ScanManagerFactory scanManager) {
        this.clientProvider = clientProvider;
        this.scanManager = scanManager;
    }

    @Override
    public DeviceConnectionImpl get() {
        return clientProvider.get();
    }
}
