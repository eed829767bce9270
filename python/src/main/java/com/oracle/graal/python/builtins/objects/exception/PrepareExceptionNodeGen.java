/*
 * Picks and runs one of seven PrepareExceptionNode cases for a pair (arg0, arg1). Three cases take
 * an exception instance: a PBaseException, or a native object that passes the exception-instance
 * check. Three take a type with PNone, with a tuple or with any other value, and one fallback case
 * handles the rest. execute re-checks the guards of cases whose bit is already set in state_0_.
 * When none fits, it invalidates compiled code and calls executeAndSpecialize, which tries every
 * case in the same order, enables the first that fits and runs it. Helper nodes live in bit ranges
 * of int state fields, and isSubtypeNode and callCtor are shared by the three type cases.
 */
package com.oracle.graal.python.builtins.objects.exception;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.PythonAbstractNativeObject;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNode;
import com.oracle.graal.python.lib.PyExceptionInstanceCheckNodeGen;
import com.oracle.graal.python.lib.PyObjectIsInstanceNode;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.util.Objects;

/**
 * Specializing node whose behavior grows monotonically: each enabled case adds a bit to state_0_,
 * and bits are never cleared here, so once a call shape has been seen its guard stays on the fast
 * path in execute.
 */
@GeneratedBy(PrepareExceptionNode.class)
public final class PrepareExceptionNodeGen extends PrepareExceptionNode {

    /**
     * Handle on the state_1_ int of this node; inlined helpers receive sub-ranges of its bits
     * instead of separate child nodes.
     */
    private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Exception-instance check stored in bits 0-3 of state_1_ plus the check_field1_ child slot;
     * shared by the native-object case and the PBaseException-with-argument case, so both train
     * the same profile bits.
     */
    private static final PyExceptionInstanceCheckNode INLINED_CHECK = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, STATE_1_UPDATER.subUpdater(0, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "check_field1_", Node.class)));

    /**
     * State int inside ExceptionOrCreateData, split as: bits 0-4 type check, 5-7 tuple check, 8-11
     * exception-instance check, 12-13 condition profile, 14 raise node, 15 bits in all.
     */
    private static final InlineSupport.StateField EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER = InlineSupport.StateField.create(ExceptionOrCreateData.lookup_(), "exceptionOrCreate_state_0_");
    private static final TypeNodes.IsTypeNode INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(ExceptionOrCreateData.lookup_(), "exceptionOrCreate_isTypeNode__field1_", Node.class)));
    private static final PyTupleCheckNode INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER.subUpdater(5, 3)));
    private static final PyExceptionInstanceCheckNode INLINED_EXCEPTION_OR_CREATE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(ExceptionOrCreateData.lookup_(), "exceptionOrCreate_check__field1_", Node.class)));
    /**
     * Two-bit condition profile handed to doExceptionOrCreate, recording which outcomes of its
     * instance test have been seen.
     */
    private static final InlinedConditionProfile INLINED_EXCEPTION_OR_CREATE_IS_INSTANCE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER.subUpdater(12, 2)));
    private static final PRaiseNode INLINED_EXCEPTION_OR_CREATE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, EXCEPTION_OR_CREATE_PREPARE_EXCEPTION_NODE_EXCEPTION_OR_CREATE_STATE_0_UPDATER.subUpdater(14, 1)));

    /**
     * State int inside CreateData: bits 0-4 type check, 5-8 exception-instance check, 9 raise
     * node.
     */
    private static final InlineSupport.StateField CREATE_PREPARE_EXCEPTION_NODE_CREATE_STATE_0_UPDATER = InlineSupport.StateField.create(CreateData.lookup_(), "create_state_0_");
    private static final TypeNodes.IsTypeNode INLINED_CREATE_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, CREATE_PREPARE_EXCEPTION_NODE_CREATE_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_isTypeNode__field1_", Node.class)));
    private static final PyExceptionInstanceCheckNode INLINED_CREATE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, CREATE_PREPARE_EXCEPTION_NODE_CREATE_STATE_0_UPDATER.subUpdater(5, 4), InlineSupport.ReferenceField.create(CreateData.lookup_(), "create_check__field1_", Node.class)));
    private static final PRaiseNode INLINED_CREATE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CREATE_PREPARE_EXCEPTION_NODE_CREATE_STATE_0_UPDATER.subUpdater(9, 1)));

    /**
     * First state int of CreateTupleData: bits 0-4 type check, 5-7 tuple check, 8-11
     * exception-instance check, 12-13 tuple-storage getter, 14 raise node.
     */
    private static final InlineSupport.StateField CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER = InlineSupport.StateField.create(CreateTupleData.lookup_(), "createTuple_state_0_");
    private static final TypeNodes.IsTypeNode INLINED_CREATE_TUPLE_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER.subUpdater(0, 5), InlineSupport.ReferenceField.create(CreateTupleData.lookup_(), "createTuple_isTypeNode__field1_", Node.class)));
    private static final PyTupleCheckNode INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER.subUpdater(5, 3)));
    private static final PyExceptionInstanceCheckNode INLINED_CREATE_TUPLE_CHECK_ = PyExceptionInstanceCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyExceptionInstanceCheckNode.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER.subUpdater(8, 4), InlineSupport.ReferenceField.create(CreateTupleData.lookup_(), "createTuple_check__field1_", Node.class)));
    private static final TupleNodes.GetTupleStorage INLINED_CREATE_TUPLE_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.GetTupleStorage.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER.subUpdater(12, 2)));
    /**
     * The array conversion needs 19 state bits, which do not fit in the 17 bits left in
     * createTuple_state_0_, so it gets a second int, createTuple_state_1_, plus three child-node
     * slots.
     */
    private static final InlineSupport.StateField CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_1_UPDATER = InlineSupport.StateField.create(CreateTupleData.lookup_(), "createTuple_state_1_");
    private static final SequenceStorageNodes.ToArrayNode INLINED_CREATE_TUPLE_TO_ARRAY_NODE_ = SequenceStorageNodesFactory.ToArrayNodeGen.inline(InlineSupport.InlineTarget.create(SequenceStorageNodes.ToArrayNode.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_1_UPDATER.subUpdater(0, 19), InlineSupport.ReferenceField.create(CreateTupleData.lookup_(), "createTuple_toArrayNode__field1_", Node.class), InlineSupport.ReferenceField.create(CreateTupleData.lookup_(), "createTuple_toArrayNode__field2_", Node.class), InlineSupport.ReferenceField.create(CreateTupleData.lookup_(), "createTuple_toArrayNode__field3_", Node.class)));
    private static final PRaiseNode INLINED_CREATE_TUPLE_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, CREATE_TUPLE_PREPARE_EXCEPTION_NODE_CREATE_TUPLE_STATE_0_UPDATER.subUpdater(14, 1)));

    /**
     * Second handle on the same state_1_ field; the fallback type check takes bits 4-8, which lie
     * just above the 0-3 used by INLINED_CHECK, so the two never overlap.
     */
    private static final InlineSupport.StateField STATE_1_PrepareExceptionNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * Type check used only by fallbackGuard and doError, stored directly on this node rather than
     * in a data node.
     */
    private static final TypeNodes.IsTypeNode INLINED_ERROR_IS_TYPE_NODE_ = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class, STATE_1_PrepareExceptionNode_UPDATER.subUpdater(4, 5), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "error_isTypeNode__field1_", Node.class)));

    /**
     * Field handles used by executeAndSpecialize for volatile reads and compare-and-set of the
     * three per-case data nodes, so concurrent specialization installs at most one data node per
     * case.
     */
    static final InlineSupport.ReferenceField<ExceptionOrCreateData> EXCEPTION_OR_CREATE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "exceptionOrCreate_cache", ExceptionOrCreateData.class);
    static final InlineSupport.ReferenceField<CreateData> CREATE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "create_cache", CreateData.class);
    static final InlineSupport.ReferenceField<CreateTupleData> CREATE_TUPLE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createTuple_cache", CreateTupleData.class);

    /**
     * Bit set of enabled cases: 0b1 PBaseException with PNone, 0b10 native object with PNone,
     * 0b100 PBaseException with another value, 0b1000 doExceptionOrCreate, 0b10000 doCreate,
     * 0b100000 doCreateTuple, 0b1000000 doError. Zero means nothing has run yet.
     */
    @CompilerDirectives.CompilationFinal private int state_0_;
    /**
     * Holds the inlined state of INLINED_CHECK (bits 0-3) and INLINED_ERROR_IS_TYPE_NODE_ (bits
     * 4-8); only accessed through the two updaters.
     */
    @CompilerDirectives.CompilationFinal @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private int state_1_;

    /**
     * Child slot that INLINED_CHECK uses when it needs a real node.
     */
    @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node check_field1_;

    /**
     * Shared between doExceptionOrCreate, doCreate and doCreateTuple; set once by whichever of
     * them specializes first and never replaced afterwards.
     */
    @Node.Child private IsSubtypeNode isSubtypeNode;
    @Node.Child private CallNode callCtor;

    /**
     * Data node for doExceptionOrCreate; non-null only after it was installed by compare-and-set
     * in executeAndSpecialize.
     */
    @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private ExceptionOrCreateData exceptionOrCreate_cache;

    @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private CreateData create_cache;

    @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private CreateTupleData createTuple_cache;

    /**
     * Child slot for the fallback type check stored in state_1_ bits 4-8.
     */
    @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node error_isTypeNode__field1_;

    /**
     * Instances are made only through create().
     */
    private PrepareExceptionNodeGen() {
    }

    @Override
    @HostCompilerDirectives.InliningRoot
    public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        // Read once so every test below sees one consistent bit set even if executeAndSpecialize
        // changes the field meanwhile.
        int state_0 = state_0_;
        if (state_0 != 0 /* is-active */) {
            // One mask test skips both PNone cases at once. Example: state_0 = 0b1001 gives 0b1001
            // & 0b11 = 1, so a PNone argument is tried against the PBaseException case first.
            if ((state_0 & 0b11) != 0 /* is-active doException(PBaseException, PNone) || doException(PythonAbstractNativeObject, PNone) */ && arg1Value instanceof PNone) {
                PNone arg1Value_ = (PNone) arg1Value;
                if ((state_0 & 0b1) != 0 /* is-active doException(PBaseException, PNone) */ && arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    return PrepareExceptionNode.doException(arg0Value_, arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-active doException(PythonAbstractNativeObject, PNone) */ && arg0Value instanceof PythonAbstractNativeObject) {
                    PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                    Node inliningTarget__ = this;
                    // The native object must also pass the exception-instance check; if it fails,
                    // control falls through to the other enabled cases.
                    if (INLINED_CHECK.execute(inliningTarget__, arg0Value_1)) {
                        return PrepareExceptionNode.doException(arg0Value_1, arg1Value_, inliningTarget__, INLINED_CHECK);
                    }
                }
            }
            // Mask 0b1100 covers the PBaseException-with-argument case and doExceptionOrCreate; a
            // PNone argument is turned away by both of their guards.
            if ((state_0 & 0b1100) != 0 /* is-active doException(PBaseException, Object) || doExceptionOrCreate(VirtualFrame, Object, Object) */) {
                if ((state_0 & 0b100) != 0 /* is-active doException(PBaseException, Object) */ && arg0Value instanceof PBaseException) {
                    PBaseException arg0Value_ = (PBaseException) arg0Value;
                    Node inliningTarget__1 = this;
                    if (INLINED_CHECK.execute(inliningTarget__1, arg0Value_) && !PGuards.isPNone(arg1Value)) {
                        return PrepareExceptionNode.doException(arg0Value_, arg1Value, INLINED_CHECK, inliningTarget__1);
                    }
                }
                if ((state_0 & 0b1000) != 0 /* is-active doExceptionOrCreate(VirtualFrame, Object, Object) */) {
                    // The data node and both shared nodes must all be present before this case can
                    // run; any still null means specialization has not completed, so the call
                    // falls to executeAndSpecialize.
                    ExceptionOrCreateData s3_ = exceptionOrCreate_cache;
                    if (s3_ != null) {
                        IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                        if (isSubtypeNode_ != null) {
                            CallNode callCtor_ = callCtor;
                            if (callCtor_ != null) {
                                {
                                    // Inlined helpers of this case keep their state in the data
                                    // node, so it is passed as the inlining target instead of this
                                    // node.
                                    Node inliningTarget__2 = s3_;
                                    // Guard for this case: arg0 is a type, arg1 is neither PNone
                                    // nor a tuple. Example: a type with a string argument matches,
                                    // while the same type with an empty tuple is left to
                                    // doCreateTuple.
                                    if (INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_.execute(inliningTarget__2, arg0Value) && !PGuards.isPNone(arg1Value) && !INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_.execute(inliningTarget__2, arg1Value)) {
                                        return PrepareExceptionNode.doExceptionOrCreate(frameValue, arg0Value, arg1Value, inliningTarget__2, INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_, INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_, INLINED_EXCEPTION_OR_CREATE_CHECK_, s3_.isInstanceNode_, INLINED_EXCEPTION_OR_CREATE_IS_INSTANCE_PROFILE_, isSubtypeNode_, INLINED_EXCEPTION_OR_CREATE_RAISE_NODE_, callCtor_);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Mask 0b1110000 gates the last three cases: doCreate, doCreateTuple and doError.
            if ((state_0 & 0b1110000) != 0 /* is-active doCreate(VirtualFrame, Object, PNone) || doCreateTuple(VirtualFrame, Object, Object) || doError(Object, Object) */) {
                if ((state_0 & 0b10000) != 0 /* is-active doCreate(VirtualFrame, Object, PNone) */ && arg1Value instanceof PNone) {
                    PNone arg1Value_1 = (PNone) arg1Value;
                    CreateData s4_ = create_cache;
                    if (s4_ != null) {
                        IsSubtypeNode isSubtypeNode_1 = isSubtypeNode;
                        if (isSubtypeNode_1 != null) {
                            CallNode callCtor_1 = callCtor;
                            // doCreate needs a PNone argument and a type as arg0; its type check
                            // runs on the CreateData node.
                            if (callCtor_1 != null && INLINED_CREATE_IS_TYPE_NODE_.execute(s4_, arg0Value)) {
                                Node inliningTarget__3 = s4_;
                                return PrepareExceptionNode.doCreate(frameValue, arg0Value, arg1Value_1, inliningTarget__3, INLINED_CREATE_IS_TYPE_NODE_, INLINED_CREATE_CHECK_, isSubtypeNode_1, INLINED_CREATE_RAISE_NODE_, callCtor_1);
                            }
                        }
                    }
                }
                if ((state_0 & 0b1100000) != 0 /* is-active doCreateTuple(VirtualFrame, Object, Object) || doError(Object, Object) */) {
                    if ((state_0 & 0b100000) != 0 /* is-active doCreateTuple(VirtualFrame, Object, Object) */) {
                        CreateTupleData s5_ = createTuple_cache;
                        if (s5_ != null) {
                            IsSubtypeNode isSubtypeNode_2 = isSubtypeNode;
                            if (isSubtypeNode_2 != null) {
                                CallNode callCtor_2 = callCtor;
                                if (callCtor_2 != null) {
                                    {
                                        Node inliningTarget__4 = s5_;
                                        // Guard for doCreateTuple: arg0 is a type and arg1 passes
                                        // the tuple check.
                                        if (INLINED_CREATE_TUPLE_IS_TYPE_NODE_.execute(inliningTarget__4, arg0Value) && INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_.execute(inliningTarget__4, arg1Value)) {
                                            return PrepareExceptionNode.doCreateTuple(frameValue, arg0Value, arg1Value, inliningTarget__4, INLINED_CREATE_TUPLE_IS_TYPE_NODE_, INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_, INLINED_CREATE_TUPLE_CHECK_, INLINED_CREATE_TUPLE_GET_TUPLE_STORAGE_, INLINED_CREATE_TUPLE_TO_ARRAY_NODE_, isSubtypeNode_2, INLINED_CREATE_TUPLE_RAISE_NODE_, callCtor_2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Example: with only doError enabled, state_0 = 0b1000000 = 64; the masks 0b11
                    // and 0b1100 yield 0, while 0b1110000 and 0b1100000 yield 64, so control
                    // reaches this test and runs fallbackGuard.
                    if ((state_0 & 0b1000000) != 0 /* is-active doError(Object, Object) */) {
                        Node inliningTarget__5 = this;
                        if (PrepareExceptionNode.fallbackGuard(arg0Value, inliningTarget__5, INLINED_ERROR_IS_TYPE_NODE_)) {
                            return PrepareExceptionNode.doError(arg0Value, arg1Value, inliningTarget__5, INLINED_ERROR_IS_TYPE_NODE_);
                        }
                    }
                }
            }
        }
        // State is about to change; invalidating first makes compiled code that assumed the old
        // @CompilationFinal state deoptimize and later recompile with the new bits.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        // Any input that matches no enabled guard ends up here, including inputs that fail a guard
        // of an already enabled case.
        return executeAndSpecialize(frameValue, arg0Value, arg1Value);
    }

    /**
     * Tries the cases in the same order as execute, enables the first whose guard holds, runs it
     * and returns its result. If none matches, it throws UnsupportedSpecializationException.
     */
    private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
        int state_0 = state_0_;
        // A PBaseException with PNone needs no further guard, so the first case is enabled at
        // once.
        if (arg1Value instanceof PNone) {
            PNone arg1Value_ = (PNone) arg1Value;
            if (arg0Value instanceof PBaseException) {
                PBaseException arg0Value_ = (PBaseException) arg0Value;
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active doException(PBaseException, PNone) */;
                return PrepareExceptionNode.doException(arg0Value_, arg1Value_);
            }
            // Stays null unless arg0 is a native object; it becomes the target for INLINED_CHECK
            // only then.
            Node inliningTarget__ = null;
            if (arg0Value instanceof PythonAbstractNativeObject) {
                PythonAbstractNativeObject arg0Value_1 = (PythonAbstractNativeObject) arg0Value;
                inliningTarget__ = this;
                if (INLINED_CHECK.execute(inliningTarget__, arg0Value_1)) {
                    this.state_0_ = state_0 = state_0 | 0b10 /* add-active doException(PythonAbstractNativeObject, PNone) */;
                    return PrepareExceptionNode.doException(arg0Value_1, arg1Value_, inliningTarget__, INLINED_CHECK);
                }
            }
        }
        // Reached for a PBaseException with a non-PNone argument, or for any value whose earlier
        // guards failed; the check and PNone test below decide.
        Node inliningTarget__1 = null;
        if (arg0Value instanceof PBaseException) {
            PBaseException arg0Value_ = (PBaseException) arg0Value;
            inliningTarget__1 = this;
            if (INLINED_CHECK.execute(inliningTarget__1, arg0Value_) && !PGuards.isPNone(arg1Value)) {
                this.state_0_ = state_0 = state_0 | 0b100 /* add-active doException(PBaseException, Object) */;
                return PrepareExceptionNode.doException(arg0Value_, arg1Value, INLINED_CHECK, inliningTarget__1);
            }
        }
        Node inliningTarget__2 = null;
        ExceptionOrCreateData s3_;
        // Loops only when the compare-and-set below loses to another thread; each pass re-reads
        // the cache field.
        while (true) {
            int count3_ = 0;
            // Volatile read so a data node published by another thread is seen with its fields
            // initialized.
            s3_ = EXCEPTION_OR_CREATE_CACHE_UPDATER.getVolatile(this);
            ExceptionOrCreateData s3_original = s3_;
            if (s3_ != null) {
                IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                if (isSubtypeNode_ != null) {
                    CallNode callCtor_ = callCtor;
                    if (callCtor_ != null) {
                        inliningTarget__2 = s3_;
                        // An installed data node whose guard fails is not replaced: count3_
                        // reaches the limit of one and the case is skipped for these arguments.
                        if (!INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_.execute(inliningTarget__2, arg0Value) || PGuards.isPNone(arg1Value) || INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_.execute(inliningTarget__2, arg1Value)) {
                            count3_++;
                            s3_ = null;
                        }
                    } else {
                        count3_++;
                        s3_ = null;
                    }
                } else {
                    count3_++;
                    s3_ = null;
                }
            }
            // Stops when an existing data node matched or when the one-instance limit was reached
            // with a mismatch.
            if (s3_ != null || count3_ >= 1) {
                break;
            }
            // insert adopts the new data node under this node before its inlined type and tuple
            // checks run on it.
            s3_ = insert(new ExceptionOrCreateData());
            inliningTarget__2 = s3_;
            {
                // If the guard fails for a new data node, it is dropped unpublished and this case
                // is skipped.
                if (!INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_.execute(inliningTarget__2, arg0Value) || PGuards.isPNone(arg1Value) || INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_.execute(inliningTarget__2, arg1Value)) {
                    s3_ = null;
                    break;
                }
            }
            {
                // The isinstance node is private to this case, so it is stored in the data node
                // rather than on the outer node.
                PyObjectIsInstanceNode isInstanceNode__ = s3_.insert(PyObjectIsInstanceNode.create());
                Objects.requireNonNull(isInstanceNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                s3_.isInstanceNode_ = isInstanceNode__;
            }
            {
                // Reuses the shared node if a sibling case already created it; otherwise a new one
                // is adopted by the data node.
                IsSubtypeNode isSubtypeNode_ = isSubtypeNode;
                if (isSubtypeNode_ == null) {
                    {
                        isSubtypeNode_ = s3_.insert(IsSubtypeNode.create());
                        if (isSubtypeNode_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                }
                // Re-tested so a node already stored by another case is never overwritten.
                if (isSubtypeNode == null) {
                    isSubtypeNode = isSubtypeNode_;
                }
            }
            {
                CallNode callCtor_ = callCtor;
                if (callCtor_ == null) {
                    {
                        callCtor_ = s3_.insert(CallNode.create());
                        if (callCtor_ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                }
                if (callCtor == null) {
                    callCtor = callCtor_;
                }
            }
            // Publishes the data node only if the field still holds the value read at the loop
            // start; on failure the loop retries with the newer value.
            if (EXCEPTION_OR_CREATE_CACHE_UPDATER.compareAndSet(this, s3_original, s3_)) {
                this.state_0_ = state_0 = state_0 | 0b1000 /* add-active doExceptionOrCreate(VirtualFrame, Object, Object) */;
                break;
            }
        }
        if (s3_ != null) {
            // The loop may exit with an already installed data node, so the bit is set here too if
            // it is missing. Example: state_0 = 0b1 gives 0b1001.
            int state_0_ = state_0 | 0b1000;
            if (state_0 != state_0_) {
                this.state_0_ = state_0 = state_0_;
            }
            // Reads the shared fields directly; both were set either earlier or inside the loop,
            // so neither is null here.
            return PrepareExceptionNode.doExceptionOrCreate(frameValue, arg0Value, arg1Value, inliningTarget__2, INLINED_EXCEPTION_OR_CREATE_IS_TYPE_NODE_, INLINED_EXCEPTION_OR_CREATE_TUPLE_CHECK_NODE_, INLINED_EXCEPTION_OR_CREATE_CHECK_, s3_.isInstanceNode_, INLINED_EXCEPTION_OR_CREATE_IS_INSTANCE_PROFILE_, isSubtypeNode, INLINED_EXCEPTION_OR_CREATE_RAISE_NODE_, callCtor);
        }
        Node inliningTarget__3 = null;
        // doCreate is tried only for a PNone argument; any other argument goes straight to
        // doCreateTuple.
        if (arg1Value instanceof PNone) {
            PNone arg1Value_1 = (PNone) arg1Value;
            while (true) {
                int count4_ = 0;
                CreateData s4_ = CREATE_CACHE_UPDATER.getVolatile(this);
                CreateData s4_original = s4_;
                if (s4_ != null) {
                    IsSubtypeNode isSubtypeNode_1 = isSubtypeNode;
                    if (isSubtypeNode_1 != null) {
                        CallNode callCtor_1 = callCtor;
                        if (callCtor_1 != null && INLINED_CREATE_IS_TYPE_NODE_.execute(s4_, arg0Value)) {
                            inliningTarget__3 = s4_;
                        } else {
                            count4_++;
                            s4_ = null;
                        }
                    } else {
                        count4_++;
                        s4_ = null;
                    }
                }
                // A new CreateData is built only when none exists; a mismatching existing one has
                // already used up the limit of one.
                if (s4_ == null && count4_ < 1) {
                    s4_ = insert(new CreateData());
                    if (INLINED_CREATE_IS_TYPE_NODE_.execute(s4_, arg0Value)) {
                        inliningTarget__3 = s4_;
                        {
                            IsSubtypeNode isSubtypeNode_1 = isSubtypeNode;
                            if (isSubtypeNode_1 == null) {
                                {
                                    isSubtypeNode_1 = s4_.insert(IsSubtypeNode.create());
                                    if (isSubtypeNode_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                            }
                            if (isSubtypeNode == null) {
                                isSubtypeNode = isSubtypeNode_1;
                            }
                        }
                        {
                            CallNode callCtor_1 = callCtor;
                            if (callCtor_1 == null) {
                                {
                                    callCtor_1 = s4_.insert(CallNode.create());
                                    if (callCtor_1 == null) {
                                        throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                    }
                                }
                            }
                            if (callCtor == null) {
                                callCtor = callCtor_1;
                            }
                        }
                        // Another thread changed create_cache after the read, so the whole check
                        // restarts against the new value.
                        if (!CREATE_CACHE_UPDATER.compareAndSet(this, s4_original, s4_)) {
                            continue;
                        }
                        this.state_0_ = state_0 = state_0 | 0b10000 /* add-active doCreate(VirtualFrame, Object, PNone) */;
                    } else {
                        // arg0 is not a type, so the freshly inserted node is dropped unpublished.
                        s4_ = null;
                    }
                }
                // Non-null here means either the installed node matched or the new one was
                // published.
                if (s4_ != null) {
                    int state_0_ = state_0 | 0b10000;
                    if (state_0 != state_0_) {
                        this.state_0_ = state_0 = state_0_;
                    }
                    return PrepareExceptionNode.doCreate(frameValue, arg0Value, arg1Value_1, inliningTarget__3, INLINED_CREATE_IS_TYPE_NODE_, INLINED_CREATE_CHECK_, isSubtypeNode, INLINED_CREATE_RAISE_NODE_, callCtor);
                }
                // No doCreate instance applies; continue with doCreateTuple.
                break;
            }
        }
        Node inliningTarget__4 = null;
        CreateTupleData s5_;
        while (true) {
            int count5_ = 0;
            s5_ = CREATE_TUPLE_CACHE_UPDATER.getVolatile(this);
            CreateTupleData s5_original = s5_;
            if (s5_ != null) {
                IsSubtypeNode isSubtypeNode_2 = isSubtypeNode;
                if (isSubtypeNode_2 != null) {
                    CallNode callCtor_2 = callCtor;
                    if (callCtor_2 != null) {
                        inliningTarget__4 = s5_;
                        // The installed CreateTupleData is kept even if its guard fails; the
                        // one-instance limit then skips this case.
                        if (!INLINED_CREATE_TUPLE_IS_TYPE_NODE_.execute(inliningTarget__4, arg0Value) || !INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_.execute(inliningTarget__4, arg1Value)) {
                            count5_++;
                            s5_ = null;
                        }
                    } else {
                        count5_++;
                        s5_ = null;
                    }
                } else {
                    count5_++;
                    s5_ = null;
                }
            }
            if (s5_ != null || count5_ >= 1) {
                break;
            }
            // The data node is adopted first because the tuple check and type check below keep
            // state inside it.
            s5_ = insert(new CreateTupleData());
            inliningTarget__4 = s5_;
            {
                if (!INLINED_CREATE_TUPLE_IS_TYPE_NODE_.execute(inliningTarget__4, arg0Value) || !INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_.execute(inliningTarget__4, arg1Value)) {
                    s5_ = null;
                    break;
                }
            }
            {
                IsSubtypeNode isSubtypeNode_2 = isSubtypeNode;
                if (isSubtypeNode_2 == null) {
                    {
                        isSubtypeNode_2 = s5_.insert(IsSubtypeNode.create());
                        if (isSubtypeNode_2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                }
                if (isSubtypeNode == null) {
                    isSubtypeNode = isSubtypeNode_2;
                }
            }
            {
                CallNode callCtor_2 = callCtor;
                if (callCtor_2 == null) {
                    {
                        callCtor_2 = s5_.insert(CallNode.create());
                        if (callCtor_2 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                }
                if (callCtor == null) {
                    callCtor = callCtor_2;
                }
            }
            // Publishes the data node and enables doCreateTuple together; losing the race re-runs
            // the loop.
            if (CREATE_TUPLE_CACHE_UPDATER.compareAndSet(this, s5_original, s5_)) {
                this.state_0_ = state_0 = state_0 | 0b100000 /* add-active doCreateTuple(VirtualFrame, Object, Object) */;
                break;
            }
        }
        // Sets the bit if the loop exited with an installed node that matched while the bit was
        // absent.
        if (s5_ != null) {
            int state_0_ = state_0 | 0b100000;
            if (state_0 != state_0_) {
                this.state_0_ = state_0 = state_0_;
            }
            return PrepareExceptionNode.doCreateTuple(frameValue, arg0Value, arg1Value, inliningTarget__4, INLINED_CREATE_TUPLE_IS_TYPE_NODE_, INLINED_CREATE_TUPLE_TUPLE_CHECK_NODE_, INLINED_CREATE_TUPLE_CHECK_, INLINED_CREATE_TUPLE_GET_TUPLE_STORAGE_, INLINED_CREATE_TUPLE_TO_ARRAY_NODE_, isSubtypeNode, INLINED_CREATE_TUPLE_RAISE_NODE_, callCtor);
        }
        Node inliningTarget__5 = null;
        // True once the fallback case either is already enabled and its guard holds, or has just
        // been enabled.
        boolean Error_duplicateFound_ = false;
        // When doError is enabled, its guard is evaluated again for these arguments before
        // anything changes.
        if ((state_0 & 0b1000000) != 0 /* is-active doError(Object, Object) */) {
            inliningTarget__5 = this;
            if (PrepareExceptionNode.fallbackGuard(arg0Value, inliningTarget__5, INLINED_ERROR_IS_TYPE_NODE_)) {
                Error_duplicateFound_ = true;
            }
        }
        if (!Error_duplicateFound_) {
            inliningTarget__5 = this;
            // Enables doError only if fallbackGuard accepts arg0 and the bit is still clear, so
            // the bit is never added twice.
            if (PrepareExceptionNode.fallbackGuard(arg0Value, inliningTarget__5, INLINED_ERROR_IS_TYPE_NODE_) && (state_0 & 0b1000000) == 0) {
                this.state_0_ = state_0 = state_0 | 0b1000000 /* add-active doError(Object, Object) */;
                Error_duplicateFound_ = true;
            }
        }
        // The bit is re-applied in case it is missing, which keeps execute able to reach doError
        // next time.
        if (Error_duplicateFound_) {
            int state_0_ = state_0 | 0b1000000;
            if (state_0 != state_0_) {
                this.state_0_ = state_0 = state_0_;
            }
            return PrepareExceptionNode.doError(arg0Value, arg1Value, inliningTarget__5, INLINED_ERROR_IS_TYPE_NODE_);
        }
        // Reached when fallbackGuard also rejects arg0; the exception carries both arguments for
        // the error message.
        throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
    }

    /**
     * Returns a new node with every state bit clear, so its first call always goes through
     * executeAndSpecialize.
     */
    @NeverDefault
    public static PrepareExceptionNode create() {
        return new PrepareExceptionNodeGen();
    }

    @GeneratedBy(PrepareExceptionNode.class)
    @DenyReplace
    private static final class ExceptionOrCreateData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private int exceptionOrCreate_state_0_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node exceptionOrCreate_isTypeNode__field1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node exceptionOrCreate_check__field1_;

        /**
         * Set once before the data node is published; doExceptionOrCreate receives it as its
         * isinstance node.
         */
        @Node.Child PyObjectIsInstanceNode isInstanceNode_;

        ExceptionOrCreateData() {
        }

        /**
         * Gives the handles above access to this class's private fields, which a lookup from the
         * outer class would lack.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * State and child slots for the inlined helpers of doCreate; it has no cached nodes of its own
     * beyond the shared ones.
     */
    @GeneratedBy(PrepareExceptionNode.class)
    @DenyReplace
    private static final class CreateData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private int create_state_0_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node create_isTypeNode__field1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node create_check__field1_;

        CreateData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }

    /**
     * State and child slots for doCreateTuple; it needs two state ints and three array-conversion
     * slots for SequenceStorageNodes.ToArrayNode.
     */
    @GeneratedBy(PrepareExceptionNode.class)
    @DenyReplace
    private static final class CreateTupleData extends Node implements DSLSupport.SpecializationDataNode {

        @CompilerDirectives.CompilationFinal @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private int createTuple_state_0_;
        /**
         * Holds only the 19 bits of the array conversion, kept apart from createTuple_state_0_.
         */
        @CompilerDirectives.CompilationFinal @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private int createTuple_state_1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node createTuple_isTypeNode__field1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node createTuple_check__field1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node createTuple_toArrayNode__field1_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node createTuple_toArrayNode__field2_;
        @Node.Child @SuppressWarnings("unused") @InlineSupport.UnsafeAccessedField private Node createTuple_toArrayNode__field3_;

        CreateTupleData() {
        }

        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
}
