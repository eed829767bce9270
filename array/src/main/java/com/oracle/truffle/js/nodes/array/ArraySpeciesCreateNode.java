/*
 * Chooses the constructor for a derived array and builds the array with it. The array's
 * constructor property, and then that constructor's @@species, decide; when the outcome is
 * undefined a plain ArrayCreate is used instead. The Inlined profiles only record which branches
 * ran, for the compiler's speculation, and never change the result.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.nodes.access.PropertyGetNode;
import com.oracle.truffle.js.nodes.function.JSFunctionCallNode;
import com.oracle.truffle.js.nodes.unary.IsConstructorNode;
import com.oracle.truffle.js.nodes.unary.JSIsArrayNode;
import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.JSRealm;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.Undefined;

/**
 * ArraySpeciesCreate(originalArray, length) (ECMA-262 §10.4.2.3): the array a method such as map or
 * slice returns, made by the original array's species constructor. {@link ArraySpeciesCreateNodeGen}
 * is the node to create.
 */
public abstract class ArraySpeciesCreateNode extends JavaScriptBaseNode {

    public abstract Object execute(Object originalArray, long length);

    static Object doArraySpeciesCreate(Object originalArray, long length, Node node, PropertyGetNode getConstructorNode, PropertyGetNode getSpeciesNode,
                    JSIsArrayNode isArrayNode, ArrayCreateNode arrayCreateNode, JSFunctionCallNode constructorCall, IsConstructorNode isConstructorNode,
                    InlinedBranchProfile arraySpeciesIsArray, InlinedBranchProfile arraySpeciesGetSymbol, InlinedConditionProfile arraySpeciesEmpty,
                    InlinedBranchProfile differentRealm, InlinedBranchProfile errorBranch) {
        Object c = Undefined.INSTANCE;
        // Non-arrays, such as a plain object or undefined, keep c undefined and so always get a
        // plain array of the current realm.
        if (isArrayNode.execute(originalArray)) {
            arraySpeciesIsArray.enter(node);
            c = getConstructorNode.getValue((JSDynamicObject) originalArray);
            if (isConstructorNode.executeBoolean(c)) {
                // The cast holds because IsConstructor is only true for a JSFunctionObject.
                JSRealm realmC = ((JSFunctionObject) c).getRealm();
                if (realmC != JSRealm.current()) {
                    differentRealm.enter(node);
                    // Another realm's own Array becomes undefined, so the result uses this realm's
                    // Array.prototype; an array built by a second realm's Array therefore yields a
                    // current-realm array.
                    if (c == realmC.getArrayConstructor()) {
                        c = Undefined.INSTANCE;
                    }
                }
            }
            // Only objects get a @@species lookup; a constructor value that is a primitive or null
            // falls through to the TypeError below.
            if (c instanceof JSDynamicObject constructor) {
                arraySpeciesGetSymbol.enter(node);
                c = getSpeciesNode.getValue(constructor);
                // A data @@species of Java null, the JavaScript null, is treated like undefined.
                if (c == null) {
                    c = Undefined.INSTANCE;
                }
            }
        }
        if (arraySpeciesEmpty.profile(node, c == Undefined.INSTANCE)) {
            return arrayCreateNode.execute(length);
        }
        if (!isConstructorNode.executeBoolean(c)) {
            errorBranch.enter(node);
            throw JSException.typeError("species is not a constructor");
        }
        // The length goes in as a Number, so the constructor, not this node, rejects 2^32 with a
        // RangeError.
        return constructorCall.construct(c, new Object[]{(double) length});
    }
}
