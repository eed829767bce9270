/*
 * Wraps one fixed property key and reads it from ordinary objects through their prototype chains.
 */
package com.oracle.truffle.js.nodes.access;

import com.oracle.truffle.js.nodes.JavaScriptBaseNode;
import com.oracle.truffle.js.runtime.JSContext;
import com.oracle.truffle.js.runtime.objects.JSDynamicObject;

/** Get(O, key) (ECMA-262 §7.3.2) for one property key, a String or a Symbol. */
public final class PropertyGetNode extends JavaScriptBaseNode {

    private final Object key;

    private PropertyGetNode(Object key) {
        this.key = key;
    }

    /** The context is not needed to read an ordinary object's property. */
    public static PropertyGetNode create(Object key, JSContext context) {
        return new PropertyGetNode(key);
    }

    public Object getValue(JSDynamicObject obj) {
        // The object is also the receiver, so an inherited getter such as Array's @@species getter
        // sees it as this; an absent key yields Undefined.INSTANCE.
        return obj.get(key, obj);
    }
}
