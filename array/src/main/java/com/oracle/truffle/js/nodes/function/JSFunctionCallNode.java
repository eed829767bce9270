/*
 * Performs a construct call in which the callee is its own new target.
 */
package com.oracle.truffle.js.nodes.function;

import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;

/** A {@code new} call: Construct(F, args) (ECMA-262 §7.3.15) with newTarget F. */
public final class JSFunctionCallNode extends JavaScriptBaseNode {

    private JSFunctionCallNode() {
    }

    public static JSFunctionCallNode createNew() {
        return new JSFunctionCallNode();
    }

    public JSDynamicObject construct(Object constructor, Object[] args) {
        // Anything that is not a function object is rejected with TypeError before any call.
        if (!(constructor instanceof JSFunctionObject function)) {
            throw JSException.typeError("not a constructor");
        }
        // A function without a construct behaviour throws TypeError inside construct.
        return function.construct(args, function);
    }
}
