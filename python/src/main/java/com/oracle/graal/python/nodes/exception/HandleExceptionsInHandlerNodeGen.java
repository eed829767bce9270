/*
 * Picks which of four HandleExceptionsInHandlerNode routines handles a call with acc, prev, newEx
 * and isBaseExceptionGroup, and records each routine it has enabled as a bit in state_0_. The
 * addToAcc, init and makePythonSingle routines need acc and newEx to be PException. addToAcc also
 * needs prev to be a PBaseExceptionGroup. init needs prev to be None and acc to contain an
 * exception group, and makePythonSingle needs prev to be None and acc not to contain one.
 * doNothing takes every call no other condition accepts. execute first tries the enabled routines
 * in that order, and on a miss it calls executeAndSpecialize, which enables the first routine that
 * matches and sets up its helpers; addToAcc and makePythonSingle share one exceptionGroupNode
 * child.
 */
package com.oracle.graal.python.nodes.exception;

import com.oracle.graal.python.builtins.objects.exception.BaseExceptionGroupBuiltins;
import com.oracle.graal.python.builtins.objects.exception.BaseExceptionGroupBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.exception.PBaseExceptionGroup;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetAttr;
import com.oracle.graal.python.lib.PyObjectGetAttrNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.runtime.exception.PException;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

/**
 * Instances come only from create(); the class adds the routine selection and cached helper nodes
 * on top of the abstract execute contract.
 */
@GeneratedBy(HandleExceptionsInHandlerNode.class)
public final class HandleExceptionsInHandlerNodeGen extends HandleExceptionsInHandlerNode {

    /**
     * Accessor for state_0_; subUpdater(4, 2) gives bits 4 and 5 to the inlined getAttr, leaving
     * bits 0 to 3 for the routine flags.
     */
    private static final InlineSupport.StateField STATE_0_HandleExceptionsInHandlerNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    /**
     * Accessor for the private addToAcc_state_0_ in AddToAccData, built with that class's own
     * lookup; subUpdater(0, 9) hands bits 0 to 8 to the inlined method-call node.
     */
    private static final InlineSupport.StateField ADD_TO_ACC_HANDLE_EXCEPTIONS_IN_HANDLER_NODE_ADD_TO_ACC_STATE_0_UPDATER = InlineSupport.StateField.create(AddToAccData.lookup_(), "addToAcc_state_0_");

    /**
     * Bit 0 is addToAcc, bit 1 init, bit 2 makePythonSingle, bit 3 doNothing, and bits 4 and 5
     * belong to the inlined getAttr; here it changes only in executeAndSpecialize, which execute
     * reaches only after invalidating compiled code.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    /**
     * Null means no routine has created it yet; the first of addToAcc or makePythonSingle to
     * specialize stores it, and the other reuses it.
     */
    @Node.Child private BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode;
    /**
     * Stays null until addToAcc first specializes; execute takes null as that routine not being
     * ready and falls through.
     */
    @Node.Child private AddToAccData addToAcc_cache;
    /**
     * This slot and the next are the child slots of the inlined PyObjectGetAttr used by
     * makePythonSingle, reached only through INLINED_MAKE_PYTHON_SINGLE_GET_ATTR_.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node makePythonSingle_getAttr__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node makePythonSingle_getAttr__field2_;

    /**
     * One static instance serves every node, because its state bits and children are stored in the
     * node passed as inliningTarget, which for makePythonSingle is this node.
     */
    private static final PyObjectGetAttr INLINED_MAKE_PYTHON_SINGLE_GET_ATTR_ = PyObjectGetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetAttr.class, STATE_0_HandleExceptionsInHandlerNode_UPDATER.subUpdater(4, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "makePythonSingle_getAttr__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "makePythonSingle_getAttr__field2_", Node.class)));
    /**
     * Its state and nine child slots live in AddToAccData, so addToAcc must be given the
     * AddToAccData instance, not this node, as inliningTarget.
     */
    private static final PyObjectCallMethodObjArgs INLINED_ADD_TO_ACC_DERIVE_EXCEPTION_GROUP_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class, ADD_TO_ACC_HANDLE_EXCEPTIONS_IN_HANDLER_NODE_ADD_TO_ACC_STATE_0_UPDATER.subUpdater(0, 9), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field1_", Node.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field2_", Node.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field3_", Node.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field4_", Node.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field5_", CallUnaryMethodNode.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field6_", CallBinaryMethodNode.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field7_", CallTernaryMethodNode.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field8_", CallQuaternaryMethodNode.class), InlineSupport.ReferenceField.create(AddToAccData.lookup_(), "addToAcc_deriveExceptionGroup__field9_", Node.class)));

    private HandleExceptionsInHandlerNodeGen() {
    }

    /**
     * Fast path: e.g. after one call where prev was None and acc held a group, state is 0b10, so
     * the addToAcc test fails on bit 0, the init bit passes and init runs if its guard still
     * holds.
     */
    @HostCompilerDirectives.InliningRoot
    @Override
    public Object execute(Frame frame, Object acc, Object prev, Object newEx, Object isBaseExceptionGroup) {
        // Read once so every bit test in this call sees the same value.
        int state_0_ = this.state_0_;
        // Masks bits 0 to 3 only, so bits set by the inlined getAttr alone do not count as an
        // enabled routine.
        if ((state_0_ & 0b1111) != 0 /* is-active */) {
            int state_0 = state_0_;
            if ((state_0 & 0b111) != 0 /* is-active HandleExceptionsInHandlerNode.init(VirtualFrame, PException, Object, PException, Object, Node) || HandleExceptionsInHandlerNode.addToAcc(VirtualFrame, PException, PBaseExceptionGroup, PException, Object, Node, BaseExceptionGroupNode, PyObjectCallMethodObjArgs) || HandleExceptionsInHandlerNode.makePythonSingle(VirtualFrame, PException, Object, PException, Object, Node, BaseExceptionGroupNode, PyObjectGetAttr) */) {
                // The three specific routines all need acc and newEx as PException; other types
                // can only reach the doNothing check below.
                if (acc instanceof PException) {
                    PException acc1 = (PException) acc;
                    if (newEx instanceof PException) {
                        PException newEx1 = (PException) newEx;
                        if ((state_0 & 0b1) != 0 /* is-active HandleExceptionsInHandlerNode.addToAcc(VirtualFrame, PException, PBaseExceptionGroup, PException, Object, Node, BaseExceptionGroupNode, PyObjectCallMethodObjArgs) */) {
                            if (prev instanceof PBaseExceptionGroup) {
                                PBaseExceptionGroup prev1 = (PBaseExceptionGroup) prev;
                                // Both the data node and the shared exceptionGroupNode must
                                // already be set; if either is null this call falls through to the
                                // later checks.
                                AddToAccData s0_ = this.addToAcc_cache;
                                if (s0_ != null) {
                                    {
                                        BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__ = (this.exceptionGroupNode);
                                        if (exceptionGroupNode__ != null) {
                                            // The AddToAccData node is the inlining target because
                                            // the inlined method-call node keeps its fields there.
                                            Node inliningTarget = (s0_);
                                            return HandleExceptionsInHandlerNode.addToAcc((VirtualFrame) frame, acc1, prev1, newEx1, isBaseExceptionGroup, inliningTarget, exceptionGroupNode__, INLINED_ADD_TO_ACC_DERIVE_EXCEPTION_GROUP_);
                                        }
                                    }
                                }
                            }
                        }
                        // Bits 1 and 2 share the same prev-is-None test and differ only in whether
                        // acc contains an exception group.
                        if ((state_0 & 0b110) != 0 /* is-active HandleExceptionsInHandlerNode.init(VirtualFrame, PException, Object, PException, Object, Node) || HandleExceptionsInHandlerNode.makePythonSingle(VirtualFrame, PException, Object, PException, Object, Node, BaseExceptionGroupNode, PyObjectGetAttr) */) {
                            if ((state_0 & 0b10) != 0 /* is-active HandleExceptionsInHandlerNode.init(VirtualFrame, PException, Object, PException, Object, Node) */) {
                                // Same guard as in executeAndSpecialize, so a call reaching init
                                // here is one that would have chosen init there.
                                if (PGuards.isNone(prev) && PGuards.containsPBaseExceptionGroup(acc1)) {
                                    return HandleExceptionsInHandlerNode.init((VirtualFrame) frame, acc1, prev, newEx1, isBaseExceptionGroup, this);
                                }
                            }
                            if ((state_0 & 0b100) != 0 /* is-active HandleExceptionsInHandlerNode.makePythonSingle(VirtualFrame, PException, Object, PException, Object, Node, BaseExceptionGroupNode, PyObjectGetAttr) */) {
                                {
                                    BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__1 = (this.exceptionGroupNode);
                                    if (exceptionGroupNode__1 != null) {
                                        // The negated containsPBaseExceptionGroup test keeps this
                                        // branch apart from init for the same acc.
                                        if (PGuards.isNone(prev) && !PGuards.containsPBaseExceptionGroup(acc1)) {
                                            return HandleExceptionsInHandlerNode.makePythonSingle((VirtualFrame) frame, acc1, prev, newEx1, isBaseExceptionGroup, this, exceptionGroupNode__1, INLINED_MAKE_PYTHON_SINGLE_GET_ATTR_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Bit 3 alone does not admit a call: fallbackGuard_ rejects any call that a specific
            // routine's guard accepts.
            if ((state_0 & 0b1000) != 0 /* is-active HandleExceptionsInHandlerNode.doNothing(VirtualFrame, Object, Object, Object, Object) */) {
                if (fallbackGuard_(state_0, acc, prev, newEx, isBaseExceptionGroup)) {
                    return HandleExceptionsInHandlerNode.doNothing((VirtualFrame) frame, acc, prev, newEx, isBaseExceptionGroup);
                }
            }
        }
        // state_0_ is treated as constant by compiled code, so that code is discarded before
        // executeAndSpecialize changes it.
        CompilerDirectives.transferToInterpreterAndInvalidate();
        return executeAndSpecialize(frame, acc, prev, newEx, isBaseExceptionGroup);
    }

    /**
     * Tests routines in the same order as execute, enables the first one that matches by setting
     * its bit, then runs it; each branch returns, so at most one bit is added per call.
     */
    private Object executeAndSpecialize(Frame frame, Object acc, Object prev, Object newEx, Object isBaseExceptionGroup) {
        int state_0 = this.state_0_;
        if (acc instanceof PException) {
            PException acc1 = (PException) acc;
            if (newEx instanceof PException) {
                PException newEx1 = (PException) newEx;
                Node inliningTarget;
                if (prev instanceof PBaseExceptionGroup) {
                    PBaseExceptionGroup prev1 = (PBaseExceptionGroup) prev;
                    inliningTarget = null;
                    // Each pass through here adopts a new AddToAccData as a child of this node; it
                    // becomes reachable from execute only at the addToAcc_cache store.
                    AddToAccData s0_ = this.insert(new AddToAccData());
                    inliningTarget = s0_;
                    // Reuses the node makePythonSingle may already have created; otherwise a new
                    // one is created and adopted under the AddToAccData node.
                    BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__shared = this.exceptionGroupNode;
                    BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__ = null;
                    if (exceptionGroupNode__shared != null) {
                        exceptionGroupNode__ = exceptionGroupNode__shared;
                    } else {
                        exceptionGroupNode__ = s0_.insert((BaseExceptionGroupBuiltinsFactory.BaseExceptionGroupNodeFactory.create()));
                        if (exceptionGroupNode__ == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Stores the node only if the field is still empty, so the first one created
                    // stays shared.
                    if (this.exceptionGroupNode == null) {
                        this.exceptionGroupNode = exceptionGroupNode__;
                    }
                    // Makes the stores into the new AddToAccData and exceptionGroupNode visible
                    // before addToAcc_cache, which execute tests for null before using it.
                    VarHandle.storeStoreFence();
                    this.addToAcc_cache = s0_;
                    // Bit 0 is set only after the cache is stored, so execute never sees the bit
                    // with a missing cache.
                    state_0 = state_0 | 0b1 /* add-active HandleExceptionsInHandlerNode.addToAcc(VirtualFrame, PException, PBaseExceptionGroup, PException, Object, Node, BaseExceptionGroupNode, PyObjectCallMethodObjArgs) */;
                    this.state_0_ = state_0;
                    return HandleExceptionsInHandlerNode.addToAcc((VirtualFrame) frame, acc1, prev1, newEx1, isBaseExceptionGroup, inliningTarget, exceptionGroupNode__, INLINED_ADD_TO_ACC_DERIVE_EXCEPTION_GROUP_);
                }
                // prev is None and acc contains an exception group; init needs no cached helper,
                // so only its bit changes.
                if (PGuards.isNone(prev) && PGuards.containsPBaseExceptionGroup(acc1)) {
                    inliningTarget = this;
                    state_0 = state_0 | 0b10 /* add-active HandleExceptionsInHandlerNode.init(VirtualFrame, PException, Object, PException, Object, Node) */;
                    this.state_0_ = state_0;
                    return HandleExceptionsInHandlerNode.init((VirtualFrame) frame, acc1, prev, newEx1, isBaseExceptionGroup, inliningTarget);
                }
                // prev is None and acc holds no exception group; this branch needs the shared
                // exceptionGroupNode and the inlined getAttr stored in this node.
                if (PGuards.isNone(prev) && !PGuards.containsPBaseExceptionGroup(acc1)) {
                    inliningTarget = this;
                    BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__1 = null;
                    BaseExceptionGroupBuiltins.BaseExceptionGroupNode exceptionGroupNode__shared1 = this.exceptionGroupNode;
                    if (exceptionGroupNode__shared1 != null) {
                        exceptionGroupNode__1 = exceptionGroupNode__shared1;
                    } else {
                        exceptionGroupNode__1 = this.insert((BaseExceptionGroupBuiltinsFactory.BaseExceptionGroupNodeFactory.create()));
                        if (exceptionGroupNode__1 == null) {
                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                        }
                    }
                    // Here the fence comes before the field store, so the node adopted just above
                    // is fully visible once the field is non-null.
                    if (this.exceptionGroupNode == null) {
                        VarHandle.storeStoreFence();
                        this.exceptionGroupNode = exceptionGroupNode__1;
                    }
                    state_0 = state_0 | 0b100 /* add-active HandleExceptionsInHandlerNode.makePythonSingle(VirtualFrame, PException, Object, PException, Object, Node, BaseExceptionGroupNode, PyObjectGetAttr) */;
                    this.state_0_ = state_0;
                    return HandleExceptionsInHandlerNode.makePythonSingle((VirtualFrame) frame, acc1, prev, newEx1, isBaseExceptionGroup, inliningTarget, exceptionGroupNode__1, INLINED_MAKE_PYTHON_SINGLE_GET_ATTR_);
                }
            }
        }
        // Reached when acc or newEx is not a PException, or prev is neither a PBaseExceptionGroup
        // nor None; e.g. prev as an int gives state 0b1000.
        state_0 = state_0 | 0b1000 /* add-active HandleExceptionsInHandlerNode.doNothing(VirtualFrame, Object, Object, Object, Object) */;
        this.state_0_ = state_0;
        return HandleExceptionsInHandlerNode.doNothing((VirtualFrame) frame, acc, prev, newEx, isBaseExceptionGroup);
    }

    /**
     * True when no specific routine's guard accepts the arguments; e.g. acc as a string returns
     * true at once, while PException acc and newEx with prev None returns false.
     */
    private boolean fallbackGuard_(int state_0, Object acc, Object prev, Object newEx, Object isBaseExceptionGroup) {
        if (acc instanceof PException && newEx instanceof PException) {
            PException acc1 = (PException) acc;
            // When bit 0 is set, execute has already tried addToAcc first, so only an unenabled
            // addToAcc keeps a matching call out of doNothing.
            if ((state_0 & 0b1) == 0 /* is-not-active HandleExceptionsInHandlerNode.addToAcc(VirtualFrame, PException, PBaseExceptionGroup, PException, Object, Node, BaseExceptionGroupNode, PyObjectCallMethodObjArgs) */ && prev instanceof PBaseExceptionGroup) {
                return false;
            }
            // Init's guard; a call it accepts goes to init through executeAndSpecialize rather
            // than to doNothing.
            if (PGuards.isNone(prev) && PGuards.containsPBaseExceptionGroup(acc1)) {
                return false;
            }
            // Together with the test above, any prev of None with PException acc and newEx is
            // excluded.
            if (PGuards.isNone(prev) && !PGuards.containsPBaseExceptionGroup(acc1)) {
                return false;
            }

        }
        return true;
    }

    /**
     * Never returns null; each call yields a node with no routine enabled, so its first execute
     * goes through executeAndSpecialize.
     */
    @NeverDefault
    public static HandleExceptionsInHandlerNode create() {
        return new HandleExceptionsInHandlerNodeGen();
    }

    /**
     * Holds addToAcc's own state bits and the nine children of its inlined method-call node;
     * created only when addToAcc specializes, so calls that never take that path do not allocate
     * these slots.
     */
    @GeneratedBy(HandleExceptionsInHandlerNode.class)
    @DenyReplace
    private static final class AddToAccData extends Node implements DSLSupport.SpecializationDataNode {

        /**
         * Written through ADD_TO_ACC_HANDLE_EXCEPTIONS_IN_HANDLER_NODE_ADD_TO_ACC_STATE_0_UPDATER
         * as the state of the inlined method-call node.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int addToAcc_state_0_;
        /**
         * The slots from here to field9 are reached only through
         * INLINED_ADD_TO_ACC_DERIVE_EXCEPTION_GROUP_; their declared types must match the classes
         * given to InlineSupport.ReferenceField.create.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node addToAcc_deriveExceptionGroup__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node addToAcc_deriveExceptionGroup__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node addToAcc_deriveExceptionGroup__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node addToAcc_deriveExceptionGroup__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallUnaryMethodNode addToAcc_deriveExceptionGroup__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallBinaryMethodNode addToAcc_deriveExceptionGroup__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallTernaryMethodNode addToAcc_deriveExceptionGroup__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallQuaternaryMethodNode addToAcc_deriveExceptionGroup__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node addToAcc_deriveExceptionGroup__field9_;

        AddToAccData() {
        }

        /**
         * Gives the outer class a lookup with access to this class's private fields, needed to
         * build the field accessors and updaters for them.
         */
        private static MethodHandles.Lookup lookup_() {
            return MethodHandles.lookup();
        }

    }
}
