/*
 * Implements the C-API error builtins of PythonCextErrBuiltins as executable nodes. Each nested
 * class extends one builtin and turns its untyped execute call into a call of that builtin's
 * static or inherited method, checking argument types first where the builtin requires them. Nodes
 * with type-specific cases keep a state_0_ bit mask of the cases already seen. execute tries those
 * cases first; otherwise it leaves compiled code and calls executeAndSpecialize, which inserts
 * cached children, sets the bit and dispatches. Inlined helper nodes live inside a host's state
 * ints, through fixed bit ranges, and inside its reference fields.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltins;
import com.oracle.graal.python.builtins.modules.PosixModuleBuiltinsFactory;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodes;
import com.oracle.graal.python.builtins.objects.cext.common.CExtCommonNodesFactory;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodes;
import com.oracle.graal.python.builtins.objects.common.HashingStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodes;
import com.oracle.graal.python.builtins.objects.exception.ExceptionNodesFactory;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.GetEscapedExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.exception.PBaseException;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNode;
import com.oracle.graal.python.builtins.objects.exception.PrepareExceptionNodeGen;
import com.oracle.graal.python.builtins.objects.traceback.PTraceback;
import com.oracle.graal.python.builtins.objects.type.TypeBuiltins;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyDictSetItem;
import com.oracle.graal.python.lib.PyDictSetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectIsSubclassNode;
import com.oracle.graal.python.lib.PyObjectSetAttr;
import com.oracle.graal.python.lib.PyObjectSetAttrNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.WriteUnraisableNode;
import com.oracle.graal.python.nodes.WriteUnraisableNodeGen;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToObjectNodeGen;
import com.oracle.graal.python.nodes.builtins.TupleNodes;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.nodes.util.ExceptionStateNodes;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.graal.python.runtime.PythonContextFactory;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedBranchProfile;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds no state of its own and only groups the node classes. Their constructors are private, so
 * code outside this class obtains nodes through the static create methods.
 */
@GeneratedBy(PythonCextErrBuiltins.class)
public final class PythonCextErrBuiltinsFactory {

    /**
     * Dispatches on the second argument only: a PTraceback goes to set and a PNone goes to clear,
     * while the first argument passes through unchecked. Any other second argument, for example a
     * Python int, ends in UnsupportedSpecializationException.
     */
    @GeneratedBy(PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback.class)
    static final class GraalPyPrivate_Err_SetTracebackNodeGen extends PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback {

        /**
         * Bit 0 records that the PTraceback case has run and bit 1 the PNone case; zero means
         * neither has run yet. Compiled code treats this compilation-final field as a constant, so
         * every write to it comes after transferToInterpreterAndInvalidate.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private GraalPyPrivate_Err_SetTracebackNodeGen() {
        }

        /**
         * Marks execute as a root for host inlining, so the short dispatch below can be folded
         * into its callers in the host-compiled interpreter.
         */
        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // The zero test lets a fresh node skip both instanceof checks and go straight to
            // specialization.
            if (state_0 != 0) {
                if ((state_0 & 0b1) != 0 /* is-state_0 PTraceback(PTraceback) */ && arg1Value instanceof PTraceback) {
                    PTraceback arg1Value_ = (PTraceback) arg1Value;
                    // Only reached when bit 0 is set and the type matches, so a PTraceback
                    // arriving before its bit exists still goes through executeAndSpecialize once.
                    return PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback.set(arg0Value, arg1Value_);
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 PNone(PNone) */ && arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    return PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback.clear(arg0Value, arg1Value_);
                }
            }
            // The arguments fit no recorded case. Compiled code that assumed the current state is
            // therefore discarded before the state is widened, and the rest of this call runs in
            // the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Tests the cases in the same order as execute. The bit is written before the builtin is
         * called, so later calls take the fast path even if this call throws.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (arg1Value instanceof PTraceback) {
                PTraceback arg1Value_ = (PTraceback) arg1Value;
                // Example: a node that has seen only PNone holds 0b10; the first PTraceback turns
                // it into 0b11, after which execute accepts both kinds without leaving compiled
                // code.
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 PTraceback(PTraceback) */;
                return PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback.set(arg0Value, arg1Value_);
            }
            if (arg1Value instanceof PNone) {
                PNone arg1Value_ = (PNone) arg1Value;
                state_0 = state_0_ = state_0 | 0b10 /* add-state_0 PNone(PNone) */;
                return PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback.clear(arg0Value, arg1Value_);
            }
            // A null second argument matches neither instanceof test and ends here, as does any
            // other type.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        /**
         * Returns a new node whose state is zero and whose cached children are unset.
         */
        @NeverDefault
        public static PythonCextErrBuiltins.GraalPyPrivate_Err_SetTraceback create() {
            return new GraalPyPrivate_Err_SetTracebackNodeGen();
        }

    }

    /**
     * Requires a boxed Long as the first argument. It calls doClear when the second argument is
     * PNone and doFull when it is a PBaseException. Both also receive this node as inlining target
     * and the PythonContext, which is looked up on each call rather than stored.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyErr_SetHandledException.class)
    static final class _PyErr_SetHandledExceptionNodeGen extends PythonCextErrBuiltins._PyErr_SetHandledException {

        /**
         * Bit 0 marks the doClear case and bit 1 the doFull case.
         */
        @CompilerDirectives.CompilationFinal private int state_0_;

        private _PyErr_SetHandledExceptionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // Both cases need the Long check. A first argument of another boxed type, such as
            // Integer, falls through to specialization and fails there as well.
            if (state_0 != 0 /* is-state_0 doClear(long, PNone, Node, PythonContext) || doFull(long, PBaseException, Node, PythonContext) */) {
                if (arg0Value instanceof Long) {
                    // Unboxes the Long, so the builtin receives a primitive long.
                    long arg0Value_ = (long) arg0Value;
                    if ((state_0 & 0b1) != 0 /* is-state_0 doClear(long, PNone, Node, PythonContext) */ && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return PythonCextErrBuiltins._PyErr_SetHandledException.doClear(arg0Value_, arg1Value_, inliningTarget__, context__);
                    }
                    if ((state_0 & 0b10) != 0 /* is-state_0 doFull(long, PBaseException, Node, PythonContext) */ && arg1Value instanceof PBaseException) {
                        PBaseException arg1Value_ = (PBaseException) arg1Value;
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return PythonCextErrBuiltins._PyErr_SetHandledException.doFull(arg0Value_, arg1Value_, inliningTarget__, context__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                // The context and inlining target are filled in only inside the branch that
                // matches, so each case gets values computed for that case alone.
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    // After this, a node that has only seen PNone holds 0b1, and a later
                    // PBaseException call adds 0b10 through the second branch.
                    state_0 = state_0_ = state_0 | 0b1 /* add-state_0 doClear(long, PNone, Node, PythonContext) */;
                    return PythonCextErrBuiltins._PyErr_SetHandledException.doClear(arg0Value_, arg1Value_, inliningTarget__, context__);
                }
                PythonContext context__1 = null;
                Node inliningTarget__1 = null;
                if (arg1Value instanceof PBaseException) {
                    PBaseException arg1Value_ = (PBaseException) arg1Value;
                    inliningTarget__1 = this;
                    context__1 = PythonContext.get(this);
                    state_0 = state_0_ = state_0 | 0b10 /* add-state_0 doFull(long, PBaseException, Node, PythonContext) */;
                    return PythonCextErrBuiltins._PyErr_SetHandledException.doFull(arg0Value_, arg1Value_, inliningTarget__1, context__1);
                }
            }
            // Reached for a non-Long first argument, or for a second argument that is neither
            // PNone nor PBaseException, null included.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins._PyErr_SetHandledException create() {
            return new _PyErr_SetHandledExceptionNodeGen();
        }

    }

    /**
     * Has no state field. The only check is that the second argument is a PBaseException, after
     * which the inherited run method receives all three arguments; the first and third are not
     * checked here.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_Display.class)
    static final class PyErr_DisplayNodeGen extends PythonCextErrBuiltins.PyErr_Display {

        private PyErr_DisplayNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            // The type test is repeated on every call because there is no bit to record that it
            // passed before.
            if (arg1Value instanceof PBaseException) {
                PBaseException arg1Value_ = (PBaseException) arg1Value;
                return run(arg0Value, arg1Value_, arg2Value);
            } else {
                // Leaving compiled code before the throw means that this rare failing path runs in
                // the interpreter.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyErr_Display create() {
            return new PyErr_DisplayNodeGen();
        }

    }

    /**
     * Selects one of two create overloads by evaluating the guard isExceptionClass on the first
     * argument. When the guard is false, the overload without a PrepareExceptionNode runs; when it
     * is true, the overload with one runs. Both overloads share one PyObjectIsSubclassNode child
     * and the inlined IsTypeNode, and the second argument is passed on unchecked.
     */
    @GeneratedBy(PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.class)
    static final class GraalPyPrivate_Err_CreateAndSetExceptionNodeGen extends PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException {

        /**
         * state_1_ is kept apart from state_0_, so the inlined IsTypeNode owns bits 0 to 4 of
         * state_1_ while state_0_ holds only this node's two case bits.
         */
        private static final InlineSupport.StateField STATE_1_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * One static instance serves every node of this class. It reads and writes its state
         * through STATE_1_UPDATER and its child through isTypeNode_field1_ of the node passed as
         * inlining target, which is why each call passes this node.
         */
        private static final TypeNodes.IsTypeNode INLINED_IS_TYPE_NODE = TypeNodesFactory.IsTypeNodeGen.inline(InlineSupport.InlineTarget.create(TypeNodes.IsTypeNode.class,
                        STATE_1_UPDATER.subUpdater(0, 5),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeNode_field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        /**
         * Storage for the inlined IsTypeNode's child. Only that inlined node reads or writes it,
         * through the reference field registered above.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private Node isTypeNode_field1_;
        /**
         * Shared by both cases. Once stored, it is reused by whichever case runs, and it is never
         * replaced.
         */
        @Node.Child private PyObjectIsSubclassNode isSubClassNode;
        /**
         * Created only for the exception-class case; it stays null while only the other case has
         * run.
         */
        @Node.Child private PrepareExceptionNode create1_prepareExceptionNode_;

        private GraalPyPrivate_Err_CreateAndSetExceptionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // The guard is evaluated again on every call, because a set bit only says that the
            // case ran once, not that it applies to these arguments.
            if (state_0 != 0 /* is-state_0 create(Object, Object, IsTypeNode, PyObjectIsSubclassNode, Node) || create(Object, Object, Node, IsTypeNode, PyObjectIsSubclassNode, PrepareExceptionNode) */) {
                if ((state_0 & 0b1) != 0 /* is-state_0 create(Object, Object, IsTypeNode, PyObjectIsSubclassNode, Node) */) {
                    // A set bit with a null shared child falls through to specialization instead
                    // of calling with null.
                    PyObjectIsSubclassNode isSubClassNode_ = this.isSubClassNode;
                    if (isSubClassNode_ != null) {
                        Node inliningTarget__ = this;
                        // Example: with only bit 0 set and a first argument that is an exception
                        // class, this guard fails and the bit-1 block is skipped. The call
                        // respecializes, which then adds bit 1.
                        if (!PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.isExceptionClass(inliningTarget__, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_)) {
                            return PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.create(arg0Value, arg1Value, INLINED_IS_TYPE_NODE, isSubClassNode_, inliningTarget__);
                        }
                    }
                }
                if ((state_0 & 0b10) != 0 /* is-state_0 create(Object, Object, Node, IsTypeNode, PyObjectIsSubclassNode, PrepareExceptionNode) */) {
                    PyObjectIsSubclassNode isSubClassNode_1 = this.isSubClassNode;
                    if (isSubClassNode_1 != null) {
                        // The prepare node must also be present, since bit 1 alone does not ensure
                        // it.
                        PrepareExceptionNode prepareExceptionNode__ = this.create1_prepareExceptionNode_;
                        if (prepareExceptionNode__ != null) {
                            Node inliningTarget__ = this;
                            if (PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.isExceptionClass(inliningTarget__, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_1)) {
                                return PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.create(arg0Value, arg1Value, inliningTarget__, INLINED_IS_TYPE_NODE, isSubClassNode_1, prepareExceptionNode__);
                            }
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            // Reuses the shared child if either case already stored it; otherwise a new one is
            // adopted with insert but not yet stored.
            PyObjectIsSubclassNode isSubClassNode__shared = this.isSubClassNode;
            PyObjectIsSubclassNode isSubClassNode_;
            if (isSubClassNode__shared != null) {
                isSubClassNode_ = isSubClassNode__shared;
            } else {
                // insert makes the new node a child of this one, so it belongs to the same tree
                // and is reached through this node.
                isSubClassNode_ = super.insert((PyObjectIsSubclassNode.create()));
                // Null marks an unset shared field, so a factory that returned null could never be
                // told apart from an empty cache; such a result is rejected.
                if (isSubClassNode_ == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            inliningTarget__ = this;
            // This is the first case's guard. If it fails, the node inserted above is left
            // unstored and the second case is tried.
            if (!PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.isExceptionClass(inliningTarget__, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_)) {
                // The field is written only while it is still empty, so a child stored earlier by
                // the other case is kept.
                if (isSubClassNode == null) {
                    // The fence orders the stores that built the child before the store that
                    // publishes it, so a thread that reads a non-null field sees a fully built
                    // node.
                    VarHandle.storeStoreFence();
                    this.isSubClassNode = isSubClassNode_;
                }
                // The bit is set after the fields it depends on. This matches the fast path, which
                // checks the bit first and then the fields for null.
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 create(Object, Object, IsTypeNode, PyObjectIsSubclassNode, Node) */;
                return PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.create(arg0Value, arg1Value, INLINED_IS_TYPE_NODE, isSubClassNode_, inliningTarget__);
            }
            Node inliningTarget__1 = null;
            inliningTarget__1 = this;
            // Read again because the first branch stores its node only when its guard held; here
            // the field may still be null, in which case a second node is inserted.
            PyObjectIsSubclassNode isSubClassNode_1_shared = this.isSubClassNode;
            PyObjectIsSubclassNode isSubClassNode_1;
            if (isSubClassNode_1_shared != null) {
                isSubClassNode_1 = isSubClassNode_1_shared;
            } else {
                isSubClassNode_1 = super.insert((PyObjectIsSubclassNode.create()));
                if (isSubClassNode_1 == null) {
                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                }
            }
            // The guards of the two cases are negations of each other, so for a single unchanging
            // answer exactly one of them runs.
            if (PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.isExceptionClass(inliningTarget__1, arg0Value, INLINED_IS_TYPE_NODE, isSubClassNode_1)) {
                if (isSubClassNode == null) {
                    VarHandle.storeStoreFence();
                    this.isSubClassNode = isSubClassNode_1;
                }
                // The prepare node belongs to this case alone. It is created and stored here
                // without checking for an earlier one.
                PrepareExceptionNode prepareExceptionNode__ = (super.insert((PrepareExceptionNodeGen.create())));
                Objects.requireNonNull(prepareExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // Same fence as for the shared child: the node's construction becomes visible
                // before the field that points to it.
                VarHandle.storeStoreFence();
                this.create1_prepareExceptionNode_ = prepareExceptionNode__;
                state_0 = state_0_ = state_0 | 0b10 /* add-state_0 create(Object, Object, Node, IsTypeNode, PyObjectIsSubclassNode, PrepareExceptionNode) */;
                return PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException.create(arg0Value, arg1Value, inliningTarget__1, INLINED_IS_TYPE_NODE, isSubClassNode_1, prepareExceptionNode__);
            }
            // Reached only if isExceptionClass gives different answers on its two evaluations for
            // the same first argument.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins.GraalPyPrivate_Err_CreateAndSetException create() {
            return new GraalPyPrivate_Err_CreateAndSetExceptionNodeGen();
        }

    }

    /**
     * Has a single case: a TruffleString first argument, with the other two arguments passed
     * unchecked to newEx together with twelve helper nodes and profiles. Five of these helpers are
     * ordinary cached children created on first use; the other seven are inlined into this node's
     * state_0_ and reference fields.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_NewException.class)
    static final class PyErr_NewExceptionNodeGen extends PythonCextErrBuiltins.PyErr_NewException {

        /**
         * Every inlined helper shares the single state_0_ int, and bit 0 stays reserved for this
         * node's own case.
         */
        private static final InlineSupport.StateField STATE_0_PyErr_NewException_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * state_0_ layout: bit 0 is the case bit, bits 1 to 4 get item, 5 to 7 set item, 8 the
         * not-dot profile, 9 the not-module profile, 10 to 11 the base profile, 12 to 14 tuple
         * check, and 15 the raise node. subUpdater(offset, count) assigns each range, for example
         * (5, 3) covers bits 5, 6 and 7. The ranges must not overlap, so growing one means
         * shifting those after it.
         */
        private static final HashingStorageNodes.HashingStorageGetItem INLINED_GET_ITEM_ = HashingStorageNodesFactory.HashingStorageGetItemNodeGen.inline(InlineSupport.InlineTarget.create(HashingStorageNodes.HashingStorageGetItem.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(1, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItem__field4_", Node.class)
        ));
        private static final PyDictSetItem INLINED_SET_ITEM_NODE_ = PyDictSetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyDictSetItem.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(5, 3),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setItemNode__field1_", HashingStorageNodes.HashingStorageSetItem.class),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "setItemNode__field2_"),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "setItemNode__field3_")
        ));
        private static final InlinedBranchProfile INLINED_NOT_DOT_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(8, 1)
        ));
        private static final InlinedBranchProfile INLINED_NOT_MODULE_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(9, 1)
        ));
        private static final InlinedConditionProfile INLINED_BASE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(10, 2)
        ));
        private static final PyTupleCheckNode INLINED_TUPLE_CHECK_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(12, 3)
        ));
        private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                        STATE_0_PyErr_NewException_UPDATER.subUpdater(15, 1)
        ));

        /**
         * Written both by this node's own specialization and, through the updater, by every
         * inlined helper, so its bits must be changed only in the ranges described above.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getItem__field4_;
        @Node.Child private TruffleString.LastIndexOfCodePointNode lastIndexOfCodepointNode_;
        @Node.Child private TruffleString.CodePointLengthNode codePointLengthNode_;
        @Node.Child private TruffleString.SubstringNode substringNode_;
        /**
         * Besides its three state bits, the set-item helper keeps a child node and two ints of its
         * own in these fields.
         */
        @Node.Child @InlineSupport.UnsafeAccessedField private HashingStorageNodes.HashingStorageSetItem setItemNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setItemNode__field2_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int setItemNode__field3_;
        @Node.Child private TypeBuiltins.TypeNode typeNode_;
        @Node.Child private TupleNodes.ConstructTupleNode constructTupleNode_;

        private PyErr_NewExceptionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            // Checks bit 0 and the TruffleString type; the five cached children are then
            // null-checked one at a time before newEx runs.
            if ((state_0 & 0b1) != 0 /* is-state_0 newEx(TruffleString, Object, Object, Node, PythonLanguage, HashingStorageGetItem, LastIndexOfCodePointNode, CodePointLengthNode, SubstringNode, PyDictSetItem, TypeNode, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, PyTupleCheckNode, ConstructTupleNode, PRaiseNode) */ && arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                TruffleString.LastIndexOfCodePointNode lastIndexOfCodepointNode__ = this.lastIndexOfCodepointNode_;
                if (lastIndexOfCodepointNode__ != null) {
                    TruffleString.CodePointLengthNode codePointLengthNode__ = this.codePointLengthNode_;
                    if (codePointLengthNode__ != null) {
                        TruffleString.SubstringNode substringNode__ = this.substringNode_;
                        if (substringNode__ != null) {
                            TypeBuiltins.TypeNode typeNode__ = this.typeNode_;
                            if (typeNode__ != null) {
                                TupleNodes.ConstructTupleNode constructTupleNode__ = this.constructTupleNode_;
                                if (constructTupleNode__ != null) {
                                    Node inliningTarget__ = this;
                                    // The language is looked up on each call and is not one of the
                                    // cached fields.
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    return PythonCextErrBuiltins.PyErr_NewException.newEx(arg0Value_, arg1Value, arg2Value, inliningTarget__, language__, INLINED_GET_ITEM_, lastIndexOfCodepointNode__, codePointLengthNode__, substringNode__, INLINED_SET_ITEM_NODE_, typeNode__, INLINED_NOT_DOT_PROFILE_, INLINED_NOT_MODULE_PROFILE_, INLINED_BASE_PROFILE_, INLINED_TUPLE_CHECK_, constructTupleNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
            }
            // Any non-TruffleString name, or a child still null, sends the call here.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value) {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            Node inliningTarget__ = null;
            // Any first argument that is not a TruffleString, including null or a plain Java
            // String, skips this block and fails below.
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                inliningTarget__ = this;
                language__ = PythonLanguage.get(this);
                // Each child is inserted, null-checked and fenced before its field store, and the
                // fast path reads the children in this same order.
                TruffleString.LastIndexOfCodePointNode lastIndexOfCodepointNode__ = (super.insert((TruffleString.LastIndexOfCodePointNode.create())));
                Objects.requireNonNull(lastIndexOfCodepointNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.lastIndexOfCodepointNode_ = lastIndexOfCodepointNode__;
                TruffleString.CodePointLengthNode codePointLengthNode__ = (super.insert((TruffleString.CodePointLengthNode.create())));
                Objects.requireNonNull(codePointLengthNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.codePointLengthNode_ = codePointLengthNode__;
                TruffleString.SubstringNode substringNode__ = (super.insert((TruffleString.SubstringNode.create())));
                Objects.requireNonNull(substringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.substringNode_ = substringNode__;
                TypeBuiltins.TypeNode typeNode__ = (super.insert((TypeBuiltins.TypeNode.create())));
                Objects.requireNonNull(typeNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.typeNode_ = typeNode__;
                TupleNodes.ConstructTupleNode constructTupleNode__ = (super.insert((TupleNodes.ConstructTupleNode.create())));
                Objects.requireNonNull(constructTupleNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.constructTupleNode_ = constructTupleNode__;
                // Bit 0 is set only after all five fields are stored, so the fast path never sees
                // the bit before its children.
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 newEx(TruffleString, Object, Object, Node, PythonLanguage, HashingStorageGetItem, LastIndexOfCodePointNode, CodePointLengthNode, SubstringNode, PyDictSetItem, TypeNode, InlinedBranchProfile, InlinedBranchProfile, InlinedConditionProfile, PyTupleCheckNode, ConstructTupleNode, PRaiseNode) */;
                return PythonCextErrBuiltins.PyErr_NewException.newEx(arg0Value_, arg1Value, arg2Value, inliningTarget__, language__, INLINED_GET_ITEM_, lastIndexOfCodepointNode__, codePointLengthNode__, substringNode__, INLINED_SET_ITEM_NODE_, typeNode__, INLINED_NOT_DOT_PROFILE_, INLINED_NOT_MODULE_PROFILE_, INLINED_BASE_PROFILE_, INLINED_TUPLE_CHECK_, constructTupleNode__, INLINED_RAISE_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyErr_NewException create() {
            return new PyErr_NewExceptionNodeGen();
        }

    }

    /**
     * Pairs a nested PyErr_NewException node with a WriteAttributeToObjectNode and passes both,
     * with all four arguments, to raise. The first argument must be a TruffleString; the other
     * three are passed on unchecked.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_NewExceptionWithDoc.class)
    static final class PyErr_NewExceptionWithDocNodeGen extends PythonCextErrBuiltins.PyErr_NewExceptionWithDoc {

        @CompilerDirectives.CompilationFinal private int state_0_;
        /**
         * A complete PyErr_NewException node built by the factory above, with specialization state
         * separate from every other node of that class.
         */
        @Node.Child private PythonCextErrBuiltins.PyErr_NewException newExNode_;
        /**
         * Cached writer handed to raise alongside the nested node.
         */
        @Node.Child private WriteAttributeToObjectNode writeAtrrNode_;

        private PyErr_NewExceptionWithDocNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            // A non-zero state means the single case has run; the TruffleString check still runs
            // on each call.
            if (state_0 != 0 /* is-state_0 raise(TruffleString, Object, Object, Object, PyErr_NewException, WriteAttributeToObjectNode, PythonLanguage) */ && arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                PythonCextErrBuiltins.PyErr_NewException newExNode__ = this.newExNode_;
                if (newExNode__ != null) {
                    WriteAttributeToObjectNode writeAtrrNode__ = this.writeAtrrNode_;
                    if (writeAtrrNode__ != null) {
                        PythonLanguage language__ = PythonLanguage.get(this);
                        return PythonCextErrBuiltins.PyErr_NewExceptionWithDoc.raise(arg0Value_, arg1Value, arg2Value, arg3Value, newExNode__, writeAtrrNode__, language__);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value, arg2Value, arg3Value);
        }

        private Object executeAndSpecialize(Object arg0Value, Object arg1Value, Object arg2Value, Object arg3Value) {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            if (arg0Value instanceof TruffleString) {
                TruffleString arg0Value_ = (TruffleString) arg0Value;
                // The nested node is adopted with insert, so it becomes a child of this node and
                // its own later inserts attach beneath it.
                PythonCextErrBuiltins.PyErr_NewException newExNode__ = (super.insert((PyErr_NewExceptionNodeGen.create())));
                Objects.requireNonNull(newExNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.newExNode_ = newExNode__;
                WriteAttributeToObjectNode writeAtrrNode__ = (super.insert((WriteAttributeToObjectNodeGen.create())));
                Objects.requireNonNull(writeAtrrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeAtrrNode_ = writeAtrrNode__;
                language__ = PythonLanguage.get(this);
                // Set after both children are published, so the fast path sees the bit only when
                // both fields are non-null.
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 raise(TruffleString, Object, Object, Object, PyErr_NewException, WriteAttributeToObjectNode, PythonLanguage) */;
                return PythonCextErrBuiltins.PyErr_NewExceptionWithDoc.raise(arg0Value_, arg1Value, arg2Value, arg3Value, newExNode__, writeAtrrNode__, language__);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value, arg3Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyErr_NewExceptionWithDoc create() {
            return new PyErr_NewExceptionWithDocNodeGen();
        }

    }

    /**
     * Takes no arguments, so its single case has no type guard. The first call inserts the
     * GetCaughtExceptionNode, and each later call runs info directly.
     */
    @GeneratedBy(PythonCextErrBuiltins.GraalPyPrivate_Err_GetExcInfo.class)
    static final class GraalPyPrivate_Err_GetExcInfoNodeGen extends PythonCextErrBuiltins.GraalPyPrivate_Err_GetExcInfo {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_Err_GetExcInfo_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * state_0_ layout: bit 0 is the case bit, bits 1 to 12 the class lookup, 13 to 17 the
         * traceback helper, 18 the no-exception profile, and 19 to 20 the escaped-exception node.
         * This leaves bits 21 to 31 free.
         */
        private static final GetClassNode INLINED_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                        STATE_0_GraalPyPrivate_Err_GetExcInfo_UPDATER.subUpdater(1, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getClassNode__field2_", GetRegisteredClassNode.class)
        ));
        private static final ExceptionNodes.GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = ExceptionNodesFactory.GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetTracebackNode.class,
                        STATE_0_GraalPyPrivate_Err_GetExcInfo_UPDATER.subUpdater(13, 5),
                        InlineSupport.LongField.create(MethodHandles.lookup(), "getTracebackNode__field1_"),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "getTracebackNode__field2_"),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTracebackNode__field3_", Node.class)
        ));
        private static final InlinedBranchProfile INLINED_NO_EXCEPTION_PROFILE_ = InlinedBranchProfile.inline(InlineSupport.InlineTarget.create(InlinedBranchProfile.class,
                        STATE_0_GraalPyPrivate_Err_GetExcInfo_UPDATER.subUpdater(18, 1)
        ));
        private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class,
                        STATE_0_GraalPyPrivate_Err_GetExcInfo_UPDATER.subUpdater(19, 2)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getClassNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode getClassNode__field2_;
        /**
         * Numeric slots owned by the inlined traceback helper, kept compilation-final like the
         * state so compiled code can treat them as constants.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long getTracebackNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getTracebackNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getTracebackNode__field3_;

        private GraalPyPrivate_Err_GetExcInfoNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute() {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-state_0 info(Node, GetCaughtExceptionNode, GetClassNode, GetTracebackNode, InlinedBranchProfile, GetEscapedExceptionNode, PythonLanguage) */) {
                ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = this.getCaughtExceptionNode_;
                // Bit 0 is set only after this child is stored, but the null check still guards
                // the call.
                if (getCaughtExceptionNode__ != null) {
                    Node inliningTarget__ = this;
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return info(inliningTarget__, getCaughtExceptionNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_NO_EXCEPTION_PROFILE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, language__);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize();
        }

        /**
         * No guard can fail here, so this method never reaches UnsupportedSpecializationException
         * and always ends in info.
         */
        private Object executeAndSpecialize() {
            int state_0 = state_0_;
            PythonLanguage language__ = null;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = (super.insert((ExceptionStateNodes.GetCaughtExceptionNode.create())));
            Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getCaughtExceptionNode_ = getCaughtExceptionNode__;
            language__ = PythonLanguage.get(this);
            state_0 = state_0_ = state_0 | 0b1 /* add-state_0 info(Node, GetCaughtExceptionNode, GetClassNode, GetTracebackNode, InlinedBranchProfile, GetEscapedExceptionNode, PythonLanguage) */;
            return info(inliningTarget__, getCaughtExceptionNode__, INLINED_GET_CLASS_NODE_, INLINED_GET_TRACEBACK_NODE_, INLINED_NO_EXCEPTION_PROFILE_, INLINED_GET_ESCAPED_EXCEPTION_NODE_, language__);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.GraalPyPrivate_Err_GetExcInfo create() {
            return new GraalPyPrivate_Err_GetExcInfoNodeGen();
        }

    }

    /**
     * Requires a boxed Long argument and forwards it to get with a cached GetCaughtExceptionNode
     * and the inlined escaped-exception node.
     */
    @GeneratedBy(PythonCextErrBuiltins._PyErr_GetHandledException.class)
    static final class _PyErr_GetHandledExceptionNodeGen extends PythonCextErrBuiltins._PyErr_GetHandledException {

        private static final InlineSupport.StateField STATE_0__PyErr_GetHandledException_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * Bits 1 and 2 hold the inlined node's state, and bit 0 is this node's case bit.
         */
        private static final GetEscapedExceptionNode INLINED_GET_ESCAPED_EXCEPTION_NODE_ = GetEscapedExceptionNodeGen.inline(InlineSupport.InlineTarget.create(GetEscapedExceptionNode.class,
                        STATE_0__PyErr_GetHandledException_UPDATER.subUpdater(1, 2)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode_;

        private _PyErr_GetHandledExceptionNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            // The Long check runs on each call; an Integer or null argument falls through and then
            // fails in executeAndSpecialize.
            if ((state_0 & 0b1) != 0 /* is-state_0 get(long, Node, GetCaughtExceptionNode, GetEscapedExceptionNode) */ && arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = this.getCaughtExceptionNode_;
                if (getCaughtExceptionNode__ != null) {
                    Node inliningTarget__ = this;
                    return PythonCextErrBuiltins._PyErr_GetHandledException.get(arg0Value_, inliningTarget__, getCaughtExceptionNode__, INLINED_GET_ESCAPED_EXCEPTION_NODE_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            if (arg0Value instanceof Long) {
                long arg0Value_ = (long) arg0Value;
                inliningTarget__ = this;
                ExceptionStateNodes.GetCaughtExceptionNode getCaughtExceptionNode__ = (super.insert((ExceptionStateNodes.GetCaughtExceptionNode.create())));
                Objects.requireNonNull(getCaughtExceptionNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.getCaughtExceptionNode_ = getCaughtExceptionNode__;
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 get(long, Node, GetCaughtExceptionNode, GetEscapedExceptionNode) */;
                return PythonCextErrBuiltins._PyErr_GetHandledException.get(arg0Value_, inliningTarget__, getCaughtExceptionNode__, INLINED_GET_ESCAPED_EXCEPTION_NODE_);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins._PyErr_GetHandledException create() {
            return new _PyErr_GetHandledExceptionNodeGen();
        }

    }

    /**
     * Keeps no state and performs no checks: both arguments go straight to calculate on every
     * call.
     */
    @GeneratedBy(PythonCextErrBuiltins._Py_CalculateSuggestions.class)
    static final class _Py_CalculateSuggestionsNodeGen extends PythonCextErrBuiltins._Py_CalculateSuggestions {

        private _Py_CalculateSuggestionsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // No node fields are involved, so this is the whole behaviour of the node.
            return PythonCextErrBuiltins._Py_CalculateSuggestions.calculate(arg0Value, arg1Value);
        }

        @NeverDefault
        public static PythonCextErrBuiltins._Py_CalculateSuggestions create() {
            return new _Py_CalculateSuggestionsNodeGen();
        }

    }

    /**
     * Forwards both arguments unchecked to write, with one cached WriteUnraisableNode and three
     * inlined helpers: thread state, string cast and native exception reader.
     */
    @GeneratedBy(PythonCextErrBuiltins.GraalPyPrivate_WriteUnraisable.class)
    static final class GraalPyPrivate_WriteUnraisableNodeGen extends PythonCextErrBuiltins.GraalPyPrivate_WriteUnraisable {

        private static final InlineSupport.StateField STATE_0_GraalPyPrivate_WriteUnraisable_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                        STATE_0_GraalPyPrivate_WriteUnraisable_UPDATER.subUpdater(1, 2)
        ));
        private static final CastToTruffleStringNode INLINED_CAST_TO_TRUFFLE_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                        STATE_0_GraalPyPrivate_WriteUnraisable_UPDATER.subUpdater(3, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToTruffleStringNode__field3_", Node.class)
        ));
        /**
         * state_0_ layout: bits 1 to 2 thread state, 3 to 9 string cast, 10 to 30 the native
         * exception reader. (10, 21) ends at bit 30, so with bit 0 used as the case bit only bit
         * 31 of the int is left.
         */
        private static final CExtCommonNodes.ReadAndClearNativeException INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_ = CExtCommonNodesFactory.ReadAndClearNativeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.ReadAndClearNativeException.class,
                        STATE_0_GraalPyPrivate_WriteUnraisable_UPDATER.subUpdater(10, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private WriteUnraisableNode writeUnraisableNode_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToTruffleStringNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node castToTruffleStringNode__field3_;
        /**
         * Object slots of the inlined native exception reader, compilation-final so that compiled
         * code sees their values as constants.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node readAndClearNativeException__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode readAndClearNativeException__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node readAndClearNativeException__field5_;

        private GraalPyPrivate_WriteUnraisableNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            // There is no argument guard, so only the bit and the cached child decide whether the
            // fast path runs.
            if ((state_0 & 0b1) != 0 /* is-state_0 write(Object, Object, Node, GetThreadStateNode, WriteUnraisableNode, CastToTruffleStringNode, ReadAndClearNativeException) */) {
                WriteUnraisableNode writeUnraisableNode__ = this.writeUnraisableNode_;
                if (writeUnraisableNode__ != null) {
                    Node inliningTarget__ = this;
                    return PythonCextErrBuiltins.GraalPyPrivate_WriteUnraisable.write(arg0Value, arg1Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value, arg1Value);
        }

        /**
         * Always succeeds in choosing the case, so only the called code can throw.
         */
        private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            WriteUnraisableNode writeUnraisableNode__ = (super.insert((WriteUnraisableNodeGen.create())));
            Objects.requireNonNull(writeUnraisableNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.writeUnraisableNode_ = writeUnraisableNode__;
            state_0 = state_0_ = state_0 | 0b1 /* add-state_0 write(Object, Object, Node, GetThreadStateNode, WriteUnraisableNode, CastToTruffleStringNode, ReadAndClearNativeException) */;
            return PythonCextErrBuiltins.GraalPyPrivate_WriteUnraisable.write(arg0Value, arg1Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_CAST_TO_TRUFFLE_STRING_NODE_, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.GraalPyPrivate_WriteUnraisable create() {
            return new GraalPyPrivate_WriteUnraisableNodeGen();
        }

    }

    /**
     * Same shape as the two-argument node without the string cast, so its native exception reader
     * starts at bit 3 instead of bit 10, occupying bits 3 to 23.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_WriteUnraisable.class)
    static final class PyErr_WriteUnraisableNodeGen extends PythonCextErrBuiltins.PyErr_WriteUnraisable {

        private static final InlineSupport.StateField STATE_0_PyErr_WriteUnraisable_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final PythonContext.GetThreadStateNode INLINED_GET_THREAD_STATE_NODE_ = PythonContextFactory.GetThreadStateNodeGen.inline(InlineSupport.InlineTarget.create(PythonContext.GetThreadStateNode.class,
                        STATE_0_PyErr_WriteUnraisable_UPDATER.subUpdater(1, 2)
        ));
        private static final CExtCommonNodes.ReadAndClearNativeException INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_ = CExtCommonNodesFactory.ReadAndClearNativeExceptionNodeGen.inline(InlineSupport.InlineTarget.create(CExtCommonNodes.ReadAndClearNativeException.class,
                        STATE_0_PyErr_WriteUnraisable_UPDATER.subUpdater(3, 21),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field1_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field2_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field3_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field4_", TypeNodes.GetTypeFlagsNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "readAndClearNativeException__field5_", TruffleString.FromNativePointerWithCompactionUTF32Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child private WriteUnraisableNode writeUnraisableNode_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object readAndClearNativeException__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node readAndClearNativeException__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TypeNodes.GetTypeFlagsNode readAndClearNativeException__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node readAndClearNativeException__field5_;

        private PyErr_WriteUnraisableNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            if ((state_0 & 0b1) != 0 /* is-state_0 write(Object, Node, GetThreadStateNode, WriteUnraisableNode, ReadAndClearNativeException) */) {
                WriteUnraisableNode writeUnraisableNode__ = this.writeUnraisableNode_;
                if (writeUnraisableNode__ != null) {
                    Node inliningTarget__ = this;
                    return PythonCextErrBuiltins.PyErr_WriteUnraisable.write(arg0Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_);
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            Node inliningTarget__ = null;
            inliningTarget__ = this;
            WriteUnraisableNode writeUnraisableNode__ = (super.insert((WriteUnraisableNodeGen.create())));
            Objects.requireNonNull(writeUnraisableNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.writeUnraisableNode_ = writeUnraisableNode__;
            state_0 = state_0_ = state_0 | 0b1 /* add-state_0 write(Object, Node, GetThreadStateNode, WriteUnraisableNode, ReadAndClearNativeException) */;
            return PythonCextErrBuiltins.PyErr_WriteUnraisable.write(arg0Value, inliningTarget__, INLINED_GET_THREAD_STATE_NODE_, writeUnraisableNode__, INLINED_READ_AND_CLEAR_NATIVE_EXCEPTION_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyErr_WriteUnraisable create() {
            return new PyErr_WriteUnraisableNodeGen();
        }

    }

    /**
     * Accepts a boxed Integer, not a Long. It caches a file-writer node, an exit node and a
     * PyErr_Display node, and passes the int with them to print.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyErr_PrintEx.class)
    static final class PyErr_PrintExNodeGen extends PythonCextErrBuiltins.PyErr_PrintEx {

        @CompilerDirectives.CompilationFinal private int state_0_;
        @Node.Child private PythonCextFileBuiltins.PyFile_WriteObject writeFileNode_;
        @Node.Child private PosixModuleBuiltins.ExitNode exitNode_;
        /**
         * A full node from this factory, whose own execute accepts only a PBaseException as its
         * second argument.
         */
        @Node.Child private PythonCextErrBuiltins.PyErr_Display errDisplayNode_;

        private PyErr_PrintExNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            int state_0 = state_0_;
            // A Long argument does not match here and fails in executeAndSpecialize as well.
            if (state_0 != 0 /* is-state_0 print(int, PyFile_WriteObject, ExitNode, PyErr_Display) */ && arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                PythonCextFileBuiltins.PyFile_WriteObject writeFileNode__ = this.writeFileNode_;
                if (writeFileNode__ != null) {
                    PosixModuleBuiltins.ExitNode exitNode__ = this.exitNode_;
                    if (exitNode__ != null) {
                        PythonCextErrBuiltins.PyErr_Display errDisplayNode__ = this.errDisplayNode_;
                        if (errDisplayNode__ != null) {
                            return PythonCextErrBuiltins.PyErr_PrintEx.print(arg0Value_, writeFileNode__, exitNode__, errDisplayNode__);
                        }
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(arg0Value);
        }

        private Object executeAndSpecialize(Object arg0Value) {
            int state_0 = state_0_;
            if (arg0Value instanceof Integer) {
                int arg0Value_ = (int) arg0Value;
                // The file-writer node comes from the file builtins factory, the exit node from
                // the posix builtins factory, and the display node from this class.
                PythonCextFileBuiltins.PyFile_WriteObject writeFileNode__ = (super.insert((PythonCextFileBuiltinsFactory.PyFile_WriteObjectNodeGen.create())));
                Objects.requireNonNull(writeFileNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.writeFileNode_ = writeFileNode__;
                PosixModuleBuiltins.ExitNode exitNode__ = (super.insert((PosixModuleBuiltinsFactory.ExitNodeFactory.create())));
                Objects.requireNonNull(exitNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.exitNode_ = exitNode__;
                PythonCextErrBuiltins.PyErr_Display errDisplayNode__ = (super.insert((PyErr_DisplayNodeGen.create())));
                Objects.requireNonNull(errDisplayNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                this.errDisplayNode_ = errDisplayNode__;
                // Set only after all three children are published, matching the three null checks
                // on the fast path.
                state_0 = state_0_ = state_0 | 0b1 /* add-state_0 print(int, PyFile_WriteObject, ExitNode, PyErr_Display) */;
                return PythonCextErrBuiltins.PyErr_PrintEx.print(arg0Value_, writeFileNode__, exitNode__, errDisplayNode__);
            }
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyErr_PrintEx create() {
            return new PyErr_PrintExNodeGen();
        }

    }

    /**
     * Has no specialization of its own, so execute calls setCause on every call with no type
     * check. The inlined SetCauseNode owns bits 0 to 3 of state_0_ and the single reference field
     * below.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetCause.class)
    static final class PyException_SetCauseNodeGen extends PythonCextErrBuiltins.PyException_SetCause {

        private static final InlineSupport.StateField STATE_0_PyException_SetCause_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.SetCauseNode INLINED_SET_CAUSE_NODE_ = ExceptionNodesFactory.SetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetCauseNode.class,
                        STATE_0_PyException_SetCause_UPDATER.subUpdater(0, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setCauseNode__field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setCauseNode__field1_;

        private PyException_SetCauseNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            // Passing this node lets the static inlined helper find its state and child in this
            // instance.
            Node inliningTarget__ = this;
            return setCause(arg0Value, arg1Value, inliningTarget__, INLINED_SET_CAUSE_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_SetCause create() {
            return new PyException_SetCauseNodeGen();
        }

    }

    /**
     * Forwards its argument unchecked to getCause; the inlined GetCauseNode owns bits 0 to 2 of
     * state_0_ and one child field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetCause.class)
    static final class PyException_GetCauseNodeGen extends PythonCextErrBuiltins.PyException_GetCause {

        private static final InlineSupport.StateField STATE_0_PyException_GetCause_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.GetCauseNode INLINED_GET_CAUSE_NODE_ = ExceptionNodesFactory.GetCauseNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetCauseNode.class,
                        STATE_0_PyException_GetCause_UPDATER.subUpdater(0, 3),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getCauseNode__field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getCauseNode__field1_;

        private PyException_GetCauseNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return getCause(arg0Value, inliningTarget__, INLINED_GET_CAUSE_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_GetCause create() {
            return new PyException_GetCauseNodeGen();
        }

    }

    /**
     * Forwards its single argument unchecked to the inherited method named setCause, passing the
     * inlined GetContextNode, which owns bits 0 to 2 of state_0_ and one child field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetContext.class)
    static final class PyException_GetContextNodeGen extends PythonCextErrBuiltins.PyException_GetContext {

        private static final InlineSupport.StateField STATE_0_PyException_GetContext_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.GetContextNode INLINED_GET_CONTEXT_NODE_ = ExceptionNodesFactory.GetContextNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetContextNode.class,
                        STATE_0_PyException_GetContext_UPDATER.subUpdater(0, 3),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getContextNode__field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getContextNode__field1_;

        private PyException_GetContextNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return setCause(arg0Value, inliningTarget__, INLINED_GET_CONTEXT_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_GetContext create() {
            return new PyException_GetContextNodeGen();
        }

    }

    /**
     * Forwards both arguments unchecked to setContext; the inlined SetContextNode owns bits 0 to 3
     * of state_0_ and one child field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetContext.class)
    static final class PyException_SetContextNodeGen extends PythonCextErrBuiltins.PyException_SetContext {

        private static final InlineSupport.StateField STATE_0_PyException_SetContext_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.SetContextNode INLINED_SET_CONTEXT_NODE_ = ExceptionNodesFactory.SetContextNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetContextNode.class,
                        STATE_0_PyException_SetContext_UPDATER.subUpdater(0, 4),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setContextNode__field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setContextNode__field1_;

        private PyException_SetContextNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return setContext(arg0Value, arg1Value, inliningTarget__, INLINED_SET_CONTEXT_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_SetContext create() {
            return new PyException_SetContextNodeGen();
        }

    }

    /**
     * Forwards its argument unchecked to getTraceback; the inlined GetTracebackNode owns bits 0 to
     * 4 of state_0_, a long slot, an int slot and one child field.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetTraceback.class)
    static final class PyException_GetTracebackNodeGen extends PythonCextErrBuiltins.PyException_GetTraceback {

        private static final InlineSupport.StateField STATE_0_PyException_GetTraceback_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.GetTracebackNode INLINED_GET_TRACEBACK_NODE_ = ExceptionNodesFactory.GetTracebackNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetTracebackNode.class,
                        STATE_0_PyException_GetTraceback_UPDATER.subUpdater(0, 5),
                        InlineSupport.LongField.create(MethodHandles.lookup(), "getTracebackNode__field1_"),
                        InlineSupport.IntField.create(MethodHandles.lookup(), "getTracebackNode__field2_"),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getTracebackNode__field3_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private long getTracebackNode__field1_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int getTracebackNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getTracebackNode__field3_;

        private PyException_GetTracebackNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return getTraceback(arg0Value, inliningTarget__, INLINED_GET_TRACEBACK_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_GetTraceback create() {
            return new PyException_GetTracebackNodeGen();
        }

    }

    /**
     * The inlined PyObjectSetAttr needs more state bits than one int holds, so it takes bits from
     * both state_0_ and state_1_, plus eleven reference slots, and both arguments go to
     * setTraceback unchecked.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetTraceback.class)
    static final class PyException_SetTracebackNodeGen extends PythonCextErrBuiltins.PyException_SetTraceback {

        private static final InlineSupport.StateField STATE_0_PyException_SetTraceback_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final InlineSupport.StateField STATE_1_PyException_SetTraceback_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
        /**
         * Example: 23 bits from state_0_ plus 13 from state_1_ give 36 bits. This leaves bits 23
         * to 31 of state_0_ and bits 13 to 31 of state_1_ unused.
         */
        private static final PyObjectSetAttr INLINED_SET_ATTR_NODE_ = PyObjectSetAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSetAttr.class,
                        STATE_0_PyException_SetTraceback_UPDATER.subUpdater(0, 23),
                        STATE_1_PyException_SetTraceback_UPDATER.subUpdater(0, 13),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field3_", GetRegisteredClassNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field4_", Object.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field5_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field6_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field7_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field8_", CallNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field9_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field10_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field11_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setAttrNode__field12_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode setAttrNode__field3_;
        /**
         * The only Object-typed slot of the inlined attribute setter; it is compilation-final,
         * unlike the child fields around it.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object setAttrNode__field4_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field5_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field6_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field7_;
        @Node.Child @InlineSupport.UnsafeAccessedField private CallNode setAttrNode__field8_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field9_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field10_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field11_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setAttrNode__field12_;

        private PyException_SetTracebackNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            Node inliningTarget__ = this;
            return setTraceback(arg0Value, arg1Value, inliningTarget__, INLINED_SET_ATTR_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_SetTraceback create() {
            return new PyException_SetTracebackNodeGen();
        }

    }

    /**
     * Forwards its argument unchecked to get with the inlined GetArgsNode. That node owns bits 0
     * to 6 of state_0_ and four child slots, among them an InteropLibrary and two TruffleString
     * nodes.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_GetArgs.class)
    static final class PyException_GetArgsNodeGen extends PythonCextErrBuiltins.PyException_GetArgs {

        private static final InlineSupport.StateField STATE_0_PyException_GetArgs_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        private static final ExceptionNodes.GetArgsNode INLINED_GET_ARGS_NODE_ = ExceptionNodesFactory.GetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.GetArgsNode.class,
                        STATE_0_PyException_GetArgs_UPDATER.subUpdater(0, 7),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field1_", TruffleString.FromJavaStringNode.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field2_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field3_", InteropLibrary.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getArgsNode__field4_", TruffleString.SwitchEncodingNode.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromJavaStringNode getArgsNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node getArgsNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private InteropLibrary getArgsNode__field3_;
        @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.SwitchEncodingNode getArgsNode__field4_;

        private PyException_GetArgsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value) {
            Node inliningTarget__ = this;
            return PythonCextErrBuiltins.PyException_GetArgs.get(arg0Value, inliningTarget__, INLINED_GET_ARGS_NODE_);
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_GetArgs create() {
            return new PyException_GetArgsNodeGen();
        }

    }

    /**
     * Accepts only a PBaseException first argument, checked on every call without any state bit.
     * The second argument passes unchecked to set, together with the inlined managed-tuple and
     * set-args helpers.
     */
    @GeneratedBy(PythonCextErrBuiltins.PyException_SetArgs.class)
    static final class PyException_SetArgsNodeGen extends PythonCextErrBuiltins.PyException_SetArgs {

        private static final InlineSupport.StateField STATE_0_PyException_SetArgs_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
        /**
         * state_0_ layout: bits 0 to 11 for the managed-tuple helper and bits 12 to 14 for the
         * set-args helper, leaving the rest free.
         */
        private static final TupleNodes.EnsureManagedTupleNode INLINED_ENSURE_MANAGED_TUPLE_NODE_ = TupleNodesFactory.EnsureManagedTupleNodeGen.inline(InlineSupport.InlineTarget.create(TupleNodes.EnsureManagedTupleNode.class,
                        STATE_0_PyException_SetArgs_UPDATER.subUpdater(0, 12),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureManagedTupleNode__field1_", Node.class),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "ensureManagedTupleNode__field2_", Node.class)
        ));
        private static final ExceptionNodes.SetArgsNode INLINED_SET_ARGS_NODE_ = ExceptionNodesFactory.SetArgsNodeGen.inline(InlineSupport.InlineTarget.create(ExceptionNodes.SetArgsNode.class,
                        STATE_0_PyException_SetArgs_UPDATER.subUpdater(12, 3),
                        InlineSupport.ReferenceField.create(MethodHandles.lookup(), "setArgsNode__field1_", Node.class)
        ));

        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureManagedTupleNode__field1_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node ensureManagedTupleNode__field2_;
        @Node.Child @InlineSupport.UnsafeAccessedField private Node setArgsNode__field1_;

        private PyException_SetArgsNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object arg0Value, Object arg1Value) {
            if (arg0Value instanceof PBaseException) {
                PBaseException arg0Value_ = (PBaseException) arg0Value;
                Node inliningTarget__ = this;
                return PythonCextErrBuiltins.PyException_SetArgs.set(arg0Value_, arg1Value, inliningTarget__, INLINED_ENSURE_MANAGED_TUPLE_NODE_, INLINED_SET_ARGS_NODE_);
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Any other first argument, null included, ends here after execution leaves compiled
            // code.
            throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
        }

        @NeverDefault
        public static PythonCextErrBuiltins.PyException_SetArgs create() {
            return new PyException_SetArgsNodeGen();
        }

    }
}
