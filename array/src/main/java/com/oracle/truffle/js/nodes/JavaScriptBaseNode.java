/*
 * Nodes find their context through the thread's entered realm on every call, instead of holding
 * one.
 */
package com.oracle.truffle.js.nodes;

import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.js.runtime.JSContext;
import com.oracle.truffle.js.runtime.JSRealm;

/** Base of the engine's nodes: gives them the context they run in. */
public abstract class JavaScriptBaseNode extends Node {

    /** The context of the realm entered on this thread. */
    protected final JSContext getJSContext() {
        // Throws IllegalStateException when no realm is entered on this thread.
        return JSRealm.current().getContext();
    }
}
