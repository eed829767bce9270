/*
 * Converts a Python index value to a Java int by choosing among static routines of
 * PyNumberAsSizeNode. The choice depends on the value's Java type (Integer, Long or anything else)
 * and on the class of errorType (a PythonBuiltinClassType or PNone). The cached node records each
 * routine it has used as a bit in an int state field. execute tries the recorded cases first; on a
 * miss it deoptimizes and calls executeAndSpecialize, which sets a new bit and runs the matching
 * routine. Values that fit neither the int nor the long cases go to a nested child,
 * PyNumberAsSizeObjectNodeGen, which picks an exact or lossy routine by errorType alone; Inlined
 * variants keep the same bits in a host node, and Uncached variants keep none.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntLossyNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.CompilerDirectives.TruffleBoundary;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlinableField;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.Node.Child;
import com.oracle.truffle.api.nodes.UnadoptableNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Cached, adoptable form: each instance owns its state bits and its fallback child, so separate
 * call sites specialize independently of one another.
 */
@GeneratedBy(PyNumberAsSizeNode.class)
public final class PyNumberAsSizeNodeGen extends PyNumberAsSizeNode {

    /**
     * Handle to state_0_ used to carve bit ranges out of it for inlined helpers: bits 0-3 hold the
     * four case flags, and bit 4 is handed to the PRaiseNode below.
     */
    private static final InlineSupport.StateField STATE_0_PyNumberAsSizeNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * One static PRaiseNode serves every instance, because it reads its single state bit from
     * whichever node is passed to it as inlining target; in this class that is always the calling
     * node.
     */
    private static final PRaiseNode INLINED_LONG_EXACT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, new InlineSupport.InlinableField[]{STATE_0_PyNumberAsSizeNode_UPDATER.subUpdater(4, 1)}));

    /**
     * Bit 0 doInt, bit 1 doLongExact, bit 2 doLongLossy, bit 3 doObject, bit 4 raise-node state.
     * Bits are only ever set, never cleared, so a node only widens. Being compilation-final,
     * compiled code treats the bits as constants and must be invalidated before they change.
     */
    @CompilationFinal @UnsafeAccessedField private int state_0_;
    /**
     * Null until the first call that reaches the object case creates it.
     */
    @Child private PyNumberAsSizeObjectNode fallback_node_;

    /**
     * Shared stateless instance handed out by getUncached.
     */
    private static final Uncached UNCACHED = new Uncached();

    private PyNumberAsSizeNodeGen() {
    }

    /**
     * Fast path that tests the active cases in a fixed order (int, long with class-type error,
     * long with PNone, object fallback) and runs the first whose flag is set and whose argument
     * types match.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public int execute(Frame frameValue, Node inliningTarget, Object indexValue, Object errorType) {
        // Read once so every test below sees one consistent snapshot, even if another thread
        // specializes at the same time.
        int state_0 = this.state_0_;
        // A zero mask means nothing has run yet, so the very first call always falls through to
        // executeAndSpecialize.
        if ((state_0 & 0b1111) != 0 /* is-active doInt(int, Object) || doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) || doLongLossy(long, PNone) || doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */) {
            if ((state_0 & 0b0001) != 0 /* is-active doInt(int, Object) */ && indexValue instanceof Integer) {
                int indexValue_ = (int) indexValue;
                return PyNumberAsSizeNode.doInt(indexValue_, errorType);
            }
            // Both long cases share one instanceof test; which one runs depends only on errorType,
            // since they require disjoint classes.
            if ((state_0 & 0b0110) != 0 /* is-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) || doLongLossy(long, PNone) */) {
                if (indexValue instanceof Long) {
                    long indexValue_ = (long)indexValue;
                    if ((state_0 & 0b0010) != 0 /* is-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */) {
                        if (errorType instanceof PythonBuiltinClassType) {
                            PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                            return PyNumberAsSizeNode.doLongExact(this, indexValue_, errorType_, INLINED_LONG_EXACT_RAISE_NODE_);
                        }
                    }
                    if ((state_0 & 0b0100) != 0 /* is-active doLongLossy(long, PNone) */) {
                        if (errorType instanceof PNone) {
                            PNone errorType_ = (PNone) errorType;
                            return PyNumberAsSizeNode.doLongLossy(indexValue_, errorType_);
                        }
                    }
                }
            }
            // The object case can be active alongside the narrower cases and catches whatever they
            // did not take.
            if ((state_0 & 0b1000) != 0 /* is-active doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */) {
                PyNumberAsSizeObjectNode fallback_node__ = this.fallback_node_;
                // The null test covers a reader that sees bit 3 before the child reference.
                // fallbackGuard_ sends values that an inactive narrower case could take to
                // specialization instead. Example: with state 0b1000 and an Integer argument, the
                // guard returns false, execution falls through, and executeAndSpecialize sets bit
                // 0 so later Integers use doInt.
                if (fallback_node__ != null && fallbackGuard_(state_0, inliningTarget, indexValue, errorType)) {
                    return PyNumberAsSizeNode.doObject(frameValue, indexValue, errorType, fallback_node__);
                }
            }
        }
        // The state is about to change, so compiled code built on the old bits is discarded before
        // specializing.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frameValue, inliningTarget, indexValue, errorType);
    }

    /**
     * Slow path: picks the first case matching the argument types, sets its bit, and runs it.
     * Example: with state 0b0001, a call with a Long and PNone misses every active case in
     * execute, so this sets 0b0100, leaving 0b0101, and calls doLongLossy.
     */
    private int executeAndSpecialize(Frame frameValue, Node inliningTarget, Object indexValue, Object errorType) {
        int state_0 = this.state_0_;
        if (indexValue instanceof Integer) {
            int indexValue_ = (int) indexValue;
            state_0 = state_0 | 0b0001 /* add-active doInt(int, Object) */;
            this.state_0_ = state_0;
            return PyNumberAsSizeNode.doInt(indexValue_, errorType);
        }
        // A Long whose errorType is neither a PythonBuiltinClassType nor PNone drops through to
        // the object case below.
        if (indexValue instanceof Long) {
            long indexValue_ = (long) indexValue;
            if (errorType instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                state_0 = state_0 | 0b0010 /* add-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */;
                this.state_0_ = state_0;
                return PyNumberAsSizeNode.doLongExact(this, indexValue_, errorType_, INLINED_LONG_EXACT_RAISE_NODE_);
            }
            if (errorType instanceof PNone) {
                PNone errorType_ = (PNone) errorType;
                state_0 = state_0 | 0b0100 /* add-active doLongLossy(long, PNone) */;
                this.state_0_ = state_0;
                return PyNumberAsSizeNode.doLongLossy(indexValue_, errorType_);
            }
        }
        // insert adopts the new child under this node; each pass through this line creates a fresh
        // child and overwrites the stored one.
        PyNumberAsSizeObjectNode fallback_node__ = (PyNumberAsSizeObjectNode) this.insert(PyNumberAsSizeObjectNodeGen.create());
        fallback_node__ = Objects.requireNonNull(fallback_node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
        // Makes the child's initialised fields visible before its reference is published, so
        // another thread reading fallback_node_ without a lock never sees a half-built node.
        VarHandle.storeStoreFence();
        this.fallback_node_ = fallback_node__;
        // The flag is set only after the child is stored, which pairs with the null check in
        // execute.
        state_0 = state_0 | 0b1000 /* add-active doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */;
        this.state_0_ = state_0;
        return PyNumberAsSizeNode.doObject(frameValue, indexValue, errorType, fallback_node__);
    }

    /**
     * Returns false when a narrower case whose flag is still clear would accept these arguments,
     * so the fallback never hides a better case. Returns true otherwise, including for every value
     * that is neither Integer nor Long.
     */
    private boolean fallbackGuard_(int state_0, Node inliningTarget, Object indexValue, Object errorType) {
        if ((state_0 & 0b0001) == 0 /* is-not-active doInt(int, Object) */ && indexValue instanceof Integer) {
            return false;
        }
        // A Long with an errorType of any other class passes both tests and stays with the
        // fallback.
        if (indexValue instanceof Long) {
            if ((state_0 & 0b0010) == 0 /* is-not-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */ && errorType instanceof PythonBuiltinClassType) {
                return false;
            }
            if ((state_0 & 0b0100) == 0 /* is-not-active doLongLossy(long, PNone) */ && errorType instanceof PNone) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a fresh node with all flags clear, which specializes on its own calls.
     */
    @NeverDefault
    public static PyNumberAsSizeNode create() {
        return new PyNumberAsSizeNodeGen();
    }

    /**
     * Returns the shared instance, for callers that cannot keep a node.
     */
    @NeverDefault
    public static PyNumberAsSizeNode getUncached() {
        return UNCACHED;
    }

    /**
     * Returns a view whose data lives in the host node named by target: 5 state bits (4 flags plus
     * 1 for the raise node) and one Node reference for the fallback child.
     */
    @NeverDefault
    public static PyNumberAsSizeNode inline(@RequiredField(bits = 5, value = StateField.class) @RequiredField(type = Node.class, value = ReferenceField.class) InlineTarget target) {
        return new Inlined(target);
    }

    /**
     * Holds only field accessors, so one instance can serve many host nodes; every call must pass
     * the host as inliningTarget, where the bits are read and written.
     */
    @GeneratedBy(PyNumberAsSizeNode.class)
    @DenyReplace
    private static final class Inlined extends PyNumberAsSizeNode implements UnadoptableNode {

        /**
         * Accessor for the host's 5-bit slice, not a value of its own.
         */
        private final StateField state_0_;
        /**
         * Accessor for the host's slot that holds the fallback child.
         */
        private final ReferenceField<PyNumberAsSizeObjectNode> fallback_node_;
        /**
         * Raise helper whose single bit also lives in the host.
         */
        private final PRaiseNode longExact_raiseNode_;

        /**
         * The required fields declared on inline (state first, reference second) fix the indices 0
         * and 1 used below.
         */
        private Inlined(InlineTarget target) {
            super();
            assert target.getTargetClass().isAssignableFrom(PyNumberAsSizeNode.class);
            this.state_0_ = target.getState(0, 5);
            this.fallback_node_ = target.getReference(1, PyNumberAsSizeObjectNode.class);
            // The raise node takes bit 4 of the five, the same layout as the cached class.
            this.longExact_raiseNode_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, new InlinableField[]{state_0_.subUpdater(4, 1)}));
        }

        /**
         * Same decision order as the cached execute, but every read and write goes through the
         * host.
         */
        @Override
        public int execute(Frame frameValue, Node inliningTarget, Object indexValue, Object errorType) {
            // Bits come from the host rather than from this object.
            int state_0 = this.state_0_.get(inliningTarget);
            if ((state_0 & 0b1111) != 0 /* is-active doInt(int, Object) || doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) || doLongLossy(long, PNone) || doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */) {
                if ((state_0 & 0b0001) != 0 /* is-active doInt(int, Object) */ && indexValue instanceof Integer) {
                    int indexValue_ = (int) indexValue;
                    return PyNumberAsSizeNode.doInt(indexValue_, errorType);
                }
                if ((state_0 & 0b0110) != 0 /* is-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) || doLongLossy(long, PNone) */) {
                    if (indexValue instanceof Long) {
                        long indexValue_ = (long)indexValue;
                        if ((state_0 & 0b0010) != 0 /* is-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */) {
                            if (errorType instanceof PythonBuiltinClassType) {
                                PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                                // Assertion-only check that inliningTarget is the node the state
                                // field belongs to; skipped when assertions are off.
                                assert (InlineSupport.validate(inliningTarget, state_0_));
                                // The host, not this object, is passed so the raise node finds its
                                // bit there.
                                return PyNumberAsSizeNode.doLongExact(inliningTarget, indexValue_, errorType_, this.longExact_raiseNode_);
                            }
                        }
                        if ((state_0 & 0b0100) != 0 /* is-active doLongLossy(long, PNone) */) {
                            if (errorType instanceof PNone) {
                                PNone errorType_ = (PNone) errorType;
                                return PyNumberAsSizeNode.doLongLossy(indexValue_, errorType_);
                            }
                        }
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */) {
                    PyNumberAsSizeObjectNode fallback_node__ = this.fallback_node_.get(inliningTarget);
                    if (fallback_node__ != null && fallbackGuard_(state_0, inliningTarget, indexValue, errorType)) {
                        return PyNumberAsSizeNode.doObject(frameValue, indexValue, errorType, fallback_node__);
                    }
                }
            }
            // Discards compiled code that assumed the host's old bits before they change.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, inliningTarget, indexValue, errorType);
        }

        /**
         * Mirrors the cached slow path with state kept in the host.
         */
        private int executeAndSpecialize(Frame frameValue, Node inliningTarget, Object indexValue, Object errorType) {
            int state_0 = this.state_0_.get(inliningTarget);
            if (indexValue instanceof Integer) {
                int indexValue_ = (int) indexValue;
                state_0 = state_0 | 0b0001 /* add-active doInt(int, Object) */;
                this.state_0_.set(inliningTarget, state_0);
                return PyNumberAsSizeNode.doInt(indexValue_, errorType);
            }
            if (indexValue instanceof Long) {
                long indexValue_ = (long) indexValue;
                if (errorType instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                    state_0 = state_0 | 0b0010 /* add-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */;
                    this.state_0_.set(inliningTarget, state_0);
                    assert (InlineSupport.validate(inliningTarget, state_0_));
                    return PyNumberAsSizeNode.doLongExact(inliningTarget, indexValue_, errorType_, this.longExact_raiseNode_);
                }
                if (errorType instanceof PNone) {
                    PNone errorType_ = (PNone) errorType;
                    state_0 = state_0 | 0b0100 /* add-active doLongLossy(long, PNone) */;
                    this.state_0_.set(inliningTarget, state_0);
                    return PyNumberAsSizeNode.doLongLossy(indexValue_, errorType_);
                }
            }
            // The child is adopted by the host, because this object cannot act as a parent.
            PyNumberAsSizeObjectNode fallback_node__ = (PyNumberAsSizeObjectNode) inliningTarget.insert(PyNumberAsSizeObjectNodeGen.create());
            fallback_node__ = Objects.requireNonNull(fallback_node__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            // Stored in the host's reference slot before the flag, as in the cached class.
            this.fallback_node_.set(inliningTarget, fallback_node__);
            state_0 = state_0 | 0b1000 /* add-active doObject(Frame, Object, Object, PyNumberAsSizeObjectNode) */;
            this.state_0_.set(inliningTarget, state_0);
            return PyNumberAsSizeNode.doObject(frameValue, indexValue, errorType, fallback_node__);
        }

        /**
         * Same rule as the cached guard, applied to the host's bits.
         */
        private boolean fallbackGuard_(int state_0, Node inliningTarget, Object indexValue, Object errorType) {
            if ((state_0 & 0b0001) == 0 /* is-not-active doInt(int, Object) */ && indexValue instanceof Integer) {
                return false;
            }
            if (indexValue instanceof Long) {
                if ((state_0 & 0b0010) == 0 /* is-not-active doLongExact(Node, long, PythonBuiltinClassType, PRaiseNode) */ && errorType instanceof PythonBuiltinClassType) {
                    return false;
                }
                if ((state_0 & 0b0100) == 0 /* is-not-active doLongLossy(long, PNone) */ && errorType instanceof PNone) {
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * Used where no node can be kept: every call re-tests the types and passes uncached helpers,
     * so it reaches the same routines but records nothing.
     */
    @GeneratedBy(PyNumberAsSizeNode.class)
    @DenyReplace
    private static final class Uncached extends PyNumberAsSizeNode implements UnadoptableNode {

        @Override
        public int execute(Frame frameValue, Node inliningTarget, Object indexValue, Object errorType) {
            // Leaves compiled code before running, so this path always runs in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            if (indexValue instanceof Integer) {
                int indexValue_ = (int) indexValue;
                return PyNumberAsSizeNode.doInt(indexValue_, errorType);
            }
            if (indexValue instanceof Long) {
                long indexValue_ = (long) indexValue;
                if (errorType instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                    return PyNumberAsSizeNode.doLongExact(inliningTarget, indexValue_, errorType_, PRaiseNode.getUncached());
                }
                if (errorType instanceof PNone) {
                    PNone errorType_ = (PNone) errorType;
                    return PyNumberAsSizeNode.doLongLossy(indexValue_, errorType_);
                }
            }
            // Anything not handled above, including a Long with an errorType of another class,
            // goes to the uncached object node.
            return PyNumberAsSizeNode.doObject(frameValue, indexValue, errorType, PyNumberAsSizeObjectNodeGen.getUncached());
        }

    }
    /**
     * Child used by doObject. It picks by errorType alone: doObjectExact for a
     * PythonBuiltinClassType, doObjectLossy for PNone. Each routine gets its own inlined helper
     * nodes, whose state shares this node's fields.
     */
    @GeneratedBy(PyNumberAsSizeObjectNode.class)
    static final class PyNumberAsSizeObjectNodeGen extends PyNumberAsSizeObjectNode {

        /**
         * Layout of state_0_: bit 0 exact flag, bit 1 lossy flag, bits 2-5 exact index node, bit 6
         * raise node, bits 7-20 exact cast, bits 21-24 lossy index node, 25 bits in all.
         */
        private static final StateField STATE_0_PyNumberAsSizeObjectNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Besides its 4 state bits, this index helper keeps one child node in
         * objectExact_indexNode__field1_.
         */
        private static final PyNumberIndexNode INLINED_OBJECT_EXACT_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, new InlinableField[]{STATE_0_PyNumberAsSizeObjectNode_UPDATER.subUpdater(2, 4), ReferenceField.create(MethodHandles.lookup(), "objectExact_indexNode__field1_", Node.class)}));
        private static final PRaiseNode INLINED_OBJECT_EXACT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, new InlinableField[]{STATE_0_PyNumberAsSizeObjectNode_UPDATER.subUpdater(6, 1)}));
        /**
         * Takes 14 bits, from 7 up to 20.
         */
        private static final CastToJavaIntExactNode INLINED_OBJECT_EXACT_CAST_ = CastToJavaIntExactNodeGen.inline(InlineTarget.create(CastToJavaIntExactNode.class, new InlinableField[]{STATE_0_PyNumberAsSizeObjectNode_UPDATER.subUpdater(7, 14)}));
        /**
         * Second index helper with its own bits and child slot, so the exact and lossy paths never
         * share index state.
         */
        private static final PyNumberIndexNode INLINED_OBJECT_LOSSY_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, new InlinableField[]{STATE_0_PyNumberAsSizeObjectNode_UPDATER.subUpdater(21, 4), ReferenceField.create(MethodHandles.lookup(), "objectLossy_indexNode__field1_", Node.class)}));
        private static final StateField STATE_1_PyNumberAsSizeObjectNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Needs 11 bits, more than the 7 left free in state_0_ above bit 24, so it takes bits 0-10
         * of a second int.
         */
        private static final CastToJavaIntLossyNode INLINED_OBJECT_LOSSY_CAST_ = CastToJavaIntLossyNodeGen.inline(InlineTarget.create(CastToJavaIntLossyNode.class, new InlinableField[]{STATE_1_PyNumberAsSizeObjectNode_UPDATER.subUpdater(0, 11)}));

        /**
         * The two ints hold only the flags and helper bits listed above and are only ever widened.
         */
        @CompilationFinal @UnsafeAccessedField private int state_0_;
        @CompilationFinal @UnsafeAccessedField private int state_1_;
        /**
         * Child slots owned by the inlined index helpers; they are written through the reference
         * fields above, not directly by this class.
         */
        @Child @UnsafeAccessedField private Node objectExact_indexNode__field1_;
        @Child @UnsafeAccessedField private Node objectLossy_indexNode__field1_;

        private static final Uncached UNCACHED = new Uncached();

        private PyNumberAsSizeObjectNodeGen() {
        }

        /**
         * The frame is cast to VirtualFrame for both routines; the two cases never overlap because
         * they need different errorType classes.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        protected int execute(Frame frameValue, Object indexValue, Object errorType) {
            int state_0 = this.state_0_;
            if ((state_0 & 0b0011) != 0 /* is-active doObjectExact(VirtualFrame, Object, PythonBuiltinClassType, Node, PyNumberIndexNode, PRaiseNode, CastToJavaIntExactNode) || doObjectLossy(VirtualFrame, Object, PNone, Node, PyNumberIndexNode, CastToJavaIntLossyNode) */) {
                if ((state_0 & 0b0001) != 0 /* is-active doObjectExact(VirtualFrame, Object, PythonBuiltinClassType, Node, PyNumberIndexNode, PRaiseNode, CastToJavaIntExactNode) */ && errorType instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                    // This node is the inlining target, so the static helper instances read and
                    // write their bits in this node's fields.
                    Node inliningTarget__ = this;
                    return PyNumberAsSizeObjectNode.doObjectExact((VirtualFrame) frameValue, indexValue, errorType_, inliningTarget__, INLINED_OBJECT_EXACT_INDEX_NODE_, INLINED_OBJECT_EXACT_RAISE_NODE_, INLINED_OBJECT_EXACT_CAST_);
                }
                if ((state_0 & 0b0010) != 0 /* is-active doObjectLossy(VirtualFrame, Object, PNone, Node, PyNumberIndexNode, CastToJavaIntLossyNode) */ && errorType instanceof PNone) {
                    PNone errorType_ = (PNone) errorType;
                    Node inliningTarget__1 = this;
                    return PyNumberAsSizeObjectNode.doObjectLossy((VirtualFrame) frameValue, indexValue, errorType_, inliningTarget__1, INLINED_OBJECT_LOSSY_INDEX_NODE_, INLINED_OBJECT_LOSSY_CAST_);
                }
            }
            // Discards compiled code before a new flag is set.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(frameValue, indexValue, errorType);
        }

        /**
         * Sets the flag for the case matching errorType and runs it; any other errorType,
         * including null, throws instead of adding state.
         */
        private int executeAndSpecialize(Frame frameValue, Object indexValue, Object errorType) {
            int state_0 = this.state_0_;
            if (errorType instanceof PythonBuiltinClassType) {
                PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                Node inliningTarget__ = this;
                state_0 = state_0 | 0b0001 /* add-active doObjectExact(VirtualFrame, Object, PythonBuiltinClassType, Node, PyNumberIndexNode, PRaiseNode, CastToJavaIntExactNode) */;
                this.state_0_ = state_0;
                return PyNumberAsSizeObjectNode.doObjectExact((VirtualFrame) frameValue, indexValue, errorType_, inliningTarget__, INLINED_OBJECT_EXACT_INDEX_NODE_, INLINED_OBJECT_EXACT_RAISE_NODE_, INLINED_OBJECT_EXACT_CAST_);
            }
            if (errorType instanceof PNone) {
                PNone errorType_1 = (PNone) errorType;
                Node inliningTarget__1 = this;
                state_0 = state_0 | 0b0010 /* add-active doObjectLossy(VirtualFrame, Object, PNone, Node, PyNumberIndexNode, CastToJavaIntLossyNode) */;
                this.state_0_ = state_0;
                return PyNumberAsSizeObjectNode.doObjectLossy((VirtualFrame) frameValue, indexValue, errorType_1, inliningTarget__1, INLINED_OBJECT_LOSSY_INDEX_NODE_, INLINED_OBJECT_LOSSY_CAST_);
            }
            // The exception records this node and both arguments.
            throw newUnsupportedSpecializationException2(this, indexValue, errorType);
        }

        /**
         * Keeps construction of the exception out of compiled code.
         */
        @TruffleBoundary
        private static UnsupportedSpecializationException newUnsupportedSpecializationException2(com.oracle.truffle.api.nodes.Node node, Object indexValue, Object errorType) {
            return new UnsupportedSpecializationException(node, null, indexValue, errorType);
        }

        /**
         * Returns a fresh node with both flags clear.
         */
        @NeverDefault
        public static PyNumberAsSizeObjectNode create() {
            return new PyNumberAsSizeObjectNodeGen();
        }

        @NeverDefault
        public static PyNumberAsSizeObjectNode getUncached() {
            return UNCACHED;
        }

        /**
         * Stateless form used by the outer Uncached; repeats the errorType dispatch with uncached
         * helpers on every call.
         */
        @GeneratedBy(PyNumberAsSizeObjectNode.class)
        @DenyReplace
        private static final class Uncached extends PyNumberAsSizeObjectNode implements UnadoptableNode {

            @Override
            protected int execute(Frame frameValue, Object indexValue, Object errorType) {
                CompilerDirectives.transferToInterpreterAndInvalidate();
                if (errorType instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType errorType_ = (PythonBuiltinClassType) errorType;
                    return PyNumberAsSizeObjectNode.doObjectExact((VirtualFrame) frameValue, indexValue, errorType_, this, PyNumberIndexNodeGen.getUncached(), PRaiseNode.getUncached(), CastToJavaIntExactNode.getUncached());
                }
                if (errorType instanceof PNone) {
                    PNone errorType_ = (PNone) errorType;
                    return PyNumberAsSizeObjectNode.doObjectLossy((VirtualFrame) frameValue, indexValue, errorType_, this, PyNumberIndexNodeGen.getUncached(), CastToJavaIntLossyNodeGen.getUncached());
                }
                // Same outcome as the cached slow path for an errorType of any other class.
                throw newUnsupportedSpecializationException2(this, indexValue, errorType);
            }

        }
    }
}
