/*
 * Supplies the node factories behind the tee iterator builtins: construction from an iterable,
 * copy, iter, next, reduce and setstate. Each nested factory is a singleton that reports its node
 * class and signature and creates a concrete node subclass. That subclass's execute method checks
 * that the receiver is a PTee and forwards to a static method on the matching abstract node in
 * TeeBuiltins, passing the language and any inlined helper nodes and profiles. A receiver of any
 * other type leads to invalidation and an UnsupportedSpecializationException, and getFactories
 * lists the six factory instances together.
 */
package com.oracle.graal.python.builtins.objects.itertools;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.CopyNode;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.IterNode;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.NewNode;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.NextNode;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.ReduceNode;
import com.oracle.graal.python.builtins.objects.itertools.TeeBuiltins.SetStateNode;
import com.oracle.graal.python.lib.PyIterNextNode;
import com.oracle.graal.python.lib.PyIterNextNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.classes.IsSubtypeNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.profiles.InlinedConditionProfile;

import java.lang.invoke.MethodHandles;
import java.util.List;

/**
 * Groups one nested factory per tee builtin node; the nested Gen classes hold the per-node state
 * and the dispatch to TeeBuiltins.
 */
@GeneratedBy(TeeBuiltins.class)
public final class TeeBuiltinsFactory {

    @GeneratedBy(TeeBuiltins.NewNode.class)
    public static final class NewNodeFactory implements NodeFactory<NewNode> {

        /**
         * Shared instance handed out by getInstance; the private constructor keeps callers from
         * making their own.
         */
        private static final NewNodeFactory NEW_NODE_FACTORY_INSTANCE = new NewNodeFactory();

        private NewNodeFactory() {
        }

        @Override
        public Class<NewNode> getNodeClass() {
            return NewNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries mean the node takes two evaluated child arguments, matching
            // execute(frame, cls, iterableArg).
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty signature: the node is built without constructor arguments, which is
            // the only shape createNode accepts.
            return List.of(List.of());
        }

        @Override
        public NewNode createNode(java.lang.Object... arguments) {
            // An empty argument array is the only accepted call; any argument at all is rejected
            // below, because no creation path takes parameters.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NewNode> getInstance() {
            return NEW_NODE_FACTORY_INSTANCE;
        }

        /**
         * NeverDefault tells the DSL that the returned node is never a default value, so callers
         * caching it need no extra initialization check.
         */
        @NeverDefault
        public static NewNode create() {
            return new NewNodeGen();
        }

        @GeneratedBy(TeeBuiltins.NewNode.class)
        public static final class NewNodeGen extends NewNode {

            /**
             * The int field state_ is shared bit storage for both inlined helpers below:
             * subUpdater(0, 2) gives the get-iter node bits 0 and 1, and subUpdater(2, 2) gives
             * the profile bits 2 and 3.
             */
            private static final InlineSupport.StateField STATE_0_NewNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * PyObjectGetIter is inlined rather than adopted as a separate child: its
             * specialization bits live in state_ and its one child reference in getIterNode_,
             * found by the field name string, so renaming that field requires changing the string
             * too.
             */
            private static final PyObjectGetIter INLINED_GET_ITER = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class, NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(0, 2), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIterNode_", Node.class)));
            /**
             * Condition profile handed to teeFromIterable; its two bits sit directly after the
             * get-iter bits so the two ranges never overlap.
             */
            private static final InlinedConditionProfile INLINED_IS_TEE_INSTANCE_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, NewNodeGen.STATE_0_NewNode_UPDATER.subUpdater(2, 2)));
            /**
             * CompilationFinal makes compiled code treat the current state bits as constants, so a
             * change to them has to be followed by invalidation of that compiled code.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_;
            /**
             * Child slot written only through the inlined PyObjectGetIter's reference field; the
             * field stays null until that helper needs a child.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getIterNode_;

            private NewNodeGen() {
            }

            /**
             * InliningRoot marks this method as a starting point for host inlining of the static
             * helpers it calls.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object cls, java.lang.Object iterableArg) {
                // The inlined helpers are static and keep their data in this instance's fields, so
                // the node that owns state_ must be passed as the inlining target on every call.
                Node inliningTarget_ = this;
                // The language is looked up from this node on each call and passed on to
                // teeFromIterable, which takes it as a parameter.
                PythonLanguage customLV = PythonLanguage.get(this);
                return NewNode.teeFromIterable(frameValue, cls, iterableArg, inliningTarget_, INLINED_GET_ITER, INLINED_IS_TEE_INSTANCE_PROFILE, customLV);
            }
        }
    }

    @GeneratedBy(TeeBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<CopyNode> {

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @Override
        public Class<CopyNode> getNodeClass() {
            return CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One child argument, the receiver self, matching execute(frame, self).
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CopyNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CopyNode create() {
            return new CopyNodeGen();
        }

        @GeneratedBy(TeeBuiltins.CopyNode.class)
        public static final class CopyNodeGen extends CopyNode {

            private CopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object self) {
                // PTee is the only supported receiver; copy needs no inlined state, only the
                // language, so this class declares no fields.
                if (self instanceof PTee) {
                    PTee castSelf_ = (PTee) self;
                    PythonLanguage customLV = PythonLanguage.get(this);
                    return CopyNode.copy(castSelf_, customLV);
                }
                // Invalidates compiled code containing this path and continues in the interpreter
                // before throwing, so the failure path does not stay in compiled code.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null stands for the supplied child nodes; the offending value self is
                // attached so the error can report it.
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }
    }

    @GeneratedBy(TeeBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<IterNode> {

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @Override
        public Class<IterNode> getNodeClass() {
            return IterNode.class;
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
        public IterNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static IterNode create() {
            return new IterNodeGen();
        }

        @GeneratedBy(TeeBuiltins.IterNode.class)
        public static final class IterNodeGen extends IterNode {

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object self) {
                if (self instanceof PTee) {
                    PTee castSelf_ = (PTee) self;
                    // iter takes only the tee itself, so neither the language nor an inlining
                    // target is passed.
                    return IterNode.iter(castSelf_);
                }
                // Same failure path as the other nodes: invalidate, then report the unsupported
                // receiver.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }
    }

    @GeneratedBy(TeeBuiltins.NextNode.class)
    public static final class NextNodeFactory implements NodeFactory<NextNode> {

        private static final NextNodeFactory NEXT_NODE_FACTORY_INSTANCE = new NextNodeFactory();

        private NextNodeFactory() {
        }

        @Override
        public Class<NextNode> getNodeClass() {
            return NextNode.class;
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
        public NextNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<NextNode> getInstance() {
            return NEXT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static NextNode create() {
            return new NextNodeGen();
        }

        @GeneratedBy(TeeBuiltins.NextNode.class)
        public static final class NextNodeGen extends NextNode {

            /**
             * NextNode's bit layout in state_: bits 0 and 1 for the index profile, bits 2 to 25
             * for the first part of PyIterNextNode, and bit 26 for the raise node, which leaves 5
             * of 32 bits unused.
             */
            private static final InlineSupport.StateField STATE_0_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            private static final InlinedConditionProfile INLINED_INDEX_CONDITION_PROFILE = InlinedConditionProfile.inline(InlineSupport.InlineTarget.create(InlinedConditionProfile.class, NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(0, 2)));
            private static final InlineSupport.StateField STATE_1_NextNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "secondState_");
            /**
             * PyIterNextNode needs more state than fits next to the other helpers, so it gets 24
             * bits in state_ plus bits 0 to 16 of secondState_, 41 bits in total, and ten
             * reference fields, nextNode2_ through nextNode11_, bound by name.
             */
            private static final PyIterNextNode INLINED_NEXT_NODE = PyIterNextNodeGen.inline(InlineSupport.InlineTarget.create(PyIterNextNode.class, NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(2, 24), NextNodeGen.STATE_1_NextNode_UPDATER.subUpdater(0, 17), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode2_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode3_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode4_", java.lang.Object.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode5_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode6_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode7_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode8_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode9_", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode10_", GetRegisteredClassNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "nextNode11_", IsSubtypeNode.class)));
            /**
             * The raise node needs a single bit, bit 26, placed just past the range given to
             * PyIterNextNode.
             */
            private static final PRaiseNode INLINED_RAISE_NODE = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class, NextNodeGen.STATE_0_NextNode_UPDATER.subUpdater(26, 1)));
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_;
            /**
             * Overflow state for PyIterNextNode only; its low 17 bits are in use and none of the
             * other helpers touch it.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int secondState_;
            /**
             * Each of these slots belongs to the inlined PyIterNextNode and is reached through the
             * reference field with the same name string, so field names and the strings above must
             * change together.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode nextNode3_;
            /**
             * Unlike its neighbours this slot is a CompilationFinal plain Object rather than a
             * child node, so it holds a cached value that compiled code treats as constant.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private java.lang.Object nextNode4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node nextNode9_;
            /**
             * Typed as GetRegisteredClassNode and IsSubtypeNode to match the declared classes in
             * the reference field handles; a mismatch would fail when the handles are created.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode nextNode10_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private IsSubtypeNode nextNode11_;

            private NextNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public java.lang.Object execute(VirtualFrame frameValue, java.lang.Object self) {
                if (self instanceof PTee) {
                    PTee castSelf_ = (PTee) self;
                    Node inliningTarget_ = this;
                    PythonLanguage customLV = PythonLanguage.get(this);
                    // The three helpers are passed in the order doIt declares: the index profile,
                    // the inlined iterator-next node and the raise node, all sharing this node as
                    // their inlining target.
                    return NextNode.doIt(frameValue, castSelf_, inliningTarget_, customLV, INLINED_INDEX_CONDITION_PROFILE, INLINED_NEXT_NODE, INLINED_RAISE_NODE);
                }
                // A receiver that is not a PTee reaches here, the same invalidation and exception
                // as in the other nodes.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, self);
            }
        }
    }

    @GeneratedBy(TeeBuiltins.ReduceNode.class)
    public static final class ReduceNodeFactory implements NodeFactory<ReduceNode> {

        private static final ReduceNodeFactory REDUCE_NODE_FACTORY_INSTANCE = new ReduceNodeFactory();

        private ReduceNodeFactory() {
        }

        @Override
        public Class<ReduceNode> getNodeClass() {
            return ReduceNode.class;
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
        public ReduceNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<ReduceNode> getInstance() {
            return REDUCE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ReduceNode create() {
            return new ReduceNodeGen();
        }

        @GeneratedBy(TeeBuiltins.ReduceNode.class)
        public static final class ReduceNodeGen extends ReduceNode {

            private ReduceNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected java.lang.Object executeImpl(java.lang.Object arg0) {
                if (arg0 instanceof PTee) {
                    PTee castArg0_ = (PTee) arg0;
                    // reduce works from the tee alone; no language or helper nodes are involved.
                    return ReduceNode.reduce(castArg0_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }
        }
    }

    @GeneratedBy(TeeBuiltins.SetStateNode.class)
    public static final class SetStateNodeFactory implements NodeFactory<SetStateNode> {

        private static final SetStateNodeFactory SET_STATE_NODE_FACTORY_INSTANCE = new SetStateNodeFactory();

        private SetStateNodeFactory() {
        }

        @Override
        public Class<SetStateNode> getNodeClass() {
            return SetStateNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two children: the tee receiver and the state object passed to setstate.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public SetStateNode createNode(java.lang.Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        public static NodeFactory<SetStateNode> getInstance() {
            return SET_STATE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SetStateNode create() {
            return new SetStateNodeGen();
        }

        @GeneratedBy(TeeBuiltins.SetStateNode.class)
        public static final class SetStateNodeGen extends SetStateNode {

            private SetStateNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            protected java.lang.Object executeImpl(java.lang.Object arg0, java.lang.Object arg1) {
                // Only the receiver is type-checked here; the state argument arg1 is passed on
                // unchecked, leaving its validation to setState.
                if (arg0 instanceof PTee) {
                    PTee castArg0_ = (PTee) arg0;
                    // This node is passed as the inlining target that setState takes, even though
                    // this class declares no inlined fields of its own.
                    Node inliningTarget_ = this;
                    return SetStateNode.setState(castArg0_, arg1, inliningTarget_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Both argument values are attached to the exception, so the error reports the
                // state object as well as the receiver.
                throw new UnsupportedSpecializationException(this, null, arg0, arg1);
            }
        }
    }

    /**
     * Returns the six singleton factories in a fixed order (new, copy, iter, next, reduce,
     * setstate) as an immutable list; adding a tee builtin requires adding its factory here.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(NewNodeFactory.getInstance(), CopyNodeFactory.getInstance(), IterNodeFactory.getInstance(), NextNodeFactory.getInstance(), ReduceNodeFactory.getInstance(), SetStateNodeFactory.getInstance());
    }
}
