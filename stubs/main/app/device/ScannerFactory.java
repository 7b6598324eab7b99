// Stand-in for the pen SDK's Dagger factory of the SDK's scanner; it hands on the client.
package app.device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerFactory implements Factory<DeviceConnectionImpl> {
    private final Provider<? extends DeviceConnectionImpl> clientProvider;

    public ScannerFactory(Provider<? extends DeviceConnectionImpl> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public DeviceConnectionImpl get() {
        return clientProvider.get();
    }
}
