// Stand-in for the pen SDK's Dagger factory of the DeviceConnectionImpl.
package app.device;

import e.a.b_2;

public final class DeviceConnectionFactory implements b_2<DeviceConnectionImpl> {
    private final ConnectionManagerFactory connectionManager;

    public DeviceConnectionFactory(ConnectionManagerFactory connectionManager) {
        this.connectionManager = connectionManager;
    }

    @Override
    public DeviceConnectionImpl get() {
        return connectionManager.get();
    }
}
