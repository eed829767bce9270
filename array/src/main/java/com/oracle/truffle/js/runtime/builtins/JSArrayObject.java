/*
 * Makes arrays either directly with a prototype or through the Array constructor. The constructor
 * takes its prototype from the new target and checks the requested length.
 */
package com.oracle.truffle.js.runtime.builtins;

import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.JSObject;

/** An array exotic object. These operations only make arrays of a length, so it holds no elements. */
public final class JSArrayObject extends JSDynamicObject {

    /**
     * The largest array length, 2^32 - 1.
     */
    private static final long MAX_LENGTH = 0xFFFF_FFFFL;

    private final long length;

    private JSArrayObject(JSDynamicObject prototype, long length) {
        super(prototype);
        this.length = length;
    }

    /** ArrayCreate(length, proto) (ECMA-262 §10.4.2.2). */
    public static JSArrayObject create(long length, JSDynamicObject prototype) {
        if (length > MAX_LENGTH) {
            throw JSException.rangeError("Invalid array length: " + length);
        }
        return new JSArrayObject(prototype, length);
    }

    /** The Array constructor (ECMA-262 §23.1.1.1) with no argument or a Number length. */
    public static JSArrayObject construct(Object[] args, JSFunctionObject newTarget) {
        Object proto = newTarget.get(JSObject.PROTOTYPE, newTarget);
        // A new target whose prototype property is not an object falls back to Array.prototype of
        // the new target's realm, not of the current one.
        JSDynamicObject prototype = proto instanceof JSDynamicObject p ? p : newTarget.getRealm().getArrayPrototype();
        if (args.length == 0) {
            return create(0, prototype);
        }
        // Element lists and non-Number single arguments lie outside this model and throw
        // UnsupportedOperationException, not a JavaScript error.
        if (args.length > 1 || !(args[0] instanceof Number number)) {
            throw new UnsupportedOperationException("arrays with elements are not modelled");
        }
        double len = number.doubleValue();
        // The negated form also rejects NaN; 3.5 fails the floor test and 4294967296 the upper
        // bound, both with RangeError, while -0 is accepted as 0.
        if (!(len >= 0 && len <= MAX_LENGTH && len == Math.floor(len))) {
            throw JSException.rangeError("Invalid array length: " + len);
        }
        return create((long) len, prototype);
    }

    public long getLength() {
        return length;
    }
}
