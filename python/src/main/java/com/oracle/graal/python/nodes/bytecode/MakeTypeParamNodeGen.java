/*
 * Cached and uncached nodes for MakeTypeParamNode. Each one passes the frame, the kind and bound
 * operands, and the PythonLanguage looked up from itself to makeTypeParam. Neither holds fields,
 * so the two differ only in that the uncached singleton always runs in the interpreter.
 */
package com.oracle.graal.python.nodes.bytecode;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.UnadoptableNode;

@GeneratedBy(MakeTypeParamNode.class)
@SuppressWarnings("unused")
public final class MakeTypeParamNodeGen extends MakeTypeParamNode {

    private static final MakeTypeParamNodeGen.Uncached UNCACHED = new MakeTypeParamNodeGen.Uncached();

    private MakeTypeParamNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(VirtualFrame frame, int kind, int bound) {
        VirtualFrame frameValue = frame;
        // The language is looked up on each execution, not cached in a field.
        PythonLanguage language = PythonLanguage.get(this);
        return makeTypeParam(frameValue, kind, bound, language);
    }

    @NeverDefault
    public static MakeTypeParamNode create() {
        // Returns a new instance per call, never null.
        return new MakeTypeParamNodeGen();
    }

    @NeverDefault
    public static MakeTypeParamNode getUncached() {
        return MakeTypeParamNodeGen.UNCACHED;
    }

    @GeneratedBy(MakeTypeParamNode.class)
    @DenyReplace
    private static final class Uncached extends MakeTypeParamNode implements UnadoptableNode {

        @Override
        public int execute(VirtualFrame frame, int kind, int bound) {
            // Calls from compiled code deoptimize here, so the shared instance stays an
            // interpreter-only path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return makeTypeParam(frame, kind, bound, PythonLanguage.get(this));
        }
    }
}
