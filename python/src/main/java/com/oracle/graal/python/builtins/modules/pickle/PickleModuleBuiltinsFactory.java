/*
 * Builds the executable nodes for four pickle module builtins (dump, dumps, load and loads) and
 * hands out one shared NodeFactory per builtin through getFactories. Each node reads its arguments
 * through ReadArgumentNode children and type-checks a fixed subset of them. On its first matching
 * call it creates its cached child nodes, records that in an int state word and forwards to the
 * builtin's own dump, load or loads method. Later calls take a fast path that only re-checks the
 * types and the stored children; a mismatch drops to the interpreter and re-runs the
 * specialization step, which throws UnsupportedSpecializationException when no case fits. The
 * loads node keeps up to three per-receiver buffer-library caches before switching to one uncached
 * fallback.
 */
package com.oracle.graal.python.builtins.modules.pickle;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.lib.PyObjectGetIter;
import com.oracle.graal.python.lib.PyObjectGetIterNodeGen;
import com.oracle.graal.python.lib.PyObjectLookupAttr;
import com.oracle.graal.python.lib.PyObjectLookupAttrNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.ReadAttributeFromObjectNode;
import com.oracle.graal.python.nodes.function.builtins.PythonClinicBuiltinNode;
import com.oracle.graal.python.nodes.object.GetRegisteredClassNode;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.library.LibraryFactory;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.EncapsulatingNodeReference;
import com.oracle.truffle.api.nodes.ExplodeLoop;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one nested NodeFactory per builtin node plus the buffer-library factory shared by the
 * loads node; callers reach the factories only through getFactories at the end of the class.
 */
@GeneratedBy(PickleModuleBuiltins.class)
public final class PickleModuleBuiltinsFactory {

    /**
     * Singleton factory for the dump builtin node; the node it creates takes six argument readers
     * and needs no other constructor input.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleDumpNode.class)
    static final class PickleDumpNodeFactory implements NodeFactory<PickleModuleBuiltins.PickleDumpNode> {

        /**
         * Dump node with a single specialization: argument 0 must be a PythonModule, argument 3 an
         * Integer and argument 4 a Boolean, while arguments 1, 2 and 5 are passed through untyped.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleDumpNode.class)
        static final class PickleDumpNodeGen extends PickleModuleBuiltins.PickleDumpNode {

            /**
             * Updater over state_0_ so the inlined nodes below can keep their own bits inside this
             * node's int instead of needing separate objects.
             */
            private static final InlineSupport.StateField STATE_0_PickleDumpNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined attribute-lookup node, shared statically; its 17 state bits live in bits 1
             * to 17 of state_0_ and its child nodes live in the lookup__field1_ to
             * lookup__field10_ fields of each instance, so the static object carries no per-node
             * data.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                    new InlineSupport.InlinableField[]{PickleDumpNodeGen.STATE_0_PickleDumpNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)}));
            /**
             * Inlined raise node whose one state bit is bit 18 of state_0_, just after the 17 bits
             * taken by the lookup node; overlapping these ranges would let one node corrupt the
             * other's state.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{PickleDumpNodeGen.STATE_0_PickleDumpNode_UPDATER.subUpdater(18, 1)}));

            /**
             * Argument readers in positional order; each is run on every call, before any type
             * check.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Bit 0 records that the dump specialization has been set up; bits 1 to 18 belong to
             * the inlined lookup and raise nodes. CompilationFinal lets compiled code treat the
             * value as constant, which is why every change is preceded by an invalidation.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Stays null until the first call that passes the type checks; the fast path re-checks
             * it for null rather than trusting bit 0 alone.
             */
            @Child private PPickler.DumpNode dumpNode_;
            /**
             * Created together with dumpNode_ in executeAndSpecialize and likewise checked for
             * null on the fast path.
             */
            @Child private PPickler.FlushToFileNode flushToFileNode_;
            /**
             * Child slots owned by the inlined lookup node; they are accessed only through the
             * ReferenceField entries built in INLINED_LOOKUP_, so their names must match those
             * strings exactly.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;

            /**
             * Takes the argument readers positionally; a null array, or one with fewer than six
             * entries, leaves the remaining argument fields null.
             */
            private PickleDumpNodeGen(ReadArgumentNode[] arguments) {
                // The readers pass through createCasts before being stored, and the stored
                // children are the ones that step returns.
                ReadArgumentNode[] arguments__ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments__ != null && 0 < arguments__.length ? arguments__[0] : null;
                this.arguments1_ = arguments__ != null && 1 < arguments__.length ? arguments__[1] : null;
                this.arguments2_ = arguments__ != null && 2 < arguments__.length ? arguments__[2] : null;
                this.arguments3_ = arguments__ != null && 3 < arguments__.length ? arguments__[3] : null;
                this.arguments4_ = arguments__ != null && 4 < arguments__.length ? arguments__[4] : null;
                this.arguments5_ = arguments__ != null && 5 < arguments__.length ? arguments__[5] : null;
            }

            /**
             * Fast path: evaluates all six arguments, then calls dump directly only if the
             * specialization is active, the three typed arguments still match and both cached
             * children exist.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                // The state is read once into a local so every check in this call sees the same
                // snapshot.
                int state_0 = state_0_;
                // All readers run before the state check, so argument evaluation happens exactly
                // once per call whichever path is taken afterwards.
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // Bit 0 clear means no call has been specialized yet, so control skips straight to
                // the slow path below.
                if ((state_0 & 0b1) != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        // Argument 3 must arrive already boxed as Integer; a Long or any other
                        // object fails here and goes through executeAndSpecialize, which throws
                        // for it.
                        if (arguments3Value_ instanceof Integer) {
                            int arguments3Value__ = (int) arguments3Value_;
                            if (arguments4Value_ instanceof Boolean) {
                                boolean arguments4Value__ = (boolean) arguments4Value_;
                                PPickler.DumpNode dumpNode__ = this.dumpNode_;
                                // Both cached children are checked for null because another thread
                                // may have set the state bit view before these fields were visible
                                // here.
                                if (dumpNode__ != null) {
                                    PPickler.FlushToFileNode flushToFileNode__ = this.flushToFileNode_;
                                    if (flushToFileNode__ != null) {
                                        // The node itself serves as the inlining target, since the
                                        // inlined lookup and raise nodes keep their state in this
                                        // node's fields.
                                        Node inliningTarget__ = this;
                                        // The language instance is looked up from this node's
                                        // context on each call instead of being cached in a field.
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // Passes the unboxed int and boolean, the three untyped
                                        // arguments, the cached children and the two shared
                                        // inlined nodes to the specialization method inherited
                                        // from PickleDumpNode.
                                        return dump(frameValue, arguments0Value__, arguments1Value_, arguments2Value_, arguments3Value__, arguments4Value__, arguments5Value_, inliningTarget__, language__, dumpNode__, flushToFileNode__, INLINED_LOOKUP_, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Discards any compiled code that relied on the current state before
                // specialization changes the node.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reuses the already evaluated argument values so no reader runs twice.
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Slow path: repeats the type checks, creates and installs the cached children, sets
             * bit 0 and then performs the call; any type mismatch ends in an exception instead.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // The same three type conditions as the fast path, split across two if statements
                // with identical effect.
                if (arguments0Value instanceof PythonModule && arguments3Value instanceof Integer) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    int arguments3Value_ = (int) arguments3Value;
                    if (arguments4Value instanceof Boolean) {
                        boolean arguments4Value_ = (boolean) arguments4Value;
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        // insert adopts the new DumpNode as a child of this node before it is
                        // published in the field.
                        PPickler.DumpNode dumpNode__ = (PPickler.DumpNode) super.insert(PPicklerFactory.DumpNodeGen.create());
                        // The specialization declares its cache never default, so a null here
                        // means the creation call broke that rule and the node must not proceed.
                        Objects.requireNonNull(dumpNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence makes every write done while building the child visible before
                        // the field store, so a thread that reads a non-null dumpNode_ sees a
                        // fully built node.
                        VarHandle.storeStoreFence();
                        this.dumpNode_ = dumpNode__;
                        // FlushToFileNode is created the same way and only after dumpNode_ has
                        // been stored.
                        PPickler.FlushToFileNode flushToFileNode__ = (PPickler.FlushToFileNode) super.insert(PPicklerFactory.FlushToFileNodeGen.create());
                        Objects.requireNonNull(flushToFileNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.flushToFileNode_ = flushToFileNode__;
                        // The bit is set only after both children are stored, so a fast path that
                        // sees bit 0 set normally also finds both fields filled.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        // Calls dump with the freshly created children, so the first call is
                        // served here and not by a second pass through execute.
                        return dump(frameValue, arguments0Value_, arguments1Value, arguments2Value, arguments3Value_, arguments4Value_, arguments5Value, inliningTarget__, language__, dumpNode__, flushToFileNode__, INLINED_LOOKUP_, INLINED_RAISE_NODE_);
                    }
                }
                // Reached when argument 0, 3 or 4 has the wrong type; the exception carries the
                // six reader nodes and the six values for error reporting. For example, a Python
                // int passed as a Long in argument 3 ends here.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

        }

        /**
         * One shared factory instance; the constructor is private so getInstance is the only way
         * to reach it.
         */
        private static final PickleDumpNodeFactory PICKLE_DUMP_NODE_FACTORY_INSTANCE = new PickleDumpNodeFactory();

        private PickleDumpNodeFactory() {
        }

        /**
         * Reports the abstract node class, not the concrete subclass that create actually returns.
         */
        @Override
        public Class<PickleModuleBuiltins.PickleDumpNode> getNodeClass() {
            return PickleModuleBuiltins.PickleDumpNode.class;
        }

        /**
         * Lists the six child reader types in the order execute evaluates them.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        /**
         * Declares the single constructor shape: one ReadArgumentNode array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Reflective entry point that accepts only that one shape and forwards to create.
         */
        @Override
        public PickleModuleBuiltins.PickleDumpNode createNode(Object... arguments) {
            // Accepts exactly one argument that is either null or a ReadArgumentNode array;
            // createNode() with no arguments, or with two arrays, fails.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return PickleDumpNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            // Any other argument list is rejected with IllegalArgumentException before a node is
            // built.
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Returns the singleton that getFactories lists first.
         */
        static NodeFactory<PickleModuleBuiltins.PickleDumpNode> getInstance() {
            return PICKLE_DUMP_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new, unspecialized dump node; each call returns a distinct instance whose state
         * starts at zero.
         */
        @NeverDefault
        public static PickleModuleBuiltins.PickleDumpNode create(ReadArgumentNode[] arguments) {
            return new PickleDumpNodeGen(arguments);
        }

    }

    /**
     * Singleton factory for the dumps builtin node, which reads five arguments rather than six.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleDumpsNode.class)
    static final class PickleDumpsNodeFactory implements NodeFactory<PickleModuleBuiltins.PickleDumpsNode> {

        /**
         * Dumps node with one specialization: argument 0 must be a PythonModule, argument 2 an
         * Integer and argument 3 a Boolean; arguments 1 and 4 are untyped.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleDumpsNode.class)
        static final class PickleDumpsNodeGen extends PickleModuleBuiltins.PickleDumpsNode {

            /**
             * Updater over state_0_ used to place the inlined raise node's state inside this node.
             */
            private static final InlineSupport.StateField STATE_0_PickleDumpsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined raise node using bit 1 of state_0_; this node has no lookup, so that bit
             * directly follows the specialization bit 0.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{PickleDumpsNodeGen.STATE_0_PickleDumpsNode_UPDATER.subUpdater(1, 1)}));

            /**
             * Five positional argument readers, all evaluated on every call.
             */
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            /**
             * Bit 0 marks the specialization as set up; bit 1 belongs to the inlined raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The one cached child, null until the first matching call.
             */
            @Child private PPickler.DumpNode dumpNode_;

            /**
             * Same positional assignment as the dump node, but only the first five array entries
             * are used; further entries are ignored.
             */
            private PickleDumpsNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments__ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments__ != null && 0 < arguments__.length ? arguments__[0] : null;
                this.arguments1_ = arguments__ != null && 1 < arguments__.length ? arguments__[1] : null;
                this.arguments2_ = arguments__ != null && 2 < arguments__.length ? arguments__[2] : null;
                this.arguments3_ = arguments__ != null && 3 < arguments__.length ? arguments__[3] : null;
                this.arguments4_ = arguments__ != null && 4 < arguments__.length ? arguments__[4] : null;
            }

            /**
             * Fast path: evaluates the five arguments and calls dump only when bit 0 is set, the
             * typed arguments match and dumpNode_ exists.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                // With bit 0 clear the node has never been specialized and control falls to the
                // slow path.
                if ((state_0 & 0b1) != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        // The integer argument sits at position 2 here, one earlier than in the
                        // dump node, because this builtin takes no file argument before it.
                        if (arguments2Value_ instanceof Integer) {
                            int arguments2Value__ = (int) arguments2Value_;
                            if (arguments3Value_ instanceof Boolean) {
                                boolean arguments3Value__ = (boolean) arguments3Value_;
                                PPickler.DumpNode dumpNode__ = this.dumpNode_;
                                if (dumpNode__ != null) {
                                    Node inliningTarget__ = this;
                                    PythonLanguage language__ = PythonLanguage.get(this);
                                    // Calls the inherited dump with the unboxed int and boolean,
                                    // the untyped arguments 1 and 4, the cached DumpNode and the
                                    // inlined raise node.
                                    return dump(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value_, inliningTarget__, language__, dumpNode__, INLINED_RAISE_NODE_);
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before respecializing, as state_0_ is compile-time
                // constant.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_);
            }

            /**
             * Slow path that creates the DumpNode, publishes it, sets bit 0 and serves the call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Repeats the module and Integer checks; the Boolean check follows separately.
                if (arguments0Value instanceof PythonModule && arguments2Value instanceof Integer) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    int arguments2Value_ = (int) arguments2Value;
                    if (arguments3Value instanceof Boolean) {
                        boolean arguments3Value_ = (boolean) arguments3Value;
                        inliningTarget__ = this;
                        language__ = PythonLanguage.get(this);
                        // The new DumpNode is adopted into this node's tree via insert.
                        PPickler.DumpNode dumpNode__ = (PPickler.DumpNode) super.insert(PPicklerFactory.DumpNodeGen.create());
                        Objects.requireNonNull(dumpNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the child's construction writes before the field store that other
                        // threads may read.
                        VarHandle.storeStoreFence();
                        this.dumpNode_ = dumpNode__;
                        // The state bit is set after the field store, matching the order checked
                        // on the fast path.
                        this.state_0_ = state_0 = state_0 | 0b1;
                        return dump(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value, inliningTarget__, language__, dumpNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Thrown when argument 0, 2 or 3 has the wrong type, carrying the five readers and
                // values.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value);
            }

        }

        /**
         * Shared factory instance returned by getInstance.
         */
        private static final PickleDumpsNodeFactory PICKLE_DUMPS_NODE_FACTORY_INSTANCE = new PickleDumpsNodeFactory();

        private PickleDumpsNodeFactory() {
        }

        @Override
        public Class<PickleModuleBuiltins.PickleDumpsNode> getNodeClass() {
            return PickleModuleBuiltins.PickleDumpsNode.class;
        }

        /**
         * Five reader children, in evaluation order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts one null or ReadArgumentNode array argument, like the other factories, and
         * throws otherwise.
         */
        @Override
        public PickleModuleBuiltins.PickleDumpsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return PickleDumpsNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PickleModuleBuiltins.PickleDumpsNode> getInstance() {
            return PICKLE_DUMPS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new unspecialized dumps node per call.
         */
        @NeverDefault
        public static PickleModuleBuiltins.PickleDumpsNode create(ReadArgumentNode[] arguments) {
            return new PickleDumpsNodeGen(arguments);
        }

    }

    /**
     * Singleton factory for the load builtin node, which reads six arguments.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleLoadNode.class)
    static final class PickleLoadNodeFactory implements NodeFactory<PickleModuleBuiltins.PickleLoadNode> {

        /**
         * Load node with one specialization: argument 0 must be a PythonModule, argument 2 a
         * Boolean and arguments 3 and 4 TruffleStrings; arguments 1 and 5 are untyped.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleLoadNode.class)
        static final class PickleLoadNodeGen extends PickleModuleBuiltins.PickleLoadNode {

            private static final InlineSupport.StateField STATE_0_PickleLoadNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined attribute-lookup node using bits 1 to 17 of state_0_ and the lookup__field
             * fields of each instance.
             */
            private static final PyObjectLookupAttr INLINED_LOOKUP_ = PyObjectLookupAttrNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectLookupAttr.class,
                    new InlineSupport.InlinableField[]{PickleLoadNodeGen.STATE_0_PickleLoadNode_UPDATER.subUpdater(1, 17),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field1_", ReadAttributeFromObjectNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field2_", TruffleString.CodePointLengthNode.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field3_", TruffleString.CodePointAtIndexUTF32Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field4_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field5_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field6_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field7_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field8_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field9_", Node.class),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "lookup__field10_", GetRegisteredClassNode.class)}));
            /**
             * Inlined iterator node taking bits 18 and 19 of state_0_ and one child slot,
             * getIter__field1_.
             */
            private static final PyObjectGetIter INLINED_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                    new InlineSupport.InlinableField[]{PickleLoadNodeGen.STATE_0_PickleLoadNode_UPDATER.subUpdater(18, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "getIter__field1_", Node.class)}));
            /**
             * Inlined raise node taking bit 20, after the lookup and iterator ranges.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                    new InlineSupport.InlinableField[]{PickleLoadNodeGen.STATE_0_PickleLoadNode_UPDATER.subUpdater(20, 1)}));

            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Bit 0 marks the specialization as set up; bits 1 to 20 hold the three inlined nodes'
             * state as laid out above.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * The cached unpickler load node, created on the first matching call.
             */
            @Child private PUnpickler.LoadNode loadNode_;
            /**
             * Child slots for the inlined lookup node; their names are bound by string in
             * INLINED_LOOKUP_.
             */
            @Child @InlineSupport.UnsafeAccessedField private ReadAttributeFromObjectNode lookup__field1_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointLengthNode lookup__field2_;
            @Child @InlineSupport.UnsafeAccessedField private TruffleString.CodePointAtIndexUTF32Node lookup__field3_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field4_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field5_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field6_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field7_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field8_;
            @Child @InlineSupport.UnsafeAccessedField private Node lookup__field9_;
            @Child @InlineSupport.UnsafeAccessedField private GetRegisteredClassNode lookup__field10_;
            /**
             * The single child slot owned by the inlined iterator node.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node getIter__field1_;

            /**
             * Stores up to six readers positionally; missing entries leave fields null.
             */
            private PickleLoadNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments__ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments__ != null && 0 < arguments__.length ? arguments__[0] : null;
                this.arguments1_ = arguments__ != null && 1 < arguments__.length ? arguments__[1] : null;
                this.arguments2_ = arguments__ != null && 2 < arguments__.length ? arguments__[2] : null;
                this.arguments3_ = arguments__ != null && 3 < arguments__.length ? arguments__[3] : null;
                this.arguments4_ = arguments__ != null && 4 < arguments__.length ? arguments__[4] : null;
                this.arguments5_ = arguments__ != null && 5 < arguments__.length ? arguments__[5] : null;
            }

            /**
             * Fast path: evaluates all six arguments and calls the static load method when bit 0
             * is set, the four typed arguments match and loadNode_ exists.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // Bit 0 clear sends the call to the slow path without any type checks here.
                if ((state_0 & 0b1) != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        // Argument 2 must be a boxed Boolean; anything else goes through the slow
                        // path.
                        if (arguments2Value_ instanceof Boolean) {
                            boolean arguments2Value__ = (boolean) arguments2Value_;
                            // Arguments 3 and 4 must both be TruffleString instances; other string
                            // representations do not match this specialization.
                            if (arguments3Value_ instanceof TruffleString) {
                                TruffleString arguments3Value__ = (TruffleString) arguments3Value_;
                                if (arguments4Value_ instanceof TruffleString) {
                                    TruffleString arguments4Value__ = (TruffleString) arguments4Value_;
                                    PUnpickler.LoadNode loadNode__ = this.loadNode_;
                                    // loadNode_ is re-checked for null because the state bit alone
                                    // does not guarantee the field is visible yet.
                                    if (loadNode__ != null) {
                                        Node inliningTarget__ = this;
                                        PythonLanguage language__ = PythonLanguage.get(this);
                                        // Calls the static load with the unboxed boolean, both
                                        // strings, the untyped arguments 1 and 5, the cached
                                        // LoadNode and all three inlined nodes.
                                        return PickleModuleBuiltins.PickleLoadNode.load(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value_, inliningTarget__, language__, loadNode__, INLINED_LOOKUP_, INLINED_GET_ITER_, INLINED_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code that assumed the current state before specializing.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Slow path: checks the four typed arguments, creates the LoadNode, sets bit 0 and
             * serves the call.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                // Module and Boolean checks first; the two string checks follow as nested
                // conditions.
                if (arguments0Value instanceof PythonModule && arguments2Value instanceof Boolean) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    boolean arguments2Value_ = (boolean) arguments2Value;
                    if (arguments3Value instanceof TruffleString) {
                        TruffleString arguments3Value_ = (TruffleString) arguments3Value;
                        if (arguments4Value instanceof TruffleString) {
                            TruffleString arguments4Value_ = (TruffleString) arguments4Value;
                            inliningTarget__ = this;
                            language__ = PythonLanguage.get(this);
                            // The LoadNode is adopted into the tree through insert before it is
                            // stored.
                            PUnpickler.LoadNode loadNode__ = (PUnpickler.LoadNode) super.insert(PUnpicklerFactory.LoadNodeGen.create());
                            Objects.requireNonNull(loadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // Makes the LoadNode's construction visible before the field that
                            // publishes it.
                            VarHandle.storeStoreFence();
                            this.loadNode_ = loadNode__;
                            // Sets bit 0 only after loadNode_ is stored.
                            this.state_0_ = state_0 = state_0 | 0b1;
                            return PickleModuleBuiltins.PickleLoadNode.load(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value, inliningTarget__, language__, loadNode__, INLINED_LOOKUP_, INLINED_GET_ITER_, INLINED_RAISE_NODE_);
                        }
                    }
                }
                // Thrown when any of arguments 0, 2, 3 or 4 has the wrong type.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

        }

        /**
         * Shared factory instance returned by getInstance.
         */
        private static final PickleLoadNodeFactory PICKLE_LOAD_NODE_FACTORY_INSTANCE = new PickleLoadNodeFactory();

        private PickleLoadNodeFactory() {
        }

        @Override
        public Class<PickleModuleBuiltins.PickleLoadNode> getNodeClass() {
            return PickleModuleBuiltins.PickleLoadNode.class;
        }

        /**
         * Six reader children, in evaluation order.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts only a single null or ReadArgumentNode array argument.
         */
        @Override
        public PickleModuleBuiltins.PickleLoadNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return PickleLoadNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PickleModuleBuiltins.PickleLoadNode> getInstance() {
            return PICKLE_LOAD_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new unspecialized load node per call.
         */
        @NeverDefault
        public static PickleModuleBuiltins.PickleLoadNode create(ReadArgumentNode[] arguments) {
            return new PickleLoadNodeGen(arguments);
        }

    }

    /**
     * Singleton factory for the loads builtin node, the only one here with two specializations.
     */
    @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
    static final class PickleLoadsNodeFactory implements NodeFactory<PickleModuleBuiltins.PickleLoadsNode> {

        /**
         * Loads node: same typed arguments as load, plus a buffer library chosen for argument 1.
         * The first specialization keeps a list of up to three per-receiver library caches; the
         * second uses the uncached library and replaces the first once the list is full.
         */
        @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
        static final class PickleLoadsNodeGen extends PickleModuleBuiltins.PickleLoadsNode {

            /**
             * Updater over the state field inside each Loads0Data entry, so each cache entry
             * tracks its own inlined iterator state.
             */
            private static final InlineSupport.StateField LOADS0_PICKLE_LOADS_NODE_LOADS0_STATE_0_UPDATER = InlineSupport.StateField.create(Loads0Data.lookup_(), "loads0_state_0_");
            /**
             * Inlined iterator node for the cached specialization; it uses bits 0 and 1 of an
             * entry's loads0_state_0_ and that entry's loads0_getIter__field1_, with
             * Loads0Data.lookup_ giving access to those private fields.
             */
            private static final PyObjectGetIter INLINED_LOADS0_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                    new InlineSupport.InlinableField[]{PickleLoadsNodeGen.LOADS0_PICKLE_LOADS_NODE_LOADS0_STATE_0_UPDATER.subUpdater(0, 2),
                    InlineSupport.ReferenceField.create(Loads0Data.lookup_(), "loads0_getIter__field1_", Node.class)}));
            /**
             * Updater over this node's own state_0_, used by the uncached specialization's
             * iterator.
             */
            private static final InlineSupport.StateField STATE_0_PickleLoadsNode_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Inlined iterator node for the uncached specialization, using bits 2 and 3 of
             * state_0_ because bits 0 and 1 mark which specialization is active.
             */
            private static final PyObjectGetIter INLINED_LOADS1_GET_ITER_ = PyObjectGetIterNodeGen.inline(InlineSupport.InlineTarget.create(PyObjectGetIter.class,
                    new InlineSupport.InlinableField[]{PickleLoadsNodeGen.STATE_0_PickleLoadsNode_UPDATER.subUpdater(2, 2),
                    InlineSupport.ReferenceField.create(MethodHandles.lookup(), "loads1_getIter__field1_", Node.class)}));
            /**
             * Gives atomic getVolatile and compareAndSet access to the head of the cache list,
             * which lets concurrent specialization attempts detect each other.
             */
            static final InlineSupport.ReferenceField<Loads0Data> LOADS0_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "loads0_cache", Loads0Data.class);
            @Child private ReadArgumentNode arguments0_;
            @Child private ReadArgumentNode arguments1_;
            @Child private ReadArgumentNode arguments2_;
            @Child private ReadArgumentNode arguments3_;
            @Child private ReadArgumentNode arguments4_;
            @Child private ReadArgumentNode arguments5_;
            /**
             * Bit 0 means the cached list is in use and bit 1 the uncached fallback; bits 2 and 3
             * hold the fallback iterator's state.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_0_;
            /**
             * Head of a linked list of cache entries, newest first; it is set to null when the
             * node switches to the uncached path.
             */
            @Child @InlineSupport.UnsafeAccessedField private Loads0Data loads0_cache;
            /**
             * Interop call data for the uncached path, created when that path is first chosen.
             */
            @Child private IndirectCallData.InteropCallData loads1_callData_;
            /**
             * LoadNode for the uncached path; cached entries each hold their own.
             */
            @Child private PUnpickler.LoadNode loads1_loadNode_;
            /**
             * Child slot of the uncached path's inlined iterator node.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node loads1_getIter__field1_;

            /**
             * Stores up to six readers positionally, like the other nodes.
             */
            private PickleLoadsNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] arguments__ = arguments != null ? createCasts(arguments) : null;
                this.arguments0_ = arguments__ != null && 0 < arguments__.length ? arguments__[0] : null;
                this.arguments1_ = arguments__ != null && 1 < arguments__.length ? arguments__[1] : null;
                this.arguments2_ = arguments__ != null && 2 < arguments__.length ? arguments__[2] : null;
                this.arguments3_ = arguments__ != null && 3 < arguments__.length ? arguments__[3] : null;
                this.arguments4_ = arguments__ != null && 4 < arguments__.length ? arguments__[4] : null;
                this.arguments5_ = arguments__ != null && 5 < arguments__.length ? arguments__[5] : null;
            }

            /**
             * Fast path: tries each cached entry whose library accepts argument 1, then the
             * uncached path if active; the loop over the list is unrolled in compiled code since
             * its length is fixed by compile-time constant state.
             */
            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue) {
                // One state snapshot governs both specialization checks for this call.
                int state_0 = state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                Object arguments2Value_ = this.arguments2_.execute(frameValue);
                Object arguments3Value_ = this.arguments3_.execute(frameValue);
                Object arguments4Value_ = this.arguments4_.execute(frameValue);
                Object arguments5Value_ = this.arguments5_.execute(frameValue);
                // Proceeds to the type checks only if at least one of the two specializations has
                // been set up.
                if ((state_0 & 0b11) != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        if (arguments2Value_ instanceof Boolean) {
                            boolean arguments2Value__ = (boolean) arguments2Value_;
                            if (arguments3Value_ instanceof TruffleString) {
                                TruffleString arguments3Value__ = (TruffleString) arguments3Value_;
                                if (arguments4Value_ instanceof TruffleString) {
                                    TruffleString arguments4Value__ = (TruffleString) arguments4Value_;
                                    // Walks the cached entries only while bit 0 is set; after the
                                    // switch to the uncached path this bit is cleared.
                                    if ((state_0 & 0b1) != 0) {
                                        // Reads the list head with a plain read; the fast path
                                        // needs no atomic access because changes are made only
                                        // after invalidation.
                                        Loads0Data s0_ = this.loads0_cache;
                                        while (s0_ != null) {
                                            // An entry is used only if its library was created for
                                            // a receiver it still accepts; otherwise the next
                                            // entry is tried.
                                            if (s0_.bufferLib_.accepts(arguments1Value_)) {
                                                // The entry itself is the inlining target, because
                                                // the inlined iterator keeps its state in that
                                                // entry's fields.
                                                Node inliningTarget__ = s0_;
                                                PythonLanguage language__ = PythonLanguage.get(s0_);
                                                return PickleModuleBuiltins.PickleLoadsNode.loads(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value_, s0_.bufferLib_, inliningTarget__, language__, s0_.callData_, s0_.loadNode_, INLINED_LOADS0_GET_ITER_);
                                            }
                                            // Moves to the next older entry; reaching the end
                                            // without a match falls through to the uncached check.
                                            s0_ = s0_.next_;
                                        }
                                    }
                                    // The uncached path is tried only when bit 1 is set and both
                                    // of its children exist.
                                    if ((state_0 & 0b10) != 0) {
                                        IndirectCallData.InteropCallData callData__ = this.loads1_callData_;
                                        if (callData__ != null) {
                                            PUnpickler.LoadNode loadNode__ = this.loads1_loadNode_;
                                            if (loadNode__ != null) {
                                                // Sets this node as the current encapsulating node
                                                // while the uncached library runs, so that
                                                // operations performed through it are attributed to
                                                // this node; the previous value is restored in the
                                                // finally block.
                                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                                Node prev_ = encapsulating_.set(this);
                                                try {
                                                    // The uncached library works for any receiver, so
                                                    // argument 1 is not checked here.
                                                    PythonBufferAccessLibrary bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                                    Node inliningTarget__ = this;
                                                    PythonLanguage language__ = PythonLanguage.get(this);
                                                    // Calls the static loads with the uncached library,
                                                    // this node as inlining target and the fallback's
                                                    // call data, LoadNode and iterator.
                                                    return PickleModuleBuiltins.PickleLoadsNode.loads(frameValue, arguments0Value__, arguments1Value_, arguments2Value__, arguments3Value__, arguments4Value__, arguments5Value_, bufferLib__, inliningTarget__, language__, callData__, loadNode__, INLINED_LOADS1_GET_ITER_);
                                                } finally {
                                                    // Restores the prior encapsulating node even when
                                                    // loads throws.
                                                    encapsulating_.set(prev_);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Invalidates compiled code before the state or cache list can change.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value_);
            }

            /**
             * Slow path: finds or adds a cached entry for argument 1, or, once three entries exist
             * or bit 1 is already set, installs the uncached fallback.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value, Object arguments2Value, Object arguments3Value, Object arguments4Value, Object arguments5Value) {
                int state_0 = state_0_;
                // The four type checks match the fast path exactly; any mismatch leads to the
                // exception at the end.
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    if (arguments2Value instanceof Boolean) {
                        boolean arguments2Value_ = (boolean) arguments2Value;
                        if (arguments3Value instanceof TruffleString) {
                            TruffleString arguments3Value_ = (TruffleString) arguments3Value;
                            if (arguments4Value instanceof TruffleString) {
                                TruffleString arguments4Value_ = (TruffleString) arguments4Value;
                                PythonLanguage language__ = null;
                                Node inliningTarget__ = null;
                                // The cached list is only searched or grown while the uncached
                                // path has not taken over; after bit 1 is set, it is never
                                // consulted again.
                                if ((state_0 & 0b10) == 0) {
                                    // Loops only when the compare-and-set below fails, so the
                                    // search restarts from a fresh read of the list.
                                    while (true) {
                                        // Counts entries visited; used to cap the list at three.
                                        int count0_ = 0;
                                        // Volatile read of the head so the later compareAndSet
                                        // compares against the value this pass actually saw.
                                        Loads0Data s0_ = LOADS0_CACHE_UPDATER.getVolatile(this);
                                        // Remembered as the expected head for the compareAndSet
                                        // and as the new entry's successor.
                                        Loads0Data s0_original = s0_;
                                        // Searches for an existing entry that accepts argument 1,
                                        // stopping at the first match.
                                        while (s0_ != null) {
                                            // A match sets the inlining target and language to
                                            // that entry and leaves s0_ non-null for the return
                                            // below.
                                            if (s0_.bufferLib_.accepts(arguments1Value)) {
                                                inliningTarget__ = s0_;
                                                language__ = PythonLanguage.get(s0_);
                                                break;
                                            }
                                            s0_ = s0_.next_;
                                            count0_++;
                                        }
                                        // Adds an entry only if no match was found and fewer than
                                        // three exist. With two entries and a new receiver,
                                        // count0_ ends at 2 and a third is added; with three,
                                        // count0_ is 3 and control passes to the uncached path.
                                        if (s0_ == null && count0_ < 3) {
                                            // The new entry links to the old head, so it becomes
                                            // the first entry the fast path tries.
                                            s0_ = super.insert(new Loads0Data(s0_original));
                                            // The library is created for this specific receiver,
                                            // so it will accept it on later calls.
                                            PythonBufferAccessLibrary bufferLib__ = s0_.insert(PYTHON_BUFFER_ACCESS_LIBRARY_.create(arguments1Value));
                                            Objects.requireNonNull(bufferLib__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.bufferLib_ = bufferLib__;
                                            inliningTarget__ = s0_;
                                            language__ = PythonLanguage.get(s0_);
                                            // Each entry gets its own interop call data, created
                                            // for the entry node rather than for this node.
                                            IndirectCallData.InteropCallData callData__ = s0_.insert(IndirectCallData.InteropCallData.createFor(s0_));
                                            Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.callData_ = callData__;
                                            // Each entry also owns a separate LoadNode.
                                            PUnpickler.LoadNode loadNode__ = s0_.insert(PUnpicklerFactory.LoadNodeGen.create());
                                            Objects.requireNonNull(loadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                            s0_.loadNode_ = loadNode__;
                                            // Publishes the entry only if the head is still the
                                            // one read earlier; if another thread changed it, the
                                            // entry is dropped.
                                            if (!LOADS0_CACHE_UPDATER.compareAndSet(this, s0_original, s0_)) {
                                                // Retries the whole search so a competing thread's
                                                // new entry can be found instead of duplicated.
                                                continue;
                                            }
                                            // Marks the cached path active right after a
                                            // successful publish.
                                            state_0 = state_0 | 0b1;
                                            this.state_0_ = state_0;
                                        }
                                        // Reached with s0_ set either by a match or by a new
                                        // entry; both serve the call here.
                                        if (s0_ != null) {
                                            int state_0_previous = state_0;
                                            state_0 = state_0 | 0b1;
                                            // Writes the state only if bit 0 was not already set,
                                            // avoiding a needless store on a cache hit.
                                            if (state_0_previous != state_0) {
                                                this.state_0_ = state_0;
                                            }
                                            // Calls loads with the entry's library, call data and
                                            // LoadNode and the cached path's inlined iterator.
                                            return PickleModuleBuiltins.PickleLoadsNode.loads(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value, s0_.bufferLib_, inliningTarget__, language__, s0_.callData_, s0_.loadNode_, INLINED_LOADS0_GET_ITER_);
                                        }
                                        // Leaves the loop when no entry matched and the list is
                                        // full, falling through to the uncached path.
                                        break;
                                    }
                                }
                                // Separate locals for the uncached path, as the earlier ones may
                                // already hold values from the list search.
                                PythonLanguage language__1 = null;
                                Node inliningTarget__1 = null;
                                PythonBufferAccessLibrary bufferLib__ = null;
                                // This node is the encapsulating node while the fallback is built
                                // and during its first call.
                                EncapsulatingNodeReference encapsulating_ = EncapsulatingNodeReference.getCurrent();
                                Node prev_ = encapsulating_.set(this);
                                try {
                                    // Gets the library that handles any receiver.
                                    bufferLib__ = PYTHON_BUFFER_ACCESS_LIBRARY_.getUncached();
                                    inliningTarget__1 = this;
                                    language__1 = PythonLanguage.get(this);
                                    // The fallback's call data is created for this node itself.
                                    IndirectCallData.InteropCallData callData__ = super.insert(IndirectCallData.InteropCallData.createFor(this));
                                    Objects.requireNonNull(callData__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // Makes the call data's construction visible before the field
                                    // is published.
                                    VarHandle.storeStoreFence();
                                    this.loads1_callData_ = callData__;
                                    PUnpickler.LoadNode loadNode__ = super.insert(PUnpicklerFactory.LoadNodeGen.create());
                                    Objects.requireNonNull(loadNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    VarHandle.storeStoreFence();
                                    this.loads1_loadNode_ = loadNode__;
                                    // Drops the cached list; from now on only the uncached path is
                                    // used.
                                    this.loads0_cache = null;
                                    // Clears bit 0 and sets bit 1 in one value, keeping the
                                    // iterator bits. For example, 0b0101 becomes 0b0110.
                                    state_0 = (state_0 & 0xfffffffe) | 0b10;
                                    this.state_0_ = state_0;
                                    // Serves the first fallback call with the uncached library and
                                    // the new children.
                                    return PickleModuleBuiltins.PickleLoadsNode.loads(frameValue, arguments0Value_, arguments1Value, arguments2Value_, arguments3Value_, arguments4Value_, arguments5Value, bufferLib__, inliningTarget__1, language__1, callData__, loadNode__, INLINED_LOADS1_GET_ITER_);
                                } finally {
                                    // Restores the previous encapsulating node whether or not
                                    // loads throws.
                                    encapsulating_.set(prev_);
                                }
                            }
                        }
                    }
                }
                // Thrown when argument 0, 2, 3 or 4 has the wrong type; argument 1 never causes
                // it, since the fallback accepts any receiver.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_, this.arguments2_, this.arguments3_, this.arguments4_, this.arguments5_}, arguments0Value, arguments1Value, arguments2Value, arguments3Value, arguments4Value, arguments5Value);
            }

            /**
             * One cache entry of the loads node, with its own library, call data, LoadNode and
             * inlined iterator state, linked to the next older entry; DenyReplace keeps the entry
             * node from being replaced in the tree.
             */
            @GeneratedBy(PickleModuleBuiltins.PickleLoadsNode.class)
            @DenyReplace
            private static final class Loads0Data extends Node implements DSLSupport.SpecializationDataNode {

                /**
                 * The older entry this one was prepended to, or null for the last.
                 */
                @Child Loads0Data next_;
                /**
                 * Holds bits 0 and 1 for this entry's inlined iterator node.
                 */
                @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int loads0_state_0_;
                /**
                 * Library created for one receiver; its accepts check decides whether the entry
                 * serves a call.
                 */
                @Child PythonBufferAccessLibrary bufferLib_;
                @Child IndirectCallData.InteropCallData callData_;
                @Child PUnpickler.LoadNode loadNode_;
                @Child @InlineSupport.UnsafeAccessedField private Node loads0_getIter__field1_;

                /**
                 * Links the new entry to the list it is prepended to.
                 */
                Loads0Data(Loads0Data next_) {
                    this.next_ = next_;
                }

                /**
                 * Gives the updaters a lookup with access to this class's private fields, as the
                 * outer class's lookup cannot see them by name.
                 */
                private static MethodHandles.Lookup lookup_() {
                    return MethodHandles.lookup();
                }

            }

        }

        /**
         * Shared factory instance returned by getInstance.
         */
        private static final PickleLoadsNodeFactory PICKLE_LOADS_NODE_FACTORY_INSTANCE = new PickleLoadsNodeFactory();

        private PickleLoadsNodeFactory() {
        }

        @Override
        public Class<PickleModuleBuiltins.PickleLoadsNode> getNodeClass() {
            return PickleModuleBuiltins.PickleLoadsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six reader children, in evaluation order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PickleModuleBuiltins.PickleLoadsNode createNode(Object... arguments) {
            // Accepts only a single null or ReadArgumentNode array argument, like the other
            // factories.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return PickleLoadsNodeFactory.create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<PickleModuleBuiltins.PickleLoadsNode> getInstance() {
            return PICKLE_LOADS_NODE_FACTORY_INSTANCE;
        }

        /**
         * Builds a new loads node with an empty cache list and zero state.
         */
        @NeverDefault
        public static PickleModuleBuiltins.PickleLoadsNode create(ReadArgumentNode[] arguments) {
            return new PickleLoadsNodeGen(arguments);
        }

    }

    /**
     * Resolved once and shared: the cached path calls create on it per receiver, and the fallback
     * uses getUncached.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Returns the four singleton factories in a fixed order: dump, dumps, load, loads.
     */
    public static List<NodeFactory<? extends PythonClinicBuiltinNode>> getFactories() {
        return List.of(PickleDumpNodeFactory.getInstance(), PickleDumpsNodeFactory.getInstance(), PickleLoadNodeFactory.getInstance(), PickleLoadsNodeFactory.getInstance());
    }

}
