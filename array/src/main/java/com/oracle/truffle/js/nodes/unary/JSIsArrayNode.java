/*
 * Tells array exotic objects apart from all other values.
 */
package com.oracle.truffle.js.nodes.unary;

import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.runtime.builtins.JSArrayObject;

/** IsArray(argument) (ECMA-262 §7.2.2). This object model has no proxies to look through. */
public final class JSIsArrayNode extends JavaScriptBaseNode {

    private JSIsArrayNode() {
    }

    public static JSIsArrayNode createIsArray() {
        return new JSIsArrayNode();
    }

    public boolean execute(Object argument) {
        // A plain object that inherits Array.prototype is not an array here; only JSArrayObject
        // instances are.
        return argument instanceof JSArrayObject;
    }
}
