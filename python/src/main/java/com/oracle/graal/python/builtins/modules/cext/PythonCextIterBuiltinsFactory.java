/*
 * Node classes behind two C-API iterator entry points. PyCallIter_New calls getItem with a lazily
 * created IterNode child. Its first execution leaves compiled code, inserts the child, publishes
 * it and sets the state bit. Later calls go straight to getItem. PySeqIter_New keeps no state and
 * calls call with the argument and the current PythonLanguage. Instances come from the static
 * create methods, since the constructors are private.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.BuiltinFunctions;
import com.oracle.graal.python.builtins.modules.BuiltinFunctionsFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.VarHandle;
import java.util.Objects;

@GeneratedBy(PythonCextIterBuiltins.class)
public final class PythonCextIterBuiltinsFactory {

    @GeneratedBy(PythonCextIterBuiltins.PyCallIter_New.class)
    static final class PyCallIter_NewNodeGen extends PythonCextIterBuiltins.PyCallIter_New {

        /**
         * Bit 0 set means the IterNode child exists and execute may take the fast path. It is 0
         * until the first call. Being compilation-final, compiled code treats it as a constant.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        /**
         * Stays null until executeAndSpecialize inserts it. The fast path also checks it for null
         * before use.
         */
        @Node.Child private BuiltinFunctions.IterNode iterNode;

        private PyCallIter_NewNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0, Object a1) {
            int state = state_0_;
            if (state != 0 /* is-active PyCallIter_New.getItem(Object, Object, IterNode) */) {
                BuiltinFunctions.IterNode iterNodeCached = this.iterNode;
                if (iterNodeCached != null) {
                    return PythonCextIterBuiltins.PyCallIter_New.getItem(a0, a1, iterNodeCached);
                }
            }
            // Reaching here means the node is not yet specialized. Invalidating compiled code lets
            // the next compilation include the new specialization instead of this slow path.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(a0, a1);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state = state_0_;
            // insert adopts the new IterNode into this node's tree, so it gets this node as its
            // parent.
            BuiltinFunctions.IterNode iterNodeCached = (BuiltinFunctions.IterNode) insert(BuiltinFunctionsFactory.IterNodeFactory.create());
            iterNodeCached = Objects.requireNonNull(iterNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // The fence keeps the child's initialization ordered before the field write. A thread
            // that sees the field therefore sees a fully built node. The state bit is written only
            // after the field.
            VarHandle.storeStoreFence();
            this.iterNode = iterNodeCached;
            state = state | 0b1 /* add-active PyCallIter_New.getItem(Object, Object, IterNode) */;
            state_0_ = state;
            return PythonCextIterBuiltins.PyCallIter_New.getItem(arg0Value, arg1Value, iterNodeCached);
        }

        @NeverDefault
        public static PythonCextIterBuiltins.PyCallIter_New create() {
            return new PyCallIter_NewNodeGen();
        }
    }

    @GeneratedBy(PythonCextIterBuiltins.PySeqIter_New.class)
    static final class PySeqIter_NewNodeGen extends PythonCextIterBuiltins.PySeqIter_New {

        private PySeqIter_NewNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object a0) {
            // The language is looked up from this node on every call, so the node itself holds
            // nothing between calls.
            return PythonCextIterBuiltins.PySeqIter_New.call(a0, PythonLanguage.get(this));
        }

        @NeverDefault
        public static PythonCextIterBuiltins.PySeqIter_New create() {
            return new PySeqIter_NewNodeGen();
        }
    }
}
