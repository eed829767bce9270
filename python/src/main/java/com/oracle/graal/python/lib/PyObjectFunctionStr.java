/*
 * Builds the display text for a callable. With a __qualname__ and a module that isn't PNone and
 * doesn't equal T_BUILTINS, the result is "module.qualname()". With a __qualname__ but no such
 * module, it is "qualname()". Without a __qualname__, it is simply str() of the object. execute
 * runs the uncached work inside a boundary call context taken from the caller's frame, and
 * executeUncached does all lookups and conversions with uncached nodes.
 */
package com.oracle.graal.python.lib;

import static com.oracle.graal.python.nodes.BuiltinNames.T_BUILTINS;
import static com.oracle.graal.python.nodes.SpecialAttributeNames.T___MODULE__;
import static com.oracle.graal.python.nodes.SpecialAttributeNames.T___QUALNAME__;
import static com.oracle.graal.python.util.PythonUtils.TS_ENCODING;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.runtime.ExecutionContext.BoundaryCallContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;
import com.oracle.truffle.api.strings.TruffleStringBuilderUTF32;

public abstract class PyObjectFunctionStr {

    /**
     * The saved state from enter is always handed back to exit in finally, so the context is
     * restored even when a lookup or conversion throws.
     */
    public static TruffleString execute(VirtualFrame frame, IndirectCallData.BoundaryCallData boundaryCallData, Object function) {
        Object savedState = BoundaryCallContext.enter(frame, boundaryCallData);
        try {
            return executeUncached(function);
        } finally {
            BoundaryCallContext.exit(frame, boundaryCallData, savedState);
        }
    }

    @TruffleBoundary
    public static TruffleString executeUncached(Object function) {
        PyObjectStrAsTruffleStringNode asStr = PyObjectStrAsTruffleStringNode.getUncached();
        Object qualname = PyObjectLookupAttr.executeUncached(function, T___QUALNAME__);
        // A missing __qualname__ is detected by identity with PNone.NO_VALUE, and the object's own
        // str() result is returned unchanged.
        if (qualname == PNone.NO_VALUE) {
            return asStr.execute(null, null, function);
        }
        TruffleString qualnameStr = asStr.execute(null, null, qualname);
        Object module = PyObjectLookupAttr.executeUncached(function, T___MODULE__);

        // Any PNone module, whether missing or None, skips the prefix. For example, qualname "f"
        // yields "f()".
        if (!(module instanceof PNone)) {
            TruffleString moduleStr = asStr.execute(null, null, module);
            // A module string such as "mymod" with qualname "f" yields "mymod.f()". A module equal
            // to T_BUILTINS falls through to the form without a prefix.
            if (!T_BUILTINS.equalsUncached(moduleStr, TS_ENCODING)) {
                TruffleStringBuilderUTF32 sb = TruffleStringBuilder.createUTF32();
                sb.appendStringUncached(moduleStr);
                sb.appendCodePointUncached('.');
                sb.appendStringUncached(qualnameStr);
                sb.appendCodePointUncached('(');
                sb.appendCodePointUncached(')');
                return sb.toStringUncached();
            }
        }
        TruffleStringBuilderUTF32 sb = TruffleStringBuilder.createUTF32();
        sb.appendStringUncached(qualnameStr);
        sb.appendCodePointUncached('(');
        sb.appendCodePointUncached(')');
        return sb.toStringUncached();
    }
}
