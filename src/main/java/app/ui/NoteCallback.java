package app.ui;

import app.device.DeviceCallback;

/** The pen events that a screen takes from the pen SDK's connection. */
public interface NoteCallback extends DeviceCallback {
}
