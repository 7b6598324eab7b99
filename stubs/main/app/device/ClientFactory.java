// Stand-in for the pen SDK's Dagger factory of the SDK's BLE client, which here is the one connection.
package app.device;

import android.content.Context;

import e.a.b_2;

public final class ClientFactory implements b_2<DeviceConnectionImpl> {
    private final b_2<? extends Context> contextFactory;
    private final CallbackAdapterFactory adapter;

    public ClientFactory(b_2<? extends Context> contextFactory, CallbackAdapterFactory adapter) {
        this.contextFactory = contextFactory;
        this.adapter = adapter;
    }

    @Override
    public DeviceConnectionImpl get() {
        return new DeviceConnectionImpl(contextFactory.get(), adapter.get());
    }
}
