/*
 * Models one pen or touch sample and converts between raw board units and window pixels. The
 * byte-array constructors decode a five-byte packet into raw X/Y, pressure and a pen state. The
 * board size comes from a table keyed on the device type's ordinal and the orientation, with the
 * width/height fields as a fallback. init maps window coordinates into raw units, and
 * getWindowX/getWindowY map raw units back to the window. obtain and recycle share a static linked
 * free list of instances, guarded by sPoolSync.
 */
package cn.renrador.pen.service;

import app.util.AppUtils;

public class ServerDevicePoint{
    /**
     * Board extents in raw device units, as width/height pairs; getWidth/getHeight pick a pair by
     * type ordinal and swap it when not horizontal.
     */
    public static final int VALUE_A4_WIDTH = 22600;
    public static final int VALUE_A4_HEIGHT = 16650;
    public static final int VALUE_ELITE_PLUS_WIDTH = 22015;
    public static final int VALUE_ELITE_PLUS_HEIGHT = 15359;
    public static final int VALUE_XINGYUAN_WIDTH = 14300;
    public static final int VALUE_XINGYUAN_HEIGHT = 7950;
    public static final int VALUE_P1_WIDTH = 17407;
    public static final int VALUE_P1_HEIGHT = 10751;
    public static final int VALUE_P7_WIDTH = 14335;
    public static final int VALUE_P7_HEIGHT = 8191;
    public static final int VALUE_ELITE_WIDTH = 14335;
    public static final int VALUE_ELITE_HEIGHT = 8191;

    public static final int VALUE_J0_WIDTH = 14435;
    public static final int VALUE_J0_HEIGHT = 8191;
    public static final int VALUE_X8_WIDTH = 22100;
    public static final int VALUE_X8_HEIGHT = 14650;
    public static final int VALUE_TEST_WIDTH = 19600;
    public static final int VALUE_TEST_HEIGHT = 12550;

    /**
     * Full-scale pressure. A decoded packet gives at most 255 * 4 = 1020, so getPressure tops out
     * just under 1.0.
     */
    public static final short VALUE_PRESSURE = 1023;
    /**
     * DOWN is set when decoded pressure is above zero and is what isRoute tests; UP means zero
     * pressure; LEAVE is the default and the all-zero packet result.
     */
    public static final byte POINT_STATE_UP = 0x10;
    public static final byte POINT_STATE_DOWN = 0x11;
    public static final byte POINT_STATE_LEAVE = 0x00;

    /** FOR WINDOWS **/
    public float windowHeight;
    /**
     * Target window size; in vertical mode init stores the window's height here and its width in
     * windowHeight.
     */
    public float windowWidth;

    /** windows width */
    public float width;

    /** windows height */
    public float height;

    /** windows offset point */
    public float offsetX;

    /** windows offset point */
    public float offsetY;

    /**
     * Raw coordinates in board units; for TOUCH points getWindowX/getWindowY return them
     * unchanged.
     */
    public float originalX;
    public float originalY;

    public short pressureValue = VALUE_PRESSURE;
    public byte stateValue = POINT_STATE_LEAVE;
    public ServerDeviceType deviceType = ServerDeviceType.TOUCH;


    /** default horizontal false */
    public boolean isHorizontal;

    /**
     * Set by recycleUnchecked as the point enters the pool and cleared by obtain, so a second
     * recycle of a pooled point is a no-op.
     */
    public static final int FLAG_IN_USE = 1<<0;
    /** If in the recycled pool, the next point in the list. */
    public ServerDevicePoint next;
    /**
     * Flags to indicate the state of the point
     */
    public int flags;

    /**
     * Sets no orientation or window size, so isHorizontal stays false until set.
     */
    public ServerDevicePoint(int deviceType, float x, float y, int pressureValue, byte stateValue) {
        this.deviceType = ServerDeviceType.toDeviceType(deviceType);
        this.originalX = x;
        this.originalY = y;
        this.pressureValue = (short) pressureValue;
        this.stateValue = stateValue;
    }

    public ServerDevicePoint() {
    }

    public ServerDevicePoint(ServerDeviceType type, boolean isHorizontal, float origX, float origY, float winWidth, float winHeight) {
        init(type, isHorizontal, origX, origY, winWidth, winHeight);
    }

    /**
     * Type and orientation must be stored before the coordinate mapping, because
     * getWidth/getHeight read both.
     */
    public void init(ServerDeviceType deviceType, boolean isHorizontal, float origX, float origY, float winWidth, float winHeight) {
        this.deviceType = deviceType;
        this.isHorizontal = isHorizontal;
        init(origX, origY, winWidth, winHeight);
    }

    /**
     * Scales window coordinates (origX, origY inside winWidth x winHeight) into raw board units,
     * then mirrors both axes for elite types that are not reverse.
     */
    public void init(float origX, float origY, float winWidth, float winHeight) {
        if (!isHorizontal) {//vertical
            this.windowWidth = winHeight;
            this.windowHeight = winWidth;

            // Vertical mode rotates the window: raw X comes from the distance to the window
            // bottom, raw Y from window X.
            originalX = (float) getWidth() / winWidth * (winHeight-origY);
            originalY = (float) getHeight() / winHeight * origX;

            if (deviceType.isElite()) {
                if (!deviceType.isReverse()){
                    originalX = getHeight() - originalX;
                    originalY = getWidth() - originalY;
                }
            }
        } else {//horizontal
            this.windowWidth = winWidth;
            this.windowHeight = winHeight;

            // Example: with board width 22600, winWidth 1130 and origX 113, originalX = 22600 /
            // 1130 * 113 = 2260; the elite mirror turns it into 20340.
            originalX = (float) this.getWidth() / winWidth * origX;
            originalY = (float) this.getHeight()/ winHeight * origY;

            if (deviceType.isElite()) {
                if (!deviceType.isReverse()) {
                    originalX = getWidth() - originalX;
                    originalY = getHeight() - originalY;
                }
            }
        }
    }

    /**
     * Formats each byte as " 0x" plus two uppercase hex digits, e.g. 0x0A, 0xF3 gives " 0x0A
     * 0xF3".
     */
    public String bytes2Str(byte... b) {
        StringBuffer builder = new StringBuffer();
        for (byte bb : b) {
            // Masking with 0xff keeps negative bytes from sign-extending to eight hex digits.
            String str = Integer.toHexString(bb & 0xff).toUpperCase();
            builder.append(" 0x");
            if (str.length() < 2) {
                str = AppUtils.concatStrings("0",str);
            }
            builder.append(str);
        }
        return builder.toString();
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    /**
     * Uses only its argument, not this point's type; true for exactly the twelve listed types.
     */
    public boolean checkDevice(ServerDeviceType deviceType) {
        boolean checkType = false;

        checkType = deviceType == ServerDeviceType.J0_A4_P ||
                deviceType == ServerDeviceType.T9A ||
                deviceType == ServerDeviceType.T9A_EN ||
                deviceType == ServerDeviceType.T9W ||
                deviceType == ServerDeviceType.T9W_TY ||
                deviceType == ServerDeviceType.T9E||
                deviceType == ServerDeviceType.J0_T9||
                deviceType == ServerDeviceType.T8A||
                deviceType == ServerDeviceType.T8B||
                deviceType == ServerDeviceType.T8C||
                deviceType == ServerDeviceType.T9B_YD||
                deviceType == ServerDeviceType.T9B_YD2;
        return checkType;
    }

    /**
     * Decodes bytes[offset..offset+4]: byte 0 is a header whose low bits are Y's high part, byte 1
     * is Y's low byte, bytes 2-3 are big-endian X, byte 4 is pressure.
     */
    public ServerDevicePoint(ServerDeviceType deviceType, byte[] bytes, int offset) {
        this.deviceType = deviceType;
        this.pressureValue =  VALUE_PRESSURE;
        this.stateValue = POINT_STATE_LEAVE;

        boolean isElitePlus = deviceType.isElitePlus();
        this.deviceType = deviceType;

        // Needs five bytes from offset; with length 10, offset 5 passes and offset 6 throws.
        if (offset > bytes.length - 5) {
            throw new RuntimeException(offset + "+5 > " + bytes.length);
        } else if ( (bytes[offset] & 0xf0) != 0xf0
                && (bytes[offset]>>5 & 0x7 ) != 7
                && (bytes[offset]>>6 & 0x3 ) != 3) {
            // The first two tests imply the third, so the packet is rejected exactly when the
            // header's top two bits are not both set.
            throw new RuntimeException(bytes[offset]+ " not valid data");
        } else if ( !( (bytes[offset] == (byte)0xf0 || bytes[offset] == (byte)0xe0) && bytes[offset+1] == 0 && bytes[offset+2] == 0
                && bytes[offset+3] == 0 && bytes[offset+4] == 0) ) {
            // Example: pressure byte 0x80 gives 128 * 4 = 512, so the state is DOWN and
            // getPressure is about 0.50.
            this.pressureValue = (short) ((bytes[offset + 4] & 0xff) * 4);
            this.stateValue = this.pressureValue > 0 ? POINT_STATE_DOWN : POINT_STATE_UP;

            // Example: bytes 0x12, 0x34 give 0x1234 = 4660, doubled to 9320. Words at 0x8000 or
            // above turn negative through the short cast.
            float originalX = (short) ((bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff)) * 2;
            float originalY = 0.0f;

            // The mask width sets how many header bits feed Y: 6 bits for J0_A4_P, 5 for other
            // elite-plus types and 4 otherwise. Example: header 0xF3, byte 0x10 with the 4-bit
            // mask gives 0x310 = 784, doubled to 1568.
            if (isElitePlus) {
                if(deviceType == ServerDeviceType.J0_A4_P) {
                    originalY = (short) ((bytes[offset] & 0x3f) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                } else {
                    originalY = (short) ((bytes[offset] & 0x1f) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                }
            } else {
                originalY = (short) ((bytes[offset] & 0xf) << 8 | (bytes[offset + 1] & 0xff)) * 2;
            }

            this.originalX = originalX;
            this.originalY = originalY;
        } else {
            // An 0xF0 or 0xE0 header with four zero bytes marks the pen leaving. Coordinates stay
            // 0 and pressure stays VALUE_PRESSURE.
            this.stateValue = POINT_STATE_LEAVE;
        }
    }

    /**
     * A point already flagged is in the pool or was refused by a full pool, so it is not pushed
     * again.
     */
    public void recycle() {
        if (isInUse()) {
            return;
        }
        recycleUnchecked();
    }

    /**
     * Recycles this point without checking whether it is in use.
     */
    public void recycleUnchecked() {
        // The flag is set even when the pool is full and the point is dropped.
        flags = FLAG_IN_USE;
        synchronized (sPoolSync) {
            // Push onto the list head; the cap of MAX_POOL_SIZE bounds retained memory.
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize ++;
            }
        }
    }

    public boolean isInUse() {
        return ((flags & FLAG_IN_USE) == FLAG_IN_USE);
    }


    /**
     * Same packet layout as the other byte constructor. signal is a version string that chooses
     * the header rule and Y mask; it is parsed only for the type groups that need it.
     */
    public ServerDevicePoint(ServerDeviceType deviceType, byte[] bytes, int offset, String signal) {
        this.pressureValue =  VALUE_PRESSURE;
        this.stateValue = POINT_STATE_LEAVE;

        boolean isElitePlus = deviceType.isElitePlus();
        this.deviceType = deviceType;

        if (offset > bytes.length - 5) {
            throw new RuntimeException(offset + "+5 > " + bytes.length);
        } else {
            // Header validation depends on type ordinal and version, see validateT9E.
            boolean isValidT9E = validateT9E(bytes[offset], deviceType, signal);
            if (!isValidT9E) {
                throw new RuntimeException(bytes[offset]+ " not valid data");
            } else if ( !( (bytes[offset] == (byte)0xf0 || bytes[offset] == (byte)0xe0) && bytes[offset+1] == 0 && bytes[offset+2] == 0
                    && bytes[offset+3] == 0 && bytes[offset+4] == 0) ) {
                this.pressureValue = (short) ((bytes[offset + 4] & 0xff) * 4);
                this.stateValue = this.pressureValue > 0 ? POINT_STATE_DOWN : POINT_STATE_UP;

                float originalX = (short) ((bytes[offset + 2] & 0xff) << 8 | (bytes[offset + 3] & 0xff)) * 2;
                float originalY = 0.0f;

                if (isElitePlus) {
                    // Listed types get the 6-bit Y mask (maximum 16383 * 2 = 32766), except T8A at
                    // version 0.22 or lower, which keeps 5 bits.
                    if (checkDevice(deviceType)) {
                        // signal is parsed before the T8A test, so every checkDevice type needs a
                        // numeric signal; e.g. "0.2" gives 20, which is at most 22, and "0.3"
                        // gives 30.
                        if(Float.parseFloat(signal) * 100 <= 22 && ServerDeviceType.T8A == deviceType) {
                            originalY = (short) ((bytes[offset] & 0x1f) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                        } else {
                            originalY = (short) ((bytes[offset] & 0x3f) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                        }
                    } else {
                        originalY = (short) ((bytes[offset] & 0x1f) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                    }
                } else {
                    originalY = (short) ((bytes[offset] & 0xf) << 8 | (bytes[offset + 1] & 0xff)) * 2;
                }

                this.originalX = originalX;
                this.originalY = originalY;
            } else {
                this.stateValue = POINT_STATE_LEAVE;
            }
        }
    }

    /**
     * Chooses the header rule by ordinal: some types need the top two bits set, some choose by
     * version, and the rest need the top three bits set.
     */
    public static final boolean validateT9E(byte value, ServerDeviceType deviceType, String VER) {
        boolean isValid = false;
        // cases are ServerDeviceType ordinals
        switch (deviceType.ordinal()) {
            // These ordinals always use the two-bit header rule, matching a 6-bit Y field.
            case 19:
            case 20:
            case 24:
            case 35:
            case 39:
                if(((value >> 6) & 0x3) == 3 ) {
                    isValid = true;
                }
                break;
            case 18:
            case 32:
            case 33:
            case 37:
            case 38:
            case 42:
            case 43:
                // Version scaled by 100; a non-numeric or null VER throws here rather than
                // returning false.
                float V = Float.parseFloat(VER.trim())*100;
                if(V <= 22) {
                    if((value & 0xf0) == 0xf0 || ((value >> 5) & 0x7) ==7 ) {
                        isValid = true;
                    }
                }else {
                    if (((value >> 6) & 0x3) == 3) {
                        isValid = true;
                    }
                }
                break;
            default:
                // The 0xf0 test implies the three-bit test, so this accepts any header whose top
                // three bits are set.
                if((value & 0xf0) == 0xf0 || ((value >> 5) & 0x7) ==7 ) {
                    isValid = true;
                }
                break;
        }
        return isValid;
    }


    /** windows offset */
    public void setOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    /**
     * Set the scene of windows width and height
     *
     * @param w
     * @param h
     */
    public void setCustomScene(short w, short h) {
        // The shorts widen to float; the offset is reset to zero.
        setCustomScene(w, h, 0, 0);
    }

    /**
     * Set the scene of windows width and height and offset
     *
     * @param w
     * @param h
     * @param offsetX
     * @param offsetY
     */
    public void setCustomScene(float w, float h, float offsetX, float offsetY) {
        this.width = w;
        this.height = h;
        this.setOffset(offsetX, offsetY);
    }

    /**
     * Set device type
     *
     * @param deviceType {@link ServerDeviceType}
     */
    public void setDeviceType(ServerDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Set device type
     *
     * @param type must value of {@link ServerDeviceType#toDeviceType(int)}
     */
    public void setDeviceType(int type) {
        setDeviceType(ServerDeviceType.toDeviceType(type));
    }

    public void setOriginalX(float originalX) {
        this.originalX = originalX;
    }

    public void setOriginalY(float originalY) {
        this.originalY = originalY;
    }

    public void setPressureValue(short pressureValue) {
        this.pressureValue = pressureValue;
    }

    public void setStateValue(byte stateValue) {
        this.stateValue = stateValue;
    }

    public boolean getIsHorizontal() {
        return isHorizontal;
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
    }

    /**
     * Reuses the list head when one is available, otherwise allocates outside the lock.
     * Orientation, window size, offsets and custom scene are not reset and keep the values from
     * the point's previous use.
     */
    public static ServerDevicePoint obtain(int device, int origX, int origY, int pressure, byte state) {
        synchronized (sPoolSync) {
            if (sPool != null) {
                ServerDevicePoint occupied = sPool;
                sPool = sPool.next;
                occupied.next = null;
                // Clearing the flag lets this point be recycled again later.
                occupied.flags = 0; //clear in use
                occupied.deviceType = ServerDeviceType.toDeviceType(device);
                occupied.originalX = origX;
                occupied.originalY = origY;
                occupied.pressureValue = (short) pressure;
                occupied.stateValue = state;
                sPoolSize--;
                return occupied;
            }
        }
        // Reached only when the pool is empty.
        return new ServerDevicePoint(device, origX, origY, pressure, state);
    }

    /**
     * Lock for sPool, sPoolSize and every pool push or pop.
     */
    public static final Object sPoolSync = new Object();
    /** maximum number of recycled points that will be retained */
    public static final int MAX_POOL_SIZE = 50;
    /**
     * Head of the free list, linked through next; null when empty.
     */
    public static ServerDevicePoint sPool;
    public static int sPoolSize = 0;

    /**
     * Inverse of init for X. It picks the raw axis by orientation, mirrors for elite non-reverse
     * types, adds offsetX in raw units, then scales to winWidth.
     */
    public float getWindowX(float winWidth) {
        float x = 0;

        if (isHorizontal) {
            if (deviceType.isElite() && !deviceType.isReverse()) {
                x =  getWidth()  - originalX;
            } else {
                x =  originalX;
            }
        } else {
            if (deviceType.isElite() && !deviceType.isReverse()) {
                x =  getWidth() - originalY;
            } else {
                x =  originalY;
            }
        }


        // The offset is added before scaling, so it is measured in board units, not pixels.
        x = x + offsetX;

        // When winWidth is zero or negative, the result stays in raw units.
        if (winWidth > 0) {
            return x * winWidth / (float) this.getWidth();
        }

        return x;
    }

    public float getWindowY(float winHeight) {
        float y = 0;

        if (isHorizontal) {
            if (deviceType.isElite() && !deviceType.isReverse()) {
                y =  getHeight() - originalY;
            } else {
                y =  originalY;
            }
        } else {
            // Vertical Y follows the same mirror rule as init's vertical branch, so a point built
            // by init maps back to its window position.
            if (deviceType.isElite() && !deviceType.isReverse()) {
                y =  originalX;
            } else {
                y =  getHeight() - originalX;
            }
        }

        y = y + offsetY;

        if (winHeight > 0) {
            return y * winHeight / (float) this.getHeight();
        }

        return y;
    }

    /**
     * TOUCH points skip orientation, offset and scaling entirely.
     */
    public float getWindowX() {

        if(deviceType == ServerDeviceType.TOUCH) {
            return getOriginalX();
        } else {
            return getWindowX(windowWidth);
        }
    }

    public float getWindowY() {
        if(deviceType == ServerDeviceType.TOUCH) {
            return getOriginalY();
        } else {
            return getWindowY(windowHeight);
        }
    }

    /**
     * 笔的宽度
     */
    public static float getPenWidth(ServerDeviceType type) {
        // Elite-plus types draw wider; every other type gets 12.
        float penWidth = 12;
        if(type.isElitePlus()) {
            penWidth = 22;
        }

        return penWidth;
    }

    public ServerDeviceType getDeviceType() {
        return deviceType;
    }

    /**
     * Keyed on enum ordinals, so reordering ServerDeviceType changes which board size a type gets.
     * Example: ordinal 11 gives 10751 when horizontal and 17407 when vertical.
     */
    public static float getHeight(ServerDeviceType deviceType, boolean horizontal) {
        // cases are ServerDeviceType ordinals
        switch (deviceType.ordinal()) {
            case 40:
            case 41:
                return horizontal ? VALUE_X8_HEIGHT : VALUE_X8_WIDTH;
            case 10:
            case 12:
                return horizontal ? VALUE_ELITE_PLUS_HEIGHT : VALUE_ELITE_PLUS_WIDTH;
            case 21:
                return horizontal ? VALUE_XINGYUAN_HEIGHT : VALUE_XINGYUAN_WIDTH;
            case 1:
            case 46:
            case 47:
            case 48:
                return horizontal ? VALUE_P7_HEIGHT : VALUE_P7_WIDTH;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 28:
            case 29:
            case 30:
            case 31:
            case 34:
            case 44:
            case 45:
                return horizontal ? VALUE_ELITE_HEIGHT : VALUE_ELITE_WIDTH;
            case 22:
                return horizontal ? VALUE_J0_HEIGHT : VALUE_J0_WIDTH;
            case 11:
                return horizontal ? VALUE_P1_HEIGHT : VALUE_P1_WIDTH;
            case 7:
            case 18:
            case 19:
            case 20:
            case 23:
            case 24:
            case 32:
            case 33:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 42:
            case 43:
                return horizontal ? VALUE_A4_HEIGHT : VALUE_A4_WIDTH;
            case 50:
                return horizontal ? VALUE_TEST_HEIGHT : VALUE_TEST_WIDTH;
            // 0 tells the instance getHeight to fall back to the custom scene height.
            default:
                return 0;
        }
    }

    /**
     * Mirror of getHeight: horizontal returns the board's width constant, vertical returns its
     * height constant.
     */
    public static float getWidth(ServerDeviceType deviceType, boolean horizontal) {
        // cases are ServerDeviceType ordinals
        switch (deviceType.ordinal()) {
            case 40:
            case 41:
                return horizontal ? VALUE_X8_WIDTH : VALUE_X8_HEIGHT;
            case 10:
            case 12:
                return horizontal ? VALUE_ELITE_PLUS_WIDTH : VALUE_ELITE_PLUS_HEIGHT;
            case 21:
                return horizontal ? VALUE_XINGYUAN_WIDTH : VALUE_XINGYUAN_HEIGHT;
            case 1:
            case 46:
            case 47:
            case 48:
                return horizontal ? VALUE_P7_WIDTH : VALUE_P7_HEIGHT;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 14:
            case 15:
            case 16:
            case 17:
            case 28:
            case 29:
            case 30:
            case 31:
            case 34:
            case 44:
            case 45:
                return horizontal ? VALUE_ELITE_WIDTH : VALUE_ELITE_HEIGHT;
            case 22:
                return horizontal ? VALUE_J0_WIDTH : VALUE_J0_HEIGHT;
            case 11:
                return horizontal ? VALUE_P1_WIDTH : VALUE_P1_HEIGHT;
            case 7:
            case 18:
            case 19:
            case 20:
            case 23:
            case 24:
            case 32:
            case 33:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 42:
            case 43:
                return horizontal ?  VALUE_A4_WIDTH : VALUE_A4_HEIGHT;
            case 50:
                return horizontal ?  VALUE_TEST_WIDTH : VALUE_TEST_HEIGHT;
            default:
                return 0;
        }
    }



    /**
     * Builds the text from getWindowX/getWindowY, so the output depends on the current window size
     * and offsets.
     */
    @Override
    public String toString() {

        return AppUtils.newBuilder("isRoute:")
                .append(isRoute())
                .append(",")
                .append("x:")
                .append(originalX)
                .append(",")
                .append("y:")
                .append(originalY)
                .append("\n")
                .append("isHorizontal:")
                .append(isHorizontal)
                .append("  ")
                .append("windowX:")
                .append(getWindowX())
                .append(",")
                .append("windowY:")
                .append(getWindowY())
                .append(",")
                .append("pressure:")
                .append(getPressure())
                .append(",")
                .append("windowHeight:")
                .append(windowHeight)
                .toString();
    }

    /**
     * A table value always wins; the height field set by setCustomScene is used only for unlisted
     * types.
     */
    public float getHeight() {
        float value = getHeight(deviceType, isHorizontal);
        if (value > 0) {
            return value;
        }
        return height;
    }

    public float getWidth() {
        float value = getWidth(deviceType, isHorizontal);
        if (value > 0) {
            return value;
        }
        return width;
    }

    public static boolean isRoute(byte stateValue) {
        return stateValue ==  POINT_STATE_DOWN;
    }

    public static boolean isLeave(byte stateValue) {
        return stateValue == POINT_STATE_LEAVE;
    }

    public float getOriginalX() {
        return originalX;
    }

    public float getOriginalY() {
        return originalY;
    }

    public short getPressureValue() {
        return pressureValue;
    }

    /**
     * Example: 1020 / 1023 is about 0.997 and the default 1023 gives 1.0.
     */
    public static float getPressure(short pressureValue) {
        return (float) pressureValue / (float) VALUE_PRESSURE;
    }

    public boolean isLeave() {
        return isLeave(stateValue);
    }

    public byte getStateValue() {
        return stateValue;
    }

    public boolean isRoute() {
        return isRoute(stateValue);
    }

    public float getPressure() {
        return getPressure(pressureValue);
    }

    /**
     * When getWidth is 0 this float division gives Infinity or NaN rather than throwing.
     */
    public float getWindowScale() {
        return (float) windowWidth / (float) getWidth();
    }

    public float getWindowWidth() {
        return windowWidth;
    }

    public float getWindowHeight() {
        return windowHeight;
    }

    public void setWindowHeight(float windowHeight) {
        this.windowHeight = windowHeight;
    }

    public void setWindowWidth(float windowWidth) {
        this.windowWidth = windowWidth;
    }
}
