// Stand-in for the pen SDK's Dagger factory that adapts the app's callback for the SDK; it hands the callback on.
package app.device;

import e.a.b_2;

public final class CallbackAdapterFactory implements b_2<DeviceCallback> {
    private final b_2<? extends DeviceCallback> callbackFactory;

    public CallbackAdapterFactory(b_2<? extends DeviceCallback> callbackFactory) {
        this.callbackFactory = callbackFactory;
    }

    @Override
    public DeviceCallback get() {
        return callbackFactory.get();
    }
}
