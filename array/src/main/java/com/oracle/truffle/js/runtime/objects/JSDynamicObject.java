/*
 * Keeps own properties in a hash map and reads them through the prototype chain, calling getters
 * with the original receiver.
 */
package com.oracle.truffle.js.runtime.objects;

import com.oracle.truffle.js.runtime.builtins.JSFunctionObject;

import java.util.HashMap;
import java.util.Map;

/**
 * An ordinary object: a prototype (null for none) and own properties keyed by String or Symbol,
 * each a data property or an accessor property with a getter.
 */
public class JSDynamicObject {

    /**
     * A null getter marks a data property; otherwise value is unused.
     */
    private record Property(Object value, JSFunctionObject getter) {
    }

    private final JSDynamicObject prototype;
    private final Map<Object, Property> properties = new HashMap<>();

    public JSDynamicObject(JSDynamicObject prototype) {
        this.prototype = prototype;
    }

    public JSDynamicObject getPrototype() {
        return prototype;
    }

    /**
     * Replaces any own property with the same key, whether data or accessor.
     */
    public void defineData(Object key, Object value) {
        properties.put(key, new Property(value, null));
    }

    public void defineGetter(Object key, JSFunctionObject getter) {
        properties.put(key, new Property(null, getter));
    }

    /** [[Get]](key, receiver) of an ordinary object (ECMA-262 §10.1.8): a getter is called with the receiver. */
    public Object get(Object key, Object receiver) {
        // The first object on the chain that owns the key decides, so an own data property shadows
        // an inherited getter, as a null @@species on a subclass does.
        for (JSDynamicObject o = this; o != null; o = o.prototype) {
            Property property = o.properties.get(key);
            if (property != null) {
                return property.getter() == null ? property.value() : property.getter().call(receiver, new Object[0]);
            }
        }
        return Undefined.INSTANCE;
    }
}
