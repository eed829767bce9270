/*
 * Provides node factories and specialized Truffle nodes for the eighteen builtin operations of the
 * mappingproxy type, which getFactories hands out in a fixed order. Each factory keeps one shared
 * instance of itself and builds a fresh node for each call site. Most nodes accept only a
 * PMappingproxy receiver and pass it, with their helper nodes, to a method of the node's base
 * class. Helper nodes are inlined: their specialization bits live in fixed bit ranges of the
 * owning node's state_0_, and their children live in fields named in the inline call. The four
 * nodes with two cases or a cached child record active cases in low state_0_ bits and fall back to
 * executeAndSpecialize, which sets those bits.
 */
package com.oracle.graal.python.builtins.objects.mappingproxy;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.object.ObjectNodes;
import com.oracle.graal.python.builtins.objects.str.StringNodes;
import com.oracle.graal.python.builtins.objects.str.StringUtils;
import com.oracle.graal.python.builtins.objects.str.StringUtilsFactory;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyMappingCheckNode;
import com.oracle.graal.python.lib.PyMappingCheckNodeGen;
import com.oracle.graal.python.lib.PyNumberOrNode;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyObjectGetItem;
import com.oracle.graal.python.lib.PyObjectGetItemNodeGen;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNode;
import com.oracle.graal.python.lib.PyObjectReprAsTruffleStringNodeGen;
import com.oracle.graal.python.lib.PyObjectRichCompare;
import com.oracle.graal.python.lib.PyObjectRichCompareNodeGen;
import com.oracle.graal.python.lib.PyObjectSizeNode;
import com.oracle.graal.python.lib.PyObjectSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNode;
import com.oracle.graal.python.lib.PyObjectStrAsObjectNodeGen;
import com.oracle.graal.python.lib.PySequenceContainsNode;
import com.oracle.graal.python.lib.PySequenceContainsNodeGen;
import com.oracle.graal.python.lib.PySequenceIterSearchNode;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.lib.RichCmpOp;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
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
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds one factory per mappingproxy builtin node. Each factory hands out a shared instance of
 * itself and builds nodes that accept only the argument shapes listed in their execute methods.
 */
@GeneratedBy(MappingproxyBuiltins.class)
public final class MappingproxyBuiltinsFactory {

    /**
     * Factory for the node that takes two values and picks one of two cases by the second value.
     * doMapping handles any second value that is not the no-value marker, and doMissing handles
     * the marker itself. No reader children are involved: the caller evaluates both values and
     * passes them to execute. Every node this factory creates starts with no case active.
     */
    @GeneratedBy(MappingproxyBuiltins.MappingproxyNode.class)
    public static final class MappingproxyNodeFactory implements NodeFactory<MappingproxyBuiltins.MappingproxyNode> {

        @Override
        public MappingproxyBuiltins.MappingproxyNode createNode(Object... arguments) {
            // Only the zero-argument form is accepted. The node has no reader children, so there
            // is nothing to pass, and any argument at all is rejected.
            if (arguments.length == 0) {
                return create();
            }
            // The message does not say which arity was passed. Callers must match
            // getNodeSignatures, which lists only the empty signature, so any non-empty array ends
            // here. This also covers an array holding a single null.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Reports the abstract base class, not the concrete subclass that create builds. Lookups
         * by class therefore see MappingproxyNode, whatever implementation class is used.
         */
        @Override
        public Class<MappingproxyBuiltins.MappingproxyNode> getNodeClass() {
            return MappingproxyBuiltins.MappingproxyNode.class;
        }

        /**
         * The entries are plain Node.class because no reader children exist. The get node further
         * down lists ReadArgumentNode instead, because it reads its own arguments.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One entry per evaluated argument: two values are passed to execute by the caller.
            return List.of(Node.class, Node.class);
        }

        /**
         * The empty inner list matches createNode, which accepts only an empty argument array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single constructor signature that takes no parameters.
            return List.of(List.of());
        }

        /**
         * Returns the single instance held in the static field below, so repeated lookups share
         * one factory. The field is set when the class is initialized, so this never returns null.
         */
        public static NodeFactory<MappingproxyBuiltins.MappingproxyNode> getInstance() {
            return MAPPINGPROXY_NODE_FACTORY_INSTANCE;
        }

        /**
         * The shared factory instance. The private constructor below keeps it the only one.
         */
        private static final MappingproxyNodeFactory MAPPINGPROXY_NODE_FACTORY_INSTANCE = new MappingproxyNodeFactory();

        private MappingproxyNodeFactory() {
        }

        /**
         * NeverDefault: create always returns a new node and never null.
         */
        @NeverDefault
        public static MappingproxyBuiltins.MappingproxyNode create() {
            // A new node is built on every call. Each call site therefore gets its own state_0_
            // and its own inlined child field, so one site's specializations never leak into
            // another. Returning a shared node here would mix those states.
            return new MappingproxyNodeGen();
        }

        /**
         * Node whose state_0_ holds its own two case flags in bits 0 and 1 and, above them, the
         * bits of the three inlined helpers that doMapping receives. Each call enters through
         * execute, which uses the flags it finds set and otherwise defers to executeAndSpecialize.
         * That method only adds flags. Once bits 0 and 1 are both set, every call with a receiver
         * stays on the fast path.
         */
        @GeneratedBy(MappingproxyBuiltins.MappingproxyNode.class)
        public static final class MappingproxyNodeGen extends MappingproxyBuiltins.MappingproxyNode {

            /**
             * The state field is found by its name string through MethodHandles.lookup(). Renaming
             * state_0_ without changing this literal fails when the class is initialized, not at
             * compile time.
             */
            private static final InlineSupport.StateField STATE_0_MappingproxyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined mapping check owns bits 2 to 7 of state_0_ (subUpdater(2, 6), mask 0xFC)
             * and keeps one child in mapping_mappingCheckNode__field1_. Bits 0 and 1 stay with
             * doMapping and doMissing. The ranges handed to the three inlined nodes must not
             * overlap each other or those two bits.
             */
            private static final PyMappingCheckNode INLINED_MAPPING_MAPPING_CHECK_NODE_ = PyMappingCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyMappingCheckNode.class,
                    new InlineSupport.InlinableField[]{MappingproxyNodeGen.STATE_0_MappingproxyNode_UPDATER.subUpdater(2, 6),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "mapping_mappingCheckNode__field1_", Node.class)}));
            /**
             * The tuple check takes the next three bits, 8 to 10 (mask 0x700), and needs no child
             * field.
             */
            private static final PyTupleCheckNode INLINED_MAPPING_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(InlineSupport.InlineTarget.create(PyTupleCheckNode.class,
                    new InlineSupport.InlinableField[]{MappingproxyNodeGen.STATE_0_MappingproxyNode_UPDATER.subUpdater(8, 3)}));
            /**
             * The raise node takes the single bit 11, so state_0_ uses bits 0 to 11 in all and
             * leaves 20 bits free for further inlined state.
             */
            private static final PRaiseNode INLINED_MAPPING_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{MappingproxyNodeGen.STATE_0_MappingproxyNode_UPDATER.subUpdater(11, 1)}));

            /**
             * Compiled code treats this field as a constant. It is also written through the
             * updaters handed to the inlined nodes, not only by the assignments in this class.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Holds the inlined mapping check's child. It is adopted as a child of this node,
             * because an inlined node has no node object of its own.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node mapping_mappingCheckNode__field1_;

            /**
             * Every field starts at zero or null, so no case is active and the mapping check has
             * no child yet. The first execute therefore always takes the specializing path.
             */
            private MappingproxyNodeGen() {
            }

            /**
             * Returns whatever doMapping or doMissing returns. On the first call, or for a second
             * value that no active flag covers, it returns executeAndSpecialize's result instead.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // The field is read once into a local, so every test in this call sees the same
                // snapshot even if another thread specializes in the meantime.
                int state_0 = state_0_;
                // Bit 0b1 marks doMapping and bit 0b10 marks doMissing. With neither set, this
                // node has not run yet and goes straight to specialization.
                if ((state_0 & 0b11) != 0 /* is-active doMapping || doMissing */) {
                    // Any second argument that PGuards.isNoValue rejects goes to doMapping,
                    // whatever its type; only the no-value marker reaches doMissing. A call with a
                    // mapping sets 0b1, and a call with the argument omitted sets 0b10. After
                    // both, state is 0b11 and both branches stay live.
                    if ((state_0 & 0b1) != 0 /* is-active doMapping */ && !(PGuards.isNoValue(arg1Value))) {
                        // The node itself serves as the inlining target. The inlined helpers use
                        // it to reach their bits in state_0_ and their child field on this object.
                        Node inliningTarget__ = this;
                        // The language is looked up on every fast-path call, not cached in a
                        // field.
                        PythonLanguage language__ = PythonLanguage.get(this);
                        // The three helpers are static singletons bound to this class's fields,
                        // not per-node objects. That is why they are passed together with the
                        // target instead of being read from instance fields.
                        return MappingproxyBuiltins.MappingproxyNode.doMapping(arg0Value, arg1Value, inliningTarget__, INLINED_MAPPING_MAPPING_CHECK_NODE_, INLINED_MAPPING_TUPLE_CHECK_NODE_, language__, INLINED_MAPPING_RAISE_NODE_);
                    }
                    // The instanceof test comes before the isNoValue guard so that the guard
                    // receives a PNone and doMissing gets the narrowed type.
                    if ((state_0 & 0b10) != 0 /* is-active doMissing */ && (arg1Value instanceof PNone)) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        // A PNone that is not the no-value marker fails here. Example: with only
                        // 0b10 set, a None second argument skips the first branch, fails this test
                        // and respecializes. There, isNoValue is false, so doMapping runs and bit
                        // 0b1 is added.
                        if ((PGuards.isNoValue(arg1Value_))) {
                            Node inliningTarget__1 = this;
                            // doMissing gets only the receiver, the narrowed marker and the
                            // target. None of the inlined helpers or the language is passed.
                            return MappingproxyBuiltins.MappingproxyNode.doMissing(arg0Value, arg1Value_, inliningTarget__1);
                        }
                    }
                }
                // state_0_ is CompilationFinal, so compiled code has its value folded in as a
                // constant. Invalidating before executeAndSpecialize changes it makes that code
                // deoptimize, so it does not keep running with a stale set of active
                // specializations.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The raw arguments are passed on unchanged. executeAndSpecialize reads state_0_
                // again instead of taking the local snapshot from above.
                return executeAndSpecialize(arg0Value, arg1Value);
            }

            /**
             * Runs in the interpreter after invalidation. It only ORs bits into state_0_ and never
             * clears them, so the set of active cases only grows. Once both bits are set, this
             * method is reached only if the second argument fails both guards.
             */
            private Object executeAndSpecialize(Object arg0Value, Object arg1Value) {
                // Read again because another thread may have added a bit since the fast-path read.
                // OR-ing onto the fresh value keeps that bit instead of overwriting it.
                int state_0 = state_0_;
                // These locals start out null and are filled in only on the branch that uses them.
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Guards are tried in the same order as on the fast path. The doMapping bit is
                // written before doMapping runs, so it stays set even if doMapping raises. A later
                // call with the same shape then takes the fast path.
                if (!(PGuards.isNoValue(arg1Value))) {
                    inliningTarget__ = this;
                    // The language is fetched the same way as on the fast path, so both paths give
                    // doMapping the language of this node's context.
                    language__ = PythonLanguage.get(this);
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active doMapping */;
                    return MappingproxyBuiltins.MappingproxyNode.doMapping(arg0Value, arg1Value, inliningTarget__, INLINED_MAPPING_MAPPING_CHECK_NODE_, INLINED_MAPPING_TUPLE_CHECK_NODE_, language__, INLINED_MAPPING_RAISE_NODE_);
                }
                // This target is set only if the doMissing guard holds.
                Node inliningTarget__1 = null;
                // Only reached when isNoValue returned true above. The instanceof test narrows the
                // static type so that doMissing receives a PNone.
                if ((arg1Value instanceof PNone)) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    if ((PGuards.isNoValue(arg1Value_))) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active doMissing */;
                        return MappingproxyBuiltins.MappingproxyNode.doMissing(arg0Value, arg1Value_, inliningTarget__1);
                    }
                }
                // Reached only when no guard matched. Both raw arguments are carried in the
                // exception for the error report.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the init node. Its nodes have one case, for a PMappingproxy receiver, and keep
     * no state at all.
     */
    @GeneratedBy(MappingproxyBuiltins.InitNode.class)
    public static final class InitNodeFactory implements NodeFactory<MappingproxyBuiltins.InitNode> {

        @Override
        public MappingproxyBuiltins.InitNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.InitNode> getNodeClass() {
            return MappingproxyBuiltins.InitNode.class;
        }

        /**
         * Two values reach execute: the receiver and the value passed on to doPMappingproxy.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.InitNode> getInstance() {
            return INIT_NODE_FACTORY_INSTANCE;
        }

        private static final InitNodeFactory INIT_NODE_FACTORY_INSTANCE = new InitNodeFactory();

        private InitNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.InitNode create() {
            // Each node is independent. Because the node class has no fields, separate instances
            // differ only in their position in the tree.
            return new InitNodeGen();
        }

        /**
         * Declares no fields. With one case and no helpers there is nothing to cache, so the node
         * behaves the same after any number of calls.
         */
        @GeneratedBy(MappingproxyBuiltins.InitNode.class)
        public static final class InitNodeGen extends MappingproxyBuiltins.InitNode {

            private InitNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Only PMappingproxy receivers are handled, and the second argument is passed on
                // unchanged. Any other receiver throws UnsupportedSpecializationException with no
                // attempt to specialize.
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    return doPMappingproxy(arg0Value_, arg1Value);
                }
                // Invalidation happens even though no state changes. Compiled code that reached
                // this point is discarded before the exception is thrown.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The null in place of child nodes means only the two values are reported, not the
                // nodes that produced them.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the one-argument iter node. Its only helper is an inlined get-iter node.
     */
    @GeneratedBy(MappingproxyBuiltins.IterNode.class)
    public static final class IterNodeFactory implements NodeFactory<MappingproxyBuiltins.IterNode> {

        @Override
        public MappingproxyBuiltins.IterNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.IterNode> getNodeClass() {
            return MappingproxyBuiltins.IterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One evaluated argument, the receiver.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.IterNode> getInstance() {
            return ITER_NODE_FACTORY_INSTANCE;
        }

        private static final IterNodeFactory ITER_NODE_FACTORY_INSTANCE = new IterNodeFactory();

        private IterNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.IterNode create() {
            return new IterNodeGen();
        }

        /**
         * state_0_ here belongs entirely to the inlined get-iter node. The node's single case
         * needs no flag, because the instanceof test chooses it on every call.
         */
        @GeneratedBy(MappingproxyBuiltins.IterNode.class)
        public static final class IterNodeGen extends MappingproxyBuiltins.IterNode {

            /**
             * The handle is resolved once, at class initialization. The helper reads and writes
             * its bits only through the sub-updater derived from it below.
             */
            private static final InlineSupport.StateField STATE_0_IterNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined iterator node takes bits 0 and 1 of state_0_ and one child slot.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                    new InlineSupport.InlinableField[]{IterNodeGen.STATE_0_IterNode_UPDATER.subUpdater(0, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));

            /**
             * Written only through the updater handed to INLINED_GET_ITER_. No statement in this
             * class reads or writes it directly. Bits 2 to 31 are unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * The helper's one child slot. It is filled through the helper and adopted under this
             * node, and this class never reads it itself.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getIter__field1_;

            private IterNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // The only case is a PMappingproxy receiver. Anything else invalidates and throws,
                // since there is no other specialization to try.
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    // Passing this lets the inlined get-iter reach state_0_ and getIter__field1_
                    // on the current node. The same static helper serves every IterNodeGen
                    // instance this way.
                    Node inliningTarget__ = this;
                    return MappingproxyBuiltins.IterNode.iter(frameValue, arg0Value_, inliningTarget__, INLINED_GET_ITER_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Only the receiver value is reported, since the node has no reader children.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the keys node. Keys, items, values, copy and reversed share one layout: a single
     * PMappingproxy case and an inlined method-call helper with bits 0 to 8 (mask 0x1FF) and nine
     * child slots.
     */
    @GeneratedBy(MappingproxyBuiltins.KeysNode.class)
    public static final class KeysNodeFactory implements NodeFactory<MappingproxyBuiltins.KeysNode> {

        @Override
        public MappingproxyBuiltins.KeysNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.KeysNode> getNodeClass() {
            return MappingproxyBuiltins.KeysNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.KeysNode> getInstance() {
            return KEYS_NODE_FACTORY_INSTANCE;
        }

        private static final KeysNodeFactory KEYS_NODE_FACTORY_INSTANCE = new KeysNodeFactory();

        private KeysNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.KeysNode create() {
            return new KeysNodeGen();
        }

        /**
         * The nine callMethod slots belong to the inlined method-call helper. This class never
         * reads them; it declares them so the helper has adopted fields to store its children in.
         */
        @GeneratedBy(MappingproxyBuiltins.KeysNode.class)
        public static final class KeysNodeGen extends MappingproxyBuiltins.KeysNode {

            private static final InlineSupport.StateField STATE_0_KeysNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined method-call node takes bits 0 to 8 of state_0_ and the nine child slots
             * below. The slots are passed as a positional list, so their order and declared types
             * must line up with the fields declared further down. This node keeps no state bit of
             * its own, since its single specialization is chosen only by the instanceof test.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{KeysNodeGen.STATE_0_KeysNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            /**
             * All nine used bits belong to the helper. Bits 9 to 31 are not used by anything in
             * this class.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field4_;
            /**
             * Slots 5 to 8 are typed as the unary, binary, ternary and quaternary call nodes named
             * by the matching ReferenceField entries. A declared type that differed from its entry
             * would fail when the class is initialized.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field9_;

            private KeysNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // A null receiver also fails this test, since instanceof is false for null, and so
                // reaches the exception below.
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // keys receives, in order, the frame, the narrowed receiver, this node as
                    // target and the shared helper. Its result is returned without conversion.
                    return keys(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the items node. It is built like the keys node; only the base method its node
     * calls differs.
     */
    @GeneratedBy(MappingproxyBuiltins.ItemsNode.class)
    public static final class ItemsNodeFactory implements NodeFactory<MappingproxyBuiltins.ItemsNode> {

        @Override
        public MappingproxyBuiltins.ItemsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ItemsNode> getNodeClass() {
            return MappingproxyBuiltins.ItemsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.ItemsNode> getInstance() {
            return ITEMS_NODE_FACTORY_INSTANCE;
        }

        private static final ItemsNodeFactory ITEMS_NODE_FACTORY_INSTANCE = new ItemsNodeFactory();

        private ItemsNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ItemsNode create() {
            return new ItemsNodeGen();
        }

        /**
         * Same field layout as the keys node, but the two classes share no code. A change to one
         * inline list has to be matched by its own field declarations in each class.
         */
        @GeneratedBy(MappingproxyBuiltins.ItemsNode.class)
        public static final class ItemsNodeGen extends MappingproxyBuiltins.ItemsNode {

            private static final InlineSupport.StateField STATE_0_ItemsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Nine bits from bit 0 go to the helper, because this node records no case flag that
             * would need bit 0.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{ItemsNodeGen.STATE_0_ItemsNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field9_;

            private ItemsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // items gets the same argument order as keys: frame, narrowed receiver,
                    // target, helper.
                    return items(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the values node, the third of the five nodes with the nine-slot method-call
     * layout.
     */
    @GeneratedBy(MappingproxyBuiltins.ValuesNode.class)
    public static final class ValuesNodeFactory implements NodeFactory<MappingproxyBuiltins.ValuesNode> {

        @Override
        public MappingproxyBuiltins.ValuesNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ValuesNode> getNodeClass() {
            return MappingproxyBuiltins.ValuesNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.ValuesNode> getInstance() {
            return VALUES_NODE_FACTORY_INSTANCE;
        }

        private static final ValuesNodeFactory VALUES_NODE_FACTORY_INSTANCE = new ValuesNodeFactory();

        private ValuesNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ValuesNode create() {
            return new ValuesNodeGen();
        }

        /**
         * Holds only the helper's state int and its nine child slots. There is no flag, because
         * the single case is chosen by the receiver test.
         */
        @GeneratedBy(MappingproxyBuiltins.ValuesNode.class)
        public static final class ValuesNodeGen extends MappingproxyBuiltins.ValuesNode {

            private static final InlineSupport.StateField STATE_0_ValuesNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{ValuesNodeGen.STATE_0_ValuesNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field9_;

            private ValuesNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // values receives the frame, the narrowed receiver, this node as inlining
                    // target and the helper. Whatever it returns goes to the caller unchanged.
                    return values(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * List.of builds a new immutable list on each call, but its entries are the same singleton
     * factories every time. Only the get factory in this list needs an argument to create a node.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        // The list fixes the order in which the factories are handed out. It also includes the
        // package-private factories, whose getInstance methods are not public, so this list is the
        // way to reach them from outside the package.
        return List.of(MappingproxyBuiltinsFactory.MappingproxyNodeFactory.getInstance(), MappingproxyBuiltinsFactory.InitNodeFactory.getInstance(), MappingproxyBuiltinsFactory.IterNodeFactory.getInstance(), MappingproxyBuiltinsFactory.KeysNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ItemsNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ValuesNodeFactory.getInstance(), MappingproxyBuiltinsFactory.GetNodeFactory.getInstance(), MappingproxyBuiltinsFactory.GetItemNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ContainsNodeFactory.getInstance(), MappingproxyBuiltinsFactory.LenNodeFactory.getInstance(), MappingproxyBuiltinsFactory.CopyNodeFactory.getInstance(), MappingproxyBuiltinsFactory.MappingproxyRichCmpNodeFactory.getInstance(), MappingproxyBuiltinsFactory.StrNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ReprNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ClassGetItemNodeFactory.getInstance(), MappingproxyBuiltinsFactory.OrNodeFactory.getInstance(), MappingproxyBuiltinsFactory.IOrNodeFactory.getInstance(), MappingproxyBuiltinsFactory.ReversedNodeFactory.getInstance());
    }

    /**
     * Factory for the get node. It is the only factory here whose nodes read their own arguments
     * through ReadArgumentNode children instead of receiving values in execute.
     */
    @GeneratedBy(MappingproxyBuiltins.GetNode.class)
    public static final class GetNodeFactory implements NodeFactory<MappingproxyBuiltins.GetNode> {

        @Override
        public MappingproxyBuiltins.GetNode createNode(Object... arguments) {
            // Exactly one argument is accepted, and it must be null or a ReadArgumentNode[]. A
            // null is passed unchanged to the constructor.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                // The cast accepts null, so create receives null. The constructor then leaves all
                // three reader slots null.
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.GetNode> getNodeClass() {
            return MappingproxyBuiltins.GetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three evaluated arguments, read by this node's own children: the proxy, the key and
            // the default.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * The one constructor signature takes a ReadArgumentNode array, which is the only shape
         * createNode accepts.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        public static NodeFactory<MappingproxyBuiltins.GetNode> getInstance() {
            return GET_NODE_FACTORY_INSTANCE;
        }

        private static final GetNodeFactory GET_NODE_FACTORY_INSTANCE = new GetNodeFactory();

        private GetNodeFactory() {
        }

        /**
         * Only the first three array entries are kept in fields. Further entries are ignored, and
         * the array itself is not stored.
         */
        @NeverDefault
        public static MappingproxyBuiltins.GetNode create(ReadArgumentNode[] arguments) {
            return new GetNodeGen(arguments);
        }

        /**
         * Reads its three arguments through child nodes and chooses between two get cases by
         * whether a default was supplied.
         */
        @GeneratedBy(MappingproxyBuiltins.GetNode.class)
        public static final class GetNodeGen extends MappingproxyBuiltins.GetNode {

            /**
             * Shared by the node's two case flags and the inlined helper. The flags are written
             * directly, while the helper reaches its bits only through subUpdater(2, 9).
             */
            private static final InlineSupport.StateField STATE_0_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Bits 0 and 1 of state_0_ belong to the two get specializations, so the inlined
             * method-call node starts at bit 2 and takes nine bits, 2 to 10.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{GetNodeGen.STATE_0_UPDATER.subUpdater(2, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod_field9_", Node.class)}));

            /**
             * Reader children fill in the arguments themselves, so execute takes only the frame.
             */
            @Node.Child
            private ReadArgumentNode arguments0_;
            @Node.Child
            private ReadArgumentNode arguments1_;
            @Node.Child
            private ReadArgumentNode arguments2_;
            /**
             * Bits 0 and 1 are the get flags. Bits 2 to 10 (mask 0x7FC) belong to the helper, and
             * bits 11 to 31 are unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod_field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod_field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod_field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod_field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod_field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod_field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod_field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod_field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod_field9_;

            private GetNodeGen(ReadArgumentNode[] arguments) {
                // Each reader slot takes the matching array entry. A null array, or one shorter
                // than three, leaves the remaining slots null.
                this.arguments0_ = (arguments != null) && 0 < arguments.length ? arguments[0] : null;
                this.arguments1_ = (arguments != null) && 1 < arguments.length ? arguments[1] : null;
                this.arguments2_ = (arguments != null) && 2 < arguments.length ? arguments[2] : null;
            }

            /**
             * Returns the result of one of the two get overloads. Both receive the same helper and
             * target; they differ only in the static type of the default argument.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue) {
                // Snapshot taken before the readers run, so the case tests below use the state as
                // it was at entry.
                int state_0 = state_0_;
                // All three arguments are read, in order, before any guard is tested. Each reader
                // therefore runs exactly once per call, whichever branch is taken or if
                // specialization fails.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                // Bit 0b1 is get with the default omitted; bit 0b10 is get with a default given.
                // get(k) sets 0b1 and get(k, 0) sets 0b10. One node that sees both ends with state
                // 0b11.
                if ((state_0 & 0b11) != 0 /* is-active get(PMappingproxy, Object, PNone) || get(PMappingproxy, Object, Object) */ && (arguments0Value_ instanceof PMappingproxy)) {
                    // The receiver test is shared by both cases, so it runs once before the
                    // per-case checks. A non-proxy receiver skips straight to respecialization.
                    PMappingproxy arguments0Value__ = (PMappingproxy) arguments0Value_;
                    // The omitted-default case is tested first. The other branch's guard is its
                    // negation, so a call matches at most one branch.
                    if ((state_0 & 0b1) != 0 /* is-active get(PMappingproxy, Object, PNone) */ && (arguments2Value_ instanceof PNone)) {
                        PNone arguments2Value__ = (PNone) arguments2Value_;
                        // A PNone that is not the no-value marker fails here and then matches the
                        // next branch, since isNoValue is false for it. A call like get(k, None)
                        // therefore takes the default-given case.
                        if ((PGuards.isNoValue(arguments2Value__))) {
                            Node inliningTarget__ = this;
                            // The default is passed as the narrowed PNone. That static type makes
                            // Java pick the get overload declared with a PNone parameter.
                            return get(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_CALL_METHOD);
                        }
                    }
                    if ((state_0 & 0b10) != 0 /* is-active get(PMappingproxy, Object, Object) */ && !(PGuards.isNoValue(arguments2Value_))) {
                        Node inliningTarget__1 = this;
                        // Here the default keeps its Object type, so the Object overload of get is
                        // chosen.
                        return get(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__1, INLINED_CALL_METHOD);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The already-read values are handed over, so the readers do not run a second time
                // for the same call.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_);
            }

            /**
             * A receiver that is not PMappingproxy matches neither case and goes straight to the
             * exception.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value_, Object arguments1Value_, Object arguments2Value_) {
                int state_0 = state_0_;
                if ((arguments0Value_ instanceof PMappingproxy)) {
                    PMappingproxy arguments0Value__ = (PMappingproxy) arguments0Value_;
                    Node inliningTarget__ = null;
                    if ((arguments2Value_ instanceof PNone)) {
                        PNone arguments2Value__ = (PNone) arguments2Value_;
                        if ((PGuards.isNoValue(arguments2Value__))) {
                            inliningTarget__ = this;
                            // The flag is set before get runs, so it stays set even if get throws.
                            this.state_0_ = state_0 = state_0 | 0b1 /* add-active get(PMappingproxy, Object, PNone) */;
                            return get(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, inliningTarget__, INLINED_CALL_METHOD);
                        }
                    }
                    Node inliningTarget__1 = null;
                    if (!(PGuards.isNoValue(arguments2Value_))) {
                        inliningTarget__1 = this;
                        this.state_0_ = state_0 = state_0 | 0b10 /* add-active get(PMappingproxy, Object, Object) */;
                        return get(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, inliningTarget__1, INLINED_CALL_METHOD);
                    }
                }
                // Unlike the other nodes, this one reads its own arguments, so the exception also
                // names the three reader children that produced the values.
                throw new UnsupportedSpecializationException(this, new Node[]{this.arguments0_, this.arguments1_, this.arguments2_}, new Object[]{arguments0Value_, arguments1Value_, arguments2Value_});
            }
        }
    }

    /**
     * Factory for the item-lookup node: one PMappingproxy case with an inlined get-item helper.
     */
    @GeneratedBy(MappingproxyBuiltins.GetItemNode.class)
    public static final class GetItemNodeFactory implements NodeFactory<MappingproxyBuiltins.GetItemNode> {

        @Override
        public MappingproxyBuiltins.GetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.GetItemNode> getNodeClass() {
            return MappingproxyBuiltins.GetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.GetItemNode> getInstance() {
            return GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final GetItemNodeFactory GET_ITEM_NODE_FACTORY_INSTANCE = new GetItemNodeFactory();

        private GetItemNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.GetItemNode create() {
            return new GetItemNodeGen();
        }

        /**
         * Keeps only the helper's state and four child slots. The key is never tested, so any key
         * type reaches getItem.
         */
        @GeneratedBy(MappingproxyBuiltins.GetItemNode.class)
        public static final class GetItemNodeGen extends MappingproxyBuiltins.GetItemNode {

            private static final InlineSupport.StateField STATE_0_GetItemNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined get-item node takes bits 0 to 3 of state_0_. Its four child slots hold
             * list, tuple and dict item nodes plus one general node.
             */
            private static final PyObjectGetItem INLINED_GET_ITEM_NODE_ = PyObjectGetItemNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetItem.class,
                    new InlineSupport.InlinableField[]{GetItemNodeGen.STATE_0_GetItemNode_UPDATER.subUpdater(0, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field1_", ListBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field2_", TupleBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field3_", DictBuiltins.GetItemNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getItemNode__field4_", Node.class)}));

            /**
             * Bits 0 to 3 (mask 0xF) belong to the helper. Nothing else in this class uses this
             * int.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Typed as the list item node to match the first ReferenceField entry. The next two
             * slots hold the tuple and dict item nodes.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ListBuiltins.GetItemNode getItemNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TupleBuiltins.GetItemNode getItemNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private DictBuiltins.GetItemNode getItemNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node getItemNode__field4_;

            private GetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // getItem receives the frame, the narrowed receiver, the raw key, this node as
                    // target and the helper.
                    return getItem(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_GET_ITEM_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the membership node. Its nodes are run through executeBoolean instead of an
     * Object-returning execute.
     */
    @GeneratedBy(MappingproxyBuiltins.ContainsNode.class)
    public static final class ContainsNodeFactory implements NodeFactory<MappingproxyBuiltins.ContainsNode> {

        @Override
        public MappingproxyBuiltins.ContainsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ContainsNode> getNodeClass() {
            return MappingproxyBuiltins.ContainsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.ContainsNode> getInstance() {
            return CONTAINS_NODE_FACTORY_INSTANCE;
        }

        private static final ContainsNodeFactory CONTAINS_NODE_FACTORY_INSTANCE = new ContainsNodeFactory();

        private ContainsNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ContainsNode create() {
            return new ContainsNodeGen();
        }

        /**
         * The inlined contains helper uses 27 of the 32 state bits and eight slots. One of those
         * slots is a cached plain value rather than a child node.
         */
        @GeneratedBy(MappingproxyBuiltins.ContainsNode.class)
        public static final class ContainsNodeGen extends MappingproxyBuiltins.ContainsNode {

            private static final InlineSupport.StateField STATE_0_ContainsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined contains node takes bits 0 to 26 of state_0_, 27 bits. The node keeps no
             * flag of its own: its one specialization is chosen by the instanceof test alone, so
             * there is nothing to record.
             */
            private static final PySequenceContainsNode INLINED_CONTAINS_NODE_ = PySequenceContainsNodeGen.inline(InlineSupport.InlineTarget.create(PySequenceContainsNode.class,
                    new InlineSupport.InlinableField[]{ContainsNodeGen.STATE_0_ContainsNode_UPDATER.subUpdater(0, 27),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field2_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field3_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "containsNode__field8_", PySequenceIterSearchNode.class)}));

            /**
             * The helper owns bits 0 to 26 (mask 0x7FFFFFF). Bits 27 to 31 are unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode containsNode__field2_;
            /**
             * This slot is declared Object and marked CompilationFinal instead of Child. It holds
             * a cached value that compiled code treats as a constant, not an adopted node.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object containsNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node containsNode__field7_;
            /**
             * The last slot is typed as the iterating search node, to match the eighth
             * ReferenceField entry.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PySequenceIterSearchNode containsNode__field8_;

            private ContainsNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public boolean executeBoolean(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // executeBoolean returns a primitive, so callers testing membership get no boxed
                // result.
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // run returns a boolean, and that result goes back to the caller without
                    // conversion.
                    return run(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_CONTAINS_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value});
            }
        }
    }

    /**
     * Factory for the length node. It is the only factory here that also hands out an uncached
     * node, through getUncachedInstance and getUncached.
     */
    @GeneratedBy(MappingproxyBuiltins.LenNode.class)
    public static final class LenNodeFactory implements NodeFactory<MappingproxyBuiltins.LenNode> {

        @Override
        public MappingproxyBuiltins.LenNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * The uncached instance lets callers compute the length without building a node tree.
         */
        @Override
        public MappingproxyBuiltins.LenNode getUncachedInstance() {
            return LenNodeGen.UNCACHED;
        }

        @Override
        public Class<MappingproxyBuiltins.LenNode> getNodeClass() {
            return MappingproxyBuiltins.LenNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.LenNode> getInstance() {
            return LEN_NODE_FACTORY_INSTANCE;
        }

        private static final LenNodeFactory LEN_NODE_FACTORY_INSTANCE = new LenNodeFactory();

        private LenNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.LenNode create() {
            return new LenNodeGen();
        }

        /**
         * Returns the same shared node as getUncachedInstance. NeverDefault holds because UNCACHED
         * is assigned when the class is initialized.
         */
        @NeverDefault
        public static MappingproxyBuiltins.LenNode getUncached() {
            return LenNodeGen.UNCACHED;
        }

        /**
         * The only node here with an uncached form.
         */
        @GeneratedBy(MappingproxyBuiltins.LenNode.class)
        public static final class LenNodeGen extends MappingproxyBuiltins.LenNode {

            private static final InlineSupport.StateField STATE_0_LenNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined size node takes bits 0 to 6 of state_0_ and four child slots. No bit is
             * kept for the length specialization itself.
             */
            private static final PyObjectSizeNode INLINED_SIZE_NODE_ = PyObjectSizeNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectSizeNode.class,
                    new InlineSupport.InlinableField[]{LenNodeGen.STATE_0_LenNode_UPDATER.subUpdater(0, 7),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field1_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field3_", StringNodes.StringLenNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "sizeNode__field4_", Node.class)}));
            /**
             * A single shared uncached instance. DenyReplace and UnadoptableNode keep it from
             * being replaced or adopted into any tree, so it can serve every caller at once.
             */
            private static final Uncached UNCACHED = new Uncached();

            /**
             * Only the size helper writes here, through bits 0 to 6 (mask 0x7F). Bits 7 to 31 stay
             * unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Typed as a TruffleString code-point length node to match the first ReferenceField
             * entry. The third slot is typed as a string length node in the same way.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.CodePointLengthNode sizeNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node sizeNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private StringNodes.StringLenNode sizeNode__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node sizeNode__field4_;

            private LenNodeGen() {
            }

            /**
             * executeInt returns the length as a primitive int.
             */
            @HostCompilerDirectives.InliningRoot
            @Override
            public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    return len(frameValue, arg0Value_, inliningTarget__, INLINED_SIZE_NODE_);
                }
                // The cached node builds its exception inline, while the uncached node goes
                // through the boundary helper below.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }

            /**
             * The exception is built behind a TruffleBoundary. Its allocation and argument array
             * are then kept out of any compiled caller of the uncached node.
             */
            @CompilerDirectives.TruffleBoundary
            private static UnsupportedSpecializationException newUnsupportedSpecializationException1(Node thisNode_, Object arg0Value) {
                // Static, so the failing node has to be passed in as thisNode_ to be named in the
                // exception.
                return new UnsupportedSpecializationException(thisNode_, null, new Object[]{arg0Value});
            }

            /**
             * Declares no fields, so the one shared instance carries no per-caller state. The size
             * helper it uses is the shared uncached one, not an inlined node.
             */
            @GeneratedBy(MappingproxyBuiltins.LenNode.class)
            @DenyReplace
            private static final class Uncached extends MappingproxyBuiltins.LenNode implements UnadoptableNode {

                @Override
                public int executeInt(VirtualFrame frameValue, Object arg0Value) {
                    // Every uncached call leaves compiled code first, so this path always runs in
                    // the interpreter. It keeps no state and needs no invalidation later.
                    CompilerDirectives.transferToInterpreterAndInvalidate();
                    if (arg0Value instanceof PMappingproxy) {
                        PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                        // With no tree to inline into, the node passes itself as the inlining
                        // target together with the shared uncached size node.
                        return len(frameValue, arg0Value_, this, PyObjectSizeNode.getUncached());
                    }
                    // A non-proxy receiver is reported with this uncached node as the failing
                    // node.
                    throw LenNodeGen.newUnsupportedSpecializationException1(this, arg0Value);
                }
            }
        }
    }

    /**
     * Factory for the copy node, the fourth of the five nodes with the nine-slot method-call
     * layout.
     */
    @GeneratedBy(MappingproxyBuiltins.CopyNode.class)
    public static final class CopyNodeFactory implements NodeFactory<MappingproxyBuiltins.CopyNode> {

        @Override
        public MappingproxyBuiltins.CopyNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.CopyNode> getNodeClass() {
            return MappingproxyBuiltins.CopyNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.CopyNode> getInstance() {
            return COPY_NODE_FACTORY_INSTANCE;
        }

        private static final CopyNodeFactory COPY_NODE_FACTORY_INSTANCE = new CopyNodeFactory();

        private CopyNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.CopyNode create() {
            return new CopyNodeGen();
        }

        /**
         * Same layout as the keys node: nine helper slots, bits 0 to 8, and no flag of its own.
         */
        @GeneratedBy(MappingproxyBuiltins.CopyNode.class)
        public static final class CopyNodeGen extends MappingproxyBuiltins.CopyNode {

            private static final InlineSupport.StateField STATE_0_CopyNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{CopyNodeGen.STATE_0_CopyNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field9_;

            private CopyNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // copy is handed the frame, the narrowed receiver, this node as target and the
                    // method-call helper, and its result is returned unchanged.
                    return copy(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the comparison node. Its execute takes the operator as a typed RichCmpOp rather
     * than an Object.
     */
    @GeneratedBy(MappingproxyBuiltins.MappingproxyRichCmpNode.class)
    public static final class MappingproxyRichCmpNodeFactory implements NodeFactory<MappingproxyBuiltins.MappingproxyRichCmpNode> {

        @Override
        public MappingproxyBuiltins.MappingproxyRichCmpNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.MappingproxyRichCmpNode> getNodeClass() {
            return MappingproxyBuiltins.MappingproxyRichCmpNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three evaluated arguments: receiver, other operand and comparison operator.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.MappingproxyRichCmpNode> getInstance() {
            return MAPPINGPROXY_RICH_CMP_NODE_FACTORY_INSTANCE;
        }

        private static final MappingproxyRichCmpNodeFactory MAPPINGPROXY_RICH_CMP_NODE_FACTORY_INSTANCE = new MappingproxyRichCmpNodeFactory();

        private MappingproxyRichCmpNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.MappingproxyRichCmpNode create() {
            return new MappingproxyRichCmpNodeGen();
        }

        /**
         * Only the receiver is checked. The other operand and the operator pass through untested.
         */
        @GeneratedBy(MappingproxyBuiltins.MappingproxyRichCmpNode.class)
        public static final class MappingproxyRichCmpNodeGen extends MappingproxyBuiltins.MappingproxyRichCmpNode {

            private static final InlineSupport.StateField STATE_0_MappingproxyRichCmpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined compare node takes bits 0 to 18 of state_0_ and two child slots.
             */
            private static final PyObjectRichCompare INLINED_CMP_NODE_ = PyObjectRichCompareNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectRichCompare.class,
                    new InlineSupport.InlinableField[]{MappingproxyRichCmpNodeGen.STATE_0_MappingproxyRichCmpNode_UPDATER.subUpdater(0, 19),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpNode__field1_", TruffleString.EqualNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "cmpNode__field2_", PyObjectRichCompare.GenericRichCompare.class)}));

            /**
             * The compare helper uses bits 0 to 18 (mask 0x7FFFF). Bits 19 to 31 are unused.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Slot for a TruffleString equality node. The next slot holds a generic compare node;
             * both match the two ReferenceField entries.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.EqualNode cmpNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private PyObjectRichCompare.GenericRichCompare cmpNode__field2_;

            private MappingproxyRichCmpNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value, RichCmpOp arg2Value) {
                // The other operand may be any object, including another proxy or a non-proxy.
                // Only arg0Value decides between doIt and the exception.
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    return doIt(frameValue, arg0Value_, arg1Value, arg2Value, inliningTarget__, INLINED_CMP_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // All three values, operator included, are carried in the exception.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value, arg1Value, arg2Value});
            }
        }
    }

    /**
     * Package-private factory. Code outside the package obtains it only through getFactories.
     */
    @GeneratedBy(MappingproxyBuiltins.StrNode.class)
    static final class StrNodeFactory implements NodeFactory<MappingproxyBuiltins.StrNode> {

        @Override
        public MappingproxyBuiltins.StrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.StrNode> getNodeClass() {
            return MappingproxyBuiltins.StrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        /**
         * Package-private, unlike the public getInstance methods above, matching the access of
         * this factory class.
         */
        static NodeFactory<MappingproxyBuiltins.StrNode> getInstance() {
            return STR_NODE_FACTORY_INSTANCE;
        }

        private static final StrNodeFactory STR_NODE_FACTORY_INSTANCE = new StrNodeFactory();

        private StrNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.StrNode create() {
            return new StrNodeGen();
        }

        /**
         * Package-private node class. It is created only through this factory.
         */
        @GeneratedBy(MappingproxyBuiltins.StrNode.class)
        static final class StrNodeGen extends MappingproxyBuiltins.StrNode {

            private static final InlineSupport.StateField STATE_0_StrNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * The inlined str node takes bits 0 to 3 of state_0_ and two child slots.
             */
            private static final PyObjectStrAsObjectNode INLINED_STR_NODE_ = PyObjectStrAsObjectNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectStrAsObjectNode.class,
                    new InlineSupport.InlinableField[]{StrNodeGen.STATE_0_StrNode_UPDATER.subUpdater(0, 4),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field1_", TruffleString.FromLongNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "strNode__field2_", Node.class)}));

            /**
             * Bits 0 to 3 belong to the str helper. This class keeps no flag, since the receiver
             * test alone selects its case.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * Typed as a long-to-TruffleString node to match the first ReferenceField entry.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromLongNode strNode__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node strNode__field2_;

            private StrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // str receives the frame, the narrowed receiver, this node as target and the
                    // inlined str helper.
                    return str(frameValue, arg0Value_, inliningTarget__, INLINED_STR_NODE_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the repr node. It is package-private and reached from outside the package only
     * through getFactories.
     */
    @GeneratedBy(MappingproxyBuiltins.ReprNode.class)
    static final class ReprNodeFactory implements NodeFactory<MappingproxyBuiltins.ReprNode> {

        @Override
        public MappingproxyBuiltins.ReprNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ReprNode> getNodeClass() {
            return MappingproxyBuiltins.ReprNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<MappingproxyBuiltins.ReprNode> getInstance() {
            return REPR_NODE_FACTORY_INSTANCE;
        }

        private static final ReprNodeFactory REPR_NODE_FACTORY_INSTANCE = new ReprNodeFactory();

        private ReprNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ReprNode create() {
            return new ReprNodeGen();
        }

        /**
         * The only node here with two state ints, because its inlined repr node needs more than 32
         * bits.
         */
        @GeneratedBy(MappingproxyBuiltins.ReprNode.class)
        static final class ReprNodeGen extends MappingproxyBuiltins.ReprNode {

            /**
             * state_1_ is used only by the inlined repr node. Nothing in this class tests it
             * directly.
             */
            private static final InlineSupport.StateField STATE_1_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Holds the node's own repr flag in bit 0 and the helper's extra bits 1 to 8 (mask
             * 0x1FE). Bits 9 to 31 are unused.
             */
            private static final InlineSupport.StateField STATE_0_ReprNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * This inlined repr node needs more state than fits beside the node's own flag. It
             * gets all 32 bits of state_1_ plus bits 1 to 8 of state_0_, 40 bits in total. Bit 0
             * of state_0_ is kept for the repr specialization, which is why the second range
             * starts at 1 and not 0.
             */
            private static final PyObjectReprAsTruffleStringNode INLINED_REPR_NODE_ = PyObjectReprAsTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectReprAsTruffleStringNode.class,
                    new InlineSupport.InlinableField[]{ReprNodeGen.STATE_1_ReprNode_UPDATER.subUpdater(0, 32),
                    ReprNodeGen.STATE_0_ReprNode_UPDATER.subUpdater(1, 8),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field3_", GetRegisteredClassNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field4_", Object.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field9_", ObjectNodes.DefaultObjectReprNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field10_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field11_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field12_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "reprNode__field13_", Node.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            /**
             * All 32 bits belong to the repr helper. No statement in this class reads or writes it
             * directly.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_1_;
            /**
             * An ordinary adopted child, not one of the inlined fields. It stays null until the
             * first call with a PMappingproxy receiver.
             */
            @Node.Child
            private StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode_;
            /**
             * The reference slots are numbered from field2 to field13 and appear in the inline
             * list in that order. There is no field1 slot here.
             */
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private GetRegisteredClassNode reprNode__field3_;
            /**
             * As in the contains node, this slot caches a plain value and is not adopted as a
             * child.
             */
            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private Object reprNode__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private ObjectNodes.DefaultObjectReprNode reprNode__field9_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field10_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private TruffleString.FromNativePointerWithCompactionUTF32Node reprNode__field11_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field12_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node reprNode__field13_;

            /**
             * Every field starts at zero or null. The first call therefore always goes through
             * executeAndSpecialize, which creates the format child.
             */
            private ReprNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                // Snapshot read once, so the flag test and the branch below agree within this
                // call.
                int state_0 = state_0_;
                // Fast path: the receiver type, the state bit and the published child must all
                // hold.
                if ((state_0 & 0b1) != 0 /* is-active repr(PMappingproxy) */ && (arg0Value instanceof PMappingproxy)) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    // The child is read once into a local, so the null test and the call use the
                    // same reference.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = this.simpleTruffleStringFormatNode_;
                    // Both the state bit and a non-null child are required. If either is missing,
                    // the call falls through to executeAndSpecialize instead of using a child that
                    // has not been published yet.
                    if (simpleTruffleStringFormatNode__ != null) {
                        Node inliningTarget__ = this;
                        // repr gets both the inlined helper and the format child, which is the
                        // node's only non-inlined child.
                        return repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_NODE_, simpleTruffleStringFormatNode__);
                    }
                }
                // Reached on the first call, for a non-proxy receiver, or when this read sees the
                // flag set but the child not yet published.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value);
            }

            /**
             * Returns TruffleString, the type repr produces, while execute widens it to Object.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value) {
                // Snapshot taken before the child is created. The flag is OR-ed onto this value
                // after the child is stored.
                int state_0 = state_0_;
                Node inliningTarget__ = null;
                // A non-proxy receiver creates nothing, leaves the state unchanged and reaches the
                // exception below.
                if ((arg0Value instanceof PMappingproxy)) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    inliningTarget__ = this;
                    // The format node is created and adopted with insert before it is stored, so
                    // it already has this node as parent by the time another thread can read the
                    // field.
                    StringUtils.SimpleTruffleStringFormatNode simpleTruffleStringFormatNode__ = (StringUtils.SimpleTruffleStringFormatNode) insert(StringUtilsFactory.SimpleTruffleStringFormatNodeGen.create());
                    // The cache must never yield null, because null is what the fast path reads as
                    // "not yet created". This check turns a broken initializer into an immediate
                    // failure instead of an endless respecialization loop.
                    Objects.requireNonNull(simpleTruffleStringFormatNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's construction before the field store, and the
                    // field store comes before the state bit. A thread that sees bit 0 set and a
                    // non-null field therefore sees a fully built node. Reordering these writes
                    // would let the fast path pick up a child whose fields are not yet visible.
                    VarHandle.storeStoreFence();
                    this.simpleTruffleStringFormatNode_ = simpleTruffleStringFormatNode__;
                    // The flag is set last, after the child is visible.
                    this.state_0_ = state_0 = state_0 | 0b1 /* add-active repr(PMappingproxy) */;
                    return repr(frameValue, arg0Value_, inliningTarget__, INLINED_REPR_NODE_, simpleTruffleStringFormatNode__);
                }
                // The flag is left as it was, so a later call with a proxy can still specialize.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }

    /**
     * Factory for the class-subscript node, which has no type check and no state.
     */
    @GeneratedBy(MappingproxyBuiltins.ClassGetItemNode.class)
    public static final class ClassGetItemNodeFactory implements NodeFactory<MappingproxyBuiltins.ClassGetItemNode> {

        @Override
        public MappingproxyBuiltins.ClassGetItemNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ClassGetItemNode> getNodeClass() {
            return MappingproxyBuiltins.ClassGetItemNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        public static NodeFactory<MappingproxyBuiltins.ClassGetItemNode> getInstance() {
            return CLASS_GET_ITEM_NODE_FACTORY_INSTANCE;
        }

        private static final ClassGetItemNodeFactory CLASS_GET_ITEM_NODE_FACTORY_INSTANCE = new ClassGetItemNodeFactory();

        private ClassGetItemNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ClassGetItemNode create() {
            return new ClassGetItemNodeGen();
        }

        /**
         * Declares no fields, so nothing is cached between calls.
         */
        @GeneratedBy(MappingproxyBuiltins.ClassGetItemNode.class)
        public static final class ClassGetItemNodeGen extends MappingproxyBuiltins.ClassGetItemNode {

            private ClassGetItemNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // No type check and no state. Any receiver is accepted, and the language is looked
                // up on every call.
                PythonLanguage language__ = PythonLanguage.get(this);
                // classGetItem receives both raw arguments and the language. No frame, target or
                // helper is passed.
                return classGetItem(arg0Value, arg1Value, language__);
            }
        }
    }

    /**
     * Factory for the or node. Its nodes cache an ordinary, non-inlined or child created on first
     * use.
     */
    @GeneratedBy(MappingproxyBuiltins.OrNode.class)
    static final class OrNodeFactory implements NodeFactory<MappingproxyBuiltins.OrNode> {

        @Override
        public MappingproxyBuiltins.OrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.OrNode> getNodeClass() {
            return MappingproxyBuiltins.OrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<MappingproxyBuiltins.OrNode> getInstance() {
            return OR_NODE_FACTORY_INSTANCE;
        }

        private static final OrNodeFactory OR_NODE_FACTORY_INSTANCE = new OrNodeFactory();

        private OrNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.OrNode create() {
            return new OrNodeGen();
        }

        /**
         * Holds a lazily created or child instead of an inlined node.
         */
        @GeneratedBy(MappingproxyBuiltins.OrNode.class)
        static final class OrNodeGen extends MappingproxyBuiltins.OrNode {

            /**
             * Adopted child set by executeAndSpecialize. It is null until the first call.
             */
            @Node.Child
            private PyNumberOrNode orNode_;
            /**
             * Not marked UnsafeAccessedField, because no inlined helper writes it. Only this class
             * does, using bit 0.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;

            private OrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // Here state_0_ is only a flag that the or child has been created. Both the flag
                // and a non-null child must hold before the child is used.
                int state_0 = this.state_0_;
                if (state_0 != 0) {
                    PyNumberOrNode orNode__ = this.orNode_;
                    if (orNode__ != null) {
                        // Both arguments go to or unchecked, together with the cached child.
                        return or(frameValue, arg0Value, arg1Value, orNode__);
                    }
                }
                // Reached on the first call, before the child is published, or when either read
                // sees an unpublished value.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * There is no guard on the arguments: any pair specializes the single or case.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // The child is created only on the first call and adopted through insert. Until
                // then the node holds no child at all.
                PyNumberOrNode orNode__ = (PyNumberOrNode) insert(PyNumberOrNode.create());
                Objects.requireNonNull(orNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                // As in the repr node, the fence and the write order publish the child before the
                // flag. The fast path needs both the flag and a non-null child, so it never uses a
                // half-published node.
                VarHandle.storeStoreFence();
                this.orNode_ = (orNode__);
                // The flag is written only after the child field is stored.
                this.state_0_ = state_0 = state_0 | 0b1 /* add-active or */;
                // The freshly created child is used directly for this first call instead of being
                // read back from the field.
                return or(frameValue, arg0Value, arg1Value, orNode__);
            }
        }
    }

    /**
     * Factory for the in-place or node. Unlike the or node, it keeps no child and passes itself as
     * the inlining target.
     */
    @GeneratedBy(MappingproxyBuiltins.IOrNode.class)
    static final class IOrNodeFactory implements NodeFactory<MappingproxyBuiltins.IOrNode> {

        @Override
        public MappingproxyBuiltins.IOrNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.IOrNode> getNodeClass() {
            return MappingproxyBuiltins.IOrNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<MappingproxyBuiltins.IOrNode> getInstance() {
            return IOR_NODE_FACTORY_INSTANCE;
        }

        private static final IOrNodeFactory IOR_NODE_FACTORY_INSTANCE = new IOrNodeFactory();

        private IOrNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.IOrNode create() {
            return new IOrNodeGen();
        }

        /**
         * Declares no fields, so there is no state to publish and no specializing path.
         */
        @GeneratedBy(MappingproxyBuiltins.IOrNode.class)
        static final class IOrNodeGen extends MappingproxyBuiltins.IOrNode {

            private IOrNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                // No type check and no cached child. Any pair of arguments goes straight to or
                // with this node as inlining target.
                Node inliningTarget__ = this;
                // This or overload takes no frame and no child. It differs from the
                // frame-and-child or call in the or node above.
                return or(arg0Value, arg1Value, inliningTarget__);
            }
        }
    }

    /**
     * Factory for the reversed node, the last of the five nodes with the nine-slot method-call
     * layout.
     */
    @GeneratedBy(MappingproxyBuiltins.ReversedNode.class)
    static final class ReversedNodeFactory implements NodeFactory<MappingproxyBuiltins.ReversedNode> {

        @Override
        public MappingproxyBuiltins.ReversedNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        @Override
        public Class<MappingproxyBuiltins.ReversedNode> getNodeClass() {
            return MappingproxyBuiltins.ReversedNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        static NodeFactory<MappingproxyBuiltins.ReversedNode> getInstance() {
            return REVERSED_NODE_FACTORY_INSTANCE;
        }

        private static final ReversedNodeFactory REVERSED_NODE_FACTORY_INSTANCE = new ReversedNodeFactory();

        private ReversedNodeFactory() {
        }

        @NeverDefault
        public static MappingproxyBuiltins.ReversedNode create() {
            return new ReversedNodeGen();
        }

        /**
         * Same nine-slot, nine-bit layout as the keys node, with no case flag of its own.
         */
        @GeneratedBy(MappingproxyBuiltins.ReversedNode.class)
        static final class ReversedNodeGen extends MappingproxyBuiltins.ReversedNode {

            private static final InlineSupport.StateField STATE_0_ReversedNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            private static final PyObjectCallMethodObjArgs INLINED_CALL_METHOD_ = PyObjectCallMethodObjArgsNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectCallMethodObjArgs.class,
                    new InlineSupport.InlinableField[]{ReversedNodeGen.STATE_0_ReversedNode_UPDATER.subUpdater(0, 9),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field1_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field2_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field3_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field5_", CallUnaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field6_", CallBinaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field7_", CallTernaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field8_", CallQuaternaryMethodNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "callMethod__field9_", Node.class)}));

            @CompilerDirectives.CompilationFinal
            @InlineSupport.UnsafeAccessedField
            private int state_0_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field1_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field2_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field3_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field4_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallUnaryMethodNode callMethod__field5_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallBinaryMethodNode callMethod__field6_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallTernaryMethodNode callMethod__field7_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private CallQuaternaryMethodNode callMethod__field8_;
            @Node.Child
            @InlineSupport.UnsafeAccessedField
            private Node callMethod__field9_;

            private ReversedNodeGen() {
            }

            @HostCompilerDirectives.InliningRoot
            @Override
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                if (arg0Value instanceof PMappingproxy) {
                    PMappingproxy arg0Value_ = (PMappingproxy) arg0Value;
                    Node inliningTarget__ = this;
                    // reversed receives the frame, the narrowed receiver, the target and the
                    // helper in the same order as keys.
                    return reversed(frameValue, arg0Value_, inliningTarget__, INLINED_CALL_METHOD_);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // As in the other single-case nodes, only the receiver value is reported.
                throw new UnsupportedSpecializationException(this, null, new Object[]{arg0Value});
            }
        }
    }
}
