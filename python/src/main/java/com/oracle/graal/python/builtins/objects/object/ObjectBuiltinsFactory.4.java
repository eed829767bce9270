/*
 * Node factories for three object builtins, each built on the Truffle DSL node model. The first is
 * an inlined wrapper that converts an argument to native form and a native result back to a Python
 * object around the generic-new call. The second is the `__init__` node, which chooses between a
 * fast path for calls with no positional or keyword arguments and a general path that looks up the
 * receiver's class and cached type slots. The third is a hash node that picks one of two hash
 * routines depending on whether the value is a `PythonBuiltinClassType`. Each specializing node
 * keeps its active paths as bits in one `int` field.
 */
package com.oracle.graal.python.builtins.objects.object;
import com.oracle.graal.python.builtins.PythonBuiltinClassType;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitions;
import com.oracle.graal.python.builtins.objects.cext.capi.transitions.CApiTransitionsFactory;
import com.oracle.graal.python.builtins.objects.function.PKeyword;
import com.oracle.graal.python.builtins.objects.type.TpSlots;
import com.oracle.graal.python.builtins.objects.type.TpSlotsFactory;
import com.oracle.graal.python.builtins.objects.type.TypeNodes;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.object.GetClassNode;
import com.oracle.graal.python.nodes.object.GetClassNodeGen;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.util.List;

@GeneratedBy(ObjectBuiltins.class)
public final class ObjectBuiltinsFactory {

    @GeneratedBy(ObjectBuiltins.ObjectNode.class)
    public static final class ObjectNodeFactory implements NodeFactory<ObjectBuiltins.ObjectNode> {

        @GeneratedBy(ObjectBuiltins.ObjectNode.CallNativeGenericNewNode.class)
        protected static final class CallNativeGenericNewNodeGen {

            /**
             * Returns a wrapper that keeps its state in fields owned by the inlining caller, not
             * in itself. The annotations list one 30-bit state field and eight reference fields,
             * and the constructor reads them by index in the same order (state at 0, references at
             * 1 to 8), so the caller must supply them in exactly that order.
             */
            @NeverDefault
            public static ObjectBuiltins.ObjectNode.CallNativeGenericNewNode inline(@InlineSupport.RequiredField(bits = 30, value = InlineSupport.StateField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Object.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = Node.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TypeNodes.GetTypeFlagsNode.class, value = InlineSupport.ReferenceField.class) @InlineSupport.RequiredField(type = TruffleString.FromNativePointerWithCompactionUTF32Node.class, value = InlineSupport.ReferenceField.class) InlineSupport.InlineTarget inlineTarget) {
                return new Inlined(inlineTarget);
            }

            @GeneratedBy(ObjectBuiltins.ObjectNode.CallNativeGenericNewNode.class)
            @DenyReplace
            private static final class Inlined extends ObjectBuiltins.ObjectNode.CallNativeGenericNewNode implements UnadoptableNode {

                /**
                 * The 30 state bits are shared between both nested conversions: bits 0 to 8 belong
                 * to the to-native node and bits 9 to 29 to the to-Python node, since 9 + 21 = 30.
                 */
                private final InlineSupport.StateField state_0_;
                /**
                 * Reference slots 1 to 3 hold the to-native node's cached children.
                 */
                private final InlineSupport.ReferenceField<Node> toNativeNode__field1_;
                private final InlineSupport.ReferenceField<Node> toNativeNode__field2_;
                private final InlineSupport.ReferenceField<Node> toNativeNode__field3_;
                /**
                 * Reference slots 4 to 8 hold the to-Python node's cached values and children,
                 * including a type-flags node and a native UTF-32 string reader.
                 */
                private final InlineSupport.ReferenceField<Object> toPythonNode__field1_;
                private final InlineSupport.ReferenceField<Object> toPythonNode__field2_;
                private final InlineSupport.ReferenceField<Node> toPythonNode__field3_;
                private final InlineSupport.ReferenceField<TypeNodes.GetTypeFlagsNode> toPythonNode__field4_;
                private final InlineSupport.ReferenceField<TruffleString.FromNativePointerWithCompactionUTF32Node> toPythonNode__field5_;
                private final CApiTransitions.PythonToNativeInternalNode toNativeNode_;
                private final CApiTransitions.NativeToPythonInternalNode toPythonNode_;

                private Inlined(InlineSupport.InlineTarget inliningTarget) {
                    // Checks that the target was created for this node type, so the indexed field
                    // lookups below match the layout declared on `inline`.
                    assert inliningTarget.getTargetClass().isAssignableFrom(ObjectBuiltins.ObjectNode.CallNativeGenericNewNode.class);

                    this.state_0_ = inliningTarget.getState(0, 30);
                    this.toNativeNode__field1_ = inliningTarget.getReference(1, Node.class);
                    this.toNativeNode__field2_ = inliningTarget.getReference(2, Node.class);
                    this.toNativeNode__field3_ = inliningTarget.getReference(3, Node.class);
                    this.toPythonNode__field1_ = inliningTarget.getReference(4, Object.class);
                    this.toPythonNode__field2_ = inliningTarget.getReference(5, Object.class);
                    this.toPythonNode__field3_ = inliningTarget.getReference(6, Node.class);
                    this.toPythonNode__field4_ = inliningTarget.getReference(7, TypeNodes.GetTypeFlagsNode.class);
                    this.toPythonNode__field5_ = inliningTarget.getReference(8, TruffleString.FromNativePointerWithCompactionUTF32Node.class);
                    // The to-native conversion is inlined on the low 9 state bits and the first
                    // three reference fields, so it writes into the caller's storage rather than
                    // owning its own.
                    this.toNativeNode_ = CApiTransitionsFactory.PythonToNativeInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.PythonToNativeInternalNode.class, state_0_.subUpdater(0, 9), toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_));
                    // The to-Python conversion takes the next 21 bits and the remaining five
                    // reference fields; the two ranges do not overlap, so the children cannot
                    // clobber each other's state.
                    this.toPythonNode_ = CApiTransitionsFactory.NativeToPythonInternalNodeGen.inline(InlineSupport.InlineTarget.create(CApiTransitions.NativeToPythonInternalNode.class, state_0_.subUpdater(9, 21), toPythonNode__field1_, toPythonNode__field2_, toPythonNode__field3_, toPythonNode__field4_, toPythonNode__field5_));
                }

                @Override
                Object execute(Node inliningTarget, Object arg1) {
                    // In assertion-enabled runs, confirms that the node passed as `inliningTarget`
                    // really owns the fields captured at construction. `state_0_` appears twice
                    // because both nested conversions share that one field.
                    assert InlineSupport.validate(inliningTarget, this.state_0_,
                                    toNativeNode__field1_, toNativeNode__field2_, toNativeNode__field3_,
                                    this.state_0_,
                                    toPythonNode__field1_, toPythonNode__field2_, toPythonNode__field3_, toPythonNode__field4_, toPythonNode__field5_
                    );
                    // Delegates to `call`, handing over the two inlined converters; the caller's
                    // node must be passed through, because the converters read and write their
                    // state on it.
                    return ObjectBuiltins.ObjectNode.CallNativeGenericNewNode.call(inliningTarget, arg1, this.toNativeNode_, this.toPythonNode_);
                }
            }
        }
    }

    @GeneratedBy(ObjectBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<ObjectBuiltins.InitNode> {

        /**
         * One shared, stateless factory instance; the nodes it creates carry all the state.
         */
        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.InitNode> getNodeClass() {
            return ObjectBuiltins.InitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three `Node` entries describe the execution signature; `createNode` still accepts
            // only an empty argument list.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, which is why `createNode` rejects
            // any non-empty argument array.
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.InitNode create() {
            return new InitNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.InitNode.class)
        public static final class InitNodeGen extends ObjectBuiltins.InitNode {

            /**
             * Updater over the instance field `state_0_`, used to carve that field into bit ranges
             * for the inlined helper nodes below. Bits 0 and 1 are the two specialization flags.
             */
            private static final InlineSupport.StateField STATE_0_InitNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The class lookup owns bits 2 to 13 (`subUpdater(2, 12)`) and the two
             * `init_getClassNode` child fields.
             */
            private static final GetClassNode INLINED_INIT_GET_CLASS_NODE_ = GetClassNodeGen.inline(InlineSupport.InlineTarget.create(GetClassNode.class,
                            STATE_0_InitNode_UPDATER.subUpdater(2, 12),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init_getClassNode__field1_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init_getClassNode__field2_", GetRegisteredClassNode.class)));
            /**
             * The slot lookup owns bits 14 to 21 and caches its value in `init_getSlots__field1_`.
             */
            private static final TpSlots.GetCachedTpSlotsNode INLINED_INIT_GET_SLOTS_ = TpSlotsFactory.GetCachedTpSlotsNodeGen.inline(InlineSupport.InlineTarget.create(TpSlots.GetCachedTpSlotsNode.class,
                            STATE_0_InitNode_UPDATER.subUpdater(14, 8),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "init_getSlots__field1_", Object.class)));
            /**
             * The raise helper needs just bit 22 and no reference fields.
             */
            private static final PRaiseNode INLINED_INIT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            STATE_0_InitNode_UPDATER.subUpdater(22, 1)));

            /**
             * `CompilationFinal` lets compiled code treat the flags as constants; any write to
             * them must be preceded by a deoptimization, as in `execute`.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node init_getClassNode__field1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode init_getClassNode__field2_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object init_getSlots__field1_;

            private InitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object selfValue, Object[] argsValue, PKeyword[] keywordsValue) {
                // The field is read once into a local, so both checks below see the same snapshot
                // of the flags.
                int state_0 = state_0_;
                if ((state_0 & 0b11) != 0 /* is-active initNoArgs || init */) {
                    // The fast path needs its flag set and both arrays empty. A call with
                    // arguments skips it and either uses `init`, if that path is active, or falls
                    // through to re-specialization.
                    if ((state_0 & 0b1) != 0 /* is-active initNoArgs */ && argsValue.length == 0 && keywordsValue.length == 0) {
                        return ObjectBuiltins.InitNode.initNoArgs(selfValue, argsValue, keywordsValue);
                    }
                    if ((state_0 & 0b10) != 0 /* is-active init */) {
                        Node inliningTarget = this;
                        // The node itself serves as the inlining target, because the shared static
                        // helper nodes keep their state in this instance's fields.
                        return ObjectBuiltins.InitNode.init(selfValue, argsValue, keywordsValue, inliningTarget, INLINED_INIT_GET_CLASS_NODE_, INLINED_INIT_GET_SLOTS_, INLINED_INIT_RAISE_NODE_);
                    }
                }
                // Leaving compiled code and invalidating it is required before `state_0_` changes,
                // since compiled code assumed the old flag values.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(selfValue, argsValue, keywordsValue);
            }

            private PNone executeAndSpecialize(Object selfValue, Object[] argsValue, PKeyword[] keywordsValue) {
                int state_0 = state_0_;
                // The fast path is added only while `init` has not been activated. For example, a
                // first call with no arguments sets the state to `0b1`. A later call with one
                // argument takes the else branch, which clears bit 0 and sets bit 1, giving
                // `0b10`. From then on, even calls with no arguments go through `init`.
                if ((state_0 & 0b10) == 0 /* init not active */ && argsValue.length == 0 && keywordsValue.length == 0) {
                    state_0 = state_0 | 0b1 /* add initNoArgs */;
                    state_0_ = state_0;
                    return ObjectBuiltins.InitNode.initNoArgs(selfValue, argsValue, keywordsValue);
                } else {
                    Node inliningTarget = null;
                    inliningTarget = this;
                    // Masking with `0xfffffffe` clears bit 0, so `init` replaces the fast path
                    // instead of running beside it; this keeps the set of active paths from
                    // growing back.
                    state_0 = state_0 & 0xfffffffe /* remove initNoArgs */;
                    state_0 = state_0 | 0b10 /* add init */;
                    state_0_ = state_0;
                    // The general path is also used for the call that triggered the switch, so
                    // that call gets the same checks as every later one.
                    return ObjectBuiltins.InitNode.init(selfValue, argsValue, keywordsValue, inliningTarget, INLINED_INIT_GET_CLASS_NODE_, INLINED_INIT_GET_SLOTS_, INLINED_INIT_RAISE_NODE_);
                }
            }
        }
    }

    @GeneratedBy(ObjectBuiltins.HashNode.class)
    public static final class HashNodeFactory implements NodeFactory<ObjectBuiltins.HashNode> {

        private static final HashNodeFactory HASH_NODE_FACTORY_INSTANCE = new HashNodeFactory();

        private HashNodeFactory() {
        }

        @Override
        public Class<ObjectBuiltins.HashNode> getNodeClass() {
            return ObjectBuiltins.HashNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ObjectBuiltins.HashNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }

            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ObjectBuiltins.HashNode> getInstance() {
            return HASH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ObjectBuiltins.HashNode create() {
            return new HashNodeGen();
        }

        @GeneratedBy(ObjectBuiltins.HashNode.class)
        public static final class HashNodeGen extends ObjectBuiltins.HashNode {

            /**
             * Bit 0 marks the `PythonBuiltinClassType` path and bit 1 the generic object path;
             * zero means nothing has been specialized yet.
             */
            @CompilerDirectives.CompilationFinal private int state_0_;

            private HashNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public long executeLong(VirtualFrame frameValue, Object valueValue) {
                int state_0 = state_0_;
                // A zero state skips both checks and goes straight to specialization on the first
                // call.
                if (state_0 != 0 /* is-active */) {
                    // Each path runs only if its flag is set and its guard holds for this value;
                    // otherwise control falls through to re-specialize.
                    if ((state_0 & 0b1) != 0 /* is-active specialization 0:hash(PythonBuiltinClassType) */ && valueValue instanceof PythonBuiltinClassType) {
                        PythonBuiltinClassType valueValue_ = (PythonBuiltinClassType) valueValue;
                        return hash(valueValue_);
                    }
                    // The generic path is guarded by the negated builtin-class-type check, so
                    // values handled by the first path do not reach it.
                    if ((state_0 & 0b10) != 0 /* is-active specialization 1:hash(Object) */ && !PGuards.isPythonBuiltinClassType(valueValue)) {
                        return ObjectBuiltins.HashNode.hash(valueValue);
                    }
                }
                // A new kind of value changes `state_0_`, so compiled code that assumed the old
                // flags is invalidated before the update.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(valueValue);
            }

            private long executeAndSpecialize(Object valueValue) {
                int state_0 = state_0_;
                // The `PythonBuiltinClassType` check comes first. Both flags can end up set when a
                // node sees both kinds of value, for example state `0b11` after hashing a builtin
                // type and then a plain object.
                if (valueValue instanceof PythonBuiltinClassType) {
                    PythonBuiltinClassType valueValue_ = (PythonBuiltinClassType) valueValue;
                    state_0 = state_0 | 0b1 /* add specialization 0:hash(PythonBuiltinClassType) */;
                    state_0_ = state_0;
                    return hash(valueValue_);
                }
                // The value's path flag is set and the hash is returned in the same step, so this
                // first call is counted like any later one.
                if (!PGuards.isPythonBuiltinClassType(valueValue)) {
                    state_0 = state_0 | 0b10 /* add specialization 1:hash(Object) */;
                    state_0_ = state_0;
                    return ObjectBuiltins.HashNode.hash(valueValue);
                }
                // Reached when neither guard accepts the value; the exception records this node
                // and the rejected value.
                throw new UnsupportedSpecializationException(this, null, new Object[] {valueValue});
            }
        }
    }
}
