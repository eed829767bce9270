/*
 * Exposes the struct-sequence builtins of the C API as nodes that check their arguments and pass
 * them to doGeneric methods. InitType2 accepts one fixed set of argument types and throws
 * UnsupportedSpecializationException for anything else. NewType creates four child nodes on its
 * first well-typed call, among them an InitType2 node; it then sets bit 0 of state, and later
 * calls reuse these children along with the current PythonLanguage. PyStructSequence_New likewise
 * creates two children on first use. It also shares its state field with two static inlined nodes,
 * a cast in bits 1-14 and a raise in bit 15.
 */
package com.oracle.graal.python.builtins.modules.cext;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.type.PythonAbstractClass;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromModuleNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNode;
import com.oracle.graal.python.nodes.util.CastToJavaIntExactNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.object.DynamicObject;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Objects;

/**
 * Holds one node class per builtin; constructors are private, so each is built only through its
 * static create method.
 */
@GeneratedBy(PythonCextStructSeqBuiltins.class)
public final class PythonCextStructSeqBuiltinsFactory {

    /**
     * Auto-generated implementation of
     * {@link PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2}.
     */
    @GeneratedBy(PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2.class)
    static final class GraalPyPrivate_StructSequence_InitType2NodeGen extends PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2 {

        private GraalPyPrivate_StructSequence_InitType2NodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object type, Object n, Object nOriginalFields) {
            // Only exact boxed types pass: n must be a Long and nOriginalFields an Integer, with
            // no widening, so for example an Integer passed as n fails the Long check and throws.
            if (type instanceof PythonAbstractClass) {
                PythonAbstractClass typeCast = (PythonAbstractClass) type;
                if (n instanceof Long) {
                    long nCast = (long) n;
                    if (nOriginalFields instanceof Integer) {
                        int nOriginalFieldsCast = (int) nOriginalFields;
                        return PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2.doGeneric(typeCast, nCast, nOriginalFieldsCast);
                    }
                }
            }
            // Every other combination, null arguments included, ends here; the exception carries
            // this node and all three arguments.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            throw new UnsupportedSpecializationException(this, null, type, n, nOriginalFields);
        }

        @NeverDefault
        public static PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2 create() {
            return new GraalPyPrivate_StructSequence_InitType2NodeGen();
        }
    }

    /**
     * Auto-generated implementation of
     * {@link PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_NewType}.
     */
    @GeneratedBy(PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_NewType.class)
    static final class GraalPyPrivate_StructSequence_NewTypeNodeGen extends PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_NewType {

        /**
         * Bit 0 is set once the cached nodes of the specialization are initialized.
         */
        @CompilerDirectives.CompilationFinal private int state;
        /**
         * The four children start null and are written only by executeAndSpecialize; execute uses
         * them only when bit 0 is set and each one reads non-null.
         */
        @Node.Child private PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2 initNode_;
        @Node.Child private ReadAttributeFromModuleNode readTypeBuiltinNode_;
        @Node.Child private DynamicObject.SetShapeFlagsNode setShapeFlagsNode_;
        @Node.Child private CallNode callTypeNewNode_;

        private GraalPyPrivate_StructSequence_NewTypeNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object nameObj, Object docObj, Object fieldcountObj, Object nOriginalFieldsObj) {
            int stateLocal_ = state;
            // The fast path needs bit 0 and the exact types name and doc as TruffleString, field
            // count as Long and original field count as Integer.
            if (stateLocal_ != 0 && nameObj instanceof TruffleString) {
                TruffleString nameObjCast = (TruffleString) nameObj;
                if (docObj instanceof TruffleString) {
                    TruffleString docObjCast = (TruffleString) docObj;
                    if (fieldcountObj instanceof Long) {
                        long fieldcountObjCast = (long) fieldcountObj;
                        if (nOriginalFieldsObj instanceof Integer) {
                            int nOriginalFieldsObjCast = (int) nOriginalFieldsObj;
                            PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2 initNode = this.initNode_;
                            // Each child is null-checked before use, so a call that sees bit 0 but
                            // an unwritten child still falls back to specialization.
                            if (initNode != null) {
                                ReadAttributeFromModuleNode readTypeBuiltinNode = this.readTypeBuiltinNode_;
                                if (readTypeBuiltinNode != null) {
                                    DynamicObject.SetShapeFlagsNode setShapeFlagsNode = this.setShapeFlagsNode_;
                                    if (setShapeFlagsNode != null) {
                                        CallNode callTypeNewNode = this.callTypeNewNode_;
                                        if (callTypeNewNode != null) {
                                            // The language is looked up on each call rather than
                                            // kept in a field.
                                            PythonLanguage language = PythonLanguage.get(this);
                                            return doGeneric(nameObjCast, docObjCast, fieldcountObjCast, nOriginalFieldsObjCast, initNode, readTypeBuiltinNode,
                                                            setShapeFlagsNode, callTypeNewNode, language);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached on the first call or for a wrong argument type; compiled code is dropped
            // before the node changes.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(nameObj, docObj, fieldcountObj, nOriginalFieldsObj);
        }

        private Object executeAndSpecialize(Object nameObj, Object docObj, Object fieldcountObj, Object nOriginalFieldsObj) {
            int stateLocal_ = state;
            PythonLanguage language = null;
            // Types are checked before any child is created, so a badly typed call throws without
            // touching the fields or state.
            if (nameObj instanceof TruffleString) {
                TruffleString nameObjCast = (TruffleString) nameObj;
                if (docObj instanceof TruffleString) {
                    TruffleString docObjCast = (TruffleString) docObj;
                    if (fieldcountObj instanceof Long) {
                        long fieldcountObjCast = (long) fieldcountObj;
                        if (nOriginalFieldsObj instanceof Integer) {
                            int nOriginalFieldsObjCast = (int) nOriginalFieldsObj;
                            // insert adopts the new node as a child of this one; requireNonNull
                            // turns a null from create into an error carrying the fixed message.
                            PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_InitType2 initNode = this.insert(GraalPyPrivate_StructSequence_InitType2NodeGen.create());
                            initNode = Objects.requireNonNull(initNode,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the new child's construction before the field
                            // write, so a thread that sees the field set also sees a fully built
                            // child.
                            VarHandle.storeStoreFence();
                            this.initNode_ = initNode;
                            ReadAttributeFromModuleNode readTypeBuiltinNode = this.insert(ReadAttributeFromModuleNode.create());
                            readTypeBuiltinNode = Objects.requireNonNull(readTypeBuiltinNode,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.readTypeBuiltinNode_ = readTypeBuiltinNode;
                            DynamicObject.SetShapeFlagsNode setShapeFlagsNode = this.insert(DynamicObject.SetShapeFlagsNode.create());
                            setShapeFlagsNode = Objects.requireNonNull(setShapeFlagsNode,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.setShapeFlagsNode_ = setShapeFlagsNode;
                            CallNode callTypeNewNode = this.insert(CallNode.create());
                            callTypeNewNode = Objects.requireNonNull(callTypeNewNode,
                                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.callTypeNewNode_ = callTypeNewNode;
                            language = PythonLanguage.get(this);
                            // Bit 0 is set only after all four children are stored, so the fast
                            // path never runs with a missing child unless its null checks catch
                            // it.
                            this.state = stateLocal_ = stateLocal_ | 0b1 /* set-state_0 */;
                            return doGeneric(nameObjCast, docObjCast, fieldcountObjCast, nOriginalFieldsObjCast, initNode, readTypeBuiltinNode, setShapeFlagsNode,
                                            callTypeNewNode, language);
                        }
                    }
                }
            }
            // Only mistyped arguments reach this throw; no children were created and state is
            // unchanged.
            throw new UnsupportedSpecializationException(this, null, nameObj, docObj, fieldcountObj, nOriginalFieldsObj);
        }

        @NeverDefault
        public static PythonCextStructSeqBuiltins.GraalPyPrivate_StructSequence_NewType create() {
            return new GraalPyPrivate_StructSequence_NewTypeNodeGen();
        }
    }

    /**
     * Auto-generated implementation of {@link PythonCextStructSeqBuiltins.PyStructSequence_New}.
     */
    @GeneratedBy(PythonCextStructSeqBuiltins.PyStructSequence_New.class)
    static final class PyStructSequence_NewNodeGen extends PythonCextStructSeqBuiltins.PyStructSequence_New {

        /**
         * Binds the instance field named "state" so the two inlined nodes can reach their bits in
         * each instance.
         */
        private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");

        /**
         * Both children are created on first use by executeAndSpecialize and stay null until then.
         */
        @Node.Child private ReadAttributeFromObjectNode readRealSizeNode;
        @Node.Child private TypeNodes.GetInstanceShape getInstanceShape;

        /**
         * Bit 0: specialization initialized; bits 1-14: inlined {@link CastToJavaIntExactNode};
         * bit 15: inlined {@link PRaiseNode}.
         */
        @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
        /**
         * The raise node gets bit 15 only and the cast node bits 1 through 14, which leaves bit 0
         * to this node; the ranges must not overlap, or one node would overwrite another's state.
         */
        private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, PyStructSequence_NewNodeGen.STATE_UPDATER.subUpdater(15, 1)));

        private static final CastToJavaIntExactNode INLINED_CAST_TO_INT_NODE = CastToJavaIntExactNodeGen.inline(
                        InlineSupport.InlineTarget.create(CastToJavaIntExactNode.class, PyStructSequence_NewNodeGen.STATE_UPDATER.subUpdater(1, 14)));

        private PyStructSequence_NewNodeGen() {
        }

        @Override
        @HostCompilerDirectives.InliningRoot
        public Object execute(Object typeObj) {
            // The fast path checks nothing about typeObj, so any value, null included, goes to
            // doGeneric once bit 0 is set and both children exist.
            if ((state & 0b1) != 0 /* is-state_0 */) {
                ReadAttributeFromObjectNode readRealSizeNode_ = this.readRealSizeNode;
                if (readRealSizeNode_ != null) {
                    TypeNodes.GetInstanceShape getInstanceShape_ = this.getInstanceShape;
                    if (getInstanceShape_ != null) {
                        Node inliningTarget = this;
                        return PythonCextStructSeqBuiltins.PyStructSequence_New.doGeneric(typeObj, inliningTarget, readRealSizeNode_,
                                        INLINED_CAST_TO_INT_NODE, getInstanceShape_, INLINED_RAISE_NODE);
                    }
                }
            }
            CompilerDirectives.transferToInterpreterAndInvalidate();
            return executeAndSpecialize(typeObj);
        }

        /**
         * Has no type check, so unlike the other nodes here it never throws
         * UnsupportedSpecializationException itself; it creates both children, sets bit 0 and
         * calls doGeneric.
         */
        private Object executeAndSpecialize(Object typeObj) {
            int state_ = state;
            Node inliningTarget = null;
            inliningTarget = this;
            ReadAttributeFromObjectNode readRealSizeNode_ = this.insert(ReadAttributeFromObjectNode.create());
            readRealSizeNode_ = Objects.requireNonNull(readRealSizeNode_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            // Publishes the child only after its construction is visible to other threads.
            VarHandle.storeStoreFence();
            this.readRealSizeNode = readRealSizeNode_;
            TypeNodes.GetInstanceShape getInstanceShape_ = this.insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
            getInstanceShape_ = Objects.requireNonNull(getInstanceShape_,
                            "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. " +
                                            "Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
            VarHandle.storeStoreFence();
            this.getInstanceShape = getInstanceShape_;
            // Only bit 0 is ORed in, leaving bits 1 to 15 as the inlined nodes set them.
            this.state = state_ = state_ | 0b1 /* set-state_0 */;
            return PythonCextStructSeqBuiltins.PyStructSequence_New.doGeneric(typeObj, inliningTarget, readRealSizeNode_, INLINED_CAST_TO_INT_NODE, getInstanceShape_, INLINED_RAISE_NODE);
        }

        /**
         * Returns a fresh node with state 0, so its first execute always goes through
         * executeAndSpecialize.
         */
        @NeverDefault
        public static PythonCextStructSeqBuiltins.PyStructSequence_New create() {
            return new PyStructSequence_NewNodeGen();
        }
    }
}
