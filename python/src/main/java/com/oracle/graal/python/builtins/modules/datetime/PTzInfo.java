/*
 * Base Python object for tzinfo values; subclasses such as PTimeZone add state, while this class
 * only forwards class and shape.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.graal.python.builtins.objects.object.PythonBuiltinObject;
import com.oracle.truffle.api.object.Shape;

/**
 * A dummy implementation of {@code datetime.tzinfo}.
 */
public class PTzInfo extends PythonBuiltinObject {
    public PTzInfo(Object cls, Shape instanceShape) {
        super(cls, instanceShape);
    }
}
