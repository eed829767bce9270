/*
 * Cached and uncached nodes for PRaiseCachedNode. Both execute methods return the PException that
 * doRaise builds from a built-in error type, a message and an argument array. Neither node keeps
 * fields, and the only difference is that the uncached one runs behind a Truffle boundary.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

@GeneratedBy(PRaiseCachedNode.class)
@SuppressWarnings("unused")
final class PRaiseCachedNodeGen extends PRaiseCachedNode {

    /**
     * A single shared instance, handed out by getUncached.
     */
    private static final PRaiseCachedNodeGen.Uncached UNCACHED = new PRaiseCachedNodeGen.Uncached();

    private PRaiseCachedNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    protected PException execute(PythonBuiltinClassType errorType, TruffleString message, Object[] args) {
        // With no state or children to manage, the cached node just delegates to doRaise.
        return doRaise(errorType, message, args);
    }

    @NeverDefault
    public static PRaiseCachedNode create() {
        // A new instance per call, never null.
        return new PRaiseCachedNodeGen();
    }

    @NeverDefault
    public static PRaiseCachedNode getUncached() {
        return PRaiseCachedNodeGen.UNCACHED;
    }

    @GeneratedBy(PRaiseCachedNode.class)
    @DenyReplace
    private static final class Uncached extends PRaiseCachedNode implements UnadoptableNode {

        /**
         * The boundary stops compilation at this call, so compiled callers using the shared
         * instance do not pull doRaise into their own compiled code.
         */
        @CompilerDirectives.TruffleBoundary
        @Override
        protected PException execute(PythonBuiltinClassType errorType, TruffleString message, Object[] args) {
            return doRaise(errorType, message, args);
        }
    }
}
