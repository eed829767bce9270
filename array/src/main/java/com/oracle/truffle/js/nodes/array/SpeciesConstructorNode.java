/*
 * Reads O's constructor and then its @@species. Undefined at either step, or a null species,
 * returns the default; a species that is a constructor is returned; anything else throws
 * TypeError.
 */
package com.oracle.truffle.js.nodes.array;

import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.nodes.access.PropertyGetNode;
import com.oracle.truffle.js.nodes.unary.IsConstructorNode;
import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.Undefined;

/**
 * SpeciesConstructor(O, defaultConstructor) (ECMA-262 §7.3.22): the constructor to make derived
 * objects of O with. {@link SpeciesConstructorNodeGen} is the node to create.
 */
public abstract class SpeciesConstructorNode extends JavaScriptBaseNode {

    public abstract Object execute(JSDynamicObject object, JSFunctionObject defaultConstructor);

    static Object doSpeciesConstructor(JSDynamicObject object, JSFunctionObject defaultConstructor, Node node, PropertyGetNode getConstructorNode,
                    PropertyGetNode getSpeciesNode, IsConstructorNode isConstructorNode, InlinedBranchProfile defaultConstructorBranch,
                    InlinedBranchProfile errorBranch) {
        // Looked up through O's prototype chain, so an instance of a subclass finds the
        // constructor on the subclass's prototype object.
        Object c = getConstructorNode.getValue(object);
        if (c == Undefined.INSTANCE) {
            defaultConstructorBranch.enter(node);
            return defaultConstructor;
        }
        // Strings, numbers and JavaScript null all fail this test, so a null constructor throws
        // rather than falling back to the default.
        if (!(c instanceof JSDynamicObject constructor)) {
            errorBranch.enter(node);
            throw JSException.typeError("constructor is not an object");
        }
        Object s = getSpeciesNode.getValue(constructor);
        if (s == Undefined.INSTANCE || s == null) {
            defaultConstructorBranch.enter(node);
            return defaultConstructor;
        }
        // Array's species getter returns its receiver, so a subclass that inherits it yields the
        // subclass itself.
        if (isConstructorNode.executeBoolean(s)) {
            return s;
        }
        errorBranch.enter(node);
        throw JSException.typeError("species is not a constructor");
    }
}
