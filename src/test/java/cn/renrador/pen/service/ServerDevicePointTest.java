/*
 * Checks how ServerDevicePoint converts between window coordinates and pen units: a round trip for
 * each paper type with a positive width, an unknown type falling back to TOUCH, and the parsing of
 * a five-byte point record.
 */
package cn.renrador.pen.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServerDevicePointTest {
    @Test
    public void mapsWindowToPenUnitsAndBackForEachPaperSize() {
        for (ServerDeviceType type : ServerDeviceType.values()) {
            // With a 1130 by 833 window, converting window (100, 50) to pen units and back must
            // give it again within 0.01.
            ServerDevicePoint point = new ServerDevicePoint(type, true, 100, 50, 1130, 833);
            // Only types with a positive width are checked.
            if (ServerDevicePoint.getWidth(type, true) > 0) {
                assertEquals(type.name(), 100, point.getWindowX(), 0.01);
                assertEquals(type.name(), 50, point.getWindowY(), 0.01);
            }
        }
        ServerDevicePoint a4 = new ServerDevicePoint(ServerDeviceType.A4_1, true, 100, 0, 1130, 833);
        // On A4_1, window x 100 becomes 2000 pen units, a factor of 20 at this window size.
        assertEquals(2000, a4.originalX, 0.01);
    }

    @Test
    public void anUnknownPaperTypeKeepsWindowCoordinates() {
        // Type 999 matches no paper, so the point becomes TOUCH and keeps the window x of 120
        // exactly as given.
        ServerDevicePoint point = new ServerDevicePoint(999, 120, 80, 0, ServerDevicePoint.POINT_STATE_DOWN);
        assertEquals(ServerDeviceType.TOUCH, point.getDeviceType());
        assertEquals(120, point.getWindowX(), 0);
    }

    @Test
    public void parsesAPointRecord() {
        byte[] record = {(byte) 0xF1, 0x02, 0x12, 0x34, 0x40};
        ServerDevicePoint point = new ServerDevicePoint(ServerDeviceType.A4_1, record, 0);
        assertEquals(9320, point.originalX, 0);
        assertEquals(516, point.originalY, 0);
        assertEquals(256, point.pressureValue);
        assertEquals(ServerDevicePoint.POINT_STATE_DOWN, point.stateValue);
    }
}
