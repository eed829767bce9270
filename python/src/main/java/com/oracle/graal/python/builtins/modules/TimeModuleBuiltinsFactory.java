/*
 * Builds the Truffle nodes behind the Python time module built-ins and hands them out through one
 * singleton factory per built-in, collected by getFactories. Each node's execute method checks a
 * bit-set state word. When the bits and guards match a case it has already seen, it calls that
 * case on TimeModuleBuiltins directly. Otherwise it drops to the interpreter and calls
 * executeAndSpecialize, which picks a case, creates any cached child nodes lazily, sets the case's
 * bit and runs it. Helper nodes such as ToLongTime, tuple checks and raise nodes are inlined.
 * Their state bits and child references live in the host node's own fields or in a per-case data
 * node, so static helper instances can be shared across all hosts. Cached children are published
 * with a store-store fence, or by compare-and-set where several threads may race to install a data
 * node.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.PythonLanguage;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ASCTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.CTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.GetClockInfoNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.MkTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ProcessTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ProcessTimeNsNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonGMTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonLocalTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonMonotonicNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonMonotonicNsNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonPerfCounterNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonPerfCounterNsNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.PythonTimeNsNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.SleepNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.StrfTimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.StrptimeNode;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ToLongTime;
import com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.TzSetNode;
import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodes.GetInternalObjectArrayNode;
import com.oracle.graal.python.builtins.objects.common.SequenceStorageNodesFactory;
import com.oracle.graal.python.builtins.objects.dict.DictBuiltins;
import com.oracle.graal.python.builtins.objects.list.ListBuiltins;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.builtins.objects.tuple.TupleBuiltins;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.lib.PyImportImport;
import com.oracle.graal.python.lib.PyImportImportNodeGen;
import com.oracle.graal.python.lib.PyLongAsLongNode;
import com.oracle.graal.python.lib.PyLongAsLongNodeGen;
import com.oracle.graal.python.lib.PyNumberAsSizeNode;
import com.oracle.graal.python.lib.PyNumberAsSizeNodeGen;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgs;
import com.oracle.graal.python.lib.PyObjectCallMethodObjArgsNodeGen;
import com.oracle.graal.python.lib.PyTupleCheckNode;
import com.oracle.graal.python.lib.PyTupleCheckNodeGen;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.attributes.WriteAttributeToPythonObjectNode;
import com.oracle.graal.python.nodes.builtins.TupleNodes.GetTupleStorage;
import com.oracle.graal.python.nodes.builtins.TupleNodesFactory;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.call.special.CallBinaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallQuaternaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallTernaryMethodNode;
import com.oracle.graal.python.nodes.call.special.CallUnaryMethodNode;
import com.oracle.graal.python.nodes.frame.ReadFrameNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.object.GetDictIfExistsNode;
import com.oracle.graal.python.nodes.statement.AbstractImportNode.PyImportImportModuleLevelObject;
import com.oracle.graal.python.nodes.truffle.PythonIntegerAndFloatTypesGen;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNode;
import com.oracle.graal.python.nodes.util.CastToJavaDoubleNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives.InliningRoot;
import com.oracle.truffle.api.dsl.DSLSupport.SpecializationDataNode;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.InlineSupport.ReferenceField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredField;
import com.oracle.truffle.api.dsl.InlineSupport.RequiredFields;
import com.oracle.truffle.api.dsl.InlineSupport.StateField;
import com.oracle.truffle.api.dsl.InlineSupport.UnsafeAccessedField;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
import com.oracle.truffle.api.nodes.DenyReplace;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.nodes.UnadoptableNode;
import com.oracle.truffle.api.object.DynamicObject.PutNode;
import com.oracle.truffle.api.object.DynamicObject.SetShapeFlagsNode;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.ByteIndexOfCodePointNode;
import com.oracle.truffle.api.strings.TruffleString.EqualNode;
import com.oracle.truffle.api.strings.TruffleString.FromJavaStringNode;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Holds no state of its own: only the nested factories and the static registration list. The
 * nested node classes each extend the matching abstract node declared in TimeModuleBuiltins.
 */
@GeneratedBy(TimeModuleBuiltins.class)
public final class TimeModuleBuiltinsFactory {
    /**
     * Returns an immutable list holding each of the twenty factory singletons, one per time
     * built-in. A built-in whose factory is left out of this list is never instantiated through
     * it. ThreadTime and ThreadTimeNs are the only entries that are not imported by simple name.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List
                        .of(PythonGMTimeNodeFactory.getInstance(), TzSetNodeFactory.getInstance(), PythonLocalTimeNodeFactory.getInstance(), PythonTimeNodeFactory.getInstance(),
                                        PythonTimeNsNodeFactory.getInstance(), PythonMonotonicNodeFactory.getInstance(), PythonMonotonicNsNodeFactory.getInstance(),
                                        PythonPerfCounterNodeFactory.getInstance(), PythonPerfCounterNsNodeFactory.getInstance(), ProcessTimeNodeFactory.getInstance(), ProcessTimeNsNodeFactory.getInstance(),
                                        ThreadTimeNodeFactory.getInstance(), ThreadTimeNsNodeFactory.getInstance(), SleepNodeFactory.getInstance(), StrfTimeNodeFactory.getInstance(),
                                        MkTimeNodeFactory.getInstance(), CTimeNodeFactory.getInstance(), ASCTimeNodeFactory.getInstance(), GetClockInfoNodeFactory.getInstance(),
                                        StrptimeNodeFactory.getInstance());
    }

    /**
     * Supplies ToLongTime only in inlined form: there is no standalone node. All state is read
     * from and written to the host node passed as the first execute argument, which is why the
     * static instances below can be shared by every host.
     */
    @GeneratedBy(TimeModuleBuiltins.ToLongTime.class)
    protected static final class ToLongTimeNodeGen {
        /**
         * Updater for the state word kept inside each ObjectData. It is split as bit 0 for the
         * raise node, bits 1 to 16 for the double cast and bits 17 to 30 for the long conversion:
         * 1+16+14 = 31 bits in one int.
         */
        private static final StateField OBJECT_TO_LONG_TIME_OBJECT_STATE_0_UPDATER = StateField.create(ObjectData.lookup_(), "object_state_0_");
        /**
         * The raise node used by the object case takes one state bit, bit 0, of ObjectData's state
         * word. The ObjectData instance is passed as its inlining target at the call site.
         */
        private static final PRaiseNode INLINED_OBJECT_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, OBJECT_TO_LONG_TIME_OBJECT_STATE_0_UPDATER.subUpdater(0, 1)));
        /**
         * Double-cast helper for the object case, using 16 state bits starting at bit 1 plus two
         * child slots in ObjectData: a plain Node and an InteropLibrary.
         */
        private static final CastToJavaDoubleNode INLINED_OBJECT_CAST_TO_DOUBLE_ = CastToJavaDoubleNodeGen.inline(InlineTarget.create(CastToJavaDoubleNode.class,
                        OBJECT_TO_LONG_TIME_OBJECT_STATE_0_UPDATER.subUpdater(1, 16), ReferenceField.create(ObjectData.lookup_(), "object_castToDouble__field1_", Node.class),
                        ReferenceField.create(ObjectData.lookup_(), "object_castToDouble__field2_", InteropLibrary.class)));
        /**
         * Long-conversion helper for the object case, using the 14 bits from bit 17 and one Node
         * child slot in ObjectData. Widening any earlier helper's bit range would collide with
         * this one.
         */
        private static final PyLongAsLongNode INLINED_OBJECT_AS_LONG_NODE_ = PyLongAsLongNodeGen.inline(InlineTarget.create(PyLongAsLongNode.class,
                        OBJECT_TO_LONG_TIME_OBJECT_STATE_0_UPDATER.subUpdater(17, 14), ReferenceField.create(ObjectData.lookup_(), "object_asLongNode__field1_", Node.class)));

        /**
         * A host must reserve 5 state bits and one Node reference field. Bits 0 to 3 are the
         * none/long/double/object case flags, bit 4 belongs to the inlined raiseNode, and the
         * reference slot stores the ObjectData created for the object case.
         */
        @NeverDefault
        public static ToLongTime inline(@RequiredFields({@RequiredField(bits = 5, value = StateField.class), @RequiredField(type = Node.class, value = ReferenceField.class)}) InlineTarget target) {
            return new Inlined(target);
        }

        @GeneratedBy(ToLongTime.class)
        @DenyReplace
        private static final class Inlined extends ToLongTime implements UnadoptableNode {
            /**
             * View of the host's 5 reserved state bits; get and set take the host node, not this.
             */
            private final StateField state_0_;
            /**
             * View of the host's reference slot holding the lazily created ObjectData, which stays
             * null until the object case is first taken.
             */
            private final ReferenceField<ObjectData> object_cache;
            /**
             * Raise node for the long and double cases, bound to bit 4 of the host's reserved
             * bits, so it shares the host's state rather than ObjectData's.
             */
            private final PRaiseNode raiseNode;

            private Inlined(InlineTarget target) {
                assert target.getTargetClass().isAssignableFrom(ToLongTime.class);
                // Takes the first required field of the target as a 5-bit window: offset 0 within
                // whatever range the host assigned.
                this.state_0_ = target.getState(0, 5);
                // The second required field of the target is the reference slot. Index 1 counts
                // required fields, so it must match the order in the @RequiredFields list on
                // inline.
                this.object_cache = target.getReference(1, ObjectData.class);
                this.raiseNode = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, state_0_.subUpdater(4, 1)));
            }

            @Override
            public long execute(VirtualFrame frameValue, com.oracle.truffle.api.nodes.Node arg0Value, Object arg1Value) {
                // State comes from arg0Value, the host node. If it were read from this, all hosts
                // sharing the static Inlined would see one another's specializations.
                int state_0 = state_0_.get(arg0Value);
                // Zero in the low four bits means no case has run yet for this host, so every call
                // takes the slow path until one bit is set.
                if ((state_0 & 0b1111) != 0) {
                    // Each case is tried only if its bit is set, in the same order as
                    // executeAndSpecialize: none, long, double, object. A PNone value keeps
                    // hitting doNone once bit 0 is set.
                    if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        return doNone(frameValue, arg0Value, arg1Value_);
                    }
                    if ((state_0 & 0b10) != 0 && arg1Value instanceof Long) {
                        long arg1Value_ = (long) arg1Value;
                        return doLong(arg0Value, arg1Value_, this.raiseNode);
                    }
                    if ((state_0 & 0b100) != 0 && arg1Value instanceof Double) {
                        double arg1Value_ = (double) arg1Value;
                        return doDouble(arg0Value, arg1Value_, this.raiseNode);
                    }
                    // The object case needs its ObjectData. A null slot can only mean the case is
                    // not yet fully installed, so it falls through to specialization rather than
                    // calling with missing children.
                    if ((state_0 & 0b1000) != 0) {
                        ObjectData s3_ = this.object_cache.get(arg0Value);
                        if (s3_ != null) {
                            // Repeats the object case's guard. A PNone argument with bit 3 set but
                            // bit 0 unset must not reach doObject and instead goes to the slow
                            // path.
                            if (!(PGuards.isPNone(arg1Value))) {
                                return doObject(frameValue, s3_, arg1Value, INLINED_OBJECT_RAISE_NODE_, INLINED_OBJECT_CAST_TO_DOUBLE_, INLINED_OBJECT_AS_LONG_NODE_);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the state bits change, so compiled code never
                // keeps running on an outdated set of cases.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Picks the first matching case in order and records it. For example, a first call
             * with Long 5 sets 0b10 and runs doLong. A later Double 1.5 adds 0b100, giving state
             * 0b110, and from then on both run on the fast path.
             */
            private long executeAndSpecialize(VirtualFrame frameValue, com.oracle.truffle.api.nodes.Node arg0Value, Object arg1Value) {
                int state_0 = state_0_.get(arg0Value);
                // PNone is checked first, so an explicit None argument is handled by doNone with
                // the frame, never by the object case.
                if (arg1Value instanceof PNone) {
                    PNone arg1Value_ = (PNone) arg1Value;
                    state_0 = state_0 | 0b1;
                    state_0_.set(arg0Value, state_0);
                    return doNone(frameValue, arg0Value, arg1Value_);
                }
                // Only boxed Long and Double take the primitive cases. Any other numeric object,
                // such as a Python int object, falls through to the object case.
                if (arg1Value instanceof Long) {
                    long arg1Value_ = (long) arg1Value;
                    state_0 = state_0 | 0b10;
                    state_0_.set(arg0Value, state_0);
                    return doLong(arg0Value, arg1Value_, this.raiseNode);
                }
                if (arg1Value instanceof Double) {
                    double arg1Value_ = (double) arg1Value;
                    state_0 = state_0 | 0b100;
                    state_0_.set(arg0Value, state_0);
                    return doDouble(arg0Value, arg1Value_, this.raiseNode);
                }
                if (!(PGuards.isPNone(arg1Value))) {
                    // ObjectData is inserted as a child of the host node, so the inlined helpers
                    // that use it as their inlining target are adopted into the host's tree.
                    ObjectData s3_ = arg0Value.insert(new ObjectData());
                    // The fence orders the ObjectData construction before its reference is stored.
                    // Another thread that sees bit 3 and a non-null slot then sees an initialised
                    // node.
                    VarHandle.storeStoreFence();
                    this.object_cache.set(arg0Value, s3_);
                    state_0 = state_0 | 0b1000;
                    // The state bit is written after the cache slot, so the fast path's null check
                    // on the slot covers the window between the two stores.
                    state_0_.set(arg0Value, state_0);
                    return doObject(frameValue, s3_, arg1Value, INLINED_OBJECT_RAISE_NODE_, INLINED_OBJECT_CAST_TO_DOUBLE_, INLINED_OBJECT_AS_LONG_NODE_);
                }
                // Reached when no case accepts the value. The exception carries the host node and
                // the rejected value for the error message.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        /**
         * Per-host holder of the object case's helper state: one int of packed state bits and the
         * child nodes the inlined cast and long helpers keep.
         */
        @GeneratedBy(ToLongTime.class)
        @DenyReplace
        private static final class ObjectData extends Node implements SpecializationDataNode {
            /**
             * Packed state for the three helpers set up in the static fields above. It is written
             * through StateField, not directly, and is compilation-final so the compiled code
             * treats it as constant.
             */
            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int object_state_0_;
            /**
             * Child slot reserved for the double-cast helper's first field.
             */
            @Child
            @UnsafeAccessedField
            private Node object_castToDouble__field1_;
            /**
             * InteropLibrary child used by the double-cast helper, kept here so it is adopted
             * under ObjectData.
             */
            @Child
            @UnsafeAccessedField
            private InteropLibrary object_castToDouble__field2_;
            /**
             * Child slot reserved for the long-conversion helper's only reference field.
             */
            @Child
            @UnsafeAccessedField
            private Node object_asLongNode__field1_;

            ObjectData() {
            }

            /**
             * Gives the static updaters reflective access to the private fields above. The field
             * names in the updater setup must match these declarations exactly.
             */
            private static Lookup lookup_() {
                return MethodHandles.lookup();
            }
        }
    }

    /**
     * Factory for the gmtime built-in. The node reads one argument through a ReadArgumentNode and
     * passes it, with the frame, to PythonGMTimeNode.gmtime along with the inlined ToLongTime.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonGMTimeNode.class)
    public static final class PythonGMTimeNodeFactory implements NodeFactory<PythonGMTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonGMTimeNode.class)
        public static final class PythonGMTimeNodeGen extends PythonGMTimeNode {
            /**
             * Updater over this node's own state_0_. ToLongTime is given bits 0 to 4 of it, which
             * is all of this node's state.
             */
            private static final StateField STATE_0_PythonGMTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared ToLongTime bound to this class's state_0_ bits 0 to 4 and to
             * toLongTime__field1_ as its ObjectData slot. Because it is static, all gmtime node
             * instances use it with themselves as the host.
             */
            private static final ToLongTime INLINED_TO_LONG_TIME_ = ToLongTimeNodeGen.inline(InlineTarget.create(ToLongTime.class, STATE_0_PythonGMTimeNode_UPDATER.subUpdater(0, 5),
                            ReferenceField.create(MethodHandles.lookup(), "toLongTime__field1_", Node.class)));

            /**
             * Child that reads the call's single argument from the frame.
             */
            @Child
            private ReadArgumentNode arguments0_;
            /**
             * Holds only ToLongTime's 5 bits, since gmtime itself has one unconditional case.
             */
            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * ToLongTime stores its lazily created ObjectData here. It is typed as Node because
             * the helper owns its contents.
             */
            @Child
            @UnsafeAccessedField
            private Node toLongTime__field1_;

            private PythonGMTimeNodeGen(ReadArgumentNode[] arguments) {
                // Takes the first element when the array is present and non-empty; a null or empty
                // array leaves the child null.
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Evaluates the argument and passes this as the inlining target, so ToLongTime's reads
             * of state go to this node's fields. The language is looked up on each call rather
             * than cached.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Node inliningTarget__ = this;
                PythonLanguage language__ = PythonLanguage.get(this);
                return PythonGMTimeNode.gmtime(frameValue, arguments0Value_, inliningTarget__, INLINED_TO_LONG_TIME_, language__);
            }
        }

        /**
         * The only instance of this factory, reachable through getInstance and created during
         * class initialisation.
         */
        private static final PythonGMTimeNodeFactory PYTHON_GM_TIME_NODE_FACTORY_INSTANCE = new PythonGMTimeNodeFactory();

        /**
         * Private so getInstance is the only way to obtain the factory.
         */
        private PythonGMTimeNodeFactory() {
        }

        @Override
        public Class<PythonGMTimeNode> getNodeClass() {
            return PythonGMTimeNode.class;
        }

        /**
         * One child argument node is evaluated per call, matching arguments0_.
         */
        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        /**
         * The single constructor shape takes one ReadArgumentNode array.
         */
        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Accepts exactly one argument that is either null or a ReadArgumentNode array. Any other
         * count or type raises IllegalArgumentException instead of a cast failure.
         */
        @Override
        public PythonGMTimeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonGMTimeNode> getInstance() {
            return PYTHON_GM_TIME_NODE_FACTORY_INSTANCE;
        }

        /**
         * Creates a fresh node per call site; nodes are not shared between call sites.
         */
        @NeverDefault
        public static PythonGMTimeNode create(ReadArgumentNode[] arguments) {
            return new PythonGMTimeNodeGen(arguments);
        }
    }

    /**
     * Factory for tzset, which takes the module object read by one ReadArgumentNode.
     */
    @GeneratedBy(TimeModuleBuiltins.TzSetNode.class)
    public static final class TzSetNodeFactory implements NodeFactory<TzSetNode> {
        @GeneratedBy(TimeModuleBuiltins.TzSetNode.class)
        public static final class TzSetNodeGen extends TzSetNode {
            /**
             * Child that reads the module argument.
             */
            @Child
            private ReadArgumentNode arguments0_;

            private TzSetNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Has a single case and no state word, so the instanceof check runs on every call. A
             * non-module value never reaches tzset.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    return tzset(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Invalidates and reports the child node and the value that failed the module
                // check.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }
        }

        private static final TzSetNodeFactory TZ_SET_NODE_FACTORY_INSTANCE = new TzSetNodeFactory();

        private TzSetNodeFactory() {
        }

        @Override
        public Class<TzSetNode> getNodeClass() {
            return TzSetNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        /**
         * Same argument validation as the other array-taking factories: one argument, null or
         * ReadArgumentNode array.
         */
        @Override
        public TzSetNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<TzSetNode> getInstance() {
            return TZ_SET_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static TzSetNode create(ReadArgumentNode[] arguments) {
            return new TzSetNodeGen(arguments);
        }
    }

    /**
     * Factory for localtime. The node takes its two values directly from the caller instead of
     * reading them with argument children, so the factory's create takes no arguments.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonLocalTimeNode.class)
    public static final class PythonLocalTimeNodeFactory implements NodeFactory<PythonLocalTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonLocalTimeNode.class)
        public static final class PythonLocalTimeNodeGen extends PythonLocalTimeNode {
            /**
             * Updater over state_0_, whose bits 0 to 4 belong entirely to the inlined ToLongTime.
             */
            private static final StateField STATE_0_PythonLocalTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Shared ToLongTime whose ObjectData slot is toLongTime__field1_ on each localtime
             * node.
             */
            private static final ToLongTime INLINED_TO_LONG_TIME_ = ToLongTimeNodeGen.inline(InlineTarget.create(ToLongTime.class, STATE_0_PythonLocalTimeNode_UPDATER.subUpdater(0, 5),
                            ReferenceField.create(MethodHandles.lookup(), "toLongTime__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @Child
            @UnsafeAccessedField
            private Node toLongTime__field1_;

            /**
             * No argument children: the execution signature below declares two value positions
             * instead.
             */
            private PythonLocalTimeNodeGen() {
            }

            /**
             * Requires the first value to be a PythonModule, then calls localtime with the context
             * and language looked up from this node. The second value is passed on unconverted,
             * and ToLongTime handles it.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    Node inliningTarget__ = this;
                    PythonContext context__ = PythonContext.get(this);
                    PythonLanguage language__ = PythonLanguage.get(this);
                    return PythonLocalTimeNode.localtime(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_TO_LONG_TIME_, language__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // A non-module first value is rejected with both values in the exception; there is
                // no other case to specialise to.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        private static final PythonLocalTimeNodeFactory PYTHON_LOCAL_TIME_NODE_FACTORY_INSTANCE = new PythonLocalTimeNodeFactory();

        private PythonLocalTimeNodeFactory() {
        }

        @Override
        public Class<PythonLocalTimeNode> getNodeClass() {
            return PythonLocalTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value positions, listed as plain Node classes because they are passed in as
            // values rather than read by child nodes.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // An empty signature means create takes no arguments.
            return List.of(List.of());
        }

        /**
         * Only a zero-length argument array is accepted, matching the no-argument create below.
         */
        @Override
        public PythonLocalTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonLocalTimeNode> getInstance() {
            return PYTHON_LOCAL_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonLocalTimeNode create() {
            return new PythonLocalTimeNodeGen();
        }
    }

    /**
     * Factory for time(). The node has no children and calls time() on each execution.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonTimeNode.class)
    public static final class PythonTimeNodeFactory implements NodeFactory<PythonTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonTimeNode.class)
        public static final class PythonTimeNodeGen extends PythonTimeNode {
            /**
             * The argument array is accepted for signature compatibility but ignored, since the
             * built-in reads no arguments.
             */
            private PythonTimeNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * No guards or state: every call goes straight to time().
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return time();
            }
        }

        private static final PythonTimeNodeFactory PYTHON_TIME_NODE_FACTORY_INSTANCE = new PythonTimeNodeFactory();

        private PythonTimeNodeFactory() {
        }

        @Override
        public Class<PythonTimeNode> getNodeClass() {
            return PythonTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Empty because no child argument nodes are evaluated.
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PythonTimeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonTimeNode> getInstance() {
            return PYTHON_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonTimeNode create(ReadArgumentNode[] arguments) {
            return new PythonTimeNodeGen(arguments);
        }
    }

    /**
     * Factory for time_ns, built the same way as time: the argument array is ignored and execute
     * calls time() on the node.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonTimeNsNode.class)
    public static final class PythonTimeNsNodeFactory implements NodeFactory<PythonTimeNsNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonTimeNsNode.class)
        public static final class PythonTimeNsNodeGen extends PythonTimeNsNode {
            private PythonTimeNsNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Unconditional call with no state; the result comes straight from this node's time().
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return time();
            }
        }

        private static final PythonTimeNsNodeFactory PYTHON_TIME_NS_NODE_FACTORY_INSTANCE = new PythonTimeNsNodeFactory();

        private PythonTimeNsNodeFactory() {
        }

        @Override
        public Class<PythonTimeNsNode> getNodeClass() {
            return PythonTimeNsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PythonTimeNsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonTimeNsNode> getInstance() {
            return PYTHON_TIME_NS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonTimeNsNode create(ReadArgumentNode[] arguments) {
            return new PythonTimeNsNodeGen(arguments);
        }
    }

    /**
     * Factory for monotonic, which ignores its argument array and calls time() on each execution.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonMonotonicNode.class)
    public static final class PythonMonotonicNodeFactory implements NodeFactory<PythonMonotonicNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonMonotonicNode.class)
        public static final class PythonMonotonicNodeGen extends PythonMonotonicNode {
            private PythonMonotonicNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return time();
            }
        }

        private static final PythonMonotonicNodeFactory PYTHON_MONOTONIC_NODE_FACTORY_INSTANCE = new PythonMonotonicNodeFactory();

        private PythonMonotonicNodeFactory() {
        }

        @Override
        public Class<PythonMonotonicNode> getNodeClass() {
            return PythonMonotonicNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PythonMonotonicNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonMonotonicNode> getInstance() {
            return PYTHON_MONOTONIC_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonMonotonicNode create(ReadArgumentNode[] arguments) {
            return new PythonMonotonicNodeGen(arguments);
        }
    }

    /**
     * Factory for monotonic_ns. Unlike time_ns, the node receives one value directly and passes it
     * to the static PythonMonotonicNsNode.time.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonMonotonicNsNode.class)
    public static final class PythonMonotonicNsNodeFactory implements NodeFactory<PythonMonotonicNsNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonMonotonicNsNode.class)
        public static final class PythonMonotonicNsNodeGen extends PythonMonotonicNsNode {
            private PythonMonotonicNsNodeGen() {
            }

            /**
             * The one value is handed on untouched; no type check is made here.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value) {
                return PythonMonotonicNsNode.time(arg0Value);
            }
        }

        private static final PythonMonotonicNsNodeFactory PYTHON_MONOTONIC_NS_NODE_FACTORY_INSTANCE = new PythonMonotonicNsNodeFactory();

        private PythonMonotonicNsNodeFactory() {
        }

        @Override
        public Class<PythonMonotonicNsNode> getNodeClass() {
            return PythonMonotonicNsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One value position and no argument children, so create takes no arguments.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public PythonMonotonicNsNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonMonotonicNsNode> getInstance() {
            return PYTHON_MONOTONIC_NS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonMonotonicNsNode create() {
            return new PythonMonotonicNsNodeGen();
        }
    }

    /**
     * Factory for perf_counter. The node ignores its argument array and calls counter() on each
     * execution.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonPerfCounterNode.class)
    public static final class PythonPerfCounterNodeFactory implements NodeFactory<PythonPerfCounterNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonPerfCounterNode.class)
        public static final class PythonPerfCounterNodeGen extends PythonPerfCounterNode {
            private PythonPerfCounterNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return counter();
            }
        }

        private static final PythonPerfCounterNodeFactory PYTHON_PERF_COUNTER_NODE_FACTORY_INSTANCE = new PythonPerfCounterNodeFactory();

        private PythonPerfCounterNodeFactory() {
        }

        @Override
        public Class<PythonPerfCounterNode> getNodeClass() {
            return PythonPerfCounterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PythonPerfCounterNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonPerfCounterNode> getInstance() {
            return PYTHON_PERF_COUNTER_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonPerfCounterNode create(ReadArgumentNode[] arguments) {
            return new PythonPerfCounterNodeGen(arguments);
        }
    }

    /**
     * Factory for perf_counter_ns, with the same shape as perf_counter: no children read,
     * counter() called on each execution.
     */
    @GeneratedBy(TimeModuleBuiltins.PythonPerfCounterNsNode.class)
    public static final class PythonPerfCounterNsNodeFactory implements NodeFactory<PythonPerfCounterNsNode> {
        @GeneratedBy(TimeModuleBuiltins.PythonPerfCounterNsNode.class)
        public static final class PythonPerfCounterNsNodeGen extends PythonPerfCounterNsNode {
            private PythonPerfCounterNsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return counter();
            }
        }

        private static final PythonPerfCounterNsNodeFactory PYTHON_PERF_COUNTER_NS_NODE_FACTORY_INSTANCE = new PythonPerfCounterNsNodeFactory();

        private PythonPerfCounterNsNodeFactory() {
        }

        @Override
        public Class<PythonPerfCounterNsNode> getNodeClass() {
            return PythonPerfCounterNsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public PythonPerfCounterNsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<PythonPerfCounterNsNode> getInstance() {
            return PYTHON_PERF_COUNTER_NS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static PythonPerfCounterNsNode create(ReadArgumentNode[] arguments) {
            return new PythonPerfCounterNsNodeGen(arguments);
        }
    }

    /**
     * Factory for process_time. The node reads the module argument and calls getProcesTime with
     * it. The factory is package-private, unlike most others here.
     */
    @GeneratedBy(TimeModuleBuiltins.ProcessTimeNode.class)
    static final class ProcessTimeNodeFactory implements NodeFactory<ProcessTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.ProcessTimeNode.class)
        static final class ProcessTimeNodeGen extends ProcessTimeNode {
            @Child
            private ReadArgumentNode arguments0_;

            private ProcessTimeNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Single case guarded only by the module type check; there is no state word.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    return getProcesTime(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }
        }

        private static final ProcessTimeNodeFactory PROCESS_TIME_NODE_FACTORY_INSTANCE = new ProcessTimeNodeFactory();

        private ProcessTimeNodeFactory() {
        }

        @Override
        public Class<ProcessTimeNode> getNodeClass() {
            return ProcessTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ProcessTimeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ProcessTimeNode> getInstance() {
            return PROCESS_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ProcessTimeNode create(ReadArgumentNode[] arguments) {
            return new ProcessTimeNodeGen(arguments);
        }
    }

    /**
     * Factory for process_time_ns, which reads the module argument and passes it to
     * getProcesNsTime.
     */
    @GeneratedBy(TimeModuleBuiltins.ProcessTimeNsNode.class)
    static final class ProcessTimeNsNodeFactory implements NodeFactory<ProcessTimeNsNode> {
        @GeneratedBy(TimeModuleBuiltins.ProcessTimeNsNode.class)
        static final class ProcessTimeNsNodeGen extends ProcessTimeNsNode {
            @Child
            private ReadArgumentNode arguments0_;

            private ProcessTimeNsNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
            }

            /**
             * Module check followed by one unconditional call; any other first argument raises an
             * unsupported-specialization error naming the child.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                if (arguments0Value_ instanceof PythonModule) {
                    PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                    return getProcesNsTime(arguments0Value__);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_}, arguments0Value_);
            }
        }

        private static final ProcessTimeNsNodeFactory PROCESS_TIME_NS_NODE_FACTORY_INSTANCE = new ProcessTimeNsNodeFactory();

        private ProcessTimeNsNodeFactory() {
        }

        @Override
        public Class<ProcessTimeNsNode> getNodeClass() {
            return ProcessTimeNsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public ProcessTimeNsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<ProcessTimeNsNode> getInstance() {
            return PROCESS_TIME_NS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ProcessTimeNsNode create(ReadArgumentNode[] arguments) {
            return new ProcessTimeNsNodeGen(arguments);
        }
    }

    /**
     * Factory for thread_time. The node ignores its argument array and calls the no-argument
     * getProcesTime on itself.
     */
    @GeneratedBy(TimeModuleBuiltins.ThreadTimeNode.class)
    static final class ThreadTimeNodeFactory implements NodeFactory<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.ThreadTimeNode.class)
        static final class ThreadTimeNodeGen extends com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode {
            private ThreadTimeNodeGen(ReadArgumentNode[] arguments) {
            }

            /**
             * Calls the no-argument getProcesTime, which differs from the module-taking overload
             * used by process_time.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return getProcesTime();
            }
        }

        private static final ThreadTimeNodeFactory THREAD_TIME_NODE_FACTORY_INSTANCE = new ThreadTimeNodeFactory();

        private ThreadTimeNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode> getNodeClass() {
            return com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode> getInstance() {
            return THREAD_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNode create(ReadArgumentNode[] arguments) {
            return new ThreadTimeNodeGen(arguments);
        }
    }

    /**
     * Factory for thread_time_ns, with no children: execute calls the no-argument getProcesNsTime.
     */
    @GeneratedBy(TimeModuleBuiltins.ThreadTimeNsNode.class)
    static final class ThreadTimeNsNodeFactory implements NodeFactory<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode> {
        @GeneratedBy(TimeModuleBuiltins.ThreadTimeNsNode.class)
        static final class ThreadTimeNsNodeGen extends com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode {
            private ThreadTimeNsNodeGen(ReadArgumentNode[] arguments) {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                return getProcesNsTime();
            }
        }

        private static final ThreadTimeNsNodeFactory THREAD_TIME_NS_NODE_FACTORY_INSTANCE = new ThreadTimeNsNodeFactory();

        private ThreadTimeNsNodeFactory() {
        }

        @Override
        public Class<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode> getNodeClass() {
            return com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of();
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode> getInstance() {
            return THREAD_TIME_NS_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static com.oracle.graal.python.builtins.modules.TimeModuleBuiltins.ThreadTimeNsNode create(ReadArgumentNode[] arguments) {
            return new ThreadTimeNsNodeGen(arguments);
        }
    }

    /**
     * Factory for sleep. The node reads a module and a duration, and routes them to sleep, err or
     * sleepObj depending on the duration's type and sign.
     */
    @GeneratedBy(TimeModuleBuiltins.SleepNode.class)
    static final class SleepNodeFactory implements NodeFactory<SleepNode> {
        /**
         * State bits: 0 long positive, 1 long non-positive, 2 double positive, 3 double
         * non-positive, 4 object. Bits 5 to 7 record the implicit long conversion seen and bits 8
         * and 9 the implicit double conversion seen.
         */
        @GeneratedBy(TimeModuleBuiltins.SleepNode.class)
        static final class SleepNodeGen extends SleepNode {
            /**
             * Updater for the state word inside SleepObjData, which is used only by the inlined
             * float conversion.
             */
            private static final StateField SLEEP_OBJ_SLEEP_NODE_SLEEP_OBJ_STATE_0_UPDATER = StateField.create(SleepObjData.lookup_(), "sleepObj_state_0_");
            /**
             * Float conversion for the object case, using 7 state bits and two Node slots in
             * SleepObjData. sleepObj receives it together with the recursive SleepNode.
             */
            private static final PyFloatAsDoubleNode INLINED_SLEEP_OBJ_AS_DOUBLE_NODE_ = PyFloatAsDoubleNodeGen.inline(InlineTarget.create(PyFloatAsDoubleNode.class,
                            SLEEP_OBJ_SLEEP_NODE_SLEEP_OBJ_STATE_0_UPDATER.subUpdater(0, 7), ReferenceField.create(SleepObjData.lookup_(), "sleepObj_asDoubleNode__field1_", Node.class),
                            ReferenceField.create(SleepObjData.lookup_(), "sleepObj_asDoubleNode__field2_", Node.class)));

            /**
             * Child that reads the module argument.
             */
            @Child
            private ReadArgumentNode arguments0_;
            /**
             * Child that reads the duration argument.
             */
            @Child
            private ReadArgumentNode arguments1_;
            /**
             * Written directly rather than through an updater, because nothing is inlined into
             * this word.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * One GilNode shared by the long and double positive cases, created by whichever of
             * them runs first.
             */
            @Child
            private GilNode gil;
            /**
             * Holder for the object case's helper nodes. It is created once and never replaced.
             */
            @Child
            private SleepObjData sleepObj_cache;

            private SleepNodeGen(ReadArgumentNode[] arguments) {
                this.arguments0_ = arguments != null && 0 < arguments.length ? arguments[0] : null;
                // The second element is read only if the array has at least two entries; otherwise
                // the child stays null.
                this.arguments1_ = arguments != null && 1 < arguments.length ? arguments[1] : null;
            }

            /**
             * Typed entry point for a module and a primitive double, used by callers that already
             * hold a double. It checks only the double and object bits, 0b11100, because the long
             * cases cannot apply to a double.
             */
            @Override
            @InliningRoot
            protected Object execute(VirtualFrame frameValue, PythonModule arguments0Value, double arguments1Value) {
                int state_0 = state_0_;
                if ((state_0 & 0b11100) != 0) {
                    if ((state_0 & 0b1100) != 0) {
                        if ((state_0 & 0b100) != 0) {
                            GilNode gil_ = this.gil;
                            // The null check covers a state bit seen before the GilNode field is
                            // visible. isPositive is re-evaluated because the positive and
                            // non-positive cases share one type.
                            if (gil_ != null && isPositive(arguments1Value)) {
                                return sleep(arguments0Value, arguments1Value, gil_);
                            }
                        }
                        // A non-positive duration goes to err only if bit 3 is set; otherwise it
                        // drops to specialisation, which sets that bit.
                        if ((state_0 & 0b1000) != 0 && !isPositive(arguments1Value)) {
                            Node inliningTarget__ = this;
                            return err(arguments0Value, arguments1Value, inliningTarget__);
                        }
                    }
                    if ((state_0 & 0b10000) != 0) {
                        SleepObjData s4_ = this.sleepObj_cache;
                        if (s4_ != null) {
                            // The object case's guard excludes integers. A value failing it
                            // returns to the slow path rather than reaching sleepObj.
                            if (!(PGuards.isInteger(arguments1Value))) {
                                // sleepObj runs against SleepObjData as inlining target, so the
                                // float conversion's state is read from there.
                                Node inliningTarget__1 = s4_;
                                return sleepObj(frameValue, arguments0Value, arguments1Value, inliningTarget__1, INLINED_SLEEP_OBJ_AS_DOUBLE_NODE_, s4_.recursive_);
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Specialisation takes Object arguments, so the double is boxed on this slow path.
                return executeAndSpecialize(frameValue, arguments0Value, arguments1Value);
            }

            /**
             * Generic entry point. Both arguments are evaluated first, and then the cases are
             * tried only when the first argument is a module.
             */
            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int state_0 = this.state_0_;
                Object arguments0Value_ = this.arguments0_.execute(frameValue);
                Object arguments1Value_ = this.arguments1_.execute(frameValue);
                // 0b11111 covers all five case bits. Zero means nothing has specialised yet.
                if ((state_0 & 0b11111) != 0) {
                    if (arguments0Value_ instanceof PythonModule) {
                        PythonModule arguments0Value__ = (PythonModule) arguments0Value_;
                        if ((state_0 & 0b11) != 0) {
                            // Bits 5 to 7 hold the code of the implicit long conversion recorded
                            // at specialisation. A value of another source type fails here even if
                            // it could convert, and goes back to specialisation to add its code.
                            if (PythonIntegerAndFloatTypesGen.isImplicitLong(((state_0 & 0b11100000) >>> 5), arguments1Value_)) {
                                // Converts with the same recorded code, so the fast path accepts
                                // exactly the source types already seen.
                                long arguments1Value__ = PythonIntegerAndFloatTypesGen.asImplicitLong(((state_0 & 0b11100000) >>> 5), arguments1Value_);
                                if ((state_0 & 0b1) != 0) {
                                    GilNode gil_1 = this.gil;
                                    // For example, sleep(mod, 2) with bit 0 set and a GilNode
                                    // present calls sleep with 2L. sleep(mod, 0) fails isPositive
                                    // here and is handled by the err check below.
                                    if (gil_1 != null && isPositive(arguments1Value__)) {
                                        return sleep(arguments0Value__, arguments1Value__, gil_1);
                                    }
                                }
                                if ((state_0 & 0b10) != 0 && !isPositive(arguments1Value__)) {
                                    Node inliningTarget__2 = this;
                                    return err(arguments0Value__, arguments1Value__, inliningTarget__2);
                                }
                            }
                        }
                        if ((state_0 & 0b1100) != 0) {
                            // Bits 8 and 9 hold the implicit double conversion code, recorded the
                            // same way as the long one.
                            if (PythonIntegerAndFloatTypesGen.isImplicitDouble(((state_0 & 0b1100000000) >>> 8), arguments1Value_)) {
                                double arguments1Value__ = PythonIntegerAndFloatTypesGen.asImplicitDouble(((state_0 & 0b1100000000) >>> 8), arguments1Value_);
                                if ((state_0 & 0b100) != 0) {
                                    GilNode gil_ = this.gil;
                                    if (gil_ != null && isPositive(arguments1Value__)) {
                                        return sleep(arguments0Value__, arguments1Value__, gil_);
                                    }
                                }
                                if ((state_0 & 0b1000) != 0 && !isPositive(arguments1Value__)) {
                                    Node inliningTarget__ = this;
                                    return err(arguments0Value__, arguments1Value__, inliningTarget__);
                                }
                            }
                        }
                        // Reached only when neither numeric case matched; objects that are not
                        // integers are passed on unconverted.
                        if ((state_0 & 0b10000) != 0) {
                            SleepObjData s4_ = this.sleepObj_cache;
                            if (s4_ != null) {
                                if (!(PGuards.isInteger(arguments1Value_))) {
                                    Node inliningTarget__1 = s4_;
                                    return sleepObj(frameValue, arguments0Value__, arguments1Value_, inliningTarget__1, INLINED_SLEEP_OBJ_AS_DOUBLE_NODE_, s4_.recursive_);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arguments0Value_, arguments1Value_);
            }

            /**
             * Tries the cases in fixed order: implicit long first, then implicit double, then any
             * non-integer object. A value that converts to long therefore never takes a double
             * case.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arguments0Value, Object arguments1Value) {
                int state_0 = this.state_0_;
                if (arguments0Value instanceof PythonModule) {
                    PythonModule arguments0Value_ = (PythonModule) arguments0Value;
                    int longCast1;
                    // A zero code means the value cannot convert implicitly to long; otherwise the
                    // code identifies the conversion and is stored in the state.
                    if ((longCast1 = PythonIntegerAndFloatTypesGen.specializeImplicitLong(arguments1Value)) != 0) {
                        long arguments1Value_ = PythonIntegerAndFloatTypesGen.asImplicitLong(longCast1, arguments1Value);
                        if (isPositive(arguments1Value_)) {
                            GilNode gil_1_ = this.gil;
                            if (gil_1_ == null) {
                                // Inserted under this node and published after a fence. A null
                                // result would be mistaken for the uninitialised state, hence the
                                // IllegalStateException.
                                gil_1_ = super.insert(GilNode.create());
                                if (gil_1_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.gil = gil_1_;
                            }
                            // Records the conversion code in bits 5 to 7 so the fast path reuses
                            // it. Codes from different calls are ORed together.
                            state_0 = state_0 | (longCast1 << 5);
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return sleep(arguments0Value_, arguments1Value_, gil_1_);
                        }
                        Node inliningTarget__2 = null;
                        // The value is known not to be positive here, since the positive branch
                        // returned. This records bit 1 and the conversion code, then calls err.
                        if (!isPositive(arguments1Value_)) {
                            inliningTarget__2 = this;
                            state_0 = state_0 | (longCast1 << 5);
                            state_0 = state_0 | 0b10;
                            this.state_0_ = state_0;
                            return err(arguments0Value_, arguments1Value_, inliningTarget__2);
                        }
                    }
                    int doubleCast1;
                    // Reached only for values with no implicit long conversion; the same positive
                    // and non-positive split is applied in double form.
                    if ((doubleCast1 = PythonIntegerAndFloatTypesGen.specializeImplicitDouble(arguments1Value)) != 0) {
                        double arguments1Value_ = PythonIntegerAndFloatTypesGen.asImplicitDouble(doubleCast1, arguments1Value);
                        if (isPositive(arguments1Value_)) {
                            GilNode gil_ = this.gil;
                            if (gil_ == null) {
                                // Shares the GilNode field with the long case, so creation is
                                // skipped if the long case already made one.
                                gil_ = super.insert(GilNode.create());
                                if (gil_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.gil = gil_;
                            }
                            // Stores the double conversion code in bits 8 and 9, next to the case
                            // bit 0b100.
                            state_0 = state_0 | (doubleCast1 << 8);
                            state_0 = state_0 | 0b100;
                            this.state_0_ = state_0;
                            return sleep(arguments0Value_, arguments1Value_, gil_);
                        }
                        Node inliningTarget__ = null;
                        if (!isPositive(arguments1Value_)) {
                            inliningTarget__ = this;
                            // Records the double conversion and bit 3 before routing the
                            // non-positive value to err.
                            state_0 = state_0 | (doubleCast1 << 8);
                            state_0 = state_0 | 0b1000;
                            this.state_0_ = state_0;
                            return err(arguments0Value_, arguments1Value_, inliningTarget__);
                        }
                    }
                    Node inliningTarget__1 = null;
                    // Any non-integer value left over takes the object case: a new SleepObjData
                    // and a recursive SleepNode.
                    if (!(PGuards.isInteger(arguments1Value))) {
                        // The data node is inserted under this node, then the recursive SleepNode
                        // is inserted under the data node, so the recursive node's parent is
                        // SleepObjData.
                        SleepObjData s4_ = super.insert(new SleepObjData());
                        inliningTarget__1 = s4_;
                        SleepNode recursive__ = s4_.insert(SleepNode.create());
                        // SleepNode.create must not return null. A null cache would read as not
                        // yet initialised on later calls.
                        Objects.requireNonNull(recursive__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s4_.recursive_ = recursive__;
                        // Fence before publishing sleepObj_cache, so a thread that sees the
                        // reference also sees recursive_ set.
                        VarHandle.storeStoreFence();
                        this.sleepObj_cache = s4_;
                        state_0 = state_0 | 0b10000;
                        this.state_0_ = state_0;
                        return sleepObj(frameValue, arguments0Value_, arguments1Value, inliningTarget__1, INLINED_SLEEP_OBJ_AS_DOUBLE_NODE_, recursive__);
                    }
                }
                // Reached for a non-module first argument, or for an integer with no implicit long
                // conversion. Both argument children are named in the exception.
                throw new UnsupportedSpecializationException(this, new Node[] {this.arguments0_, this.arguments1_}, arguments0Value, arguments1Value);
            }

            /**
             * Holds the object case's 7-bit float conversion state, its two child slots, and the
             * recursive SleepNode.
             */
            @GeneratedBy(TimeModuleBuiltins.SleepNode.class)
            @DenyReplace
            private static final class SleepObjData extends Node implements SpecializationDataNode {
                /**
                 * Packed state of the inlined float conversion; only the static updater touches
                 * it.
                 */
                @CompilerDirectives.CompilationFinal
                @UnsafeAccessedField
                private int sleepObj_state_0_;
                @Child
                @UnsafeAccessedField
                private Node sleepObj_asDoubleNode__field1_;
                @Child
                @UnsafeAccessedField
                private Node sleepObj_asDoubleNode__field2_;
                /**
                 * A second SleepNode, created by SleepNode.create, that sleepObj is given to call.
                 */
                @Child
                SleepNode recursive_;

                SleepObjData() {
                }

                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final SleepNodeFactory SLEEP_NODE_FACTORY_INSTANCE = new SleepNodeFactory();

        private SleepNodeFactory() {
        }

        @Override
        public Class<SleepNode> getNodeClass() {
            return SleepNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two child argument nodes, module and duration, evaluated in that order.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public SleepNode createNode(Object... arguments) {
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<SleepNode> getInstance() {
            return SLEEP_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static SleepNode create(ReadArgumentNode[] arguments) {
            return new SleepNodeGen(arguments);
        }
    }

    /**
     * Factory for strftime. The node takes module, format and an optional time tuple as values,
     * and chooses among the none case, the tuple case and a fallback.
     */
    @GeneratedBy(TimeModuleBuiltins.StrfTimeNode.class)
    public static final class StrfTimeNodeFactory implements NodeFactory<StrfTimeNode> {
        /**
         * State bits: 0 the none case, 1 the tuple case, 2 the fallback, 3 the none case's inlined
         * raise node.
         */
        @GeneratedBy(TimeModuleBuiltins.StrfTimeNode.class)
        public static final class StrfTimeNodeGen extends StrfTimeNode {
            /**
             * Updater over this node's state_0_; only bit 3 is handed to an inlined helper.
             */
            private static final StateField STATE_0_StrfTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise node for the none case, living in bit 3 of this node's own state.
             */
            private static final PRaiseNode INLINED_FORMAT_TIME0_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_StrfTimeNode_UPDATER.subUpdater(3, 1)));
            /**
             * Updater for the packed state inside FormatTime1Data, shared by the five inlined
             * helpers of the tuple case.
             */
            private static final StateField FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER = StateField.create(FormatTime1Data.lookup_(), "formatTime1_state_0_");
            /**
             * Tuple check using bits 0 to 2 of FormatTime1Data's state. It is the tuple case's
             * guard and is also passed into formatTime.
             */
            private static final PyTupleCheckNode INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(
                            InlineTarget.create(PyTupleCheckNode.class, FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER.subUpdater(0, 3)));
            /**
             * Tuple storage accessor using bits 3 and 4.
             */
            private static final GetTupleStorage INLINED_FORMAT_TIME1_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(
                            InlineTarget.create(GetTupleStorage.class, FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER.subUpdater(3, 2)));
            /**
             * Object array accessor using bits 5 to 19 and three child slots in FormatTime1Data.
             */
            private static final GetInternalObjectArrayNode INLINED_FORMAT_TIME1_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(
                            InlineTarget.create(GetInternalObjectArrayNode.class, FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER.subUpdater(5, 15),
                                            ReferenceField.create(FormatTime1Data.lookup_(), "formatTime1_getArray__field1_", Node.class), ReferenceField.create(FormatTime1Data.lookup_(), "formatTime1_getArray__field2_", Node.class),
                                            ReferenceField.create(FormatTime1Data.lookup_(), "formatTime1_getArray__field3_", Node.class)));
            /**
             * Size conversion using bits 20 to 24 and one child slot.
             */
            private static final PyNumberAsSizeNode INLINED_FORMAT_TIME1_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class, FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER.subUpdater(20, 5),
                                            ReferenceField.create(FormatTime1Data.lookup_(), "formatTime1_asSizeNode__field1_", Node.class)));
            /**
             * Raise node for the tuple case at bit 25. The helpers together occupy bits 0 to 25 of
             * FormatTime1Data's state.
             */
            private static final PRaiseNode INLINED_FORMAT_TIME1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, FORMAT_TIME1_STRF_TIME_NODE_FORMAT_TIME1_STATE_0_UPDATER.subUpdater(25, 1)));
            /**
             * Atomic accessor for formatTime1_cache, used for the volatile read and the
             * compare-and-set that publish the tuple case's data node.
             */
            static final ReferenceField<FormatTime1Data> FORMAT_TIME1_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "formatTime1_cache", FormatTime1Data.class);

            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * String helpers shared by the none and tuple cases. Whichever case runs first creates
             * them, and each is set at most once.
             */
            @Child
            private ByteIndexOfCodePointNode byteIndexOfCp;
            @Child
            private ToJavaStringNode ts2js;
            @Child
            private FromJavaStringNode js2ts;
            /**
             * Data node for the tuple case. It is written by compare-and-set, so it is never
             * replaced once installed.
             */
            @Child
            @UnsafeAccessedField
            private FormatTime1Data formatTime1_cache;

            private StrfTimeNodeGen() {
            }

            /**
             * Handles values whose conversion has already been done by the caller. The first value
             * must be a module and the second a TruffleString before any case is tried.
             */
            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b111) != 0) {
                    if (arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        if (arg1Value instanceof TruffleString) {
                            TruffleString arg1Value_ = (TruffleString) arg1Value;
                            // The none case runs only when all three shared string helpers are
                            // non-null; a partly initialised node falls to the slow path.
                            if ((state_0 & 0b1) != 0 && arg2Value instanceof PNone) {
                                PNone arg2Value_ = (PNone) arg2Value;
                                ByteIndexOfCodePointNode byteIndexOfCp_ = this.byteIndexOfCp;
                                if (byteIndexOfCp_ != null) {
                                    ToJavaStringNode ts2js_ = this.ts2js;
                                    if (ts2js_ != null) {
                                        FromJavaStringNode js2ts_ = this.js2ts;
                                        if (js2ts_ != null) {
                                            Node inliningTarget__ = this;
                                            PythonContext context__ = PythonContext.get(this);
                                            return StrfTimeNode.formatTime(arg0Value_, arg1Value_, arg2Value_, inliningTarget__, context__, byteIndexOfCp_, ts2js_, js2ts_, INLINED_FORMAT_TIME0_RAISE_NODE_);
                                        }
                                    }
                                }
                            }
                            if ((state_0 & 0b110) != 0) {
                                if ((state_0 & 0b10) != 0) {
                                    FormatTime1Data s1_ = this.formatTime1_cache;
                                    if (s1_ != null) {
                                        ByteIndexOfCodePointNode byteIndexOfCp_1 = this.byteIndexOfCp;
                                        if (byteIndexOfCp_1 != null) {
                                            ToJavaStringNode ts2js_1 = this.ts2js;
                                            if (ts2js_1 != null) {
                                                FromJavaStringNode js2ts_1 = this.js2ts;
                                                if (js2ts_1 != null) {
                                                    Node inliningTarget__1 = s1_;
                                                    // The tuple check runs with the data node as its
                                                    // target, and its result is the case's guard. For
                                                    // example, a non-tuple third value fails here and
                                                    // tries the fallback.
                                                    if (INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__1, arg2Value)) {
                                                        PythonContext context__1 = PythonContext.get(s1_);
                                                        return StrfTimeNode.formatTime(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, context__1, INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_,
                                                                        INLINED_FORMAT_TIME1_GET_TUPLE_STORAGE_, INLINED_FORMAT_TIME1_GET_ARRAY_, INLINED_FORMAT_TIME1_AS_SIZE_NODE_, byteIndexOfCp_1, ts2js_1, js2ts_1,
                                                                        INLINED_FORMAT_TIME1_RAISE_NODE_);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Once set, bit 2 accepts any third value that the earlier cases
                                // turned down, with no further guard.
                                if ((state_0 & 0b100) != 0) {
                                    Node inliningTarget__2 = this;
                                    return StrfTimeNode.formatTime(arg0Value_, arg1Value_, arg2Value, inliningTarget__2);
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Chooses the none case for PNone, the tuple case when the cached or new tuple check
             * accepts the value, and otherwise the fallback. So formatting with no time value sets
             * 0b1, with a tuple sets 0b10, and with an integer sets 0b100.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value, Object arg2Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        PythonContext context__ = null;
                        Node inliningTarget__ = null;
                        if (arg2Value instanceof PNone) {
                            PNone arg2Value_ = (PNone) arg2Value;
                            inliningTarget__ = this;
                            context__ = PythonContext.get(this);
                            ByteIndexOfCodePointNode byteIndexOfCp_ = this.byteIndexOfCp;
                            // Each shared helper is created only if still null, inserted under
                            // this node, and published after a fence. The tuple case may already
                            // have made it.
                            if (byteIndexOfCp_ == null) {
                                byteIndexOfCp_ = super.insert(ByteIndexOfCodePointNode.create());
                                if (byteIndexOfCp_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.byteIndexOfCp = byteIndexOfCp_;
                            }
                            ToJavaStringNode ts2js_ = this.ts2js;
                            if (ts2js_ == null) {
                                ts2js_ = super.insert(ToJavaStringNode.create());
                                if (ts2js_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.ts2js = ts2js_;
                            }
                            FromJavaStringNode js2ts_ = this.js2ts;
                            if (js2ts_ == null) {
                                js2ts_ = super.insert(FromJavaStringNode.create());
                                if (js2ts_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                VarHandle.storeStoreFence();
                                this.js2ts = js2ts_;
                            }
                            // The case bit is set after all three helpers are published, so the
                            // fast path never sees bit 0 with a missing helper.
                            state_0 = state_0 | 0b1;
                            this.state_0_ = state_0;
                            return StrfTimeNode.formatTime(arg0Value_, arg1Value_, arg2Value_, inliningTarget__, context__, byteIndexOfCp_, ts2js_, js2ts_, INLINED_FORMAT_TIME0_RAISE_NODE_);
                        }
                        PythonContext context__1 = null;
                        Node inliningTarget__1 = null;
                        FormatTime1Data s1_;
                        // Retry loop for installing the tuple case's data node. It exits when an
                        // installed node matches, when the one allowed node rejects the value,
                        // when a fresh node rejects it, or after a successful compare-and-set.
                        while (true) {
                            int count1_ = 0;
                            // The volatile read is paired with the compare-and-set below. The
                            // value read is kept as s1_original for that swap.
                            s1_ = FORMAT_TIME1_CACHE_UPDATER.getVolatile(this);
                            FormatTime1Data s1_original = s1_;
                            if (s1_ != null) {
                                boolean s1_matches_ = false;
                                ByteIndexOfCodePointNode byteIndexOfCp_1 = this.byteIndexOfCp;
                                if (byteIndexOfCp_1 != null) {
                                    ToJavaStringNode ts2js_1 = this.ts2js;
                                    if (ts2js_1 != null) {
                                        FromJavaStringNode js2ts_1 = this.js2ts;
                                        if (js2ts_1 != null) {
                                            inliningTarget__1 = s1_;
                                            // The existing data node matches only if the shared
                                            // helpers exist and its tuple check accepts the value.
                                            // Its context is then looked up from it.
                                            if (INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__1, arg2Value)) {
                                                context__1 = PythonContext.get(s1_);
                                                s1_matches_ = true;
                                            }
                                        }
                                    }
                                }
                                // A rejecting data node counts toward the limit of one instance,
                                // so no second data node is ever built.
                                if (!s1_matches_) {
                                    count1_++;
                                    s1_ = null;
                                }
                            }
                            // Exits with a matching node, or with null once the one instance has
                            // rejected the value; the null leads to the fallback below.
                            if (s1_ != null || count1_ >= 1) {
                                break;
                            }
                            // A fresh data node is inserted under this node before its tuple check
                            // runs, so the check's state has a tree position.
                            s1_ = super.insert(new FormatTime1Data());
                            inliningTarget__1 = s1_;
                            // A value that is not a tuple abandons the fresh node without
                            // publishing it and leaves the loop toward the fallback.
                            if (!INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__1, arg2Value)) {
                                s1_ = null;
                                break;
                            }
                            context__1 = PythonContext.get(s1_);
                            ByteIndexOfCodePointNode byteIndexOfCp_1_ = this.byteIndexOfCp;
                            if (byteIndexOfCp_1_ == null) {
                                // Helpers made on this path are inserted under the data node and
                                // copied into the shared field only if it is still null. A helper
                                // already published by the none case is kept.
                                byteIndexOfCp_1_ = s1_.insert(ByteIndexOfCodePointNode.create());
                                if (byteIndexOfCp_1_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                if (this.byteIndexOfCp == null) {
                                    this.byteIndexOfCp = byteIndexOfCp_1_;
                                }
                            }
                            ToJavaStringNode ts2js_1_ = this.ts2js;
                            if (ts2js_1_ == null) {
                                ts2js_1_ = s1_.insert(ToJavaStringNode.create());
                                if (ts2js_1_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                if (this.ts2js == null) {
                                    this.ts2js = ts2js_1_;
                                }
                            }
                            FromJavaStringNode js2ts_1_ = this.js2ts;
                            if (js2ts_1_ == null) {
                                js2ts_1_ = s1_.insert(FromJavaStringNode.create());
                                if (js2ts_1_ == null) {
                                    throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                }
                                if (this.js2ts == null) {
                                    this.js2ts = js2ts_1_;
                                }
                            }
                            // Publishes the data node only if the field still holds the value
                            // first read. If another thread won, the loop runs again and inspects
                            // that thread's node.
                            if (FORMAT_TIME1_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                state_0 = state_0 | 0b10;
                                this.state_0_ = state_0;
                                break;
                            }
                        }
                        // Makes sure bit 1 is set even when the existing node was reused. The
                        // write is skipped if nothing changed.
                        if (s1_ != null) {
                            int oldState_ = state_0;
                            state_0 = state_0 | 0b10;
                            if (oldState_ != state_0) {
                                this.state_0_ = state_0;
                            }
                            // Passes the shared helper fields rather than locals, since on this
                            // path they may have been set by either case.
                            return StrfTimeNode.formatTime(frameValue, arg0Value_, arg1Value_, arg2Value, inliningTarget__1, context__1, INLINED_FORMAT_TIME1_TUPLE_CHECK_NODE_, INLINED_FORMAT_TIME1_GET_TUPLE_STORAGE_,
                                            INLINED_FORMAT_TIME1_GET_ARRAY_, INLINED_FORMAT_TIME1_AS_SIZE_NODE_, this.byteIndexOfCp, this.ts2js, this.js2ts, INLINED_FORMAT_TIME1_RAISE_NODE_);
                        }
                        // Fallback for a third value that is neither PNone nor accepted as a
                        // tuple; its handling is left to formatTime's four-argument form.
                        Node inliningTarget__2 = null;
                        inliningTarget__2 = this;
                        state_0 = state_0 | 0b100;
                        this.state_0_ = state_0;
                        return StrfTimeNode.formatTime(arg0Value_, arg1Value_, arg2Value, inliningTarget__2);
                    }
                }
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value, arg2Value);
            }

            /**
             * Holds the tuple case's packed helper state and the four child slots its inlined
             * helpers need.
             */
            @GeneratedBy(TimeModuleBuiltins.StrfTimeNode.class)
            @DenyReplace
            private static final class FormatTime1Data extends Node implements SpecializationDataNode {
                /**
                 * Packed state of the five inlined helpers, divided as described at their static
                 * fields.
                 */
                @CompilerDirectives.CompilationFinal
                @UnsafeAccessedField
                private int formatTime1_state_0_;
                @Child
                @UnsafeAccessedField
                private Node formatTime1_getArray__field1_;
                @Child
                @UnsafeAccessedField
                private Node formatTime1_getArray__field2_;
                @Child
                @UnsafeAccessedField
                private Node formatTime1_getArray__field3_;
                @Child
                @UnsafeAccessedField
                private Node formatTime1_asSizeNode__field1_;

                FormatTime1Data() {
                }

                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final StrfTimeNodeFactory STRF_TIME_NODE_FACTORY_INSTANCE = new StrfTimeNodeFactory();

        private StrfTimeNodeFactory() {
        }

        @Override
        public Class<StrfTimeNode> getNodeClass() {
            return StrfTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three value positions: module, format and time value.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StrfTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StrfTimeNode> getInstance() {
            return STRF_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StrfTimeNode create() {
            return new StrfTimeNodeGen();
        }
    }

    /**
     * Factory for mktime. The node takes a module and a value, and either runs the tuple case or a
     * fallback for anything else.
     */
    @GeneratedBy(TimeModuleBuiltins.MkTimeNode.class)
    static final class MkTimeNodeFactory implements NodeFactory<MkTimeNode> {
        /**
         * state_0_ bits: 0 the tuple case, 1 marks the tuple check as usable by the fallback
         * guard, 2 the fallback, 3 to 25 the other helpers. state_1_ holds only the tuple check's
         * 3 bits.
         */
        @GeneratedBy(TimeModuleBuiltins.MkTimeNode.class)
        static final class MkTimeNodeGen extends MkTimeNode {
            /**
             * A separate state word for the tuple check, so its bits do not compete with the 26
             * bits used in state_0_.
             */
            private static final StateField STATE_1_MkTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Tuple check in bits 0 to 2 of state_1_; it serves both the tuple case's guard and
             * the fallback guard.
             */
            private static final PyTupleCheckNode INLINED_MKTIME_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(
                            InlineTarget.create(PyTupleCheckNode.class, STATE_1_MkTimeNode_UPDATER.subUpdater(0, 3)));
            private static final StateField STATE_0_MkTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Tuple storage accessor in bits 3 and 4 of state_0_.
             */
            private static final GetTupleStorage INLINED_MKTIME_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(
                            InlineTarget.create(GetTupleStorage.class, STATE_0_MkTimeNode_UPDATER.subUpdater(3, 2)));
            /**
             * Size conversion in bits 5 to 9 plus one child slot on this node.
             */
            private static final PyNumberAsSizeNode INLINED_MKTIME_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class, STATE_0_MkTimeNode_UPDATER.subUpdater(5, 5), ReferenceField.create(MethodHandles.lookup(), "mktime_asSizeNode__field1_", Node.class)));
            /**
             * Object array accessor in bits 10 to 24 plus three child slots.
             */
            private static final GetInternalObjectArrayNode INLINED_MKTIME_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(
                            InlineTarget.create(GetInternalObjectArrayNode.class, STATE_0_MkTimeNode_UPDATER.subUpdater(10, 15),
                                            ReferenceField.create(MethodHandles.lookup(), "mktime_getArray__field1_", Node.class), ReferenceField.create(MethodHandles.lookup(), "mktime_getArray__field2_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "mktime_getArray__field3_", Node.class)));
            /**
             * Raise node in bit 25 of state_0_.
             */
            private static final PRaiseNode INLINED_MKTIME_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_MkTimeNode_UPDATER.subUpdater(25, 1)));

            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_1_;
            @Child
            @UnsafeAccessedField
            private Node mktime_asSizeNode__field1_;
            @Child
            @UnsafeAccessedField
            private Node mktime_getArray__field1_;
            @Child
            @UnsafeAccessedField
            private Node mktime_getArray__field2_;
            @Child
            @UnsafeAccessedField
            private Node mktime_getArray__field3_;

            private MkTimeNodeGen() {
            }

            /**
             * Returns true when the fallback may run: either the first value is not a module, or
             * the tuple check has been marked usable and rejects the value. While bit 1 is unset
             * it returns false, which sends the call to specialisation.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PythonModule) {
                    Node inliningTarget__ = this;
                    PyTupleCheckNode tupleCheckNode__ = INLINED_MKTIME_TUPLE_CHECK_NODE_;
                    // The tuple check is trusted only after bit 1 is set. For example, mktime(mod,
                    // 42) with bit 1 set gives a failed tuple check and a true result, so the
                    // fallback handles it.
                    if ((state_0 & 0b10) == 0 || inliningTarget__ == null || tupleCheckNode__ == null || tupleCheckNode__.execute(inliningTarget__, arg1Value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // 0b101 covers the two runnable cases. Bit 1 alone cannot dispatch anything.
                if ((state_0 & 0b101) != 0) {
                    if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        Node inliningTarget__ = this;
                        // The tuple case's guard is evaluated on every call, so values that are
                        // not tuples skip to the fallback test.
                        if (INLINED_MKTIME_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                            PythonContext context__ = PythonContext.get(this);
                            return MkTimeNode.mktime(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_MKTIME_TUPLE_CHECK_NODE_, INLINED_MKTIME_GET_TUPLE_STORAGE_, INLINED_MKTIME_AS_SIZE_NODE_,
                                            INLINED_MKTIME_GET_ARRAY_, INLINED_MKTIME_RAISE_NODE_);
                        }
                    }
                    if ((state_0 & 0b100) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        Node inliningTarget__1 = this;
                        return MkTimeNode.mktime(arg0Value, arg1Value, inliningTarget__1);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Tries the tuple case, reusing it if it is already set, and otherwise takes the
             * fallback. The fallback is used whenever the first value is not a module or the value
             * is not a tuple.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    boolean Mktime_duplicateFound_ = false;
                    // If the tuple case is already active and the value passes, the case is reused
                    // without setting any more bits.
                    if ((state_0 & 0b1) != 0) {
                        inliningTarget__ = this;
                        if (INLINED_MKTIME_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                            Mktime_duplicateFound_ = true;
                            context__ = PythonContext.get(this);
                        }
                    }
                    if (!Mktime_duplicateFound_) {
                        inliningTarget__ = this;
                        // Bit 1 is set before the tuple check runs, so that fallbackGuard_ is
                        // allowed to consult the check from now on.
                        if ((state_0 & 0b10) == 0) {
                            state_0 = state_0 | 0b10;
                            this.state_0_ = state_0;
                        }
                        if (INLINED_MKTIME_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                            // The tuple case is recorded only the first time; the flag then leads
                            // to the single call below.
                            if ((state_0 & 0b1) == 0) {
                                context__ = PythonContext.get(this);
                                state_0 = state_0 | 0b1;
                                this.state_0_ = state_0;
                                Mktime_duplicateFound_ = true;
                            }
                        }
                    }
                    if (Mktime_duplicateFound_) {
                        int oldState_ = state_0;
                        state_0 = state_0 | 0b1;
                        if (oldState_ != state_0) {
                            this.state_0_ = state_0;
                        }
                        return MkTimeNode.mktime(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_MKTIME_TUPLE_CHECK_NODE_, INLINED_MKTIME_GET_TUPLE_STORAGE_, INLINED_MKTIME_AS_SIZE_NODE_,
                                        INLINED_MKTIME_GET_ARRAY_, INLINED_MKTIME_RAISE_NODE_);
                    }
                }
                // Fallback for values that are not tuples and for any non-module first value. For
                // example, a first call with 42 leaves state 0b110.
                Node inliningTarget__1 = null;
                inliningTarget__1 = this;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return MkTimeNode.mktime(arg0Value, arg1Value, inliningTarget__1);
            }
        }

        private static final MkTimeNodeFactory MK_TIME_NODE_FACTORY_INSTANCE = new MkTimeNodeFactory();

        private MkTimeNodeFactory() {
        }

        @Override
        public Class<MkTimeNode> getNodeClass() {
            return MkTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public MkTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        static NodeFactory<MkTimeNode> getInstance() {
            return MK_TIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static MkTimeNode create() {
            return new MkTimeNodeGen();
        }
    }

    /**
     * Factory for ctime. The node has one case: a module first value, with the second value
     * converted through the inlined ToLongTime and the result built with a string helper.
     */
    @GeneratedBy(TimeModuleBuiltins.CTimeNode.class)
    public static final class CTimeNodeFactory implements NodeFactory<CTimeNode> {
        @GeneratedBy(TimeModuleBuiltins.CTimeNode.class)
        public static final class CTimeNodeGen extends CTimeNode {
            /**
             * Bit 0 of state_0_ is the ctime case; ToLongTime is given bits 1 to 5.
             */
            private static final StateField STATE_0_CTimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * ToLongTime is offset to bit 1 here, unlike gmtime and localtime where it starts at
             * bit 0, because bit 0 is taken.
             */
            private static final ToLongTime INLINED_TO_LONG_TIME_ = ToLongTimeNodeGen.inline(InlineTarget.create(ToLongTime.class, STATE_0_CTimeNode_UPDATER.subUpdater(1, 5),
                            ReferenceField.create(MethodHandles.lookup(), "toLongTime__field1_", Node.class)));

            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            @Child
            @UnsafeAccessedField
            private Node toLongTime__field1_;
            /**
             * String conversion helper, created when the case is first specialised.
             */
            @Child
            private FromJavaStringNode fromJavaStringNode_;

            private CTimeNodeGen() {
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // Takes the fast path only when the case bit is set and the helper is visible;
                // otherwise it specialises.
                if ((state_0 & 0b1) != 0 && arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    FromJavaStringNode fromJavaStringNode__ = this.fromJavaStringNode_;
                    if (fromJavaStringNode__ != null) {
                        Node inliningTarget__ = this;
                        PythonContext context__ = PythonContext.get(this);
                        return CTimeNode.localtime(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_TO_LONG_TIME_, fromJavaStringNode__);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Handles only a module first value. It creates the string helper, publishes it after
             * a fence and sets bit 0.
             */
            private TruffleString executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                PythonContext context__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    inliningTarget__ = this;
                    context__ = PythonContext.get(this);
                    FromJavaStringNode fromJavaStringNode__ = super.insert(FromJavaStringNode.create());
                    // FromJavaStringNode.create must not be null, because null in the field means
                    // not yet specialised.
                    Objects.requireNonNull(fromJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.fromJavaStringNode_ = fromJavaStringNode__;
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return CTimeNode.localtime(frameValue, arg0Value_, arg1Value, inliningTarget__, context__, INLINED_TO_LONG_TIME_, fromJavaStringNode__);
                }
                // Any other first value cannot be specialised and is reported with both values.
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        private static final CTimeNodeFactory CTIME_NODE_FACTORY_INSTANCE = new CTimeNodeFactory();

        private CTimeNodeFactory() {
        }

        @Override
        public Class<CTimeNode> getNodeClass() {
            return CTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public CTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<CTimeNode> getInstance() {
            return CTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static CTimeNode create() {
            return new CTimeNodeGen();
        }
    }

    /**
     * Factory for asctime. The node takes a module and a value, and distinguishes an absent value,
     * a tuple and anything else.
     */
    @GeneratedBy(TimeModuleBuiltins.ASCTimeNode.class)
    public static final class ASCTimeNodeFactory implements NodeFactory<ASCTimeNode> {
        /**
         * state_0_ bits: 0 the PNone case, 1 the tuple case, 2 the fallback. Localtime1Data has
         * its own word: bit 0 marks the tuple check as usable, bit 1 the tuple case as active,
         * bits 2 to 27 the inlined helpers.
         */
        @GeneratedBy(TimeModuleBuiltins.ASCTimeNode.class)
        public static final class ASCTimeNodeGen extends ASCTimeNode {
            /**
             * Updater over the state word inside Localtime1Data; all tuple case helpers live
             * there.
             */
            private static final StateField LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER = StateField.create(Localtime1Data.lookup_(),
                            "localtime1_state_0_");
            /**
             * Tuple check in bits 2 to 4 of Localtime1Data's state, just above that word's two
             * flag bits.
             */
            private static final PyTupleCheckNode INLINED_LOCALTIME1_TUPLE_CHECK_NODE_ = PyTupleCheckNodeGen.inline(
                            InlineTarget.create(PyTupleCheckNode.class, LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER.subUpdater(2, 3)));
            /**
             * Tuple storage accessor in bits 5 and 6.
             */
            private static final GetTupleStorage INLINED_LOCALTIME1_GET_TUPLE_STORAGE_ = TupleNodesFactory.GetTupleStorageNodeGen.inline(
                            InlineTarget.create(GetTupleStorage.class, LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER.subUpdater(5, 2)));
            /**
             * Object array accessor in bits 7 to 21 with three child slots.
             */
            private static final GetInternalObjectArrayNode INLINED_LOCALTIME1_GET_ARRAY_ = SequenceStorageNodesFactory.GetInternalObjectArrayNodeGen.inline(
                            InlineTarget.create(GetInternalObjectArrayNode.class, LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER.subUpdater(7, 15),
                                            ReferenceField.create(Localtime1Data.lookup_(), "localtime1_getArray__field1_", Node.class), ReferenceField.create(Localtime1Data.lookup_(), "localtime1_getArray__field2_", Node.class),
                                            ReferenceField.create(Localtime1Data.lookup_(), "localtime1_getArray__field3_", Node.class)));
            /**
             * Size conversion in bits 22 to 26 with one child slot.
             */
            private static final PyNumberAsSizeNode INLINED_LOCALTIME1_AS_SIZE_NODE_ = PyNumberAsSizeNodeGen.inline(
                            InlineTarget.create(PyNumberAsSizeNode.class, LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER.subUpdater(22, 5),
                                            ReferenceField.create(Localtime1Data.lookup_(), "localtime1_asSizeNode__field1_", Node.class)));
            /**
             * Raise node in bit 27, the last bit used in Localtime1Data's state.
             */
            private static final PRaiseNode INLINED_LOCALTIME1_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, LOCALTIME1_AS_CTIME_NODE_LOCALTIME1_STATE_0_UPDATER.subUpdater(27, 1)));
            /**
             * Atomic accessor for localtime1_cache. Publication goes through compare-and-set, and
             * a cached node is replaced by a modified copy instead of being changed in place.
             */
            static final ReferenceField<Localtime1Data> LOCALTIME1_CACHE_UPDATER = ReferenceField.create(MethodHandles.lookup(), "localtime1_cache", Localtime1Data.class);

            /**
             * Written directly; the inlined helpers keep their state in Localtime1Data instead.
             */
            @CompilerDirectives.CompilationFinal
            private int state_0_;
            /**
             * String helper shared by the PNone and tuple cases; whichever runs first creates it.
             */
            @Child
            private FromJavaStringNode js2ts;
            @Child
            @UnsafeAccessedField
            private Localtime1Data localtime1_cache;

            private ASCTimeNodeGen() {
            }

            /**
             * Returns false, blocking the fallback, for a PNone value while the PNone case is not
             * yet set, and whenever no usable tuple check exists or the check accepts the value.
             * So the fallback runs only for a non-module or for a value the check has rejected.
             */
            private boolean fallbackGuard_(int state_0, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof PythonModule) {
                    if ((state_0 & 0b1) == 0 && arg1Value instanceof PNone) {
                        return false;
                    }
                    Localtime1Data s1_ = this.localtime1_cache;
                    // Bit 0 of the data node says its tuple check has run at least once, so a node
                    // published but not yet checked never approves the fallback.
                    if (s1_ == null || (s1_.localtime1_state_0_ & 0b1) == 0 || INLINED_LOCALTIME1_TUPLE_CHECK_NODE_.execute(s1_, arg1Value)) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            @InliningRoot
            public Object execute(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                // A zero state means nothing is specialised and everything goes to the slow path.
                if (state_0 != 0) {
                    if ((state_0 & 0b11) != 0 && arg0Value instanceof PythonModule) {
                        PythonModule arg0Value_ = (PythonModule) arg0Value;
                        if ((state_0 & 0b1) != 0 && arg1Value instanceof PNone) {
                            PNone arg1Value_ = (PNone) arg1Value;
                            FromJavaStringNode js2ts_ = this.js2ts;
                            if (js2ts_ != null) {
                                PythonContext context__ = PythonContext.get(this);
                                // The PNone case uses the context but no inlining target; it needs
                                // only the string helper.
                                return ASCTimeNode.localtime(arg0Value_, arg1Value_, context__, js2ts_);
                            }
                        }
                        if ((state_0 & 0b10) != 0) {
                            Localtime1Data s1_ = this.localtime1_cache;
                            // The data node must have its active bit, not just its usable bit,
                            // before the tuple case is trusted.
                            if (s1_ != null && (s1_.localtime1_state_0_ & 0b10) != 0) {
                                FromJavaStringNode js2ts_1 = this.js2ts;
                                if (js2ts_1 != null) {
                                    Node inliningTarget__ = s1_;
                                    if (INLINED_LOCALTIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                        return ASCTimeNode.localtime(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_LOCALTIME1_TUPLE_CHECK_NODE_, INLINED_LOCALTIME1_GET_TUPLE_STORAGE_,
                                                        INLINED_LOCALTIME1_GET_ARRAY_, INLINED_LOCALTIME1_AS_SIZE_NODE_, js2ts_1, INLINED_LOCALTIME1_RAISE_NODE_);
                                    }
                                }
                            }
                        }
                    }
                    // The fallback needs bit 2 and the guard. A PNone or tuple value that reaches
                    // here while those cases are unset goes to specialisation instead.
                    if ((state_0 & 0b100) != 0 && fallbackGuard_(state_0, arg0Value, arg1Value)) {
                        Node inliningTarget__2 = this;
                        return ASCTimeNode.localtime(arg0Value, arg1Value, inliningTarget__2);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, arg0Value, arg1Value);
            }

            /**
             * Chooses the PNone case, then the tuple case through a data node installed by
             * compare-and-set, and otherwise the fallback. Calling with no value, then a tuple,
             * then an integer ends with state 0b111.
             */
            private Object executeAndSpecialize(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                int state_0 = this.state_0_;
                if (arg0Value instanceof PythonModule) {
                    PythonModule arg0Value_ = (PythonModule) arg0Value;
                    PythonContext context__ = null;
                    if (arg1Value instanceof PNone) {
                        PNone arg1Value_ = (PNone) arg1Value;
                        context__ = PythonContext.get(this);
                        FromJavaStringNode js2ts_ = this.js2ts;
                        if (js2ts_ == null) {
                            // Created only if the tuple case has not already published it, and
                            // published after a fence.
                            js2ts_ = super.insert(FromJavaStringNode.create());
                            if (js2ts_ == null) {
                                throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                            }
                            VarHandle.storeStoreFence();
                            this.js2ts = js2ts_;
                        }
                        state_0 = state_0 | 0b1;
                        this.state_0_ = state_0;
                        return ASCTimeNode.localtime(arg0Value_, arg1Value_, context__, js2ts_);
                    }
                    Node inliningTarget__ = null;
                    // Retry loop: each compare-and-set failure restarts it with a fresh volatile
                    // read of the cache.
                    while (true) {
                        int count1_ = 0;
                        Localtime1Data s1_ = LOCALTIME1_CACHE_UPDATER.getVolatile(this);
                        Localtime1Data s1_original = s1_;
                        // The labelled block lets a matching cached node skip the code that clears
                        // s1_ and counts the instance.
                        cacheLookup: {
                            if (s1_ != null) {
                                if ((s1_.localtime1_state_0_ & 0b10) != 0) {
                                    FromJavaStringNode js2ts_1 = this.js2ts;
                                    if (js2ts_1 != null) {
                                        inliningTarget__ = s1_;
                                        if (INLINED_LOCALTIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                            break cacheLookup;
                                        }
                                    }
                                }
                                // Only an active data node counts toward the limit of one. A node
                                // that is published but inactive can still be superseded.
                                if ((s1_.localtime1_state_0_ & 0b10) != 0) {
                                    count1_++;
                                }
                                s1_ = null;
                            }
                        }
                        // With no match and the limit not reached, a new data node is built.
                        // Otherwise s1_ stays null and the fallback follows.
                        if (s1_ == null) {
                            if (count1_ < 1) {
                                s1_ = super.insert(new Localtime1Data());
                                inliningTarget__ = s1_;
                                // A new node always starts with bit 0 clear. It is marked usable
                                // and published first, so fallbackGuard_ can use its tuple check.
                                if ((s1_.localtime1_state_0_ & 0b1) == 0) {
                                    s1_.localtime1_state_0_ = s1_.localtime1_state_0_ | 0b1;
                                    // If another thread changed the cache since the read, this
                                    // node is dropped and the loop restarts.
                                    if (!LOCALTIME1_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    // The published node becomes the swap's expected value, and
                                    // further changes go to a copy so the published node is not
                                    // mutated.
                                    s1_original = s1_;
                                    // The copy takes over the delegate's state and child
                                    // references, and is inserted under this node.
                                    s1_ = super.insert(new Localtime1Data(s1_));
                                }
                                // The tuple check runs against the data node first published,
                                // which is the inlining target set before the copy was made.
                                if (INLINED_LOCALTIME1_TUPLE_CHECK_NODE_.execute(inliningTarget__, arg1Value)) {
                                    FromJavaStringNode js2ts_1_ = this.js2ts;
                                    if (js2ts_1_ == null) {
                                        // A helper created here is inserted under the copy and
                                        // copied into the shared field only if it is still null.
                                        js2ts_1_ = s1_.insert(FromJavaStringNode.create());
                                        if (js2ts_1_ == null) {
                                            throw new IllegalStateException("A specialization returned a default value for a cached initializer. Default values are not supported for shared cached initializers because the default value is reserved for the uninitialized state.");
                                        }
                                        if (this.js2ts == null) {
                                            this.js2ts = js2ts_1_;
                                        }
                                    }
                                    // The active bit is set on the copy only, and then the copy
                                    // replaces the published node.
                                    s1_.localtime1_state_0_ = s1_.localtime1_state_0_ | 0b10;
                                    // A failed swap means another thread changed the cache, so the
                                    // loop restarts from a new read.
                                    if (!LOCALTIME1_CACHE_UPDATER.compareAndSet(this, s1_original, s1_)) {
                                        continue;
                                    }
                                    state_0 = state_0 | 0b10;
                                    this.state_0_ = state_0;
                                } else {
                                    // A value that is not a tuple leaves the usable-but-inactive
                                    // node published and heads for the fallback.
                                    s1_ = null;
                                }
                            }
                        }
                        // Ensures bit 1 is set when an existing active node matched; the write is
                        // skipped if it is already set.
                        if (s1_ != null) {
                            int oldState_ = state_0;
                            state_0 = state_0 | 0b10;
                            if (oldState_ != state_0) {
                                this.state_0_ = state_0;
                            }
                            return ASCTimeNode.localtime(frameValue, arg0Value_, arg1Value, inliningTarget__, INLINED_LOCALTIME1_TUPLE_CHECK_NODE_, INLINED_LOCALTIME1_GET_TUPLE_STORAGE_, INLINED_LOCALTIME1_GET_ARRAY_,
                                            INLINED_LOCALTIME1_AS_SIZE_NODE_, this.js2ts, INLINED_LOCALTIME1_RAISE_NODE_);
                        }
                        // Reached only when no data node applies; it leaves the loop for the
                        // fallback.
                        break;
                    }
                }
                // Fallback for values that are neither PNone nor tuples, and for non-module first
                // values; it sets bit 2.
                Node inliningTarget__2 = null;
                inliningTarget__2 = this;
                state_0 = state_0 | 0b100;
                this.state_0_ = state_0;
                return ASCTimeNode.localtime(arg0Value, arg1Value, inliningTarget__2);
            }

            /**
             * Holds the tuple case's two flag bits, the packed helper state and four child slots.
             * It is replaced as a whole when the active bit is added.
             */
            @GeneratedBy(TimeModuleBuiltins.ASCTimeNode.class)
            @DenyReplace
            private static final class Localtime1Data extends Node implements SpecializationDataNode {
                /**
                 * Bit 0 means the tuple check is usable and bit 1 that the case is active; the
                 * higher bits belong to the inlined helpers.
                 */
                @CompilerDirectives.CompilationFinal
                @UnsafeAccessedField
                private int localtime1_state_0_;
                @Child
                @UnsafeAccessedField
                private Node localtime1_getArray__field1_;
                @Child
                @UnsafeAccessedField
                private Node localtime1_getArray__field2_;
                @Child
                @UnsafeAccessedField
                private Node localtime1_getArray__field3_;
                @Child
                @UnsafeAccessedField
                private Node localtime1_asSizeNode__field1_;

                Localtime1Data() {
                }

                /**
                 * Copy constructor used before setting the active bit. It carries over the state
                 * word and all four child references, so the helpers keep their specialisations.
                 */
                Localtime1Data(Localtime1Data delegate) {
                    this.localtime1_state_0_ = delegate.localtime1_state_0_;
                    this.localtime1_getArray__field1_ = delegate.localtime1_getArray__field1_;
                    this.localtime1_getArray__field2_ = delegate.localtime1_getArray__field2_;
                    this.localtime1_getArray__field3_ = delegate.localtime1_getArray__field3_;
                    this.localtime1_asSizeNode__field1_ = delegate.localtime1_asSizeNode__field1_;
                }

                private static Lookup lookup_() {
                    return MethodHandles.lookup();
                }
            }
        }

        private static final ASCTimeNodeFactory AS_CTIME_NODE_FACTORY_INSTANCE = new ASCTimeNodeFactory();

        private ASCTimeNodeFactory() {
        }

        @Override
        public Class<ASCTimeNode> getNodeClass() {
            return ASCTimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public ASCTimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<ASCTimeNode> getInstance() {
            return AS_CTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static ASCTimeNode create() {
            return new ASCTimeNodeGen();
        }
    }

    /**
     * Factory for get_clock_info. The node takes one string name and calls getClockInfo with an
     * attribute writer, a string equality node and the language.
     */
    @GeneratedBy(TimeModuleBuiltins.GetClockInfoNode.class)
    public static final class GetClockInfoNodeFactory implements NodeFactory<GetClockInfoNode> {
        /**
         * Bit 0 of state_0_ is the only case; bit 1 belongs to the inlined raise node.
         */
        @GeneratedBy(TimeModuleBuiltins.GetClockInfoNode.class)
        public static final class GetClockInfoNodeGen extends GetClockInfoNode {
            private static final StateField STATE_0_GetClockInfoNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Raise node bound to bit 1 of this node's state word.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_0_GetClockInfoNode_UPDATER.subUpdater(1, 1)));

            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Attribute writer created when the case is first specialised.
             */
            @Child
            private WriteAttributeToPythonObjectNode writeAttrNode_;
            /**
             * String equality node created together with the attribute writer.
             */
            @Child
            private EqualNode equalNode_;

            private GetClockInfoNodeGen() {
            }

            /**
             * Fast path only for a TruffleString name with both helpers visible. Any other value
             * specialises, and fails there if it is not a string.
             */
            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value) {
                int state_0 = this.state_0_;
                if ((state_0 & 0b1) != 0 && arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    WriteAttributeToPythonObjectNode writeAttrNode__ = this.writeAttrNode_;
                    if (writeAttrNode__ != null) {
                        EqualNode equalNode__ = this.equalNode_;
                        if (equalNode__ != null) {
                            Node inliningTarget__ = this;
                            PythonLanguage language__ = PythonLanguage.get(this);
                            return GetClockInfoNode.getClockInfo(arg0Value_, inliningTarget__, writeAttrNode__, equalNode__, language__, INLINED_RAISE_NODE_);
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(arg0Value);
            }

            /**
             * Creates and publishes both helpers, each after a fence and with a non-null check,
             * before setting bit 0. The fast path therefore never sees the bit without both
             * helpers.
             */
            private Object executeAndSpecialize(Object arg0Value) {
                int state_0 = this.state_0_;
                PythonLanguage language__ = null;
                Node inliningTarget__ = null;
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    inliningTarget__ = this;
                    WriteAttributeToPythonObjectNode writeAttrNode__ = super.insert(WriteAttributeToPythonObjectNode.create());
                    Objects.requireNonNull(writeAttrNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.writeAttrNode_ = writeAttrNode__;
                    EqualNode equalNode__ = super.insert(EqualNode.create());
                    Objects.requireNonNull(equalNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    VarHandle.storeStoreFence();
                    this.equalNode_ = equalNode__;
                    language__ = PythonLanguage.get(this);
                    state_0 = state_0 | 0b1;
                    this.state_0_ = state_0;
                    return GetClockInfoNode.getClockInfo(arg0Value_, inliningTarget__, writeAttrNode__, equalNode__, language__, INLINED_RAISE_NODE_);
                }
                // A name that is not a TruffleString is rejected; no conversion is tried here.
                throw new UnsupportedSpecializationException(this, null, arg0Value);
            }
        }

        private static final GetClockInfoNodeFactory GET_CLOCK_INFO_NODE_FACTORY_INSTANCE = new GetClockInfoNodeFactory();

        private GetClockInfoNodeFactory() {
        }

        @Override
        public Class<GetClockInfoNode> getNodeClass() {
            return GetClockInfoNode.class;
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
        public GetClockInfoNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<GetClockInfoNode> getInstance() {
            return GET_CLOCK_INFO_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static GetClockInfoNode create() {
            return new GetClockInfoNodeGen();
        }
    }

    /**
     * Factory for strptime. The node accepts only two TruffleStrings and calls strptime with an
     * inlined import node and an inlined method-call node.
     */
    @GeneratedBy(TimeModuleBuiltins.StrptimeNode.class)
    public static final class StrptimeNodeFactory implements NodeFactory<StrptimeNode> {
        /**
         * No case bits of its own. state_0_ is entirely the import helper's and state_1_ the call
         * helper's.
         */
        @GeneratedBy(TimeModuleBuiltins.StrptimeNode.class)
        public static final class StrptimeNodeGen extends StrptimeNode {
            /**
             * Updater over state_0_, of which the import helper takes 26 bits.
             */
            private static final StateField STATE_0_StrptimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_0_");
            /**
             * Import helper with 26 state bits and fourteen child slots on this node, whose
             * declared types match the field types below.
             */
            private static final PyImportImport INLINED_IMPORT_NODE_ = PyImportImportNodeGen.inline(InlineTarget.create(PyImportImport.class, STATE_0_StrptimeNode_UPDATER.subUpdater(0, 26),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field1_", DictBuiltins.GetItemNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field2_", ListBuiltins.GetItemNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field3_", TupleBuiltins.GetItemNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field4_", DictBuiltins.GetItemNode.class), ReferenceField.create(MethodHandles.lookup(), "importNode__field5_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field6_", Node.class), ReferenceField.create(MethodHandles.lookup(), "importNode__field7_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field8_", CallNode.class), ReferenceField.create(MethodHandles.lookup(), "importNode__field9_", PyImportImportModuleLevelObject.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field10_", GetDictIfExistsNode.class), ReferenceField.create(MethodHandles.lookup(), "importNode__field11_", PutNode.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field12_", SetShapeFlagsNode.class), ReferenceField.create(MethodHandles.lookup(), "importNode__field13_", Node.class),
                            ReferenceField.create(MethodHandles.lookup(), "importNode__field14_", ReadFrameNode.class)));
            /**
             * Second state word, because the call helper's bits do not fit beside the import
             * helper's 26.
             */
            private static final StateField STATE_1_StrptimeNode_UPDATER = StateField.create(MethodHandles.lookup(), "state_1_");
            /**
             * Method-call helper with 9 bits of state_1_ and nine child slots, including unary to
             * quaternary call nodes.
             */
            private static final PyObjectCallMethodObjArgs INLINED_CALL_NODE_ = PyObjectCallMethodObjArgsNodeGen.inline(
                            InlineTarget.create(PyObjectCallMethodObjArgs.class, STATE_1_StrptimeNode_UPDATER.subUpdater(0, 9), ReferenceField.create(MethodHandles.lookup(), "callNode__field1_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callNode__field2_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callNode__field3_", Node.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callNode__field4_", Node.class), ReferenceField.create(MethodHandles.lookup(), "callNode__field5_", CallUnaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callNode__field6_", CallBinaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callNode__field7_", CallTernaryMethodNode.class),
                                            ReferenceField.create(MethodHandles.lookup(), "callNode__field8_", CallQuaternaryMethodNode.class), ReferenceField.create(MethodHandles.lookup(), "callNode__field9_", Node.class)));

            /**
             * Written only through the import helper's updater.
             */
            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_0_;
            /**
             * Written only through the call helper's updater.
             */
            @CompilerDirectives.CompilationFinal
            @UnsafeAccessedField
            private int state_1_;
            /**
             * Fourteen child slots follow whose contents are managed by the inlined import helper;
             * the order must match the reference list in its setup.
             */
            @Child
            @UnsafeAccessedField
            private DictBuiltins.GetItemNode importNode__field1_;
            @Child
            @UnsafeAccessedField
            private ListBuiltins.GetItemNode importNode__field2_;
            @Child
            @UnsafeAccessedField
            private TupleBuiltins.GetItemNode importNode__field3_;
            @Child
            @UnsafeAccessedField
            private DictBuiltins.GetItemNode importNode__field4_;
            @Child
            @UnsafeAccessedField
            private Node importNode__field5_;
            @Child
            @UnsafeAccessedField
            private Node importNode__field6_;
            @Child
            @UnsafeAccessedField
            private Node importNode__field7_;
            @Child
            @UnsafeAccessedField
            private CallNode importNode__field8_;
            @Child
            @UnsafeAccessedField
            private PyImportImportModuleLevelObject importNode__field9_;
            @Child
            @UnsafeAccessedField
            private GetDictIfExistsNode importNode__field10_;
            @Child
            @UnsafeAccessedField
            private PutNode importNode__field11_;
            @Child
            @UnsafeAccessedField
            private SetShapeFlagsNode importNode__field12_;
            @Child
            @UnsafeAccessedField
            private Node importNode__field13_;
            @Child
            @UnsafeAccessedField
            private ReadFrameNode importNode__field14_;
            /**
             * Nine child slots follow that are used by the inlined call helper, in the order given
             * in its setup.
             */
            @Child
            @UnsafeAccessedField
            private Node callNode__field1_;
            @Child
            @UnsafeAccessedField
            private Node callNode__field2_;
            @Child
            @UnsafeAccessedField
            private Node callNode__field3_;
            @Child
            @UnsafeAccessedField
            private Node callNode__field4_;
            @Child
            @UnsafeAccessedField
            private CallUnaryMethodNode callNode__field5_;
            @Child
            @UnsafeAccessedField
            private CallBinaryMethodNode callNode__field6_;
            @Child
            @UnsafeAccessedField
            private CallTernaryMethodNode callNode__field7_;
            @Child
            @UnsafeAccessedField
            private CallQuaternaryMethodNode callNode__field8_;
            @Child
            @UnsafeAccessedField
            private Node callNode__field9_;

            private StrptimeNodeGen() {
            }

            /**
             * Both values must be TruffleStrings. The check runs on every call since there is no
             * state, and a mismatch throws instead of specialising.
             */
            @Override
            @InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frameValue, Object arg0Value, Object arg1Value) {
                if (arg0Value instanceof TruffleString) {
                    TruffleString arg0Value_ = (TruffleString) arg0Value;
                    if (arg1Value instanceof TruffleString) {
                        TruffleString arg1Value_ = (TruffleString) arg1Value;
                        Node inliningTarget__ = this;
                        // This node is the inlining target, so both helpers read and write this
                        // node's own state words and child slots.
                        return strptime(frameValue, arg0Value_, arg1Value_, inliningTarget__, INLINED_IMPORT_NODE_, INLINED_CALL_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0Value, arg1Value);
            }
        }

        private static final StrptimeNodeFactory STRPTIME_NODE_FACTORY_INSTANCE = new StrptimeNodeFactory();

        private StrptimeNodeFactory() {
        }

        @Override
        public Class<StrptimeNode> getNodeClass() {
            return StrptimeNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Two value positions, the data string and the format string, with no argument
            // children.
            return List.of(Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public StrptimeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            } else {
                throw new IllegalArgumentException("Invalid create signature.");
            }
        }

        public static NodeFactory<StrptimeNode> getInstance() {
            return STRPTIME_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static StrptimeNode create() {
            return new StrptimeNodeGen();
        }
    }
}
