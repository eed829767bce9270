/*
 * Holds the constructor and prototype keys; it cannot be instantiated.
 */
package com.oracle.truffle.js.runtime.objects;

/** Property keys of objects. */
public final class JSObject {

    public static final String CONSTRUCTOR = "constructor";
    public static final String PROTOTYPE = "prototype";

    private JSObject() {
    }
}
