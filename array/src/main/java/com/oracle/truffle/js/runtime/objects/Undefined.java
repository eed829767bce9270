/*
 * Provides the single undefined value, which code compares by identity with INSTANCE.
 */
package com.oracle.truffle.js.runtime.objects;

/** The value undefined. (Java {@code null} is the value null.) */
public final class Undefined {

    public static final Undefined INSTANCE = new Undefined();

    private Undefined() {
    }

    @Override
    public String toString() {
        return "undefined";
    }
}
