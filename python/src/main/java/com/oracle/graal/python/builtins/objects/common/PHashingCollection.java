/*
 * Base class for builtin objects whose contents live in a HashingStorage. The storage is set by
 * the constructor and can be replaced through setDictStorage; assertions reject null in both
 * places.
 */
package com.oracle.graal.python.builtins.objects.common;

import com.oracle.graal.python.builtins.objects.object.PythonBuiltinObject;
import com.oracle.truffle.api.object.Shape;

public abstract class PHashingCollection extends PythonBuiltinObject {

    protected HashingStorage storage;

    public PHashingCollection(Object cls, Shape instanceShape, HashingStorage storage) {
        super(cls, instanceShape);
        this.storage = storage;
        assert storage != null;
    }

    public final HashingStorage getDictStorage() {
        return storage;
    }

    public final void setDictStorage(HashingStorage storage) {
        assert storage != null;
        this.storage = storage;
    }
}
