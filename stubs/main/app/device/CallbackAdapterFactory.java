// Stand-in for the pen SDK's Dagger factory that adapts the app's callback for the SDK; it hands the callback on.
package app.device;

import dagger.internal.Factory;

public final class CallbackAdapterFactory implements Factory<DeviceCallback> {
    private final Factory<? extends DeviceCallback> callbackFactory;

    public CallbackAdapterFactory(Factory<? extends DeviceCallback> callbackFactory) {
        this.callbackFactory = callbackFactory;
    }

    @Override
    public DeviceCallback get() {
        return callbackFactory.get();
    }
}
