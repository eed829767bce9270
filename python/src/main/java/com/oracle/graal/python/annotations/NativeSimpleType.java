package com.oracle.graal.python.annotations;

/**
 * Simple native types usable in downcall signatures.
 */
public enum NativeSimpleType {
    VOID,
    /**
     * SINTn stands for a signed integer n bits wide; for example, SINT32 is 32 bits.
     */
    SINT8,
    SINT16,
    SINT32,
    SINT64,
    FLOAT,
    DOUBLE,
    POINTER;
}
