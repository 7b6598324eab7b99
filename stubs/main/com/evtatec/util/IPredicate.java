// Stand-in for the handwriting engine SDK's predicate type (named by NativeFunctions only).
package com.evtatec.util;

public interface IPredicate<T> {
    boolean accept(T value);
}
