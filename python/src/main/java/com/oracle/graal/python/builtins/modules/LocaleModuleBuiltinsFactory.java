/*
 * Builds the nodes for two locale builtins. getFactories hands out one shared factory per builtin;
 * each factory checks its creation arguments and makes a node, and that node's execute runs the
 * builtin. The localeconv node reads no arguments and calls the static localeconv directly. The
 * setlocale node reads two argument children and then takes its cached fast path. On first use, or
 * while its cached nodes are not yet visible, it drops to the interpreter, creates and publishes
 * its cached string nodes, sets state bit 0 and calls doGeneric. The int field state_0_ also
 * holds, in fixed bit ranges, the state of three inlined helper nodes.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(LocaleModuleBuiltins.class)
public final class LocaleModuleBuiltinsFactory {

    /**
     * Returns an immutable list with the localeconv factory first and the setlocale factory
     * second. Each entry is the one shared instance from its holder class, so repeated calls hand
     * out the same factory objects.
     */
    public static List<NodeFactory<? extends PythonBuiltinNode>> getFactories() {
        return List.of(LocaleConvNodeFactory.getInstance(), SetLocaleNodeFactory.getInstance());
    }

    @GeneratedBy(LocaleModuleBuiltins.LocaleConvNode.class)
    public static final class LocaleConvNodeFactory implements NodeFactory<LocaleModuleBuiltins.LocaleConvNode> {

        private LocaleConvNodeFactory() {
        }

        @Override
        public LocaleModuleBuiltins.LocaleConvNode createNode(Object... arguments) {
            // Only a single argument is accepted, and it must be null or a ReadArgumentNode[]. A
            // null array is passed on to create unchanged, and the LocaleConvNodeGen constructor
            // never reads it. Any other shape, such as two arguments or a List, gets
            // IllegalArgumentException.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) arguments[0]));
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<LocaleModuleBuiltins.LocaleConvNode> getNodeClass() {
            return LocaleModuleBuiltins.LocaleConvNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because this node evaluates no argument children, so nothing is read from the
            // call's arguments before localeconv runs.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static LocaleModuleBuiltins.LocaleConvNode create(ReadArgumentNode[] arguments) {
            return new LocaleConvNodeGen(arguments);
        }

        public static NodeFactory<LocaleModuleBuiltins.LocaleConvNode> getInstance() {
            return InstanceHolder.LOCALE_CONV_NODE_FACTORY_INSTANCE;
        }

        /**
         * The singleton is made once, when getInstance first touches this holder class, by the
         * JVM's class initialization rather than by an explicit lock.
         */
        private static final class InstanceHolder {

            static final LocaleConvNodeFactory LOCALE_CONV_NODE_FACTORY_INSTANCE = new LocaleConvNodeFactory();

        }

        @GeneratedBy(LocaleModuleBuiltins.LocaleConvNode.class)
        public static final class LocaleConvNodeGen extends LocaleModuleBuiltins.LocaleConvNode {

            /**
             * The argument readers are ignored, which matches the empty execution signature.
             */
            private LocaleConvNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // There is no specialization state here, so every call goes straight to the static
                // localeconv, and the frame is never passed on.
                return LocaleModuleBuiltins.LocaleConvNode.localeconv();
            }

        }

    }

    @GeneratedBy(LocaleModuleBuiltins.SetLocaleNode.class)
    public static final class SetLocaleNodeFactory implements NodeFactory<LocaleModuleBuiltins.SetLocaleNode> {

        private SetLocaleNodeFactory() {
        }

        @Override
        public LocaleModuleBuiltins.SetLocaleNode createNode(Object... arguments) {
            // Same check as in the localeconv factory, but here the array matters. A null or short
            // array leaves the missing ReadArgumentNode children null, so callers pass the two
            // readers that getExecutionSignature declares.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create(((ReadArgumentNode[]) arguments[0]));
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        @Override
        public Class<LocaleModuleBuiltins.SetLocaleNode> getNodeClass() {
            return LocaleModuleBuiltins.SetLocaleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @NeverDefault
        public static LocaleModuleBuiltins.SetLocaleNode create(ReadArgumentNode[] arguments) {
            return new SetLocaleNodeGen(arguments);
        }

        public static NodeFactory<LocaleModuleBuiltins.SetLocaleNode> getInstance() {
            return InstanceHolder.SET_LOCALE_NODE_FACTORY_INSTANCE;
        }

        private static final class InstanceHolder {

            static final SetLocaleNodeFactory SET_LOCALE_NODE_FACTORY_INSTANCE = new SetLocaleNodeFactory();

        }

        @GeneratedBy(LocaleModuleBuiltins.SetLocaleNode.class)
        public static final class SetLocaleNodeGen extends LocaleModuleBuiltins.SetLocaleNode {

            /**
             * state_0_ packs several states into one int. Bit 0 is the specialization flag, and
             * the subUpdater calls below give each inlined helper node its own slice, written as
             * (first bit, bit count).
             */
            private static final InlineSupport.StateField STATE_0_SetLocaleNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(),
                    "state_0_");
            /**
             * The inlined PyLongAsLongNode owns bits 1 to 14 of state_0_ (offset 1, 14 bits) and
             * keeps its one child in asLongNode__field1_. The static instance holds no per-node
             * data, so it must be handed this node as inliningTarget to find that state.
             */
            private static final PyLongAsLongNode INLINED_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineSupport.InlineTarget.create(PyLongAsLongNode.class,
                    new InlineSupport.InlinableField[]{SetLocaleNodeGen.STATE_0_SetLocaleNode_UPDATER.subUpdater(1, 14),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asLongNode__field1_", Node.class)}));
            /**
             * The inlined CastToTruffleStringNode owns bits 15 to 21 (offset 15, 7 bits), right
             * after the long node's slice, and uses the three castToStringNode__ fields. The
             * ranges must not overlap, or one helper would overwrite the other's state bits.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_NODE_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{SetLocaleNodeGen.STATE_0_SetLocaleNode_UPDATER.subUpdater(15, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field1_",
                    TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringNode__field3_", Node.class)}));
            /**
             * The inlined PRaiseNode needs only bit 22 and no child fields, which leaves bits 23
             * to 31 of state_0_ unused.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{SetLocaleNodeGen.STATE_0_SetLocaleNode_UPDATER.subUpdater(22, 1)}));

            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            /**
             * CompilationFinal lets compiled code treat the state as a constant, so any write to
             * it must come after transferToInterpreterAndInvalidate. That discards the compiled
             * code, which is then recompiled with the new value.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node asLongNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToStringNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node castToStringNode__field3_;
            /**
             * Cached nodes for the generic case, created lazily by executeAndSpecialize. Null
             * means the specialization has not been set up yet.
             */
            @Node.Child
            private TruffleString.FromJavaStringNode resultAsTruffleStringNode_;
            @Node.Child
            private TruffleString.ToJavaStringNode toJavaStringNode_;

            /**
             * Missing entries leave the child null. For example, a one-element array sets
             * arguments0_ and leaves arguments1_ null.
             */
            private SetLocaleNodeGen(ReadArgumentNode[] arguments) {
                arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                // Both arguments are evaluated before the state check, so on the slow path they
                // are passed along to executeAndSpecialize instead of being read a second time.
                Object arguments0Value_ = arguments0_.execute(frameValue);
                Object arguments1Value_ = arguments1_.execute(frameValue);
                // bit 0 of the state marks the generic specialization as active
                if ((state_0 & 1) != 0) {
                    // Each cached field is read once into a local and null-checked there, so the
                    // call below uses exactly the nodes that were checked even if the field is
                    // being written concurrently.
                    TruffleString.FromJavaStringNode resultAsTruffleStringNode__ = resultAsTruffleStringNode_;
                    if (resultAsTruffleStringNode__ != null) {
                        TruffleString.ToJavaStringNode toJavaStringNode__ = toJavaStringNode_;
                        if (toJavaStringNode__ != null) {
                            Node inliningTarget__ = this;
                            return LocaleModuleBuiltins.SetLocaleNode.doGeneric(frameValue, arguments0Value_,
                                    arguments1Value_, inliningTarget__, INLINED_AS_LONG_NODE_,
                                    INLINED_CAST_TO_STRING_NODE_, resultAsTruffleStringNode__, toJavaStringNode__,
                                    INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Reached on the first call, or when a cached node is still null. Leaving compiled
                // code first keeps it from continuing with a stale state_0_ after the state
                // changes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value,
                    Object arguments1Value) {
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                inliningTarget__ = this;
                // insert adopts the new node as a child of this node, so it belongs to the tree
                // before doGeneric uses it.
                TruffleString.FromJavaStringNode resultAsTruffleStringNode__ = (TruffleString.FromJavaStringNode) insert(TruffleString.FromJavaStringNode.create());
                Objects.requireNonNull(resultAsTruffleStringNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The fence orders the node's construction before the field write that publishes
                // it, so a thread that sees a non-null field in execute also sees a fully built
                // node.
                VarHandle.storeStoreFence();
                resultAsTruffleStringNode_ = resultAsTruffleStringNode__;
                TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) insert(TruffleString.ToJavaStringNode.create());
                Objects.requireNonNull(toJavaStringNode__,
                        "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                VarHandle.storeStoreFence();
                toJavaStringNode_ = toJavaStringNode__;
                // The flag is written only after both cached nodes are stored. execute still
                // null-checks both fields rather than relying on this order across threads.
                state_0 |= 1;
                state_0_ = state_0;
                // Uses the locals just created rather than rereading the fields, together with the
                // same static inlined helpers as the fast path, so the first call and later calls
                // run the same doGeneric.
                return LocaleModuleBuiltins.SetLocaleNode.doGeneric(frameValue, arguments0Value, arguments1Value,
                        inliningTarget__, INLINED_AS_LONG_NODE_, INLINED_CAST_TO_STRING_NODE_,
                        resultAsTruffleStringNode__, toJavaStringNode__, INLINED_RAISE_NODE_);
            }

        }

    }

}
