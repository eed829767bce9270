/*
 * Cached and uncached nodes for MakeTypeAliasNode. Each one looks up the current PythonLanguage
 * from itself and passes it, with the frame and the int operand, to makeTypeAlias. Neither keeps
 * fields, so a cached instance differs from the shared uncached one only in being compilable.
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

@GeneratedBy(MakeTypeAliasNode.class)
@SuppressWarnings("unused")
public final class MakeTypeAliasNodeGen extends MakeTypeAliasNode {

    private static final MakeTypeAliasNodeGen.Uncached UNCACHED = new MakeTypeAliasNodeGen.Uncached();

    private MakeTypeAliasNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(VirtualFrame frame, int value) {
        VirtualFrame frameValue = frame;
        // The language is fetched on every execution instead of being stored, which keeps the node
        // free of fields.
        PythonLanguage language = PythonLanguage.get(this);
        return makeTypeAlias(frameValue, value, language);
    }

    @NeverDefault
    public static MakeTypeAliasNode create() {
        // Returns a new instance per call, never null.
        return new MakeTypeAliasNodeGen();
    }

    @NeverDefault
    public static MakeTypeAliasNode getUncached() {
        return MakeTypeAliasNodeGen.UNCACHED;
    }

    @GeneratedBy(MakeTypeAliasNode.class)
    @DenyReplace
    private static final class Uncached extends MakeTypeAliasNode implements UnadoptableNode {

        @Override
        public int execute(VirtualFrame frame, int value) {
            // The shared instance is used only in the interpreter, and calls from compiled code
            // deoptimize here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return makeTypeAlias(frame, value, PythonLanguage.get(this));
        }
    }
}
