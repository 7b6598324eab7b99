// Stand-in for the pen SDK's connected-pen record.
package app.device;

public class PrinterDevice {
    public final String name;
    public final String address;

    public PrinterDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
