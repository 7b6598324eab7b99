package cn.renrador.pen.model;

/**
 * A pen battery level in percent, put into one of nine ordered buckets (UNKNOWN for a level
 * outside 0..100).
 */
public class Battery {
    public enum ALLBatteryType {
        UNKNOWN, EMPTY, LEVEL_10, LEVEL_20, LEVEL_40, LEVEL_50, LEVEL_70, LEVEL_80, FULL
    }

    /** Lowest level of each bucket from EMPTY up. */
    private static final int[] FLOORS = {0, 5, 15, 30, 45, 60, 75, 90};

    public final int level;

    public Battery(int level) {
        this.level = level;
    }

    public ALLBatteryType getALLBatteryType() {
        if (level < 0 || level > 100) {
            return ALLBatteryType.UNKNOWN;
        }
        int bucket = 0;
        while (bucket + 1 < FLOORS.length && level >= FLOORS[bucket + 1]) {
            bucket++;
        }
        return ALLBatteryType.values()[bucket + 1];
    }
}
