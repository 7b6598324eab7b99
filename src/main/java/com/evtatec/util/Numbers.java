package com.evtatec.util;

/**
 * Only static helpers for float and double tolerance checks and hashing. The class is abstract so
 * it cannot be instantiated directly.
 */
abstract public class Numbers
{
  // --------------------------------------------------------------------------
  // - MEMBER VARIABLES
  // --------------------------------------------------------------------------

  public static final double DBL_EPSILON = 2.220446049250313e-016;   // smallest such that 1.0+DBL_EPSILON != 1.0
  public static final float  FLT_EPSILON = 1.192092896e-07F;        // smallest such that 1.0+FLT_EPSILON != 1.0

  // --------------------------------------------------------------------------
  // - MEMBER METHODS
  // --------------------------------------------------------------------------

  public static final int hashCode(float value)
  {
    // The hash follows the raw float bits, so 0.0f and -0.0f hash differently even though isNear
    // treats them as equal.
    return new Float(value).hashCode();
  }

  /**
   * A NaN operand never compares near, because any comparison with NaN is false. Example: with the
   * default float tolerances and a = 1000, values within about 1000 * 2.4e-7 ≈ 2.4e-4 count as
   * near.
   */
  public static final boolean isNear(float a, float b,
                                     float epsilon, float relEpsilon)
  {
    // near when within the absolute tolerance or the relative one, whichever is larger
    return Math.abs(a-b) <= Math.max(epsilon, Math.max(Math.abs(a), Math.abs(b)) * relEpsilon);
  }

  public static final int hashCode(double value)
  {
    return new Double(value).hashCode();
  }

  /**
   * The absolute bound is FLT_EPSILON and the relative bound is twice that, so near zero the
   * absolute bound decides.
   */
  public static final boolean isNear(float a, float b)
  {
    return isNear(a,b,FLT_EPSILON,2*FLT_EPSILON);
  }

  public static final boolean isNear(double a, double b,
                                     double epsilon, double relEpsilon)
  {
    // near when within the absolute tolerance or the relative one, whichever is larger
    return Math.abs(a-b) <= Math.max(epsilon, Math.max(Math.abs(a), Math.abs(b)) * relEpsilon);
  }

  public static final boolean isNear(double a, double b)
  {
    return isNear(a,b,DBL_EPSILON,2*DBL_EPSILON);
  }
}
