/*
 * Provides three ways to run the repr-as-TruffleString operation: a cached node made per call
 * site, one shared uncached instance, and an inlined variant whose state lives in fields of a host
 * node. All three hand the work to the static PyObjectReprAsTruffleStringNode.repr, passing a
 * repr-to-object helper and a cast-to-TruffleString helper. They differ only in where those two
 * helpers keep their specialization state. The two helpers share one bit layout: the repr helper
 * takes all 32 bits of the first state word plus bit 0 of the second, and the cast helper takes
 * bits 1 to 7 of the second.
 */
package com.oracle.graal.python.lib;

import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.frame.Frame;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;

@GeneratedBy(PyObjectReprAsTruffleStringNode.class)
public final class PyObjectReprAsTruffleStringNodeGen extends PyObjectReprAsTruffleStringNode {

    /**
     * Updaters that let the static helpers below read and write state_0_ and state_1_ on whichever
     * instance is passed to them as the inlining target.
     */
    private static final InlineSupport.StateField STATE_0_PyObjectReprAsTruffleStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
    private static final InlineSupport.StateField STATE_1_PyObjectReprAsTruffleStringNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
    /**
     * The repr helper is built once and shared by every cached instance, since its state is
     * reached through the updaters rather than held in the helper. It gets all 32 bits of
     * state_0_, bit 0 of state_1_ and the reprNode__ slots as its child storage.
     */
    private static final PyObjectReprAsObjectNode INLINED_REPR_NODE_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class,
                    STATE_0_PyObjectReprAsTruffleStringNode_UPDATER.subUpdater(0, 32),
                    STATE_1_PyObjectReprAsTruffleStringNode_UPDATER.subUpdater(0, 1),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class)));
    /**
     * Shares state_1_ with the repr helper and uses the 7 bits from bit 1, so bits 1 through 7.
     * Moving either bit range means moving the other as well, or one helper would overwrite the
     * other's flags.
     */
    private static final CastToTruffleStringNode INLINED_CAST_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                    STATE_1_PyObjectReprAsTruffleStringNode_UPDATER.subUpdater(1, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cast__field3_", Node.class)));

    /**
     * Stateless, so a single instance serves every getUncached caller.
     */
    private static final PyObjectReprAsTruffleStringNodeGen.Uncached UNCACHED = new PyObjectReprAsTruffleStringNodeGen.Uncached();

    /**
     * Compiled code may treat these words as constants, so a helper that sets new bits has to
     * invalidate that code first.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
    /**
     * These slots are owned by the repr helper through the reference fields created above; this
     * class never reads them directly.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode reprNode__field3_;
    /**
     * Kept as a compilation-final value rather than a child, because its declared type is Object
     * and not a node.
     */
    @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object reprNode__field4_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field5_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field6_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field7_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field8_;
    @Node.Child @InlineSupport.UnsafeAccessedField private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node reprNode__field10_;
    /**
     * Child slots owned by the cast helper, in the same order as its reference fields above.
     */
    @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node cast__field1_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field2_;
    @Node.Child @InlineSupport.UnsafeAccessedField private Node cast__field3_;

    /**
     * Private, so cached instances are obtained only through create.
     */
    private PyObjectReprAsTruffleStringNodeGen() {
    }

    /**
     * Passes this rather than the inliningTarget argument, because the static helpers keep their
     * state in this node's own fields.
     */
    @Override
    @HostCompilerDirectives.InliningRoot
    public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
        return PyObjectReprAsTruffleStringNode.repr((VirtualFrame) frameValue, this, object, INLINED_REPR_NODE_, INLINED_CAST_);
    }

    /**
     * Each call returns a new node, so two call sites never share specialization state.
     */
    @NeverDefault
    public static PyObjectReprAsTruffleStringNode create() {
        return new PyObjectReprAsTruffleStringNodeGen();
    }

    @NeverDefault
    public static PyObjectReprAsTruffleStringNode getUncached() {
        return UNCACHED;
    }

    /**
     * The caller must supply fields in this exact order: a 32-bit state, an 8-bit state, then 13
     * references of the listed types. Inlined reads them back by index 0 through 13, so the order
     * here and there must match.
     */
    @NeverDefault
    public static PyObjectReprAsTruffleStringNode inline(@InlineSupport.RequiredField(bits = 32, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(bits = 8, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = GetRegisteredClassNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = ObjectNodes.DefaultObjectReprNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget target) {
        return new PyObjectReprAsTruffleStringNodeGen.Inlined(target);
    }

    /**
     * Keeps no state and profiles nothing. Every call goes through the uncached helpers, which
     * suits slow paths and callers that cannot adopt a node.
     */
    @GeneratedBy(PyObjectReprAsTruffleStringNode.class)
    @DenyReplace
    private static final class Uncached extends PyObjectReprAsTruffleStringNode implements UnadoptableNode {

        @Override
        public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
            // If this runs inside compiled code, that code is invalidated and execution continues
            // in the interpreter.
            CompilerDirectives.transferToInterpreterAndInvalidate();
            // Unlike the cached path, this forwards the caller's inliningTarget and passes the
            // helpers' uncached forms.
            return PyObjectReprAsTruffleStringNode.repr((VirtualFrame) frameValue, inliningTarget, object, PyObjectReprAsObjectNode.getUncached(), CastToTruffleStringNode.getUncached());
        }
    }

    /**
     * Holds no state of its own. Every field is a handle into the host node, which the caller
     * passes as inliningTarget on each execute.
     */
    @GeneratedBy(PyObjectReprAsTruffleStringNode.class)
    @DenyReplace
    private static final class Inlined extends PyObjectReprAsTruffleStringNode implements UnadoptableNode {

        private final InlineSupport.StateField state_0_;
        private final InlineSupport.StateField state_1_;
        private final InlineSupport.ReferenceField<Node> reprNode__field2_;
        private final InlineSupport.ReferenceField<GetRegisteredClassNode> reprNode__field3_;
        private final InlineSupport.ReferenceField<Object> reprNode__field4_;
        private final InlineSupport.ReferenceField<Node> reprNode__field5_;
        private final InlineSupport.ReferenceField<Node> reprNode__field6_;
        private final InlineSupport.ReferenceField<Node> reprNode__field7_;
        private final InlineSupport.ReferenceField<Node> reprNode__field8_;
        private final InlineSupport.ReferenceField<ObjectNodes.DefaultObjectReprNode> reprNode__field9_;
        private final InlineSupport.ReferenceField<Node> reprNode__field10_;
        private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> cast__field1_;
        private final InlineSupport.ReferenceField<Node> cast__field2_;
        private final InlineSupport.ReferenceField<Node> cast__field3_;
        /**
         * Helper instances rebuilt over the host's fields, using the same layout as the static
         * helpers of the cached class.
         */
        private final PyObjectReprAsObjectNode reprNode_;
        private final CastToTruffleStringNode cast_;

        private Inlined(InlineSupport.InlineTarget inliningTarget) {
            // Fails under assertions if the target was made for a type that cannot hold this node.
            assert inliningTarget.getTargetClass().isAssignableFrom(PyObjectReprAsTruffleStringNode.class);
            // Index 0 is a full 32-bit word. Index 1 needs 8 bits: bit 0 for the repr helper plus
            // bits 1 to 7 for the cast helper, 1 + 7 = 8.
            this.state_0_ = inliningTarget.getState(0, 32);
            this.state_1_ = inliningTarget.getState(1, 8);
            // Indices 2 to 10 feed the repr helper and 11 to 13 feed the cast helper. This order
            // must follow the RequiredField list on inline.
            this.reprNode__field2_ = inliningTarget.getReference(2, Node.class);
            this.reprNode__field3_ = inliningTarget.getReference(3, GetRegisteredClassNode.class);
            this.reprNode__field4_ = inliningTarget.getReference(4, Object.class);
            this.reprNode__field5_ = inliningTarget.getReference(5, Node.class);
            this.reprNode__field6_ = inliningTarget.getReference(6, Node.class);
            this.reprNode__field7_ = inliningTarget.getReference(7, Node.class);
            this.reprNode__field8_ = inliningTarget.getReference(8, Node.class);
            this.reprNode__field9_ = inliningTarget.getReference(9, ObjectNodes.DefaultObjectReprNode.class);
            this.reprNode__field10_ = inliningTarget.getReference(10, Node.class);
            this.cast__field1_ = inliningTarget.getReference(11, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
            this.cast__field2_ = inliningTarget.getReference(12, Node.class);
            this.cast__field3_ = inliningTarget.getReference(13, Node.class);
            // Narrows the host's state words to the repr helper's share, with the same bit ranges
            // as INLINED_REPR_NODE_.
            this.reprNode_ = PyObjectReprAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsObjectNode.class,
                                this.state_0_.subUpdater(0, 32),
                                this.state_1_.subUpdater(0, 1),
                                this.reprNode__field2_,
                                this.reprNode__field3_,
                                this.reprNode__field4_,
                                this.reprNode__field5_,
                                this.reprNode__field6_,
                                this.reprNode__field7_,
                                this.reprNode__field8_,
                                this.reprNode__field9_,
                                this.reprNode__field10_));
            // The cast helper's view covers only bits 1 to 7 of the 8-bit field, so it cannot
            // touch the repr helper's bit 0.
            this.cast_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                                this.state_1_.subUpdater(1, 7),
                                this.cast__field1_,
                                this.cast__field2_,
                                this.cast__field3_));
        }

        @Override
        public TruffleString execute(Frame frameValue, Node inliningTarget, Object object) {
            // Under assertions, checks that inliningTarget really carries all these fields.
            // state_1_ is listed twice because both helpers draw bits from it.
            assert InlineSupport.validate(inliningTarget, this.state_0_, this.state_1_, this.reprNode__field2_, this.reprNode__field3_, this.reprNode__field4_, this.reprNode__field5_, this.reprNode__field6_, this.reprNode__field7_, this.reprNode__field8_, this.reprNode__field9_, this.reprNode__field10_, this.state_1_, this.cast__field1_, this.cast__field2_, this.cast__field3_);
            // Forwards the host node, whose fields hold the helpers' state. Passing this instead
            // would reach no state.
            return PyObjectReprAsTruffleStringNode.repr((VirtualFrame) frameValue, inliningTarget, object, this.reprNode_, this.cast_);
        }
    }
}
