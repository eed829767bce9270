/*
 * Supplies factories for the reduce and cmp_to_key builtins, and getFactories lists both so they
 * can be registered. Each factory is a singleton that creates its node only from an empty argument
 * list. The reduce node caches one CallNode directly. Its other helpers are inlined: each is a
 * static object whose per-instance state sits in bit ranges of three int words and in named
 * reference fields of that instance. On the first call, execute drops to executeAndSpecialize,
 * which caches the CallNode and sets bit 0 of state_0_. Later calls go straight to doReduce. The
 * cmp_to_key node keeps no state and converts its argument on every call.
 */
package com.oracle.graal.python.builtins.modules.functools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.BuiltinClassProfiles;
import com.oracle.graal.python.nodes.object.BuiltinClassProfilesFactory;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

@GeneratedBy(FunctoolsModuleBuiltins.class)
public final class FunctoolsModuleBuiltinsFactory {

    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The list order gives the order in which reduce and cmp_to_key are handed to the caller.
        return List.of(ReduceNodeFactory.getInstance(), CmpToKeyNodeFactory.getInstance());
    }

    @GeneratedBy(FunctoolsModuleBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<FunctoolsModuleBuiltins.ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<FunctoolsModuleBuiltins.ReduceNode> getNodeClass() {
            return FunctoolsModuleBuiltins.ReduceNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node entries, one for each value execute receives: the function, the iterable
            // and the initial value.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature with no parameters, so createNode below accepts only
            // an empty argument array.
            return List.of(
                            List.of());
        }

        @Override
        public FunctoolsModuleBuiltins.ReduceNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                // Any argument at all is rejected, because the node has no constructor parameters.
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctoolsModuleBuiltins.ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctoolsModuleBuiltins.ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(FunctoolsModuleBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends FunctoolsModuleBuiltins.ReduceNode {

            /**
             * Bit layout of state_0_: bit 0 marks the cached CallNode, bits 1-2 belong to getIter,
             * bits 3-26 to nextNode, bits 27-28 to the initial-value profile, and bit 29 to the
             * raise node.
             */
            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Bits 0-16 hold the rest of nextNode's state, which needs 24 + 17 = 41 bits and so
             * spans two words.
             */
            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_1_;
            /**
             * Bits 0-16 belong to the TypeError profile.
             */
            @SuppressWarnings("unused") @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_2_;
            /**
             * These fields are read and written only through ReferenceField handles created by
             * name below, so renaming any of them breaks the matching create call.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field2_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field3_;
            /**
             * A plain compilation-final Object, not a child node, because this slot holds a cached
             * value rather than a node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private Object nextNode__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node nextNode__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode nextNode__field10_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode nextNode__field11_;
            /**
             * The only cache this node reads directly; its presence, together with bit 0, selects
             * the fast path.
             */
            @Child private CallNode callNode_;
            @Child @InlineSupport.UnsafeAccessedField private Node typeError__field1_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode typeError__field2_;
            @Child @InlineSupport.UnsafeAccessedField private IsSubtypeNode typeError__field3_;

            private ReduceNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object functionValue, Object iterableValue, Object initialValueValue) {
                // A local copy of the state, so the guard below tests one consistent value.
                int state_0 = state_0_;
                {
                    Node inliningTarget = this;
                    CallNode callNode_shared_cached1__ = this.callNode_;
                    // The fast path needs both bit 0 and a non-null node, so a partly specialized
                    // instance still goes to executeAndSpecialize.
                    if ((state_0 & 0b1) != 0 && callNode_shared_cached1__ != null) {
                        // The inlined helpers are static, and passing this as inliningTarget makes
                        // them read and write this instance's own state bits and fields.
                        return doReduce(frameValue, functionValue, iterableValue, initialValueValue, inliningTarget, INLINED_GET_ITER_, INLINED_NEXT_NODE_, callNode_shared_cached1__, INLINED_INITIAL_NO_VALUE_PROFILE_, INLINED_TYPE_ERROR_, INLINED_RAISE_NODE_);
                    }
                }
                // Drops compiled code before the state changes, so code built while bit 0 was
                // clear is not reused.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, functionValue, iterableValue, initialValueValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object functionValue, Object iterableValue, Object initialValueValue) {
                int state_0 = state_0_;
                Node inliningTarget = null;
                inliningTarget = this;
                // insert adopts the CallNode as a child of this node.
                CallNode callNode = insert(CallNode.create());
                Objects.requireNonNull(callNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // The store fence makes the CallNode fully visible before callNode_ is published.
                // The bit is set after that, so a reader that sees the bit also sees the node.
                VarHandle.storeStoreFence();
                callNode_ = callNode;
                state_0 = state_0 | 0b1;
                state_0_ = state_0;
                return doReduce(frameValue, functionValue, iterableValue, initialValueValue, inliningTarget, INLINED_GET_ITER_, INLINED_NEXT_NODE_, callNode, INLINED_INITIAL_NO_VALUE_PROFILE_, INLINED_TYPE_ERROR_, INLINED_RAISE_NODE_);
            }

            private static final InlineSupport.StateField STATE_0_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Static final, so one helper object is shared by every ReduceNodeGen; per-instance
             * state comes only from the fields named here.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, STATE_0_ReduceNode_UPDATER.subUpdater(1, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)));
            private static final InlineSupport.StateField STATE_1_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * nextNode gets 24 bits of state_0_ (bits 3-26), 17 bits of state_1_, and ten
             * reference fields, field2_ through field11_.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE_ = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(3, 24), STATE_1_ReduceNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field4_", Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field6_", Node.class),
                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode__field11_", IsSubtypeNode.class)));
            /**
             * Two bits, 27 and 28, are the profile's record of which branch outcomes have been
             * seen.
             */
            private static final InlinedConditionProfile INLINED_INITIAL_NO_VALUE_PROFILE_ = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, STATE_0_ReduceNode_UPDATER.subUpdater(27, 2)));
            private static final InlineSupport.StateField STATE_2_ReduceNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_2_");
            /**
             * This profile uses all of its own state word, state_2_, plus three reference fields.
             */
            private static final BuiltinClassProfiles.IsBuiltinObjectProfile INLINED_TYPE_ERROR_ = BuiltinClassProfilesFactory.IsBuiltinObjectProfileNodeGen.inline(InlineSupport.InlineTarget.create(BuiltinClassProfiles.IsBuiltinObjectProfile.class, STATE_2_ReduceNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeError__field1_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeError__field2_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "typeError__field3_", IsSubtypeNode.class)));
            /**
             * Bit 29 is the last bit used in state_0_, leaving bits 30 and 31 free.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, STATE_0_ReduceNode_UPDATER.subUpdater(29, 1)));

        }
    }

    @GeneratedBy(FunctoolsModuleBuiltins.CmpToKeyNode.class)
    public static final class CmpToKeyNodeFactory implements NodeFactory<FunctoolsModuleBuiltins.CmpToKeyNode> {

        private static final CmpToKeyNodeFactory CMP_TO_KEY_NODE_FACTORY_INSTANCE = new CmpToKeyNodeFactory();

        private CmpToKeyNodeFactory() {
        }

        @Override
        public Class<FunctoolsModuleBuiltins.CmpToKeyNode> getNodeClass() {
            return FunctoolsModuleBuiltins.CmpToKeyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry, for the cmp function passed to execute.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                            List.of());
        }

        @Override
        public FunctoolsModuleBuiltins.CmpToKeyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<FunctoolsModuleBuiltins.CmpToKeyNode> getInstance() {
            return CMP_TO_KEY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static FunctoolsModuleBuiltins.CmpToKeyNode create() {
            return new CmpToKeyNodeGen();
        }

        @GeneratedBy(FunctoolsModuleBuiltins.CmpToKeyNode.class)
        public static final class CmpToKeyNodeGen extends FunctoolsModuleBuiltins.CmpToKeyNode {

            private CmpToKeyNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object cmpValue) {
                // Looks up the language on each call, since this node caches nothing.
                PythonLanguage language = PythonLanguage.get(this);
                return FunctoolsModuleBuiltins.CmpToKeyNode.doConvert(cmpValue, language);
            }

        }
    }
}
