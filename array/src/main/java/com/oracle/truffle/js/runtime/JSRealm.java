/*
 * Builds a realm's Array constructor and Array.prototype and links them to each other. A
 * thread-local records which realm is current; enter sets it, and the returned Scope restores it.
 */
package com.oracle.truffle.js.runtime;

import com.oracle.truffle.js.runtime.builtins.JSArrayObject;
import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;
import com.oracle.truffle.js.runtime.objects.JSObject;

/**
 * A realm with the intrinsics these operations need: %Array% (with its @@species getter) and
 * %Array.prototype%. Code runs in the realm entered on its thread.
 */
public final class JSRealm {

    /**
     * Kept per thread, so realms entered on different threads do not see each other.
     */
    private static final ThreadLocal<JSRealm> CURRENT = new ThreadLocal<>();

    private final JSContext context;
    private final JSDynamicObject arrayPrototype;
    private final JSFunctionObject arrayConstructor;

    JSRealm(JSContext context) {
        this.context = context;
        this.arrayPrototype = new JSDynamicObject(null);
        // Calling Array without new constructs with this realm's Array as new target; the lambda
        // reads the field at call time, after it has been set.
        this.arrayConstructor = new JSFunctionObject(null, this, (thisArg, args) -> JSArrayObject.construct(args, getArrayConstructor()), JSArrayObject::construct);
        arrayConstructor.defineData(JSObject.PROTOTYPE, arrayPrototype);
        // The getter returns its receiver and has no construct behaviour, so Array and any
        // constructor inheriting from it report themselves as their species.
        arrayConstructor.defineGetter(Symbol.SYMBOL_SPECIES, new JSFunctionObject(null, this, (thisArg, args) -> thisArg, null));
        arrayPrototype.defineData(JSObject.CONSTRUCTOR, arrayConstructor);
    }

    /** The realm entered on this thread. */
    public static JSRealm current() {
        JSRealm realm = CURRENT.get();
        if (realm == null) {
            throw new IllegalStateException("no realm is entered on this thread");
        }
        return realm;
    }

    /** Makes this the current realm of this thread until the scope is closed. */
    public Scope enter() {
        JSRealm previous = CURRENT.get();
        CURRENT.set(this);
        // Closing restores the realm that was current before, so nested scopes unwind to the outer
        // realm and the outermost one to none.
        return () -> CURRENT.set(previous);
    }

    public JSContext getContext() {
        return context;
    }

    public JSFunctionObject getArrayConstructor() {
        return arrayConstructor;
    }

    public JSDynamicObject getArrayPrototype() {
        return arrayPrototype;
    }

    public interface Scope extends AutoCloseable {

        @Override
        void close();
    }
}
