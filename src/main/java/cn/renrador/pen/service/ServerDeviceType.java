package cn.renrador.pen.service;

/**
 * The pen and paper types that ServerDevicePoint knows. ServerDevicePoint picks the paper size and
 * the header check by ordinal, so the order of the constants is fixed: TOUCH and the CUSTOM types
 * have no built-in size, and the rest sit on the ordinals of their paper size.
 */
public enum ServerDeviceType {
    TOUCH(0),
    P7(0),
    ELITE_1(Flags.ELITE),
    ELITE_2(Flags.ELITE),
    ELITE_3(Flags.ELITE),
    ELITE_4(Flags.ELITE),
    ELITE_5(Flags.ELITE),
    A4_1(0),
    ELITE_6(Flags.ELITE),
    ELITE_7(Flags.ELITE),
    ELITE_PLUS_1(Flags.PLUS),
    P1(0),
    ELITE_PLUS_2(Flags.PLUS),
    CUSTOM_1(0),
    ELITE_8(Flags.ELITE),
    ELITE_9(Flags.ELITE),
    ELITE_10(Flags.ELITE),
    ELITE_11(Flags.ELITE),
    T8A(Flags.PLUS),
    J0_A4_P(Flags.PLUS),
    J0_T9(Flags.PLUS),
    XINGYUAN(0),
    J0(0),
    A4_2(0),
    T9E(Flags.PLUS),
    CUSTOM_2(0),
    CUSTOM_3(0),
    CUSTOM_4(0),
    ELITE_12(Flags.ELITE),
    ELITE_13(Flags.ELITE),
    ELITE_14(Flags.ELITE),
    ELITE_15(Flags.ELITE),
    T8B(Flags.PLUS),
    T8C(Flags.PLUS),
    ELITE_16(Flags.ELITE),
    T9B_YD(Flags.PLUS),
    A4_3(0),
    T9A(Flags.PLUS),
    T9A_EN(Flags.PLUS),
    T9B_YD2(Flags.PLUS),
    X8_1(0),
    X8_2(0),
    T9W(Flags.PLUS),
    T9W_TY(Flags.PLUS),
    ELITE_17(Flags.ELITE),
    ELITE_18(Flags.ELITE),
    P7_2(0),
    P7_3(0),
    P7_4(0),
    CUSTOM_5(0),
    TEST(0);

    private final int flags;

    ServerDeviceType(int flags) {
        this.flags = flags;
    }

    /**
     * Elite pens report mirrored coordinates unless they are also reverse types.
     */
    public boolean isElite() {
        return (flags & Flags.ELITE) != 0;
    }

    public boolean isReverse() {
        return (flags & Flags.REVERSE) != 0;
    }

    /**
     * Elite-plus pens carry 5 or 6 high bits of Y in a point record's first byte, the others 4.
     */
    public boolean isElitePlus() {
        return (flags & Flags.PLUS) != 0;
    }

    /**
     * The code is the ordinal; an unknown code gives TOUCH, whose points are window coordinates.
     */
    public static ServerDeviceType toDeviceType(int code) {
        ServerDeviceType[] types = values();
        return code >= 0 && code < types.length ? types[code] : TOUCH;
    }

    private static final class Flags {
        static final int ELITE = 1;
        static final int REVERSE = 2;
        static final int PLUS = 4;
    }
}
