/*
 * Node class for the C-API os.fspath entry point. Each call forwards the argument, this node and a
 * shared inlined PyOSFSPathNode to doit. The inlined node has no object of its own: it keeps its
 * state bits in this node's state_0_ and its sub-nodes in the three child fields. It reaches them
 * through field updaters built once for the class.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.lib.PyOSFSPathNode;
import com.oracle.graal.python.lib.PyOSFSPathNodeGen;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PythonCextPosixmoduleBuiltins.class)
public final class PythonCextPosixmoduleBuiltinsFactory {

    @GeneratedBy(PythonCextPosixmoduleBuiltins.PyOS_FSPath.class)
    static final class PyOS_FSPathNodeGen extends PythonCextPosixmoduleBuiltins.PyOS_FSPath {

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;

        /**
         * These three child fields are storage for the inlined fspath node's sub-nodes; nothing
         * else in this class reads them.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fspathNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private BuiltinClassProfiles.IsBuiltinObjectProfile fspathNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node fspathNode__field4_;

        private static final InlineSupport.StateField STATE_0_PyOS_FSPath_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");

        /**
         * state_0_ is split into bits 0–7 and bits 8–14, handed to the inlined node as two state
         * fields. The three reference fields follow in the order the inlined node expects.
         */
        private static final PyOSFSPathNode INLINED_FSPATH_NODE_ = PyOSFSPathNodeGen.inline(InlineSupport.InlineTarget.create(PyOSFSPathNode.class, STATE_0_PyOS_FSPath_UPDATER.subUpdater(0, 8),
        STATE_0_PyOS_FSPath_UPDATER.subUpdater(8, 7),
        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fspathNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fspathNode__field3_", BuiltinClassProfiles.IsBuiltinObjectProfile.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "fspathNode__field4_", Node.class)));

        private PyOS_FSPathNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            // Passing this as the inlining target makes the static INLINED_FSPATH_NODE_ work on
            // this instance's fields, so the node needs no specialization step of its own.
            return PythonCextPosixmoduleBuiltins.PyOS_FSPath.doit(a0, this, INLINED_FSPATH_NODE_);
        }

        @NeverDefault
        public static PythonCextPosixmoduleBuiltins.PyOS_FSPath create() {
            return new PyOS_FSPathNodeGen();
        }
    }
}
