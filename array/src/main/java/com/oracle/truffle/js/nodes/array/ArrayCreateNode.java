/*
 * Makes plain arrays of a given length whose prototype is the Array.prototype of the realm entered
 * when execute runs.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.runtime.JSContext;
import com.oracle.truffle.js.runtime.builtins.JSArrayObject;

/** ArrayCreate(length) (ECMA-262 §10.4.2.2) with the current realm's %Array.prototype%. */
public final class ArrayCreateNode extends JavaScriptBaseNode {

    private final JSContext context;

    private ArrayCreateNode(JSContext context) {
        this.context = context;
    }

    public static ArrayCreateNode create(JSContext context) {
        return new ArrayCreateNode(context);
    }

    public JSArrayObject execute(long length) {
        // Throws IllegalStateException if that realm belongs to another context, and RangeError
        // for lengths above 4294967295.
        return JSArrayObject.create(length, context.getRealm().getArrayPrototype());
    }
}
