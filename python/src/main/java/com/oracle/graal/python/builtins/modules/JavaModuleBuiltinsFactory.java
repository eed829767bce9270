/*
 * Builds the nodes behind a group of Java-interop builtins. Each nested factory is a singleton
 * that validates its creation arguments and returns a specialized node subclass, and getFactories
 * hands out all nine factories. Every node keeps an int state_ whose bits record which
 * specializations are active. execute takes a fast path matching those bits; otherwise it
 * deoptimizes and calls executeAndSpecialize, which picks a specialization, creates its cached
 * children, sets the bit and runs it. Interop and buffer nodes keep a short linked list of
 * per-receiver cached libraries and, once it is full, switch permanently to an uncached-library
 * path.
 */
package com.oracle.graal.python.builtins.modules;

import com.oracle.graal.python.builtins.objects.PNone;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAccessLibrary;
import com.oracle.graal.python.builtins.objects.buffer.PythonBufferAcquireLibrary;
import com.oracle.graal.python.builtins.objects.bytes.PBytesLike;
import com.oracle.graal.python.builtins.objects.module.PythonModule;
import com.oracle.graal.python.nodes.PGuards;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.call.CallNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNode;
import com.oracle.graal.python.nodes.util.CastToJavaStringNodeGen;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNode;
import com.oracle.graal.python.nodes.util.CastToTruffleStringNodeGen;
import com.oracle.graal.python.runtime.IndirectCallData;
import com.oracle.graal.python.runtime.PythonContext;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.DSLSupport;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.interop.InteropLibrary;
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

@GeneratedBy(JavaModuleBuiltins.class)
public final class JavaModuleBuiltinsFactory {

    /**
     * Resolved once when the class loads and shared by every interop-based node below. getUncached
     * serves the uncached paths with a library looked up per call, while create(value) builds a
     * library bound to the kind of receiver it was created for, which then becomes one cached list
     * entry.
     */
    private static final LibraryFactory<InteropLibrary> INTEROP_LIBRARY_ = LibraryFactory.resolve(InteropLibrary.class);

    /**
     * Used only by the byte-array node: create(value) builds the acquire library stored in each
     * cached buffer entry, and getUncached() with no receiver serves the uncached buffer path.
     */
    private static final LibraryFactory<PythonBufferAcquireLibrary> PYTHON_BUFFER_ACQUIRE_LIBRARY_ = LibraryFactory.resolve(PythonBufferAcquireLibrary.class);

    /**
     * createDispatched(1) on this factory yields an access library that is not bound to a receiver
     * but dispatches itself, caching one receiver type; both buffer paths of the byte-array node
     * obtain their access library this way.
     */
    private static final LibraryFactory<PythonBufferAccessLibrary> PYTHON_BUFFER_ACCESS_LIBRARY_ = LibraryFactory.resolve(PythonBufferAccessLibrary.class);

    /**
     * Each element is the singleton returned by getInstance, so repeated calls yield the same
     * factory objects; List.of makes the returned list immutable.
     */
    public static java.util.List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(TypeNodeFactory.getInstance(), AddToClassPathNodeFactory.getInstance(), IsFunctionNodeFactory.getInstance(), IsObjectNodeFactory.getInstance(), IsSymbolNodeFactory.getInstance(), IsTypeNodeFactory.getInstance(), InstanceOfNodeFactory.getInstance(),
                        GetAttrNodeFactory.getInstance(), AsJavaByteArrayNodeFactory.getInstance());
    }

    /**
     * Zero-argument factory: the node gets its single value through execute instead of through
     * argument child nodes, so createNode accepts only an empty argument array.
     */
    @GeneratedBy(JavaModuleBuiltins.TypeNode.class)
    static final class TypeNodeFactory implements NodeFactory<JavaModuleBuiltins.TypeNode> {

        private static final TypeNodeFactory TYPE_NODE_FACTORY_INSTANCE = new TypeNodeFactory();

        private TypeNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.TypeNode> getNodeClass() {
            return JavaModuleBuiltins.TypeNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            // A single Node entry means execute receives exactly one already evaluated value
            // besides the frame.
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.TypeNode createNode(Object... arguments) {
            // Any non-empty argument array, even one holding a single null, is rejected with
            // IllegalArgumentException rather than ignored.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.TypeNode> getInstance() {
            return TYPE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.TypeNode create() {
            return new TypeNodeFactory.TypeNodeGen();
        }

        /**
         * State layout: bit 0 marks the type specialization, bit 1 marks doError, and bit 2
         * belongs to the inlined raise node. castToStringNode_ is stored before bit 0 is set, so
         * an active type bit always comes with a cast node.
         */
        @GeneratedBy(JavaModuleBuiltins.TypeNode.class)
        static final class TypeNodeGen extends JavaModuleBuiltins.TypeNode {

            /**
             * Lets the inlined raise node read and update its own slice of state_ atomically; the
             * field is found by the name given here, so renaming state_ would break the lookup.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            // bit 2 of the state holds the inlined raise node's state
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(2, 1)}));

            /**
             * Compilation-final, so compiled code treats its value as a constant; every change
             * happens on the slow path after transferToInterpreterAndInvalidate has thrown away
             * code that assumed the old value.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Node.Child private CastToJavaStringNode castToStringNode_;

            private TypeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue, Object valueValue) {
                // Read once into a local so every check in this call works on one consistent
                // snapshot, even if another thread specializes the node at the same time.
                int stateValue = state_;
                if ((stateValue & 0b11) != 0 /* is-active type || doError */) {
                    if ((stateValue & 0b1) != 0 /* is-active type */) {
                        CastToJavaStringNode castToStringNode__ = this.castToStringNode_;
                        // A null cached child sends the call to the slow path instead of passing a
                        // null node to type.
                        if (castToStringNode__ != null) {
                            // Strings in either representation, a Python string object or a
                            // TruffleString, are handled by type; any other value moves on to the
                            // doError check below.
                            if (((PGuards.isPString(valueValue)) || (PGuards.isTruffleString(valueValue)))) {
                                return type(valueValue, this, castToStringNode__, INLINED_RAISE_NODE_);
                            }
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active doError */) {
                        Node inliningTarget = this;
                        // Example: with state 0b10 only and a TruffleString argument,
                        // fallbackGuard_ returns false, so the string is not sent to doError but
                        // falls to respecialization, which activates type and sets state to 0b11.
                        if (fallbackGuard_(stateValue, valueValue)) {
                            return doError(valueValue, inliningTarget);
                        }
                    }
                }
                // Discards compiled code built on the current state before the slow path changes
                // state_ and inserts children; skipping this would leave compiled code running on
                // stale constants.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(valueValue);
            }

            private Object executeAndSpecialize(Object valueValue) {
                int stateValue = state_;
                Node inliningTarget = null;
                // Strings are tested first, so doError is chosen in this method only for values
                // that are neither a Python string nor a TruffleString.
                if ((PGuards.isPString(valueValue)) || (PGuards.isTruffleString(valueValue))) {
                    {
                        inliningTarget = this;
                        // insert adopts the new child into this node's tree, which must happen
                        // before it is stored in the field and used.
                        CastToJavaStringNode castToStringNode__ = (CastToJavaStringNode) this.insert((CastToJavaStringNodeGen.create()));
                        Objects.requireNonNull(castToStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // Orders the writes that build the child before its publication, so
                        // another thread that reads castToStringNode_ as non-null also sees a
                        // fully built node.
                        VarHandle.storeStoreFence();
                        this.castToStringNode_ = castToStringNode__;
                        // The bit is set only after the child is stored, keeping the rule that an
                        // active type bit implies a usable cached cast node.
                        stateValue = stateValue | 0b1 /* add-active type */;
                        state_ = stateValue;
                        return type(valueValue, inliningTarget, castToStringNode__, INLINED_RAISE_NODE_);
                    }
                }
                {
                    Node inliningTarget1 = null;
                    inliningTarget1 = this;
                    // doError needs no cached state, so activating it only sets bit 1 and calls it
                    // directly.
                    stateValue = stateValue | 0b10 /* add-active doError */;
                    state_ = stateValue;
                    return doError(valueValue, inliningTarget1);
                }
            }

            /**
             * Returns false only when type is not yet active and the value is a string, which is
             * exactly the set of values the slow path would route to type rather than doError.
             */
            private boolean fallbackGuard_(int stateValue, Object valueValue) {
                if ((stateValue & 0b1) == 0 /* is-not-active type */ && ((PGuards.isPString(valueValue)) || (PGuards.isTruffleString(valueValue)))) {
                    return false;
                }
                return true;
            }
        }
    }

    /**
     * Factory for a node whose input is read by a child argument node, so createNode expects
     * exactly one element that is either null or a ReadArgumentNode array.
     */
    @GeneratedBy(JavaModuleBuiltins.AddToClassPathNode.class)
    static final class AddToClassPathNodeFactory implements NodeFactory<JavaModuleBuiltins.AddToClassPathNode> {

        private static final AddToClassPathNodeFactory ADD_TO_CLASS_PATH_NODE_FACTORY_INSTANCE = new AddToClassPathNodeFactory();

        private AddToClassPathNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.AddToClassPathNode> getNodeClass() {
            return JavaModuleBuiltins.AddToClassPathNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public JavaModuleBuiltins.AddToClassPathNode createNode(Object... arguments) {
            // A null first element passes this check and reaches the node constructor as a null
            // array.
            if (arguments.length == 1 && ((arguments[0] == null || arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.AddToClassPathNode> getInstance() {
            return ADD_TO_CLASS_PATH_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.AddToClassPathNode create(ReadArgumentNode[] argumentNodesValue) {
            return new AddToClassPathNodeFactory.AddToClassPathNodeGen(argumentNodesValue);
        }

        @GeneratedBy(JavaModuleBuiltins.AddToClassPathNode.class)
        static final class AddToClassPathNodeGen extends JavaModuleBuiltins.AddToClassPathNode {

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * The inlined string cast keeps its state in the seven bits starting at bit 1 of
             * state_ and its child nodes in the three castToStringField fields below; bit 0 stays
             * free for the add specialization.
             */
            private static final CastToTruffleStringNode INLINED_CAST_TO_STRING_ = CastToTruffleStringNodeGen.inline(InlineSupport.InlineTarget.create(CastToTruffleStringNode.class,
                            new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(1, 7),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringField1_", TruffleString.FromNativePointerWithCompactionUTF32Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringField2_", Node.class),
                                            InlineSupport.ReferenceField.create(MethodHandles.lookup(), "castToStringField3_", Node.class)}));
            /**
             * The raise node's single state bit is bit 8, just after the cast's seven bits, so the
             * two inlined nodes never share a bit.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(8, 1)}));

            @Node.Child private ReadArgumentNode pathsNode_;
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            /**
             * These three fields are owned by the inlined cast node, which reaches them through
             * the field descriptors given to INLINED_CAST_TO_STRING_; this class never reads or
             * writes them directly.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private TruffleString.FromNativePointerWithCompactionUTF32Node castToStringField1_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringField2_;
            @Node.Child @InlineSupport.UnsafeAccessedField private Node castToStringField3_;
            /**
             * The only cached child not stored inline; it is written once on the slow path,
             * followed by the state bit.
             */
            @Node.Child private TruffleString.ToJavaStringNode toJavaStringNode_;

            private AddToClassPathNodeGen(ReadArgumentNode[] argumentNodesValue) {
                // Only the first argument node is used; a null or empty array leaves pathsNode_
                // null.
                pathsNode_ = (((argumentNodesValue != null && 0 < argumentNodesValue.length)) ? (argumentNodesValue[0]) : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int stateValue = state_;
                // The argument is evaluated before any state check so the slow path receives the
                // same value and the frame is not read twice.
                Object pathsValue = pathsNode_.execute(frameValue);
                // The fast path needs both bit 0 and an Object[] value; a value of any other type
                // deoptimizes and ends in UnsupportedSpecializationException on the slow path.
                if ((stateValue & 0b1) != 0 /* is-active add */ && pathsValue instanceof Object[] pathsValue_) {
                    TruffleString.ToJavaStringNode toJavaStringNode__ = this.toJavaStringNode_;
                    if (toJavaStringNode__ != null) {
                        Node inliningTarget = this;
                        // The context is looked up on every call rather than kept in a field, for
                        // both the fast and the slow path.
                        PythonContext context = PythonContext.get(this);
                        return add(pathsValue_, inliningTarget, context, INLINED_CAST_TO_STRING_, toJavaStringNode__, INLINED_RAISE_NODE_);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(pathsValue);
            }

            private PNone executeAndSpecialize(Object pathsValue) {
                int stateValue = state_;
                Node inliningTarget = null;
                PythonContext context = null;
                if (pathsValue instanceof Object[] pathsValue_) {
                    {
                        inliningTarget = this;
                        context = PythonContext.get(this);
                        // Created and fenced the same way as the cast node of the type builtin, so
                        // a non-null toJavaStringNode_ seen on the fast path is always fully
                        // built.
                        TruffleString.ToJavaStringNode toJavaStringNode__ = (TruffleString.ToJavaStringNode) this.insert((TruffleString.ToJavaStringNode.create()));
                        Objects.requireNonNull(toJavaStringNode__, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.toJavaStringNode_ = toJavaStringNode__;
                        stateValue = stateValue | 0b1 /* add-active add */;
                        state_ = stateValue;
                        return add(pathsValue_, inliningTarget, context, INLINED_CAST_TO_STRING_, toJavaStringNode__, INLINED_RAISE_NODE_);
                    }
                }
                // Passes pathsNode_ together with the offending value so the exception can point
                // at the argument that had the wrong type.
                throw new UnsupportedSpecializationException(this, new Node[]{this.pathsNode_}, pathsValue);
            }
        }
    }

    /**
     * Factory for a single-value interop check; the node receives the object through execute and
     * needs no creation arguments.
     */
    @GeneratedBy(JavaModuleBuiltins.IsFunctionNode.class)
    static final class IsFunctionNodeFactory implements NodeFactory<JavaModuleBuiltins.IsFunctionNode> {

        private static final IsFunctionNodeFactory IS_FUNCTION_NODE_FACTORY_INSTANCE = new IsFunctionNodeFactory();

        private IsFunctionNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.IsFunctionNode> getNodeClass() {
            return JavaModuleBuiltins.IsFunctionNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.IsFunctionNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.IsFunctionNode> getInstance() {
            return IS_FUNCTION_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.IsFunctionNode create() {
            return new IsFunctionNodeFactory.IsFunctionNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.IsFunctionNode.class)
        static final class IsFunctionNodeGen extends JavaModuleBuiltins.IsFunctionNode {

            /**
             * Field updater for checkCache_, providing a volatile read and compare-and-set on the
             * head of the cached-library list so concurrent specializations do not lose each
             * other's entries.
             */
            static final InlineSupport.ReferenceField<IsFunctionNodeGen.CheckData> CHECK_CACHE_UPDATER;

            static {
                CHECK_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCache_", IsFunctionNodeGen.CheckData.class);
            }

            @CompilerDirectives.CompilationFinal private int state_;
            /**
             * Head of a singly linked list of CheckData, newest entry first; each entry holds an
             * interop library created for one kind of receiver, and the list holds at most three
             * entries.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IsFunctionNodeGen.CheckData checkCache_;

            private IsFunctionNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                int stateValue = state_;
                // A zero state means no specialization has run yet, so the first call always goes
                // to the slow path.
                if (stateValue != 0 /* is-active */) {
                    if ((stateValue & 0b1) != 0 /* is-active check (cached) */) {
                        IsFunctionNodeGen.CheckData s0_ = checkCache_;
                        // Linear search through at most three entries; with ExplodeLoop the
                        // bounded loop can be unrolled in compiled code.
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(objectValue))) {
                                return check(objectValue, s0_.lib);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active check (uncached) */) {
                        // Once bit 1 is set the list has been dropped, and every value is handled
                        // by an uncached library behind a boundary.
                        return checkBoundary(stateValue, objectValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objectValue);
            }

            /**
             * TruffleBoundary keeps the uncached library lookup out of compiled code; the
             * encapsulating node is set to this node for the duration of the call so the uncached
             * library reports this node as its location, and finally restores the previous one
             * even on an exception.
             */
            @CompilerDirectives.TruffleBoundary
            private Object checkBoundary(int stateValue, Object objectValue) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    {
                        InteropLibrary lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        return check(objectValue, lib);
                    }
                } finally {
                    encapsulating.set(prev);
                }
            }

            private boolean executeAndSpecialize(Object objectValue) {
                int stateValue = state_;
                if ((stateValue & 0b10) == 0 /* is-not-active check (uncached) */) {
                    int count0_ = 0;
                    // Volatile read so the list seen here includes entries other threads published
                    // through compareAndSet.
                    IsFunctionNodeGen.CheckData s0_ = CHECK_CACHE_UPDATER.getVolatile(this);
                    IsFunctionNodeGen.CheckData s0_original_ = s0_;
                    while (s0_ != null) {
                        if ((s0_.lib.accepts(objectValue))) {
                            break;
                        }
                        s0_ = s0_.next_;
                        // count0_ counts entries passed over without a match; it reaches 3 only
                        // when all three slots are filled with non-matching entries.
                        count0_++;
                    }
                    // Example: two entries that both reject the value give count0_ = 2, so a third
                    // entry is prepended; with three rejecting entries count0_ = 3, nothing is
                    // added and the code falls through to the uncached switch.
                    if (s0_ == null && count0_ < (3)) {
                        // The new entry links to the head read above and becomes the new first
                        // element; until compareAndSet succeeds it is invisible to other callers.
                        s0_ = this.insert(new IsFunctionNodeGen.CheckData(s0_original_));
                        InteropLibrary lib = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create(objectValue)));
                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib = lib;
                        // Fails when another thread changed the head after the volatile read; the
                        // entry built here is dropped and the whole decision is redone against the
                        // new list.
                        if (!CHECK_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                            return executeAndSpecialize(objectValue);
                        }
                    }
                    // Reached with either a matching existing entry or a freshly published one;
                    // the call is served by that entry's library.
                    if (s0_ != null) {
                        stateValue = stateValue | 0b1 /* add-active check (cached) */;
                        state_ = stateValue;
                        return check(objectValue, s0_.lib);
                    }
                }
                {
                    InteropLibrary lib = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        // Clearing the list and bit 0 while setting bit 1 makes the switch final:
                        // later slow-path calls skip the cached block because of the bit-1 test
                        // above.
                        checkCache_ = null;
                        stateValue = stateValue & 0xfffffffe /* remove-active check (cached) */;
                        stateValue = stateValue | 0b10 /* add-active check (uncached) */;
                        state_ = stateValue;
                        return check(objectValue, lib);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            /**
             * One list entry: an adopted interop library plus the link to the next entry.
             * DenyReplace forbids swapping it through node replacement; the list only changes by
             * prepending a new head.
             */
            @GeneratedBy(JavaModuleBuiltins.IsFunctionNode.class)
            @DenyReplace
            private static final class CheckData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IsFunctionNodeGen.CheckData next_;
                @Node.Child InteropLibrary lib;

                CheckData(IsFunctionNodeGen.CheckData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Same cached-then-uncached interop scheme as the function check above, with the library
     * passed to IsObjectNode's check method.
     */
    @GeneratedBy(JavaModuleBuiltins.IsObjectNode.class)
    static final class IsObjectNodeFactory implements NodeFactory<JavaModuleBuiltins.IsObjectNode> {

        private static final IsObjectNodeFactory IS_OBJECT_NODE_FACTORY_INSTANCE = new IsObjectNodeFactory();

        private IsObjectNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.IsObjectNode> getNodeClass() {
            return JavaModuleBuiltins.IsObjectNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.IsObjectNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.IsObjectNode> getInstance() {
            return IS_OBJECT_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.IsObjectNode create() {
            return new IsObjectNodeFactory.IsObjectNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.IsObjectNode.class)
        static final class IsObjectNodeGen extends JavaModuleBuiltins.IsObjectNode {

            /**
             * Gives volatile and compare-and-set access to checkCache_, the head of this node's
             * own entry list.
             */
            static final InlineSupport.ReferenceField<IsObjectNodeGen.CheckData> CHECK_CACHE_UPDATER;

            static {
                CHECK_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCache_", IsObjectNodeGen.CheckData.class);
            }

            @CompilerDirectives.CompilationFinal private int state_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsObjectNodeGen.CheckData checkCache_;

            private IsObjectNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                int stateValue = state_;
                if (stateValue != 0 /* is-active */) {
                    if ((stateValue & 0b1) != 0 /* is-active check (cached) */) {
                        IsObjectNodeGen.CheckData s0_ = checkCache_;
                        while (s0_ != null) {
                            // An entry is used only if its library accepts the current object; a
                            // value that no entry accepts falls through.
                            if ((s0_.lib.accepts(objectValue))) {
                                return check(objectValue, s0_.lib);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active check (uncached) */) {
                        return checkBoundary(stateValue, objectValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // Reached on the first call, when no entry accepts the value while bit 1 is clear,
                // or when bit 1 is set but bit 0 is not yet observed in this snapshot.
                return executeAndSpecialize(objectValue);
            }

            @CompilerDirectives.TruffleBoundary
            private Object checkBoundary(int stateValue, Object objectValue) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    {
                        InteropLibrary lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        return check(objectValue, lib);
                    }
                } finally {
                    encapsulating.set(prev);
                }
            }

            private boolean executeAndSpecialize(Object objectValue) {
                int stateValue = state_;
                if ((stateValue & 0b10) == 0 /* is-not-active check (uncached) */) {
                    int count0_ = 0;
                    IsObjectNodeGen.CheckData s0_ = CHECK_CACHE_UPDATER.getVolatile(this);
                    IsObjectNodeGen.CheckData s0_original_ = s0_;
                    while (s0_ != null) {
                        if ((s0_.lib.accepts(objectValue))) {
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    // With the limit of three, a fourth distinct receiver kind sends the node to
                    // the uncached path for good.
                    if (s0_ == null && count0_ < (3)) {
                        s0_ = this.insert(new IsObjectNodeGen.CheckData(s0_original_));
                        InteropLibrary lib = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create(objectValue)));
                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib = lib;
                        // On a lost race the method recurses and re-reads the head; each retry
                        // either finds a matching entry, adds one, or switches to uncached.
                        if (!CHECK_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                            return executeAndSpecialize(objectValue);
                        }
                    }
                    if (s0_ != null) {
                        stateValue = stateValue | 0b1 /* add-active check (cached) */;
                        state_ = stateValue;
                        return check(objectValue, s0_.lib);
                    }
                }
                {
                    InteropLibrary lib = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        // The list is released here so its libraries can be collected once the
                        // node is uncached.
                        checkCache_ = null;
                        stateValue = stateValue & 0xfffffffe /* remove-active check (cached) */;
                        stateValue = stateValue | 0b10 /* add-active check (uncached) */;
                        state_ = stateValue;
                        return check(objectValue, lib);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            @GeneratedBy(JavaModuleBuiltins.IsObjectNode.class)
            @DenyReplace
            private static final class CheckData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IsObjectNodeGen.CheckData next_;
                @Node.Child InteropLibrary lib;

                CheckData(IsObjectNodeGen.CheckData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Third single-value interop check built on the same list-then-uncached pattern; only
     * IsSymbolNode's check method differs.
     */
    @GeneratedBy(JavaModuleBuiltins.IsSymbolNode.class)
    static final class IsSymbolNodeFactory implements NodeFactory<JavaModuleBuiltins.IsSymbolNode> {

        private static final IsSymbolNodeFactory IS_SYMBOL_NODE_FACTORY_INSTANCE = new IsSymbolNodeFactory();

        private IsSymbolNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.IsSymbolNode> getNodeClass() {
            return JavaModuleBuiltins.IsSymbolNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.IsSymbolNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.IsSymbolNode> getInstance() {
            return IS_SYMBOL_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.IsSymbolNode create() {
            return new IsSymbolNodeFactory.IsSymbolNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.IsSymbolNode.class)
        static final class IsSymbolNodeGen extends JavaModuleBuiltins.IsSymbolNode {

            static final InlineSupport.ReferenceField<IsSymbolNodeGen.CheckData> CHECK_CACHE_UPDATER;

            static {
                CHECK_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCache_", IsSymbolNodeGen.CheckData.class);
            }

            @CompilerDirectives.CompilationFinal private int state_;
            @Node.Child @InlineSupport.UnsafeAccessedField private IsSymbolNodeGen.CheckData checkCache_;

            private IsSymbolNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                int stateValue = state_;
                if (stateValue != 0 /* is-active */) {
                    if ((stateValue & 0b1) != 0 /* is-active check (cached) */) {
                        // The snapshot of checkCache_ may be empty even with bit 0 set if the list
                        // was dropped concurrently; the loop then simply finds nothing.
                        IsSymbolNodeGen.CheckData s0_ = checkCache_;
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(objectValue))) {
                                return check(objectValue, s0_.lib);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active check (uncached) */) {
                        // Uncached dispatch always runs behind checkBoundary, so compiled code
                        // calls it as an opaque method.
                        return checkBoundary(stateValue, objectValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objectValue);
            }

            @CompilerDirectives.TruffleBoundary
            private Object checkBoundary(int stateValue, Object objectValue) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    {
                        InteropLibrary lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        return check(objectValue, lib);
                    }
                } finally {
                    encapsulating.set(prev);
                }
            }

            private boolean executeAndSpecialize(Object objectValue) {
                int stateValue = state_;
                if ((stateValue & 0b10) == 0 /* is-not-active check (uncached) */) {
                    int count0_ = 0;
                    IsSymbolNodeGen.CheckData s0_ = CHECK_CACHE_UPDATER.getVolatile(this);
                    IsSymbolNodeGen.CheckData s0_original_ = s0_;
                    while (s0_ != null) {
                        if ((s0_.lib.accepts(objectValue))) {
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    // A new entry is only created for values no existing entry accepts, so each
                    // receiver kind gets at most one entry.
                    if (s0_ == null && count0_ < (3)) {
                        s0_ = this.insert(new IsSymbolNodeGen.CheckData(s0_original_));
                        InteropLibrary lib = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create(objectValue)));
                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib = lib;
                        if (!CHECK_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                            return executeAndSpecialize(objectValue);
                        }
                    }
                    if (s0_ != null) {
                        stateValue = stateValue | 0b1 /* add-active check (cached) */;
                        state_ = stateValue;
                        return check(objectValue, s0_.lib);
                    }
                }
                {
                    InteropLibrary lib = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        // From here on this node no longer grows or uses cached libraries for any
                        // value.
                        checkCache_ = null;
                        stateValue = stateValue & 0xfffffffe /* remove-active check (cached) */;
                        stateValue = stateValue | 0b10 /* add-active check (uncached) */;
                        state_ = stateValue;
                        return check(objectValue, lib);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            @GeneratedBy(JavaModuleBuiltins.IsSymbolNode.class)
            @DenyReplace
            private static final class CheckData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IsSymbolNodeGen.CheckData next_;
                @Node.Child InteropLibrary lib;

                CheckData(IsSymbolNodeGen.CheckData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Factory for the type-check node; the node shape matches the other interop checks but its
     * cached method is isType.
     */
    @GeneratedBy(JavaModuleBuiltins.IsTypeNode.class)
    static final class IsTypeNodeFactory implements NodeFactory<JavaModuleBuiltins.IsTypeNode> {

        private static final IsTypeNodeFactory IS_TYPE_NODE_FACTORY_INSTANCE = new IsTypeNodeFactory();

        private IsTypeNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.IsTypeNode> getNodeClass() {
            return JavaModuleBuiltins.IsTypeNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.IsTypeNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.IsTypeNode> getInstance() {
            return IS_TYPE_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.IsTypeNode create() {
            return new IsTypeNodeFactory.IsTypeNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.IsTypeNode.class)
        static final class IsTypeNodeGen extends JavaModuleBuiltins.IsTypeNode {

            static final InlineSupport.ReferenceField<IsTypeNodeGen.IsTypeData> IS_TYPE_CACHE_UPDATER;

            static {
                IS_TYPE_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "isTypeCache_", IsTypeNodeGen.IsTypeData.class);
            }

            @CompilerDirectives.CompilationFinal private int state_;
            /**
             * Same list rules as checkCache_ in the other interop nodes: newest first, at most
             * three entries, dropped on the switch to uncached.
             */
            @Node.Child @InlineSupport.UnsafeAccessedField private IsTypeNodeGen.IsTypeData isTypeCache_;

            private IsTypeNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object objectValue) {
                int stateValue = state_;
                if (stateValue != 0 /* is-active */) {
                    if ((stateValue & 0b1) != 0 /* is-active isType (cached) */) {
                        IsTypeNodeGen.IsTypeData s0_ = isTypeCache_;
                        while (s0_ != null) {
                            if ((s0_.lib.accepts(objectValue))) {
                                // The library stored in the matching entry is handed to isType, so
                                // repeated receivers of one kind skip library lookup.
                                return isType(objectValue, s0_.lib);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active isType (uncached) */) {
                        // After the switch every value is checked through isTypeBoundary with a
                        // freshly looked-up uncached library.
                        return isTypeBoundary(stateValue, objectValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objectValue);
            }

            @CompilerDirectives.TruffleBoundary
            private Object isTypeBoundary(int stateValue, Object objectValue) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    {
                        InteropLibrary lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        return isType(objectValue, lib);
                    }
                } finally {
                    encapsulating.set(prev);
                }
            }

            private boolean executeAndSpecialize(Object objectValue) {
                int stateValue = state_;
                if ((stateValue & 0b10) == 0 /* is-not-active isType (uncached) */) {
                    int count0_ = 0;
                    IsTypeNodeGen.IsTypeData s0_ = IS_TYPE_CACHE_UPDATER.getVolatile(this);
                    IsTypeNodeGen.IsTypeData s0_original_ = s0_;
                    while (s0_ != null) {
                        if ((s0_.lib.accepts(objectValue))) {
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    // Example: the first call on an empty list gives count0_ = 0, so an entry is
                    // created with a library for this object and bit 0 is set.
                    if (s0_ == null && count0_ < (3)) {
                        s0_ = this.insert(new IsTypeNodeGen.IsTypeData(s0_original_));
                        InteropLibrary lib = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create(objectValue)));
                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib = lib;
                        if (!IS_TYPE_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                            return executeAndSpecialize(objectValue);
                        }
                    }
                    if (s0_ != null) {
                        stateValue = stateValue | 0b1 /* add-active isType (cached) */;
                        state_ = stateValue;
                        return isType(objectValue, s0_.lib);
                    }
                }
                {
                    InteropLibrary lib = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(objectValue);
                        // Cleared before the state is written, so no later fast-path snapshot that
                        // sees only bit 1 can still walk stale entries.
                        isTypeCache_ = null;
                        stateValue = stateValue & 0xfffffffe /* remove-active isType (cached) */;
                        stateValue = stateValue | 0b10 /* add-active isType (uncached) */;
                        state_ = stateValue;
                        return isType(objectValue, lib);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            @GeneratedBy(JavaModuleBuiltins.IsTypeNode.class)
            @DenyReplace
            private static final class IsTypeData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child IsTypeNodeGen.IsTypeData next_;
                @Node.Child InteropLibrary lib;

                IsTypeData(IsTypeNodeGen.IsTypeData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Factory for the two-value interop check that takes an object and a type through execute.
     */
    @GeneratedBy(JavaModuleBuiltins.InstanceOfNode.class)
    static final class InstanceOfNodeFactory implements NodeFactory<JavaModuleBuiltins.InstanceOfNode> {

        private static final InstanceOfNodeFactory INSTANCE_OF_NODE_FACTORY_INSTANCE = new InstanceOfNodeFactory();

        private InstanceOfNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.InstanceOfNode> getNodeClass() {
            return JavaModuleBuiltins.InstanceOfNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            // Two Node entries: execute receives the object and the type to test against, in that
            // order.
            return List.of(Node.class, Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.InstanceOfNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.InstanceOfNode> getInstance() {
            return INSTANCE_OF_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.InstanceOfNode create() {
            return new InstanceOfNodeFactory.InstanceOfNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.InstanceOfNode.class)
        static final class InstanceOfNodeGen extends JavaModuleBuiltins.InstanceOfNode {

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state_");
            /**
             * The raise node's single state bit is bit 2, after the cached and uncached check bits
             * 0 and 1.
             */
            private static final PRaiseNode INLINED_RAISE_NODE_ = PRaiseNodeGen.inline(InlineSupport.InlineTarget.create(PRaiseNode.class,
                            new InlineSupport.InlinableField[]{STATE_UPDATER.subUpdater(2, 1)}));
            static final InlineSupport.ReferenceField<InstanceOfNodeGen.CheckData> CHECK_CACHE_UPDATER;

            static {
                CHECK_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "checkCache_", InstanceOfNodeGen.CheckData.class);
            }

            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state_;
            @Node.Child @InlineSupport.UnsafeAccessedField private InstanceOfNodeGen.CheckData checkCache_;

            private InstanceOfNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object objectValue, Object typeValue) {
                int stateValue = state_;
                // A raise-node bit alone does not count as active; only bits 0 and 1 select a
                // check path.
                if ((stateValue & 0b11) != 0 /* is-active check (cached) || check (uncached) */) {
                    if ((stateValue & 0b1) != 0 /* is-active check (cached) */) {
                        InstanceOfNodeGen.CheckData s0_ = checkCache_;
                        while (s0_ != null) {
                            // The cache is keyed on the type argument, not on the object: an entry
                            // is chosen by whether its library accepts typeValue, and the object
                            // is passed through unchanged.
                            if ((s0_.lib.accepts(typeValue))) {
                                Node inliningTarget = this;
                                return check(objectValue, typeValue, inliningTarget, s0_.lib, INLINED_RAISE_NODE_);
                            }
                            s0_ = s0_.next_;
                        }
                    }
                    if ((stateValue & 0b10) != 0 /* is-active check (uncached) */) {
                        return checkBoundary(stateValue, objectValue, typeValue);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(objectValue, typeValue);
            }

            @CompilerDirectives.TruffleBoundary
            private Object checkBoundary(int stateValue, Object objectValue, Object typeValue) {
                EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                Node prev = encapsulating.set(this);
                try {
                    {
                        Node inliningTarget = this;
                        // The uncached library is also looked up for typeValue, matching the key
                        // used by cached entries.
                        InteropLibrary lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(typeValue);
                        return check(objectValue, typeValue, inliningTarget, lib, INLINED_RAISE_NODE_);
                    }
                } finally {
                    encapsulating.set(prev);
                }
            }

            private boolean executeAndSpecialize(Object objectValue, Object typeValue) {
                int stateValue = state_;
                Node inliningTarget = null;
                if ((stateValue & 0b10) == 0 /* is-not-active check (uncached) */) {
                    int count0_ = 0;
                    InstanceOfNodeGen.CheckData s0_ = CHECK_CACHE_UPDATER.getVolatile(this);
                    InstanceOfNodeGen.CheckData s0_original_ = s0_;
                    while (s0_ != null) {
                        if ((s0_.lib.accepts(typeValue))) {
                            // inliningTarget is set both when an existing entry matches and when a
                            // new one is created, so check always receives this node as its
                            // inlining target.
                            inliningTarget = this;
                            break;
                        }
                        s0_ = s0_.next_;
                        count0_++;
                    }
                    if (s0_ == null && count0_ < (3)) {
                        s0_ = this.insert(new InstanceOfNodeGen.CheckData(s0_original_));
                        inliningTarget = this;
                        InteropLibrary lib = (InteropLibrary) s0_.insert((INTEROP_LIBRARY_.create(typeValue)));
                        Objects.requireNonNull(lib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s0_.lib = lib;
                        if (!CHECK_CACHE_UPDATER.compareAndSet(this, s0_original_, s0_)) {
                            return executeAndSpecialize(objectValue, typeValue);
                        }
                    }
                    if (s0_ != null) {
                        stateValue = stateValue | 0b1 /* add-active check (cached) */;
                        state_ = stateValue;
                        return check(objectValue, typeValue, inliningTarget, s0_.lib, INLINED_RAISE_NODE_);
                    }
                }
                {
                    InteropLibrary lib = null;
                    Node inliningTarget_ = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        inliningTarget_ = this;
                        lib = (InteropLibrary) INTEROP_LIBRARY_.getUncached(typeValue);
                        // Dropping the list here matches the other interop nodes; later calls use
                        // checkBoundary with an uncached library for each type value.
                        checkCache_ = null;
                        stateValue = stateValue & 0xfffffffe /* remove-active check (cached) */;
                        stateValue = stateValue | 0b10 /* add-active check (uncached) */;
                        state_ = stateValue;
                        return check(objectValue, typeValue, inliningTarget_, lib, INLINED_RAISE_NODE_);
                    } finally {
                        encapsulating.set(prev);
                    }
                }
            }

            @GeneratedBy(JavaModuleBuiltins.InstanceOfNode.class)
            @DenyReplace
            private static final class CheckData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child InstanceOfNodeGen.CheckData next_;
                @Node.Child InteropLibrary lib;

                CheckData(InstanceOfNodeGen.CheckData next) {
                    this.next_ = next;
                }
            }
        }
    }

    /**
     * Factory for a node that reads two arguments, a module and a name, through argument child
     * nodes, so createNode expects one array element holding them.
     */
    @GeneratedBy(JavaModuleBuiltins.GetAttrNode.class)
    static final class GetAttrNodeFactory implements NodeFactory<JavaModuleBuiltins.GetAttrNode> {

        private static final GetAttrNodeFactory GET_ATTR_NODE_FACTORY_INSTANCE = new GetAttrNodeFactory();

        private GetAttrNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.GetAttrNode> getNodeClass() {
            return JavaModuleBuiltins.GetAttrNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of(ReadArgumentNode[].class));
        }

        @Override
        public JavaModuleBuiltins.GetAttrNode createNode(Object... arguments) {
            if (arguments.length == 1 && ((arguments[0] == null || arguments[0] instanceof ReadArgumentNode[]))) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.GetAttrNode> getInstance() {
            return GET_ATTR_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.GetAttrNode create(ReadArgumentNode[] argumentNodesValue) {
            return new GetAttrNodeFactory.GetAttrNodeGen(argumentNodesValue);
        }

        @GeneratedBy(JavaModuleBuiltins.GetAttrNode.class)
        static final class GetAttrNodeGen extends JavaModuleBuiltins.GetAttrNode {

            /**
             * Child nodes evaluated on each call: moduleNode_ first, then nameNode_.
             */
            @Node.Child private ReadArgumentNode moduleNode_;
            @Node.Child private ReadArgumentNode nameNode_;
            @CompilerDirectives.CompilationFinal private int state_;
            @Node.Child private CallNode callNode_;

            private GetAttrNodeGen(ReadArgumentNode[] argumentNodesValue) {
                moduleNode_ = (((argumentNodesValue != null && 0 < argumentNodesValue.length)) ? (argumentNodesValue[0]) : null);
                // A missing entry leaves its child null: a one-element array sets only
                // moduleNode_.
                nameNode_ = (((argumentNodesValue != null && 1 < argumentNodesValue.length)) ? (argumentNodesValue[1]) : null);
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frameValue) {
                int stateValue = state_;
                // Both arguments are evaluated in order, module first, on every call before any
                // state check.
                Object moduleValue = moduleNode_.execute(frameValue);
                Object nameValue = nameNode_.execute(frameValue);
                // Only the module's type is checked; the name is passed to none unchanged,
                // whatever its type.
                if (stateValue != 0 /* is-active none */ && moduleValue instanceof PythonModule moduleValue_) {
                    CallNode callNodeCached = this.callNode_;
                    if (callNodeCached != null) {
                        return none(frameValue, moduleValue_, nameValue, callNodeCached);
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, moduleValue, nameValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object moduleValue, Object nameValue) {
                int stateValue = state_;
                if (moduleValue instanceof PythonModule moduleValue_) {
                    {
                        // One CallNode is created on the first module call and reused by every
                        // later call, whatever the module.
                        CallNode callNodeCached = (CallNode) this.insert((CallNode.create()));
                        Objects.requireNonNull(callNodeCached, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        VarHandle.storeStoreFence();
                        this.callNode_ = callNodeCached;
                        stateValue = stateValue | 0b1 /* add-active none */;
                        state_ = stateValue;
                        return none(frameValue, moduleValue_, nameValue, callNodeCached);
                    }
                }
                // Any module value that is not a PythonModule ends here, with both argument nodes
                // and both values reported.
                throw new UnsupportedSpecializationException(this, new Node[]{this.moduleNode_, this.nameNode_}, moduleValue, nameValue);
            }
        }
    }

    /**
     * Factory for the node that turns a value into a Java byte array; it takes its value through
     * execute.
     */
    @GeneratedBy(JavaModuleBuiltins.AsJavaByteArrayNode.class)
    static final class AsJavaByteArrayNodeFactory implements NodeFactory<JavaModuleBuiltins.AsJavaByteArrayNode> {

        private static final AsJavaByteArrayNodeFactory AS_JAVA_BYTE_ARRAY_NODE_FACTORY_INSTANCE = new AsJavaByteArrayNodeFactory();

        private AsJavaByteArrayNodeFactory() {
        }

        @Override
        public Class<JavaModuleBuiltins.AsJavaByteArrayNode> getNodeClass() {
            return JavaModuleBuiltins.AsJavaByteArrayNode.class;
        }

        @Override
        public java.util.List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public java.util.List<java.util.List<Class<?>>> getNodeSignatures() {
            return List.of(List.of());
        }

        @Override
        public JavaModuleBuiltins.AsJavaByteArrayNode createNode(Object... arguments) {
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        static NodeFactory<JavaModuleBuiltins.AsJavaByteArrayNode> getInstance() {
            return AS_JAVA_BYTE_ARRAY_NODE_FACTORY_INSTANCE;
        }

        @NeverDefault
        public static JavaModuleBuiltins.AsJavaByteArrayNode create() {
            return new AsJavaByteArrayNodeFactory.AsJavaByteArrayNodeGen();
        }

        @GeneratedBy(JavaModuleBuiltins.AsJavaByteArrayNode.class)
        static final class AsJavaByteArrayNodeGen extends JavaModuleBuiltins.AsJavaByteArrayNode {

            static final InlineSupport.ReferenceField<AsJavaByteArrayNodeGen.BufferData> BUFFER_CACHE_UPDATER;

            static {
                BUFFER_CACHE_UPDATER = InlineSupport.ReferenceField.create(MethodHandles.lookup(), "bufferCache_", AsJavaByteArrayNodeGen.BufferData.class);
            }

            /**
             * Bit 0 marks doBytesByteStorage, bit 1 doBuffer with cached entries, and bit 2
             * doBuffer uncached; the uncached step clears bit 1, so after it only bits 0 and 2
             * stay set.
             */
            @CompilerDirectives.CompilationFinal private int state_;
            @Node.Child @InlineSupport.UnsafeAccessedField private AsJavaByteArrayNodeGen.BufferData bufferCache_;
            /**
             * directCallData_ and directBufferLib_ serve only the uncached doBuffer path; each
             * cached entry carries its own call data and libraries.
             */
            @Node.Child private IndirectCallData.InteropCallData directCallData_;
            @Node.Child private PythonBufferAccessLibrary directBufferLib_;

            private AsJavaByteArrayNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            @ExplodeLoop
            public Object execute(VirtualFrame frameValue, Object valueValue) {
                int stateValue = state_;
                if (stateValue != 0 /* is-active */) {
                    // PBytesLike values are tested first and need no cached children, only the
                    // bit.
                    if ((stateValue & 0b1) != 0 /* is-active doBytesByteStorage */ && (valueValue instanceof PBytesLike)) {
                        PBytesLike valueValue_ = (PBytesLike) valueValue;
                        return doBytesByteStorage(valueValue_);
                    }
                    if ((stateValue & 0b110) != 0 /* is-active doBuffer (cached or uncached) */) {
                        if ((stateValue & 0b10) != 0 /* is-active doBuffer (cached) */) {
                            AsJavaByteArrayNodeGen.BufferData s0_ = bufferCache_;
                            while (s0_ != null) {
                                // An entry matches only when its acquire library accepts the value
                                // and PGuards.isBytes is false for it.
                                if ((s0_.acquireLib.accepts(valueValue)) && !PGuards.isBytes(valueValue)) {
                                    return doBuffer(frameValue, valueValue, s0_.callData, s0_.acquireLib, s0_.bufferLib);
                                }
                                s0_ = s0_.next_;
                            }
                        }
                        if ((stateValue & 0b100) != 0 /* is-active doBuffer (uncached) */) {
                            IndirectCallData.InteropCallData callDataCached = this.directCallData_;
                            if (callDataCached != null) {
                                PythonBufferAccessLibrary bufferLibCached = this.directBufferLib_;
                                // Both shared children must be present and the value must not
                                // satisfy isBytes; otherwise the call goes to the slow path.
                                if (bufferLibCached != null && !PGuards.isBytes(valueValue)) {
                                    PythonBufferAcquireLibrary acquireLibUncached = null;
                                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                                    Node prev = encapsulating.set(this);
                                    try {
                                        // The uncached acquire library is obtained without a
                                        // receiver and resolves the receiver on each call.
                                        acquireLibUncached = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                                        return doBuffer(frameValue, valueValue, callDataCached, acquireLibUncached, bufferLibCached);
                                    } finally {
                                        encapsulating.set(prev);
                                    }
                                }
                            }
                        }
                    }
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frameValue, valueValue);
            }

            private Object executeAndSpecialize(VirtualFrame frameValue, Object valueValue) {
                int stateValue = state_;
                // PBytesLike wins over doBuffer on the slow path as well, so such a value is never
                // cached as a buffer entry.
                if ((valueValue instanceof PBytesLike)) {
                    PBytesLike valueValue_ = (PBytesLike) valueValue;
                    {
                        stateValue = stateValue | 0b1 /* add-active doBytesByteStorage */;
                        state_ = stateValue;
                        return doBytesByteStorage(valueValue_);
                    }
                }
                PythonBufferAccessLibrary bufferLib;
                if ((stateValue & 0b100) == 0 /* is-not-active doBuffer (uncached) */) {
                    int count1_ = 0;
                    AsJavaByteArrayNodeGen.BufferData s1_ = BUFFER_CACHE_UPDATER.getVolatile(this);
                    AsJavaByteArrayNodeGen.BufferData s1_original_ = s1_;
                    while (s1_ != null) {
                        if ((s1_.acquireLib.accepts(valueValue) && !PGuards.isBytes(valueValue))) {
                            break;
                        }
                        s1_ = s1_.next_;
                        count1_++;
                    }
                    // Example: a value for which isBytes holds but that is not PBytesLike fails
                    // this test and the uncached test below, and ends in
                    // UnsupportedSpecializationException.
                    if (s1_ == null && (!PGuards.isBytes(valueValue)) && count1_ < (3)) {
                        s1_ = this.insert(new AsJavaByteArrayNodeGen.BufferData(s1_original_));
                        // The call data is created for the entry node s1_, not for this node, so
                        // each cached entry owns its own call data.
                        IndirectCallData.InteropCallData callData = (IndirectCallData.InteropCallData) s1_.insert(((IndirectCallData.InteropCallData.createFor(s1_))));
                        Objects.requireNonNull(callData, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.callData = callData;
                        // Bound to the kind of valueValue, which is what later accepts checks on
                        // this entry compare against.
                        PythonBufferAcquireLibrary acquireLib = (PythonBufferAcquireLibrary) s1_.insert((PYTHON_BUFFER_ACQUIRE_LIBRARY_.create(valueValue)));
                        Objects.requireNonNull(acquireLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.acquireLib = acquireLib;
                        // Unlike the acquire library, this one is not created for valueValue; it
                        // dispatches on whatever receiver it is later given, caching one type.
                        bufferLib = (PythonBufferAccessLibrary) s1_.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                        Objects.requireNonNull(bufferLib, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        s1_.bufferLib = bufferLib;
                        // On a lost race the three children built for this entry are dropped with
                        // it and the whole choice is redone.
                        if (!BUFFER_CACHE_UPDATER.compareAndSet(this, s1_original_, s1_)) {
                            return executeAndSpecialize(frameValue, valueValue);
                        }
                    }
                    if (s1_ != null) {
                        stateValue = stateValue | 0b10 /* add-active doBuffer (cached) */;
                        state_ = stateValue;
                        return doBuffer(frameValue, valueValue, s1_.callData, s1_.acquireLib, s1_.bufferLib);
                    }
                }
                {
                    IndirectCallData.InteropCallData callData_ = null;
                    PythonBufferAcquireLibrary acquireLibUncached_ = null;
                    PythonBufferAccessLibrary bufferLibCached_ = null;
                    EncapsulatingNodeReference encapsulating = EncapsulatingNodeReference.getCurrent();
                    Node prev = encapsulating.set(this);
                    try {
                        // The uncached path also refuses isBytes values; for them control leaves
                        // the try block without returning and reaches the throw after the finally
                        // runs.
                        if (!PGuards.isBytes(valueValue)) {
                            // Here the call data is created for this node itself and is then
                            // shared by all later uncached calls.
                            callData_ = (IndirectCallData.InteropCallData) this.insert(((IndirectCallData.InteropCallData.createFor(this))));
                            Objects.requireNonNull(callData_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            this.directCallData_ = callData_;
                            acquireLibUncached_ = (PythonBufferAcquireLibrary) PYTHON_BUFFER_ACQUIRE_LIBRARY_.getUncached();
                            bufferLibCached_ = (PythonBufferAccessLibrary) this.insert((PYTHON_BUFFER_ACCESS_LIBRARY_.createDispatched(1)));
                            Objects.requireNonNull(bufferLibCached_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            VarHandle.storeStoreFence();
                            directBufferLib_ = bufferLibCached_;
                            // Dropping the list and clearing bit 1 makes the move to the uncached
                            // path final for this node.
                            bufferCache_ = null;
                            stateValue = stateValue & 0xfffffffd /* remove-active doBuffer (cached) */;
                            stateValue = stateValue | 0b100 /* add-active doBuffer (uncached) */;
                            state_ = stateValue;
                            return doBuffer(frameValue, valueValue, callData_, acquireLibUncached_, bufferLibCached_);
                        }
                    } finally {
                        encapsulating.set(prev);
                    }
                }
                // No child nodes are reported because the value comes through execute rather than
                // from argument nodes.
                throw new UnsupportedSpecializationException(this, null, valueValue);
            }

            /**
             * One cached doBuffer entry: its call data, acquire library and access library, plus
             * the link to the next entry.
             */
            @GeneratedBy(JavaModuleBuiltins.AsJavaByteArrayNode.class)
            @DenyReplace
            private static final class BufferData extends Node implements DSLSupport.SpecializationDataNode {

                @Node.Child AsJavaByteArrayNodeGen.BufferData next_;
                @Node.Child IndirectCallData.InteropCallData callData;
                @Node.Child PythonBufferAcquireLibrary acquireLib;
                @Node.Child PythonBufferAccessLibrary bufferLib;

                BufferData(AsJavaByteArrayNodeGen.BufferData next) {
                    this.next_ = next;
                }
            }
        }
    }
}
