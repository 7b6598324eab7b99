// Stand-in for the pen SDK's Dagger factory of the SDK's BLE client, which here is the one connection.
package app.device;

import android.content.Context;

import dagger.internal.Factory;

public final class ClientFactory implements Factory<DeviceConnectionImpl> {
    private final Factory<? extends Context> contextFactory;
    private final CallbackAdapterFactory adapter;

    public ClientFactory(Factory<? extends Context> contextFactory, CallbackAdapterFactory adapter) {
        this.contextFactory = contextFactory;
        this.adapter = adapter;
    }

    @Override
    public DeviceConnectionImpl get() {
        return new DeviceConnectionImpl(contextFactory.get(), adapter.get());
    }
}
