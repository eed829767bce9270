/*
 * Builds and runs the node behind a Python-level StringIO truncate call, taking an io object and a
 * position argument. The factory only makes fresh TruncateNodeGen instances, which hold a bit set
 * of the cases already seen. executeWithoutClinic tests only those cases and calls the matching
 * StringIOBuiltins routine. On a miss it drops to executeAndSpecialize, which checks every case in
 * a fixed order, creates any string helper child nodes it needs, records the case's bit and makes
 * the call. The three string helper children are shared by every truncating case, and the
 * non-integer case keeps extra inlined state in an ObjData holder.
 */
package com.oracle.graal.python.builtins.modules.io;
import com.oracle.graal.python.builtins.modules.io.StringIOBuiltins.TruncateNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyNumberIndexNode;
import com.oracle.graal.python.lib.PyNumberIndexNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.CompilerDirectives.CompilationFinal;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleStringBuilder;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;

/**
 * Holds the node factory for the truncate builtin of StringIOBuiltins.
 */
@GeneratedBy(StringIOBuiltins.class)
public final class StringIOBuiltinsFactory {

    /**
     * Implements NodeFactory so callers can create TruncateNode instances without naming the
     * concrete node class.
     */
    @GeneratedBy(StringIOBuiltins.TruncateNode.class)
    static final class TruncateNodeFactory implements NodeFactory<TruncateNode> {

        /**
         * The single shared factory; the constructor is private, so getInstance is the only way to
         * reach it.
         */
        private static final TruncateNodeFactory TRUNCATE_NODE_FACTORY_INSTANCE = new TruncateNodeFactory();

        private TruncateNodeFactory() {
        }

        @Override
        public Class<TruncateNode> getNodeClass() {
            return TruncateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Declares two Node-typed execution children, matching the io and position arguments
            // passed to executeWithoutClinic.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Exactly one construction signature, and it takes no arguments, which is why
            // createNode accepts only an empty argument array.
            return List.of(List.of());
        }

        @Override
        public TruncateNode createNode(Object... arguments) {
            // Any non-empty argument array is rejected, because no constructor takes parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<TruncateNode> getInstance() {
            return TRUNCATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TruncateNode create() {
            // Returns a new, unspecialized node each call: state_0_ starts at zero and every
            // cached child starts null.
            return new TruncateNodeGen();
        }

        @GeneratedBy(StringIOBuiltins.TruncateNode.class)
        static final class TruncateNodeGen extends TruncateNode {

            /**
             * Views the obj_state_0_ int inside ObjData as bit storage that the two inlined helper
             * nodes below carve up between them.
             */
            private static final StateField OBJ_TRUNCATE_NODE_OBJ_STATE_0_UPDATER = StateField.create(ObjData.lookup_(), "obj_state_0_");
            /**
             * The inlined as-size node owns 5 bits of obj_state_0_ starting at bit 0, plus one
             * child slot in ObjData.
             */
            private static final PyNumberAsSizeNode INLINED_OBJ_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(InlineTarget.create(PyNumberAsSizeNode.class, OBJ_TRUNCATE_NODE_OBJ_STATE_0_UPDATER.subUpdater(0, 5), ReferenceField.create(ObjData.lookup_(), "obj_asSizeNode__field1_", Node.class)));
            /**
             * The inlined index node owns the next 4 bits, starting at bit 5, so the two helpers
             * never overlap within obj_state_0_.
             */
            private static final PyNumberIndexNode INLINED_OBJ_INDEX_NODE_ = PyNumberIndexNodeGen.inline(InlineTarget.create(PyNumberIndexNode.class, OBJ_TRUNCATE_NODE_OBJ_STATE_0_UPDATER.subUpdater(5, 4), ReferenceField.create(ObjData.lookup_(), "obj_indexNode__field1_", Node.class)));

            /**
             * Bit set of active cases: 0b1 initError, 0b10 closedError, 0b100 truncate with None,
             * 0b1000 truncate with int, 0b10000 same, 0b100000 obj, 0b1000000 negSize; zero means
             * nothing has run yet.
             */
            @CompilationFinal private int state_0_;
            /**
             * Each of these three children is created at most once and reused by every case that
             * truncates; null means not yet created.
             */
            @Child private TruffleString.SubstringNode substringNode;
            @Child private TruffleStringBuilder.ToStringNode toStringNode;
            @Child private TruffleStringBuilder.AppendStringNode appendStringNode;
            /**
             * Set only when the obj case is first taken; carries that case's inlined helper state.
             */
            @Child private ObjData obj_cache;

            private TruncateNodeGen() {
            }

            @InliningRoot
            @Override
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object ioValue, Object posValue) {
                // Reads the state once so every test below sees the same snapshot.
                int state_0 = state_0_;
                // With no bits set, the whole block is skipped and the slow path runs.
                if (state_0 != 0 /* any specialization active */) {
                    if (ioValue instanceof PStringIO) {
                        PStringIO ioValue_ = (PStringIO) ioValue;
                        // The error checks come before the truncating cases so an unusable buffer
                        // never reaches truncation.
                        if ((state_0 & 0b11) != 0 /* initError || closedError */) {
                            if ((state_0 & 0b1) != 0 /* initError */) {
                                // The initError bit only says the case was seen before; the guard
                                // is re-tested, and a buffer that is OK falls through to the next
                                // checks.
                                if (!(ioValue_.isOK())) {
                                    Node inliningTarget__ = this;
                                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(ioValue_, posValue, inliningTarget__);
                                }
                            }
                            if ((state_0 & 0b10) != 0 /* closedError */) {
                                if (ioValue_.isClosed()) {
                                    Node inliningTarget__1 = this;
                                    return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(ioValue_, posValue, inliningTarget__1);
                                }
                            }
                        }
                        if ((state_0 & 0b100) != 0 /* truncate(PStringIO, PNone) */) {
                            if (posValue instanceof PNone) {
                                PNone posValue_ = (PNone) posValue;
                                TruffleString.SubstringNode substringNode_ = this.substringNode;
                                // The fast path never creates children; if any shared child is
                                // still null it drops to the slow path, which creates it.
                                if (substringNode_ != null) {
                                    TruffleStringBuilder.ToStringNode toStringNode_ = this.toStringNode;
                                    if (toStringNode_ != null) {
                                        TruffleStringBuilder.AppendStringNode appendStringNode_ = this.appendStringNode;
                                        if (appendStringNode_ != null) {
                                            // Guards are re-tested on every call because the bit
                                            // only records that the case matched once.
                                            if (ioValue_.isOK() && !(ioValue_.isClosed())) {
                                                return StringIOBuiltins.TruncateNode.truncate(ioValue_, posValue_, substringNode_, toStringNode_, appendStringNode_);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // One mask covers both int cases so the instanceof test and unboxing
                        // happen once for both.
                        if ((state_0 & 0b11000) != 0 /* truncate(PStringIO, int) || same */) {
                            if (posValue instanceof Integer) {
                                int posValue_ = (int) posValue;
                                if ((state_0 & 0b1000) != 0 /* truncate(PStringIO, int) */) {
                                    TruffleString.SubstringNode substringNode_1 = this.substringNode;
                                    if (substringNode_1 != null) {
                                        TruffleStringBuilder.ToStringNode toStringNode_1 = this.toStringNode;
                                        if (toStringNode_1 != null) {
                                            TruffleStringBuilder.AppendStringNode appendStringNode_1 = this.appendStringNode;
                                            if (appendStringNode_1 != null) {
                                                // Cuts only when pos lies in [0, size): with a
                                                // string size of 5, pos 3 truncates here, while pos
                                                // 5 is left to the same case.
                                                if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ >= 0 && posValue_ < ioValue_.getStringSize())) {
                                                    return StringIOBuiltins.TruncateNode.truncate(ioValue_, posValue_, substringNode_1, toStringNode_1, appendStringNode_1);
                                                }
                                            }
                                        }
                                    }
                                }
                                if ((state_0 & 0b10000) != 0 /* same */) {
                                    // A pos at or past the end removes nothing, so same is called
                                    // without the string helper nodes; with size 5, pos 5 or 9
                                    // lands here.
                                    if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ >= 0 && posValue_ >= ioValue_.getStringSize())) {
                                        return StringIOBuiltins.TruncateNode.same(ioValue_, posValue_);
                                    }
                                }
                            }
                        }
                        // Covers any position that is neither a Java int nor None, using the
                        // ObjData holder and the two inlined helpers along with the shared string
                        // nodes.
                        if ((state_0 & 0b100000) != 0 /* obj */) {
                            ObjData s5_ = this.obj_cache;
                            if (s5_ != null) {
                                {
                                    TruffleString.SubstringNode substringNode__ = this.substringNode;
                                    if (substringNode__ != null) {
                                        TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode;
                                        if (toStringNode__ != null) {
                                            TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode;
                                            if (appendStringNode__ != null) {
                                                // The isInteger and isPNone guards keep this case
                                                // disjoint from the int and None cases above.
                                                if (ioValue_.isOK() && !(ioValue_.isClosed()) && !(PGuards.isInteger(posValue)) && !(PGuards.isPNone(posValue))) {
                                                    return StringIOBuiltins.TruncateNode.obj(frameValue, ioValue_, posValue, s5_, INLINED_OBJ_AS_SIZE_NODE_, INLINED_OBJ_INDEX_NODE_, substringNode__, toStringNode__, appendStringNode__);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A negative int position goes to negSize; positions 0 and up are taken by
                        // the two int cases above.
                        if ((state_0 & 0b1000000) != 0 /* negSize */) {
                            if (posValue instanceof Integer) {
                                int posValue_ = (int) posValue;
                                if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ < 0)) {
                                    Node inliningTarget__3 = this;
                                    return StringIOBuiltins.TruncateNode.negSize(ioValue_, posValue_, inliningTarget__3);
                                }
                            }
                        }
                    }
                }
                // No recorded case matched: compiled code that assumed the current state is
                // invalidated, and the call runs in the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, ioValue, posValue);
            }

            /**
             * Checks every case in the same order as the fast path, creates what the chosen case
             * needs, sets its bit and returns its result.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object ioValue, Object posValue) {
                int state_0 = state_0_;
                if (ioValue instanceof PStringIO) {
                    PStringIO ioValue_ = (PStringIO) ioValue;
                    {
                        Node inliningTarget__ = null;
                        // An uninitialized buffer is tested before the closed check, so it reports
                        // the init error even if it is also closed.
                        if (!(ioValue_.isOK())) {
                            inliningTarget__ = this;
                            state_0 = state_0 | 0b1 /* initError */;
                            this.state_0_ = state_0;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.initError(ioValue_, posValue, inliningTarget__);
                        }
                        Node inliningTarget__1 = null;
                        if (ioValue_.isClosed()) {
                            inliningTarget__1 = this;
                            state_0 = state_0 | 0b10 /* closedError */;
                            this.state_0_ = state_0;
                            return StringIOBuiltins.ClosedCheckPythonBinaryClinicBuiltinNode.closedError(ioValue_, posValue, inliningTarget__1);
                        }
                        // None as position truncates at the current position, per the routine this
                        // case calls; the pos argument itself is not converted.
                        if (posValue instanceof PNone) {
                            PNone posValue_ = (PNone) posValue;
                            if (ioValue_.isOK() && !(ioValue_.isClosed())) {
                                TruffleString.SubstringNode substringNode_ = this.substringNode;
                                // Reads the field again as a shared copy so that a child already
                                // created by another case is reused instead of replaced.
                                TruffleString.SubstringNode substringNode_shared = this.substringNode;
                                if (substringNode_shared != null) {
                                    substringNode_ = substringNode_shared;
                                } else {
                                    substringNode_ = super.insert((TruffleString.SubstringNode.create()));
                                    // Null is kept to mean "not created yet", so a factory
                                    // returning null would make the fast path treat this case as
                                    // unready forever.
                                    if (substringNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.substringNode == null) {
                                    // The fence makes the fully built child visible before the
                                    // field that publishes it, so a reader of the field never sees
                                    // a half-built node.
                                    VarHandle.storeStoreFence();
                                    this.substringNode = substringNode_;
                                }
                                TruffleStringBuilder.ToStringNode toStringNode_ = this.toStringNode;
                                TruffleStringBuilder.ToStringNode toStringNode_shared = this.toStringNode;
                                if (toStringNode_shared != null) {
                                    toStringNode_ = toStringNode_shared;
                                } else {
                                    toStringNode_ = super.insert((TruffleStringBuilder.ToStringNode.create()));
                                    if (toStringNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.toStringNode == null) {
                                    VarHandle.storeStoreFence();
                                    this.toStringNode = toStringNode_;
                                }
                                TruffleStringBuilder.AppendStringNode appendStringNode_ = this.appendStringNode;
                                TruffleStringBuilder.AppendStringNode appendStringNode_shared = this.appendStringNode;
                                if (appendStringNode_shared != null) {
                                    appendStringNode_ = appendStringNode_shared;
                                } else {
                                    appendStringNode_ = super.insert((TruffleStringBuilder.AppendStringNode.create()));
                                    if (appendStringNode_ == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.appendStringNode == null) {
                                    VarHandle.storeStoreFence();
                                    this.appendStringNode = appendStringNode_;
                                }
                                // The bit is set only after all three children are stored, so the
                                // fast path never sees this bit with a missing child it needs.
                                state_0 = state_0 | 0b100 /* truncate(PStringIO, PNone) */;
                                this.state_0_ = state_0;
                                return StringIOBuiltins.TruncateNode.truncate(ioValue_, posValue_, substringNode_, toStringNode_, appendStringNode_);
                            }
                        }
                        if (posValue instanceof Integer) {
                            int posValue_ = (int) posValue;
                            // Same range as the fast path: a pos in [0, size) with an open,
                            // initialized buffer is the only int input that truncates here.
                            if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ >= 0 && posValue_ < ioValue_.getStringSize())) {
                                TruffleString.SubstringNode substringNode_1 = this.substringNode;
                                TruffleString.SubstringNode substringNode_1_shared = this.substringNode;
                                if (substringNode_1_shared != null) {
                                    substringNode_1 = substringNode_1_shared;
                                } else {
                                    substringNode_1 = super.insert((TruffleString.SubstringNode.create()));
                                    if (substringNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.substringNode == null) {
                                    VarHandle.storeStoreFence();
                                    this.substringNode = substringNode_1;
                                }
                                TruffleStringBuilder.ToStringNode toStringNode_1 = this.toStringNode;
                                TruffleStringBuilder.ToStringNode toStringNode_1_shared = this.toStringNode;
                                if (toStringNode_1_shared != null) {
                                    toStringNode_1 = toStringNode_1_shared;
                                } else {
                                    toStringNode_1 = super.insert((TruffleStringBuilder.ToStringNode.create()));
                                    if (toStringNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                                if (this.toStringNode == null) {
                                    VarHandle.storeStoreFence();
                                    this.toStringNode = toStringNode_1;
                                }
                                TruffleStringBuilder.AppendStringNode appendStringNode_1 = this.appendStringNode;
                                TruffleStringBuilder.AppendStringNode appendStringNode_1_shared = this.appendStringNode;
                                if (appendStringNode_1_shared != null) {
                                    appendStringNode_1 = appendStringNode_1_shared;
                                } else {
                                    appendStringNode_1 = super.insert((TruffleStringBuilder.AppendStringNode.create()));
                                    if (appendStringNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserve" +
                                        "d for the uninitialized state.");
                                    }
                                }
                                if (this.appendStringNode == null) {
                                    VarHandle.storeStoreFence();
                                    this.appendStringNode = appendStringNode_1;
                                }
                                state_0 = state_0 | 0b1000 /* truncate(PStringIO, int) */;
                                this.state_0_ = state_0;
                                return StringIOBuiltins.TruncateNode.truncate(ioValue_, posValue_, substringNode_1, toStringNode_1, appendStringNode_1);
                            }
                        }
                        // Reached for an int pos that missed the range above; the same case needs
                        // no helper children, so none are created.
                        if (posValue instanceof Integer) {
                            int posValue_ = (int) posValue;
                            if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ >= 0 && posValue_ >= ioValue_.getStringSize())) {
                                state_0 = state_0 | 0b10000 /* same */;
                                this.state_0_ = state_0;
                                return StringIOBuiltins.TruncateNode.same(ioValue_, posValue_);
                            }
                        }
                        Node inliningTarget__2 = null;
                        // Any remaining non-int, non-None position on a usable buffer takes the
                        // obj case; the guard mirrors the fast path.
                        if (ioValue_.isOK() && !(ioValue_.isClosed()) && !(PGuards.isInteger(posValue)) && !(PGuards.isPNone(posValue))) {
                            // A new holder is inserted as a child of this node, and any string
                            // helper not yet created is parented under it.
                            ObjData s5_ = super.insert(new ObjData());
                            inliningTarget__2 = s5_;
                            TruffleString.SubstringNode substringNode__ = this.substringNode;
                            TruffleString.SubstringNode substringNode__shared = this.substringNode;
                            if (substringNode__shared != null) {
                                substringNode__ = substringNode__shared;
                            } else {
                                substringNode__ = s5_.insert((TruffleString.SubstringNode.create()));
                                if (substringNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            // Unlike the other cases, these stores carry no fence of their own;
                            // the one fence below comes before obj_cache and the state bit are
                            // written.
                            if (this.substringNode == null) {
                                this.substringNode = substringNode__;
                            }
                            TruffleStringBuilder.ToStringNode toStringNode__ = this.toStringNode;
                            TruffleStringBuilder.ToStringNode toStringNode__shared = this.toStringNode;
                            if (toStringNode__shared != null) {
                                toStringNode__ = toStringNode__shared;
                            } else {
                                toStringNode__ = s5_.insert((TruffleStringBuilder.ToStringNode.create()));
                                if (toStringNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.toStringNode == null) {
                                this.toStringNode = toStringNode__;
                            }
                            TruffleStringBuilder.AppendStringNode appendStringNode__ = this.appendStringNode;
                            TruffleStringBuilder.AppendStringNode appendStringNode__shared = this.appendStringNode;
                            if (appendStringNode__shared != null) {
                                appendStringNode__ = appendStringNode__shared;
                            } else {
                                appendStringNode__ = s5_.insert((TruffleStringBuilder.AppendStringNode.create()));
                                if (appendStringNode__ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                            }
                            if (this.appendStringNode == null) {
                                this.appendStringNode = appendStringNode__;
                            }
                            // Orders every store above before obj_cache is published, so a reader
                            // that sees the cache also sees its contents.
                            VarHandle.storeStoreFence();
                            this.obj_cache = s5_;
                            state_0 = state_0 | 0b100000 /* obj */;
                            this.state_0_ = state_0;
                            return StringIOBuiltins.TruncateNode.obj(frameValue, ioValue_, posValue, s5_, INLINED_OBJ_AS_SIZE_NODE_, INLINED_OBJ_INDEX_NODE_, substringNode__, toStringNode__, appendStringNode__);
                        }
                        Node inliningTarget__3 = null;
                        if (posValue instanceof Integer) {
                            int posValue_ = (int) posValue;
                            // Only a negative int reaches here, because an int of 0 or more was
                            // taken by truncate or same above.
                            if (ioValue_.isOK() && !(ioValue_.isClosed()) && (posValue_ < 0)) {
                                inliningTarget__3 = this;
                                state_0 = state_0 | 0b1000000 /* negSize */;
                                this.state_0_ = state_0;
                                return StringIOBuiltins.TruncateNode.negSize(ioValue_, posValue_, inliningTarget__3);
                            }
                        }
                    }
                }
                // Reached only when ioValue is not a PStringIO: for a PStringIO, every pos type is
                // handled by one of the cases above.
                throw new UnsupportedSpecializationException(this, null, ioValue, posValue);
            }

            @GeneratedBy(StringIOBuiltins.TruncateNode.class)
            @DenyReplace
            private static final class ObjData extends Node implements SpecializationDataNode {

                /**
                 * The bits of the two inlined helpers, split by the subUpdater ranges 0 to 4 and 5
                 * to 8.
                 */
                @CompilationFinal @UnsafeAccessedField private int obj_state_0_;
                /**
                 * Child slot of the inlined as-size helper, set by that helper through its
                 * ReferenceField.
                 */
                @Child @UnsafeAccessedField private Node obj_asSizeNode__field1_;
                /**
                 * Child slot of the inlined index helper, set by that helper through its
                 * ReferenceField.
                 */
                @Child @UnsafeAccessedField private Node obj_indexNode__field1_;

                ObjData() {
                }

                /**
                 * Gives the StateField and ReferenceField descriptors lookup access to this
                 * class's private fields by name.
                 */
                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }

        }
    }

}
