/*
 * Decides whether a value can be used with new.
 */
package com.oracle.truffle.js.nodes.unary;

import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;

/** IsConstructor(argument) (ECMA-262 §7.2.4). */
public final class IsConstructorNode extends JavaScriptBaseNode {

    private IsConstructorNode() {
    }

    public static IsConstructorNode create() {
        return new IsConstructorNode();
    }

    public boolean executeBoolean(Object argument) {
        // Only function objects made with a construct behaviour qualify; plain objects, null,
        // undefined and primitives give false.
        return argument instanceof JSFunctionObject function && function.isConstructor();
    }
}
