/*
 * Reads an environment variable by importing Python's os module and indexing os.environ, so it
 * sees changes Python code has made to that mapping. lookup wraps lookupUncached between the
 * boundary-call context's enter and exit for the given frame. A missing key, or a value that
 * cannot be cast to a string, gives null.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.nodes.BuiltinNames;
import com.oracle.graal.python.nodes.PNodeWithContext;
import com.oracle.graal.python.nodes.statement.AbstractImportNode;
import com.oracle.graal.python.nodes.util.CannotCastException;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.runtime.ExecutionContext;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.graal.python.runtime.exception.PythonErrorType;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.dsl.GenerateCached;
import com.oracle.truffle.api.dsl.GenerateUncached;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.strings.TruffleString;

/**
 * Looks up an environment variable given by name and returns its value. Returns null if not found
 * or if not a string.
 */
@GenerateUncached
@GenerateCached(false)
public abstract class OsEnvironGetNode extends PNodeWithContext {
    public static TruffleString lookup(VirtualFrame frame, IndirectCallData.BoundaryCallData boundaryCallData, TruffleString name) {
        Object state = ExecutionContext.BoundaryCallContext.enter(frame, boundaryCallData);
        try {
            return lookupUncached(name);
        } finally {
            // Runs in finally so the saved context state is restored even when the lookup throws.
            ExecutionContext.BoundaryCallContext.exit(frame, boundaryCallData, state);
        }
    }

    @CompilerDirectives.TruffleBoundary
    public static TruffleString lookupUncached(TruffleString name) {
        // The import and the attribute read are outside the try, so failures there reach the
        // caller.
        Object osModule = AbstractImportNode.importModule(BuiltinNames.T_OS);
        Object environ = PyObjectGetAttr.executeUncached(osModule, BuiltinNames.T_ENVIRON);
        try {
            Object value = PyObjectGetItem.executeUncached(environ, name);
            return CastToTruffleStringNode.executeUncached(value);
        } catch (PException e) {
            // A missing key raises KeyError, which ends up as a null result.
            e.expectUncached(PythonErrorType.KeyError);
        } catch (CannotCastException e) {
            // value is not a string
        }
        return null;
    }

}
