/*
 * Loads the engine's native libraries and converts between native bit masks and Java EnumSets. In
 * both helpers the bit position equals the enum ordinal, so reordering the constants of
 * IRenderTarget.LayerType or IPath.OperationType changes the mask values exchanged with native
 * code.
 */
package com.evtatec.iink;

import com.evtatec.iink.graphics.IPath;

import java.util.EnumSet;
import java.util.Locale;

public class NativeLibrary {

    static {
        // Native libraries are loaded unless IINK_PREVENT_NATIVE_LIBS_LOADING is set to "true"
        if (!"true".equals(System.getProperty("IINK_PREVENT_NATIVE_LIBS_LOADING"))) {
            clinit();
        }
    }

    public static final void clinit() {
        final String vmName = System.getProperty("java.vm.name", "").toLowerCase(Locale.US);
        if (vmName.equals("dalvik")) {
            // Only a VM whose name is "dalvik", in any letter case, loads c++_shared, and it does
            // so before the other two libraries. MyScriptEngine is always loaded before iink.
            System.loadLibrary("c++_shared");
        }
        System.loadLibrary("MyScriptEngine");
        System.loadLibrary("iink");
    }

    // Calling this triggers the static initializer above
    public static void init() {
    }

    public static final EnumSet<IRenderTarget.LayerType> getLayerSet(int layers) {
        EnumSet<IRenderTarget.LayerType> res = EnumSet.noneOf(IRenderTarget.LayerType.class);
        // Bit n selects the constant whose ordinal is n. For example, a mask with bits 0 and 2 set
        // yields the constants at ordinals 0 and 2, and bits beyond the four checked constants are
        // ignored.
        if ((layers & (1 << IRenderTarget.LayerType.BACKGROUND.ordinal())) != 0) res.add(IRenderTarget.LayerType.BACKGROUND);
        if ((layers & (1 << IRenderTarget.LayerType.MODEL.ordinal())) != 0) res.add(IRenderTarget.LayerType.MODEL);
        if ((layers & (1 << IRenderTarget.LayerType.TEMPORARY.ordinal())) != 0) res.add(IRenderTarget.LayerType.TEMPORARY);
        if ((layers & (1 << IRenderTarget.LayerType.CAPTURE.ordinal())) != 0) res.add(IRenderTarget.LayerType.CAPTURE);
        return res;
    }

    public static final int getPathUnsupportedOperations(IPath iPath) {
        int unsupportedOperations = 0;
        // Builds the reverse mask: each of the three checked operations present in the set
        // contributes 1 shifted by its ordinal, and an empty set gives 0. Shift binds tighter than
        // OR, so no parentheses are needed.
        final EnumSet<IPath.OperationType> unsupportedOperationsSet = iPath.unsupportedOperations();
        if (unsupportedOperationsSet.contains(IPath.OperationType.CURVE_OPS)) {
            unsupportedOperations = unsupportedOperations | 1 << IPath.OperationType.CURVE_OPS.ordinal();
        }
        if (unsupportedOperationsSet.contains(IPath.OperationType.QUAD_OPS)) {
            unsupportedOperations = unsupportedOperations | 1 << IPath.OperationType.QUAD_OPS.ordinal();
        }
        if (unsupportedOperationsSet.contains(IPath.OperationType.ARC_OPS)) {
            unsupportedOperations = unsupportedOperations | 1 << IPath.OperationType.ARC_OPS.ordinal();
        }
        return unsupportedOperations;
    }

}
