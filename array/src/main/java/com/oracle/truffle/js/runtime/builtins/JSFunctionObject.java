/*
 * Pairs a realm with a call behaviour and an optional construct behaviour; having the latter is
 * what makes the function a constructor.
 */
package com.oracle.truffle.js.runtime.builtins;

import com.oracle.truffle.js.runtime.JSException;
import com.oracle.truffle.js.runtime.JSRealm;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;

/** A function object of a realm: callable, and a constructor when it has a construct behaviour. */
public final class JSFunctionObject extends JSDynamicObject {

    @FunctionalInterface
    public interface Call {
        /**
         * thisArg is the receiver, which for a getter is the object the property was read from.
         */
        Object call(Object thisArg, Object[] args);
    }

    @FunctionalInterface
    public interface Construct {
        /**
         * newTarget is passed through so that a derived constructor can reuse a base behaviour yet
         * take the prototype from its own prototype property.
         */
        JSDynamicObject construct(Object[] args, JSFunctionObject newTarget);
    }

    private final JSRealm realm;
    private final Call call;
    private final Construct construct;

    /** {@code construct} null makes a function that is not a constructor. */
    public JSFunctionObject(JSDynamicObject prototype, JSRealm realm, Call call, Construct construct) {
        super(prototype);
        this.realm = realm;
        this.call = call;
        this.construct = construct;
    }

    /** The realm the function was made in (GetFunctionRealm, ECMA-262 §7.3.24). */
    public JSRealm getRealm() {
        return realm;
    }

    public boolean isConstructor() {
        return construct != null;
    }

    public Object call(Object thisArg, Object[] args) {
        return call.call(thisArg, args);
    }

    public JSDynamicObject construct(Object[] args, JSFunctionObject newTarget) {
        // Non-constructors throw TypeError here too, so a direct construct is checked even without
        // IsConstructorNode.
        if (construct == null) {
            throw JSException.typeError("not a constructor");
        }
        return construct.construct(args, newTarget);
    }
}
