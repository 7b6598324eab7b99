package cn.renrador.pen.callback;

/**
 * Receives the state of the pen's cloud link and the messages it carries.
 */
public interface TrailEventListener {
    void onTrailConnectState(boolean isOn);

    void onSendMessage(String msg);

    void onTrailDisconnected();

    void onTrailConnectionLost();
}
