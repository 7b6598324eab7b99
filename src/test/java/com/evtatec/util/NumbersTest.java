/*
 * Pins Numbers.isNear. Floats count as near when their gap is within the larger of the absolute
 * tolerance and the relative tolerance times their size, and NaN is never near. Doubles by default
 * allow one DBL_EPSILON but not four.
 */
package com.evtatec.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NumbersTest {
    @Test
    public void floatsAreNearWithinTheLargerOfTheAbsoluteAndRelativeTolerance() {
        assertTrue(Numbers.isNear(1000f, 1000f + 1000f * 2e-4f, 0f, 2e-4f));
        assertFalse(Numbers.isNear(1000f, 1000f + 1000f * 3e-4f, 0f, 2e-4f));
        assertTrue(Numbers.isNear(0f, 0.5f, 0.5f, 0f));
        assertFalse(Numbers.isNear(0f, 0.6f, 0.5f, 0f));
        assertFalse(Numbers.isNear(Float.NaN, Float.NaN));
    }

    @Test
    public void doublesUseMachineEpsilonByDefault() {
        assertTrue(Numbers.isNear(1.0, 1.0 + Numbers.DBL_EPSILON));
        assertFalse(Numbers.isNear(1.0, 1.0 + 4 * Numbers.DBL_EPSILON));
    }
}
