// Stand-in for the pen SDK's Dagger factory of the DeviceConnectionImpl.
package app.device;

import dagger.internal.Factory;

public final class DeviceConnectionFactory implements Factory<DeviceConnectionImpl> {
    private final ConnectionManagerFactory connectionManager;

    public DeviceConnectionFactory(ConnectionManagerFactory connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public DeviceConnectionImpl get() {
        return connectionManager.get();
    }
}
