// Stand-in for the pen's cloud MQTT client: no broker can be had, so it only reports its state.
package cn.renrador.pen.callback;

public class MQClient {
    public final String deviceName;
    public final String deviceSecret;
    public final String productKey;
    private TrailEventListener listener;
    private boolean connected;

    public MQClient(String deviceName, String deviceSecret, String productKey) {
        this.deviceName = deviceName;
        this.deviceSecret = deviceSecret;
        this.productKey = productKey;
    }

    public void setOnTrailEventListener(TrailEventListener listener) {
        this.listener = listener;
    }

    public void init() {
        connected = true;
        if (listener != null) {
            listener.onTrailConnectState(true);
        }
    }

    public void dispose() {
        connected = false;
        if (listener != null) {
            listener.onTrailDisconnected();
        }
    }

    public boolean isConnected() {
        return connected;
    }
}
