/*
 * Supplies the Truffle node factories and concrete node classes behind the semaphore-lock builtins
 * of the multiprocessing module; each node checks its argument types and then forwards to a method
 * of the matching SemLockBuiltins node. getFactories hands out one singleton factory per builtin,
 * and each factory's createNode checks the argument shape before building its node. Nodes that
 * need a cached helper (GetInstanceShape, GilNode, AcquireNode or ReleaseNode) create it on the
 * first call in executeAndSpecialize, publish it, and then set bit 0 of an int state field so that
 * later calls take the fast path in execute. Inlined helper nodes keep their own flags in other
 * bit ranges of that same state field. Arguments that match no type check end in
 * UnsupportedSpecializationException.
 */
package com.oracle.graal.python.builtins.modules.multiprocessing;

import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.AcquireNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.AfterForkNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.CountNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.EnterNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.ExitNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.GetValueNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.HandleNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.IsMineNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.IsZeroNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.KindNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.MaxValueNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.NameNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.RebuildNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.ReleaseNode;
import com.oracle.graal.python.builtins.modules.multiprocessing.SemLockBuiltins.SemLockNode;
import com.oracle.graal.python.builtins.objects.type.TypeNodes.GetInstanceShape;
import com.oracle.graal.python.builtins.objects.type.TypeNodesFactory;
import com.oracle.graal.python.lib.PyFloatAsDoubleNode;
import com.oracle.graal.python.lib.PyFloatAsDoubleNodeGen;
import com.oracle.graal.python.nodes.PConstructAndRaiseNode;
import com.oracle.graal.python.nodes.PConstructAndRaiseNodeGen;
import com.oracle.graal.python.nodes.PRaiseNode;
import com.oracle.graal.python.nodes.PRaiseNodeGen;
import com.oracle.graal.python.nodes.argument.ReadArgumentNode;
import com.oracle.graal.python.nodes.function.PythonBuiltinBaseNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodes.CreateCStringFromStringNode;
import com.oracle.graal.python.nodes.util.PosixSupportNodesFactory.CreateCStringFromStringNodeGen;
import com.oracle.graal.python.runtime.GilNode;
import com.oracle.graal.python.runtime.PosixSupport;
import com.oracle.truffle.api.CompilerDirectives;
import com.oracle.truffle.api.HostCompilerDirectives;
import com.oracle.truffle.api.dsl.GeneratedBy;
import com.oracle.truffle.api.dsl.InlineSupport;
import com.oracle.truffle.api.dsl.InlineSupport.InlineTarget;
import com.oracle.truffle.api.dsl.NeverDefault;
import com.oracle.truffle.api.dsl.NodeFactory;
import com.oracle.truffle.api.dsl.UnsupportedSpecializationException;
import com.oracle.truffle.api.frame.VirtualFrame;
import com.oracle.truffle.api.nodes.Node;
import com.oracle.truffle.api.strings.TruffleString;
import com.oracle.truffle.api.strings.TruffleString.CopyToByteArrayNode;
import com.oracle.truffle.api.strings.TruffleString.IsValidNode;
import com.oracle.truffle.api.strings.TruffleString.SwitchEncodingNode;
import com.oracle.truffle.api.strings.TruffleString.ToJavaStringNode;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.List;
import java.util.Objects;

/**
 * Groups one NodeFactory per semaphore-lock builtin; the nested classes share no state with each
 * other, except that the enter and exit nodes build acquire and release nodes through their
 * factories.
 */
@GeneratedBy(SemLockBuiltins.class)
public final class SemLockBuiltinsFactory {

    /**
     * Returns an immutable list built by List.of, holding the fifteen singleton factories in the
     * order shown; callers cannot add to or remove from it.
     */
    public static List<NodeFactory<? extends PythonBuiltinBaseNode>> getFactories() {
        return List.of(
SemLockNodeFactory.getInstance(),
HandleNodeFactory.getInstance(),
KindNodeFactory.getInstance(),
NameNodeFactory.getInstance(),
MaxValueNodeFactory.getInstance(),
AcquireNodeFactory.getInstance(),
ReleaseNodeFactory.getInstance(),
EnterNodeFactory.getInstance(),
ExitNodeFactory.getInstance(),
CountNodeFactory.getInstance(),
IsMineNodeFactory.getInstance(),
GetValueNodeFactory.getInstance(),
IsZeroNodeFactory.getInstance(),
AfterForkNodeFactory.getInstance(),
RebuildNodeFactory.getInstance());
    }

    /**
     * Builds the node that constructs a PSemLock from six arguments, each read from the call frame
     * by its own ReadArgumentNode.
     */
    @GeneratedBy(SemLockBuiltins.SemLockNode.class)
    static final class SemLockNodeFactory implements NodeFactory<SemLockNode> {

        private SemLockNodeFactory() {
        }

        @Override
        public Class<SemLockNode> getNodeClass() {
            return SemLockNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Six ReadArgumentNode children, one for each of the fields argument0 to argument5 in
            // SemLockNodeGen; the count must stay in step with those fields.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // Only one create signature is offered: a single ReadArgumentNode array, as accepted
            // by createNode and create.
            return List.of(
                List.of(ReadArgumentNode[].class)
            );
        }

        @Override
        public SemLockNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; a call with
            // zero arguments, with two arguments, or with a single String argument falls through
            // to the IllegalArgumentException below.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, created eagerly when the class is initialized and returned on every
         * getInstance call.
         */
        private static final SemLockNodeFactory INSTANCE = new SemLockNodeFactory();

        static NodeFactory<SemLockNode> getInstance() {
            return INSTANCE;
        }

        /**
         * NeverDefault states that create never returns null, which holds because it always
         * returns a new node.
         */
        @NeverDefault
        public static SemLockNode create(ReadArgumentNode[] arguments) {
            return new SemLockNodeGen(arguments);
        }

        /**
         * Concrete constructor node; argument0 is passed on untyped, argument1 to argument3 must
         * be Integer, argument4 a TruffleString and argument5 a Boolean before
         * SemLockNode.construct is called.
         */
        @GeneratedBy(SemLockBuiltins.SemLockNode.class)
        static final class SemLockNodeGen extends SemLockNode {

            /**
             * The first argument is forwarded to construct without any type check; the other five
             * are checked and unboxed in execute.
             */
            @Child private ReadArgumentNode argument0;
            @Child private ReadArgumentNode argument1;
            @Child private ReadArgumentNode argument2;
            @Child private ReadArgumentNode argument3;
            @Child private ReadArgumentNode argument4;
            @Child private ReadArgumentNode argument5;
            /**
             * Bit 0 marks that getInstanceShape has been cached. Bits 1 to 4 belong to the inlined
             * CreateCStringFromStringNode, bit 5 to the lazy construct-and-raise node and bit 6 to
             * the inlined raise node, as set by the subUpdater ranges below.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * These five fields hold the per-node children of the inlined
             * CreateCStringFromStringNode: its own node and the TruffleString validity,
             * encoding-switch, byte-copy and Java-string nodes that it uses.
             */
            @Child @InlineSupport.UnsafeAccessedField private CreateCStringFromStringNode createCStringFromStringNode1;
            @Child @InlineSupport.UnsafeAccessedField private IsValidNode createCStringFromStringNode2;
            @Child @InlineSupport.UnsafeAccessedField private SwitchEncodingNode createCStringFromStringNode3;
            @Child @InlineSupport.UnsafeAccessedField private CopyToByteArrayNode createCStringFromStringNode4;
            @Child @InlineSupport.UnsafeAccessedField private ToJavaStringNode createCStringFromStringNode5;
            /**
             * Cached type-shape helper; it stays null until the first call that passes the type
             * checks, and the fast path refuses to run while it is null.
             */
            @Child private GetInstanceShape getInstanceShape;
            /**
             * Backing field for CONSTRUCT_AND_RAISE_NODE; the Lazy wrapper fills it on demand, so
             * the field can remain null if no error is raised.
             */
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            /**
             * Gives the inlined helpers below access to the state field through MethodHandles, so
             * that they can read and update their own bit ranges within it.
             */
            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * A single static inlined instance serves every SemLockNodeGen, because its per-node
             * data lives in this node's state bits 1 to 4 and in the five reference fields named
             * here, passed in as inliningTarget on each call.
             */
            private static final CreateCStringFromStringNode CREATE_CSTRING_FROM_STRING_NODE = CreateCStringFromStringNodeGen.inline(InlineTarget.create(CreateCStringFromStringNode.class, STATE_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode1", CreateCStringFromStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode2", IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode3", SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode4", CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode5", ToJavaStringNode.class)));
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));
            /**
             * The inlined raise node needs only one state bit (bit 6) and no child fields, so no
             * ReferenceField is passed for it.
             */
            private static final PRaiseNode RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(6, 1)));

            /**
             * Each field takes the entry at its index from the array returned by createCasts. If
             * the array has fewer than six entries, the later fields stay null; entries beyond
             * index 5 are ignored; a null array leaves all six fields null.
             */
            private SemLockNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] casts = arguments != null ? createCasts(arguments) : null;
                this.argument0 = casts != null && 0 < casts.length ? casts[0] : null;
                this.argument1 = casts != null && 1 < casts.length ? casts[1] : null;
                this.argument2 = casts != null && 2 < casts.length ? casts[2] : null;
                this.argument3 = casts != null && 3 < casts.length ? casts[3] : null;
                this.argument4 = casts != null && 4 < casts.length ? casts[4] : null;
                this.argument5 = casts != null && 5 < casts.length ? casts[5] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int arraysFilled_0 = this.state;
                // All six arguments are read before any type check, in order 0 to 5, so each
                // argument expression runs exactly once, even when the values are then handed to
                // executeAndSpecialize.
                Object argument0Value = this.argument0.execute(frame);
                Object argument1Value_ = this.argument1.execute(frame);
                Object argument2Value_ = this.argument2.execute(frame);
                Object argument3Value_ = this.argument3.execute(frame);
                Object argument4Value_ = this.argument4.execute(frame);
                Object argument5Value_ = this.argument5.execute(frame);
                // Checking bit 0 first means an uninitialised node skips the instanceof tests and
                // goes straight to specialization.
                if ((arraysFilled_0 & 0b1) != 0 && argument1Value_ instanceof Integer) {
                    int argument1Value = (int) argument1Value_;
                    if (argument2Value_ instanceof Integer) {
                        int argument2Value = (int) argument2Value_;
                        if (argument3Value_ instanceof Integer) {
                            int argument3Value = (int) argument3Value_;
                            if (argument4Value_ instanceof TruffleString) {
                                TruffleString argument4Value = (TruffleString) argument4Value_;
                                if (argument5Value_ instanceof Boolean) {
                                    boolean argument5Value = (boolean) argument5Value_;
                                    GetInstanceShape getInstanceShapeNode1_ = this.getInstanceShape;
                                    // The null check also covers another thread that sees bit 0
                                    // set before the cached node is visible; in that case the call
                                    // takes the slow path instead of passing null on.
                                    if (getInstanceShapeNode1_ != null) {
                                        // This node itself serves as inliningTarget, so the static
                                        // inlined helpers find their state bits and child fields
                                        // on it.
                                        Node inliningTarget = this;
                                        // The POSIX support object is fetched again on every call
                                        // rather than cached in a field.
                                        PosixSupport posixSupport = getPosixSupport();
                                        return SemLockNode.construct(frame, argument0Value, argument1Value, argument2Value, argument3Value, argument4Value, argument5Value, inliningTarget, posixSupport, CREATE_CSTRING_FROM_STRING_NODE, getInstanceShapeNode1_, CONSTRUCT_AND_RAISE_NODE, RAISE_NODE);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reaching this line means that compiled code assumed a state that no longer
                // holds, so compilation is invalidated before the node rewrites its cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                // The values already read are passed on, so the argument nodes are not executed a
                // second time.
                return executeAndSpecialize(frame, argument0Value, argument1Value_, argument2Value_, argument3Value_, argument4Value_, argument5Value_);
            }

            /**
             * Slow path: it repeats the fast path's type checks, creates and inserts the
             * GetInstanceShape child, records it in state and then performs the same construct
             * call. For example, with argument1 = 3, argument2 = 1, argument3 = 1, a TruffleString
             * name and true, it caches the helper, sets bit 0, and the next identical call takes
             * the fast path.
             */
            private PSemLock executeAndSpecialize(VirtualFrame frame, Object argument0Value, Object argument1Value_, Object argument2Value_, Object argument3Value_, Object argument4Value_, Object argument5Value_) {
                int arraysFilled_0 = this.state;
                PosixSupport posixSupport = null;
                Node inliningTarget = null;
                if (argument1Value_ instanceof Integer) {
                    int argument1Value = (int) argument1Value_;
                    if (argument2Value_ instanceof Integer) {
                        int argument2Value = (int) argument2Value_;
                        if (argument3Value_ instanceof Integer) {
                            int argument3Value = (int) argument3Value_;
                            if (argument4Value_ instanceof TruffleString) {
                                TruffleString argument4Value = (TruffleString) argument4Value_;
                                if (argument5Value_ instanceof Boolean) {
                                    boolean argument5Value = (boolean) argument5Value_;
                                    inliningTarget = this;
                                    posixSupport = getPosixSupport();
                                    // insert adopts the new node as a child of this node, which a
                                    // Truffle node needs before it is executed as part of this
                                    // tree.
                                    GetInstanceShape getInstanceShapeNode1_ = (GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                                    // Enforces the NeverDefault contract: a null here would be
                                    // taken for 'not yet cached' and could never reach the fast
                                    // path.
                                    Objects.requireNonNull(getInstanceShapeNode1_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                                    // The fence makes sure the new child's own fields are written
                                    // before the reference is published, so a thread reading
                                    // getInstanceShape on the fast path never sees a half-built
                                    // node.
                                    VarHandle.storeStoreFence();
                                    this.getInstanceShape = getInstanceShapeNode1_;
                                    // OR-ing bit 0 into the state read at entry keeps the bits
                                    // already owned by the inlined helpers; state is written after
                                    // the cache field, so bit 0 never signals a missing node on
                                    // this thread.
                                    arraysFilled_0 |= 0b1;
                                    this.state = arraysFilled_0;
                                    return SemLockNode.construct(frame, argument0Value, argument1Value, argument2Value, argument3Value, argument4Value, argument5Value, inliningTarget, posixSupport, CREATE_CSTRING_FROM_STRING_NODE, getInstanceShapeNode1_, CONSTRUCT_AND_RAISE_NODE, RAISE_NODE);
                                }
                            }
                        }
                    }
                }
                // Raised when any checked argument has the wrong boxed type; for example, a Long
                // in argument1 fails the Integer test. The six argument nodes are passed so that
                // the error can name which input did not match.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0, this.argument1, this.argument2, this.argument3, this.argument4, this.argument5}, argument0Value, argument1Value_, argument2Value_, argument3Value_, argument4Value_, argument5Value_);
            }

        }
    }

    /**
     * Builds the one-argument node for the handle getter; it holds no cache and no state.
     */
    @GeneratedBy(SemLockBuiltins.HandleNode.class)
    static final class HandleNodeFactory implements NodeFactory<HandleNode> {

        private HandleNodeFactory() {
        }

        @Override
        public Class<HandleNode> getNodeClass() {
            return HandleNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // The execution signature lists a single Node for the one object argument; no child
            // nodes are created by this factory.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            // A single empty create signature, so createNode takes no arguments.
            return List.of(
                List.of()
            );
        }

        @Override
        public HandleNode createNode(Object... arguments) {
            // Any argument passed to createNode is rejected; only a call with no arguments builds
            // a node.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final HandleNodeFactory INSTANCE = new HandleNodeFactory();

        static NodeFactory<HandleNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static HandleNode create() {
            return new HandleNodeGen();
        }

        /**
         * Has no fields and no state, so no specialization step is needed: a PSemLock is forwarded
         * and anything else is rejected.
         */
        @GeneratedBy(SemLockBuiltins.HandleNode.class)
        static final class HandleNodeGen extends HandleNode {

            private HandleNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return HandleNode.get(arg1Object);
                }
                // No cache exists to fill, so after invalidating compiled code the only remaining
                // outcome is the exception below.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the one-argument node for the kind getter; it has the same shape as the handle
     * factory.
     */
    @GeneratedBy(SemLockBuiltins.KindNode.class)
    static final class KindNodeFactory implements NodeFactory<KindNode> {

        private KindNodeFactory() {
        }

        @Override
        public Class<KindNode> getNodeClass() {
            return KindNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node slot for the single object argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public KindNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final KindNodeFactory INSTANCE = new KindNodeFactory();

        static NodeFactory<KindNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static KindNode create() {
            return new KindNodeGen();
        }

        /**
         * Forwards a PSemLock to the static KindNode.get; it has no cached children and no state
         * field.
         */
        @GeneratedBy(SemLockBuiltins.KindNode.class)
        static final class KindNodeGen extends KindNode {

            private KindNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                // A null argument fails instanceof and so takes the exception path, like any other
                // value that is not a PSemLock.
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return KindNode.get(arg1Object);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the one-argument node for the name getter.
     */
    @GeneratedBy(SemLockBuiltins.NameNode.class)
    static final class NameNodeFactory implements NodeFactory<NameNode> {

        private NameNodeFactory() {
        }

        @Override
        public Class<NameNode> getNodeClass() {
            return NameNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public NameNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final NameNodeFactory INSTANCE = new NameNodeFactory();

        static NodeFactory<NameNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static NameNode create() {
            return new NameNodeGen();
        }

        /**
         * Forwards a PSemLock to the static NameNode.get; it keeps no cache.
         */
        @GeneratedBy(SemLockBuiltins.NameNode.class)
        static final class NameNodeGen extends NameNode {

            private NameNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return NameNode.get(arg1Object);
                }
                // Invalidates compiled code before throwing, because the compiled version assumed
                // that this branch is never taken.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the one-argument node for the maximum-value getter.
     */
    @GeneratedBy(SemLockBuiltins.MaxValueNode.class)
    static final class MaxValueNodeFactory implements NodeFactory<MaxValueNode> {

        private MaxValueNodeFactory() {
        }

        @Override
        public Class<MaxValueNode> getNodeClass() {
            return MaxValueNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public MaxValueNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final MaxValueNodeFactory INSTANCE = new MaxValueNodeFactory();

        static NodeFactory<MaxValueNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static MaxValueNode create() {
            return new MaxValueNodeGen();
        }

        /**
         * Forwards a PSemLock to the static MaxValueNode.get; it keeps no cache.
         */
        @GeneratedBy(SemLockBuiltins.MaxValueNode.class)
        static final class MaxValueNodeGen extends MaxValueNode {

            private MaxValueNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                // Only the receiver type is checked here; the type of the result is up to
                // MaxValueNode.get.
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return MaxValueNode.get(arg1Object);
                }
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the three-argument acquire node, whose fields and cached GilNode are also reused
     * inside the enter node.
     */
    @GeneratedBy(SemLockBuiltins.AcquireNode.class)
    static final class AcquireNodeFactory implements NodeFactory<AcquireNode> {

        private AcquireNodeFactory() {
        }

        @Override
        public Class<AcquireNode> getNodeClass() {
            return AcquireNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Three Node slots, matching the three arguments of executeWithoutClinic.
            return List.of(Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public AcquireNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final AcquireNodeFactory INSTANCE = new AcquireNodeFactory();

        static NodeFactory<AcquireNode> getInstance() {
            return INSTANCE;
        }

        /**
         * Also called directly by EnterNodeGen to create its child acquire node.
         */
        @NeverDefault
        public static AcquireNode create() {
            return new AcquireNodeGen();
        }

        /**
         * Needs arg0 to be a PSemLock and arg1 a Boolean; arg2 is passed to acquire unchecked, and
         * AS_DOUBLE_NODE is handed over with it.
         */
        @GeneratedBy(SemLockBuiltins.AcquireNode.class)
        static final class AcquireNodeGen extends AcquireNode {

            /**
             * Bit 0 marks that gil has been cached, bits 1 to 7 belong to the inlined
             * PyFloatAsDoubleNode and bit 8 to the lazy construct-and-raise node.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * The two untyped child slots belong to the inlined PyFloatAsDoubleNode; their
             * declared type is plain Node, so that helper decides what it stores in them.
             */
            @Child @InlineSupport.UnsafeAccessedField private Node asDoubleNode1;
            @Child @InlineSupport.UnsafeAccessedField private Node asDoubleNode2;
            /**
             * Cached GilNode; it stays null until the first call that passes the type checks.
             */
            @Child private GilNode gil;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * Seven state bits starting at bit 1 are reserved for the float-conversion helper,
             * which is the widest range in this node; bit 8 follows directly after it.
             */
            private static final PyFloatAsDoubleNode AS_DOUBLE_NODE = PyFloatAsDoubleNodeGen.inline(InlineTarget.create(PyFloatAsDoubleNode.class, STATE_UPDATER.subUpdater(1, 7), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asDoubleNode1", Node.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "asDoubleNode2", Node.class)));
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(8, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));

            private AcquireNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            protected Object executeWithoutClinic(VirtualFrame frame, Object arg0, Object arg1, Object arg2) {
                int arraysFilled_0 = this.state;
                if ((arraysFilled_0 & 0b1) != 0 && arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    if (arg1 instanceof Boolean) {
                        boolean block = (boolean) arg1;
                        GilNode gilNode = this.gil;
                        // A GilNode that is still null while bit 0 is set is treated as not yet
                        // published, and the call falls through to specialization.
                        if (gilNode != null) {
                            Node inliningTarget = this;
                            PosixSupport posixSupport = getPosixSupport();
                            return acquire(frame, semLock, block, arg2, inliningTarget, posixSupport, AS_DOUBLE_NODE, gilNode, CONSTRUCT_AND_RAISE_NODE);
                        }
                    }
                }
                // Invalidates compiled code before the slow path rewrites the cache.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1, arg2);
            }

            /**
             * Slow path: it performs the same checks, then inserts a new GilNode, publishes it
             * behind a store-store fence, sets bit 0 and calls acquire. For example, a first call
             * with a PSemLock, true and any third value leaves state with bit 0 set and gil
             * non-null.
             */
            private boolean executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1, Object arg2) {
                int arraysFilled_0 = this.state;
                PosixSupport posixSupport = null;
                Node inliningTarget = null;
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    if (arg1 instanceof Boolean) {
                        boolean block = (boolean) arg1;
                        inliningTarget = this;
                        posixSupport = getPosixSupport();
                        GilNode gilNode = (GilNode) insert(GilNode.create());
                        // Enforces the NeverDefault contract, since a null gil would be
                        // indistinguishable from an empty cache.
                        Objects.requireNonNull(gilNode, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                        // The fence orders the GilNode's own field writes before its reference is
                        // published in gil.
                        VarHandle.storeStoreFence();
                        this.gil = gilNode;
                        // Keeps the bits of the inlined helpers, which may already be set, while
                        // adding bit 0.
                        arraysFilled_0 |= 0b1;
                        this.state = arraysFilled_0;
                        return acquire(frame, semLock, block, arg2, inliningTarget, posixSupport, AS_DOUBLE_NODE, gilNode, CONSTRUCT_AND_RAISE_NODE);
                    }
                }
                // Reached when arg0 is not a PSemLock or arg1 is not a Boolean; an Integer 1 in
                // place of true, for instance, does not match.
                throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2);
            }

        }
    }

    /**
     * Builds the release node, which is also created as a child of the exit node.
     */
    @GeneratedBy(SemLockBuiltins.ReleaseNode.class)
    static final class ReleaseNodeFactory implements NodeFactory<ReleaseNode> {

        private ReleaseNodeFactory() {
        }

        @Override
        public Class<ReleaseNode> getNodeClass() {
            return ReleaseNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node slot for the lock argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public ReleaseNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final ReleaseNodeFactory INSTANCE = new ReleaseNodeFactory();

        static NodeFactory<ReleaseNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static ReleaseNode create() {
            return new ReleaseNodeGen();
        }

        /**
         * Has no cached child nodes, so no specialization step exists; state holds only the flags
         * of the inlined helpers.
         */
        @GeneratedBy(SemLockBuiltins.ReleaseNode.class)
        static final class ReleaseNodeGen extends ReleaseNode {

            /**
             * Bit 0 belongs to the inlined raise node and bit 1 to the lazy construct-and-raise
             * node; no bit here records a cache.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            private static final PRaiseNode RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(0, 1)));
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(1, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));

            private ReleaseNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    Node inliningTarget = this;
                    PosixSupport posixSupport = getPosixSupport();
                    return release(frame, semLock, inliningTarget, posixSupport, RAISE_NODE, CONSTRUCT_AND_RAISE_NODE);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Builds the enter node, which delegates to a child acquire node.
     */
    @GeneratedBy(SemLockBuiltins.EnterNode.class)
    static final class EnterNodeFactory implements NodeFactory<EnterNode> {

        private EnterNodeFactory() {
        }

        @Override
        public Class<EnterNode> getNodeClass() {
            return EnterNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // One Node slot for the lock argument.
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public EnterNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final EnterNodeFactory INSTANCE = new EnterNodeFactory();

        static NodeFactory<EnterNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static EnterNode create() {
            return new EnterNodeGen();
        }

        /**
         * Holds one child AcquireNode; enter receives it and is given that node rather than a new
         * one on each call.
         */
        @GeneratedBy(SemLockBuiltins.EnterNode.class)
        static final class EnterNodeGen extends EnterNode {

            /**
             * Any nonzero value means acquireNode has been cached; bit 0 is the only bit this node
             * sets.
             */
            @CompilerDirectives.CompilationFinal private int state;
            /**
             * The child acquire node keeps its own GilNode cache and state, apart from this
             * node's.
             */
            @Child private AcquireNode acquireNode;

            private EnterNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                int arraysFilled_0 = this.state;
                // The fast path needs state to be set, a PSemLock argument and a visible
                // acquireNode; otherwise it specializes.
                if (arraysFilled_0 != 0 && arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    AcquireNode acquireNodeValue = this.acquireNode;
                    if (acquireNodeValue != null) {
                        return enter(frame, semLock, acquireNodeValue);
                    }
                }
                // Invalidates compiled code before the child acquire node is created on the slow
                // path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0);
            }

            /**
             * Slow path: it creates the child through AcquireNodeFactory.create, inserts it,
             * publishes it after a store-store fence, sets bit 0 and calls enter.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0) {
                int arraysFilled_0 = this.state;
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    AcquireNode acquireNodeValue = (AcquireNode) insert(SemLockBuiltinsFactory.AcquireNodeFactory.create());
                    // Enforces the NeverDefault contract on the new child node, since a null would
                    // be taken for an empty cache.
                    Objects.requireNonNull(acquireNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence orders the child's own field writes before this node's reference
                    // to it becomes visible.
                    VarHandle.storeStoreFence();
                    this.acquireNode = acquireNodeValue;
                    // The state is written after acquireNode, so a reader that sees a nonzero
                    // state on the same thread also sees the child.
                    this.state = arraysFilled_0 | 0b1;
                    return enter(frame, semLock, acquireNodeValue);
                }
                // Reached only when the argument is not a PSemLock.
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Builds the four-argument exit node, which delegates to a child release node.
     */
    @GeneratedBy(SemLockBuiltins.ExitNode.class)
    static final class ExitNodeFactory implements NodeFactory<ExitNode> {

        private ExitNodeFactory() {
        }

        @Override
        public Class<ExitNode> getNodeClass() {
            return ExitNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Four Node slots: the lock and three more arguments, which are passed to exit
            // unchecked.
            return List.of(Node.class, Node.class, Node.class, Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public ExitNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final ExitNodeFactory INSTANCE = new ExitNodeFactory();

        static NodeFactory<ExitNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static ExitNode create() {
            return new ExitNodeGen();
        }

        /**
         * Holds one child ReleaseNode, which exit receives on every call.
         */
        @GeneratedBy(SemLockBuiltins.ExitNode.class)
        static final class ExitNodeGen extends ExitNode {

            /**
             * Any nonzero value means releaseNode has been cached.
             */
            @CompilerDirectives.CompilationFinal private int state;
            @Child private ReleaseNode releaseNode;

            private ExitNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0, Object arg1, Object arg2, Object arg3) {
                int arraysFilled_0 = this.state;
                // Only arg0 is type-checked; arg1 to arg3 may be any object, including null.
                if (arraysFilled_0 != 0 && arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    ReleaseNode releaseNodeValue = this.releaseNode;
                    if (releaseNodeValue != null) {
                        return exit(frame, semLock, arg1, arg2, arg3, releaseNodeValue);
                    }
                }
                // Invalidates compiled code before the child release node is created on the slow
                // path.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, arg0, arg1, arg2, arg3);
            }

            /**
             * Slow path: it creates the child through ReleaseNodeFactory.create, adopts it,
             * publishes it after a fence, marks the state and calls exit with all four arguments.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object arg0, Object arg1, Object arg2, Object arg3) {
                int arraysFilled_0 = this.state;
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    ReleaseNode releaseNodeValue = (ReleaseNode) insert(SemLockBuiltinsFactory.ReleaseNodeFactory.create());
                    // Enforces the NeverDefault contract on the new child node.
                    Objects.requireNonNull(releaseNodeValue, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                    // The fence makes the child fully built before releaseNode becomes visible to
                    // other threads.
                    VarHandle.storeStoreFence();
                    this.releaseNode = releaseNodeValue;
                    this.state = arraysFilled_0 | 0b1;
                    return exit(frame, semLock, arg1, arg2, arg3, releaseNodeValue);
                }
                // Reached only when arg0 is not a PSemLock; the other three arguments play no part
                // in the check.
                throw new UnsupportedSpecializationException(this, null, arg0, arg1, arg2, arg3);
            }

        }
    }

    /**
     * Builds the one-argument node for the count getter.
     */
    @GeneratedBy(SemLockBuiltins.CountNode.class)
    static final class CountNodeFactory implements NodeFactory<CountNode> {

        private CountNodeFactory() {
        }

        @Override
        public Class<CountNode> getNodeClass() {
            return CountNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public CountNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final CountNodeFactory INSTANCE = new CountNodeFactory();

        static NodeFactory<CountNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static CountNode create() {
            return new CountNodeGen();
        }

        /**
         * Forwards a PSemLock to the static CountNode.get; it keeps no cache.
         */
        @GeneratedBy(SemLockBuiltins.CountNode.class)
        static final class CountNodeGen extends CountNode {

            private CountNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return CountNode.get(arg1Object);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the one-argument node for the is-mine query.
     */
    @GeneratedBy(SemLockBuiltins.IsMineNode.class)
    static final class IsMineNodeFactory implements NodeFactory<IsMineNode> {

        private IsMineNodeFactory() {
        }

        @Override
        public Class<IsMineNode> getNodeClass() {
            return IsMineNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public IsMineNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final IsMineNodeFactory INSTANCE = new IsMineNodeFactory();

        static NodeFactory<IsMineNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static IsMineNode create() {
            return new IsMineNodeGen();
        }

        /**
         * Forwards a PSemLock to the static IsMineNode.get; it keeps no cache and makes no POSIX
         * call itself.
         */
        @GeneratedBy(SemLockBuiltins.IsMineNode.class)
        static final class IsMineNodeGen extends IsMineNode {

            private IsMineNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg1Object_) {
                if (arg1Object_ instanceof PSemLock) {
                    PSemLock arg1Object = (PSemLock) arg1Object_;
                    return IsMineNode.get(arg1Object);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg1Object_);
            }

        }
    }

    /**
     * Builds the value-reading node, which passes POSIX support and two raise helpers to get.
     */
    @GeneratedBy(SemLockBuiltins.GetValueNode.class)
    static final class GetValueNodeFactory implements NodeFactory<GetValueNode> {

        private GetValueNodeFactory() {
        }

        @Override
        public Class<GetValueNode> getNodeClass() {
            return GetValueNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public GetValueNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final GetValueNodeFactory INSTANCE = new GetValueNodeFactory();

        static NodeFactory<GetValueNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static GetValueNode create() {
            return new GetValueNodeGen();
        }

        /**
         * Has no cached child nodes; its state holds only the flags of its two inlined raise
         * helpers.
         */
        @GeneratedBy(SemLockBuiltins.GetValueNode.class)
        static final class GetValueNodeGen extends GetValueNode {

            /**
             * Bit 0 belongs to the lazy construct-and-raise node and bit 1 to the raise node, in
             * the reverse order of the release node's layout.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));
            private static final PRaiseNode RAISE_NODE = PRaiseNodeGen.inline(InlineTarget.create(PRaiseNode.class, STATE_UPDATER.subUpdater(1, 1)));

            private GetValueNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    Node inliningTarget = this;
                    PosixSupport posixSupport = getPosixSupport();
                    return get(frame, semLock, inliningTarget, posixSupport, CONSTRUCT_AND_RAISE_NODE, RAISE_NODE);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Builds the is-zero node, which needs POSIX support and one raise helper.
     */
    @GeneratedBy(SemLockBuiltins.IsZeroNode.class)
    static final class IsZeroNodeFactory implements NodeFactory<IsZeroNode> {

        private IsZeroNodeFactory() {
        }

        @Override
        public Class<IsZeroNode> getNodeClass() {
            return IsZeroNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public IsZeroNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final IsZeroNodeFactory INSTANCE = new IsZeroNodeFactory();

        static NodeFactory<IsZeroNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static IsZeroNode create() {
            return new IsZeroNodeGen();
        }

        /**
         * Has no cached child nodes; its state holds only the one bit of the lazy
         * construct-and-raise helper.
         */
        @GeneratedBy(SemLockBuiltins.IsZeroNode.class)
        static final class IsZeroNodeGen extends IsZeroNode {

            /**
             * Bit 0 is the only bit in use, and it is owned by CONSTRUCT_AND_RAISE_NODE.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(0, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));

            private IsZeroNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    Node inliningTarget = this;
                    PosixSupport posixSupport = getPosixSupport();
                    return IsZeroNode.get(frame, semLock, inliningTarget, posixSupport, CONSTRUCT_AND_RAISE_NODE);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Builds the after-fork node; it takes the lock and calls the static afterFork method.
     */
    @GeneratedBy(SemLockBuiltins.AfterForkNode.class)
    static final class AfterForkNodeFactory implements NodeFactory<AfterForkNode> {

        private AfterForkNodeFactory() {
        }

        @Override
        public Class<AfterForkNode> getNodeClass() {
            return AfterForkNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            return List.of(Node.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of()
            );
        }

        @Override
        public AfterForkNode createNode(Object... arguments) {
            // Only a call with no arguments is accepted; any other count throws.
            if (arguments.length == 0) {
                return create();
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final AfterForkNodeFactory INSTANCE = new AfterForkNodeFactory();

        static NodeFactory<AfterForkNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static AfterForkNode create() {
            return new AfterForkNodeGen();
        }

        /**
         * Has no state and no children; afterFork receives only the PSemLock, with no frame and no
         * POSIX support.
         */
        @GeneratedBy(SemLockBuiltins.AfterForkNode.class)
        static final class AfterForkNodeGen extends AfterForkNode {

            private AfterForkNodeGen() {
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame, Object arg0) {
                if (arg0 instanceof PSemLock) {
                    PSemLock semLock = (PSemLock) arg0;
                    return AfterForkNode.afterFork(semLock);
                }
                // Invalidates compiled code before throwing for an argument that is not a
                // PSemLock.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                throw new UnsupportedSpecializationException(this, null, arg0);
            }

        }
    }

    /**
     * Builds the node that rebuilds a PSemLock from five frame arguments; it has the same layout
     * as the constructor node but a different argument shape.
     */
    @GeneratedBy(SemLockBuiltins.RebuildNode.class)
    static final class RebuildNodeFactory implements NodeFactory<RebuildNode> {

        private RebuildNodeFactory() {
        }

        @Override
        public Class<RebuildNode> getNodeClass() {
            return RebuildNode.class;
        }

        @Override
        public List<Class<? extends Node>> getExecutionSignature() {
            // Five ReadArgumentNode children, matching the fields argument0 to argument4.
            return List.of(ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class, ReadArgumentNode.class);
        }

        @Override
        public List<List<Class<?>>> getNodeSignatures() {
            return List.of(
                List.of(ReadArgumentNode[].class)
            );
        }

        @Override
        public RebuildNode createNode(Object... arguments) {
            // Accepts exactly one argument that is null or a ReadArgumentNode array; any other
            // shape throws.
            if (arguments.length == 1 && (arguments[0] == null || arguments[0] instanceof ReadArgumentNode[])) {
                return create((ReadArgumentNode[]) arguments[0]);
            }
            throw new IllegalArgumentException("Invalid create signature.");
        }

        /**
         * Stateless singleton, shared by every caller of getInstance.
         */
        private static final RebuildNodeFactory INSTANCE = new RebuildNodeFactory();

        static NodeFactory<RebuildNode> getInstance() {
            return INSTANCE;
        }

        @NeverDefault
        public static RebuildNode create(ReadArgumentNode[] arguments) {
            return new RebuildNodeGen(arguments);
        }

        /**
         * argument1 must be a Long, argument2 and argument3 Integers, while argument0 and
         * argument4 are passed to rebuild unchecked; unlike the constructor node there is no
         * Boolean or TruffleString check.
         */
        @GeneratedBy(SemLockBuiltins.RebuildNode.class)
        static final class RebuildNodeGen extends RebuildNode {

            @Child private ReadArgumentNode argument0;
            @Child private ReadArgumentNode argument1;
            @Child private ReadArgumentNode argument2;
            @Child private ReadArgumentNode argument3;
            @Child private ReadArgumentNode argument4;
            /**
             * Bit 0 marks that getInstanceShape has been cached, bits 1 to 4 belong to the string
             * helper and bit 5 to the construct-and-raise helper; no plain raise node is inlined
             * here.
             */
            @CompilerDirectives.CompilationFinal @InlineSupport.UnsafeAccessedField private int state;
            /**
             * Per-node children of the inlined CreateCStringFromStringNode, in the same layout as
             * in the constructor node.
             */
            @Child @InlineSupport.UnsafeAccessedField private CreateCStringFromStringNode createCStringFromStringNode1;
            @Child @InlineSupport.UnsafeAccessedField private IsValidNode createCStringFromStringNode2;
            @Child @InlineSupport.UnsafeAccessedField private SwitchEncodingNode createCStringFromStringNode3;
            @Child @InlineSupport.UnsafeAccessedField private CopyToByteArrayNode createCStringFromStringNode4;
            @Child @InlineSupport.UnsafeAccessedField private ToJavaStringNode createCStringFromStringNode5;
            /**
             * Cached type-shape helper; it stays null until the first call that passes the type
             * checks.
             */
            @Child private GetInstanceShape getInstanceShape;
            @Child @InlineSupport.UnsafeAccessedField private PConstructAndRaiseNode constructAndRaiseNode1;

            private static final InlineSupport.StateField STATE_UPDATER = InlineSupport.StateField.create(MethodHandles.lookup(), "state");
            /**
             * Reserves state bits 1 to 4 and the five fields above for the shared static string
             * helper.
             */
            private static final CreateCStringFromStringNode CREATE_CSTRING_FROM_STRING_NODE = CreateCStringFromStringNodeGen.inline(InlineTarget.create(CreateCStringFromStringNode.class, STATE_UPDATER.subUpdater(1, 4), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode1", CreateCStringFromStringNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode2", IsValidNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode3", SwitchEncodingNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode4", CopyToByteArrayNode.class), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "createCStringFromStringNode5", ToJavaStringNode.class)));
            private static final PConstructAndRaiseNode.Lazy CONSTRUCT_AND_RAISE_NODE = PConstructAndRaiseNodeGen.LazyNodeGen.inline(InlineTarget.create(PConstructAndRaiseNode.Lazy.class, STATE_UPDATER.subUpdater(5, 1), InlineSupport.ReferenceField.create(MethodHandles.lookup(), "constructAndRaiseNode1", PConstructAndRaiseNode.class)));

            /**
             * Fills the five argument fields from the array returned by createCasts; a shorter or
             * null array leaves the remaining fields null.
             */
            private RebuildNodeGen(ReadArgumentNode[] arguments) {
                ReadArgumentNode[] casts = arguments != null ? createCasts(arguments) : null;
                this.argument0 = casts != null && 0 < casts.length ? casts[0] : null;
                this.argument1 = casts != null && 1 < casts.length ? casts[1] : null;
                this.argument2 = casts != null && 2 < casts.length ? casts[2] : null;
                this.argument3 = casts != null && 3 < casts.length ? casts[3] : null;
                this.argument4 = casts != null && 4 < casts.length ? casts[4] : null;
            }

            @Override
            @HostCompilerDirectives.InliningRoot
            public Object execute(VirtualFrame frame) {
                int arraysFilled_0 = this.state;
                // All five arguments are read before any type check, so each argument expression
                // runs exactly once per call.
                Object argument0Value = this.argument0.execute(frame);
                Object argument1Value_ = this.argument1.execute(frame);
                Object argument2Value_ = this.argument2.execute(frame);
                Object argument3Value_ = this.argument3.execute(frame);
                Object argument4Value = this.argument4.execute(frame);
                // An Integer in argument1 does not pass this Long check; for example, a boxed 5
                // rather than 5L goes to the slow path and then fails there too.
                if ((arraysFilled_0 & 0b1) != 0 && argument1Value_ instanceof Long) {
                    long argument1Value = (long) argument1Value_;
                    if (argument2Value_ instanceof Integer) {
                        int argument2Value = (int) argument2Value_;
                        if (argument3Value_ instanceof Integer) {
                            int argument3Value = (int) argument3Value_;
                            GetInstanceShape getInstanceShapeNode0_ = this.getInstanceShape;
                            if (getInstanceShapeNode0_ != null) {
                                Node inliningTarget = this;
                                PosixSupport posixSupport = getPosixSupport();
                                return rebuild(frame, argument0Value, argument1Value, argument2Value, argument3Value, argument4Value, inliningTarget, posixSupport, CREATE_CSTRING_FROM_STRING_NODE, getInstanceShapeNode0_, CONSTRUCT_AND_RAISE_NODE);
                            }
                        }
                    }
                }
                // Invalidates compiled code before the slow path caches the helper.
                CompilerDirectives.transferToInterpreterAndInvalidate();
                return executeAndSpecialize(frame, argument0Value, argument1Value_, argument2Value_, argument3Value_, argument4Value);
            }

            /**
             * Slow path: it repeats the three type checks, creates and inserts GetInstanceShape,
             * publishes it behind a fence, sets bit 0 and calls rebuild.
             */
            private Object executeAndSpecialize(VirtualFrame frame, Object argument0Value, Object argument1Value_, Object argument2Value_, Object argument3Value_, Object argument4Value) {
                int arraysFilled_0 = this.state;
                PosixSupport posixSupport = null;
                Node inliningTarget = null;
                if (argument1Value_ instanceof Long) {
                    long argument1Value = (long) argument1Value_;
                    if (argument2Value_ instanceof Integer) {
                        int argument2Value = (int) argument2Value_;
                        if (argument3Value_ instanceof Integer) {
                            int argument3Value = (int) argument3Value_;
                            inliningTarget = this;
                            posixSupport = getPosixSupport();
                            GetInstanceShape getInstanceShapeNode0_ = (GetInstanceShape) insert(TypeNodesFactory.GetInstanceShapeNodeGen.create());
                            // Enforces the NeverDefault contract, so a null helper is never stored
                            // as if it were a cache entry.
                            Objects.requireNonNull(getInstanceShapeNode0_, "A specialization cache returned a default value. The cache initializer must never return a default value for this cache. Use @Cached(neverDefault=false) to allow default values for this cached value or make sure the cache initializer never returns the default value.");
                            // The fence orders the helper's own field writes before
                            // getInstanceShape becomes visible.
                            VarHandle.storeStoreFence();
                            this.getInstanceShape = getInstanceShapeNode0_;
                            // Adds bit 0 while keeping the bits already set by the inlined
                            // helpers.
                            arraysFilled_0 |= 0b1;
                            this.state = arraysFilled_0;
                            return rebuild(frame, argument0Value, argument1Value, argument2Value, argument3Value, argument4Value, inliningTarget, posixSupport, CREATE_CSTRING_FROM_STRING_NODE, getInstanceShapeNode0_, CONSTRUCT_AND_RAISE_NODE);
                        }
                    }
                }
                // Reached when argument1 is not a Long or argument2 or argument3 is not an
                // Integer; the five argument nodes are passed so the error can point at the
                // failing input.
                throw new UnsupportedSpecializationException(this, new Node[] {this.argument0, this.argument1, this.argument2, this.argument3, this.argument4}, argument0Value, argument1Value_, argument2Value_, argument3Value_, argument4Value);
            }

        }
    }

}
