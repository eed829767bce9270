/*
 * Immutable tzinfo subtype holding a fixed offset as a PTimeDelta and a TruffleString name, both
 * set once in the constructor.
 */
package com.oracle.graal.python.builtins.modules.datetime;

import com.oracle.truffle.api.object.Shape;
import com.oracle.truffle.api.strings.TruffleString;

public class PTimeZone extends PTzInfo {
    public final PTimeDelta offset;
    public final TruffleString name;

    public PTimeZone(Object cls, Shape instanceShape, PTimeDelta offset, TruffleString name) {
        super(cls, instanceShape);
        this.offset = offset;
        this.name = name;
    }
}
