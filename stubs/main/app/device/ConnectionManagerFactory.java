// Stand-in for the pen SDK's Dagger factory of the SDK's connection manager; it hands on the client.
package app.device;

import dagger.internal.Factory;

public final class ConnectionManagerFactory implements Factory<DeviceConnectionImpl> {
    private final ConnectorFactory connector;

    public ConnectionManagerFactory(ConnectorFactory connector) {
        this.connector = connector;
    }

    @Override
    public DeviceConnectionImpl get() {
        return connector.get();
    }
}
