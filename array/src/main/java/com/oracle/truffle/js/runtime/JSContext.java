/*
 * Creates realms bound to itself and checks that the realm entered on the thread is one of its
 * own.
 */
package com.oracle.truffle.js.runtime;

/** The engine context nodes are made in. It makes realms; one of them is entered on a thread at a time. */
public final class JSContext {

    public JSRealm createRealm() {
        return new JSRealm(this);
    }

    /** The realm of this context entered on this thread: the spec's current Realm. */
    public JSRealm getRealm() {
        JSRealm realm = JSRealm.current();
        // Keeps nodes made for one context from running in another context's realm.
        if (realm.getContext() != this) {
            throw new IllegalStateException("the realm entered on this thread belongs to another context");
        }
        return realm;
    }
}
